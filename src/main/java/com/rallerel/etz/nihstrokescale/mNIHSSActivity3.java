/*
 * Third scoring step: it reads the patient details and the scores 1b, 1c and 2 from the launching
 * Intent and shows their sum. It then waits for one of four radio options, which sets score3 to a
 * value from 0 to 3. Choosing an option highlights its button and immediately opens
 * mNIHSSActivity5a, passing on the eight patient strings and all four scores as extras. The up
 * button goes back to mNIHSSActivity with only the patient strings, and the back key does nothing.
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

public class mNIHSSActivity3 extends AppCompatActivity {
    /**
     * Patient details copied unchanged from the incoming Intent; getStringExtra leaves a field
     * null when its key is absent.
     */
    private String id, name, surname, dob, hospital, examiner, interval, other;

    private TextView currentScore;
    private int total;

    private int score1b, score1c, score2, score3;

    private RadioGroup radiogroupNIHSS3;
    private RadioButton rb0, rb1, rb2, rb3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_m_nihss3);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        surname = getIntent().getStringExtra("surname");
        dob = getIntent().getStringExtra("dob");
        hospital = getIntent().getStringExtra("hospital");
        examiner = getIntent().getStringExtra("examiner");
        interval = getIntent().getStringExtra("interval");
        other = getIntent().getStringExtra("other");

        // Bundle.getInt returns 0 for a missing key, so an absent earlier score adds 0 to the
        // total.
        score1b = getIntent().getExtras().getInt("score1b");
        score1c = getIntent().getExtras().getInt("score1c");
        score2 = getIntent().getExtras().getInt("score2");

        // score3 is left out because it has not been chosen yet; e.g. 1b=1, 1c=2, 2=0 shows 3
        // points here, and picking option 2 makes the next screen show 5.
        total = score1b + score1c + score2;

        currentScore = findViewById(R.id.textViewNIHSScurrentscore3);
        currentScore.setText(String.format(getResources().getString(R.string.currentpoints), total));

        radiogroupNIHSS3 = findViewById(R.id.radiogroupNIHSS3);
        rb0 = findViewById(R.id.radioButtonNIHSS3_0);
        rb1 = findViewById(R.id.radioButtonNIHSS3_1);
        rb2 = findViewById(R.id.radioButtonNIHSS3_2);
        rb3 = findViewById(R.id.radioButtonNIHSS3_3);

        // Keeps the group's checked state out of the saved view hierarchy, so a recreated screen
        // shows no selection instead of restoring one.
        radiogroupNIHSS3.setSaveFromParentEnabled(false);
        radiogroupNIHSS3.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each case records the score and paints only the chosen button with the
                // translucent highlight (alpha 108), clearing the other three.
                switch(checkedId) {
                    case R.id.radioButtonNIHSS3_0:
                        score3 = 0;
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
                // Runs on each check change, so tapping an option moves straight on with no
                // separate confirm step.
                goNext3();
            }
        });
    }

    /**
     * score3 is read from the field set by the listener, not from the radio group, so the listener
     * must assign it before calling here.
     */
    public void goNext3(){
        Intent intent = new Intent(this, mNIHSSActivity5a.class);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        intent.putExtra("surname", surname);
        intent.putExtra("dob", dob);
        intent.putExtra("hospital", hospital);
        intent.putExtra("examiner", examiner);
        intent.putExtra("interval", interval);
        intent.putExtra("other", other);

        intent.putExtra("score1b", score1b);
        intent.putExtra("score1c", score1c);
        intent.putExtra("score2", score2);
        intent.putExtra("score3", score3);

        startActivity(intent);
        // Slide transition for this launch; it is placed right after startActivity so that it
        // applies to this launch.
        overridePendingTransition(R.xml.enter_from_right, R.xml.exit_out_left);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // This local id shadows the patient-id field, which is why the extras below use this.id.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            // No scores are forwarded, so mNIHSSActivity receives only the patient details and the
            // scores chosen so far are dropped.
            Intent intent = new Intent(this, mNIHSSActivity.class);

            intent.putExtra("id", this.id);
            intent.putExtra("name", this.name);
            intent.putExtra("surname", this.surname);
            intent.putExtra("dob", this.dob);
            intent.putExtra("hospital", this.hospital);
            intent.putExtra("examiner", this.examiner);
            intent.putExtra("interval", this.interval);
            intent.putExtra("other", this.other);

            startActivity(intent);

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Left empty so the system back key neither closes this screen nor returns to the previous
     * step.
     */
    @Override
    public void onBackPressed(){
        // Disable back button
    }
}
