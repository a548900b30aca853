/*
 * Shows the first scoring page, item 1a. It reads patient details from the launching Intent and
 * shows a running total of 0. When one of four buttons is checked, it records a score of 0 to 3
 * and highlights that button. It then forwards the details and score1a to s8NIHSSActivity2 with a
 * slide animation. The home button returns to s8NIHSSActivity, and the back key is ignored.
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

public class s8NIHSSActivity1a extends AppCompatActivity {
    /**
     * total stays 0 here because no score comes before item 1a; score1a is set only by the radio
     * listener.
     */
    private int total=0,score1a;
    public TextView currentScore;
    private RadioGroup radiogroupNIHSS1a;
    private RadioButton rb0,rb1,rb2,rb3;
    private String name,surname,id,dob,hospital,examiner,interval,other;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_s8_nihssactivity1a);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        surname = getIntent().getStringExtra("surname");
        dob = getIntent().getStringExtra("dob");
        hospital = getIntent().getStringExtra("hospital");
        examiner = getIntent().getStringExtra("examiner");
        interval = getIntent().getStringExtra("interval");
        other = getIntent().getStringExtra("other");

        currentScore = findViewById(R.id.textViewNIHSScurrentscore1a);
        currentScore.setText(String.format(getResources().getString(R.string.currentpoints), total));

        radiogroupNIHSS1a = findViewById(R.id.radiogroupNIHSS1a);
        rb0 = findViewById(R.id.radioButtonNIHSS1a_0);
        rb1 = findViewById(R.id.radioButtonNIHSS1a_1);
        rb2 = findViewById(R.id.radioButtonNIHSS1a_2);
        rb3 = findViewById(R.id.radioButtonNIHSS1a_3);

        // Keeps a restored checked state from firing the listener and jumping ahead when the
        // activity is recreated.
        radiogroupNIHSS1a.setSaveFromParentEnabled(false);
        radiogroupNIHSS1a.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Buttons 0 to 3 map straight to scores 0 to 3, and each case highlights its own
                // button and clears the other three.
                switch (checkedId){

                    case R.id.radioButtonNIHSS1a_0: {
                        score1a = 0;
                        rb0.setBackgroundColor(Color.argb(108,0,188,255));
                        rb1.setBackgroundColor(Color.TRANSPARENT);
                        rb2.setBackgroundColor(Color.TRANSPARENT);
                        rb3.setBackgroundColor(Color.TRANSPARENT);
                        break;
                    } case R.id.radioButtonNIHSS1a_1: {
                        score1a = 1;
                        rb1.setBackgroundColor(Color.argb(108,0,188,255));
                        rb0.setBackgroundColor(Color.TRANSPARENT);
                        rb2.setBackgroundColor(Color.TRANSPARENT);
                        rb3.setBackgroundColor(Color.TRANSPARENT);
                        break;
                    } case R.id.radioButtonNIHSS1a_2: {
                        score1a = 2;
                        rb2.setBackgroundColor(Color.argb(108,0,188,255));
                        rb1.setBackgroundColor(Color.TRANSPARENT);
                        rb0.setBackgroundColor(Color.TRANSPARENT);
                        rb3.setBackgroundColor(Color.TRANSPARENT);
                        break;
                    } case R.id.radioButtonNIHSS1a_3: {
                        score1a = 3;
                        rb3.setBackgroundColor(Color.argb(108,0,188,255));
                        rb1.setBackgroundColor(Color.TRANSPARENT);
                        rb2.setBackgroundColor(Color.TRANSPARENT);
                        rb0.setBackgroundColor(Color.TRANSPARENT);
                        break;
                    }

                }
                // This runs after the switch for every check change, so any selection moves on at
                // once with the score just stored; an id matching no case would forward the
                // previous score1a, which starts at 0.
                goStart1a();
            }
        });

    }

    /**
     * Passes the eight patient fields and score1a to the item-2 page; each later page adds its own
     * score and copies these values on.
     */
    public void goStart1a(){
        Intent intent = new Intent(this, s8NIHSSActivity2.class);
        intent.putExtra("id",id);
        intent.putExtra("name",name);
        intent.putExtra("surname",surname);
        intent.putExtra("dob",dob);
        intent.putExtra("hospital", hospital);
        intent.putExtra("examiner", examiner);
        intent.putExtra("interval", interval);
        intent.putExtra("other", other);
        intent.putExtra("score1a", score1a);
        startActivity(intent);
        // The two animation resources play as this page leaves to the left and the next one slides
        // in from the right.
        overridePendingTransition(R.xml.enter_from_right,R.xml.exit_out_left);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates this page's menu. onOptionsItemSelected handles only home and passes every
        // other item to the superclass.
        getMenuInflater().inflate(R.menu.menu_s8_nihssactivity1a, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns to s8NIHSSActivity as a new activity with patient details only, so score1a is
        // not kept.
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
     * Swallowing the back key means this page is left only by scoring or by the home button.
     */
    @Override
    public void onBackPressed() {
    }
}
