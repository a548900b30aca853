/*
 * Records NIHSS item 9 with four options, scored 0–3. It reads the patient details, scores 1a
 * through 6b and the untestable flags and explanations for 6a and 6b from the intent, and shows
 * the sum of the scores as the running total. Each selection highlights its button and at once
 * starts s8NIHSSActivity10, adding score9 to the forwarded values. Three helper buttons open
 * AttachmentsActivity with a number telling it which item to show. The back button is disabled,
 * and Up returns to s8NIHSSActivity with the patient details only.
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

public class s8NIHSSActivity9 extends AppCompatActivity {

    /**
     * Holds 0 until an option is chosen and is then set by the listener's switch; it is read only
     * when goNext9 forwards it.
     */
    private int score9;
    private int total;

    private TextView currentScore;
    private String id, name, surname, dob, hospital, examiner, interval, other;
    private int score1a, score2, score3, score4, score6a, score6b;
    private boolean untestable6a, untestable6b;
    private String explain6a, explain6b;

    private RadioGroup radiogroupNIHSS9;
    private RadioButton rb0, rb1, rb2, rb3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_s8_nihss9);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //prenesi vnesene podatke
        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        surname = getIntent().getStringExtra("surname");
        dob = getIntent().getStringExtra("dob");
        hospital = getIntent().getStringExtra("hospital");
        examiner = getIntent().getStringExtra("examiner");
        interval = getIntent().getStringExtra("interval");
        other = getIntent().getStringExtra("other");

        score1a = getIntent().getExtras().getInt("score1a");
        score2 = getIntent().getExtras().getInt("score2");
        score3 = getIntent().getExtras().getInt("score3");
        score4 = getIntent().getExtras().getInt("score4");
        score6a = getIntent().getExtras().getInt("score6a");
        untestable6a = getIntent().getExtras().getBoolean("untestable6a");
        explain6a = getIntent().getExtras().getString("explain6a");
        score6b = getIntent().getExtras().getInt("score6b");
        untestable6b = getIntent().getExtras().getBoolean("untestable6b");
        explain6b = getIntent().getExtras().getString("explain6b");

        // Unlike the 6b screen, this total includes score6b; for example 1+0+2+1+3+2 = 9. score9
        // is not part of what is shown here.
        total = score1a + score2 + score3 + score4 + score6a + score6b;

        currentScore = findViewById(R.id.textViewNIHSScurrentscore9);
        currentScore.setText(String.format(getResources().getString(R.string.currentpoints), total));

        radiogroupNIHSS9 = findViewById(R.id.radiogroupNIHSS9);
        rb0 = findViewById(R.id.radioButtonNIHSS9_0);
        rb1 = findViewById(R.id.radioButtonNIHSS9_1);
        rb2 = findViewById(R.id.radioButtonNIHSS9_2);
        rb3 = findViewById(R.id.radioButtonNIHSS9_3);

        // State restoration is switched off for the group, so a recreated screen cannot re-check
        // an option and trigger goNext9 by itself.
        radiogroupNIHSS9.setSaveFromParentEnabled(false);
        radiogroupNIHSS9.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radioButtonNIHSS9_0:
                        score9 = 0;
                        // Same partly transparent blue highlight as the 6b screen; the three other
                        // buttons are cleared to transparent.
                        rb0.setBackgroundColor(Color.argb(108, 0, 188, 255));
                        rb1.setBackgroundColor(Color.TRANSPARENT);
                        rb2.setBackgroundColor(Color.TRANSPARENT);
                        rb3.setBackgroundColor(Color.TRANSPARENT);
                        break;
                    case R.id.radioButtonNIHSS9_1:
                        score9 = 1;
                        rb1.setBackgroundColor(Color.argb(108, 0, 188, 255));
                        rb0.setBackgroundColor(Color.TRANSPARENT);
                        rb2.setBackgroundColor(Color.TRANSPARENT);
                        rb3.setBackgroundColor(Color.TRANSPARENT);
                        break;
                    case R.id.radioButtonNIHSS9_2:
                        score9 = 2;
                        rb2.setBackgroundColor(Color.argb(108, 0, 188, 255));
                        rb1.setBackgroundColor(Color.TRANSPARENT);
                        rb0.setBackgroundColor(Color.TRANSPARENT);
                        rb3.setBackgroundColor(Color.TRANSPARENT);
                        break;
                    case R.id.radioButtonNIHSS9_3:
                        score9 = 3;
                        rb3.setBackgroundColor(Color.argb(108, 0, 188, 255));
                        rb1.setBackgroundColor(Color.TRANSPARENT);
                        rb0.setBackgroundColor(Color.TRANSPARENT);
                        rb2.setBackgroundColor(Color.TRANSPARENT);
                        break;
                }
                // Sits after the switch, so every check change leads straight to the next screen
                // with the score just stored.
                goNext9();
            }
        });
    }

    /**
     * Empty override: the system back button does nothing on this screen.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Forwards the patient details, every earlier score, both untestable flags with their
     * explanations, and score9.
     */
    public void goNext9() {
        Intent intent = new Intent(s8NIHSSActivity9.this, s8NIHSSActivity10.class);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        intent.putExtra("surname", surname);
        intent.putExtra("dob", dob);
        intent.putExtra("hospital", hospital);
        intent.putExtra("examiner", examiner);
        intent.putExtra("interval", interval);
        intent.putExtra("other", other);
        intent.putExtra("score1a", score1a);
        intent.putExtra("score2", score2);
        intent.putExtra("score3", score3);
        intent.putExtra("score4", score4);
        intent.putExtra("score6a", score6a);
        intent.putExtra("untestable6a", untestable6a);
        intent.putExtra("explain6a", explain6a);
        intent.putExtra("score6b", score6b);
        intent.putExtra("untestable6b", untestable6b);
        intent.putExtra("explain6b", explain6b);
        intent.putExtra("score9", score9);
        startActivity(intent);
        // Slides the next screen in from the right with the same animation pair used on the 6b
        // screen.
        overridePendingTransition(R.xml.enter_from_right, R.xml.exit_out_left);
    }

    /**
     * The three helper handlers differ only in the st_slike value, 1, 2 or 3; no patient data or
     * scores go with it, and this screen stays underneath.
     */
    public void pictureButtonClick(View view) {
        Intent intent = new Intent(s8NIHSSActivity9.this, AttachmentsActivity.class);
        intent.putExtra("st_slike", 1);
        startActivity(intent);
    }

    public void namingButtonClick(View view) {
        Intent intent = new Intent(s8NIHSSActivity9.this, AttachmentsActivity.class);
        intent.putExtra("st_slike", 2);
        startActivity(intent);
    }

    public void sentencesButtonClick(View view) {
        Intent intent = new Intent(s8NIHSSActivity9.this, AttachmentsActivity.class);
        intent.putExtra("st_slike", 3);
        startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds no menu items; only the Up arrow shows in the action bar.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // This local shadows the id field, which is why the patient id is passed as this.id.
        int id = item.getItemId();

        if (id == android.R.id.home) {
            // Up starts s8NIHSSActivity with the patient details only; the scores collected so far
            // are not sent.
            Intent intent = new Intent(this, s8NIHSSActivity.class);
            intent.putExtra("id", this.id);
            intent.putExtra("name", name);
            intent.putExtra("surname", surname);
            intent.putExtra("dob", dob);
            intent.putExtra("hospital", hospital);
            intent.putExtra("examiner", examiner);
            intent.putExtra("interval", interval);
            intent.putExtra("other", other);
            startActivity(intent);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
