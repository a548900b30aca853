/*
 * Scoring step for item 5a: it takes the patient details and the scores 1b, 1c, 2 and 3 from the
 * launching Intent and shows their sum. It offers options 0–4 plus an untestable option. Picking
 * 0–4 sets score5a, clears any untestable state and moves straight to mNIHSSActivity5b. Picking
 * untestable sets score5a to 0 and opens a dialog: OK stores a label with the typed reason and
 * moves on, while Cancel unchecks the group and stays on this screen. The next screen receives all
 * five scores, the untestable flag and the explanation; up returns to mNIHSSActivity with the
 * patient details only.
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

public class mNIHSSActivity5a extends AppCompatActivity {
    private String id, name, surname, dob, hospital, examiner, interval, other;

    private TextView currentScore;
    private int total;

    /**
     * score5a is 0 both for a real 0 answer and for untestable; untestable5a is what tells the two
     * apart on the next screen.
     */
    private int score1b, score1c, score2, score3, score5a;

    /**
     * Set by the untestable choice and cleared by any numeric choice or by Cancel in the dialog.
     */
    private boolean untestable5a = false;
    /**
     * Written only by the dialog: the label text after OK and empty after Cancel; it stays null if
     * the dialog never ran.
     */
    private String explain5a;

    private RadioGroup radiogroupNIHSS5a;
    private RadioButton rb0, rb1, rb2, rb3, rb4, rb5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_m_nihssactivity5a);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        surname = getIntent().getStringExtra("surname");
        dob = getIntent().getStringExtra("dob");
        hospital = getIntent().getStringExtra("hospital");
        examiner = getIntent().getStringExtra("examiner");
        interval = getIntent().getStringExtra("interval");
        other = getIntent().getStringExtra("other");

        // Missing score keys read as 0 from the Bundle.
        score1b = getIntent().getExtras().getInt("score1b");
        score1c = getIntent().getExtras().getInt("score1c");
        score2 = getIntent().getExtras().getInt("score2");
        score3 = getIntent().getExtras().getInt("score3");

        // score5a is not included until chosen; e.g. 1b=0, 1c=1, 2=1, 3=2 shows 4 points here.
        total = score1b + score1c + score2 + score3;

        currentScore = findViewById(R.id.textViewNIHSScurrentscore5a);
        currentScore.setText(String.format(getResources().getString(R.string.currentpoints), total));

        radiogroupNIHSS5a = findViewById(R.id.radiogroupNIHSS5a);

        rb0 = findViewById(R.id.radioButtonNIHSS5a_0);
        rb1 = findViewById(R.id.radioButtonNIHSS5a_1);
        rb2 = findViewById(R.id.radioButtonNIHSS5a_2);
        rb3 = findViewById(R.id.radioButtonNIHSS5a_3);
        rb4 = findViewById(R.id.radioButtonNIHSS5a_4);
        // rb5 is the untestable option; OK rewrites its label with the explanation, and each
        // numeric option restores the default string.
        rb5 = findViewById(R.id.radioButtonNIHSS5a_un);

        // Keeps the checked state out of the saved view hierarchy, so a recreated screen starts
        // with nothing selected.
        radiogroupNIHSS5a.setSaveFromParentEnabled(false);
        radiogroupNIHSS5a.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Numeric cases navigate at once, while the untestable case waits for the dialog;
                // an id that matches no case, such as -1 after clearCheck, does nothing.
                switch(checkedId) {
                    case R.id.radioButtonNIHSS5a_0:
                        score5a = 0;

                        rb0.setBackgroundColor(Color.argb(108, 0, 188, 255));
                        rb1.setBackgroundColor(Color.TRANSPARENT);
                        rb2.setBackgroundColor(Color.TRANSPARENT);
                        rb3.setBackgroundColor(Color.TRANSPARENT);
                        rb4.setBackgroundColor(Color.TRANSPARENT);
                        // Restoring rb5's default label and clearing the flag discards an earlier
                        // untestable answer when the examiner switches to a number.
                        rb5.setBackgroundColor(Color.TRANSPARENT); rb5.setText(R.string.loc5a_un); untestable5a = false;

                        goNext5a();
                        break;
                    case R.id.radioButtonNIHSS5a_1:
                        score5a = 1;

                        rb1.setBackgroundColor(Color.argb(108, 0, 188, 255));
                        rb0.setBackgroundColor(Color.TRANSPARENT);
                        rb2.setBackgroundColor(Color.TRANSPARENT);
                        rb4.setBackgroundColor(Color.TRANSPARENT);
                        rb5.setBackgroundColor(Color.TRANSPARENT); rb5.setText(R.string.loc5a_un); untestable5a = false;
                        rb3.setBackgroundColor(Color.TRANSPARENT);

                        goNext5a();
                        break;
                    case R.id.radioButtonNIHSS5a_2:
                        score5a = 2;

                        rb2.setBackgroundColor(Color.argb(108, 0, 188, 255));
                        rb1.setBackgroundColor(Color.TRANSPARENT);
                        rb0.setBackgroundColor(Color.TRANSPARENT);
                        rb3.setBackgroundColor(Color.TRANSPARENT);
                        rb4.setBackgroundColor(Color.TRANSPARENT);
                        rb5.setBackgroundColor(Color.TRANSPARENT); rb5.setText(R.string.loc5a_un); untestable5a = false;

                        goNext5a();
                        break;
                    case R.id.radioButtonNIHSS5a_3:
                        score5a = 3;

                        rb3.setBackgroundColor(Color.argb(108, 0, 188, 255));
                        rb1.setBackgroundColor(Color.TRANSPARENT);
                        rb0.setBackgroundColor(Color.TRANSPARENT);
                        rb2.setBackgroundColor(Color.TRANSPARENT);
                        rb4.setBackgroundColor(Color.TRANSPARENT);
                        rb5.setBackgroundColor(Color.TRANSPARENT); rb5.setText(R.string.loc5a_un); untestable5a = false;

                        goNext5a();
                        break;
                    case R.id.radioButtonNIHSS5a_4:
                        score5a = 4;

                        rb4.setBackgroundColor(Color.argb(108, 0, 188, 255));
                        rb1.setBackgroundColor(Color.TRANSPARENT);
                        rb0.setBackgroundColor(Color.TRANSPARENT);
                        rb2.setBackgroundColor(Color.TRANSPARENT);
                        rb3.setBackgroundColor(Color.TRANSPARENT);
                        rb5.setBackgroundColor(Color.TRANSPARENT); rb5.setText(R.string.loc5a_un); untestable5a = false;

                        goNext5a();
                        break;
                    case R.id.radioButtonNIHSS5a_un:
                        // Acts only while rb5 is checked; the score becomes 0 and the flag marks
                        // the item as untestable rather than scored 0.
                        if(rb5.isChecked()){
                            score5a = 0;
                            untestable5a = true;

                            rb5.setBackgroundColor(Color.argb(108, 0, 188, 255));
                            rb1.setBackgroundColor(Color.TRANSPARENT);
                            rb0.setBackgroundColor(Color.TRANSPARENT);
                            rb2.setBackgroundColor(Color.TRANSPARENT);
                            rb4.setBackgroundColor(Color.TRANSPARENT);
                            rb3.setBackgroundColor(Color.TRANSPARENT);

                            // Navigation is left to the dialog's OK button, so nothing opens until
                            // a reason is confirmed.
                            explainDialog5a();
                        }
                        break;
                }
            }
        });
    }

    // Choose explanation for untestable patients
    private void explainDialog5a(){
        // A new dialog with an EditText for the reason is built on each untestable choice;
        // setCancelable(false) stops outside taps and the back key from closing it, so OK or
        // Cancel must be pressed.
        android.app.AlertDialog.Builder alert;
        alert  = new android.app.AlertDialog.Builder(mNIHSSActivity5a.this);
        final EditText edittext = new EditText(mNIHSSActivity5a.this);
        alert.setTitle(R.string.untestable);
        alert.setMessage(R.string.explain);
        alert.setView(edittext);
        alert.setCancelable(false);

        alert.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Blank input gives "untestable" followed by a newline; typing "coma" gives
                // "untestable", a newline, then "(coma)".
                if (edittext.getText().toString() == null || edittext.getText().toString().isEmpty()) {
                    explain5a = "untestable\n";
                } else {
                    explain5a = "untestable" + "\n" + "(" + edittext.getText().toString() + ")";
                }
                // Shows the explanation on the button itself before the next screen opens.
                rb5.setText(explain5a);
                goNext5a();
            }
        });

        alert.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Undoes the untestable selection: clearCheck fires the listener with -1, which
                // matches no case, so the screen stays open, and score5a keeps its 0 until another
                // option is picked.
                rb5.setBackgroundColor(Color.TRANSPARENT);
                explain5a = "";
                untestable5a = false;
                radiogroupNIHSS5a.clearCheck();

                dialog.cancel();
            }
        });

        alert.create();
        alert.show();
    }

    /**
     * explain5a may still be null here when a numeric option is picked and the dialog never ran.
     */
    public void goNext5a(){
        Intent intent = new Intent(this, mNIHSSActivity5b.class);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        intent.putExtra("surname", surname);
        intent.putExtra("dob", dob);
        intent.putExtra("hospital", hospital);
        intent.putExtra("examiner", examiner);
        intent.putExtra("interval", interval);
        intent.putExtra("other", other);

        intent.putExtra("score1b", score1b);
        intent.putExtra("score1c", score1c);
        intent.putExtra("score2", score2);
        intent.putExtra("score3", score3);
        intent.putExtra("score5a", score5a);

        // The flag travels with score5a so the next screen can tell untestable apart from a real
        // 0.
        intent.putExtra("untestable5a", untestable5a);
        intent.putExtra("explain5a", explain5a);

        startActivity(intent);
        // Slide transition, placed right after startActivity so that it applies to this launch.
        overridePendingTransition(R.xml.enter_from_right, R.xml.exit_out_left);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // This local id shadows the patient-id field, which is why the extras below use this.id.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            // No scores or untestable state are forwarded, so mNIHSSActivity receives only the
            // patient details.
            Intent intent = new Intent(this, mNIHSSActivity.class);

            intent.putExtra("id", this.id);
            intent.putExtra("name", this.name);
            intent.putExtra("surname", this.surname);
            intent.putExtra("dob", this.dob);
            intent.putExtra("hospital", this.hospital);
            intent.putExtra("examiner", this.examiner);
            intent.putExtra("interval", this.interval);
            intent.putExtra("other", this.other);

            startActivity(intent);

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Left empty so the system back key cannot leave this step.
     */
    @Override
    public void onBackPressed(){
        // Disable back button
    }
}
