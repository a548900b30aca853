/*
 * Shows the next scoring step, records score9 as 0 to 3, and forwards everything gathered so far,
 * plus score9, to NIHSSActivity10. onCreate reads the patient details and all earlier results,
 * including score8 from NIHSSActivity8, from the Intent, shows their sum, and wires the radio
 * group so that any change scores and advances in one go. Three extra button handlers open
 * AttachmentsActivity with a picture number and pass no scores. As on the previous screen, back is
 * ignored and up restarts at NIHSSActivity1 with the patient details only.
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

public class NIHSSActivity9 extends AppCompatActivity {

    /**
     * Patient details, carried through unchanged to the next screen or to NIHSSActivity1.
     */
    private String id;
    private String name;
    private String surname;
    private String dob;
    private String hospital;
    private String examiner;
    private String interval;
    private String other;
    private int score1a;
    private int score1b;
    private int score1c;
    private int score2;
    private int score3;
    private int score4;
    private int score5a;
    /**
     * Untestable flags and explanations are never used on this screen; they are only copied into
     * the next Intent.
     */
    private boolean untestable5a;
    private String explain5a;
    private int score5b;
    private boolean untestable5b;
    private String explain5b;
    private int score6a;
    private boolean untestable6a;
    private String explain6a;
    private int score6b;
    private boolean untestable6b;
    private String explain6b;
    private int score7;
    private boolean untestable7;
    private String explain7;
    /**
     * Set by NIHSSActivity8 under the key score8; it counts toward total and is forwarded again.
     */
    private int score8;
    /**
     * Stays 0 until an answer is picked.
     */
    private int score9;
    /**
     * Sum of the twelve scores before this step; score9 is not included.
     */
    private int total;
    private TextView currentScore;
    private RadioButton rb0;
    private RadioButton rb1;
    private RadioButton rb2;
    private RadioButton rb3;

    private RadioGroup radiogroupNIHSS9;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nihssactivity9);

        // Enables the up arrow, handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        name = intent.getStringExtra("name");
        surname = intent.getStringExtra("surname");
        dob = intent.getStringExtra("dob");
        hospital = intent.getStringExtra("hospital");
        examiner = intent.getStringExtra("examiner");
        interval = intent.getStringExtra("interval");
        other = intent.getStringExtra("other");

        score1a = getIntent().getExtras().getInt("score1a");
        score1b = getIntent().getExtras().getInt("score1b");
        score1c = getIntent().getExtras().getInt("score1c");
        score2 = getIntent().getExtras().getInt("score2");
        score3 = getIntent().getExtras().getInt("score3");
        score4 = getIntent().getExtras().getInt("score4");
        score5a = getIntent().getExtras().getInt("score5a");
        untestable5a = getIntent().getExtras().getBoolean("untestable5a");
        explain5a = getIntent().getExtras().getString("explain5a");
        score5b = getIntent().getExtras().getInt("score5b");
        untestable5b = getIntent().getExtras().getBoolean("untestable5b");
        explain5b = getIntent().getExtras().getString("explain5b");
        score6a = getIntent().getExtras().getInt("score6a");
        untestable6a = getIntent().getExtras().getBoolean("untestable6a");
        explain6a = getIntent().getExtras().getString("explain6a");
        score6b = getIntent().getExtras().getInt("score6b");
        untestable6b = getIntent().getExtras().getBoolean("untestable6b");
        explain6b = getIntent().getExtras().getString("explain6b");
        score7 = getIntent().getExtras().getInt("score7");
        untestable7 = getIntent().getExtras().getBoolean("untestable7");
        explain7 = getIntent().getExtras().getString("explain7");
        // An absent key reads as 0 here, so the sum still works if NIHSSActivity8 did not supply
        // it.
        score8 = getIntent().getExtras().getInt("score8");

        // Example: the eleven earlier scores summing to 11 plus score8 = 2 shows 13.
        total = score1a + score1b + score1c + score2 + score3 + score4 + score5a + score5b + score6a + score6b + score7 + score8;

        currentScore = findViewById(R.id.textViewNIHSScurrentscore9);
        // The currentpoints resource acts as a format pattern with one integer placeholder.
        currentScore.setText(String.format(getResources().getString(R.string.currentpoints), total));

        radiogroupNIHSS9 = findViewById(R.id.radiogroupNIHSS9);
        rb0 = findViewById(R.id.radioButtonNIHSS9_0);
        rb1 = findViewById(R.id.radioButtonNIHSS9_1);
        rb2 = findViewById(R.id.radioButtonNIHSS9_2);
        rb3 = findViewById(R.id.radioButtonNIHSS9_3);

        // Keeps the group's checked state out of saved instance state, so recreation does not
        // restore a checked button that would fire the listener and advance on its own.
        radiogroupNIHSS9.setSaveFromParentEnabled(false);
        // Any checked change both stores the score and moves on through goNext9; there is no
        // confirm step.
        radiogroupNIHSS9.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (checkedId) {
                    case R.id.radioButtonNIHSS9_0:
                        score9 = 0;
                        // Highlights the picked button with a partly transparent colour (alpha 108
                        // of 255) and clears the other three, so only one looks selected.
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
                    // An unknown id, such as -1 from a cleared group, leaves score9 as it was (0
                    // if never set) yet still advances.
                    default:
                        break;
                }
                goNext9();

            }//onCheckedChanged
        });


    }//onCreate

    /**
     * Repacks every field under the keys this screen read and adds score9 for NIHSSActivity10. The
     * keys must match what that screen reads. The activity is not finished, so it stays on the
     * back stack.
     */
    public void goNext9(){

        Intent myIntent = new Intent(NIHSSActivity9.this, NIHSSActivity10.class);
        myIntent.putExtra("id", id);
        myIntent.putExtra("name", name);
        myIntent.putExtra("surname", surname);
        myIntent.putExtra("dob", dob);
        myIntent.putExtra("hospital", hospital);
        myIntent.putExtra("examiner", examiner);
        myIntent.putExtra("interval", interval);
        myIntent.putExtra("other", other);

        myIntent.putExtra("score1a", score1a);
        myIntent.putExtra("score1b", score1b);
        myIntent.putExtra("score1c", score1c);
        myIntent.putExtra("score2", score2);
        myIntent.putExtra("score3", score3);
        myIntent.putExtra("score4", score4);
        myIntent.putExtra("score5a", score5a);
        myIntent.putExtra("untestable5a", untestable5a);
        myIntent.putExtra("explain5a", explain5a);
        myIntent.putExtra("score5b", score5b);
        myIntent.putExtra("untestable5b", untestable5b);
        myIntent.putExtra("explain5b", explain5b);
        myIntent.putExtra("score6a", score6a);
        myIntent.putExtra("untestable6a", untestable6a);
        myIntent.putExtra("explain6a", explain6a);
        myIntent.putExtra("score6b", score6b);
        myIntent.putExtra("untestable6b", untestable6b);
        myIntent.putExtra("explain6b", explain6b);
        myIntent.putExtra("score7", score7);
        myIntent.putExtra("untestable7", untestable7);
        myIntent.putExtra("explain7", explain7);
        myIntent.putExtra("score8", score8);
        myIntent.putExtra("score9", score9);

        // The animation call must follow startActivity to affect this launch.
        startActivity(myIntent);

        //prehodno animiranje
        overridePendingTransition(R.xml.enter_from_right, R.xml.exit_out_left);

    }//goNext


    /**
     * Returns true without inflating a menu, so only the up arrow shows in the action bar.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        int menuId = item.getItemId();

        // Up drops all scores: NIHSSActivity1 gets the eight patient details and nothing else.
        if (menuId == android.R.id.home) {
            Intent intent = new Intent(NIHSSActivity9.this, NIHSSActivity1.class);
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
     * Back is ignored, so the only exits are an answer or the up arrow.
     */
    @Override
    public void onBackPressed() { return; }

    //click actions: open the attachment screen with image 1 (picture), 2 (naming) or 3 (sentences)
    public void pictureButtonClick(View v) {

        // Only the picture number is sent under st_slike; no scores go along. This screen is not
        // finished, so it stays beneath the attachment screen with its fields intact.
        Intent intent = new Intent(NIHSSActivity9.this, AttachmentsActivity.class);
        intent.putExtra("st_slike", 1);
        startActivity(intent);

    }

    /**
     * Same as the picture handler, with number 2.
     */
    public void namingButtonClick(View v) {

        Intent intent = new Intent(NIHSSActivity9.this, AttachmentsActivity.class);
        intent.putExtra("st_slike", 2);
        startActivity(intent);

    }

    /**
     * Same as the picture handler, with number 3.
     */
    public void sentencesButtonClick(View v) {

        Intent intent = new Intent(NIHSSActivity9.this, AttachmentsActivity.class);
        intent.putExtra("st_slike", 3);
        startActivity(intent);

    }

}//class
