/*
 * Shows the item-10 page of the scoring sequence. It reads patient details and the earlier scores
 * for items 1a, 2, 3, 4, 6a, 6b and 9 from the launching Intent, shows their sum, and lets the
 * user pick 0, 1, 2 or untestable. Picking 0, 1 or 2 forwards everything plus score10 to
 * s8NIHSSActivityResult straight away. Picking untestable first asks for an explanation in a
 * dialog, and only its OK button forwards. The home button goes back to s8NIHSSActivity with
 * patient details only, and the back key does nothing.
 */
package com.rallerel.etz.nihstrokescale;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class s8NIHSSActivity10 extends AppCompatActivity {
    /**
     * The earlier scores are copied unchanged from the incoming Intent into the outgoing one;
     * score10 is the only score this page sets.
     */
    private int total, score1a, score2, score3, score4, score6a, score6b, score9, score10;
    private TextView currentScore;
    private RadioGroup radiogroupNIHSS10;
    private RadioButton rb0, rb1, rb2, rb3;
    private String name, surname, id, dob, hospital, examiner, interval, other, currenttime;
    /**
     * The 6a and 6b values are only passed through; explain10 stays null unless the explanation
     * dialog has run, and that null is forwarded as is.
     */
    private boolean untestable10,untestable6a,untestable6b;
    private String explain10,explain6a,explain6b;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_s8_nihss10);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        surname = getIntent().getStringExtra("surname");
        dob = getIntent().getStringExtra("dob");
        hospital = getIntent().getStringExtra("hospital");
        examiner = getIntent().getStringExtra("examiner");
        interval = getIntent().getStringExtra("interval");
        other = getIntent().getStringExtra("other");
        // Bundle.getInt and getBoolean give 0 and false for a missing key, so an absent earlier
        // score simply adds nothing to the total.
        score1a = getIntent().getExtras().getInt("score1a");
        score2 = getIntent().getExtras().getInt("score2");
        score3 = getIntent().getExtras().getInt("score3");
        score4 = getIntent().getExtras().getInt("score4");
        score6a = getIntent().getExtras().getInt("score6a");
        untestable6a = getIntent().getExtras().getBoolean("untestable6a");
        explain6a = getIntent().getExtras().getString("explain6a");
        score6b = getIntent().getExtras().getInt("score6b");
        untestable6b = getIntent().getExtras().getBoolean("untestable6b");
        explain6b = getIntent().getExtras().getString("explain6b");
        score9 = getIntent().getExtras().getInt("score9");

        // The running total shown here leaves out item 10 because it has not been chosen yet; for
        // example 1a=1, 2=0, 3=2, 4=1, 6a=0, 6b=0, 9=1 gives 5.
        total = score1a + score2 + score3 + score4 + score6a + score6b + score9;
        currentScore = findViewById(R.id.textViewNIHSScurrentscore10);
        // The currentpoints resource is used as a format pattern that receives the integer total.
        currentScore.setText(String.format(getResources().getString(R.string.currentpoints), total));

        radiogroupNIHSS10 = findViewById(R.id.radiogroupNIHSS10);
        rb0 = findViewById(R.id.radioButtonNIHSS10_0);
        rb1 = findViewById(R.id.radioButtonNIHSS10_1);
        rb2 = findViewById(R.id.radioButtonNIHSS10_2);
        rb3 = findViewById(R.id.radioButtonNIHSS10_un);

        // This stops the parent's saved state from restoring the group's checked button after the
        // activity is recreated, so a restored check cannot fire the listener and navigate on its
        // own.
        radiogroupNIHSS10.setSaveFromParentEnabled(false);
        radiogroupNIHSS10.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each case highlights the chosen button with the same translucent color and
                // clears the other three, so only one button is ever highlighted.
                switch (checkedId) {
                    case R.id.radioButtonNIHSS10_0: {
                        score10 = 0;
                        untestable10 = false;
                        rb0.setBackgroundColor(Color.argb(108,0,188,255));
                        rb1.setBackgroundColor(Color.TRANSPARENT);
                        rb2.setBackgroundColor(Color.TRANSPARENT);
                        rb3.setBackgroundColor(Color.TRANSPARENT);
                        // An earlier untestable pick may have replaced rb3's label with the
                        // explanation text, so a normal pick puts the standard label back.
                        rb3.setText(R.string.loc10_un);
                        goNext10();
                        break;
                    }
                    case R.id.radioButtonNIHSS10_1: {
                        score10 = 1;
                        untestable10 = false;
                        rb1.setBackgroundColor(Color.argb(108,0,188,255));
                        rb0.setBackgroundColor(Color.TRANSPARENT);
                        rb2.setBackgroundColor(Color.TRANSPARENT);
                        rb3.setBackgroundColor(Color.TRANSPARENT);
                        rb3.setText(R.string.loc10_un);
                        goNext10();
                        break;
                    }
                    case R.id.radioButtonNIHSS10_2: {
                        score10 = 2;
                        untestable10 = false;
                        rb2.setBackgroundColor(Color.argb(108,0,188,255));
                        rb1.setBackgroundColor(Color.TRANSPARENT);
                        rb0.setBackgroundColor(Color.TRANSPARENT);
                        rb3.setBackgroundColor(Color.TRANSPARENT);
                        rb3.setText(R.string.loc10_un);
                        goNext10();
                        break;
                    }
                    case R.id.radioButtonNIHSS10_un: {
                        // An untestable pick scores 0 and sets the flag; unlike the other cases it
                        // does not navigate here but waits for the dialog's OK.
                        if (rb3.isChecked()) {
                            score10 = 0;
                            untestable10 = true;
                            rb3.setBackgroundColor(Color.argb(108,0,188,255));
                            rb1.setBackgroundColor(Color.TRANSPARENT);
                            rb0.setBackgroundColor(Color.TRANSPARENT);
                            rb2.setBackgroundColor(Color.TRANSPARENT);
                            explainDialog10();
                        }
                        break;
                    }
                }
            }
        });

    }

    /**
     * Builds a dialog with one text field. OK turns the text into explain10, shows it as rb3's
     * label and forwards to the result page. Cancel undoes the untestable selection and stays on
     * this page.
     */
    private void explainDialog10() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final EditText edittext = new EditText(this);
        builder.setTitle(R.string.untestable);
        builder.setMessage(R.string.explain);
        builder.setView(edittext);
        // Without this, back or an outside tap could close the dialog and leave rb3 checked and
        // highlighted with no explanation and no navigation.
        builder.setCancelable(false);

        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // An empty entry gives "untestable" plus a newline; an entry such as "aphasic"
                // gives "untestable", a newline and "(aphasic)".
                if (edittext.getText().toString() == null || edittext.getText().toString().isEmpty()) {
                    explain10 = "untestable\n";
                } else {
                    explain10 = "untestable\n(" + edittext.getText().toString() + ")";
                }
                rb3.setText(explain10);
                goNext10();
            }
        });

        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // clearCheck calls the listener with -1, which matches no case, so nothing
                // navigates. score10 keeps the 0 set by the untestable case.
                rb3.setBackgroundColor(Color.TRANSPARENT);
                explain10 = "";
                untestable10 = false;
                radiogroupNIHSS10.clearCheck();
                dialog.cancel();
            }
        });

        builder.create();
        builder.show();

    }

    /**
     * Adds a timestamp taken at the moment of the pick and copies every patient field and score
     * into the Intent for the result page. This is called from the 0, 1 and 2 cases and from the
     * dialog's OK button.
     */
    public void goNext10() {

        Calendar c = Calendar.getInstance();
        // This pattern uses the device's default time zone and locale and gives 24-hour times.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        currenttime = df.format(c.getTime());

        Intent intent = new Intent(this, s8NIHSSActivityResult.class);
        intent.putExtra("currenttime", currenttime);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        intent.putExtra("surname", surname);
        intent.putExtra("dob", dob);
        intent.putExtra("hospital", hospital);
        intent.putExtra("examiner", examiner);
        intent.putExtra("interval", interval);
        intent.putExtra("other", other);
        intent.putExtra("score1a", score1a);
        intent.putExtra("score2", score2);
        intent.putExtra("score3", score3);
        intent.putExtra("score4", score4);
        intent.putExtra("score6a", score6a);
        intent.putExtra("untestable6a", untestable6a);
        intent.putExtra("explain6a", explain6a);
        intent.putExtra("score6b", score6b);
        intent.putExtra("untestable6b", untestable6b);
        intent.putExtra("explain6b", explain6b);
        intent.putExtra("score9", score9);
        intent.putExtra("score10", score10);
        intent.putExtra("untestable10", untestable10);
        intent.putExtra("explain10", explain10);
        intent.putExtra("pro", false);
        startActivity(intent);
    }

    /**
     * The public void method with one View parameter is the signature Android needs for a click
     * handler named in a layout. It opens AttachmentsActivity with the integer extra "st_slike"
     * set to 4.
     */
    public void wordslistButtonClick(View v) {
        Intent intent = new Intent(this, AttachmentsActivity.class);
        intent.putExtra("st_slike", 4);
        startActivity(intent);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu is inflated, so the action bar shows only the up arrow enabled in onCreate.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Starts a new s8NIHSSActivity rather than finishing this one. Only patient details are
        // passed, so all scores collected so far are dropped.
        if (item.getItemId() == android.R.id.home) {
            Intent intent = new Intent(this, s8NIHSSActivity.class);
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
     * An empty override swallows the back key, so this page is left only by picking an answer or
     * using the home button.
     */
    @Override
    public void onBackPressed() {
    }
}
