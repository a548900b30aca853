/*
 * Scores the second item in the same chain of screens. It reads the eight forwarded strings and
 * score1a, shows their running total, and turns a pick among three radio buttons into score1b of 0
 * to 2 before starting NIHSSActivity1c. Both scores go into the next Intent so that later screens
 * can add them up again. The up arrow returns to NIHSSActivity1 with only the strings, and the
 * back key does nothing.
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

public class NIHSSActivity1b extends AppCompatActivity {

    private RadioGroup radiogroupNIHSS1b;
    /**
     * With three options, score1b ranges from 0 to 2.
     */
    private RadioButton rb0, rb1, rb2;
    private String id, name, surname, dob, hospital, examiner, interval, other;

    private TextView currentScore;
    /**
     * total is computed once in onCreate and is not updated when score1b is picked, so the points
     * line leaves out the current item.
     */
    private int total, score1a, score1b;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nihssactivity1b);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        surname = getIntent().getStringExtra("surname");
        dob = getIntent().getStringExtra("dob");
        hospital = getIntent().getStringExtra("hospital");
        examiner = getIntent().getStringExtra("examiner");
        interval = getIntent().getStringExtra("interval");
        other = getIntent().getStringExtra("other");
        // getExtras() must return a bundle here; a launch without extras would fail on this call,
        // while a bundle that lacks the key reads as 0.
        score1a = getIntent().getExtras().getInt("score1a");

        // Example: a 2 picked on the previous screen shows 2 points here before anything is
        // chosen.
        total = score1a;

        currentScore = findViewById(R.id.textViewNIHSScurrentscore1b);
        currentScore.setText(String.format(getResources().getString(R.string.currentpoints), total));

        radiogroupNIHSS1b = findViewById(R.id.radiogroupNIHSS1b);
        rb0 = findViewById(R.id.radioButtonNIHSS1b_0);
        rb1 = findViewById(R.id.radioButtonNIHSS1b_1);
        rb2 = findViewById(R.id.radioButtonNIHSS1b_2);

        // Disabling state saving for the group means a recreated screen shows no old selection.
        radiogroupNIHSS1b.setSaveFromParentEnabled(false);
        radiogroupNIHSS1b.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Each case sets the score, tints the picked button and clears the other two. A
                // checkedId that matches no case keeps the previous score1b, which is 0 by
                // default, and still moves on.
                switch (checkedId) {
                    case R.id.radioButtonNIHSS1b_0:
                        score1b = 0;
                        rb0.setBackgroundColor(Color.argb(108, 0, 188, 255));
                        rb1.setBackgroundColor(Color.TRANSPARENT);
                        rb2.setBackgroundColor(Color.TRANSPARENT);
                        break;
                    case R.id.radioButtonNIHSS1b_1:
                        score1b = 1;
                        rb1.setBackgroundColor(Color.argb(108, 0, 188, 255));
                        rb0.setBackgroundColor(Color.TRANSPARENT);
                        rb2.setBackgroundColor(Color.TRANSPARENT);
                        break;
                    case R.id.radioButtonNIHSS1b_2:
                        score1b = 2;
                        rb2.setBackgroundColor(Color.argb(108, 0, 188, 255));
                        rb1.setBackgroundColor(Color.TRANSPARENT);
                        rb0.setBackgroundColor(Color.TRANSPARENT);
                        break;
                }

                // Scoring and advancing are one action, so the next screen always receives the
                // choice that was just made.
                goNext1b();
            }
        });
    }

    /**
     * score1a is forwarded unchanged alongside score1b. If either key were left out, the next
     * screen would read it as 0 and undercount its total.
     */
    public void goNext1b() {

        Intent intentGoNext1b = new Intent(this, NIHSSActivity1c.class);

        intentGoNext1b.putExtra("id", id);
        intentGoNext1b.putExtra("name", name);
        intentGoNext1b.putExtra("surname", surname);
        intentGoNext1b.putExtra("dob", dob);
        intentGoNext1b.putExtra("hospital", hospital);
        intentGoNext1b.putExtra("examiner", examiner);
        intentGoNext1b.putExtra("interval", interval);
        intentGoNext1b.putExtra("other", other);

        intentGoNext1b.putExtra("score1a", score1a);
        intentGoNext1b.putExtra("score1b", score1b);

        // This screen is not finished, so it remains on the back stack beneath NIHSSActivity1c.
        startActivity(intentGoNext1b);

        // Called right after startActivity, this swaps in the slide-from-right animation for that
        // launch.
        overridePendingTransition(R.xml.enter_from_right, R.xml.exit_out_left);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Up goes back to NIHSSActivity1 with the eight strings only, so score1a and score1b are
        // not sent back.
        if (item.getItemId() == android.R.id.home) {

            Intent intentIfHome = new Intent(this, NIHSSActivity1.class);

            intentIfHome.putExtra("id", id);
            intentIfHome.putExtra("name", name);
            intentIfHome.putExtra("surname", surname);
            intentIfHome.putExtra("dob", dob);
            intentIfHome.putExtra("hospital", hospital);
            intentIfHome.putExtra("examiner", examiner);
            intentIfHome.putExtra("interval", interval);
            intentIfHome.putExtra("other", other);

            startActivity(intentIfHome);

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The empty override blocks the back key, so a scored step cannot be undone by going back.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * No menu items are added; returning true just lets the action bar keep its up arrow.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }
}
