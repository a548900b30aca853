/*
 * Second scoring screen. It reads the patient details and score1b from its Intent, shows score1b
 * as the running total, and records item 1c from three radio buttons. The tap that sets score1c
 * also starts mNIHSSActivity2, forwarding the patient fields, score1b and score1c with the same
 * transition resources as the previous screen. Up goes back to mNIHSSActivity with the patient
 * fields only.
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

public class mNIHSSActivity1c extends AppCompatActivity {

    private int total;
    private RadioGroup radiogroupNIHSS1c;
    private RadioButton rb0,rb1,rb2;
    private String id,name,surname,dob,hospital,examiner,interval,other;
    private TextView currentScore;
    /**
     * score1b arrives from the previous screen; score1c stays 0 until a button is checked.
     */
    private int score1c,score1b;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_m_nihssactivity1c);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        id=getIntent().getStringExtra("id");
        name=getIntent().getStringExtra("name");
        surname=getIntent().getStringExtra("surname");
        dob=getIntent().getStringExtra("dob");
        hospital=getIntent().getStringExtra("hospital");
        examiner=getIntent().getStringExtra("examiner");
        interval=getIntent().getStringExtra("interval");
        other=getIntent().getStringExtra("other");
        // Read from the Bundle returned by getExtras(); an absent score1b key yields 0, and the
        // total then shows 0.
        score1b=getIntent().getExtras().getInt("score1b");
        // Only item 1b has been scored so far, so for example score1b=2 shows 2 points.
        total=score1b;

        currentScore=findViewById(R.id.textViewNIHSScurrentscore1c);
        currentScore.setText(String.format(getResources().getString(R.string.currentpoints),total));

        radiogroupNIHSS1c=findViewById(R.id.radiogroupNIHSS1c);
        rb0=findViewById(R.id.radioButtonNIHSS1c_0);
        rb1=findViewById(R.id.radioButtonNIHSS1c_1);
        rb2=findViewById(R.id.radioButtonNIHSS1c_2);

        // With saving turned off, a checked state saved earlier is not reapplied when the activity
        // is recreated, and the screen reopens with nothing selected.
        radiogroupNIHSS1c.setSaveFromParentEnabled(false);
        radiogroupNIHSS1c.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // The checked id picks score1c: button _0 gives 0, _1 gives 1, _2 gives 2. Only
                // that button gets the alpha-108 blue background.
                switch (i){
                    case R.id.radioButtonNIHSS1c_0:
                        score1c=0;
                        rb0.setBackgroundColor(Color.argb(108,0,188,255));
                        rb1.setBackgroundColor(Color.TRANSPARENT);
                        rb2.setBackgroundColor(Color.TRANSPARENT);
                        break;
                    case R.id.radioButtonNIHSS1c_1:
                        score1c=1;
                        rb1.setBackgroundColor(Color.argb(108,0,188,255));
                        rb0.setBackgroundColor(Color.TRANSPARENT);
                        rb2.setBackgroundColor(Color.TRANSPARENT);
                        break;
                    case R.id.radioButtonNIHSS1c_2:
                        score1c=2;
                        rb2.setBackgroundColor(Color.argb(108,0,188,255));
                        rb1.setBackgroundColor(Color.TRANSPARENT);
                        rb0.setBackgroundColor(Color.TRANSPARENT);
                        break;
                }
                // Advancing from inside the listener means the examiner never confirms; the screen
                // changes as soon as a choice is checked.
                goNext1c();

            }
        });

    }

    public void goNext1c(){
        Intent i=new Intent(this,mNIHSSActivity2.class);
        i.putExtra("id",id);
        i.putExtra("name",name);
        i.putExtra("surname",surname);
        i.putExtra("dob",dob);
        i.putExtra("hospital",hospital);
        i.putExtra("examiner",examiner);
        i.putExtra("interval",interval);
        i.putExtra("other",other);
        // score1b is passed on unchanged alongside the new score, and mNIHSSActivity2 adds the two
        // for its total.
        i.putExtra("score1b",score1b);
        i.putExtra("score1c",score1c);

        startActivity(i);

        // Applied straight after startActivity so that it affects the transition to
        // mNIHSSActivity2.
        overridePendingTransition(R.xml.enter_from_right, R.xml.exit_out_left);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    // Up returns to the start screen, carrying the patient data but no scores.
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId()==android.R.id.home ){
            // Scores 1b and 1c are not included, so starting over from here discards them.
            Intent i=new Intent(this,mNIHSSActivity.class);
            i.putExtra("id",id);
            i.putExtra("name",name);
            i.putExtra("surname",surname);
            i.putExtra("dob",dob);
            i.putExtra("hospital",hospital);
            i.putExtra("examiner",examiner);
            i.putExtra("interval",interval);
            i.putExtra("other",other);
            startActivity(i);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // The back button is disabled.
    @Override
    public void onBackPressed() {
    }
}
