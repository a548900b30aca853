/*
 * Records the answer to NIHSS item 6a and forwards everything gathered so far to the 6b screen.
 * onCreate reads the patient details and the scores for items 1a through 5b, along with the
 * untestable flags and explanations for 5a and 5b, from the launching Intent. It then shows their
 * sum as the current total. Choosing a numeric option stores the score and calls goNext6a straight
 * away. Choosing untestable first opens explainDialog6a, whose OK button stores the reason and
 * advances, while Cancel clears the choice. goNext6a re-puts every received extra under the same
 * key and adds score6a, untestable6a and explain6a.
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

/**
 * The fields mirror the incoming extras; keys read in onCreate and keys written in goNext6a must
 * match for the values to reach later screens.
 */
public class NIHSSActivity6a extends AppCompatActivity {
    /**
     * Patient and session details are passed through only; they are read from the Intent and
     * written back out without being shown.
     */
    private String id, name, surname, examiner, interval, other, hospital, dob;
    /**
     * total covers items 1a through 5b and excludes score6a; score6a ranges 0 to 4 and is 0 when
     * the item is untestable.
     */
    private int total, score6a;
    /**
     * A missing int extra reads as 0 through Bundle.getInt, so it does not change total.
     */
    private int score1a, score1b, score1c, score2, score3, score4, score5a, score5b;
    /**
     * False unless the untestable option is picked; numeric options and Cancel set it back to
     * false.
     */
    private boolean untestable6a = false;
    /**
     * Received from earlier screens and only forwarded; this screen does not change them.
     */
    private boolean untestable5a, untestable5b;
    /**
     * explain5a and explain5b are passed through; explain6a stays null unless the dialog's OK or
     * Cancel assigns it.
     */
    private String explain5a, explain5b, explain6a;
    private TextView currentScore;
    private RadioGroup radiogroupNIHSS6a;
    /**
     * rb5 is the untestable option, whose text is replaced by the explanation after OK.
     */
    private RadioButton rb0, rb1, rb2, rb3, rb4, rb5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nihssactivity6a);
        // Enables the Up arrow, which onOptionsItemSelected handles as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //get name and details from activity 1
        id = getIntent().getStringExtra("id");
        // Absent string extras come back as null and are forwarded as null.
        name = getIntent().getStringExtra("name");
        surname = getIntent().getStringExtra("surname");
        dob = getIntent().getStringExtra("dob");
        hospital = getIntent().getStringExtra("hospital");
        examiner = getIntent().getStringExtra("examiner");
        interval = getIntent().getStringExtra("interval");
        other = getIntent().getStringExtra("other");
        //get scores, untestable attributes and explanations from previous activities 1a, 1b, 1c, 2, 3, 4, 5a, 5b
        score1a = getIntent().getExtras().getInt("score1a");
        // These come from the same extras Bundle as the strings above, read with typed getters.
        score1b = getIntent().getExtras().getInt("score1b");
        score1c = getIntent().getExtras().getInt("score1c");
        score2 = getIntent().getExtras().getInt("score2");
        score3 = getIntent().getExtras().getInt("score3");
        score4 = getIntent().getExtras().getInt("score4");
        score5a = getIntent().getExtras().getInt("score5a");
        untestable5a = getIntent().getExtras().getBoolean("untestable5a");
        explain5a = getIntent().getExtras().getString("explain5a");
        // The 5b values arrive under the keys the previous screen put, in the same order it wrote
        // them.
        score5b = getIntent().getExtras().getInt("score5b");
        untestable5b = getIntent().getExtras().getBoolean("untestable5b");
        explain5b = getIntent().getExtras().getString("explain5b");

        //calculate current score
        total = score1a + score1b + score1c + score2 + score3 + score4 + score5a + score5b;
        //show current score
        currentScore = findViewById(R.id.textViewNIHSScurrentscore6a);
        // For scores 1a to 5b of 1, 0, 2, 1, 2, 0, 3, 2, total is 11 and is filled into the
        // currentpoints format resource.
        currentScore.setText(String.format(getResources().getString(R.string.currentpoints), total));
        radiogroupNIHSS6a = findViewById(R.id.radiogroupNIHSS6a);
        rb0 = findViewById(R.id.radioButtonNIHSS6a_0);
        rb1 = findViewById(R.id.radioButtonNIHSS6a_1);
        rb2 = findViewById(R.id.radioButtonNIHSS6a_2);
        rb3 = findViewById(R.id.radioButtonNIHSS6a_3);
        rb4 = findViewById(R.id.radioButtonNIHSS6a_4);
        rb5 = findViewById(R.id.radioButtonNIHSS6a_un);
        // Prevents the group's checked state from being saved and restored, so a recreated screen
        // starts with nothing selected.
        radiogroupNIHSS6a.setSaveFromParentEnabled(false);
        // Receives each change of the checked button, including the -1 produced by clearCheck.
        radiogroupNIHSS6a.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

                                                       public void onCheckedChanged(RadioGroup group, int checkedId) {

                                                           // Every numeric case sets the score before calling
                                                           // goNext6a, because that method reads the fields to
                                                           // build the Intent.
                                                           switch (checkedId) {
                                                               case R.id.radioButtonNIHSS6a_0:
                                                                   score6a = 0;
                                                                   // Alpha 108 of 255 makes the chosen button a
                                                                   // translucent blue, and every other button is set
                                                                   // TRANSPARENT so only one looks selected.
                                                                   rb0.setBackgroundColor(Color.argb(108, 0, 188, 255));
                                                                   rb1.setBackgroundColor(Color.TRANSPARENT);
                                                                   rb2.setBackgroundColor(Color.TRANSPARENT);
                                                                   rb3.setBackgroundColor(Color.TRANSPARENT);
                                                                   rb4.setBackgroundColor(Color.TRANSPARENT);
                                                                   rb5.setBackgroundColor(Color.TRANSPARENT);
                                                                   // Puts back the untestable button's loc6a_un label
                                                                   // if an earlier OK had replaced it with the
                                                                   // explanation.
                                                                   rb5.setText(R.string.loc6a_un);
                                                                   // Drops an earlier untestable choice so it is not
                                                                   // forwarded alongside this numeric score.
                                                                   untestable6a=false;
                                                                   // Moves on as soon as the option is tapped.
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
                                                                   untestable6a=false;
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
                                                                   untestable6a=false;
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
                                                                   untestable6a=false;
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
                                                                   untestable6a=false;
                                                                   goNext6a();
                                                                   break;

                                                               // Untestable counts as 0 points, so the
                                                               // carried-forward scores sum as if the item scored
                                                               // 0. Navigation waits for the dialog.
                                                               case R.id.radioButtonNIHSS6a_un:
                                                                   // The highlight and dialog run only while this
                                                                   // button is checked.
                                                                   if (rb5.isChecked()) {
                                                                       score6a = 0;
                                                                       untestable6a = true;
                                                                       rb5.setBackgroundColor(Color.argb(108, 0, 188, 255));
                                                                       rb1.setBackgroundColor(Color.TRANSPARENT);
                                                                       rb0.setBackgroundColor(Color.TRANSPARENT);
                                                                       rb2.setBackgroundColor(Color.TRANSPARENT);
                                                                       rb4.setBackgroundColor(Color.TRANSPARENT);
                                                                       rb3.setBackgroundColor(Color.TRANSPARENT);
                                                                       // goNext6a is called from the dialog's OK handler
                                                                       // rather than here.
                                                                       explainDialog6a();

                                                                   }
                                                                   break;
                                                               // Catches the -1 from clearCheck in the Cancel
                                                               // handler, so clearing changes nothing else.
                                                               default:
                                                                   break;
                                                           }
                                                       }
                                                   }

        );
    }


    /**
     * Prompts for the reason item 6a is untestable. OK stores it and advances to 6b; Cancel resets
     * the untestable state and leaves the screen waiting for another choice.
     */
    private void explainDialog6a() {
        // ask for an explanation why the item is untestable
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        // Declared final so the OK listener can read the typed text.
        final EditText edittext = new EditText(this);
        alertDialogBuilder.setTitle(R.string.untestable);
        alertDialogBuilder.setMessage(R.string.explain);

        alertDialogBuilder.setView(edittext);
        // Back presses and outside taps do not close the dialog, so the untestable state is
        // settled only by OK or Cancel.
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder
                .setPositiveButton(R.string.ok,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // get user input and set it to input
                                if (edittext.getText().toString() != null && !edittext.getText().toString().isEmpty()) {
                                    // The reason is appended in brackets after a line break;
                                    // entering "sedated" stores "untestable\n(sedated)".
                                    explain6a = "untestable\n" + "(" + edittext.getText().toString() + ")";
                                } else {
                                    // With nothing typed, the bare marker is stored, so a
                                    // confirmed untestable 6a still has explanation text.
                                    explain6a = "untestable\n";
                                }
                                // The untestable button now displays the stored explanation.
                                rb5.setText(explain6a);
                                // score6a of 0 and untestable6a of true were set before the dialog
                                // opened, and they travel with the explanation.
                                goNext6a();
                            }
                        });
        alertDialogBuilder.setNegativeButton(R.string.cancel,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Reverses the highlight and the flag from the untestable case.
                        rb5.setBackgroundColor(Color.TRANSPARENT);
                        explain6a = "";
                        untestable6a = false;
                        // Clears every button; the listener gets -1 and hits default, so the
                        // screen stays open.
                        radiogroupNIHSS6a.clearCheck();
                        dialog.cancel();
                    }
                });
        // create alert dialog
        alertDialogBuilder.create();
        // show it
        alertDialogBuilder.show();
    }


    //continue to next NIHSS
    public void goNext6a() {
        // Creates the Intent for the 6b screen from all received values plus this screen's score,
        // flag and explanation.
        Intent intent;
        intent = new Intent(NIHSSActivity6a.this, NIHSSActivity6b.class);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        intent.putExtra("surname", surname);
        intent.putExtra("dob", dob);
        intent.putExtra("hospital", hospital);
        intent.putExtra("examiner", examiner);
        intent.putExtra("interval", interval);
        intent.putExtra("other", other);
        // Value types must match the getters the next screen uses for each key.
        intent.putExtra("score1a", score1a);
        intent.putExtra("score1b", score1b);
        intent.putExtra("score1c", score1c);
        intent.putExtra("score2", score2);
        intent.putExtra("score3", score3);
        intent.putExtra("score4", score4);
        intent.putExtra("score5a", score5a);
        intent.putExtra("untestable5a", untestable5a);
        intent.putExtra("explain5a", explain5a);
        intent.putExtra("score5b", score5b);
        intent.putExtra("untestable5b", untestable5b);
        intent.putExtra("explain5b", explain5b);
        // score6a is 0 both for an answer of 0 and for untestable; untestable6a tells them apart.
        intent.putExtra("score6a", score6a);
        intent.putExtra("untestable6a", untestable6a);
        // null when a numeric option was chosen, since only the dialog sets explain6a.
        intent.putExtra("explain6a", explain6a);
        // This screen is not finished here, so it stays on the back stack under 6b.
        startActivity(intent);
        // Uses the enter_from_right and exit_out_left animations in place of the default
        // transition.
        overridePendingTransition(R.xml.enter_from_right, R.xml.exit_out_left);
    }


    //make action bar go back to first page rather than previous page
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu is inflated, so the Up arrow is the only action bar control.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The local id hides the patient id field; this.id below refers to the field.
        int id = item.getItemId();
        if (id == android.R.id.home) {
            Intent intent;
            // Up goes to the first screen with only the patient details; no score, flag or
            // explanation extras are passed.
            intent = new Intent(NIHSSActivity6a.this, NIHSSActivity1.class);
            intent.putExtra("id", this.id);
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

        // Anything other than Up falls back to the default handling.
        return super.onOptionsItemSelected(item);
    }

    //disable back button
    @Override
    public void onBackPressed() {
    }

}
