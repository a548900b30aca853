/*
 * Scores the third sub-item in the chain. It reads the eight strings plus score1a and score1b from
 * the Intent, shows their sum as the running points, and maps a pick among three radio buttons to
 * score1c of 0 to 2. That pick immediately starts NIHSSActivity2 with the strings and all three
 * scores. The up arrow returns to NIHSSActivity1 without any scores, and back presses are ignored.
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

public class NIHSSActivity1c extends AppCompatActivity {

    private RadioGroup radiogroupNIHSS1c;
    private RadioButton rb0, rb1, rb2;
    private String id, name, surname, dob, hospital, examiner, interval, other;

    private TextView currentScore;
    /**
     * total is fixed in onCreate from the two incoming scores; score1c is only sent forward and
     * never added here.
     */
    private int total, score1a, score1b, score1c;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nihssactivity1c);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        surname = getIntent().getStringExtra("surname");
        dob = getIntent().getStringExtra("dob");
        hospital = getIntent().getStringExtra("hospital");
        examiner = getIntent().getStringExtra("examiner");
        interval = getIntent().getStringExtra("interval");
        other = getIntent().getStringExtra("other");
        // Both reads rely on getExtras() being non-null; if a key is absent, getInt returns 0,
        // which lowers the shown total without any error.
        score1a = getIntent().getExtras().getInt("score1a");
        score1b = getIntent().getExtras().getInt("score1b");

        // Example: score1a 1 and score1b 2 give a displayed total of 3.
        total = score1a + score1b;

        currentScore = findViewById(R.id.textViewNIHSScurrentscore1c);
        currentScore.setText(String.format(getResources().getString(R.string.currentpoints), total));

        radiogroupNIHSS1c = findViewById(R.id.radiogroupNIHSS1c);
        rb0 = findViewById(R.id.radioButtonNIHSS1c_0);
        rb1 = findViewById(R.id.radioButtonNIHSS1c_1);
        rb2 = findViewById(R.id.radioButtonNIHSS1c_2);

        // Turning off state saving from the parent keeps an earlier check from reappearing on a
        // recreated screen.
        radiogroupNIHSS1c.setSaveFromParentEnabled(false);
        radiogroupNIHSS1c.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // The listener fires only on a change of checked id. A tap sets score1c, moves the
                // tint to that button and clears the others; an id outside the three cases leaves
                // score1c unchanged and still navigates.
                switch (checkedId) {
                    case R.id.radioButtonNIHSS1c_0:
                        score1c = 0;
                        rb0.setBackgroundColor(Color.argb(108, 0, 188, 255));
                        rb1.setBackgroundColor(Color.TRANSPARENT);
                        rb2.setBackgroundColor(Color.TRANSPARENT);
                        break;
                    case R.id.radioButtonNIHSS1c_1:
                        score1c = 1;
                        rb1.setBackgroundColor(Color.argb(108, 0, 188, 255));
                        rb0.setBackgroundColor(Color.TRANSPARENT);
                        rb2.setBackgroundColor(Color.TRANSPARENT);
                        break;
                    case R.id.radioButtonNIHSS1c_2:
                        score1c = 2;
                        rb2.setBackgroundColor(Color.argb(108, 0, 188, 255));
                        rb1.setBackgroundColor(Color.TRANSPARENT);
                        rb0.setBackgroundColor(Color.TRANSPARENT);
                        break;
                }

                // Advancing from inside the listener makes a single tap both the answer and the
                // move to the next item.
                goNext1c();
            }
        });
    }

    /**
     * The next Intent carries all three scores under separate keys, so NIHSSActivity2 can re-add
     * them rather than relying on a sum computed here.
     */
    public void goNext1c() {

        Intent intentGoNext1c = new Intent(this, NIHSSActivity2.class);

        intentGoNext1c.putExtra("id", id);
        intentGoNext1c.putExtra("name", name);
        intentGoNext1c.putExtra("surname", surname);
        intentGoNext1c.putExtra("dob", dob);
        intentGoNext1c.putExtra("hospital", hospital);
        intentGoNext1c.putExtra("examiner", examiner);
        intentGoNext1c.putExtra("interval", interval);
        intentGoNext1c.putExtra("other", other);

        intentGoNext1c.putExtra("score1a", score1a);
        intentGoNext1c.putExtra("score1b", score1b);
        intentGoNext1c.putExtra("score1c", score1c);

        // This activity is not finished here, so it stays underneath the next one on the stack.
        startActivity(intentGoNext1c);

        // The custom slide animation applies only when this is called right after startActivity.
        overridePendingTransition(R.xml.enter_from_right, R.xml.exit_out_left);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Tapping up starts NIHSSActivity1 with the eight strings; all scores collected so far are
        // left behind.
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
     * Without a call to super, the back key has no effect on this screen.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Because no items are added, the options menu shows nothing beyond the up arrow.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }
}
