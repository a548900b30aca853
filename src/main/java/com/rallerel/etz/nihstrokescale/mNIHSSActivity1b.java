/*
 * First scoring screen of the sequence. It receives only patient details, shows a running total of
 * 0, and offers item 1b as three radio buttons. A tap stores 0, 1 or 2, highlights the chosen
 * button and immediately starts mNIHSSActivity1c with the patient fields plus score1b. The
 * enter_from_right and exit_out_left transition resources are applied to that change. Up restarts
 * mNIHSSActivity with the patient fields.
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

public class mNIHSSActivity1b extends AppCompatActivity {

    private RadioGroup radiogroupNIHSS1b;
    private RadioButton rb0,rb1,rb2;
    /**
     * total stays 0 here because no item is read in before this screen; score1b is set only by the
     * listener.
     */
    private int total=0,score1b;
    private String id,name,surname,dob,hospital,examiner,interval,other;
    private TextView currentScore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_m_nihssactivity1b);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        id=getIntent().getStringExtra("id");
        name=getIntent().getStringExtra("name");
        surname=getIntent().getStringExtra("surname");
        dob=getIntent().getStringExtra("dob");
        hospital=getIntent().getStringExtra("hospital");
        examiner=getIntent().getStringExtra("examiner");
        interval=getIntent().getStringExtra("interval");
        other=getIntent().getStringExtra("other");


        // The label shows the starting total of 0 through the currentpoints format string.
        currentScore=findViewById(R.id.textViewNIHSScurrentscore1b);
        currentScore.setText(String.format(getResources().getString(R.string.currentpoints),total));

        radiogroupNIHSS1b=findViewById(R.id.radiogroupmNIHSS1b);
        rb0=findViewById(R.id.radioButtonmNIHSS1b_0);
        rb1=findViewById(R.id.radioButtonmNIHSS1b_1);
        rb2=findViewById(R.id.radioButtonmNIHSS1b_2);


        // Excludes the radio group from saved view state, so recreating the activity shows no
        // preselected answer.
        radiogroupNIHSS1b.setSaveFromParentEnabled(false);
        radiogroupNIHSS1b.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Maps the checked button id to score1b and recolours the three buttons so that
                // only the chosen one has the translucent blue background.
                switch (i){
                    case R.id.radioButtonmNIHSS1b_0:
                        score1b=0;
                        rb0.setBackgroundColor(Color.argb(108,0,188,255));
                        rb1.setBackgroundColor(Color.TRANSPARENT);
                        rb2.setBackgroundColor(Color.TRANSPARENT);
                        break;
                    case R.id.radioButtonmNIHSS1b_1:
                        score1b=1;
                        rb1.setBackgroundColor(Color.argb(108,0,188,255));
                        rb0.setBackgroundColor(Color.TRANSPARENT);
                        rb2.setBackgroundColor(Color.TRANSPARENT);
                        break;
                    case R.id.radioButtonmNIHSS1b_2:
                        score1b=2;
                        rb2.setBackgroundColor(Color.argb(108,0,188,255));
                        rb1.setBackgroundColor(Color.TRANSPARENT);
                        rb0.setBackgroundColor(Color.TRANSPARENT);
                        break;
                }
                // Called after the switch for any id, so the first tap both scores the item and
                // advances.
                goNext1b();

            }
        });


    }

    public void goNext1b(){
        // Only the patient fields and score1b are forwarded; each later screen reads the scores it
        // needs from these extras.
        Intent i=new Intent(this,mNIHSSActivity1c.class);
        i.putExtra("id",id);
        i.putExtra("name",name);
        i.putExtra("surname",surname);
        i.putExtra("dob",dob);
        i.putExtra("hospital",hospital);
        i.putExtra("examiner",examiner);
        i.putExtra("interval",interval);
        i.putExtra("other",other);
        i.putExtra("score1b",score1b);

        startActivity(i);

        // Called right after startActivity so that this resource pair replaces the default
        // transition for the change just started.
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
            // Up starts a fresh start screen without clearing the stack, so this screen and its
            // choice remain underneath.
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
