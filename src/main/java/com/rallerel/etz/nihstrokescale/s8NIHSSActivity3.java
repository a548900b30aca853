/*
 * One screen in a chain of scoring screens. It reads patient strings and the earlier scores
 * score1a and score2 from the launching Intent and shows their sum. A tap on one of four radio
 * choices (0–3) stores score3, highlights that choice and starts s8NIHSSActivity4 at once with
 * every value passed along. The system back press is ignored, and the action-bar up button
 * restarts s8NIHSSActivity with the patient strings only.
 */
package com.rallerel.etz.nihstrokescale;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class s8NIHSSActivity3 extends AppCompatActivity {

    private TextView currentScore;
    private RadioButton rb0, rb1, rb2, rb3;
    private RadioGroup radiogroupNIHSS3;
    /**
     * score3 keeps its default 0 until the radio listener sets it, which happens just before
     * goNext3 forwards it; total covers only the earlier screens.
     */
    private int score1a,score2,score3, total;
    /**
     * Copied from the incoming Intent and forwarded unchanged to whichever screen comes next; any
     * absent extra stays null.
     */
    private String id, name, surname, dob, hospital, examiner, interval, other;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_s8_nihss3);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        surname = getIntent().getStringExtra("surname");
        dob = getIntent().getStringExtra("dob");
        hospital = getIntent().getStringExtra("hospital");
        examiner = getIntent().getStringExtra("examiner");
        interval = getIntent().getStringExtra("interval");
        other = getIntent().getStringExtra("other");
        // Bundle.getInt returns 0 for an absent key, so a missing earlier score adds nothing to
        // the total.
        score1a = getIntent().getExtras().getInt("score1a");
        score2 = getIntent().getExtras().getInt("score2");

        // Computed once and never updated by this screen's choice: score1a 1 and score2 2 show 3
        // whichever option is picked below.
        total = score1a+score2;
        currentScore = findViewById(R.id.textViewNIHSScurrentscore3);
        currentScore.setText(String.format(getResources().getString(R.string.currentpoints), total));

        radiogroupNIHSS3 = findViewById(R.id.radiogroupNIHSS3);
        rb0 = findViewById(R.id.radioButtonNIHSS3_0);
        rb1 = findViewById(R.id.radioButtonNIHSS3_1);
        rb2 = findViewById(R.id.radioButtonNIHSS3_2);
        rb3 = findViewById(R.id.radioButtonNIHSS3_3);

        // Leaves the group and its buttons out of the activity's saved view state, so a recreated
        // screen starts with no option checked.
        radiogroupNIHSS3.setSaveFromParentEnabled(false);
        radiogroupNIHSS3.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Each branch stores the chosen value and fills only that button with a
                // semi-transparent colour (alpha 108 of 255), clearing the other three.
                switch(i){
                    case R.id.radioButtonNIHSS3_0:
                        score3=0;
                        rb0.setBackgroundColor(Color.argb(108, 0, 188, 255));
                        rb1.setBackgroundColor(Color.TRANSPARENT);
                        rb2.setBackgroundColor(Color.TRANSPARENT);
                        rb3.setBackgroundColor(Color.TRANSPARENT);
                        break;

                    case R.id.radioButtonNIHSS3_1:
                        score3=1;
                        rb1.setBackgroundColor(Color.argb(108, 0, 188, 255));
                        rb0.setBackgroundColor(Color.TRANSPARENT);
                        rb2.setBackgroundColor(Color.TRANSPARENT);
                        rb3.setBackgroundColor(Color.TRANSPARENT);
                        break;

                    case R.id.radioButtonNIHSS3_2:
                        score3=2;
                        rb2.setBackgroundColor(Color.argb(108, 0, 188, 255));
                        rb1.setBackgroundColor(Color.TRANSPARENT);
                        rb0.setBackgroundColor(Color.TRANSPARENT);
                        rb3.setBackgroundColor(Color.TRANSPARENT);
                        break;

                    case R.id.radioButtonNIHSS3_3:
                        score3=3;
                        rb3.setBackgroundColor(Color.argb(108, 0, 188, 255));
                        rb1.setBackgroundColor(Color.TRANSPARENT);
                        rb0.setBackgroundColor(Color.TRANSPARENT);
                        rb2.setBackgroundColor(Color.TRANSPARENT);
                        break;
                }
                // Runs after every check change, whatever branch matched, so choosing an option
                // moves on immediately with no confirm step.
                goNext3();
            }
        });

    }

    /**
     * The extra keys written here must match the keys the next screen reads. This activity is not
     * finished, so it stays on the stack beneath the new one.
     */
    public void goNext3() {
        Intent mainIntent = new Intent(s8NIHSSActivity3.this, s8NIHSSActivity4.class);
        mainIntent.putExtra("id", id);
        mainIntent.putExtra("name", name);
        mainIntent.putExtra("surname", surname);
        mainIntent.putExtra("dob", dob);
        mainIntent.putExtra("hospital", hospital);
        mainIntent.putExtra("examiner", examiner);
        mainIntent.putExtra("interval", interval);
        mainIntent.putExtra("other", other);
        mainIntent.putExtra("score1a", score1a);
        mainIntent.putExtra("score2", score2);
        mainIntent.putExtra("score3", score3);
        startActivity(mainIntent);
        overridePendingTransition(R.xml.enter_from_right, R.xml.exit_out_left);
    }

    /**
     * The empty body swallows the system back press, so the up button is the only way to leave
     * backwards.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Returning true without inflating anything gives an empty options menu while the up button
     * keeps working.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    /**
     * The up button launches the first screen again with the patient strings only; no scores are
     * sent, so scoring restarts there. Other items go to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home) {
            Intent mainIntent = new Intent(s8NIHSSActivity3.this, s8NIHSSActivity.class);
            mainIntent.putExtra("id", id);
            mainIntent.putExtra("name", name);
            mainIntent.putExtra("surname", surname);
            mainIntent.putExtra("dob", dob);
            mainIntent.putExtra("hospital", hospital);
            mainIntent.putExtra("examiner", examiner);
            mainIntent.putExtra("interval", interval);
            mainIntent.putExtra("other", other);
            startActivity(mainIntent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
