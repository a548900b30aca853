/*
 * Handles the next step of the exam in the same way. It reads the patient details and scores up to
 * score3 from the Intent and displays their sum. A selection stores 0 to 3 in score4, marks the
 * chosen button and calls goNext4, which starts NIHSSActivity5a with all the details and every
 * score so far. The up arrow restarts at NIHSSActivity1 with the patient details only. Back is
 * ignored, so scores only flow forward through a selection.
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

public class NIHSSActivity4 extends AppCompatActivity {

    /**
     * Running sum of score1a through score3; score4 is added by later screens, not here.
     */
    private int total;

    private TextView  currentScore;

    /**
     * Patient and exam details, forwarded untouched to each later screen; a key that was never put
     * in the Intent reads as null.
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
     * Earlier scores, read once in onCreate and only passed forward.
     */
    private int score1a;
    private int score1b;
    private int score1c;
    private int score2;
    private int score3;
    /**
     * Score for this screen, 0 to 3. Only the radio listener writes it, so it stays 0 until a
     * button is picked.
     */
    private int score4;


    private RadioGroup radiogroupNIHSS4;
    private RadioButton rb0;
    private RadioButton rb1;
    private RadioButton rb2;
    private RadioButton rb3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nihssactivity4);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        surname = getIntent().getStringExtra("surname");
        dob = getIntent().getStringExtra("dob");
        hospital = getIntent().getStringExtra("hospital");
        examiner = getIntent().getStringExtra("examiner");
        interval = getIntent().getStringExtra("interval");
        other = getIntent().getStringExtra("other");

        // getInt falls back to 0 when a key is absent, so a missing earlier score adds nothing to
        // the total.
        score1a = getIntent().getExtras().getInt("score1a");
        score1b = getIntent().getExtras().getInt("score1b");
        score1c = getIntent().getExtras().getInt("score1c");
        score2 = getIntent().getExtras().getInt("score2");
        score3 = getIntent().getExtras().getInt("score3");

        // For example, scores 1, 0, 2, 1 and 2 give 6.
        total = score1a+score1b+score1c+score2+score3;

        currentScore=findViewById(R.id.textViewNIHSScurrentscore4);
        // The currentpoints string takes the int total as its format argument.
        currentScore.setText(String.format(getResources().getString(R.string.currentpoints),total));

        radiogroupNIHSS4 = findViewById(R.id.radiogroupNIHSS4);
        rb0 = findViewById(R.id.radioButtonNIHSS4_0);
        rb1 = findViewById(R.id.radioButtonNIHSS4_1);
        rb2 = findViewById(R.id.radioButtonNIHSS4_2);
        rb3 = findViewById(R.id.radioButtonNIHSS4_3);

        // The selection is not saved with the view hierarchy, so after recreation the group shows
        // no choice.
        radiogroupNIHSS4.setSaveFromParentEnabled(false);
        // Each selection both records score4 and advances. There is no confirm button, so the last
        // selection made is the one passed on.
        radiogroupNIHSS4.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radioButtonNIHSS4_0: {
                        score4=0;
                        // The chosen button gets a translucent blue background, and the other
                        // three are set transparent so the highlight follows the latest choice.
                        rb0.setBackgroundColor(Color.argb(108, 0, 188, 255));
                        rb1.setBackgroundColor(Color.TRANSPARENT);
                        rb2.setBackgroundColor(Color.TRANSPARENT);
                        rb3.setBackgroundColor(Color.TRANSPARENT);

                        break;
                    }
                    case R.id.radioButtonNIHSS4_1: {
                        score4=1;
                        rb1.setBackgroundColor(Color.argb(108, 0, 188, 255));
                        rb0.setBackgroundColor(Color.TRANSPARENT);
                        rb2.setBackgroundColor(Color.TRANSPARENT);
                        rb3.setBackgroundColor(Color.TRANSPARENT);

                        break;
                    }
                    case R.id.radioButtonNIHSS4_2: {
                        score4=2;
                        rb2.setBackgroundColor(Color.argb(108, 0, 188, 255));
                        rb1.setBackgroundColor(Color.TRANSPARENT);
                        rb0.setBackgroundColor(Color.TRANSPARENT);
                        rb3.setBackgroundColor(Color.TRANSPARENT);

                        break;
                    }
                    case R.id.radioButtonNIHSS4_3: {
                        score4=3;
                        rb3.setBackgroundColor(Color.argb(108, 0, 188, 255));
                        rb1.setBackgroundColor(Color.TRANSPARENT);
                        rb0.setBackgroundColor(Color.TRANSPARENT);
                        rb2.setBackgroundColor(Color.TRANSPARENT);

                        break;
                    } default:
                        break;

                }
                // Called after the switch for every checked-state change, including any id the
                // switch does not name.
                goNext4();
            }
        });



    }

    /**
     * Copies every field into the Intent under the same keys it was read from, adding score4.
     * NIHSSActivity5a relies on these names.
     */
    public void goNext4(){

        Intent intent=new Intent(this,NIHSSActivity5a.class);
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
        intent.putExtra("score4",score4);
        startActivity(intent);
        // Applies the enter-from-right and exit-left transition resources to this screen change.
        overridePendingTransition(R.xml.enter_from_right,R.xml.exit_out_left);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Adds no items of its own; returning true still lets the menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId())
        {
            case android.R.id.home:
                // The up arrow goes back to NIHSSActivity1 with only the patient details, so all
                // scores gathered up to this screen are lost.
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
     * Overridden with an empty body so the system back button has no effect here.
     */
    @Override
    public void onBackPressed() {

    }
}
