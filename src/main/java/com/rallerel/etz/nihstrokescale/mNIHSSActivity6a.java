/*
 * Runs the next scoring step after the 5b screen: it shows the sum of all earlier item scores and
 * takes this item's score from a radio group. onCreate reads the patient details, the scores of
 * 1b, 1c, 2, 3, 5a and 5b, and the untestable flags and explanations of 5a and 5b from the intent.
 * A numbered choice sets score6a and goes straight to goNext6a, which adds this item's three
 * values and starts mNIHSSActivity6b. The untestable button sets the score to 0 and waits for
 * explainDialog6a, whose OK continues and whose Cancel clears the selection. The up arrow sends
 * only the patient details back to mNIHSSActivity.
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

public class mNIHSSActivity6a extends AppCompatActivity {

    /**
     * Patient and exam details and earlier explanations are only carried forward; explain6a is set
     * only by the dialog and stays null otherwise.
     */
    private String id, name, surname, dob, hospital, examiner, interval, other, explain5a, explain5b, explain6a;
    private TextView currentScore;
    private RadioGroup radiogroupNIHSS6a;
    /**
     * Earlier scores received from the 5b screen; they are summed once and forwarded unchanged.
     */
    private int score1b, score1c, score2, score3, score5a, score5b;
    private RadioButton rb0, rb1, rb2, rb3, rb4, rb5;
    /**
     * score6a starts at 0 and is set by the chosen button; total excludes it.
     */
    private int score6a, total;
    /**
     * untestable5a and untestable5b are copied through untouched; untestable6a follows this
     * screen's untestable button and dialog.
     */
    private boolean untestable5a, untestable5b, untestable6a;

    /**
     * Loads the carried state, shows the running total and registers the radio listener that
     * drives navigation.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_m_nihssactivity6a);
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
        // Absent keys read as 0 for ints, false for booleans and null for strings, so a skipped
        // earlier item adds nothing to the total.
        score1b = getIntent().getExtras().getInt("score1b");
        score1c = getIntent().getExtras().getInt("score1c");
        score2 = getIntent().getExtras().getInt("score2");
        score3 = getIntent().getExtras().getInt("score3");
        score5a = getIntent().getExtras().getInt("score5a");
        untestable5a = getIntent().getExtras().getBoolean("untestable5a");
        explain5a = getIntent().getExtras().getString("explain5a");
        score5b = getIntent().getExtras().getInt("score5b");
        untestable5b = getIntent().getExtras().getBoolean("untestable5b");
        explain5b = getIntent().getExtras().getString("explain5b");
        // An untestable earlier item was forwarded with a score of 0 and so adds nothing; for
        // example, 1, 0, 2, 0, 3 and 4 show 10.
        total = score1b + score1c + score2 + score3 + score5a + score5b;
        currentScore = findViewById(R.id.textViewNIHSScurrentscore6a);
        currentScore.setText(String.format(getResources().getString(R.string.currentpoints), total));
        radiogroupNIHSS6a = findViewById(R.id.radiogroupNIHSS6a);
        rb0 = findViewById(R.id.radioButtonNIHSS6a_0);
        rb1 = findViewById(R.id.radioButtonNIHSS6a_1);
        rb2 = findViewById(R.id.radioButtonNIHSS6a_2);
        rb3 = findViewById(R.id.radioButtonNIHSS6a_3);
        rb4 = findViewById(R.id.radioButtonNIHSS6a_4);
        rb5 = findViewById(R.id.radioButtonNIHSS6a_un);

        // The group's checked state is not saved or restored with the activity, so after
        // recreation no button starts selected.
        radiogroupNIHSS6a.setSaveFromParentEnabled(false);
        radiogroupNIHSS6a.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Numbered cases share one pattern: store the score, tint the chosen button (alpha
                // 108 of 255) and clear the rest, put back the untestable button's default label,
                // drop the untestable flag, then leave for the next screen.
                switch (checkedId) {
                    case R.id.radioButtonNIHSS6a_0:
                        score6a = 0;
                        rb0.setBackgroundColor(Color.argb(108, 0, 188, 255));
                        rb1.setBackgroundColor(Color.TRANSPARENT);
                        rb2.setBackgroundColor(Color.TRANSPARENT);
                        rb3.setBackgroundColor(Color.TRANSPARENT);
                        rb4.setBackgroundColor(Color.TRANSPARENT);
                        rb5.setBackgroundColor(Color.TRANSPARENT);
                        rb5.setText(R.string.loc6a_un);
                        untestable6a = false;
                        goNext6a();
                        break;
                    case R.id.radioButtonNIHSS6a_1:
                        score6a = 1;
                        rb1.setBackgroundColor(Color.argb(108, 0, 188, 255));
                        rb0.setBackgroundColor(Color.TRANSPARENT);
                        rb2.setBackgroundColor(Color.TRANSPARENT);
                        rb4.setBackgroundColor(Color.TRANSPARENT);
                        rb5.setBackgroundColor(Color.TRANSPARENT);
                        rb3.setBackgroundColor(Color.TRANSPARENT);
                        rb5.setText(R.string.loc6a_un);
                        untestable6a = false;
                        goNext6a();
                        break;
                    case R.id.radioButtonNIHSS6a_2:
                        score6a = 2;
                        rb2.setBackgroundColor(Color.argb(108, 0, 188, 255));
                        rb1.setBackgroundColor(Color.TRANSPARENT);
                        rb0.setBackgroundColor(Color.TRANSPARENT);
                        rb3.setBackgroundColor(Color.TRANSPARENT);
                        rb4.setBackgroundColor(Color.TRANSPARENT);
                        rb5.setBackgroundColor(Color.TRANSPARENT);
                        rb5.setText(R.string.loc6a_un);
                        untestable6a = false;
                        goNext6a();
                        break;
                    case R.id.radioButtonNIHSS6a_3:
                        score6a = 3;
                        rb3.setBackgroundColor(Color.argb(108, 0, 188, 255));
                        rb1.setBackgroundColor(Color.TRANSPARENT);
                        rb0.setBackgroundColor(Color.TRANSPARENT);
                        rb2.setBackgroundColor(Color.TRANSPARENT);
                        rb4.setBackgroundColor(Color.TRANSPARENT);
                        rb5.setBackgroundColor(Color.TRANSPARENT);
                        rb5.setText(R.string.loc6a_un);
                        untestable6a = false;
                        goNext6a();
                        break;
                    case R.id.radioButtonNIHSS6a_4:
                        score6a = 4;
                        rb4.setBackgroundColor(Color.argb(108, 0, 188, 255));
                        rb1.setBackgroundColor(Color.TRANSPARENT);
                        rb0.setBackgroundColor(Color.TRANSPARENT);
                        rb2.setBackgroundColor(Color.TRANSPARENT);
                        rb3.setBackgroundColor(Color.TRANSPARENT);
                        rb5.setBackgroundColor(Color.TRANSPARENT);
                        rb5.setText(R.string.loc6a_un);
                        untestable6a = false;
                        goNext6a();
                        break;
                    //untestable
                    case R.id.radioButtonNIHSS6a_un:
                        // Runs only while the untestable button is checked. The score becomes 0
                        // and the flag true before the dialog appears, and moving on is left to
                        // the dialog's OK button.
                        if (rb5.isChecked()) {
                            score6a = 0;
                            untestable6a = true;
                            rb5.setBackgroundColor(Color.argb(108, 0, 188, 255));
                            rb1.setBackgroundColor(Color.TRANSPARENT);
                            rb0.setBackgroundColor(Color.TRANSPARENT);
                            rb2.setBackgroundColor(Color.TRANSPARENT);
                            rb4.setBackgroundColor(Color.TRANSPARENT);
                            rb3.setBackgroundColor(Color.TRANSPARENT);
                            explainDialog6a();
                        }
                        break;
                    // Gets -1 when the dialog's Cancel calls clearCheck, so the empty group
                    // neither scores nor navigates.
                    default:
                        break;
                }
            }
        });
    }
    /**
     * Fills the action bar's options menu from the menu_m_nihssactivity6a resource; returning true
     * makes it shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_m_nihssactivity6a, menu);
        return true;
    }
    /**
     * Collects a reason for marking this item untestable. The dialog cannot be dismissed by back
     * or outside taps, so the user must press OK or Cancel.
     */
    private void explainDialog6a() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final EditText edittext = new EditText(this);
        builder.setTitle(R.string.untestable);
        builder.setMessage(R.string.explain);
        builder.setView(edittext);
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // With no text the label is "untestable" and a newline; with "coma" it is
                // "untestable", a newline and "(coma)". The label replaces the untestable button's
                // text, then the screen moves on with score6a at 0.
                if (edittext.getText().toString()!=null && !edittext.getText().toString().isEmpty())
                {
                    explain6a = "untestable\n("+edittext.getText().toString()+")";
                }
                else {explain6a = "untestable\n";}
                rb5.setText(explain6a);
                goNext6a();
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Reverts to the state before the untestable pick: no highlight, empty
                // explanation, flag false and no button checked. score6a stays at the 0 set when
                // the button was picked.
                rb5.setBackgroundColor(Color.TRANSPARENT);
                explain6a="";
                untestable6a = false;
                radiogroupNIHSS6a.clearCheck();
                dialog.cancel();
            }
        });
        builder.create();
        builder.show();
    }
    /**
     * Builds the intent for mNIHSSActivity6b from every carried value plus score6a, untestable6a
     * and explain6a, using the keys the next screen reads. This activity is not finished, so it
     * stays on the back stack.
     */
    public void goNext6a() {

        Intent mIntent = new Intent(this, mNIHSSActivity6b.class);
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
        mIntent.putExtra("score6a", score6a);
        mIntent.putExtra("untestable6a", untestable6a);
        mIntent.putExtra("explain6a", explain6a);
        startActivity(mIntent);
        // Uses the enter-from-right and exit-left animations in place of the default transition.
        overridePendingTransition(R.xml.enter_from_right, R.xml.exit_out_left);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow goes to mNIHSSActivity with only the patient and exam details, leaving the
        // collected scores behind. Any other item falls through to the default handling.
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
    /**
     * Overridden with an empty body so the system back key is ignored on this screen.
     */
    @Override
    public void onBackPressed() {
        //disable the back button
    }
}
