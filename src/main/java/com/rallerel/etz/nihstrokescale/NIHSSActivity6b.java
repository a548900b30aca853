/*
 * Records scale item 6b on its own screen. It reads the patient details and every earlier item
 * score from the launching intent, shows their running sum, and waits for one radio choice. A
 * numbered answer stores its score and at once opens NIHSSActivity7 with all values forwarded. The
 * untestable button first asks for an explanation in a modal dialog, which either continues the
 * same way or clears the choice. The score, untestable flag and explanation fields are shared by
 * the radio listener, the dialog callbacks and goNext6b, so they must be set before goNext6b runs.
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

public class NIHSSActivity6b extends AppCompatActivity {

    /**
     * Item scores copied in from the intent, plus score6b, which only the radio listener sets;
     * total excludes score6b.
     */
    private int score1a,score1b,score1c,score2,score3,score4,score5a,score5b,score6a,score6b,total;

    /**
     * Patient details and earlier explanations are only passed through; explain6b is written only
     * by the dialog callbacks and stays null until one of them runs.
     */
    private String id,name,surname,dob,hospital,examiner,interval,other,explain6b,explain6a,explain5b,explain5a;

    private boolean untestable5a,untestable5b,untestable6a,untestable6b;

    /**
     * rb5 is the untestable button; its text switches between the plain label and the explanation
     * entered in the dialog.
     */
    private RadioButton rb0,rb1,rb2,rb3,rb4,rb5;

    private RadioGroup radiogroupNIHSS6b;

    private TextView currentScore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nihssactivity6b);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Patient fields are read once here and sent on unchanged, both to the next item and to
        // the start screen on Up.
        id=getIntent().getStringExtra("id");
        name=getIntent().getStringExtra("name");
        surname=getIntent().getStringExtra("surname");
        dob=getIntent().getStringExtra("dob");
        hospital=getIntent().getStringExtra("hospital");
        examiner=getIntent().getStringExtra("examiner");
        interval=getIntent().getStringExtra("interval");
        other=getIntent().getStringExtra("other");

        // Bundle getters return 0, false or null for an absent key, so a missing earlier score
        // counts as zero in the total.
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

        // Running total before this item; for example, earlier scores 1,0,0,2,1,0,3,3,2 give 12.
        total=score1a+score1b+score1c+score2+score3+score4+score5a+score5b+score6a;

        currentScore=findViewById(R.id.textViewNIHSScurrentscore6b);

        // The currentpoints resource is used as a format pattern that takes the total as its one
        // argument.
        currentScore.setText(String.format(getResources().getString(R.string.currentpoints),total));

        radiogroupNIHSS6b=findViewById(R.id.radiogroupNIHSS6b);

        rb0=findViewById(R.id.radioButtonNIHSS6b_0);
        rb1=findViewById(R.id.radioButtonNIHSS6b_1);
        rb2=findViewById(R.id.radioButtonNIHSS6b_2);
        rb3=findViewById(R.id.radioButtonNIHSS6b_3);
        rb4=findViewById(R.id.radioButtonNIHSS6b_4);
        rb5=findViewById(R.id.radioButtonNIHSS6b_un);


        // Keeps the group's checked state from being saved and restored with the view hierarchy,
        // so a restored selection cannot fire the listener and navigate again after recreation.
        radiogroupNIHSS6b.setSaveFromParentEnabled(false);
        radiogroupNIHSS6b.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup radioGroup,final int i) {


                // i is the id of the newly checked button; clearCheck reports -1, which matches no
                // case, so clearing the group never navigates.
                switch(i)
                {
                    case R.id.radioButtonNIHSS6b_0:

                        score6b=0;

                        // Highlights the chosen button with a partly transparent colour (alpha 108
                        // of 255) and clears the others; each case repeats this for its own
                        // button.
                        rb0.setBackgroundColor(Color.argb(108, 0, 188, 255));
                        rb1.setBackgroundColor(Color.TRANSPARENT);
                        rb2.setBackgroundColor(Color.TRANSPARENT);
                        rb3.setBackgroundColor(Color.TRANSPARENT);
                        rb4.setBackgroundColor(Color.TRANSPARENT);
                        rb5.setBackgroundColor(Color.TRANSPARENT);
                        // Restores the untestable button's label in case an earlier dialog
                        // replaced it with an explanation, and drops the untestable flag.
                        rb5.setText(R.string.loc6a_un);
                        untestable6b=false;


                        // Navigation happens as soon as an answer is selected; there is no
                        // separate confirm step.
                        goNext6b();

                        break;

                    case R.id.radioButtonNIHSS6b_1:

                        score6b=1;

                        rb1.setBackgroundColor(Color.argb(108, 0, 188, 255));
                        rb0.setBackgroundColor(Color.TRANSPARENT);
                        rb2.setBackgroundColor(Color.TRANSPARENT);
                        rb4.setBackgroundColor(Color.TRANSPARENT);
                        rb5.setBackgroundColor(Color.TRANSPARENT);
                        rb3.setBackgroundColor(Color.TRANSPARENT);
                        rb5.setText(R.string.loc6a_un);
                        untestable6b=false;



                        goNext6b();

                        break;

                    case R.id.radioButtonNIHSS6b_2:

                        score6b=2;

                        rb2.setBackgroundColor(Color.argb(108, 0, 188, 255));
                        rb1.setBackgroundColor(Color.TRANSPARENT);
                        rb0.setBackgroundColor(Color.TRANSPARENT);
                        rb3.setBackgroundColor(Color.TRANSPARENT);
                        rb4.setBackgroundColor(Color.TRANSPARENT);
                        rb5.setBackgroundColor(Color.TRANSPARENT);
                        rb5.setText(R.string.loc6a_un);
                        untestable6b=false;


                        goNext6b();

                        break;

                    case R.id.radioButtonNIHSS6b_3:

                        score6b=3;

                        rb3.setBackgroundColor(Color.argb(108, 0, 188, 255));
                        rb1.setBackgroundColor(Color.TRANSPARENT);
                        rb0.setBackgroundColor(Color.TRANSPARENT);
                        rb2.setBackgroundColor(Color.TRANSPARENT);
                        rb4.setBackgroundColor(Color.TRANSPARENT);
                        rb5.setBackgroundColor(Color.TRANSPARENT);
                        rb5.setText(R.string.loc6a_un);
                        untestable6b=false;


                        goNext6b();

                        break;

                    case R.id.radioButtonNIHSS6b_4:

                        score6b=4;

                        rb4.setBackgroundColor(Color.argb(108, 0, 188, 255));
                        rb1.setBackgroundColor(Color.TRANSPARENT);
                        rb0.setBackgroundColor(Color.TRANSPARENT);
                        rb2.setBackgroundColor(Color.TRANSPARENT);
                        rb3.setBackgroundColor(Color.TRANSPARENT);
                        rb5.setBackgroundColor(Color.TRANSPARENT);
                        rb5.setText(R.string.loc6a_un);
                        untestable6b=false;



                        goNext6b();

                        break;

                    case R.id.radioButtonNIHSS6b_un:

                        // Acts only when the untestable button is actually the checked one.
                        if(rb5.isChecked())
                        {
                            // An untestable item adds nothing to the score; the flag and
                            // explanation carry that state forward instead.
                            score6b=0;
                            untestable6b=true;


                            rb5.setBackgroundColor(Color.argb(108, 0, 188, 255));
                            rb1.setBackgroundColor(Color.TRANSPARENT);
                            rb0.setBackgroundColor(Color.TRANSPARENT);
                            rb2.setBackgroundColor(Color.TRANSPARENT);
                            rb4.setBackgroundColor(Color.TRANSPARENT);
                            rb3.setBackgroundColor(Color.TRANSPARENT);



                            // Navigation waits for the dialog, so score6b and untestable6b are
                            // already set when its OK callback calls goNext6b.
                            explainDialog6b();
                        }

                        break;
                }
            }
        });



    }

    /**
     * Asks for a free-text reason for marking item 6b untestable. OK stores it and moves on;
     * Cancel undoes the untestable choice.
     */
    private void explainDialog6b() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        final EditText edittext = new EditText(this);
        builder.setTitle(R.string.untestable);
        builder.setMessage(R.string.explain);
        builder.setView(edittext);

        // Not cancelable, so the dialog closes only through OK or Cancel, and one of those two
        // callbacks always runs.
        builder.setCancelable(false);

        builder.setPositiveButton(R.string.ok,new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // An empty entry still marks the item untestable; an entry of abc becomes
                // untestable, a newline, then (abc).
                if(edittext.getText().toString()!=null&&!edittext.getText().toString().isEmpty())
                 explain6b="untestable\n("+edittext.getText().toString()+")";
                 else explain6b="untestable\n";

                // Shows the stored explanation on the untestable button itself.
                rb5.setText(explain6b);


                goNext6b();
            }
        });

        builder.setNegativeButton(R.string.cancel,new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Undoes everything the untestable case set except score6b, which that case
                // already set to 0.
                rb5.setBackgroundColor(Color.TRANSPARENT);
                explain6b="";
                untestable6b=false;
                // Fires the listener with -1, so no case runs and the screen stays open for a new
                // choice.
                radiogroupNIHSS6b.clearCheck();
                dialog.cancel();
            }
        });

        builder.create();
        builder.show();

    }



    /**
     * Overridden with an empty body, so the system back action does nothing; the screen is left
     * only by answering or through Up.
     */
    @Override
    public void onBackPressed() {

        //disable back button

    }

    /**
     * Builds the intent for item 7 from every field read in onCreate plus this item's score, flag
     * and explanation, using the same keys the next screen reads.
     */
    public void goNext6b()
    {
        Intent i = new Intent(NIHSSActivity6b.this, NIHSSActivity7.class);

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

        startActivity(i);
        // Replaces the default animation with the slide transition named by the two resources; it
        // must follow startActivity to apply.
        overridePendingTransition(R.xml.enter_from_right, R.xml.exit_out_left);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch(item.getItemId())
        {
            case android.R.id.home:

                // Returns to the first screen with only the patient fields, so every score entered
                // so far is left out of the new intent.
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
     * Returns true without adding items, so the options menu stays empty while the Up button is
     * still handled above.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

}
