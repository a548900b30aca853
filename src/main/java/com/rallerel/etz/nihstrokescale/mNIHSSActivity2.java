/*
 * Third scoring screen. It reads the patient details plus score1b and score1c from its Intent,
 * shows their sum as the running total, and scores item 2 with three radio buttons. Checking one
 * stores 0, 1 or 2, highlights it, and starts mNIHSSActivity3 with all the patient fields and the
 * three scores so far, using the same transition resources. Up reopens mNIHSSActivity with the
 * patient fields alone.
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

public class mNIHSSActivity2 extends AppCompatActivity {

    private int total;
    private RadioGroup radiogroupNIHSS2;
    private RadioButton rb0,rb1,rb2;
    /**
     * score1b and score1c are inputs from earlier screens; score2 is written only by the radio
     * listener.
     */
    private int score2,score1b,score1c;
    private String id,name,surname,dob,hospital,examiner,interval,other;
    private TextView currentScore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_m_nihss2);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        id=getIntent().getStringExtra("id");
        name=getIntent().getStringExtra("name");
        surname=getIntent().getStringExtra("surname");
        dob=getIntent().getStringExtra("dob");
        hospital=getIntent().getStringExtra("hospital");
        examiner=getIntent().getStringExtra("examiner");
        interval=getIntent().getStringExtra("interval");
        other=getIntent().getStringExtra("other");
        score1b=getIntent().getExtras().getInt("score1b");
        score1c=getIntent().getExtras().getInt("score1c");
        // Running total before item 2: for example score1b=1 and score1c=2 show 3. score2 is not
        // added here.
        total=score1b+score1c;

        currentScore=findViewById(R.id.textViewNIHSScurrentscore2);
        // The label is set once here and is not updated when score2 is chosen.
        currentScore.setText(String.format(getResources().getString(R.string.currentpoints),total));

        radiogroupNIHSS2=findViewById(R.id.radiogroupNIHSS2);
        rb0=findViewById(R.id.radioButtonNIHSS2_0);
        rb1=findViewById(R.id.radioButtonNIHSS2_1);
        rb2=findViewById(R.id.radioButtonNIHSS2_2);

        // Keeps the radio selection out of the saved instance state, so no answer is pre-checked
        // after recreation.
        radiogroupNIHSS2.setSaveFromParentEnabled(false);
        radiogroupNIHSS2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Each case writes score2 and repaints all three buttons, so after a matched id
                // exactly one has the highlight.
                switch (i){
                    case R.id.radioButtonNIHSS2_0:
                        score2=0;
                        rb0.setBackgroundColor(Color.argb(108,0,188,255));
                        rb1.setBackgroundColor(Color.TRANSPARENT);
                        rb2.setBackgroundColor(Color.TRANSPARENT);
                        break;
                    case R.id.radioButtonNIHSS2_1:
                        score2=1;
                        rb1.setBackgroundColor(Color.argb(108,0,188,255));
                        rb0.setBackgroundColor(Color.TRANSPARENT);
                        rb2.setBackgroundColor(Color.TRANSPARENT);
                        break;
                    case R.id.radioButtonNIHSS2_2:
                        score2=2;
                        rb2.setBackgroundColor(Color.argb(108,0,188,255));
                        rb1.setBackgroundColor(Color.TRANSPARENT);
                        rb0.setBackgroundColor(Color.TRANSPARENT);
                        break;
                }
                // Starting the next screen from the listener ties scoring to navigation; any
                // checked id, matched or not, leads to mNIHSSActivity3.
                goNext2();

            }
        });

    }

    public void goNext2(){
        // The next screen gets the scores under the same keys this one received, plus score2, so
        // the list grows by one item per screen.
        Intent i=new Intent(this,mNIHSSActivity3.class);
        i.putExtra("id",id);
        i.putExtra("name",name);
        i.putExtra("surname",surname);
        i.putExtra("dob",dob);
        i.putExtra("hospital",hospital);
        i.putExtra("examiner",examiner);
        i.putExtra("interval",interval);
        i.putExtra("other",other);
        i.putExtra("score1b",score1b);
        i.putExtra("score1c",score1c);
        i.putExtra("score2",score2);

        startActivity(i);

        // Paired with the startActivity call just above, it replaces the default transition with
        // the enter_from_right and exit_out_left resources.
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
            // No Intent flags are set, so this screen stays on the back stack beneath the reopened
            // start screen.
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
