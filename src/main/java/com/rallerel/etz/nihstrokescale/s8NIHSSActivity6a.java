/*
 * Scoring screen with five numeric options (0–4) and an untestable option. It reads patient
 * strings and four earlier scores, shows their sum, and on a numeric choice stores score6a and
 * starts s8NIHSSActivity6b immediately. The untestable option sets score6a to 0 and raises a flag,
 * then opens a non-cancelable dialog for a free-text reason. OK stores the reason, shows it on
 * that button and moves on. Cancel clears the choice and stays here. Back presses are ignored, and
 * the up button restarts s8NIHSSActivity with the patient strings only.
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

public class s8NIHSSActivity6a extends AppCompatActivity {

    private TextView currentScore;
    private RadioButton rb0, rb1, rb2, rb3, rb4, rb5;
    private RadioGroup radiogroupNIHSS6a;
    /**
     * score6a starts at 0 and is 0 for both option 0 and untestable; untestable6a tells the two
     * apart.
     */
    private int score1a,score2,score3, score4, score6a, total;
    /**
     * explain6a stays null until the dialog is answered, so a numeric choice forwards null unless
     * the dialog ran earlier.
     */
    private String id, name, surname, dob, hospital, examiner, interval, other, explain6a;
    /**
     * True only while the untestable option is chosen and not cancelled; every numeric branch
     * resets it to false.
     */
    private boolean untestable6a = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_s8_nihssactivity6a);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        surname = getIntent().getStringExtra("surname");
        dob = getIntent().getStringExtra("dob");
        hospital = getIntent().getStringExtra("hospital");
        examiner = getIntent().getStringExtra("examiner");
        interval = getIntent().getStringExtra("interval");
        other = getIntent().getStringExtra("other");
        // Missing score keys read as 0, so they do not change the displayed sum.
        score1a = getIntent().getExtras().getInt("score1a");
        score2 = getIntent().getExtras().getInt("score2");
        score3 = getIntent().getExtras().getInt("score3");
        score4 = getIntent().getExtras().getInt("score4");

        // Sum of the four earlier items only, e.g. 1+0+2+1 shows 4 regardless of the choice made
        // here.
        total = score1a+score2+score3+score4;
        currentScore = findViewById(R.id.textViewNIHSScurrentscore6a);
        currentScore.setText(String.format(getResources().getString(R.string.currentpoints), total));

        radiogroupNIHSS6a = findViewById(R.id.radiogroupNIHSS6a);
        rb0 = findViewById(R.id.radioButtonNIHSS6a_0);
        rb1 = findViewById(R.id.radioButtonNIHSS6a_1);
        rb2 = findViewById(R.id.radioButtonNIHSS6a_2);
        rb3 = findViewById(R.id.radioButtonNIHSS6a_3);
        rb4 = findViewById(R.id.radioButtonNIHSS6a_4);
        rb5 = findViewById(R.id.radioButtonNIHSS6a_un);

        // Keeps the group's checked state out of saved view state, so after recreation no option
        // is preselected.
        radiogroupNIHSS6a.setSaveFromParentEnabled(false);
        radiogroupNIHSS6a.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Numeric branches set the score, highlight their button, clear the others and go
                // straight to goNext6a. The untestable branch waits for the dialog instead.
                switch(i){
                    case R.id.radioButtonNIHSS6a_0:
                        score6a=0;
                        rb0.setBackgroundColor(Color.argb(108, 0, 188, 255));
                        rb1.setBackgroundColor(Color.TRANSPARENT);
                        rb2.setBackgroundColor(Color.TRANSPARENT);
                        rb3.setBackgroundColor(Color.TRANSPARENT);
                        rb4.setBackgroundColor(Color.TRANSPARENT);
                        rb5.setBackgroundColor(Color.TRANSPARENT);
                        // Restores the untestable button's normal label, which the OK handler may
                        // have replaced with the explanation text.
                        rb5.setText(R.string.loc6a_un);
                        untestable6a = false;
                        goNext6a();
                        break;

                    case R.id.radioButtonNIHSS6a_1:
                        score6a=1;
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
                        score6a=2;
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
                        score6a=3;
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
                        score6a=4;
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

                    case R.id.radioButtonNIHSS6a_un:
                        // untestable: ask for an explanation before moving on
                        if(rb5.isChecked()) {
                            // The score is 0 with the flag raised; whether the screen advances is
                            // left to the dialog's buttons.
                            score6a=0;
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
                }
            }
        });
    }

    /**
     * Builds an input dialog whose OK handler records the reason and advances, and whose Cancel
     * handler undoes the untestable selection.
     */
    private void explainDialog6a() {
        AlertDialog.Builder builder = new AlertDialog.Builder(s8NIHSSActivity6a.this);
        final EditText edittext = new EditText(s8NIHSSActivity6a.this);
        builder.setTitle(R.string.untestable);
        builder.setMessage(R.string.explain);
        builder.setView(edittext);
        // With cancel-on-outside and back dismissal disabled, the dialog can only close through
        // one of its two buttons.
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.ok,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // toString never returns null, so emptiness decides the text: typing
                        // "sedated" gives "untestable\n(sedated)", and an empty field gives
                        // "untestable\n".
                        if(edittext.getText().toString()!=null && !edittext.getText().toString().isEmpty())
                            explain6a = "untestable\n("+edittext.getText().toString()+")";
                        else
                            explain6a = "untestable\n";
                        // The button shows the composed text, and the same string is forwarded as
                        // explain6a.
                        rb5.setText(explain6a);
                        goNext6a();
                    }
                });
        // Resets the highlight, text and flag, then clears the group. The -1 id that clearCheck
        // reports matches no case, so no navigation happens.
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                rb5.setBackgroundColor(Color.TRANSPARENT);
                explain6a = "";
                untestable6a = false;
                radiogroupNIHSS6a.clearCheck();
                dialog.cancel();
            }
        });

        // show() builds and displays the dialog itself; the dialog made by create() here is not
        // kept.
        builder.create();
        builder.show();
    }

    /**
     * Forwards the patient strings, all five scores, the untestable flag and the explanation to
     * s8NIHSSActivity6b; this screen stays on the back stack.
     */
    public void goNext6a() {
        Intent mainIntent = new Intent(s8NIHSSActivity6a.this, s8NIHSSActivity6b.class);
        mainIntent.putExtra("id", id);
        mainIntent.putExtra("name", name);
        mainIntent.putExtra("surname", surname);
        mainIntent.putExtra("dob", dob);
        mainIntent.putExtra("hospital", hospital);
        mainIntent.putExtra("examiner", examiner);
        mainIntent.putExtra("interval", interval);
        mainIntent.putExtra("other", other);
        mainIntent.putExtra("score1a", score1a);
        mainIntent.putExtra("score2", score2);
        mainIntent.putExtra("score3", score3);
        mainIntent.putExtra("score4", score4);
        mainIntent.putExtra("score6a", score6a);
        // The next screen needs this flag to tell an untestable 0 from a scored 0.
        mainIntent.putExtra("untestable6a", untestable6a);
        mainIntent.putExtra("explain6a", explain6a);

        startActivity(mainIntent);
        overridePendingTransition(R.xml.enter_from_right, R.xml.exit_out_left);
    }

    /**
     * The system back press does nothing here; only the up button leaves backwards.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Shows an empty options menu; the up button is handled in onOptionsItemSelected.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    /**
     * Up sends only the patient strings to the first screen, so all scores and the untestable
     * reason are dropped.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home) {
            Intent mainIntent = new Intent(s8NIHSSActivity6a.this, s8NIHSSActivity.class);
            mainIntent.putExtra("id", id);
            mainIntent.putExtra("name", name);
            mainIntent.putExtra("surname", surname);
            mainIntent.putExtra("dob", dob);
            mainIntent.putExtra("hospital", hospital);
            mainIntent.putExtra("examiner", examiner);
            mainIntent.putExtra("interval", interval);
            mainIntent.putExtra("other", other);
            startActivity(mainIntent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
