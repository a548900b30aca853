/*
 * Records one item as a score from 0 to 4 or as untestable, shows the running points from the two
 * scores handed in, and forwards everything to s5NIHSSActivity6b. onCreate copies the patient
 * strings and score2/score3 from the launching intent into fields, then wires a radio-group
 * listener. Picking a number stores score6a and calls goNext6a at once, while picking the
 * untestable button opens explainDialog6a, which either continues with a label or undoes the
 * choice. The fields are the only state shared by the listener, the dialog and goNext6a, which
 * copies them into the outgoing intent. The up arrow restarts s5NIHSSActivity with patient data
 * only, and the system back key is ignored.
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

public class s5NIHSSActivity6a extends AppCompatActivity {
    /**
     * Patient details from the launching intent, passed on unchanged both forward and to the
     * up-arrow target.
     */
    private String id, name, surname, dob, hospital, examiner, interval, other;
    private RadioGroup radiogroupNIHSS6a;
    private RadioButton rb0, rb1, rb2, rb3, rb4, rb5;
    /**
     * True only after the untestable button is checked; any numeric choice and the dialog's cancel
     * set it back to false.
     */
    private boolean untestable6a;
    /**
     * total is score2 + score3 for display only and is never forwarded; score6a stays 0 until a
     * choice is made, and the untestable choice also leaves it 0.
     */
    private int total, score2, score3, score6a;
    private TextView currentScore;
    /**
     * Label shown on rb5 and forwarded; only the dialog assigns it, so it stays null unless the
     * dialog ran, and it is the empty string after a cancel.
     */
    private String explain6a;

    /**
     * Incoming values are read before the listener is wired because the listener and goNext6a use
     * these fields; the theme must provide an action bar, since getSupportActionBar() is used
     * directly.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_s5_nihssactivity6a);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        surname = getIntent().getStringExtra("surname");
        dob = getIntent().getStringExtra("dob");
        hospital = getIntent().getStringExtra("hospital");
        examiner = getIntent().getStringExtra("examiner");
        interval = getIntent().getStringExtra("interval");
        other = getIntent().getStringExtra("other");

        // The intent must carry extras because getExtras() is used directly; a missing int key
        // reads as 0.
        score2 = getIntent().getExtras().getInt("score2");
        score3 = getIntent().getExtras().getInt("score3");
        // Example: score2 = 1 and score3 = 2 give 3, which is shown through the currentpoints
        // format string.
        total = score2 + score3;

        currentScore = findViewById(R.id.textViewNIHSScurrentscore6a);
        currentScore.setText(String.format(getResources().getString(R.string.currentpoints), total));

        radiogroupNIHSS6a = findViewById(R.id.radiogroupNIHSS6a);
        rb0 = findViewById(R.id.radioButtonNIHSS6a_0);
        rb1 = findViewById(R.id.radioButtonNIHSS6a_1);
        rb2 = findViewById(R.id.radioButtonNIHSS6a_2);
        rb3 = findViewById(R.id.radioButtonNIHSS6a_3);
        rb4 = findViewById(R.id.radioButtonNIHSS6a_4);
        rb5 = findViewById(R.id.radioButtonNIHSS6a_un);
        // Keeps the group's checked state out of the saved view state, so a recreated screen
        // starts with no option selected.
        radiogroupNIHSS6a.setSaveFromParentEnabled(false);
        radiogroupNIHSS6a.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // i is the id of the newly checked button; clearCheck reports -1, which matches no
                // case, so nothing runs then.
                switch (i) {
                    case R.id.radioButtonNIHSS6a_0:
                        // Each numeric case sets its score, tints only its own button a
                        // translucent blue (alpha 108 of 255), restores rb5's default label in
                        // case a reason was written onto it, drops the untestable flag and moves
                        // on without confirmation.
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
                    case R.id.radioButtonNIHSS6a_un:
                        // Untestable scores 0 and sets the flag, but navigation waits for the
                        // dialog's OK.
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
                }
            }
        });
    }

    /**
     * Asks for an optional reason; setCancelable(false) means Back or a tap outside cannot dismiss
     * it, so one of the two buttons decides the outcome.
     */
    private void explainDialog6a() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        final EditText input = new EditText(this);
        dialog.setTitle(R.string.untestable);
        dialog.setMessage(R.string.explain);
        dialog.setView(input);
        dialog.setCancelable(false);
        dialog.setPositiveButton(R.string.ok,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface d, int whichButton) {
                        // An empty entry gives "untestable" plus a newline; otherwise the text is
                        // appended in parentheses, e.g. typing "no response" gives "untestable", a
                        // newline, then "(no response)".
                        if (input.getText().toString() != null && !input.getText().toString().isEmpty()) {
                            explain6a = "untestable\n(" + input.getText().toString() + ")";
                        } else {
                            explain6a = "untestable\n";
                        }

                        // rb5 shows the same string that is forwarded as explain6a.
                        rb5.setText(explain6a);
                        goNext6a();
                    }
                });
        dialog.setNegativeButton(R.string.cancel,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface d, int whichButton) {
                        // Cancel undoes the untestable choice; clearing the check lets the same
                        // button trigger the listener again on the next tap, since the listener
                        // only reacts to a change of selection.
                        rb5.setBackgroundColor(Color.TRANSPARENT);
                        explain6a = "";
                        untestable6a = false;
                        radiogroupNIHSS6a.clearCheck();
                        d.cancel();
                    }
                });
        dialog.create();
        dialog.show();
    }

    /**
     * Sends the next screen every patient field plus score2, score3, score6a, untestable6a and
     * explain6a under the keys it reads; this activity is not finished, so it stays beneath the
     * new one.
     */
    public void goNext6a() {
        Intent intent = new Intent(this, s5NIHSSActivity6b.class);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        intent.putExtra("surname", surname);
        intent.putExtra("dob", dob);
        intent.putExtra("hospital", hospital);
        intent.putExtra("examiner", examiner);
        intent.putExtra("interval", interval);
        intent.putExtra("other", other);
        intent.putExtra("score2", score2);
        intent.putExtra("score3", score3);
        intent.putExtra("score6a", score6a);
        intent.putExtra("untestable6a", untestable6a);
        intent.putExtra("explain6a", explain6a);
        startActivity(intent);
        // Swaps the default transition for slide animations from resources; it takes effect
        // because it directly follows startActivity.
        overridePendingTransition(R.xml.enter_from_right, R.xml.exit_out_left);
    }

    /**
     * Returning true without inflating anything leaves the action bar with only the up arrow.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // This local id hides the patient id field, which is why the intent below uses this.id.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {

            // Up starts the first screen with patient data only; score2, score3 and any choice
            // made here are not passed back.
            Intent intent = new Intent(this, s5NIHSSActivity.class);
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

        return super.onOptionsItemSelected(item);
    }

    /**
     * Empty on purpose: the system back key does nothing, so the up arrow is the only way back.
     */
    @Override
    public void onBackPressed() {
        // do nothing.
    }
}
