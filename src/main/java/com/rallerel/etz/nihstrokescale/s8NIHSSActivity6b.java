/*
 * Collects one NIHSS item, 6b, on a single screen and passes it forward. It reads the patient
 * details and the scores 1a, 2, 3, 4 and 6a from the launching intent, and shows their sum as the
 * running total. Picking an option 0–4 records score6b and at once starts s8NIHSSActivity9,
 * carrying every value onward. Picking "untestable" first opens a dialog asking for a reason, and
 * it moves on only after OK. The system back button does nothing; the action-bar Up item restarts
 * s8NIHSSActivity with the patient details only.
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

public class s8NIHSSActivity6b extends AppCompatActivity {

    /**
     * Sum of the scores received from earlier screens; score6b is never added here, so the figure
     * shown leaves out the item being chosen on this screen.
     */
    private int total;
    private TextView currentScore;
    /**
     * Patient and exam details are read once from the intent and forwarded unchanged by both
     * goNext6b and the Up handler.
     */
    private String id, name, surname, dob, hospital, examiner, interval, other;
    private int score1a, score2, score3, score4, score6a;
    private boolean untestable6a;
    private String explain6a;
    /**
     * Set to 0–4 by the numeric options, or forced to 0 when the item is marked untestable.
     */
    private int score6b;
    private boolean untestable6b;
    /**
     * Assigned only by the explanation dialog: the label text after OK, or "" after Cancel; if no
     * untestable choice was made it is still null when forwarded.
     */
    private String explain6b;

    private RadioGroup radiogroupNIHSS6b;
    private RadioButton rb0, rb1, rb2, rb3, rb4, rb5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_s8_nihssactivity6b);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //prenesi vnesene podatke
        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        surname = getIntent().getStringExtra("surname");
        dob = getIntent().getStringExtra("dob");
        hospital = getIntent().getStringExtra("hospital");
        examiner = getIntent().getStringExtra("examiner");
        interval = getIntent().getStringExtra("interval");
        other = getIntent().getStringExtra("other");

        // Bundle.getInt and getBoolean give 0 and false for a missing key, so an absent earlier
        // score counts as 0.
        score1a = getIntent().getExtras().getInt("score1a");
        score2 = getIntent().getExtras().getInt("score2");
        score3 = getIntent().getExtras().getInt("score3");
        score4 = getIntent().getExtras().getInt("score4");
        score6a = getIntent().getExtras().getInt("score6a");
        untestable6a = getIntent().getExtras().getBoolean("untestable6a");
        explain6a = getIntent().getExtras().getString("explain6a");

        // Example: score1a 1, score2 0, score3 2, score4 1, score6a 3 give 1+0+2+1+3 = 7.
        total = score1a + score2 + score3 + score4 + score6a;

        currentScore = findViewById(R.id.textViewNIHSScurrentscore6b);
        currentScore.setText(String.format(getResources().getString(R.string.currentpoints), total));

        radiogroupNIHSS6b = findViewById(R.id.radiogroupNIHSS6b);
        rb0 = findViewById(R.id.radioButtonNIHSS6b_0);
        rb1 = findViewById(R.id.radioButtonNIHSS6b_1);
        rb2 = findViewById(R.id.radioButtonNIHSS6b_2);
        rb3 = findViewById(R.id.radioButtonNIHSS6b_3);
        rb4 = findViewById(R.id.radioButtonNIHSS6b_4);

        // rb5 is the untestable option; besides the highlight, its label is swapped for the typed
        // explanation.
        rb5 = findViewById(R.id.radioButtonNIHSS6b_un);

        // Keeps the group's checked state from being restored on recreation; a restored check
        // would fire the listener below and move to the next screen without a tap.
        radiogroupNIHSS6b.setSaveFromParentEnabled(false);
        // Each numeric case does the same steps: it stores the score, highlights the chosen
        // button, clears the others, restores rb5's label, drops the untestable flag and moves on
        // at once, with no confirm step.
        radiogroupNIHSS6b.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // clearCheck() reports checkedId -1, which matches no case, so clearing the group
                // neither changes the score nor navigates.
                switch (checkedId) {
                    case R.id.radioButtonNIHSS6b_0:
                        score6b = 0;
                        // Highlight is a light blue with alpha 108 of 255, so it is partly
                        // see-through; all branches use the same colour.
                        rb0.setBackgroundColor(Color.argb(108, 0, 188, 255));
                        rb1.setBackgroundColor(Color.TRANSPARENT);
                        rb2.setBackgroundColor(Color.TRANSPARENT);
                        rb3.setBackgroundColor(Color.TRANSPARENT);
                        rb4.setBackgroundColor(Color.TRANSPARENT);
                        rb5.setBackgroundColor(Color.TRANSPARENT);
                        // An earlier untestable choice may have replaced this label with the
                        // explanation text, so it is set back to the plain resource string.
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
                        // The untestable branch acts only while rb5 is really checked.
                        if (rb5.isChecked()) {
                            // Untestable counts as 0 points, so it adds nothing to any total built
                            // from score6b later.
                            score6b = 0;
                            untestable6b = true;
                            rb5.setBackgroundColor(Color.argb(108, 0, 188, 255));
                            rb1.setBackgroundColor(Color.TRANSPARENT);
                            rb0.setBackgroundColor(Color.TRANSPARENT);
                            rb2.setBackgroundColor(Color.TRANSPARENT);
                            rb4.setBackgroundColor(Color.TRANSPARENT);
                            rb3.setBackgroundColor(Color.TRANSPARENT);
                            // Navigation waits for the dialog; only its OK button calls goNext6b.
                            explainDialog6b();
                        }
                    break;
                }
            }
        });
    }

    /**
     * Shows a modal prompt with a single EditText for the reason the item could not be tested; the
     * two buttons decide whether the untestable choice stands.
     */
    private void explainDialog6b() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final EditText edittext = new EditText(this);
        builder.setTitle(R.string.untestable);
        builder.setMessage(R.string.explain);
        builder.setView(edittext);
        // Back and outside taps cannot dismiss it, so the flow always ends in either OK or Cancel.
        builder.setCancelable(false);

        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // A non-empty reason is wrapped in brackets: typing "amputation" gives
                // "untestable\n(amputation)"; an empty field gives "untestable\n".
                if(!(edittext.getText().toString()==null || edittext.getText().toString().isEmpty() ))
                    explain6b = "untestable\n(" + edittext.getText().toString() + ")";
                else
                    explain6b = "untestable\n" ;
                // The same string becomes rb5's visible label and the explain6b value forwarded to
                // the next screen.
                rb5.setText(explain6b);
                goNext6b();
            }
        });

        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // Cancel undoes the untestable choice: it removes the highlight, empties the
                // explanation and clears the flag; score6b stays 0 from the untestable branch
                // until another option is chosen.
                rb5.setBackgroundColor(Color.TRANSPARENT);
                explain6b = "";
                untestable6b = false;
                // Unchecking the group lets the examiner pick again; the resulting -1 callback is
                // ignored by the switch.
                radiogroupNIHSS6b.clearCheck();
                dialog.cancel();
            }
        });
        builder.create();
        builder.show();
    }

    /**
     * Empty override: the system back button does nothing on this screen.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Starts the item 9 screen and passes every value gathered so far under the same keys that
     * s8NIHSSActivity9.onCreate reads, plus the three 6b values.
     */
    public void goNext6b() {
        Intent intent = new Intent(this, s8NIHSSActivity9.class);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        intent.putExtra("surname", surname);
        intent.putExtra("dob", dob);
        intent.putExtra("hospital", hospital);
        intent.putExtra("examiner", examiner);
        intent.putExtra("interval", interval);
        intent.putExtra("other", other);
        intent.putExtra("score1a", score1a);
        intent.putExtra("score2", score2);
        intent.putExtra("score3", score3);
        intent.putExtra("score4", score4);
        intent.putExtra("score6a", score6a);
        intent.putExtra("untestable6a", untestable6a);
        intent.putExtra("explain6a", explain6a);
        intent.putExtra("score6b", score6b);
        intent.putExtra("untestable6b", untestable6b);
        intent.putExtra("explain6b", explain6b);
        startActivity(intent);
        // Swaps the default transition for a slide to the left, using the two animation resources.
        overridePendingTransition(R.xml.enter_from_right, R.xml.exit_out_left);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds no items, so the only action-bar control is the Up arrow enabled in onCreate.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // This local id hides the field of the same name, so the patient id below has to be read
        // as this.id.
        int id = item.getItemId();

        if (id == android.R.id.home) {
            // Up opens s8NIHSSActivity with the patient details only; none of the scores are sent.
            Intent intent = new Intent(s8NIHSSActivity6b.this, s8NIHSSActivity.class);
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
}
