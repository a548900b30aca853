/*
 * Runs one scoring step of a multi-step walkthrough: it shows a running total of earlier item
 * scores and lets the user pick a score for this item with a radio group. onCreate reads the
 * patient and exam details, the scores of items 1b, 1c, 2, 3 and 5a, and 5a's untestable flag and
 * explanation from the launching intent. Picking a score from 0 to 4 stores it in score5b and
 * calls goNext5b at once. That hands everything on, plus this item's score, flag and explanation,
 * to mNIHSSActivity6a. The untestable button first opens explainDialog5b, which either continues
 * with a score of 0 or clears the choice.
 */
package com.rallerel.etz.nihstrokescale;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class mNIHSSActivity5b extends AppCompatActivity {

    /**
     * Patient and exam details, plus explain5a, are received from the previous screen and passed
     * on unchanged; explain5b is set only by the untestable dialog.
     */
    private String id, name, surname, dob, hospital, examiner, interval, other, explain5a, explain5b;
    private TextView currentScore;
    private RadioGroup radiogroupNIHSS5b;
    /**
     * Scores of earlier items, read once in onCreate and only forwarded after that.
     */
    private int score1b, score1c, score2, score3, score5a;
    private RadioButton rb0, rb1, rb2, rb3, rb4, rb5;
    /**
     * score5b is this screen's answer and stays 0 until a button sets it; total holds only the
     * earlier scores.
     */
    private int score5b, total;
    /**
     * untestable5b is set only when the untestable button is checked, and cleared when a numbered
     * score is picked or the dialog is cancelled.
     */
    private boolean untestable5a, untestable5b = false;

    /**
     * Reads the incoming state, shows the running total and wires the radio group; nothing
     * navigates until the user picks an answer.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_m_nihssactivity5b);
        //ActionBar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        surname = getIntent().getStringExtra("surname");
        dob = getIntent().getStringExtra("dob");
        hospital = getIntent().getStringExtra("hospital");
        examiner = getIntent().getStringExtra("examiner");
        interval = getIntent().getStringExtra("interval");
        other = getIntent().getStringExtra("other");
        // Bundle.getInt returns 0 and getBoolean returns false for absent keys, so a missing
        // earlier item counts as zero.
        score1b = getIntent().getExtras().getInt("score1b");
        score1c = getIntent().getExtras().getInt("score1c");
        score2 = getIntent().getExtras().getInt("score2");
        score3 = getIntent().getExtras().getInt("score3");
        score5a = getIntent().getExtras().getInt("score5a");
        untestable5a = getIntent().getExtras().getBoolean("untestable5a");
        explain5a = getIntent().getExtras().getString("explain5a");
        // The current item is not counted yet; for example, scores 1, 0, 2, 0 and 3 give a shown
        // total of 6.
        total = score1b + score1c + score2 + score3 + score5a;
        currentScore = findViewById(R.id.textViewNIHSScurrentscore5b);
        currentScore.setText(String.format(getResources().getString(R.string.currentpoints), total));
        radiogroupNIHSS5b = findViewById(R.id.radiogroupNIHSS5b);
        rb0 = findViewById(R.id.radioButtonNIHSS5b_0);
        rb1 = findViewById(R.id.radioButtonNIHSS5b_1);
        rb2 = findViewById(R.id.radioButtonNIHSS5b_2);
        rb3 = findViewById(R.id.radioButtonNIHSS5b_3);
        rb4 = findViewById(R.id.radioButtonNIHSS5b_4);
        rb5 = findViewById(R.id.radioButtonNIHSS5b_un);

        // Stops the group from saving and restoring its checked state with the activity, so a
        // recreated screen starts with no answer selected.
        radiogroupNIHSS5b.setSaveFromParentEnabled(false);
        radiogroupNIHSS5b.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each numbered case records its score, tints its own button with a
                // semi-transparent highlight (alpha 108 of 255) and clears the other five. It
                // restores the untestable button's default label in case an explanation replaced
                // it, clears the untestable flag and moves straight on.
                switch (checkedId) {
                    case R.id.radioButtonNIHSS5b_0:
                        score5b = 0;
                        rb0.setBackgroundColor(Color.argb(108, 0, 188, 255));
                        rb1.setBackgroundColor(Color.TRANSPARENT);
                        rb2.setBackgroundColor(Color.TRANSPARENT);
                        rb3.setBackgroundColor(Color.TRANSPARENT);
                        rb4.setBackgroundColor(Color.TRANSPARENT);
                        rb5.setBackgroundColor(Color.TRANSPARENT);
                        rb5.setText(R.string.loc5a_un);
                        untestable5b = false;
                        goNext5b();
                        break;
                    case R.id.radioButtonNIHSS5b_1:
                        score5b = 1;
                        rb1.setBackgroundColor(Color.argb(108, 0, 188, 255));
                        rb0.setBackgroundColor(Color.TRANSPARENT);
                        rb2.setBackgroundColor(Color.TRANSPARENT);
                        rb4.setBackgroundColor(Color.TRANSPARENT);
                        rb5.setBackgroundColor(Color.TRANSPARENT);
                        rb3.setBackgroundColor(Color.TRANSPARENT);
                        rb5.setText(R.string.loc5a_un);
                        untestable5b = false;
                        goNext5b();;
                        break;
                    case R.id.radioButtonNIHSS5b_2:
                        score5b = 2;
                        rb2.setBackgroundColor(Color.argb(108, 0, 188, 255));
                        rb1.setBackgroundColor(Color.TRANSPARENT);
                        rb0.setBackgroundColor(Color.TRANSPARENT);
                        rb3.setBackgroundColor(Color.TRANSPARENT);
                        rb4.setBackgroundColor(Color.TRANSPARENT);
                        rb5.setBackgroundColor(Color.TRANSPARENT);
                        rb5.setText(R.string.loc5a_un);
                        untestable5b = false;
                        goNext5b();
                        break;
                    case R.id.radioButtonNIHSS5b_3:
                        score5b = 3;
                        rb3.setBackgroundColor(Color.argb(108, 0, 188, 255));
                        rb1.setBackgroundColor(Color.TRANSPARENT);
                        rb0.setBackgroundColor(Color.TRANSPARENT);
                        rb2.setBackgroundColor(Color.TRANSPARENT);
                        rb4.setBackgroundColor(Color.TRANSPARENT);
                        rb5.setBackgroundColor(Color.TRANSPARENT);
                        rb5.setText(R.string.loc5a_un);
                        untestable5b = false;
                        goNext5b();
                        break;
                    case R.id.radioButtonNIHSS5b_4:
                        score5b = 4;
                        rb4.setBackgroundColor(Color.argb(108, 0, 188, 255));
                        rb1.setBackgroundColor(Color.TRANSPARENT);
                        rb0.setBackgroundColor(Color.TRANSPARENT);
                        rb2.setBackgroundColor(Color.TRANSPARENT);
                        rb3.setBackgroundColor(Color.TRANSPARENT);
                        rb5.setBackgroundColor(Color.TRANSPARENT);
                        rb5.setText(R.string.loc5a_un);
                        untestable5b = false;
                        goNext5b();
                        break;
                        //explain your choice
                    case R.id.radioButtonNIHSS5b_un:
                        // Acts only while the untestable button really is checked. The score is
                        // fixed at 0 and the flag is set before the dialog opens, and navigation
                        // waits for the dialog's OK.
                        if (rb5.isChecked()) {
                            score5b = 0;
                            untestable5b = true;
                            rb5.setBackgroundColor(Color.argb(108, 0, 188, 255));
                            rb1.setBackgroundColor(Color.TRANSPARENT);
                            rb0.setBackgroundColor(Color.TRANSPARENT);
                            rb2.setBackgroundColor(Color.TRANSPARENT);
                            rb4.setBackgroundColor(Color.TRANSPARENT);
                            rb3.setBackgroundColor(Color.TRANSPARENT);
                            explainDialog5b();
                        }
                        break;
                    // Reached with an id of -1 when clearCheck empties the group after the dialog
                    // is cancelled, so cancelling does not navigate.
                    default:
                        break;
                }
            }
        });
    }


    /**
     * Asks for a free-text reason for the untestable choice. Back presses and outside taps cannot
     * dismiss the dialog, so one of its two buttons always settles the outcome.
     */
    private void explainDialog5b() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final EditText edittext = new EditText(this);
        builder.setTitle(R.string.untestable);
        builder.setMessage(R.string.explain);
        builder.setView(edittext);
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // An empty box gives "untestable" plus a newline; typing "aphasia" gives
                // "untestable", a newline, then "(aphasia)". The result also becomes the
                // untestable button's label before moving on with score5b at 0.
                if (edittext.getText().toString()!=null && !edittext.getText().toString().isEmpty())
                {
                    explain5b = "untestable\n("+edittext.getText().toString()+")";
                }
                else {explain5b = "untestable\n";}
                rb5.setText(explain5b);
                goNext5b();
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Undoes the untestable choice by clearing the highlight, explanation and flag,
                // then empties the group so the user can choose again; score5b keeps the 0 set
                // earlier.
                rb5.setBackgroundColor(Color.TRANSPARENT);
                explain5b="";
                untestable5b = false;
                radiogroupNIHSS5b.clearCheck();
                dialog.cancel();
            }
        });
        builder.create();
        builder.show();
    }

    /**
     * Forwards every received value, plus this item's score, flag and explanation, under the keys
     * the next screen reads; explain5b is null unless the dialog set it. This activity is not
     * finished, so it stays beneath the next one.
     */
    public void goNext5b() {

        Intent mIntent = new Intent(this, mNIHSSActivity6a.class);
        mIntent.putExtra("id", id);
        mIntent.putExtra("name", name);
        mIntent.putExtra("surname", surname);
        mIntent.putExtra("dob", dob);
        mIntent.putExtra("hospital", hospital);
        mIntent.putExtra("examiner", examiner);
        mIntent.putExtra("interval", interval);
        mIntent.putExtra("other", other);
        mIntent.putExtra("score1b", score1b);
        mIntent.putExtra("score1c", score1c);
        mIntent.putExtra("score2", score2);
        mIntent.putExtra("score3", score3);
        mIntent.putExtra("score5a", score5a);
        mIntent.putExtra("untestable5a", untestable5a);
        mIntent.putExtra("explain5a", explain5a);
        mIntent.putExtra("score5b", score5b);
        mIntent.putExtra("untestable5b", untestable5b);
        mIntent.putExtra("explain5b", explain5b);
        startActivity(mIntent);
        // Replaces the default screen-change animation with the enter-from-right and exit-left
        // transitions.
        overridePendingTransition(R.xml.enter_from_right, R.xml.exit_out_left);
    }
    /**
     * Left empty so the system back key does nothing here; the screen is left by answering or
     * through the up arrow.
     */
    @Override
    public void onBackPressed() {
        //disable the back button
    }
    /**
     * Returns true without adding any items to the options menu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow starts mNIHSSActivity with only the patient and exam details, so the scores
        // gathered so far are not carried back. Other items get the default handling.
        if(item.getItemId() == android.R.id.home){
            Intent mIntent = new Intent(this, mNIHSSActivity.class);
            mIntent.putExtra("id", id);
            mIntent.putExtra("name", name);
            mIntent.putExtra("surname", surname);
            mIntent.putExtra("dob", dob);
            mIntent.putExtra("hospital", hospital);
            mIntent.putExtra("examiner", examiner);
            mIntent.putExtra("interval", interval);
            mIntent.putExtra("other", other);
            startActivity(mIntent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
