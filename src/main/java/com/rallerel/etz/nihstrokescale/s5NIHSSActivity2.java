/*
 * First scoring screen reached from s5NIHSSActivity. It receives the eight patient detail strings,
 * shows a total of 0 and lets the examiner pick a score of 0 to 2. A pick highlights the button
 * and at once calls goNext2, which sends the details plus score2 to s5NIHSSActivity3. The up arrow
 * returns to s5NIHSSActivity with the details, and the system back button is ignored.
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

public class s5NIHSSActivity2 extends AppCompatActivity {

    private RadioGroup radiogroupNIHSS2;
    private RadioButton rb0, rb1, rb2;
    /**
     * Stays 0 because no earlier scores reach this screen, so the display always shows the format
     * filled with 0.
     */
    private int total = 0;
    /**
     * Set only in the listener right before goNext2, so the value sent from there is the one just
     * picked.
     */
    private int score2;
    private TextView currentScore;
    private String id, name, surname, dob, hospital, examiner, interval, other;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_s5_nihss2);
        // Shows the up arrow that onOptionsItemSelected handles.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        surname = getIntent().getStringExtra("surname");
        dob = getIntent().getStringExtra("dob");
        hospital = getIntent().getStringExtra("hospital");
        examiner = getIntent().getStringExtra("examiner");
        interval = getIntent().getStringExtra("interval");
        other = getIntent().getStringExtra("other");

        currentScore = findViewById(R.id.textViewNIHSScurrentscore2);

        currentScore.setText(String.format(getResources().getString(R.string.currentpoints), total));

        radiogroupNIHSS2 = findViewById(R.id.radiogroupNIHSS2);

        rb0 = findViewById(R.id.radioButtonNIHSS2_0);
        rb1 = findViewById(R.id.radioButtonNIHSS2_1);
        rb2 = findViewById(R.id.radioButtonNIHSS2_2);

        //po izboru eden se takoj pojavi ta naslednji
        radiogroupNIHSS2.setSaveFromParentEnabled(false);
        // Since the group's checked state is left out of saved state, a recreated screen shows no
        // pick, and this listener fires only on a new tap.
        radiogroupNIHSS2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch(checkedId) {
                    case R.id.radioButtonNIHSS2_0:
                        score2 = 0;
                        // Alpha 108 of 255 gives a partly see-through blue behind the chosen
                        // button; the other two are cleared so only one stays highlighted.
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
                // Runs after every case, so a single tap records the score and moves on with no
                // confirm step.
                goNext2();
            }
        });
    }

    /**
     * Sends score2 under the key s5NIHSSActivity3 reads with getInt, which yields 0 if the key is
     * absent, so the key names must stay in step.
     */
    public void goNext2() {
        Intent c2 = new Intent(this, s5NIHSSActivity3.class);
        c2.putExtra("id",id);
        c2.putExtra("name", name);
        c2.putExtra("surname", surname);
        c2.putExtra("dob", dob);
        c2.putExtra("hospital", hospital);
        c2.putExtra("examiner", examiner);
        c2.putExtra("interval", interval);
        c2.putExtra("other", other);
        c2.putExtra("score2", score2);
        startActivity(c2);
        // Called right after startActivity so the slide-in-from-right and slide-out-left
        // animations apply to this switch.
        overridePendingTransition(R.xml.enter_from_right, R.xml.exit_out_left);
    }

    /**
     * Returns true without inflating items, leaving the options menu empty.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The local id shadows the patient id field, hence this.id below. Up returns to
        // s5NIHSSActivity with only the details, so a score picked here is not carried back.
        int id = item.getItemId();

        if (id == android.R.id.home){
            Intent t = new Intent(this, s5NIHSSActivity.class);
            t.putExtra("id",this.id);
            t.putExtra("name", name);
            t.putExtra("surname", surname);
            t.putExtra("dob", dob);
            t.putExtra("hospital", hospital);
            t.putExtra("examiner", examiner);
            t.putExtra("interval", interval);
            t.putExtra("other", other);
            startActivity(t);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Overriding without calling super swallows the system back press.
     */
    @Override
    public void onBackPressed() {
        // do nothing
    }
}
