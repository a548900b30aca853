/*
 * Collects the first scored answer of a multi-screen form. The screen shows a running points line,
 * and picking one of four radio buttons records a score of 0 to 3, highlights that button and at
 * once starts NIHSSActivity1b. Eight string extras arrive in the launching Intent, are kept in
 * fields, and are passed on unchanged to the next screen or, through the action-bar up arrow, to
 * NIHSSActivity1. onBackPressed does nothing, so the screen is left only by making a selection or
 * by tapping up.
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

public class NIHSSActivity1a extends AppCompatActivity {

    private RadioGroup radiogroupNIHSS1a;
    /**
     * These are kept as fields so the listener can recolour every option, not just the one tapped.
     */
    private RadioButton rb0, rb1, rb2, rb3;
    private String id, name, surname, dob, hospital, examiner, interval, other;

    /**
     * This stays 0 until a button is chosen, and it is the only score this screen adds to the
     * extras it hands forward.
     */
    private int score1a;
    /**
     * It is never changed here, so the points line always reads 0 on this first item; later
     * screens recompute the sum from the scores they receive.
     */
    private int total = 0;
    public TextView currentScore;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nihssactivity1a);
        // This shows the up arrow, whose tap reaches onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // getStringExtra gives null for an absent key, and such nulls are forwarded as they are.
        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        surname = getIntent().getStringExtra("surname");
        dob = getIntent().getStringExtra("dob");
        hospital = getIntent().getStringExtra("hospital");
        examiner = getIntent().getStringExtra("examiner");
        interval = getIntent().getStringExtra("interval");
        other = getIntent().getStringExtra("other");

        currentScore = findViewById(R.id.textViewNIHSScurrentscore1a);
        // The resource string is formatted with the running sum, which is 0 here because no
        // earlier item exists.
        currentScore.setText(String.format(getResources().getString(R.string.currentpoints), total));

        radiogroupNIHSS1a = findViewById(R.id.radiogroupNIHSS1a);
        rb0 = findViewById(R.id.radioButtonNIHSS1a_0);
        rb1 = findViewById(R.id.radioButtonNIHSS1a_1);
        rb2 = findViewById(R.id.radioButtonNIHSS1a_2);
        rb3 = findViewById(R.id.radioButtonNIHSS1a_3);

        // The group and its buttons are kept out of the activity's saved view state, so a
        // recreated screen starts with nothing checked instead of showing an old choice.
        radiogroupNIHSS1a.setSaveFromParentEnabled(false);
        radiogroupNIHSS1a.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // This runs only when the checked button changes. An id that matches no case, such
                // as -1 after the group is cleared, leaves score1a as it was and still navigates.
                switch (checkedId) {
                    case R.id.radioButtonNIHSS1a_0:
                        score1a = 0;
                        // Alpha 108 of 255 gives a partly see-through tint. The other three
                        // buttons are cleared so that at most one option stays marked.
                        rb0.setBackgroundColor(Color.argb(108, 0, 188, 255));
                        rb1.setBackgroundColor(Color.TRANSPARENT);
                        rb2.setBackgroundColor(Color.TRANSPARENT);
                        rb3.setBackgroundColor(Color.TRANSPARENT);
                        break;
                    case R.id.radioButtonNIHSS1a_1:
                        score1a = 1;
                        rb1.setBackgroundColor(Color.argb(108, 0, 188, 255));
                        rb0.setBackgroundColor(Color.TRANSPARENT);
                        rb2.setBackgroundColor(Color.TRANSPARENT);
                        rb3.setBackgroundColor(Color.TRANSPARENT);
                        break;
                    case R.id.radioButtonNIHSS1a_2:
                        score1a = 2;
                        rb2.setBackgroundColor(Color.argb(108, 0, 188, 255));
                        rb1.setBackgroundColor(Color.TRANSPARENT);
                        rb0.setBackgroundColor(Color.TRANSPARENT);
                        rb3.setBackgroundColor(Color.TRANSPARENT);
                        break;
                    case R.id.radioButtonNIHSS1a_3:
                        score1a = 3;
                        rb3.setBackgroundColor(Color.argb(108, 0, 188, 255));
                        rb1.setBackgroundColor(Color.TRANSPARENT);
                        rb2.setBackgroundColor(Color.TRANSPARENT);
                        rb0.setBackgroundColor(Color.TRANSPARENT);
                        break;
                }

                // Because navigation happens inside the listener, one tap both scores the item and
                // advances; there is no confirm step.
                goStart1a();
            }
        });
    }

    /**
     * Builds the hand-off to item 1b: the eight strings plus score1a, under the key that
     * NIHSSActivity1b reads back with getInt.
     */
    public void goStart1a() {

        Intent intentGoStart1a = new Intent(this, NIHSSActivity1b.class);

        intentGoStart1a.putExtra("id", id);
        intentGoStart1a.putExtra("name", name);
        intentGoStart1a.putExtra("surname", surname);
        intentGoStart1a.putExtra("dob", dob);
        intentGoStart1a.putExtra("hospital", hospital);
        intentGoStart1a.putExtra("examiner", examiner);
        intentGoStart1a.putExtra("interval", interval);
        intentGoStart1a.putExtra("other", other);

        intentGoStart1a.putExtra("score1a", score1a);

        // This activity is not finished, so it stays on the back stack beneath the new one.
        startActivity(intentGoStart1a);

        // This must follow startActivity so that it replaces that launch's default animation with
        // entry from the right and exit to the left.
        overridePendingTransition(R.xml.enter_from_right, R.xml.exit_out_left);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Up starts NIHSSActivity1 with only the eight strings, so any score picked so far is not
        // carried back.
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
     * This overrides the default without calling super, so the back key neither closes this screen
     * nor returns to an earlier one.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }
}
