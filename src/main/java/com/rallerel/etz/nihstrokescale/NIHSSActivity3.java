/*
 * Scores one step of a multi-screen exam. It reads patient details and earlier item scores from
 * the launching Intent, shows their sum, and waits for one of four radio choices. A choice stores
 * 0 to 3 in score3, highlights the picked button and at once calls goNext3, which passes
 * everything on to NIHSSActivity4. The up arrow restarts at NIHSSActivity1 with the patient
 * details only. The system back button does nothing, so picking a choice is the only way to carry
 * scores forward.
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

public class NIHSSActivity3 extends AppCompatActivity {

    /**
     * Sum of the scores received from the previous screen; score3, chosen here, is not part of it.
     */
    private int total;

    private TextView  currentScore;

    /**
     * Patient and exam details, passed along unchanged from screen to screen; a key absent from
     * the Intent reads as null.
     */
    private String id;
    private String name;
    private String surname;
    private String dob;
    private String hospital;
    private String examiner;
    private String interval;
    private String other;

    /**
     * Scores from earlier screens, kept only so goNext3 can pass them forward.
     */
    private int score1a;
    private int score1b;
    private int score1c;
    private int score2;
    /**
     * This screen's score, 0 to 3. Only the radio listener sets it, and it stays 0 until a choice
     * is made.
     */
    private int score3;

    private RadioGroup radiogroupNIHSS3;
    private RadioButton rb0;
    private RadioButton rb1;
    private RadioButton rb2;
    private RadioButton rb3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nihssactivity3);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        surname = getIntent().getStringExtra("surname");
        dob = getIntent().getStringExtra("dob");
        hospital = getIntent().getStringExtra("hospital");
        examiner = getIntent().getStringExtra("examiner");
        interval = getIntent().getStringExtra("interval");
        other = getIntent().getStringExtra("other");

        // Bundle.getInt returns 0 for an absent key, so a missing earlier score counts as 0.
        score1a = getIntent().getExtras().getInt("score1a");
        score1b = getIntent().getExtras().getInt("score1b");
        score1c = getIntent().getExtras().getInt("score1c");
        score2 = getIntent().getExtras().getInt("score2");
        // For example, scores 1, 0, 2 and 1 give a total of 4.
        total = score1a+score1b+score1c+score2;

        currentScore=findViewById(R.id.textViewNIHSScurrentscore3);
        // The currentpoints resource is a format string that takes the total as its int argument.
        currentScore.setText(String.format(getResources().getString(R.string.currentpoints),total));

        radiogroupNIHSS3 = findViewById(R.id.radiogroupNIHSS3);
        rb0 = findViewById(R.id.radioButtonNIHSS3_0);
        rb1 = findViewById(R.id.radioButtonNIHSS3_1);
        rb2 = findViewById(R.id.radioButtonNIHSS3_2);
        rb3 = findViewById(R.id.radioButtonNIHSS3_3);

        // The group's checked state is kept out of the saved instance state, so a recreated
        // activity starts with no choice selected.
        radiogroupNIHSS3.setSaveFromParentEnabled(false);
        radiogroupNIHSS3.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radioButtonNIHSS3_0: {
                        score3=0;
                        // A translucent blue marks the picked button. The other three are reset to
                        // transparent, so only one button is highlighted at a time.
                        rb0.setBackgroundColor(Color.argb(108, 0, 188, 255));
                        rb1.setBackgroundColor(Color.TRANSPARENT);
                        rb2.setBackgroundColor(Color.TRANSPARENT);
                        rb3.setBackgroundColor(Color.TRANSPARENT);

                        break;
                    }
                    case R.id.radioButtonNIHSS3_1: {
                        score3=1;
                        rb1.setBackgroundColor(Color.argb(108, 0, 188, 255));
                        rb0.setBackgroundColor(Color.TRANSPARENT);
                        rb2.setBackgroundColor(Color.TRANSPARENT);
                        rb3.setBackgroundColor(Color.TRANSPARENT);

                        break;
                    }
                    case R.id.radioButtonNIHSS3_2: {
                        score3=2;
                        rb2.setBackgroundColor(Color.argb(108, 0, 188, 255));
                        rb1.setBackgroundColor(Color.TRANSPARENT);
                        rb0.setBackgroundColor(Color.TRANSPARENT);
                        rb3.setBackgroundColor(Color.TRANSPARENT);

                        break;
                    }
                    case R.id.radioButtonNIHSS3_3: {
                        score3=3;
                        rb3.setBackgroundColor(Color.argb(108, 0, 188, 255));
                        rb1.setBackgroundColor(Color.TRANSPARENT);
                        rb0.setBackgroundColor(Color.TRANSPARENT);
                        rb2.setBackgroundColor(Color.TRANSPARENT);

                        break;
                    }

                }
                // Runs after the switch on every checked-state change, so a selection advances at
                // once with no separate confirm step.
                goNext3();
            }
        });



    }

    /**
     * Reuses the keys this screen read and adds score3. The next screen reads these exact key
     * names, so renaming a key here breaks it.
     */
    public void goNext3(){

        Intent intent=new Intent(this,NIHSSActivity4.class);
        intent.putExtra("id",id);
        intent.putExtra("name",name);
        intent.putExtra("surname",surname);
        intent.putExtra("dob",dob);
        intent.putExtra("hospital",hospital);
        intent.putExtra("examiner",examiner);
        intent.putExtra("interval",interval);
        intent.putExtra("other",other);
        intent.putExtra("score1a",score1a);
        intent.putExtra("score1b",score1b);
        intent.putExtra("score1c",score1c);
        intent.putExtra("score2",score2);
        intent.putExtra("score3",score3);
        startActivity(intent);
        // Applies the slide-in-from-right and slide-out-left transition resources to this screen
        // change.
        overridePendingTransition(R.xml.enter_from_right,R.xml.exit_out_left);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Returns true without adding any items of its own.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId())
        {
            case android.R.id.home:
                // Up returns to NIHSSActivity1 with only the patient details, so every score
                // collected so far is dropped.
                Intent intent=new Intent(this,NIHSSActivity1.class);
                intent.putExtra("id",id);
                intent.putExtra("name",name);
                intent.putExtra("surname",surname);
                intent.putExtra("dob",dob);
                intent.putExtra("hospital",hospital);
                intent.putExtra("examiner",examiner);
                intent.putExtra("interval",interval);
                intent.putExtra("other",other);
                startActivity(intent);
                return(true);

        }

        return(super.onOptionsItemSelected(item));
    }

    /**
     * Left empty, so the system back button does nothing on this screen.
     */
    @Override
    public void onBackPressed() {

    }
}
