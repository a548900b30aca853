/*
 * Scores item 10 as one step in a chain of screens that pass the whole assessment forward in
 * intent extras. onCreate copies the patient details and the scores of items 1a to 9 out of the
 * intent, shows their running sum and wires the radio group. Picking 0, 1 or 2 records score10 and
 * immediately calls goNext10. Picking the untestable option first opens explainDialog10, and only
 * its OK button continues. goNext10 re-packs every received value plus the three item 10 values
 * for NIHSSActivity11.
 */
package com.rallerel.etz.nihstrokescale;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class NIHSSActivity10 extends AppCompatActivity {

    private String id;
    private String surname;
    private String name;
    private String dob;
    private String hospital;
    private String examiner;
    private String interval;
    private String other;
    /**
     * Scores of earlier items as received; the untestable flags and explain texts travel beside
     * the items that allow an untestable answer.
     */
    private int score1a;
    private int score1b;
    private int score1c;
    private int score2;
    private int score3;
    private int score4;
    private int score5a;
    private boolean untestable5a;
    private String explain5a;
    private int score5b;
    private boolean untestable5b;
    private String explain5b;
    private int score6a;
    private boolean untestable6a;
    private String explain6a;
    private int score6b;
    private boolean untestable6b;
    private String explain6b;
    private int score7;
    private boolean untestable7;
    private String explain7;
    private int score8;
    private int score9;
    private int score10;
    private boolean untestable10;
    private String explain10;
    private TextView currentScore;
    private RadioGroup radiogroupNIHSS10;
    private RadioButton rb0;
    private RadioButton rb1;
    private RadioButton rb2;
    private RadioButton rb3;
    /**
     * Sum of items 1a to 9 only, since score10 has not been chosen when it is computed.
     */
    private int total;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nihssactivity10);
        // The Up arrow enabled here is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        surname = getIntent().getStringExtra("surname");
        dob = getIntent().getStringExtra("dob");
        hospital = getIntent().getStringExtra("hospital");
        examiner = getIntent().getStringExtra("examiner");
        interval = getIntent().getStringExtra("interval");
        other = getIntent().getStringExtra("other");
        // getInt gives 0 and getBoolean false for an absent key, so a missing earlier score adds
        // nothing to the total.
        score1a = getIntent().getExtras().getInt("score1a");
        score1b = getIntent().getExtras().getInt("score1b");
        score1c = getIntent().getExtras().getInt("score1c");
        score2 = getIntent().getExtras().getInt("score2");
        score3 = getIntent().getExtras().getInt("score3");
        score4 = getIntent().getExtras().getInt("score4");
        score5a = getIntent().getExtras().getInt("score5a");
        untestable5a = getIntent().getExtras().getBoolean("untestable5a");
        explain5a = getIntent().getExtras().getString("explain5a");
        score5b = getIntent().getExtras().getInt("score5b");
        untestable5b = getIntent().getExtras().getBoolean("untestable5b");
        explain5b = getIntent().getExtras().getString("explain5b");
        score6a = getIntent().getExtras().getInt("score6a");
        untestable6a = getIntent().getExtras().getBoolean("untestable6a");
        explain6a = getIntent().getExtras().getString("explain6a");
        score6b = getIntent().getExtras().getInt("score6b");
        untestable6b = getIntent().getExtras().getBoolean("untestable6b");
        explain6b = getIntent().getExtras().getString("explain6b");
        score7 = getIntent().getExtras().getInt("score7");
        untestable7 = getIntent().getExtras().getBoolean("untestable7");
        explain7 = getIntent().getExtras().getString("explain7");
        score8 = getIntent().getExtras().getInt("score8");
        score9 = getIntent().getExtras().getInt("score9");

        // Thirteen terms, from 1a to 9; for example, every earlier item at 1 gives 13. score10 is
        // left out because it is still 0 here.
        total = score1a + score1b + score1c + score2 + score3 + score4 + score5a + score5b + score6a + score6b + score7 + score8 + score9;

        currentScore = findViewById(R.id.textViewNIHSScurrentscore10);
        // The currentpoints string is a format pattern that receives total as its argument.
        currentScore.setText(String.format(this.getResources().getString(R.string.currentpoints),total));

        radiogroupNIHSS10 = findViewById(R.id.radiogroupNIHSS10);
        rb0 = findViewById(R.id.radioButtonNIHSS10_0);
        rb1 = findViewById(R.id.radioButtonNIHSS10_1);
        rb2 = findViewById(R.id.radioButtonNIHSS10_2);
        rb3 = findViewById(R.id.radioButtonNIHSS10_un);

        // With saving from the parent disabled, the group's checked button is not restored on
        // recreation. A recreated screen therefore starts with nothing checked, and no restored
        // selection reaches the listener to trigger goNext10 on its own.
        radiogroupNIHSS10.setSaveFromParentEnabled(false);
        radiogroupNIHSS10.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each answer records its score, highlights its own button and clears the other
                // three backgrounds, so only one highlight shows at a time.
                switch (checkedId) {

                    case R.id.radioButtonNIHSS10_0:
                        score10 = 0;
                        untestable10 = false;
                        // The semi-transparent colour (alpha 108 of 255) marks the chosen answer.
                        rb0.setBackgroundColor(Color.argb(108, 0, 188, 255));
                        rb1.setBackgroundColor(Color.TRANSPARENT);
                        rb2.setBackgroundColor(Color.TRANSPARENT);
                        rb3.setBackgroundColor(Color.TRANSPARENT);
                        // Restores the untestable button's label, which explainDialog10 may have
                        // replaced with the typed reason.
                        rb3.setText(R.string.loc10_un);
                        // Navigation happens right on selection; there is no separate next button.
                        goNext10();
                        break;

                    case R.id.radioButtonNIHSS10_1:
                        score10 = 1;
                        untestable10 = false;
                        rb1.setBackgroundColor(Color.argb(108, 0, 188, 255));
                        rb0.setBackgroundColor(Color.TRANSPARENT);
                        rb2.setBackgroundColor(Color.TRANSPARENT);
                        rb3.setBackgroundColor(Color.TRANSPARENT);
                        rb3.setText(R.string.loc10_un);
                        goNext10();
                        break;

                    case R.id.radioButtonNIHSS10_2:
                        score10 = 2;
                        untestable10 = false;
                        rb2.setBackgroundColor(Color.argb(108, 0, 188, 255));
                        rb1.setBackgroundColor(Color.TRANSPARENT);
                        rb0.setBackgroundColor(Color.TRANSPARENT);
                        rb3.setBackgroundColor(Color.TRANSPARENT);
                        rb3.setText(R.string.loc10_un);
                        goNext10();
                        break;

                    case R.id.radioButtonNIHSS10_un:
                        // Acts only while the untestable button is checked. It scores 0 but sets
                        // untestable10, and leaves goNext10 to the dialog's OK button so the
                        // reason is recorded first.
                        if (rb3.isChecked()) {
                            score10 = 0;
                            untestable10 = true;
                            rb3.setBackgroundColor(Color.argb(108, 0, 188, 255));
                            rb1.setBackgroundColor(Color.TRANSPARENT);
                            rb0.setBackgroundColor(Color.TRANSPARENT);
                            rb2.setBackgroundColor(Color.TRANSPARENT);
                            explainDialog10();
                        }
                        break;
                }
            }
        });

    }

    /**
     * Builds a dialog with a free-text field for why the item cannot be tested; the EditText is
     * final so the OK listener can read it after the dialog is shown.
     */
    private void explainDialog10() {
        AlertDialog.Builder explainDialog10 = new AlertDialog.Builder(this);
        final EditText editText10 = new EditText(this);
        explainDialog10.setTitle(R.string.untestable);
        explainDialog10.setMessage(R.string.explain);
        explainDialog10.setView(editText10);
        // Not cancelable, so the dialog closes only through OK or Cancel, and one of those two
        // listeners runs.
        explainDialog10.setCancelable(false);
        explainDialog10.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                // An empty entry gives "untestable\n", while typing "blind" gives
                // "untestable\n(blind)". The same text becomes the button label and the explain10
                // extra.
                if (editText10.getText().toString() == null || editText10.getText().toString().isEmpty()) {
                    explain10 = "untestable\n";
                }
                else {
                    explain10 = "untestable\n(" + editText10.getText().toString() + ")";
                }

                rb3.setText(explain10);
                goNext10();
            }
        });

        explainDialog10.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog,int which) {
                // Cancel undoes the untestable choice by resetting the background, reason and flag
                // and clearing the group. clearCheck reports the id -1 to the listener, which
                // matches no case, so no navigation follows and score10 stays 0.
                rb3.setBackgroundColor(Color.TRANSPARENT);
                explain10 = "";
                untestable10 = false;
                radiogroupNIHSS10.clearCheck();
                dialog.cancel();
            }
        });

        explainDialog10.create();
        explainDialog10.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    /**
     * Extra names here must match the keys NIHSSActivity11 reads in onCreate; every earlier value
     * is forwarded unchanged, with score10, untestable10 and explain10 added.
     */
    public void goNext10(){

        Intent intent = new Intent(this, NIHSSActivity11.class);

        intent.putExtra("id", id);
        intent.putExtra("name", name);
        intent.putExtra("surname", surname);
        intent.putExtra("dob", dob);
        intent.putExtra("hospital", hospital);
        intent.putExtra("examiner", examiner);
        intent.putExtra("interval", interval);
        intent.putExtra("other", other);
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
        intent.putExtra("score6a", score6a);
        intent.putExtra("untestable6a", untestable6a);
        intent.putExtra("explain6a", explain6a);
        intent.putExtra("score6b", score6b);
        intent.putExtra("untestable6b", untestable6b);
        intent.putExtra("explain6b", explain6b);
        intent.putExtra("score7", score7);
        intent.putExtra("untestable7", untestable7);
        intent.putExtra("explain7", explain7);
        intent.putExtra("score8", score8);
        intent.putExtra("score9", score9);
        intent.putExtra("score10", score10);
        intent.putExtra("untestable10", untestable10);
        intent.putExtra("explain10", explain10);

        startActivity(intent);

        // Applies the slide animations to this transition; it is called right after startActivity
        // so that it takes effect for that launch.
        overridePendingTransition(R.xml.enter_from_right, R.xml.exit_out_left);
    }

    /**
     * Opens AttachmentsActivity with the integer 4 under "st_slike"; this screen stays underneath
     * with its state, so scoring can continue on return.
     */
    public void wordslistButtonClick(View view) {
        Intent intent = new Intent(this, AttachmentsActivity.class);
        intent.putExtra("st_slike", 4);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {}

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up returns to NIHSSActivity1 with just the patient details; none of the scores collected
        // so far are passed, so the assessment restarts from there.
        if (item.getItemId() == android.R.id.home) {
            Intent intent = new Intent(this, NIHSSActivity1.class);
            intent.putExtra("id", id);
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
