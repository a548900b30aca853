/*
 * Final scoring step of a multi-screen stroke-scale sequence. It takes the patient details and the
 * item scores, explanations and untestable flags gathered by earlier screens from its launching
 * Intent, and shows the sum of those scores. The examiner then picks item 11 from three radio
 * buttons. A pick records 0, 1 or 2, highlights that button, and at once starts
 * mNIHSSActivityResult with every received value, the new score, a timestamp and pro set to false.
 * The Up arrow instead restarts mNIHSSActivity.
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

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class mNIHSSActivity11 extends AppCompatActivity {

    private RadioGroup radiogroupNIHSS11;
    private RadioButton rb0,rb1,rb2;
    /**
     * Patient and session text is relayed through the screens unchanged; currenttime is filled
     * only when goNext11 builds the result Intent.
     */
    private String currenttime,id,name,surname,dob,hospital,examiner,interval,other;
    private TextView currentScore;
    private int total;
    /**
     * score11 is set only by the radio listener and stays 0 until a choice is made; the others
     * come from extras, where a missing int key reads as 0.
     */
    private int score11,score1b,score1c,score2,score3,score5a,score6a,score5b,score6b,score8,score9;
    /**
     * The explanations and untestable flags for items 5a, 5b, 6a and 6b are not used on this
     * screen; they are only passed on to the result screen.
     */
    private String explain5a,explain5b,explain6a,explain6b;
    private boolean untestable5a,untestable5b,untestable6a,untestable6b;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_m_nihss11);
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
        score2=getIntent().getExtras().getInt("score2");
        score3=getIntent().getExtras().getInt("score3");
        score5a=getIntent().getExtras().getInt("score5a");
        untestable5a=getIntent().getExtras().getBoolean("untestable5a");
        explain5a=getIntent().getExtras().getString("explain5a");
        score5b=getIntent().getExtras().getInt("score5b");
        untestable5b=getIntent().getExtras().getBoolean("untestable5b");
        explain5b=getIntent().getExtras().getString("explain5b");
        score6a=getIntent().getExtras().getInt("score6a");
        untestable6a=getIntent().getExtras().getBoolean("untestable6a");
        explain6a=getIntent().getExtras().getString("explain6a");
        score6b=getIntent().getExtras().getInt("score6b");
        untestable6b=getIntent().getExtras().getBoolean("untestable6b");
        explain6b=getIntent().getExtras().getString("explain6b");
        score8=getIntent().getExtras().getInt("score8");
        score9=getIntent().getExtras().getInt("score9");

        // Sum of the ten carried scores: for example 1b=1, 2=2, 5a=3 and the rest 0 gives 6.
        // score11 is left out because nothing is chosen when this runs, and the label is not
        // refreshed after a pick.
        total=score1b+score1c+score2+score3+score5a+score5b+score6a+score6b+score8+score9;
        currentScore=findViewById(R.id.textViewNIHSScurrentscore11);
        currentScore.setText(String.format(getResources().getString(R.string.currentpoints),total));

        radiogroupNIHSS11=findViewById(R.id.radiogroupNIHSS11);
        rb0=findViewById(R.id.radioButtonNIHSS11_0);
        rb1=findViewById(R.id.radioButtonNIHSS11_1);
        rb2=findViewById(R.id.radioButtonNIHSS11_2);

        // Keeps the group's checked state out of the activity's saved view state, so a recreated
        // screen starts with no button checked.
        radiogroupNIHSS11.setSaveFromParentEnabled(false);
        radiogroupNIHSS11.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // i is the id of the newly checked button. Each case stores its score, paints the
                // chosen button translucent blue (alpha 108 of 255) and clears the other two. An
                // id that matches no case leaves score11 as it was.
                switch (i){
                    case R.id.radioButtonNIHSS11_0:
                        score11=0;
                        rb0.setBackgroundColor(Color.argb(108,0,188,255));
                        rb1.setBackgroundColor(Color.TRANSPARENT);
                        rb2.setBackgroundColor(Color.TRANSPARENT);
                        break;
                    case R.id.radioButtonNIHSS11_1:
                        score11=1;
                        rb1.setBackgroundColor(Color.argb(108,0,188,255));
                        rb0.setBackgroundColor(Color.TRANSPARENT);
                        rb2.setBackgroundColor(Color.TRANSPARENT);
                        break;
                    case R.id.radioButtonNIHSS11_2:
                        score11=2;
                        rb2.setBackgroundColor(Color.argb(108,0,188,255));
                        rb1.setBackgroundColor(Color.TRANSPARENT);
                        rb0.setBackgroundColor(Color.TRANSPARENT);
                        break;
                }
                // Runs after every check change, so one tap both scores item 11 and opens the
                // result screen, with no separate confirm step.
                goNext11();
            }
        });

    }

    public void goNext11(){
        Calendar cal = Calendar.getInstance();
        // Timestamp of when the item was scored, in the device's default time zone and locale:
        // year-month-day, then 24-hour time to the second.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        currenttime=dateFormat.format(cal.getTime());

        Intent i=new Intent(this,mNIHSSActivityResult.class);
        i.putExtra("currenttime",currenttime);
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
        i.putExtra("score3",score3);
        i.putExtra("score5a",score5a);
        i.putExtra("untestable5a",untestable5a);
        i.putExtra("explain5a",explain5a);
        i.putExtra("score5b",score5b);
        i.putExtra("untestable5b",untestable5b);
        i.putExtra("explain5b",explain5b);
        i.putExtra("score6a",score6a);
        i.putExtra("untestable6a",untestable6a);
        i.putExtra("explain6a",explain6a);
        i.putExtra("score6b",score6b);
        i.putExtra("untestable6b",untestable6b);
        i.putExtra("explain6b",explain6b);
        i.putExtra("score8",score8);
        i.putExtra("score9",score9);
        i.putExtra("score11",score11);
        i.putExtra("pro",false);
        // Unlike the other screens shown, no overridePendingTransition follows this call, so the
        // default transition plays.
        startActivity(i);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu is inflated. The Up arrow enabled in onCreate still reaches
        // onOptionsItemSelected as android.R.id.home.
        return true;
    }

    // Up returns to the start screen, carrying the patient data but no scores.
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId()==android.R.id.home ){
            // The start screen is pushed as a new activity with no flags, and this screen is not
            // finished, so it stays beneath it on the back stack.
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
