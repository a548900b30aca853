/*
 * Records scale item 7 in the same manner as the item before it. It reads the patient details and
 * the scores, untestable flags and explanations of items up to 6b from the intent, shows their
 * sum, and waits for a radio choice. A numbered answer sets score7 and opens NIHSSActivity8 at
 * once. The untestable choice first shows a modal dialog whose OK continues and whose Cancel
 * clears the selection. goNext7 forwards everything it received plus this item's three values.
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

public class NIHSSActivity7 extends AppCompatActivity {

    /**
     * score7 is set only by the radio listener and is not part of total, which covers the earlier
     * items alone.
     */
    private int score1a,score1b,score1c,score2,score3,score4,score5a,score5b,score6a,score6b,score7,total;

    /**
     * explain7 stays null until a dialog button sets it; it is then either an explanation or an
     * empty string.
     */
    private String id,name,surname,dob,hospital,examiner,interval,other,explain6b,explain6a,explain5b,explain5a,explain7;

    private boolean untestable5a,untestable5b,untestable6a,untestable6b,untestable7;

    /**
     * rb3 is the untestable button here, not a score of 3; this item offers scores 0 to 2 only.
     */
    private RadioButton rb0,rb1,rb2,rb3;

    private RadioGroup radiogroupNIHSS7;

    private TextView currentScore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nihssactivity7);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);



        id=getIntent().getStringExtra("id");
        name=getIntent().getStringExtra("name");
        surname=getIntent().getStringExtra("surname");
        dob=getIntent().getStringExtra("dob");
        hospital=getIntent().getStringExtra("hospital");
        examiner=getIntent().getStringExtra("examiner");
        interval=getIntent().getStringExtra("interval");
        other=getIntent().getStringExtra("other");

        // Missing keys read as 0, false or null, so the sum below treats an absent earlier score
        // as zero.
        score1a=getIntent().getExtras().getInt("score1a");
        score1b=getIntent().getExtras().getInt("score1b");
        score1c=getIntent().getExtras().getInt("score1c");
        score2=getIntent().getExtras().getInt("score2");
        score3=getIntent().getExtras().getInt("score3");
        score4=getIntent().getExtras().getInt("score4");
        score5a=getIntent().getExtras().getInt("score5a");
        untestable5a=getIntent().getExtras().getBoolean("untestable5a");
        explain5a=getIntent().getExtras().getString("explain5a");
        score5b=getIntent().getExtras().getInt("score5b");
        untestable5b=getIntent().getExtras().getBoolean("untestable5b");
        explain5b=getIntent().getExtras().getString("explain5b");
        score6a=getIntent().getExtras().getInt("score6a");
        untestable6a=getIntent().getExtras().getBoolean("untestable6a");
        explain6a=getIntent().getExtras().getString("explain6a");
        score6b=getIntent().getExtras().getInt("score6b");
        untestable6b=getIntent().getExtras().getBoolean("untestable6b");
        explain6b=getIntent().getExtras().getString("explain6b");

        // Sum of the ten earlier items; for example, 1,0,0,2,1,0,3,3,2,1 gives 13.
        total=score1a+score1b+score1c+score2+score3+score4+score5a+score5b+score6a+score6b;

        currentScore=findViewById(R.id.textViewNIHSScurrentscore7);

        currentScore.setText(String.format(getResources().getString(R.string.currentpoints),total));

        radiogroupNIHSS7=findViewById(R.id.radiogroupNIHSS7);

        rb0=findViewById(R.id.radioButtonNIHSS7_0);
        rb1=findViewById(R.id.radioButtonNIHSS7_1);
        rb2=findViewById(R.id.radioButtonNIHSS7_2);
        rb3=findViewById(R.id.radioButtonNIHSS7_un);

        // Stops the checked state from being restored on recreation, where a restored check would
        // call the listener and move on again.
        radiogroupNIHSS7.setSaveFromParentEnabled(false);
        radiogroupNIHSS7.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup radioGroup,final int i) {

                // An id of -1 from clearCheck matches no case, so clearing the group leaves the
                // screen open.
                switch(i)
                {
                    case R.id.radioButtonNIHSS7_0:

                        score7=0;

                        rb0.setBackgroundColor(Color.argb(108, 0, 188, 255));
                        rb1.setBackgroundColor(Color.TRANSPARENT);
                        rb2.setBackgroundColor(Color.TRANSPARENT);
                        rb3.setBackgroundColor(Color.TRANSPARENT);
                        // Puts back the plain untestable label in case an explanation replaced it,
                        // and resets the flag before moving on.
                        rb3.setText(R.string.loc7_un);
                        untestable7=false;

                        goNext7();

                        break;

                    case R.id.radioButtonNIHSS7_1:

                        score7=1;

                        rb1.setBackgroundColor(Color.argb(108, 0, 188, 255));
                        rb0.setBackgroundColor(Color.TRANSPARENT);
                        rb2.setBackgroundColor(Color.TRANSPARENT);
                        rb3.setBackgroundColor(Color.TRANSPARENT);
                        rb3.setText(R.string.loc7_un);
                        untestable7=false;

                        goNext7();

                        break;

                    case R.id.radioButtonNIHSS7_2:

                        score7=2;

                        rb2.setBackgroundColor(Color.argb(108, 0, 188, 255));
                        rb1.setBackgroundColor(Color.TRANSPARENT);
                        rb0.setBackgroundColor(Color.TRANSPARENT);
                        rb3.setBackgroundColor(Color.TRANSPARENT);
                        rb3.setText(R.string.loc7_un);
                        untestable7=false;

                        goNext7();

                        break;

                    case R.id.radioButtonNIHSS7_un:

                        // Runs only when the untestable button is the one now checked.
                        if(rb3.isChecked())
                        {
                            // Untestable scores zero; the flag and explanation record why.
                            score7=0;
                            untestable7=true;


                            rb3.setBackgroundColor(Color.argb(108, 0, 188, 255));
                            rb1.setBackgroundColor(Color.TRANSPARENT);
                            rb0.setBackgroundColor(Color.TRANSPARENT);
                            rb2.setBackgroundColor(Color.TRANSPARENT);

                            // goNext7 is called from the dialog's OK button rather than here.
                            explainDialog7();
                        }

                        break;
                }
            }
        });


    }

    /**
     * Collects the untestable reason for item 7; the dialog cannot be dismissed except through OK
     * or Cancel.
     */
    private void explainDialog7() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        final EditText edittext = new EditText(this);
        builder.setTitle(R.string.untestable);
        builder.setMessage(R.string.explain);
        builder.setView(edittext);

        builder.setCancelable(false);

        builder.setPositiveButton(R.string.ok,new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // A blank entry gives untestable followed by a newline; text is added in
                // parentheses after that newline.
                if(edittext.getText().toString()!=null&&!edittext.getText().toString().isEmpty())
                 explain7="untestable\n("+edittext.getText().toString()+")";
                 else explain7="untestable\n";

                rb3.setText(explain7);


                goNext7();
            }
        });

        builder.setNegativeButton(R.string.cancel,new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Reverts the untestable choice; clearCheck then reaches the listener with -1,
                // which does nothing.
                rb3.setBackgroundColor(Color.TRANSPARENT);
                explain7="";
                untestable7=false;
                radiogroupNIHSS7.clearCheck();
                dialog.cancel();
            }
        });

        builder.create();
        builder.show();
    }



    /**
     * Back is swallowed, leaving an answer or the Up button as the only ways out of this screen.
     */
    @Override
    public void onBackPressed() {

        //disable back button

    }


    /**
     * Passes every received value onward together with score7, untestable7 and explain7 under the
     * keys the next screen reads.
     */
    public void goNext7()
    {
        Intent i = new Intent(NIHSSActivity7.this, NIHSSActivity8.class);

        i.putExtra("id",id);
        i.putExtra("name",name);
        i.putExtra("surname",surname);
        i.putExtra("dob",dob);
        i.putExtra("hospital",hospital);
        i.putExtra("examiner",examiner);
        i.putExtra("interval",interval);
        i.putExtra("other",other);

        i.putExtra("score1a",score1a);
        i.putExtra("score1b",score1b);
        i.putExtra("score1c",score1c);
        i.putExtra("score2", score2);
        i.putExtra("score3", score3);
        i.putExtra("score4", score4);
        i.putExtra("score5a", score5a);
        i.putExtra("untestable5a",untestable5a);
        i.putExtra("explain5a",explain5a);
        i.putExtra("score5b", score5b);
        i.putExtra("untestable5b",untestable5b);
        i.putExtra("explain5b",explain5b);
        i.putExtra("score6a", score6a);
        i.putExtra("untestable6a",untestable6a);
        i.putExtra("explain6a",explain6a);
        i.putExtra("score6b", score6b);
        i.putExtra("untestable6b",untestable6b);
        i.putExtra("explain6b",explain6b);
        i.putExtra("score7", score7);
        i.putExtra("untestable7",untestable7);
        i.putExtra("explain7",explain7);

        startActivity(i);
        overridePendingTransition(R.xml.enter_from_right, R.xml.exit_out_left);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch(item.getItemId())
        {
            case android.R.id.home:

                // Up goes back to the first screen carrying only the patient fields, so the scores
                // collected so far are not sent.
                Intent i = new Intent(this, NIHSSActivity1.class);

                i.putExtra("id",id);
                i.putExtra("name",name);
                i.putExtra("surname",surname);
                i.putExtra("dob",dob);
                i.putExtra("hospital",hospital);
                i.putExtra("examiner",examiner);
                i.putExtra("interval",interval);
                i.putExtra("other",other);

                startActivity(i);
                return true;

            default:
                return super.onOptionsItemSelected(item);

        }
    }

    /**
     * No items are added, so the menu is empty; Up is still handled by onOptionsItemSelected.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }
}
