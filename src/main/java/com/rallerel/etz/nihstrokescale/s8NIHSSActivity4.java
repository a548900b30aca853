/*
 * Next screen in the same chain. It takes patient strings and three earlier scores from its Intent
 * and shows their sum. Picking one of four options (0–3) sets score4, marks that option and
 * launches s8NIHSSActivity6a with all four scores. Back presses do nothing; the up button returns
 * to s8NIHSSActivity carrying only the patient strings.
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

public class s8NIHSSActivity4 extends AppCompatActivity {

    private TextView currentScore;
    private RadioButton rb0, rb1, rb2, rb3;
    private RadioGroup radiogroupNIHSS4;
    /**
     * score4 is written only by the radio listener and defaults to 0; total is fixed once in
     * onCreate.
     */
    private int score1a, score2, score3, score4, total;
    /**
     * Passed through untouched from the previous screen to the next, or to the first screen when
     * going up.
     */
    private String id, name, surname, dob, hospital, examiner, interval, other;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_s8_nihss4);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        surname = getIntent().getStringExtra("surname");
        dob = getIntent().getStringExtra("dob");
        hospital = getIntent().getStringExtra("hospital");
        examiner = getIntent().getStringExtra("examiner");
        interval = getIntent().getStringExtra("interval");
        other = getIntent().getStringExtra("other");
        // A score key absent from the extras reads as 0 through Bundle.getInt.
        score1a = getIntent().getExtras().getInt("score1a");
        score2 = getIntent().getExtras().getInt("score2");
        score3 = getIntent().getExtras().getInt("score3");

        // The current item is not included: score1a 1, score2 0 and score3 2 display 3 for the
        // whole life of this screen.
        total = score1a + score2 + score3;
        currentScore = findViewById(R.id.textViewNIHSScurrentscore4);
        currentScore.setText(String.format(getResources().getString(R.string.currentpoints), total));

        radiogroupNIHSS4 = findViewById(R.id.radiogroupNIHSS4);
        rb0 = findViewById(R.id.radioButtonNIHSS4_0);
        rb1 = findViewById(R.id.radioButtonNIHSS4_1);
        rb2 = findViewById(R.id.radioButtonNIHSS4_2);
        rb3 = findViewById(R.id.radioButtonNIHSS4_3);

        // With parent saving disabled, neither the group nor its buttons keep their checked state
        // across recreation.
        radiogroupNIHSS4.setSaveFromParentEnabled(false);
        radiogroupNIHSS4.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // The chosen button gets the semi-transparent highlight (alpha 108) and the other
                // three are reset to transparent, so only one ever looks selected.
                switch (i) {
                    case R.id.radioButtonNIHSS4_0:
                        score4 = 0;
                        rb0.setBackgroundColor(Color.argb(108, 0, 188, 255));
                        rb1.setBackgroundColor(Color.TRANSPARENT);
                        rb2.setBackgroundColor(Color.TRANSPARENT);
                        rb3.setBackgroundColor(Color.TRANSPARENT);
                        break;

                    case R.id.radioButtonNIHSS4_1:
                        score4 = 1;
                        rb1.setBackgroundColor(Color.argb(108, 0, 188, 255));
                        rb0.setBackgroundColor(Color.TRANSPARENT);
                        rb2.setBackgroundColor(Color.TRANSPARENT);
                        rb3.setBackgroundColor(Color.TRANSPARENT);
                        break;

                    case R.id.radioButtonNIHSS4_2:
                        score4 = 2;
                        rb2.setBackgroundColor(Color.argb(108, 0, 188, 255));
                        rb1.setBackgroundColor(Color.TRANSPARENT);
                        rb0.setBackgroundColor(Color.TRANSPARENT);
                        rb3.setBackgroundColor(Color.TRANSPARENT);
                        break;

                    case R.id.radioButtonNIHSS4_3:
                        score4 = 3;
                        rb3.setBackgroundColor(Color.argb(108, 0, 188, 255));
                        rb1.setBackgroundColor(Color.TRANSPARENT);
                        rb0.setBackgroundColor(Color.TRANSPARENT);
                        rb2.setBackgroundColor(Color.TRANSPARENT);
                        break;
                }
                // Reached on any checked change, so a single tap both records score4 and leaves
                // the screen.
                goNext4();
            }
        });

    }

    /**
     * Forwards all received values plus score4 to s8NIHSSActivity6a, which reads them by these
     * same keys; this activity stays on the back stack.
     */
    public void goNext4() {
        Intent mainIntent = new Intent(s8NIHSSActivity4.this, s8NIHSSActivity6a.class);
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
        mainIntent.putExtra("score4", score4);

        startActivity(mainIntent);
        overridePendingTransition(R.xml.enter_from_right, R.xml.exit_out_left);
    }

    /**
     * Overriding with an empty body disables the system back gesture on this screen.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * No menu resource is inflated; returning true still displays the menu, which is empty.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    /**
     * Going up drops every score: the first screen receives only the eight patient strings. Any
     * other item falls back to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            Intent mainIntent = new Intent(s8NIHSSActivity4.this, s8NIHSSActivity.class);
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
