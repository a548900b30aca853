package com.rallerel.etz.nihstrokescale;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Screen for the scored stroke scale items. Items 5a, 5b, 6a, 6b, 7 and 10 can be marked
 * untestable; each has a dialog that asks for a reason, relabels that item's untestable button,
 * and may scroll on to the next section.
 */
public class NIHSSproActivity extends AppCompatActivity {

    private ScrollView scrollm;

    private LinearLayout No5b;

    private LinearLayout No6a;

    private LinearLayout No6b;

    private LinearLayout No7;

    private LinearLayout No8;

    private LinearLayout No11;

    private RadioButton rb5_10;

    private RadioButton rb5_7;

    private RadioButton rb6_5a;

    private RadioButton rb6_5b;

    private RadioButton rb6_6a;

    private RadioButton rb6_6b;

    private RadioGroup radiogroupNIHSSpro_1a;

    private RadioGroup radiogroupNIHSSpro_1b;

    private RadioGroup radiogroupNIHSSpro_1c;

    private RadioGroup radiogroupNIHSSpro_2;

    private RadioGroup radiogroupNIHSSpro_3;

    private RadioGroup radiogroupNIHSSpro_4;

    private RadioGroup radiogroupNIHSSpro_5a;

    private RadioGroup radiogroupNIHSSpro_5b;

    private RadioGroup radiogroupNIHSSpro_6a;

    private RadioGroup radiogroupNIHSSpro_6b;

    private RadioGroup radiogroupNIHSSpro_7;

    private RadioGroup radiogroupNIHSSpro_8;

    private RadioGroup radiogroupNIHSSpro_9;

    /**
     * Each explain field is written only by its dialog's OK handler. It holds
     * "untestable\n(reason)", or just "untestable\n" when the reason was left blank. It stays null
     * until that dialog has been confirmed once.
     */
    private String explain10;

    private String explain5a;

    private String explain5b;

    private String explain6a;

    private String explain6b;

    private String explain7;

    private boolean untestable10;

    private boolean untestable5a;

    private boolean untestable5b;

    private boolean untestable6a;

    private boolean untestable6b;

    private boolean untestable7;

    // Asks why item 5a is untestable and records the explanation
    private void explainDialog5a() {
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(this);
        final EditText edittext = new EditText(this);
        builder.setTitle(R.string.untestable5a);
        builder.setMessage(R.string.explainpro);
        builder.setView(edittext);
        // Not cancelable, so back or an outside tap cannot close the dialog. The only way out is
        // OK, which always sets explain5a and the label, even when the box is empty.
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.ok,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        String s;
                        // Only empty input takes the else branch. Whitespace such as "  " counts
                        // as a reason and is stored as "(  )".
                        if (edittext.getText().toString() != null && !edittext.getText().toString().isEmpty()){
                            // Reason "deaf" gives "untestable\n(deaf)". The line break keeps the
                            // reason on its own line wherever the text is shown.
                            explain5a = "untestable" + "\n(" + edittext.getText().toString() + ")" ;
                            // The same reason gives "Untestable (deaf) (+0)". The +0 shows that an
                            // untestable item adds nothing to the total.
                            s ="Untestable (" + edittext.getText().toString() + ") (+0)";
                        }else {
                            explain5a = "untestable" + "\n";
                            s ="Untestable (+0)";
                        }
                        // rb6_5a is the button that carries item 5a's untestable label. The label
                        // is replaced on every confirm, so the latest reason wins.
                        rb6_5a.setText(s);
                        updatescore();
                        // getCheckedRadioButtonId returns -1 while a group has nothing checked.
                        // The scroll happens only when every item above 5a is already answered, so
                        // a form filled out of order does not jump away from an unanswered item.
                        if (radiogroupNIHSSpro_1a.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_1b.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_1c.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_2.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_3.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_4.getCheckedRadioButtonId() > -1) {
                            // Posting defers the scroll to a later message on this thread's
                            // looper, after the click and relabel have been handled. getTop is
                            // read then rather than in the middle of the click.
                            new Handler().post(new Runnable() {
                                @Override
                                public void run() {
                                    // Scrolls the section's top edge to the top of the view. The y
                                    // value is relative to No5b's parent, so No5b must sit
                                    // directly in the layout that scrollm scrolls for this to line
                                    // up.
                                    scrollm.smoothScrollTo(0, No5b.getTop());
                                }
                            });
                        }


                    }

                });
        builder.create();
        builder.show();
    }

    // Asks why item 5b is untestable and records the explanation
    private void explainDialog5b() {
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(this);
        final EditText edittext = new EditText(this);
        builder.setTitle(R.string.untestable5b);
        builder.setMessage(R.string.explainpro);
        builder.setView(edittext);
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.ok,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        String s;
                        if (edittext.getText().toString() != null && !edittext.getText().toString().isEmpty()){
                            // Reason "deaf" gives "untestable\n(deaf)" for item 5b.
                            explain5b = "untestable" + "\n(" + edittext.getText().toString() + ")" ;
                            s ="Untestable (" + edittext.getText().toString() + ") (+0)";
                        }else {
                            explain5b = "untestable" + "\n";
                            s ="Untestable (+0)";
                        }
                        // rb6_5b carries item 5b's untestable label.
                        rb6_5b.setText(s);
                        updatescore();
                        // The prerequisite list grows by one item per dialog. Here it covers 1a
                        // through 5a, so the jump to 6a happens only once everything above 5b is
                        // answered.
                        if (radiogroupNIHSSpro_1a.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_1b.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_1c.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_2.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_3.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_4.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_5a.getCheckedRadioButtonId() > -1) {
                            new Handler().post(new Runnable() {
                                @Override
                                public void run() {
                                    scrollm.smoothScrollTo(0, No6a.getTop());
                                }
                            });
                        }
                        updatescore();

                    }

                });
        builder.create();
        builder.show();
    }

    // Asks why item 6a is untestable and records the explanation
    private void explainDialog6a() {
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(this);
        final EditText edittext = new EditText(this);
        builder.setTitle(R.string.untestable6a);
        builder.setMessage(R.string.explainpro);
        builder.setView(edittext);
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.ok,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String s;
                        if (edittext.getText().toString() != null && !edittext.getText().toString().isEmpty()){
                            // Reason "deaf" gives "untestable\n(deaf)" for item 6a.
                            explain6a = "untestable" + "\n(" + edittext.getText().toString() + ")" ;
                            s ="Untestable (" + edittext.getText().toString() + ") (+0)";
                        }else {
                            explain6a = "untestable" + "\n";
                            s ="Untestable (+0)";
                        }
                        // rb6_6a carries item 6a's untestable label.
                        rb6_6a.setText(s);
                        updatescore();
                        // Requires 1a through 5b before moving on to the 6b section.
                        if (radiogroupNIHSSpro_1a.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_1b.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_1c.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_2.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_3.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_4.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_5a.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_5b.getCheckedRadioButtonId() > -1) {
                            new Handler().post(new Runnable() {
                                @Override
                                public void run() {
                                    scrollm.smoothScrollTo(0, No6b.getTop());
                                }
                            });
                        }
                        updatescore();
                    }

                });
        builder.create();
        builder.show();
    }

    // Asks why item 6b is untestable and records the explanation
    private void explainDialog6b() {
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(this);
        final EditText edittext = new EditText(this);
        builder.setTitle(R.string.untestable6b);
        builder.setMessage(R.string.explainpro);
        builder.setView(edittext);
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.ok,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String s;
                        if (edittext.getText().toString() != null && !edittext.getText().toString().isEmpty()){
                            // Reason "deaf" gives "untestable\n(deaf)" for item 6b.
                            explain6b = "untestable" + "\n(" + edittext.getText().toString() + ")" ;
                            s ="Untestable (" + edittext.getText().toString() + ") (+0)";
                        }else {
                            explain6b = "untestable" + "\n";
                            s ="Untestable (+0)";
                        }
                        // rb6_6b carries item 6b's untestable label.
                        rb6_6b.setText(s);
                        updatescore();
                        // Requires 1a through 6a before moving on to the item 7 section.
                        if (radiogroupNIHSSpro_1a.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_1b.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_1c.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_2.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_3.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_4.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_5a.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_5b.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_6a.getCheckedRadioButtonId() > -1) {
                            new Handler().post(new Runnable() {
                                @Override
                                public void run() {
                                    scrollm.smoothScrollTo(0, No7.getTop());
                                }
                            });
                        }
                        updatescore();
                    }

                });
        builder.create();
        builder.show();

    }

    // Asks why item 7 is untestable and records the explanation
    private void explainDialog7() {
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(this);
        final EditText edittext = new EditText(this);
        builder.setTitle(R.string.untestable7);
        builder.setMessage(R.string.explainpro);
        builder.setView(edittext);
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.ok,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String s;
                        if (edittext.getText().toString() != null && !edittext.getText().toString().isEmpty()){
                            // Reason "deaf" gives "untestable\n(deaf)" for item 7.
                            explain7 = "untestable" + "\n(" + edittext.getText().toString() + ")" ;
                            s ="Untestable (" + edittext.getText().toString() + ") (+0)";
                        }else {
                            explain7 = "untestable" + "\n";
                            s ="Untestable (+0)";
                        }
                        // rb5_7 carries item 7's untestable label.
                        rb5_7.setText(s);
                        updatescore();
                        // Requires 1a through 6b before moving on to the item 8 section.
                        if (radiogroupNIHSSpro_1a.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_1b.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_1c.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_2.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_3.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_4.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_5a.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_5b.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_6a.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_6b.getCheckedRadioButtonId() > -1) {
                            new Handler().post(new Runnable() {
                                @Override
                                public void run() {
                                    scrollm.smoothScrollTo(0, No8.getTop());
                                }
                            });
                        }
                        updatescore();
                    }

                });
        builder.create();
        builder.show();

    }

    // Asks why item 10 is untestable and records the explanation
    private void explainDialog10() {
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(this);
        final EditText edittext = new EditText(this);
        builder.setTitle(R.string.untestable10);
        builder.setMessage(R.string.explainpro);
        builder.setView(edittext);
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.ok,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String s;
                        if (edittext.getText().toString() != null && !edittext.getText().toString().isEmpty()){
                            // Reason "deaf" gives "untestable\n(deaf)" for item 10.
                            explain10 = "untestable" + "\n(" + edittext.getText().toString() + ")" ;
                            s ="Untestable (" + edittext.getText().toString() + ") (+0)";
                        }else {
                            explain10 = "untestable" + "\n";
                            s ="Untestable (+0)";
                        }
                        // rb5_10 carries item 10's untestable label.
                        rb5_10.setText(s);
                        updatescore();
                        // Requires every group from 1a through 9 before jumping to the item 11
                        // section. Any group left blank keeps the view where it is.
                        if (radiogroupNIHSSpro_1a.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_1b.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_1c.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_2.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_3.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_4.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_5a.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_5b.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_6a.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_6b.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_7.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_8.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_9.getCheckedRadioButtonId() > -1) {
                            new Handler().post(new Runnable() {
                                @Override
                                public void run() {
                                    scrollm.smoothScrollTo(0, No11.getTop());
                                }
                            });
                        }
                    }

                });
        builder.create();
        builder.show();

    }
}
