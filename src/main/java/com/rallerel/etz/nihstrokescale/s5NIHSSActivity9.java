/*
 * This screen scores one more item of the stroke scale, with values from 0 to 3, and then moves
 * straight on to the result screen. It reads the patient details and the earlier scores for items
 * 2, 3, 6a and 6b, including their untestable flags and explanations, from the launching intent.
 * It shows their running sum and waits for a radio choice. Any change of choice sets score9,
 * highlights the chosen button and calls goNext9, which stamps the time and forwards every value
 * it received, plus score9, to the result activity.
 */
package com.rallerel.etz.nihstrokescale;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class s5NIHSSActivity9 extends AppCompatActivity {

    private TextView currentScore;
    /**
     * Stays 0 until an option is checked, and is sent under the key "score9".
     */
    private int score9;
    /**
     * The patient details are passed through unchanged; currenttime is only filled in goNext9.
     */
    private String currenttime, id, name, surname, dob, hospital, examiner, interval, other;
    private boolean untestable6a, untestable6b;
    private String explain6a, explain6b;
    /**
     * total is used only for the on-screen sum and is never forwarded.
     */
    private int score2, score3, score6a, score6b, total;
    private RadioButton rb0, rb1, rb2, rb3;
    private RadioGroup radiogroupNIHSS9;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_s5_nihss9);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        surname = getIntent().getStringExtra("surname");
        dob = getIntent().getStringExtra("dob");
        hospital = getIntent().getStringExtra("hospital");
        examiner = getIntent().getStringExtra("examiner");
        interval = getIntent().getStringExtra("interval");
        other = getIntent().getStringExtra("other");
        // A missing int key reads as 0 and a missing boolean as false, so absent earlier items
        // count as zero.
        score2 = getIntent().getExtras().getInt("score2");
        score3 = getIntent().getExtras().getInt("score3");
        score6a = getIntent().getExtras().getInt("score6a");
        untestable6a = getIntent().getExtras().getBoolean("untestable6a");
        explain6a = getIntent().getExtras().getString("explain6a");
        score6b = getIntent().getExtras().getInt("score6b");
        untestable6b = getIntent().getExtras().getBoolean("untestable6b");
        explain6b = getIntent().getExtras().getString("explain6b");

        // For example, score2=1, score3=2, score6a=0 and score6b=4 give a total of 7; score9 is
        // not included because it has not been chosen yet.
        total = score2 + score3 + score6a + score6b;

        currentScore = findViewById(R.id.textViewNIHSScurrentscore9);
        // The currentpoints resource is used as a format string that receives total.
        currentScore.setText(String.format(getResources().getString(R.string.currentpoints), total));

        radiogroupNIHSS9 = findViewById(R.id.radiogroupNIHSS9);
        rb0 = findViewById(R.id.radioButtonNIHSS9_0);
        rb1 = findViewById(R.id.radioButtonNIHSS9_1);
        rb2 = findViewById(R.id.radioButtonNIHSS9_2);
        rb3 = findViewById(R.id.radioButtonNIHSS9_3);

        // Keeps the group's checked state out of the activity's saved state, so a recreated screen
        // starts with nothing checked instead of restoring the old choice.
        radiogroupNIHSS9.setSaveFromParentEnabled(false);
        radiogroupNIHSS9.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Each case sets the score to the option's index and highlights only that button
                // in translucent blue (alpha 108 of 255), clearing the other three so at most one
                // stays highlighted.
                switch (checkedId) {
                    case R.id.radioButtonNIHSS9_0: {
                        score9 = 0;

                        rb0.setBackgroundColor(Color.argb(108, 0, 188, 255));
                        rb1.setBackgroundColor(Color.TRANSPARENT);
                        rb2.setBackgroundColor(Color.TRANSPARENT);
                        rb3.setBackgroundColor(Color.TRANSPARENT);
                        break;
                    }
                    case R.id.radioButtonNIHSS9_1: {
                        score9 = 1;

                        rb1.setBackgroundColor(Color.argb(108, 0, 188, 255));
                        rb0.setBackgroundColor(Color.TRANSPARENT);
                        rb2.setBackgroundColor(Color.TRANSPARENT);
                        rb3.setBackgroundColor(Color.TRANSPARENT);
                        break;
                    }
                    case R.id.radioButtonNIHSS9_2: {
                        score9 = 2;

                        rb2.setBackgroundColor(Color.argb(108, 0, 188, 255));
                        rb1.setBackgroundColor(Color.TRANSPARENT);
                        rb0.setBackgroundColor(Color.TRANSPARENT);
                        rb3.setBackgroundColor(Color.TRANSPARENT);
                        break;
                    }
                    case R.id.radioButtonNIHSS9_3: {
                        score9 = 3;

                        rb3.setBackgroundColor(Color.argb(108, 0, 188, 255));
                        rb1.setBackgroundColor(Color.TRANSPARENT);
                        rb0.setBackgroundColor(Color.TRANSPARENT);
                        rb2.setBackgroundColor(Color.TRANSPARENT);
                        break;
                    }
                }
                // Runs on every checked change, so picking an option leaves the screen at once
                // with no separate confirm step.
                goNext9();
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so the action bar shows only the home arrow.
        return true;
    }

    public void goNext9() {

        // Formats the time with the default locale and time zone as year-month-day and a 24-hour
        // hours:minutes:seconds.
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        currenttime = df.format(c.getTime());

        Intent next = new Intent(this, s5NIHSSActivityResult.class);
        next.putExtra("currenttime", currenttime);
        next.putExtra("id", id);
        next.putExtra("name", name);
        next.putExtra("surname", surname);
        next.putExtra("dob", dob);
        next.putExtra("hospital", hospital);
        next.putExtra("examiner", examiner);
        next.putExtra("interval", interval);
        next.putExtra("other", other);
        next.putExtra("score2", score2);
        next.putExtra("score3", score3);
        next.putExtra("score6a", score6a);
        next.putExtra("untestable6a", untestable6a);
        next.putExtra("explain6a", explain6a);
        next.putExtra("score6b", score6b);
        next.putExtra("untestable6b", untestable6b);
        next.putExtra("explain6b", explain6b);
        next.putExtra("score9", score9);
        // This path always sends "pro" as false.
        next.putExtra("pro", false);
        startActivity(next);
        // The enter and exit animations are taken from R.xml resources, and they apply to the
        // transition that startActivity just began.
        overridePendingTransition(R.xml.enter_from_right, R.xml.exit_out_left);
    }

    /**
     * The three attachment handlers differ only in the st_slike value (1, 2 or 3) that they send;
     * they take a View, which is the signature a layout onClick attribute needs.
     */
    public void pictureButtonClick(View view) {
        Intent i = new Intent(this, AttachmentsActivity.class);
        //pass a value so that it is loaded in the second activity
        i.putExtra("st_slike", 1);
        startActivity(i);
    }

    public void namingButtonClick(View view) {
        Intent i = new Intent(this, AttachmentsActivity.class);
        //pass a value so that it is loaded in the second activity
        i.putExtra("st_slike", 2);
        startActivity(i);
    }

    public void sentencesButtonClick(View view) {
        Intent i = new Intent(this, AttachmentsActivity.class);
        //pass a value so that it is loaded in the second activity
        i.putExtra("st_slike", 3);
        startActivity(i);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // This local id hides the field, which is why the extras below use this.id for the patient
        // id.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            // Returns to the starting screen carrying only the patient details; no item scores are
            // sent, so scoring begins again from there.
            Intent i = new Intent(s5NIHSSActivity9.this, s5NIHSSActivity.class);
            i.putExtra("id", this.id);
            i.putExtra("name", this.name);
            i.putExtra("surname", this.surname);
            i.putExtra("dob", this.dob);
            i.putExtra("hospital", this.hospital);
            i.putExtra("examiner", this.examiner);
            i.putExtra("interval", this.interval);
            i.putExtra("other", this.other);
            startActivity(i);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Leaving out the super call is what stops the activity from finishing.
     */
    @Override
    public void onBackPressed() {
        // The back button is ignored on this screen
    }

}
