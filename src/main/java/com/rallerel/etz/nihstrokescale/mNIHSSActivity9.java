/*
 * One screen in a chain of scoring screens. onCreate unpacks eight patient detail strings and nine
 * earlier scores from the launching Intent, along with untestable flags and explanation strings.
 * It sums the scores into a running total, shows it, and waits for a choice. Picking one of four
 * radio buttons sets score9 to 0–3, highlights that button and at once calls goNext9, which packs
 * every received value plus score9 into an Intent for mNIHSSActivity11. The up arrow instead
 * returns to mNIHSSActivity with only the patient details, and the system back button is ignored.
 */
package com.rallerel.etz.nihstrokescale;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class mNIHSSActivity9 extends AppCompatActivity {

    private RadioGroup radiogroupNIHSS9;
    private RadioButton rb0, rb1, rb2, rb3;
    /**
     * Set only inside the checked-change listener, just before that listener calls goNext9, so the
     * value sent from there is the one just picked.
     */
    private int score9;
    private TextView currentScore;
    /**
     * These values are read in onCreate only so goNext9 can pass them on; a key read there but not
     * put in goNext9 would be lost to later screens.
     */
    private String id, name, surname, dob, hospital, examiner, interval, other, explain5a, explain5b, explain6a, explain6b;
    private int score1b, score1c, score2, score3, score5a, score5b, score6a, score6b, score8;
    /**
     * The untestable flags and explanations travel with the scores but play no part in total.
     */
    private boolean untestable5a = false;
    private boolean untestable5b = false;
    private boolean untestable6a = false;
    private boolean untestable6b = false;
    /**
     * Sum of the nine received scores, computed once in onCreate; score9 is never added, so the
     * display does not change after a pick.
     */
    private int total;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_m_nihss9);
        // Shows the up arrow that onOptionsItemSelected turns into a return to mNIHSSActivity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        surname = getIntent().getStringExtra("surname");
        dob = getIntent().getStringExtra("dob");
        hospital = getIntent().getStringExtra("hospital");
        examiner = getIntent().getStringExtra("examiner");
        interval = getIntent().getStringExtra("interval");
        other = getIntent().getStringExtra("other");

        // Bundle.getInt and getBoolean return 0 and false for a missing key, so a score the
        // previous screen did not send counts as 0 in total.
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
        score6a = getIntent().getExtras().getInt("score6a");
        untestable6a = getIntent().getExtras().getBoolean("untestable6a");
        explain6a = getIntent().getExtras().getString("explain6a");
        score6b = getIntent().getExtras().getInt("score6b");
        untestable6b = getIntent().getExtras().getBoolean("untestable6b");
        explain6b = getIntent().getExtras().getString("explain6b");
        score8 = getIntent().getExtras().getInt("score8");

        // Untestable items still add whatever score arrived. Example: score1b 1, score2 2, score5a
        // 4 and the rest 0 give a total of 7.
        total = score1b + score1c + score2 + score3 + score5a + score5b + score6a + score6b + score8;

        currentScore = findViewById(R.id.textViewNIHSScurrentscore9);

        // Fills the currentpoints format resource with total, so the examiner sees the points
        // gathered before this item.
        currentScore.setText(String.format(getResources().getString(R.string.currentpoints), total));

        radiogroupNIHSS9 = findViewById(R.id.radiogroupNIHSS9);

        rb0 = findViewById(R.id.radioButtonNIHSS9_0);
        rb1 = findViewById(R.id.radioButtonNIHSS9_1);
        rb2 = findViewById(R.id.radioButtonNIHSS9_2);
        rb3 = findViewById(R.id.radioButtonNIHSS9_3);

        // Keeps the group's checked state out of the activity's saved view state, so a recreated
        // screen shows no button checked and a choice needs a fresh tap.
        radiogroupNIHSS9.setSaveFromParentEnabled(false);
        radiogroupNIHSS9.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch(checkedId){
                    case R.id.radioButtonNIHSS9_0:
                        score9 = 0;
                        // Alpha 108 of 255 gives a partly see-through blue behind the chosen
                        // button; the other three are cleared so only one stays highlighted.
                        rb0.setBackgroundColor(Color.argb(108, 0, 188, 255));
                        rb1.setBackgroundColor(Color.TRANSPARENT);
                        rb2.setBackgroundColor(Color.TRANSPARENT);
                        rb3.setBackgroundColor(Color.TRANSPARENT);
                        break;
                    case R.id.radioButtonNIHSS9_1:
                        score9 = 1;
                        rb1.setBackgroundColor(Color.argb(108, 0, 188, 255));
                        rb0.setBackgroundColor(Color.TRANSPARENT);
                        rb2.setBackgroundColor(Color.TRANSPARENT);
                        rb3.setBackgroundColor(Color.TRANSPARENT);
                        break;
                    case R.id.radioButtonNIHSS9_2:
                        score9 = 2;
                        rb2.setBackgroundColor(Color.argb(108, 0, 188, 255));
                        rb1.setBackgroundColor(Color.TRANSPARENT);
                        rb0.setBackgroundColor(Color.TRANSPARENT);
                        rb3.setBackgroundColor(Color.TRANSPARENT);
                        break;
                    case R.id.radioButtonNIHSS9_3:
                        score9 = 3;
                        rb3.setBackgroundColor(Color.argb(108, 0, 188, 255));
                        rb1.setBackgroundColor(Color.TRANSPARENT);
                        rb0.setBackgroundColor(Color.TRANSPARENT);
                        rb2.setBackgroundColor(Color.TRANSPARENT);
                        break;
                }
                // Runs after every case, so one tap both records the score and leaves for the next
                // screen, with no confirm step.
                goNext9();
            }
        });
    }

    /**
     * Builds the forward Intent from fields only, using the same keys onCreate read plus score9,
     * so later screens receive every earlier score.
     */
    public void goNext9() {
        Intent c9 = new Intent(this, mNIHSSActivity11.class);
        c9.putExtra("id",id);
        c9.putExtra("name", name);
        c9.putExtra("surname", surname);
        c9.putExtra("dob", dob);
        c9.putExtra("hospital", hospital);
        c9.putExtra("examiner", examiner);
        c9.putExtra("interval", interval);
        c9.putExtra("other", other);
        c9.putExtra("score1b", score1b);
        c9.putExtra("score1c", score1c);
        c9.putExtra("score2", score2);
        c9.putExtra("score3", score3);
        c9.putExtra("score5a", score5a);
        c9.putExtra("untestable5a", untestable5a);
        c9.putExtra("explain5a", explain5a);
        c9.putExtra("score5b", score5b);
        c9.putExtra("untestable5b", untestable5b);
        c9.putExtra("explain5b", explain5b);
        c9.putExtra("score6a", score6a);
        c9.putExtra("untestable6a", untestable6a);
        c9.putExtra("explain6a", explain6a);
        c9.putExtra("score6b", score6b);
        c9.putExtra("untestable6b", untestable6b);
        c9.putExtra("explain6b", explain6b);
        c9.putExtra("score8", score8);
        c9.putExtra("score9", score9);

        // overridePendingTransition is called right after startActivity so the slide-in-from-right
        // and slide-out-left animations apply to this switch.
        startActivity(c9);
        overridePendingTransition(R.xml.enter_from_right, R.xml.exit_out_left);
    }

    /**
     * Returns true without inflating any items, so the options menu has nothing in it while the up
     * arrow still works.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    /**
     * Each of these three handlers opens AttachmentsActivity with a different st_slike value (1, 2
     * or 3) and no patient data. This screen is not finished, so it stays beneath with its total
     * intact.
     */
    public void pictureButtonClick(View view) {
        Intent s11 = new Intent(this, AttachmentsActivity.class);
        s11.putExtra("st_slike", 1);
        startActivity(s11);
    }

    public void namingButtonClick(View view) {
        Intent s12 = new Intent(this, AttachmentsActivity.class);
        s12.putExtra("st_slike", 2);
        startActivity(s12);
    }

    public void sentencesButtonClick(View view) {
        Intent s13 = new Intent(this, AttachmentsActivity.class);
        s13.putExtra("st_slike", 3);
        startActivity(s13);
    }

    /**
     * The local id shadows the patient id field, hence this.id below. Up starts mNIHSSActivity
     * with only the eight patient strings, so every score collected so far is left behind.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home){
            Intent t = new Intent(this, mNIHSSActivity.class);
            t.putExtra("id",this.id);
            t.putExtra("name", name);
            t.putExtra("surname", surname);
            t.putExtra("dob", dob);
            t.putExtra("hospital", hospital);
            t.putExtra("examiner", examiner);
            t.putExtra("interval", interval);
            t.putExtra("other", other);
            startActivity(t);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Overriding without calling super swallows the system back press, so this screen is left only
     * through the up arrow, an answer, or an attachment button.
     */
    @Override
    public void onBackPressed() {
        // do nothing
    }
}
