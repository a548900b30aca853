/*
 * Shows the item-6b scoring step: reads patient details and earlier item scores from the launching
 * intent, shows their running sum, and lets the examiner pick a score of 0 to 4 or mark the item
 * untestable. Picking a score forwards every received value plus score6b, untestable6b and
 * explain6b to mNIHSSActivity8 at once. The untestable choice first opens a dialog: OK forwards
 * the same way, and Cancel clears the choice. The fields carry this state between onCreate, the
 * listener, the dialog and goNext6b.
 */
package com.rallerel.etz.nihstrokescale;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class mNIHSSActivity6b extends AppCompatActivity {

	private TextView currentScore;

	/**
	 * Patient and session details, read only so they can be passed on unchanged to the next screen
	 * or back to the start screen.
	 */
	private String id, name, surname, dob, hospital, examiner, interval, other;

    /**
     * Item scores received from earlier steps; score6b is set by this screen's listener, and total
     * sums only the received ones.
     */
    private int score1b, score1c, score2, score3, score5a, score5b, score6a, score6b, total;

	/**
	 * Untestable flags and explanation texts per item; the 6b pair is filled here and the others
	 * are only carried through.
	 */
	private boolean untestable5a, untestable5b, untestable6a, untestable6b;

	private String explain5a, explain5b, explain6a, explain6b;

    private RadioGroup radiogroupNIHSS6b;

    private RadioButton rb0, rb1, rb2, rb3, rb4, rb5;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_m_nihssactivity6b);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        surname = getIntent().getStringExtra("surname");
        dob = getIntent().getStringExtra("dob");
        hospital = getIntent().getStringExtra("hospital");
        examiner = getIntent().getStringExtra("examiner");
        interval = getIntent().getStringExtra("interval");
        other = getIntent().getStringExtra("other");

        // Bundle.getInt and getBoolean return 0 and false for a missing key, so an item absent
        // from the intent counts as 0 and testable.
        score1b = getIntent().getExtras().getInt("score1b");
        score1c = getIntent().getExtras().getInt("score1c");
        score2 = getIntent().getExtras().getInt("score2");
        score3 = getIntent().getExtras().getInt("score3");
        score5a = getIntent().getExtras().getInt("score5a");
		untestable5a = getIntent().getExtras().getBoolean("untestable5a");
		explain5a = getIntent().getExtras().getString("explain5a");
        score5b = getIntent().getExtras().getInt("score5b");
		untestable5b = getIntent().getExtras().getBoolean("untestable5b");
		explain5b = getIntent().getExtras().getString("explain5b");
		score6a = getIntent().getExtras().getInt("score6a");
		untestable6a = getIntent().getExtras().getBoolean("untestable6a");
        explain6a = getIntent().getExtras().getString("explain6a");

        // score6b is left out because it is not chosen yet; for example, score1b 1, score3 2 and
        // the rest 0 give a total of 3.
        total = score1b + score1c + score2 + score3 + score5a + score5b + score6a;

        //total score text
        currentScore = findViewById(R.id.textViewNIHSScurrentscore6b);
        currentScore.setText(String.format(getResources().getString(R.string.currentpoints),total));

        radiogroupNIHSS6b = findViewById(R.id.radiogroupNIHSS6b);
        rb0 = findViewById(R.id.radioButtonNIHSS6b_0);
        rb1 = findViewById(R.id.radioButtonNIHSS6b_1);
        rb2 = findViewById(R.id.radioButtonNIHSS6b_2);
        rb3 = findViewById(R.id.radioButtonNIHSS6b_3);
        rb4 = findViewById(R.id.radioButtonNIHSS6b_4);
        rb5 = findViewById(R.id.radioButtonNIHSS6b_un);
        // Keeps the checked button out of the activity's saved state, which could otherwise fire
        // the listener again on recreation and navigate without a tap.
        radiogroupNIHSS6b.setSaveFromParentEnabled(false);
        radiogroupNIHSS6b.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkid) {
                // Every scored case highlights its own button, clears the others, and restores the
                // untestable button's default label and flag. It then navigates at once, so a
                // single tap both records the score and leaves the item.
                switch (checkid) {
                    case R.id.radioButtonNIHSS6b_0: score6b = 0;
                        // The highlight is a semi-transparent blue with alpha 108, and the same
                        // colour marks the chosen button in every case.
                        rb0.setBackgroundColor(Color.argb(108,    0, 188, 255));
                        rb1.setBackgroundColor(Color.TRANSPARENT);
                        rb2.setBackgroundColor(Color.TRANSPARENT);
                        rb3.setBackgroundColor(Color.TRANSPARENT);
                        rb4.setBackgroundColor(Color.TRANSPARENT);
                        rb5.setBackgroundColor(Color.TRANSPARENT);
                        //return untestable to default
						rb5.setText(R.string.loc6a_un);
						untestable6b = false;
						goNext6b();
                        break;
                    case R.id.radioButtonNIHSS6b_1: score6b = 1;
                        rb1.setBackgroundColor(Color.argb(108,    0, 188, 255));
                        rb0.setBackgroundColor(Color.TRANSPARENT);
                        rb2.setBackgroundColor(Color.TRANSPARENT);
                        rb4.setBackgroundColor(Color.TRANSPARENT);
                        rb5.setBackgroundColor(Color.TRANSPARENT);
						rb3.setBackgroundColor(Color.TRANSPARENT);
						//return untestable to default
						rb5.setText(R.string.loc6a_un);
						untestable6b = false;
						goNext6b();
						break;
                    case R.id.radioButtonNIHSS6b_2: score6b = 2;
                        rb2.setBackgroundColor(Color.argb(108,    0, 188, 255));
                        rb1.setBackgroundColor(Color.TRANSPARENT);
                        rb0.setBackgroundColor(Color.TRANSPARENT);
                        rb3.setBackgroundColor(Color.TRANSPARENT);
                        rb4.setBackgroundColor(Color.TRANSPARENT);
                        rb5.setBackgroundColor(Color.TRANSPARENT);
						//return untestable to default
						rb5.setText(R.string.loc6a_un);
						untestable6b = false;
						goNext6b();
						break;
					case R.id.radioButtonNIHSS6b_3: score6b = 3;
						rb3.setBackgroundColor(Color.argb(108,    0, 188, 255));
						rb1.setBackgroundColor(Color.TRANSPARENT);
						rb0.setBackgroundColor(Color.TRANSPARENT);
						rb2.setBackgroundColor(Color.TRANSPARENT);
						rb4.setBackgroundColor(Color.TRANSPARENT);
						rb5.setBackgroundColor(Color.TRANSPARENT);
						//return untestable to default
						rb5.setText(R.string.loc6a_un);
						untestable6b = false;
						goNext6b();
						break;
					case R.id.radioButtonNIHSS6b_4: score6b = 4;
						rb4.setBackgroundColor(Color.argb(108,    0, 188, 255));
						rb1.setBackgroundColor(Color.TRANSPARENT);
						rb0.setBackgroundColor(Color.TRANSPARENT);
						rb2.setBackgroundColor(Color.TRANSPARENT);
						rb3.setBackgroundColor(Color.TRANSPARENT);
						rb5.setBackgroundColor(Color.TRANSPARENT);
						//return untestable to default
						rb5.setText(R.string.loc6a_un);
						untestable6b = false;
						goNext6b();
						break;
					// checkid is -1 after clearCheck and matches no case; the isChecked guard runs
					// this branch only while the button is really selected. Untestable scores 0,
					// sets the flag and leaves navigation to the dialog.
					case R.id.radioButtonNIHSS6b_un: if (rb5.isChecked()){
						//untestable
						score6b = 0;
						untestable6b = true;
						rb5.setBackgroundColor(Color.argb(108,    0, 188, 255));
						rb1.setBackgroundColor(Color.TRANSPARENT);
						rb0.setBackgroundColor(Color.TRANSPARENT);
						rb2.setBackgroundColor(Color.TRANSPARENT);
						rb4.setBackgroundColor(Color.TRANSPARENT);
						rb3.setBackgroundColor(Color.TRANSPARENT);
						explainDialog6b();
					}
				}
			}
		});

	}
	//Explain untestable dialog
	private void explainDialog6b(){
		// Builds a modal prompt with a free-text field for why item 6b could not be tested; only
		// its two buttons decide what happens next.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		final EditText edittext = new EditText(this);
		builder.setTitle(R.string.untestable);
		builder.setMessage(R.string.explain);
		builder.setView(edittext);
		// Not cancelable, so back or an outside tap cannot close it while the untestable flag is
		// set with neither navigation nor reset done.
		builder.setCancelable(false);
		builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Empty input gives just "untestable\n"; typed text such as "no vision" gives
				// "untestable\n(no vision)", which is shown on the untestable button and sent on
				// as explain6b.
				if(edittext.getText().toString() == null || edittext.getText().toString().isEmpty()){
					explain6b = "untestable\n";
				}
				else {
					explain6b = "untestable\n"+"("+edittext.getText().toString()+")";
				}
				rb5.setText(explain6b);
				goNext6b();
			}
		});
		builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Cancel undoes the untestable choice by clearing the highlight, text and flag.
				// clearCheck then fires the listener with -1, which matches no case, so the screen
				// stays open for a new choice.
				rb5.setBackgroundColor(Color.TRANSPARENT);
				explain6b = "";
				untestable6b = false;
				radiogroupNIHSS6b.clearCheck();
				dialog.cancel();
			}
		});

		builder.create();
		builder.show();
	}

	/**
	 * Starts the next item screen with every received value plus this screen's three 6b values;
	 * the keys must match what mNIHSSActivity8 reads.
	 */
	public void goNext6b(){
	    //go to item 8 with all collected data
		Intent intent = new Intent(this, mNIHSSActivity8.class);
		intent.putExtra("id", id);
		intent.putExtra("name", name);
		intent.putExtra("surname", surname);
		intent.putExtra("dob", dob);
		intent.putExtra("hospital", hospital);
		intent.putExtra("examiner", examiner);
		intent.putExtra("interval", interval);
		intent.putExtra("other", other);
		//put collected scores
        intent.putExtra("score1b", score1b);
        intent.putExtra("score1c", score1c);
        intent.putExtra("score2", score2);
        intent.putExtra("score3", score3);
        intent.putExtra("score5a", score5a);
		intent.putExtra("untestable5a", untestable5a);
		intent.putExtra("explain5a", explain5a);
		intent.putExtra("score5b", score5b);
		intent.putExtra("untestable5b", untestable5b);
		intent.putExtra("explain5b", explain5b);
		intent.putExtra("score6a", score6a);
		intent.putExtra("untestable6a", untestable6a);
		intent.putExtra("explain6a", explain6a);
		intent.putExtra("score6b", score6b);
		intent.putExtra("untestable6b", untestable6b);
		intent.putExtra("explain6b", explain6b);

		// overridePendingTransition must follow startActivity directly to apply the slide
		// animation to this switch. This activity is not finished and stays beneath the next one.
		startActivity(intent);
		overridePendingTransition(R.xml.enter_from_right, R.xml.exit_out_left);

	}

	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding items, so the options menu stays empty and the action bar
        // shows only the up arrow.
        return true;
    }

    //up navigation always restarts the start screen
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Only patient details go on this intent, so every collected score is dropped and
            // scoring begins again.
            Intent intent = new Intent(this, mNIHSSActivity.class);
            intent.putExtra("id", id);
            intent.putExtra("name", name);
            intent.putExtra("surname", surname);
            intent.putExtra("dob", dob);
            intent.putExtra("hospital", hospital);
            intent.putExtra("examiner", examiner);
            intent.putExtra("interval", interval);
            intent.putExtra("other", other);
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

	/**
	 * Empty override without super, so pressing back neither closes this screen nor returns to an
	 * earlier item.
	 */
	@Override
	public void onBackPressed() {
	}

}
