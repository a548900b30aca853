/*
 * Records the next item as a score from 0 to 4 or as untestable, shows the running total of the
 * three scores received from s5NIHSSActivity6a, and forwards all of them plus its own to
 * s5NIHSSActivity9. onCreate copies the patient strings together with score2, score3, score6a,
 * untestable6a and explain6a from the intent into fields. The radio-group listener sets score6b
 * and calls goNext6b immediately, except for the untestable button, which hands over to
 * explainDialog6b to either label the choice and continue or clear it. The fields are the only
 * shared state, and goNext6b bundles them all into the outgoing intent. The up arrow returns to
 * s5NIHSSActivity without scores, and the system back key is ignored.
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

public class s5NIHSSActivity6b extends AppCompatActivity {
    private String id, name, surname, dob, hospital, examiner, interval, other;
    private RadioGroup radiogroupNIHSS6b;
    private RadioButton rb0, rb1, rb2, rb3, rb4, rb5;
    /**
     * untestable6a is carried through untouched; untestable6b is set only by the untestable button
     * and reset by a numeric choice or the dialog's cancel.
     */
    private boolean untestable6a, untestable6b;
    /**
     * total covers only the received scores and is display-only; score6b remains 0 for the
     * untestable choice.
     */
    private int total, score2, score3, score6a, score6b;
    private TextView currentScore;
    /**
     * explain6a is forwarded exactly as received and may be null; explain6b is assigned only in
     * the dialog, so it is null until the dialog runs and empty after a cancel.
     */
    private String explain6a, explain6b;

    /**
     * Fields are filled before the listener is attached because the listener and goNext6b read
     * them; the theme must supply an action bar, as getSupportActionBar() is used directly.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_s5_nihssactivity6b);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        surname = getIntent().getStringExtra("surname");
        dob = getIntent().getStringExtra("dob");
        hospital = getIntent().getStringExtra("hospital");
        examiner = getIntent().getStringExtra("examiner");
        interval = getIntent().getStringExtra("interval");
        other = getIntent().getStringExtra("other");

        // The intent must carry extras; a missing int key reads as 0, a missing boolean as false
        // and a missing string as null.
        score2 = getIntent().getExtras().getInt("score2");
        score3 = getIntent().getExtras().getInt("score3");
        score6a = getIntent().getExtras().getInt("score6a");
        untestable6a = getIntent().getExtras().getBoolean("untestable6a");
        explain6a = getIntent().getExtras().getString("explain6a");
        // An untestable 6a contributes 0, e.g. score2 = 1, score3 = 2 and an untestable 6a give 3,
        // while 6a = 4 would give 7.
        total = score2 + score3 + score6a;

        currentScore = findViewById(R.id.textViewNIHSScurrentscore6b);
        currentScore.setText(String.format(getResources().getString(R.string.currentpoints), total));

        radiogroupNIHSS6b = findViewById(R.id.radiogroupNIHSS6b);
        rb0 = findViewById(R.id.radioButtonNIHSS6b_0);
        rb1 = findViewById(R.id.radioButtonNIHSS6b_1);
        rb2 = findViewById(R.id.radioButtonNIHSS6b_2);
        rb3 = findViewById(R.id.radioButtonNIHSS6b_3);
        rb4 = findViewById(R.id.radioButtonNIHSS6b_4);
        rb5 = findViewById(R.id.radioButtonNIHSS6b_un);
        // Keeps the checked state out of the saved view state, so a recreated screen shows no
        // selection.
        radiogroupNIHSS6b.setSaveFromParentEnabled(false);
        radiogroupNIHSS6b.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // i is the newly checked id; the -1 reported by clearCheck matches no case.
                switch (i) {
                    case R.id.radioButtonNIHSS6b_0:
                        // Each numeric case stores its value, tints only its own button, resets
                        // rb5 to the loc6a_un string resource to remove any reason text, clears
                        // untestable6b and leaves at once.
                        score6b = 0;
                        rb0.setBackgroundColor(Color.argb(108, 0, 188, 255));
                        rb1.setBackgroundColor(Color.TRANSPARENT);
                        rb2.setBackgroundColor(Color.TRANSPARENT);
                        rb3.setBackgroundColor(Color.TRANSPARENT);
                        rb4.setBackgroundColor(Color.TRANSPARENT);
                        rb5.setBackgroundColor(Color.TRANSPARENT);
                        rb5.setText(R.string.loc6a_un);
                        untestable6b = false;
                        goNext6b();
                        break;
                    case R.id.radioButtonNIHSS6b_1:
                        score6b = 1;
                        rb1.setBackgroundColor(Color.argb(108, 0, 188, 255));
                        rb0.setBackgroundColor(Color.TRANSPARENT);
                        rb2.setBackgroundColor(Color.TRANSPARENT);
                        rb4.setBackgroundColor(Color.TRANSPARENT);
                        rb5.setBackgroundColor(Color.TRANSPARENT);
                        rb3.setBackgroundColor(Color.TRANSPARENT);
                        rb5.setText(R.string.loc6a_un);
                        untestable6b = false;
                        goNext6b();
                        break;
                    case R.id.radioButtonNIHSS6b_2:
                        score6b = 2;
                        rb2.setBackgroundColor(Color.argb(108, 0, 188, 255));
                        rb1.setBackgroundColor(Color.TRANSPARENT);
                        rb0.setBackgroundColor(Color.TRANSPARENT);
                        rb3.setBackgroundColor(Color.TRANSPARENT);
                        rb4.setBackgroundColor(Color.TRANSPARENT);
                        rb5.setBackgroundColor(Color.TRANSPARENT);
                        rb5.setText(R.string.loc6a_un);
                        untestable6b = false;
                        goNext6b();
                        break;
                    case R.id.radioButtonNIHSS6b_3:
                        score6b = 3;
                        rb3.setBackgroundColor(Color.argb(108, 0, 188, 255));
                        rb1.setBackgroundColor(Color.TRANSPARENT);
                        rb0.setBackgroundColor(Color.TRANSPARENT);
                        rb2.setBackgroundColor(Color.TRANSPARENT);
                        rb4.setBackgroundColor(Color.TRANSPARENT);
                        rb5.setBackgroundColor(Color.TRANSPARENT);
                        rb5.setText(R.string.loc6a_un);
                        untestable6b = false;
                        goNext6b();
                        break;
                    case R.id.radioButtonNIHSS6b_4:
                        score6b = 4;
                        rb4.setBackgroundColor(Color.argb(108, 0, 188, 255));
                        rb1.setBackgroundColor(Color.TRANSPARENT);
                        rb0.setBackgroundColor(Color.TRANSPARENT);
                        rb2.setBackgroundColor(Color.TRANSPARENT);
                        rb3.setBackgroundColor(Color.TRANSPARENT);
                        rb5.setBackgroundColor(Color.TRANSPARENT);
                        rb5.setText(R.string.loc6a_un);
                        untestable6b = false;
                        goNext6b();
                        break;
                    case R.id.radioButtonNIHSS6b_un:
                        // Untestable records 0 and sets the flag without navigating;
                        // explainDialog6b decides whether the flow continues.
                        if (rb5.isChecked()) {
                            score6b = 0;
                            untestable6b = true;
                            rb5.setBackgroundColor(Color.argb(108, 0, 188, 255));
                            rb1.setBackgroundColor(Color.TRANSPARENT);
                            rb0.setBackgroundColor(Color.TRANSPARENT);
                            rb2.setBackgroundColor(Color.TRANSPARENT);
                            rb4.setBackgroundColor(Color.TRANSPARENT);
                            rb3.setBackgroundColor(Color.TRANSPARENT);
                            explainDialog6b();
                        }
                        break;
                }
            }
        });
    }

    /**
     * Modal prompt for an optional reason; because it cannot be cancelled by Back or an outside
     * tap, either OK or Cancel always runs.
     */
    private void explainDialog6b() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        final EditText input = new EditText(this);
        dialog.setTitle(R.string.untestable);
        dialog.setMessage(R.string.explain);
        dialog.setView(input);
        dialog.setCancelable(false);
        dialog.setPositiveButton(R.string.ok,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface d, int whichButton) {
                        // Empty input gives "untestable" with a trailing newline; typing "drowsy"
                        // gives "untestable", a newline, then "(drowsy)".
                        if (input.getText().toString() != null && !input.getText().toString().isEmpty()) {
                            explain6b = "untestable\n(" + input.getText().toString() + ")";
                        } else {
                            explain6b = "untestable\n";
                        }

                        // The same string labels rb5 on this screen and is forwarded as explain6b.
                        rb5.setText(explain6b);
                        goNext6b();
                    }
                });
        dialog.setNegativeButton(R.string.cancel,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface d, int whichButton) {
                        // Cancel reverses the untestable choice; clearCheck is needed so that
                        // tapping the same button again counts as a new selection and reaches the
                        // listener.
                        rb5.setBackgroundColor(Color.TRANSPARENT);
                        explain6b = "";
                        untestable6b = false;
                        radiogroupNIHSS6b.clearCheck();
                        d.cancel();
                    }
                });
        dialog.create();
        dialog.show();
    }

    /**
     * Passes the values from the earlier screens together with score6b, untestable6b and explain6b
     * under the keys the next screen reads; explain values may be null, and this screen stays on
     * the back stack underneath.
     */
    public void goNext6b() {
        Intent intent = new Intent(this, s5NIHSSActivity9.class);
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
        intent.putExtra("score6b", score6b);
        intent.putExtra("untestable6b", untestable6b);
        intent.putExtra("explain6b", explain6b);
        startActivity(intent);
        // Slide animations from resources replace the default transition; the call comes straight
        // after startActivity so it applies to that start.
        overridePendingTransition(R.xml.enter_from_right, R.xml.exit_out_left);
    }

    /**
     * Returning true with nothing inflated shows no menu items, only the up arrow.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The local id hides the patient id field, hence this.id below.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {

            // Up starts the first screen fresh with patient data only, so score2, score3, score6a
            // and any choice here are dropped.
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
     * Back is swallowed, so leaving backwards is possible only through the up arrow, which starts
     * a new first screen.
     */
    @Override
    public void onBackPressed() {
        // do nothing.
    }
}
