/*
 * Second scoring screen, reached from s5NIHSSActivity2. It reads the patient details and score2
 * from the Intent, shows score2 as the running total, and lets the examiner pick a score of 0 to
 * 3. A pick highlights the button and at once calls goNext3, which forwards the details and both
 * scores to s5NIHSSActivity6a. The up arrow returns to s5NIHSSActivity with only the details, and
 * the system back button is ignored.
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

public class s5NIHSSActivity3 extends AppCompatActivity {

    private RadioGroup radiogroupNIHSS3;
    private RadioButton rb0, rb1, rb2, rb3;
    /**
     * score2 is only received and passed along, while score3 is set by the listener before goNext3
     * sends both.
     */
    private int score2, score3;
    private TextView currentScore;
    private String id, name, surname, dob, hospital, examiner, interval, other;
    /**
     * Running total before this item, equal to score2 alone; score3 is never added, so the display
     * does not change after a pick.
     */
    private int total;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_s5_nihss3);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        surname = getIntent().getStringExtra("surname");
        dob = getIntent().getStringExtra("dob");
        hospital = getIntent().getStringExtra("hospital");
        examiner = getIntent().getStringExtra("examiner");
        interval = getIntent().getStringExtra("interval");
        other = getIntent().getStringExtra("other");
        // Bundle.getInt returns 0 for a missing key, so an absent score2 makes the total 0.
        score2 = getIntent().getExtras().getInt("score2");

        // Example: a score2 of 2 makes the screen show the currentpoints format filled with 2.
        total = score2;

        currentScore = findViewById(R.id.textViewNIHSScurrentscore3);

        currentScore.setText(String.format(getResources().getString(R.string.currentpoints), total));

        radiogroupNIHSS3 = findViewById(R.id.radiogroupNIHSS3);

        rb0 = findViewById(R.id.radioButtonNIHSS3_0);
        rb1 = findViewById(R.id.radioButtonNIHSS3_1);
        rb2 = findViewById(R.id.radioButtonNIHSS3_2);
        rb3 = findViewById(R.id.radioButtonNIHSS3_3);

        // Leaves the group out of saved view state, so a recreated screen shows no pick and needs
        // a fresh tap to move on.
        radiogroupNIHSS3.setSaveFromParentEnabled(false);
        radiogroupNIHSS3.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch(checkedId){
                    case R.id.radioButtonNIHSS3_0:
                        score3 = 0;
                        // Alpha 108 of 255 gives a partly see-through blue behind the chosen
                        // button; the other three are cleared so only one stays highlighted.
                        rb0.setBackgroundColor(Color.argb(108, 0, 188, 255));
                        rb1.setBackgroundColor(Color.TRANSPARENT);
                        rb2.setBackgroundColor(Color.TRANSPARENT);
                        rb3.setBackgroundColor(Color.TRANSPARENT);
                        break;
                    case R.id.radioButtonNIHSS3_1:
                        score3 = 1;
                        rb1.setBackgroundColor(Color.argb(108, 0, 188, 255));
                        rb0.setBackgroundColor(Color.TRANSPARENT);
                        rb2.setBackgroundColor(Color.TRANSPARENT);
                        rb3.setBackgroundColor(Color.TRANSPARENT);
                        break;
                    case R.id.radioButtonNIHSS3_2:
                        score3 = 2;
                        rb2.setBackgroundColor(Color.argb(108, 0, 188, 255));
                        rb1.setBackgroundColor(Color.TRANSPARENT);
                        rb0.setBackgroundColor(Color.TRANSPARENT);
                        rb3.setBackgroundColor(Color.TRANSPARENT);
                        break;
                    case R.id.radioButtonNIHSS3_3:
                        score3 = 3;
                        rb3.setBackgroundColor(Color.argb(108, 0, 188, 255));
                        rb1.setBackgroundColor(Color.TRANSPARENT);
                        rb0.setBackgroundColor(Color.TRANSPARENT);
                        rb2.setBackgroundColor(Color.TRANSPARENT);
                        break;
                }
                // Runs after every case, so one tap both records score3 and leaves for the next
                // screen.
                goNext3();
            }
        });
    }

    /**
     * Forwards the details and both scores; with score2 of 2 and a pick of 3 it sends score2 2 and
     * score3 3, and no total is sent.
     */
    public void goNext3() {
        Intent c3 = new Intent(this, s5NIHSSActivity6a.class);
        c3.putExtra("id",id);
        c3.putExtra("name", name);
        c3.putExtra("surname", surname);
        c3.putExtra("dob", dob);
        c3.putExtra("hospital", hospital);
        c3.putExtra("examiner", examiner);
        c3.putExtra("interval", interval);
        c3.putExtra("other", other);
        c3.putExtra("score2", score2);
        c3.putExtra("score3",score3);

        startActivity(c3);
        // Called right after startActivity so the slide animations apply to this switch.
        overridePendingTransition(R.xml.enter_from_right, R.xml.exit_out_left);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The local id shadows the patient id field, hence this.id below. Up returns to
        // s5NIHSSActivity with only the details, so score2 and any pick made here are left behind.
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
     * Overriding without calling super swallows the system back press, leaving up or a pick as the
     * only ways off this screen.
     */
    @Override
    public void onBackPressed() {
        // do nothing
    }
}
