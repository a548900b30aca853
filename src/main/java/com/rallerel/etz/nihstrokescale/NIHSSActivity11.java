/*
 * Scores item 11, the last item, and hands the finished assessment to NIHSSActivityResult.
 * onCreate unpacks the patient details and the results of items 1a to 10 from the intent,
 * including the untestable flags and reasons, and shows the running total. Any change in the radio
 * group records score11 and calls goNext11. goNext11 stamps the current time and forwards every
 * value to the result screen. This item offers no untestable option.
 */
package com.rallerel.etz.nihstrokescale;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class NIHSSActivity11 extends AppCompatActivity {

    private String id;
    private String surname;
    private String name;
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
    /**
     * Set only by the radio listener; it is 0 until an answer is chosen.
     */
    private int score11;
    private TextView currentScore;
    private RadioGroup radiogroupNIHSS11;
    private RadioButton rb0;
    private RadioButton rb1;
    private RadioButton rb2;
    private int total;
    /**
     * Time of completion, filled in by goNext11 just before the result screen starts.
     */
    private String currenttime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nihssactivity11);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        surname = getIntent().getStringExtra("surname");
        dob = getIntent().getStringExtra("dob");
        hospital = getIntent().getStringExtra("hospital");
        examiner = getIntent().getStringExtra("examiner");
        interval = getIntent().getStringExtra("interval");
        other = getIntent().getStringExtra("other");
        // An absent key reads as 0 or false, so a missing earlier score adds nothing to the total.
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
        score10 = getIntent().getExtras().getInt("score10");
        untestable10 = getIntent().getExtras().getBoolean("untestable10");
        explain10 = getIntent().getExtras().getString("explain10");

        // Fourteen terms, items 1a to 10, with score11 still 0 here; for example, thirteen earlier
        // scores of 1 and score10 = 2 give 15.
        total = score1a + score1b + score1c + score2 + score3 + score4 + score5a + score5b + score6a + score6b + score7 + score8 + score9 + score10;

        currentScore = findViewById(R.id.textViewNIHSScurrentscore11);
        // The currentpoints string is a format pattern that receives total as its argument.
        currentScore.setText(String.format(this.getResources().getString(R.string.currentpoints),total));

        radiogroupNIHSS11 = findViewById(R.id.radiogroupNIHSS11);
        rb0 = findViewById(R.id.radioButtonNIHSS11_0);
        rb1 = findViewById(R.id.radioButtonNIHSS11_1);
        rb2 = findViewById(R.id.radioButtonNIHSS11_2);

        // Saving from the parent is disabled, so a recreated screen shows no restored answer that
        // could reach the listener and jump to the result screen.
        radiogroupNIHSS11.setSaveFromParentEnabled(false);
        radiogroupNIHSS11.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each case records the score and moves the highlight to the chosen button while
                // clearing the other two.
                switch (checkedId) {

                    case R.id.radioButtonNIHSS11_0:
                        score11 = 0;
                        rb0.setBackgroundColor(Color.argb(108, 0, 188, 255));
                        rb1.setBackgroundColor(Color.TRANSPARENT);
                        rb2.setBackgroundColor(Color.TRANSPARENT);
                        break;

                    case R.id.radioButtonNIHSS11_1:
                        score11 = 1;
                        rb1.setBackgroundColor(Color.argb(108, 0, 188, 255));
                        rb0.setBackgroundColor(Color.TRANSPARENT);
                        rb2.setBackgroundColor(Color.TRANSPARENT);
                        break;

                    case R.id.radioButtonNIHSS11_2:
                        score11 = 2;
                        rb2.setBackgroundColor(Color.argb(108, 0, 188, 255));
                        rb1.setBackgroundColor(Color.TRANSPARENT);
                        rb0.setBackgroundColor(Color.TRANSPARENT);
                        break;

                }
                // Runs after the switch for any checkedId, so every change of selection opens the
                // result screen; an id matching no case leaves score11 at its earlier value.
                goNext11();
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    public void goNext11() {

        // The timestamp uses the device's default time zone and locale; the pattern gives 24-hour
        // text precise to the second.
        java.util.Calendar currentDate = Calendar.getInstance();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        currenttime = formatter.format(currentDate.getTime());

        Intent intent = new Intent(this, NIHSSActivityResult.class);

        // The extras keep the names NIHSSActivity10 used, plus currenttime, score11 and pro; the
        // total is not among them, so only the separate scores travel.
        intent.putExtra("currenttime", currenttime);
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
        intent.putExtra("score11", score11);
        // pro is set to false on every launch from this screen.
        intent.putExtra("pro", false);

        startActivity(intent);

    }

    @Override
    public void onBackPressed() {}

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up returns to NIHSSActivity1 with the patient details only; the scores and the timestamp
        // are not carried back.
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
