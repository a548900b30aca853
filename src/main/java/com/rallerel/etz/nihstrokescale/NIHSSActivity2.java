/*
 * Scores the item that follows the three first sub-items. It reads the eight strings and score1a,
 * score1b and score1c from the Intent, shows their sum, and turns a choice among three radio
 * buttons into score2 of 0 to 2. That choice at once starts NIHSSActivity3 with the strings and
 * all four scores. As on the earlier screens, up returns to NIHSSActivity1 with the strings alone
 * and the back key is disabled.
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

public class NIHSSActivity2 extends AppCompatActivity {

    private RadioGroup radiogroupNIHSS2;
    private RadioButton rb0, rb1, rb2;
    private String id, name, surname, dob, hospital, examiner, interval, other;

    /**
     * The three earlier scores are kept only to be forwarded; score2 is this screen's own answer
     * and defaults to 0.
     */
    private int score1a, score1b, score1c, score2;
    private TextView currentScore;
    /**
     * total sums the three incoming scores once and is not changed by the selection made here.
     */
    private int total;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nihssactivity2);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        surname = getIntent().getStringExtra("surname");
        dob = getIntent().getStringExtra("dob");
        hospital = getIntent().getStringExtra("hospital");
        examiner = getIntent().getStringExtra("examiner");
        interval = getIntent().getStringExtra("interval");
        other = getIntent().getStringExtra("other");
        // These reads need a non-null extras bundle, and any missing score key reads as 0.
        score1a = getIntent().getExtras().getInt("score1a");
        score1b = getIntent().getExtras().getInt("score1b");
        score1c = getIntent().getExtras().getInt("score1c");

        // Example: incoming scores 1, 0 and 2 make the points line read 3 before score2 is chosen.
        total = score1a + score1b + score1c;

        currentScore = findViewById(R.id.textViewNIHSScurrentscore2);
        currentScore.setText(String.format(getResources().getString(R.string.currentpoints), total));

        radiogroupNIHSS2 = findViewById(R.id.radiogroupNIHSS2);
        rb0 = findViewById(R.id.radioButtonNIHSS2_0);
        rb1 = findViewById(R.id.radioButtonNIHSS2_1);
        rb2 = findViewById(R.id.radioButtonNIHSS2_2);

        // The radio group is excluded from saved view state, so a recreated screen starts with no
        // button checked.
        radiogroupNIHSS2.setSaveFromParentEnabled(false);
        radiogroupNIHSS2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Each case assigns score2, tints the chosen button and clears the other two. An
                // unmatched checkedId leaves score2 at its previous value, and goNext2 still runs.
                switch (checkedId) {

                    case R.id.radioButtonNIHSS2_0:
                        score2 = 0;
                        rb0.setBackgroundColor(Color.argb(108, 0, 188, 255));
                        rb1.setBackgroundColor(Color.TRANSPARENT);
                        rb2.setBackgroundColor(Color.TRANSPARENT);
                        break;
                    case R.id.radioButtonNIHSS2_1:
                        score2 = 1;
                        rb1.setBackgroundColor(Color.argb(108, 0, 188, 255));
                        rb0.setBackgroundColor(Color.TRANSPARENT);
                        rb2.setBackgroundColor(Color.TRANSPARENT);
                        break;
                    case R.id.radioButtonNIHSS2_2:
                        score2 = 2;
                        rb2.setBackgroundColor(Color.argb(108, 0, 188, 255));
                        rb1.setBackgroundColor(Color.TRANSPARENT);
                        rb0.setBackgroundColor(Color.TRANSPARENT);
                        break;
                }
                // The move to the next screen happens on every change of selection, so the choice
                // and the navigation cannot be separated.
                goNext2();
            }
        });
    }

    /**
     * Packs the eight strings and the four scores so far, each under its own key, for
     * NIHSSActivity3.
     */
    public void goNext2() {

        Intent intentGoNext2 = new Intent(this, NIHSSActivity3.class);

        intentGoNext2.putExtra("id", id);
        intentGoNext2.putExtra("name", name);
        intentGoNext2.putExtra("surname", surname);
        intentGoNext2.putExtra("dob", dob);
        intentGoNext2.putExtra("hospital", hospital);
        intentGoNext2.putExtra("examiner", examiner);
        intentGoNext2.putExtra("interval", interval);
        intentGoNext2.putExtra("other", other);

        intentGoNext2.putExtra("score1a", score1a);
        intentGoNext2.putExtra("score1b", score1b);
        intentGoNext2.putExtra("score1c", score1c);
        // score2 is added last; the other three are passed through exactly as they were received.
        intentGoNext2.putExtra("score2", score2);

        // The current screen is not finished, so it remains on the back stack.
        startActivity(intentGoNext2);

        overridePendingTransition(R.xml.enter_from_right, R.xml.exit_out_left);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Up starts a fresh NIHSSActivity1 carrying only the eight strings, so score1a through
        // score2 are not sent back.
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
     * The back key is overridden to do nothing, so it cannot return to an earlier item.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Returning true without adding items leaves the action bar with only the up arrow.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }
}
