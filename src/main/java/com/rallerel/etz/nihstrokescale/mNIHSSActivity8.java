/*
 * Shows the item-8 step: reads patient details and all earlier scores, flags and explanations from
 * the launching intent, including those set for 6b. It displays their sum and offers a choice of 0
 * or 1. Choosing either calls goNext8, which forwards every received value plus score8 to
 * mNIHSSActivity9. This screen has no untestable option or dialog, and up navigation returns to
 * the start screen carrying only the patient details.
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

public class mNIHSSActivity8 extends AppCompatActivity {

	private TextView currentScore;

	private String id, name, surname, dob, hospital, examiner, interval, other;

    /**
     * score8 is set only by the listener; total sums the received items and leaves score8 out.
     */
    private int score1b, score1c, score2, score3, score5a, score5b, score6a, score6b, score8, total;

	/**
	 * Flags and explanations for items 5a to 6b are passed through untouched.
	 */
	private boolean untestable5a, untestable5b, untestable6a, untestable6b;

	private String explain5a, explain5b, explain6a, explain6b;

    private RadioGroup radiogroupNIHSS8;

    private RadioButton rb0, rb1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_m_nihss8);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        surname = getIntent().getStringExtra("surname");
        dob = getIntent().getStringExtra("dob");
        hospital = getIntent().getStringExtra("hospital");
        examiner = getIntent().getStringExtra("examiner");
        interval = getIntent().getStringExtra("interval");
        other = getIntent().getStringExtra("other");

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
		// These three keys are the ones mNIHSSActivity6b adds; a missing key yields 0, false or
		// null.
		score6b = getIntent().getExtras().getInt("score6b");
		untestable6b = getIntent().getExtras().getBoolean("untestable6b");
		explain6b = getIntent().getExtras().getString("explain6b");

        // For example, score5a 2, score6b 3 and the rest 0 give 5, shown before item 8 is chosen.
        total = score1b + score1c + score2 + score3 + score5a + score5b + score6a + score6b;

        //total score text
        currentScore = findViewById(R.id.textViewNIHSScurrentscore8);
        currentScore.setText(String.format(getResources().getString(R.string.currentpoints),total));

        radiogroupNIHSS8 = findViewById(R.id.radiogroupNIHSS8);
        rb0 = findViewById(R.id.radioButtonNIHSS8_0);
        rb1 = findViewById(R.id.radioButtonNIHSS8_1);
        // Keeps the checked button out of saved state, so recreation cannot re-fire the listener
        // and navigate by itself.
        radiogroupNIHSS8.setSaveFromParentEnabled(false);
        radiogroupNIHSS8.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkid) {
                switch (checkid) {
                    case R.id.radioButtonNIHSS8_0: score8 = 0;
                        rb0.setBackgroundColor(Color.argb(108,    0, 188, 255));
                        rb1.setBackgroundColor(Color.TRANSPARENT);
                        break;
                    case R.id.radioButtonNIHSS8_1: score8 = 1;
                        rb1.setBackgroundColor(Color.argb(108,    0, 188, 255));
                        rb0.setBackgroundColor(Color.TRANSPARENT);
                        break;
                }
				// goNext8 sits after the switch, so it runs for any checked id; only the two
				// button ids set score8, and because nothing here clears the group, every call
				// follows a real tap.
				goNext8();
            }
        });

	}

	/**
	 * Forwards everything read in onCreate plus score8 under the same keys; item 8 has no
	 * untestable flag or explanation.
	 */
	public void goNext8(){
		Intent intent = new Intent(this, mNIHSSActivity9.class);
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
        intent.putExtra("score8", score8);

		// The transition must be set right after startActivity; this screen stays on the stack
		// beneath the next one.
		startActivity(intent);
		overridePendingTransition(R.xml.enter_from_right, R.xml.exit_out_left);

	}

	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true without adding items keeps the options menu empty.
        return true;
    }

    //up navigation always restarts the start screen
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Scores are not put on this intent, so returning to the start screen drops them.
            Intent intent = new Intent(this, mNIHSSActivity.class);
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

	/**
	 * Without a call to super, back presses are ignored on this screen.
	 */
	@Override
	public void onBackPressed() {
	}

}
