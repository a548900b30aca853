/*
 * Records the answer to NIHSS item 5b and hands every collected value on to the 6a screen.
 * onCreate reads the patient details and the scores for items 1a through 5a from the launching
 * Intent. It adds those scores into a running total that is shown on screen. Tapping a numeric
 * option stores it and immediately calls goNext5b, which copies every received extra plus this
 * item's score, untestable flag and explanation into a new Intent. Tapping the untestable option
 * first opens explainDialog5b: its OK button records the reason and advances, and its Cancel
 * button undoes the choice and stays here.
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
 * Each received value is forwarded by key, so every key read in onCreate must be written again in
 * goNext5b for later screens to see it.
 */
public class NIHSSActivity5b extends AppCompatActivity {
    /**
     * Patient and session details are only read from the incoming Intent and written into outgoing
     * ones; this screen never shows or edits them.
     */
    private String id, name, surname, examiner, interval, other, hospital, dob;
    /**
     * total sums only the seven earlier scores, so it excludes score5b; score5b is 0 to 4, and
     * also 0 when the item is untestable.
     */
    private int total, score5b;
    /**
     * Bundle.getInt yields 0 for an absent key, so a score the sender did not put adds nothing to
     * total.
     */
    private int score1a, score1b, score1c, score2, score3, score4, score5a;
    /**
     * Starts false so a numeric answer forwards false; only the untestable option sets it true,
     * and Cancel or any numeric option resets it.
     */
    private boolean untestable5b=false;
    private boolean untestable5a;
    /**
     * Stays null until the dialog's OK or Cancel runs, so a numeric answer forwards null under the
     * explain5b key.
     */
    private String explain5b;
    /**
     * Carried over unchanged from the 5a screen.
     */
    private String explain5a;
    private TextView currentScore;
    private RadioGroup radiogroupNIHSS5b;
    /**
     * rb5 is the untestable option, and its label is also where the entered explanation is
     * displayed.
     */
    private RadioButton rb0, rb1, rb2, rb3, rb4, rb5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nihssactivity5b);
        // Shows the Up arrow; a tap on it arrives in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //get name and details from activity 1
        id = getIntent().getStringExtra("id");
        // getStringExtra returns null for a key the sender did not put, and that null is passed on
        // as is.
        name = getIntent().getStringExtra("name");
        surname = getIntent().getStringExtra("surname");
        dob = getIntent().getStringExtra("dob");
        hospital = getIntent().getStringExtra("hospital");
        examiner = getIntent().getStringExtra("examiner");
        interval = getIntent().getStringExtra("interval");
        other = getIntent().getStringExtra("other");
        //get score and untestable attribute and explanation from activities 1a, 1b, 1c, 2, 3, 4, 5a
        score1a = getIntent().getExtras().getInt("score1a");
        // getExtras() is the Bundle that holds both the strings above and these typed values.
        score1b = getIntent().getExtras().getInt("score1b");
        score1c = getIntent().getExtras().getInt("score1c");
        score2 = getIntent().getExtras().getInt("score2");
        score3 = getIntent().getExtras().getInt("score3");
        score4 = getIntent().getExtras().getInt("score4");
        score5a = getIntent().getExtras().getInt("score5a");
        untestable5a = getIntent().getExtras().getBoolean("untestable5a");
        explain5a = getIntent().getExtras().getString("explain5a");
        //calculate current score
        total = score1a + score1b + score1c + score2 + score3 + score4 + score5a;
        //show current score
        currentScore = findViewById(R.id.textViewNIHSScurrentscore5b);
        // The currentpoints format receives total as its argument; for scores 1a to 5a of 1, 0, 2,
        // 1, 2, 0, 3 it receives 9.
        currentScore.setText(String.format(getResources().getString(R.string.currentpoints), total));

        radiogroupNIHSS5b = findViewById(R.id.radiogroupNIHSS5b);
        rb0 = findViewById(R.id.radioButtonNIHSS5b_0);
        rb1 = findViewById(R.id.radioButtonNIHSS5b_1);
        rb2 = findViewById(R.id.radioButtonNIHSS5b_2);
        rb3 = findViewById(R.id.radioButtonNIHSS5b_3);
        rb4 = findViewById(R.id.radioButtonNIHSS5b_4);
        rb5 = findViewById(R.id.radioButtonNIHSS5b_un);
        // Keeps the group out of the activity's saved view state, so a recreated screen shows no
        // answer checked instead of restoring one.
        radiogroupNIHSS5b.setSaveFromParentEnabled(false);
        // Every change of the checked button lands here, including the -1 that clearCheck sends.
        radiogroupNIHSS5b.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

                                                       public void onCheckedChanged(RadioGroup group, int checkedId) {

                                                           // Each numeric case runs in the same order: store
                                                           // the score, highlight its own button, clear the
                                                           // others, reset the untestable label and flag, then
                                                           // navigate. goNext5b reads these fields, so they
                                                           // must be set before it is called.
                                                           switch (checkedId) {
                                                               case R.id.radioButtonNIHSS5b_0:
                                                                   score5b = 0;
                                                                   // Color.argb with alpha 108 of 255 gives a
                                                                   // translucent blue highlight; the other buttons get
                                                                   // TRANSPARENT so only the chosen one stays marked.
                                                                   rb0.setBackgroundColor(Color.argb(108, 0, 188, 255));
                                                                   rb1.setBackgroundColor(Color.TRANSPARENT);
                                                                   rb2.setBackgroundColor(Color.TRANSPARENT);
                                                                   rb3.setBackgroundColor(Color.TRANSPARENT);
                                                                   rb4.setBackgroundColor(Color.TRANSPARENT);
                                                                   rb5.setBackgroundColor(Color.TRANSPARENT);
                                                                   // Restores the untestable button's label in case an
                                                                   // earlier untestable choice replaced it with the
                                                                   // explanation text.
                                                                   rb5.setText(R.string.loc5a_un);
                                                                   // Clears an earlier untestable choice so it is not
                                                                   // forwarded together with a numeric score.
                                                                   untestable5b=false;
                                                                   // Advances at once; there is no separate confirm
                                                                   // step.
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
                                                                   untestable5b=false;
                                                                   goNext5b();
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
                                                                   untestable5b=false;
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
                                                                   untestable5b=false;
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
                                                                   untestable5b=false;
                                                                   goNext5b();
                                                                   break;

                                                               // Untestable scores 0, so it adds nothing to the
                                                               // total carried forward. It does not navigate until
                                                               // the dialog's OK button is pressed.
                                                               case R.id.radioButtonNIHSS5b_un:
                                                                   // The highlight and the dialog run only while this
                                                                   // button is actually checked.
                                                                   if (rb5.isChecked()) {
                                                                       score5b = 0;
                                                                       untestable5b = true;
                                                                       rb5.setBackgroundColor(Color.argb(108, 0, 188, 255));
                                                                       rb1.setBackgroundColor(Color.TRANSPARENT);
                                                                       rb0.setBackgroundColor(Color.TRANSPARENT);
                                                                       rb2.setBackgroundColor(Color.TRANSPARENT);
                                                                       rb4.setBackgroundColor(Color.TRANSPARENT);
                                                                       rb3.setBackgroundColor(Color.TRANSPARENT);
                                                                       // Navigation happens from the dialog's OK handler,
                                                                       // not here.
                                                                       explainDialog5b();
                                                                   }
                                                                   break;
                                                               // Reached by the -1 id that clearCheck delivers from
                                                               // the Cancel handler, so clearing the selection
                                                               // triggers nothing more.
                                                               default:
                                                                   break;
                                                           }
                                                       }
                                                   }

        );
    }


    /**
     * Shows a modal prompt asking why item 5b could not be tested. OK records the reason and
     * advances; Cancel undoes the untestable choice and keeps this screen open.
     */
    private void explainDialog5b() {
        // ask for an explanation why the item is untestable
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        // The text field is the dialog's only content view; it is final so that the OK listener
        // can read it.
        final EditText edittext = new EditText(this);
        alertDialogBuilder.setTitle(R.string.untestable);
        alertDialogBuilder.setMessage(R.string.explain);

        alertDialogBuilder.setView(edittext);
        // Back presses and outside taps cannot dismiss the dialog, so leaving it takes one of the
        // two buttons, which either confirms or undoes the untestable state.
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder
                .setPositiveButton(R.string.ok,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // get user input and set it to input
                                if (edittext.getText().toString() != null && !edittext.getText().toString().isEmpty()) {
                                    // Puts the reason in brackets after a line break; typing
                                    // "sedated" gives "untestable\n(sedated)".
                                    explain5b = "untestable\n" + "(" + edittext.getText().toString() + ")";
                                } else {
                                    // An empty entry still records the marker, so a confirmed
                                    // untestable item carries non-empty explanation text.
                                    explain5b = "untestable\n";
                                }
                                // Shows the explanation on the untestable button itself; a later
                                // numeric choice restores the resource label.
                                rb5.setText(explain5b);
                                // Score 0 and untestable true were already set by the listener
                                // before this dialog opened, so they are forwarded together with
                                // the text.
                                goNext5b();
                            }
                        });
        alertDialogBuilder.setNegativeButton(R.string.cancel,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Undoes the highlight and flag that the untestable case set, before the
                        // selection is cleared.
                        rb5.setBackgroundColor(Color.TRANSPARENT);
                        explain5b = "";
                        untestable5b = false;
                        // Unchecks every button; the listener then receives -1 and falls to
                        // default, so nothing advances.
                        radiogroupNIHSS5b.clearCheck();
                        dialog.cancel();
                    }
                });
        // create alert dialog
        alertDialogBuilder.create();
        // show it
        alertDialogBuilder.show();
    }

    //continue to next NIHSS
    public void goNext5b() {
        // Builds the Intent for the 6a screen by copying every received value under the same key
        // and adding this screen's three values.
        Intent intent;
        intent = new Intent(NIHSSActivity5b.this, NIHSSActivity6a.class);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        intent.putExtra("surname", surname);
        intent.putExtra("dob", dob);
        intent.putExtra("hospital", hospital);
        intent.putExtra("examiner", examiner);
        intent.putExtra("interval", interval);
        intent.putExtra("other", other);
        // The int, boolean and String types put here must match the getInt, getBoolean and
        // getString calls the next screen uses for the same keys.
        intent.putExtra("score1a", score1a);
        intent.putExtra("score1b", score1b);
        intent.putExtra("score1c", score1c);
        intent.putExtra("score2", score2);
        intent.putExtra("score3", score3);
        intent.putExtra("score4", score4);
        intent.putExtra("score5a", score5a);
        intent.putExtra("untestable5a", untestable5a);
        intent.putExtra("explain5a", explain5a);
        // explain5b is null here when a numeric option was chosen, because only the dialog assigns
        // it.
        intent.putExtra("score5b", score5b);
        intent.putExtra("untestable5b", untestable5b);
        intent.putExtra("explain5b", explain5b);
        // finish() is not called, so this screen stays on the back stack beneath 6a.
        startActivity(intent);
        // Swaps the default transition for the enter_from_right and exit_out_left animations.
        overridePendingTransition(R.xml.enter_from_right, R.xml.exit_out_left);
    }


    //make action bar go back to first page rather than previous page
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating a menu, so the action bar shows only the Up arrow.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // This local id hides the patient id field, which is why this.id is used below.
        int id = item.getItemId();
        if (id == android.R.id.home) {
            Intent intent;
            // Up opens the first screen and passes only the patient details; no score, flag or
            // explanation extras are sent.
            intent = new Intent(NIHSSActivity5b.this, NIHSSActivity1.class);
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

        // Any other item falls back to the default handling.
        return super.onOptionsItemSelected(item);
    }

    //disable back button
    @Override
    public void onBackPressed() {
    }

}
