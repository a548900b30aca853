/*
 * Shows the item-2 page. It reads patient details and score1a from the launching Intent and shows
 * score1a as the running total. On any check among three buttons it records score2 as 0, 1 or 2
 * and highlights the choice. It then forwards the details, score1a and score2 to s8NIHSSActivity3
 * with a slide animation. The home button returns to s8NIHSSActivity with patient details only,
 * and the back key is ignored.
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

public class s8NIHSSActivity2 extends AppCompatActivity {
    /**
     * score2 starts at 0 and only the radio listener changes it; score1a arrives from the previous
     * page and is passed on unchanged.
     */
    private int total=0, score1a, score2;
    private TextView currentScore;
    private RadioGroup radiogroupNIHSS2;
    private RadioButton rb0,rb1,rb2;
    private String name,surname,id,dob,hospital,examiner,interval,other;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_s8_nihss2);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        surname = getIntent().getStringExtra("surname");
        dob = getIntent().getStringExtra("dob");
        hospital = getIntent().getStringExtra("hospital");
        examiner = getIntent().getStringExtra("examiner");
        interval = getIntent().getStringExtra("interval");
        other = getIntent().getStringExtra("other");
        // Bundle.getInt returns 0 when "score1a" is missing, so the total then shows 0.
        score1a = getIntent().getExtras().getInt("score1a");

        // Only item 1a has been scored so far, so the running total equals score1a; for example a
        // 1a score of 2 shows 2.
        total = score1a;
        currentScore = findViewById(R.id.textViewNIHSScurrentscore2);
        currentScore.setText(String.format(getResources().getString(R.string.currentpoints), total));

        radiogroupNIHSS2 = findViewById(R.id.radiogroupNIHSS2);
        rb0 = findViewById(R.id.radioButtonNIHSS2_0);
        rb1 = findViewById(R.id.radioButtonNIHSS2_1);
        rb2 = findViewById(R.id.radioButtonNIHSS2_2);

        // Stops a restored checked state from firing the listener and navigating again after the
        // activity is recreated.
        radiogroupNIHSS2.setSaveFromParentEnabled(false);
        radiogroupNIHSS2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){

                    case R.id.radioButtonNIHSS2_0: {
                        score2 = 0;
                        rb0.setBackgroundColor(Color.argb(108,0,188,255));
                        rb1.setBackgroundColor(Color.TRANSPARENT);
                        rb2.setBackgroundColor(Color.TRANSPARENT);
                        break;
                    } case R.id.radioButtonNIHSS2_1: {
                        score2 = 1;
                        rb1.setBackgroundColor(Color.argb(108,0,188,255));
                        rb0.setBackgroundColor(Color.TRANSPARENT);
                        rb2.setBackgroundColor(Color.TRANSPARENT);
                        break;
                    } case R.id.radioButtonNIHSS2_2: {
                        score2 = 2;
                        rb2.setBackgroundColor(Color.argb(108,0,188,255));
                        rb1.setBackgroundColor(Color.TRANSPARENT);
                        rb0.setBackgroundColor(Color.TRANSPARENT);
                        break;
                    }

                }
                // Navigation follows right after the switch, so a single tap both scores item 2
                // and opens the next page.
                goNext2();
            }
        });
    }

    /**
     * Copies the patient fields, score1a and score2 into the Intent for the item-3 page, keeping
     * the same keys the earlier pages use.
     */
    public void goNext2(){
        Intent intent = new Intent(this, s8NIHSSActivity3.class);
        intent.putExtra("id",id);
        intent.putExtra("name",name);
        intent.putExtra("surname",surname);
        intent.putExtra("dob",dob);
        intent.putExtra("hospital", hospital);
        intent.putExtra("examiner", examiner);
        intent.putExtra("interval", interval);
        intent.putExtra("other", other);
        intent.putExtra("score1a", score1a);
        intent.putExtra("score2",score2);
        startActivity(intent);
        overridePendingTransition(R.xml.enter_from_right, R.xml.exit_out_left);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so only the up arrow appears in the action bar.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button starts s8NIHSSActivity again with patient details only, dropping score1a
        // and score2.
        if (item.getItemId() == android.R.id.home) {
            Intent intent = new Intent(this, s8NIHSSActivity.class);
            intent.putExtra("id", id);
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

    /**
     * Ignoring the back key keeps the user moving forward, or back to the start page through home.
     */
    @Override
    public void onBackPressed() {
    }
}
