/*
 * Scores an exam step that has graded choices 0 to 4 plus an untestable choice. It reads patient
 * details and earlier scores from the Intent and shows their sum. A graded choice stores score5a,
 * clears the untestable state and calls goNext5a at once. The untestable choice sets score5a to 0
 * and untestable5a to true, then opens a modal dialog. In that dialog, OK stores an optional
 * explanation in explain5a, shows it on the button and advances; Cancel undoes the choice and
 * leaves the screen waiting. goNext5a passes everything to NIHSSActivity5b; up restarts at
 * NIHSSActivity1 and back is ignored.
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

public class NIHSSActivity5a extends AppCompatActivity {

    /**
     * Sum of score1a through score4; score5a is not included.
     */
    private int total;

    private TextView  currentScore;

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
    /**
     * This step's score, 0 to 4. The untestable choice also leaves it at 0, so only untestable5a
     * tells the two cases apart.
     */
    private int score5a;


    private RadioGroup radiogroupNIHSS5a;
    private RadioButton rb0;
    private RadioButton rb1;
    private RadioButton rb2;
    private RadioButton rb3;
    private RadioButton rb4;
    /**
     * rb5 is the untestable choice. Its label is replaced by the explanation text after OK and
     * restored on any graded choice.
     */
    private RadioButton rb5;

    /**
     * Null until the dialog is answered. OK sets it to "untestable\n" with an optional
     * parenthesised reason, and Cancel sets it to an empty string.
     */
    private String explain5a;

    /**
     * True only from an untestable selection until Cancel or a later graded choice.
     */
    private boolean untestable5a=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nihssactivity5a);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        surname = getIntent().getStringExtra("surname");
        dob = getIntent().getStringExtra("dob");
        hospital = getIntent().getStringExtra("hospital");
        examiner = getIntent().getStringExtra("examiner");
        interval = getIntent().getStringExtra("interval");
        other = getIntent().getStringExtra("other");

        // getInt returns 0 for an absent key, so a missing earlier score counts as 0.
        score1a = getIntent().getExtras().getInt("score1a");
        score1b = getIntent().getExtras().getInt("score1b");
        score1c = getIntent().getExtras().getInt("score1c");
        score2 = getIntent().getExtras().getInt("score2");
        score3 = getIntent().getExtras().getInt("score3");
        score4 = getIntent().getExtras().getInt("score4");

        // For example, scores 1, 0, 2, 1, 0 and 3 give 7.
        total = score1a+score1b+score1c+score2+score3+score4;

        currentScore=findViewById(R.id.textViewNIHSScurrentscore5a);
        // currentpoints is a format string that takes the int total.
        currentScore.setText(String.format(getResources().getString(R.string.currentpoints),total));

        radiogroupNIHSS5a = findViewById(R.id.radiogroupNIHSS5a);
        rb0 = findViewById(R.id.radioButtonNIHSS5a_0);
        rb1 = findViewById(R.id.radioButtonNIHSS5a_1);
        rb2 = findViewById(R.id.radioButtonNIHSS5a_2);
        rb3 = findViewById(R.id.radioButtonNIHSS5a_3);
        rb4 = findViewById(R.id.radioButtonNIHSS5a_4);
        rb5 = findViewById(R.id.radioButtonNIHSS5a_un);

        // The checked state is not saved with the hierarchy, so a recreated screen starts with
        // nothing selected and no dialog pending.
        radiogroupNIHSS5a.setSaveFromParentEnabled(false);
        radiogroupNIHSS5a.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radioButtonNIHSS5a_0: {
                        score5a=0;
                        // Highlights the picked button in translucent blue and resets the other
                        // five, including rb5, to transparent.
                        rb0.setBackgroundColor(Color.argb(108, 0, 188, 255));
                        rb1.setBackgroundColor(Color.TRANSPARENT);
                        rb2.setBackgroundColor(Color.TRANSPARENT);
                        rb3.setBackgroundColor(Color.TRANSPARENT);
                        rb4.setBackgroundColor(Color.TRANSPARENT);
                        rb5.setBackgroundColor(Color.TRANSPARENT);
                        // Restores rb5's default label, replacing any explanation shown after an
                        // earlier untestable choice.
                        rb5.setText(R.string.loc5a_un);
                        // explain5a is not reset here, so it can still hold text from an earlier
                        // untestable choice while untestable5a is false.
                        untestable5a=false;

                        // Graded choices advance straight away; only the untestable choice waits
                        // for the dialog.
                        goNext5a();

                        break;
                    }
                    case R.id.radioButtonNIHSS5a_1: {
                        score5a=1;
                        rb1.setBackgroundColor(Color.argb(108, 0, 188, 255));
                        rb0.setBackgroundColor(Color.TRANSPARENT);
                        rb2.setBackgroundColor(Color.TRANSPARENT);
                        rb4.setBackgroundColor(Color.TRANSPARENT);
                        rb5.setBackgroundColor(Color.TRANSPARENT);
                        rb3.setBackgroundColor(Color.TRANSPARENT);
                        rb5.setText(R.string.loc5a_un);
                        untestable5a=false;

                        goNext5a();

                        break;
                    }
                    case R.id.radioButtonNIHSS5a_2: {
                        score5a=2;
                        rb2.setBackgroundColor(Color.argb(108, 0, 188, 255));
                        rb1.setBackgroundColor(Color.TRANSPARENT);
                        rb0.setBackgroundColor(Color.TRANSPARENT);
                        rb3.setBackgroundColor(Color.TRANSPARENT);
                        rb4.setBackgroundColor(Color.TRANSPARENT);
                        rb5.setBackgroundColor(Color.TRANSPARENT);
                        rb5.setText(R.string.loc5a_un);
                        untestable5a=false;

                        goNext5a();

                        break;
                    }
                    case R.id.radioButtonNIHSS5a_3: {
                        score5a=3;
                        rb3.setBackgroundColor(Color.argb(108, 0, 188, 255));
                        rb1.setBackgroundColor(Color.TRANSPARENT);
                        rb0.setBackgroundColor(Color.TRANSPARENT);
                        rb2.setBackgroundColor(Color.TRANSPARENT);
                        rb4.setBackgroundColor(Color.TRANSPARENT);
                        rb5.setBackgroundColor(Color.TRANSPARENT);
                        rb5.setText(R.string.loc5a_un);
                        untestable5a=false;

                        goNext5a();

                        break;
                    }
                    case R.id.radioButtonNIHSS5a_4: {
                        score5a=4;
                        rb4.setBackgroundColor(Color.argb(108, 0, 188, 255));
                        rb1.setBackgroundColor(Color.TRANSPARENT);
                        rb0.setBackgroundColor(Color.TRANSPARENT);
                        rb2.setBackgroundColor(Color.TRANSPARENT);
                        rb3.setBackgroundColor(Color.TRANSPARENT);
                        rb5.setBackgroundColor(Color.TRANSPARENT);
                        rb5.setText(R.string.loc5a_un);
                        untestable5a=false;

                        goNext5a();

                        break;
                    }
                    case R.id.radioButtonNIHSS5a_un: {
                        // Acts only while rb5 is actually checked.
                        if(rb5.isChecked()){
                            // Untestable adds 0 to the score; the untestable5a flag records why.
                            score5a=0;
                            untestable5a=true;
                            rb5.setBackgroundColor(Color.argb(108, 0, 188, 255));
                            rb1.setBackgroundColor(Color.TRANSPARENT);
                            rb0.setBackgroundColor(Color.TRANSPARENT);
                            rb2.setBackgroundColor(Color.TRANSPARENT);
                            rb4.setBackgroundColor(Color.TRANSPARENT);
                            rb3.setBackgroundColor(Color.TRANSPARENT);
                            // No goNext5a here: advancing happens only from the dialog's OK
                            // button.
                            explainDialog5a();
                        }
                        break;
                    }
                    default:
                        break;
                }
            }
        });
        }

    /**
     * Opens a dialog with a text field for the reason the item is untestable. Its two buttons
     * either confirm and advance or roll back the selection.
     */
    private void explainDialog5a(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final EditText edittext = new EditText(this);
        builder.setTitle(R.string.untestable);
        builder.setMessage(R.string.explain);
        builder.setView(edittext);
        // Not cancelable, so back or a touch outside cannot dismiss it. Only OK or Cancel close
        // it, and each leaves the flags matching rb5's checked state.
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.ok,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // With "drowsy" typed, explain5a becomes "untestable\n(drowsy)". With an
                        // empty field it becomes "untestable\n" alone.
                        if(edittext.getText().toString()!= null && !(edittext.getText().toString().isEmpty())) {
                            explain5a = "untestable\n(" + edittext.getText().toString() + ")";
                        }else{
                            explain5a = "untestable\n";
                        }
                        // The two-line text replaces rb5's label, so the reason stays visible if
                        // this screen is shown again.
                        rb5.setText(explain5a);
                        goNext5a();

                    }
                });
        builder.setNegativeButton(R.string.cancel,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Undoes what the untestable case set: the highlight, the text and the
                        // flag. score5a is left at 0.
                        rb5.setBackgroundColor(Color.TRANSPARENT);
                        explain5a="";
                        untestable5a=false;
                        // clearCheck fires the listener with -1, which falls to the default case,
                        // so neither a new dialog nor goNext5a runs.
                        radiogroupNIHSS5a.clearCheck();
                        dialog.cancel();
                    }
                });
        builder.create();
        builder.show();
    }

    /**
     * Copies all details and scores into the Intent under the keys they were read from. It adds
     * score5a, untestable5a and explain5a, and NIHSSActivity5b reads these names.
     */
    public void goNext5a(){

        Intent intent=new Intent(this, NIHSSActivity5b.class);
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
        intent.putExtra("score5a",score5a);
        intent.putExtra("untestable5a",untestable5a);
        // Passed as null when no dialog has been answered on this screen.
        intent.putExtra("explain5a",explain5a);
        startActivity(intent);
        // Applies the enter-from-right and exit-left transition resources to this screen change.
        overridePendingTransition(R.xml.enter_from_right,R.xml.exit_out_left);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Adds no items of its own; returning true lets the menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId())
        {
            case android.R.id.home:
                // Up goes to NIHSSActivity1 with the patient details only, dropping all scores and
                // the untestable state.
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
     * Empty on purpose, so the system back button does nothing on this screen.
     */
    @Override
    public void onBackPressed() {

    }
}
