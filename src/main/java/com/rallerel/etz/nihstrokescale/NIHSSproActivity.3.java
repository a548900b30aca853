package com.rallerel.etz.nihstrokescale;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Screen for the fifteen NIHSS items, each a radio group. The score fields feed the total, and
 * updatescore sends all scores to the result screen once the form is complete.
 */
public class NIHSSproActivity extends AppCompatActivity {
	private RadioGroup radiogroupNIHSSpro_1a;
	private RadioGroup radiogroupNIHSSpro_1b;
	private RadioGroup radiogroupNIHSSpro_1c;
	private RadioGroup radiogroupNIHSSpro_2;
	private RadioGroup radiogroupNIHSSpro_3;
	private RadioGroup radiogroupNIHSSpro_4;
	private RadioGroup radiogroupNIHSSpro_5a;
	private RadioGroup radiogroupNIHSSpro_5b;
	private RadioGroup radiogroupNIHSSpro_6a;
	private RadioGroup radiogroupNIHSSpro_6b;
	private RadioGroup radiogroupNIHSSpro_7;
	private RadioGroup radiogroupNIHSSpro_8;
	private RadioGroup radiogroupNIHSSpro_9;
	private RadioGroup radiogroupNIHSSpro_10;
	private RadioGroup radiogroupNIHSSpro_11;
	private TextView texttotal;
	private TextView textdescript;
	private String explain5a;
	private String explain5b;
	private String explain6a;
	private String explain6b;
	private String explain7;
	private String explain10;
	private String currenttime;
	private int score1a;
	private int score1b;
	private int score1c;
	private int score2;
	private int score3;
	private int score4;
	private int score5a;
	private int score5b;
	private int score6a;
	private int score6b;
	private int score7;
	private int score8;
	private int score9;
	private int score10;
	private int score11;
	private int total;
	/**
	 * When an item is flagged untestable, it needs a non-empty explanation before the result
	 * screen can open.
	 */
	private boolean untestable5a;
	private boolean untestable5b;
	private boolean untestable6a;
	private boolean untestable6b;
	private boolean untestable7;
	private boolean untestable10;

	/**
	 * Updates score and textviews
	 */
	public void updatescore() {
		// The sum of the fifteen item scores. For example, 1a=1, 4=2 and 5a=3 with the rest 0
		// gives 6, which falls in the moderate band.
		total = score1a + score1b + score1c + score2 + score3 + score4 + score5a + score5b + score6a + score6b + score7 + score8 + score9 + score10 + score11;

		// The bands are 0, 1–4, 5–15, 16–20 and over 20, and they don't overlap, so at most one
		// branch runs. A negative total matches none and leaves both views as they were.
		if (total == 0) {
			texttotal.setText(String.format(getResources().getString(R.string.totalscoreNIHSSpro), total));
			textdescript.setText("(no stroke)");
		}
		if ((total > 0) && (total < 5)) {
			texttotal.setText(String.format(getResources().getString(R.string.totalscoreNIHSSpro), total));
			textdescript.setText("(minor stroke)");
		}
		if ((total > 4) && (total < 16)) {
			texttotal.setText(String.format(getResources().getString(R.string.totalscoreNIHSSpro), total));
			textdescript.setText("(moderate stroke)");
		}
		if ((total > 15) && (total < 21)) {
			texttotal.setText(String.format(getResources().getString(R.string.totalscoreNIHSSpro), total));
			textdescript.setText("(moderate to severe stroke)");
		}
		if (total > 20) {
			texttotal.setText(String.format(getResources().getString(R.string.totalscoreNIHSSpro), total));
			textdescript.setText("(severe stroke)");
		}


		// True when item 10 is testable or its explanation is neither null nor empty. A null and
		// an empty explanation both block the result screen.
		Boolean proveriexp10;
		if (untestable10) {
			if (untestable10 && (explain10 != null) && (!explain10.isEmpty()) && (!explain10.equalsIgnoreCase(""))) {
				proveriexp10 = true;
			} else {
				proveriexp10 = false;
			}
		} else {
			proveriexp10 = true;
		}

		// Same rule for item 7.
		Boolean proveriexp7;
		if (untestable7) {
			if (untestable7 && (explain7 != null) && (!explain7.isEmpty()) && (!explain7.equalsIgnoreCase(""))) {
				proveriexp7 = true;
			} else {
				proveriexp7 = false;
			}
		} else {
			proveriexp7 = true;
		}

		// Same rule for items 5a, 5b, 6a and 6b below.
		Boolean proveriexp5a;
		if (untestable5a) {
			if (untestable5a && (explain5a != null) && (!explain5a.isEmpty()) && (!explain5a.equalsIgnoreCase(""))) {
				proveriexp5a = true;
			} else {
				proveriexp5a = false;
			}
		} else {
			proveriexp5a = true;
		}
		Boolean proveriexp5b;
		if (untestable5b) {
			if (untestable5b && (explain5b != null) && (!explain5b.isEmpty()) && (!explain5b.equalsIgnoreCase(""))) {
				proveriexp5b = true;
			} else {
				proveriexp5b = false;
			}
		} else {
			proveriexp5b = true;
		}
		Boolean proveriexp6a;
		if (untestable6a) {
			if (untestable6a && (explain6a != null) && (!explain6a.isEmpty()) && (!explain6a.equalsIgnoreCase(""))) {
				proveriexp6a = true;
			} else {
				proveriexp6a = false;
			}
		} else {
			proveriexp6a = true;
		}
		Boolean proveriexp6b;
		if (untestable6b) {
			if (untestable6b && (explain6b != null) && (!explain6b.isEmpty()) && (!explain6b.equalsIgnoreCase(""))) {
				proveriexp6b = true;
			} else {
				proveriexp6b = false;
			}
		} else {
			proveriexp6b = true;
		}

		//START RESULTS ACT.
		if ((radiogroupNIHSSpro_1a.getCheckedRadioButtonId() > -1) && (radiogroupNIHSSpro_1b.getCheckedRadioButtonId() > -1) && (radiogroupNIHSSpro_1c.getCheckedRadioButtonId() > -1) && (radiogroupNIHSSpro_2.getCheckedRadioButtonId() > -1) && (radiogroupNIHSSpro_3.getCheckedRadioButtonId() > -1) && (radiogroupNIHSSpro_4.getCheckedRadioButtonId() > -1) && (radiogroupNIHSSpro_5a.getCheckedRadioButtonId() > -1) && (radiogroupNIHSSpro_5b.getCheckedRadioButtonId() > -1) && (radiogroupNIHSSpro_6a.getCheckedRadioButtonId() > -1) && (radiogroupNIHSSpro_6b.getCheckedRadioButtonId() > -1) && (radiogroupNIHSSpro_7.getCheckedRadioButtonId() > -1) && (radiogroupNIHSSpro_8.getCheckedRadioButtonId() > -1) && (radiogroupNIHSSpro_9.getCheckedRadioButtonId() > -1) && (radiogroupNIHSSpro_10.getCheckedRadioButtonId() > -1) && (radiogroupNIHSSpro_11.getCheckedRadioButtonId() > -1) && proveriexp5a && proveriexp5b && proveriexp6a && proveriexp6b && proveriexp7 && proveriexp10) {
			// Opens the result screen only when all fifteen radio groups have a selection
			// (getCheckedRadioButtonId returns -1 for none) and every item marked untestable has
			// an explanation. Each call that meets this starts another result activity.
			finishpro();
		}
		//END
	}

	/**
	 * Method for sending scores to result act.
	 */
	public void finishpro() {
		// Always true on this path. It goes out as the "pro" extra.
		boolean pro = true;

		Calendar c = Calendar.getInstance();
		// The pattern uses a 24-hour clock in the device's default time zone and locale, and has
		// no zone marker.
		SimpleDateFormat iso_time_format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		currenttime = iso_time_format.format(c.getTime());

		Intent output = new Intent(this, NIHSSActivityResult.class);
		output.putExtra("currenttime", currenttime);
		// The patient fields are sent as empty strings rather than left out, so getStringExtra on
		// them yields "" instead of null.
		output.putExtra("id", "");
		output.putExtra("name", "");
		output.putExtra("surname", "");
		output.putExtra("dob", "");
		output.putExtra("hospital", "");
		output.putExtra("examiner", "");
		output.putExtra("interval", "");
		output.putExtra("other", "");
		output.putExtra("score1a", score1a);
		output.putExtra("score1b", score1b);
		output.putExtra("score1c", score1c);
		output.putExtra("score2", score2);
		output.putExtra("score3", score3);
		output.putExtra("score4", score4);
		output.putExtra("score5a", score5a);
		output.putExtra("untestable5a", untestable5a);
		// The explanation extras may be null when no explanation was set. Only the untestable ones
		// are guaranteed non-empty by the check in updatescore.
		output.putExtra("explain5a", explain5a);
		output.putExtra("score5b", score5b);
		output.putExtra("untestable5b", untestable5b);
		output.putExtra("explain5b", explain5b);
		output.putExtra("score6a", score6a);
		output.putExtra("untestable6a", untestable6a);
		output.putExtra("explain6a", explain6a);
		output.putExtra("score6b", score6b);
		output.putExtra("untestable6b", untestable6b);
		output.putExtra("explain6b", explain6b);
		output.putExtra("score7", score7);
		output.putExtra("untestable7", untestable7);
		output.putExtra("explain7", explain7);
		output.putExtra("score8", score8);
		output.putExtra("score9", score9);
		output.putExtra("score10", score10);
		output.putExtra("untestable10", untestable10);
		output.putExtra("explain10", explain10);
		output.putExtra("score11", score11);
		output.putExtra("pro", pro);
		startActivity(output);
	}

	/**
	 * Shows the instructions for the item whose help button was tapped, with the scoring options
	 * listed one per paragraph.
	 */
	public void proHelp(View view) {
		AlertDialog.Builder alert = new AlertDialog.Builder(this);

		// Stays empty, with no title set, if the view id matches none of the buttons below. The
		// dialog still shows in that case.
		String sporuka = "";
		if (view.getId() == R.id.imageButtonNIHSSpro) {
			alert.setTitle(getResources().getString(R.string.instruct));
			// These texts pass through String.format with no arguments, so a literal percent sign
			// in any of these resources must be written as %%.
			sporuka = String.format(getResources().getString(R.string.instructnihss));
		}
		if (view.getId() == R.id.imageButtonNIHSSpro1a){
			alert.setTitle("1a - " + getResources().getString(R.string.loc1a));
			sporuka = String.format(getResources().getString(R.string.instructloc1a) + "\n\n" + "0 points - " + getResources().getString(R.string.loc1a_0) + "\n\n" + "1 point - " + getResources().getString(R.string.loc1a_1) + "\n\n" + "2 points - " + getResources().getString(R.string.loc1a_2) + "\n\n" + "3 points - " + getResources().getString(R.string.loc1a_3));
		}
		if (view.getId() == R.id.imageButtonNIHSSpro1b) {
			alert.setTitle("1b - " + getResources().getString(R.string.loc1b));
			sporuka = String.format(getResources().getString(R.string.instructloc1b) + "\n\n" + "0 points - " + getResources().getString(R.string.loc1b_0) + "\n\n" + "1 point - " + getResources().getString(R.string.loc1b_1) + "\n\n" + "2 points - " + getResources().getString(R.string.loc1b_2));
		}
		if (view.getId() == R.id.imageButtonNIHSSpro1c) {
			alert.setTitle("1c - " + getResources().getString(R.string.loc1c));
			sporuka = String.format(getResources().getString(R.string.instructloc1c) + "\n\n" + "0 points - " + getResources().getString(R.string.loc1c_0) + "\n\n" + "1 point - " + getResources().getString(R.string.loc1c_1) + "\n\n" + "2 points - " + getResources().getString(R.string.loc1c_2));
		}
		if (view.getId() == R.id.imageButtonNIHSSpro2) {
			alert.setTitle("2 - " + getResources().getString(R.string.gaze2));
			sporuka = String.format(getResources().getString(R.string.instructgaze) + "\n\n" + "0 points - " + getResources().getString(R.string.gaze_0) + "\n\n" + "1 point - " + getResources().getString(R.string.gaze_1) + "\n\n" + "2 points - " + getResources().getString(R.string.gaze_2));
		}
		if (view.getId() == R.id.imageButtonNIHSSpro3) {
			alert.setTitle("3 - " + getResources().getString(R.string.visual));
			sporuka = String.format(getResources().getString(R.string.instructvisual) + "\n\n" + "0 points - " + getResources().getString(R.string.visual_0) + "\n\n" + "1 point - " + getResources().getString(R.string.visual_1) + "\n\n" + "2 points - " + getResources().getString(R.string.visual_2) + "\n\n" + "3 points - " + getResources().getString(R.string.visual_3));
		}
		if (view.getId() == R.id.imageButtonNIHSSpro4) {
			alert.setTitle("4 - " + getResources().getString(R.string.loc4));
			sporuka = String.format(getResources().getString(R.string.instructloc4) + "\n\n" + "0 points - " + getResources().getString(R.string.loc4_0) + "\n\n" + "1 point - " + getResources().getString(R.string.loc4_1) + "\n\n" + "2 points - " + getResources().getString(R.string.loc4_2) + "\n\n" + "3 points - " + getResources().getString(R.string.loc4_3));
		}
		// The 5a and 5b buttons share one dialog built only from the 5a strings.
		if ((view.getId() == R.id.imageButtonNIHSSpro5a) || (view.getId() == R.id.imageButtonNIHSSpro5b)) {
			alert.setTitle("5 - " + getResources().getString(R.string.loc5));
			sporuka = String.format(getResources().getString(R.string.instructloc5a) + "\n\n" + "0 points - " + getResources().getString(R.string.loc5a_0) + "\n\n" + "1 point - " + getResources().getString(R.string.loc5a_1) + "\n\n" + "2 points - " + getResources().getString(R.string.loc5a_2) + "\n\n" + "3 points - " + getResources().getString(R.string.loc5a_3) + "\n\n" + "4 points - " + getResources().getString(R.string.loc5a_4) + "\n\n" + "Untestable (0 points) - Amputation or joint fusion (explain).");
		}
		// The 6a and 6b buttons likewise share the 6a strings.
		if ((view.getId() == R.id.imageButtonNIHSSpro6a) || (view.getId() == R.id.imageButtonNIHSSpro6b)) {
			alert.setTitle("6 - " + getResources().getString(R.string.loc6));
			sporuka = String.format(getResources().getString(R.string.instructloc6a) + "\n\n" + "0 points - " + getResources().getString(R.string.loc6a_0) + "\n\n" + "1 point - " + getResources().getString(R.string.loc6a_1) + "\n\n" + "2 points - " + getResources().getString(R.string.loc6a_2) + "\n\n" + "3 points - " + getResources().getString(R.string.loc6a_3) + "\n\n" + "4 points - " + getResources().getString(R.string.loc6a_4) + "\n\n" + "Untestable (0 points) - Amputation or joint fusion (explain).");
		}
		if (view.getId() == R.id.imageButtonNIHSSpro7) {
			alert.setTitle("7 - " + getResources().getString(R.string.loc7));
			sporuka = String.format(getResources().getString(R.string.instructloc7) + "\n\n" + "0 points - " + getResources().getString(R.string.loc7_0) + "\n\n" + "1 point - " + getResources().getString(R.string.loc7_1) + "\n\n" + "2 points - " + getResources().getString(R.string.loc7_2) + "\n\n" + "Untestable (0 points) - Amputation or joint fusion (explain).");
		}
		if (view.getId() == R.id.imageButtonNIHSSpro8) {
			alert.setTitle("8 - " + getResources().getString(R.string.loc8));
			sporuka = String.format(getResources().getString(R.string.instructloc8) + "\n\n" + "0 points - " + getResources().getString(R.string.loc8_0) + "\n\n" + "1 point - " + getResources().getString(R.string.loc8_1) + "\n\n" + "2 points - " + getResources().getString(R.string.loc8_2));
		}
		if (view.getId() == R.id.imageButtonNIHSSpro9) {
			alert.setTitle("9 - " + getResources().getString(R.string.loc9));
			sporuka = String.format(getResources().getString(R.string.instructloc9) + "\n\n" + "0 points - " + getResources().getString(R.string.loc9_0) + "\n\n" + "1 point - " + getResources().getString(R.string.loc9_1) + "\n\n" + "2 points - " + getResources().getString(R.string.loc9_2) + "\n\n" + "3 points - " + getResources().getString(R.string.loc9_3));
		}
		if (view.getId() == R.id.imageButtonNIHSSpro10) {
			alert.setTitle("10 - " + getResources().getString(R.string.loc10));
			sporuka = String.format(getResources().getString(R.string.instructloc10) + "\n\n" + "0 points - " + getResources().getString(R.string.loc10_0) + "\n\n" + "1 point - " + getResources().getString(R.string.loc10_1) + "\n\n" + "2 points - " + getResources().getString(R.string.loc10_2) + "\n\n" + "Untestable (0 points) - Intubated or other physical barrier (explain).");
		}
		if (view.getId() == R.id.imageButtonNIHSSpro11) {
			alert.setTitle("11 - " + getResources().getString(R.string.loc11));
			sporuka = String.format(getResources().getString(R.string.instructloc11) + "\n\n" + "0 points - " + getResources().getString(R.string.loc11_0) + "\n\n" + "1 point - " + getResources().getString(R.string.loc11_1) + "\n\n" + "2 points - " + getResources().getString(R.string.loc11_2));
		}

		alert.setMessage(sporuka);
		// OK only dismisses the dialog and changes no score.
		alert.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				dialog.dismiss();
			}
		});alert.create().show();
	}

	public void pictureButtonClick(View view) {
		Intent i = new Intent(this, AttachmentsActivity.class);
		// The four attachment buttons open the same activity and differ only in the st_slike
		// value, 1 to 4.
		i.putExtra("st_slike", 1);
		startActivity(i);

	}

	public void namingButtonClick(View view) {
		Intent i = new Intent(this, AttachmentsActivity.class);
		i.putExtra("st_slike", 2);
		startActivity(i);

	}

	public void sentencesButtonClick(View view) {
		Intent i = new Intent(this, AttachmentsActivity.class);
		i.putExtra("st_slike", 3);
		startActivity(i);

	}

	public void wordsButtonClick(View view) {
		Intent i = new Intent(this, AttachmentsActivity.class);
			i.putExtra("st_slike", 4);
			startActivity(i);

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The settings item is consumed here without any action.
		if (item.getItemId() == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returns true without adding items, so the menu is created empty here.
		return true;
	}

}
