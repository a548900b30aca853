/*
 * Runs a fifteen-item stroke-scale form on one scrolling screen and hands the finished scores to
 * NIHSSActivityResult. onCreate looks up the radio groups, answer buttons, colour markers and
 * section titles, then gives each group a listener that writes one score field, repaints the
 * answers, and may scroll on or open an explanation dialog. All listeners and dialog OK handlers
 * lead into updatescore, which sums the fifteen score fields, picks a severity label and, once
 * every group is checked and every untestable item has an explanation, calls finishpro. finishpro
 * packs scores, untestable flags, explanations and a timestamp into an Intent and starts the
 * result screen. The help, attachment and menu methods do not touch the score state.
 */
package com.rallerel.etz.nihstrokescale;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Screen for the fifteen NIHSS items, each a radio group. Each item's radio group sets the item
 * score, highlights the chosen answer, colours the item marker and, once the earlier items are
 * answered, scrolls to the next item. The score fields feed the total, and updatescore sends all
 * scores to the result screen once the form is complete.
 * <p>
 * Items 5a, 5b, 6a, 6b, 7 and 10 can be marked untestable; each has a dialog that asks for a
 * reason, relabels that item's untestable button, and may scroll on to the next section.
 */
public class NIHSSproActivity extends AppCompatActivity {

    /**
     * Fifteen radio groups, one per scored item, in form order. Their checked ids, not the score
     * fields, decide whether an item counts as answered: getCheckedRadioButtonId returns -1 while
     * nothing in a group is checked. Every scroll gate in the listeners and dialogs, and the
     * completion test in updatescore, compares against that -1, so a group left unchecked blocks
     * both the automatic scroll past it and the hand-off to the result screen.
     */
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
    private RadioGroup radiogroupNIHSSpro_10;
    private RadioGroup radiogroupNIHSSpro_11;

    /**
     * Answer buttons per item; the digit after rb is the option's position in its group, not its
     * score. Each listener case paints the chosen button with the selection colour and resets
     * every sibling to transparent, so a new option must be added to every case's reset list for
     * that item. Items 5a to 6b have seven options, items 7, 8 and 10 six. In 5a to 6b and 7 the
     * last option is the untestable choice whose label a dialog rewrites; item 10 has two
     * untestable options.
     */
    private RadioButton rb0_1a, rb1_1a, rb2_1a, rb3_1a, rb4_1a;
    private RadioButton rb0_1b, rb1_1b, rb2_1b, rb3_1b, rb4_1b;
    private RadioButton rb0_1c, rb1_1c, rb2_1c;
    private RadioButton rb0_2, rb1_2, rb2_2, rb3_2;
    private RadioButton rb0_3, rb1_3, rb2_3, rb3_3, rb4_3;
    private RadioButton rb0_4, rb1_4, rb2_4, rb3_4, rb4_4;
    private RadioButton rb0_5a, rb1_5a, rb2_5a, rb3_5a, rb4_5a, rb5_5a, rb6_5a;
    private RadioButton rb0_5b, rb1_5b, rb2_5b, rb3_5b, rb4_5b, rb5_5b, rb6_5b;
    private RadioButton rb0_6a, rb1_6a, rb2_6a, rb3_6a, rb4_6a, rb5_6a, rb6_6a;
    private RadioButton rb0_6b, rb1_6b, rb2_6b, rb3_6b, rb4_6b, rb5_6b, rb6_6b;
    private RadioButton rb0_7, rb1_7, rb2_7, rb3_7, rb4_7, rb5_7;
    private RadioButton rb0_8, rb1_8, rb2_8, rb3_8, rb4_8, rb5_8;
    private RadioButton rb0_9, rb1_9, rb2_9, rb3_9, rb4_9;
    private RadioButton rb0_10, rb1_10, rb2_10, rb3_10, rb4_10, rb5_10;
    private RadioButton rb0_11, rb1_11, rb2_11, rb3_11, rb4_11;


    /**
     * Marker views, one per item, whose background shows the point tier of the current answer
     * (zerop, onep, twop, threep, fourp) or the untestable colour. Only the listeners paint them,
     * so a marker keeps its layout background until its item's first choice.
     */
    private TextView color1a, color1b, color1c, color2, color3, color4, color5a, color5b, color6a, color6b, color7, color8, color9,color10, color11;


    /**
     * Title layouts of items 1b to 11, used only as scroll targets: a listener reads the next
     * item's getTop() and smooth-scrolls scrollm there. There is no field for item 1a because no
     * listener scrolls back to the first item. Each is looked up just before the listener that
     * scrolls to it is attached.
     */
    private LinearLayout No1b, No1c, No2, No3, No4, No5a, No5b, No6a, No6b, No7, No8, No9, No10, No11;


    /**
     * Per-item points, starting at 0, so the running total counts unanswered items as 0.
     * Untestable choices also set 0. Items 7, 8 and 9 keep their points in separate fields
     * declared further down; updatescore adds all fifteen. No listener ever assigns a negative
     * value, which the band logic in updatescore relies on.
     */
    private int score1a, score1b, score1c, score2, score3, score4, score5a, score5b, score6a, score6b, score10, score11;
    /**
     * Set by item 10's fifth option or by the sixth option's dialog. Choosing the sixth option
     * clears it until that dialog is confirmed; no scored item 10 option clears it.
     */
    private String explain10;

    /**
     * The scrolling container of the form; every automatic scroll calls its smoothScrollTo with x
     * fixed at 0, so only the vertical position changes.
     */
    private ScrollView scrollm;

    /**
     * Each explain field is written only by its dialog's OK handler. It holds
     * "untestable\n(reason)", or just "untestable\n" when the reason was left blank. It is null
     * from each choice of the untestable option until that dialog is confirmed.
     */
    private String explain5a;

    /**
     * Item 5b's explanation, written by explainDialog5b's OK handler and nulled when 5b's
     * untestable option is chosen; updatescore reads it only while untestable5b is true.
     */
    private String explain5b;

    /**
     * Item 6a's explanation, written by explainDialog6a's OK handler and nulled when 6a's
     * untestable option is chosen; checked by updatescore only while untestable6a is true.
     */
    private String explain6a;

    /**
     * Item 6b's explanation, written by explainDialog6b's OK handler and nulled when 6b's
     * untestable option is chosen; checked by updatescore only while untestable6b is true.
     */
    private String explain6b;

    /**
     * Item 7's explanation, written by explainDialog7's OK handler and nulled when item 7's sixth
     * option is chosen; checked only while untestable7 is true.
     */
    private String explain7;
	/**
	 * Shows the running total through the totalscoreNIHSSpro format string; updatescore rewrites
	 * it on each call, including calls made while an explanation dialog is still open.
	 */
	private TextView texttotal;
	/**
	 * Shows the severity band text that updatescore picks from the total, for example "(moderate
	 * stroke)" for a total of 10.
	 */
	private TextView textdescript;
	/**
	 * Timestamp of the moment finishpro ran, in yyyy-MM-dd HH:mm:ss form; only finishpro writes
	 * it, and it is overwritten each time finishpro runs.
	 */
	private String currenttime;
	/**
	 * Item 7 points: 0, 1 or 2. The fourth, fifth and untestable options all set 0.
	 */
	private int score7;
	/**
	 * Item 8 points; its six options map to 0, 1, 1, 2, 2, 2.
	 */
	private int score8;
	/**
	 * Item 9 points; its five options map to 0, 1, 2, 3, 3.
	 */
	private int score9;
	/**
	 * Sum of all fifteen score fields, recomputed from scratch in each updatescore call. Adding
	 * the per-item maxima (3+2+2+2+3+3+4+4+4+4+2+2+3+2+2) gives a range of 0 to 42.
	 */
	private int total;
	/**
	 * Untestable flags. Each is set true when its item's untestable option is chosen and set false
	 * by that item's scored options. While a flag is true, updatescore treats the item as
	 * incomplete until the matching explain field holds text; finishpro forwards every flag to the
	 * result screen.
	 */
	private boolean untestable5a;
	private boolean untestable5b;
	private boolean untestable6a;
	private boolean untestable6b;
	private boolean untestable7;
	/**
	 * Item 10's flag is set true by two options: the fifth, which also fills explain10 itself, and
	 * the sixth, which waits for explainDialog10. Options 0 to 3 set it false.
	 */
	private boolean untestable10;

    /**
     * Builds the form: inflates activity_nihsspro, starts an ad load, then for each item in form
     * order finds the next item's title layout, the item's marker, group and buttons, and attaches
     * the group's listener. Listeners reference groups that are assigned further down in this
     * method, which works because they run only on later clicks, after onCreate has assigned every
     * field.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass call comes first, and setContentView must run before any findViewById
        // below, which would otherwise find no views and return null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nihsspro);


        // Banner ad view from the layout; if the id were missing, loadAd below would throw on a
        // null view.
        AdView mAdView = findViewById(R.id.adViewhelp);
        // The request registers two test device identifiers with the Google Mobile Ads builder;
        // they only change how ads are served to those devices and do not affect the form.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("220C7E97A521F40848D151CD8455DA41").build();
        // loadAd fetches in the background and returns at once, so the form is usable before any
        // ad appears.
        mAdView.loadAd(adRequest);




        // Must be set before any listener runs, since every posted scroll dereferences scrollm.
        scrollm = findViewById(R.id.scrollView2pro);

        // Receives the total text from updatescore; looked up before any listener can call
        // updatescore.
        texttotal = findViewById(R.id.textVievNIHSSproscore);

        // Receives the severity label from updatescore.
        textdescript = findViewById(R.id.textViewdescript);

        // Scroll target for item 1a's listener, fetched before that listener is attached.
        No1b = findViewById(R.id.layNIHSStitle1b);

        // Item 1a's marker, group and its five option buttons.
        color1a = findViewById(R.id.textViewa1a);
        radiogroupNIHSSpro_1a = findViewById(R.id.rgpro1a);
        rb0_1a = findViewById(R.id.radioButtonpro1a0);
        rb1_1a = findViewById(R.id.radioButtonpro1a1);
        rb2_1a = findViewById(R.id.radioButtonpro1a2);
        rb3_1a = findViewById(R.id.radioButtonpro1a3);
        rb4_1a = findViewById(R.id.radioButtonpro1a4);

        // Item 1a listener. RadioGroup calls it with the newly checked id; the switch maps it to
        // points (options 0 to 4 give 0, 1, 2, 2, 3), highlights that button, clears the others
        // and colours color1a by tier. An id matching no case, such as -1 from a cleared group,
        // skips the switch and leaves score1a as it was. Unlike later items it scrolls to 1b with
        // no gate, since no item comes before 1a.
        radiogroupNIHSSpro_1a.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (checkedId) {
                    case R.id.radioButtonpro1a0:
                        score1a = 0;
                        // The chosen answer gets the selection background; the four lines after it
                        // reset the siblings, so only one highlight remains when the user changes
                        // answer.
                        rb0_1a.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.selection));
                        rb1_1a.setBackgroundColor(Color.TRANSPARENT);
                        rb2_1a.setBackgroundColor(Color.TRANSPARENT);
                        rb3_1a.setBackgroundColor(Color.TRANSPARENT);
                        rb4_1a.setBackgroundColor(Color.TRANSPARENT);
                        // Marker colour for 0 points; the marker shows only the tier of the
                        // current answer.
                        color1a.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.zerop));
                        break;

                    // Second option, 1 point, onep colour.
                    case R.id.radioButtonpro1a1:
                        score1a = 1;
                        rb1_1a.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.selection));
                        rb0_1a.setBackgroundColor(Color.TRANSPARENT);
                        rb2_1a.setBackgroundColor(Color.TRANSPARENT);
                        rb3_1a.setBackgroundColor(Color.TRANSPARENT);
                        rb4_1a.setBackgroundColor(Color.TRANSPARENT);
                        color1a.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.onep));
                        break;
                    // Third option, 2 points, twop colour.
                    case R.id.radioButtonpro1a2:
                        score1a = 2;
                        rb2_1a.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.selection));
                        rb1_1a.setBackgroundColor(Color.TRANSPARENT);
                        rb0_1a.setBackgroundColor(Color.TRANSPARENT);
                        rb3_1a.setBackgroundColor(Color.TRANSPARENT);
                        rb4_1a.setBackgroundColor(Color.TRANSPARENT);
                        color1a.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.twop));
                        break;
                    // The fourth option also gives 2 points and the twop colour, so options three
                    // and four differ only in which button is highlighted.
                    case R.id.radioButtonpro1a3:
                        score1a = 2;
                        rb3_1a.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.selection));
                        rb1_1a.setBackgroundColor(Color.TRANSPARENT);
                        rb2_1a.setBackgroundColor(Color.TRANSPARENT);
                        rb0_1a.setBackgroundColor(Color.TRANSPARENT);
                        rb4_1a.setBackgroundColor(Color.TRANSPARENT);
                        color1a.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.twop));
                        break;
                    // Fifth option gives 3 points with the threep colour, the top of item 1a's
                    // range, so score1a spans 0 to 3.
                    case R.id.radioButtonpro1a4:
                        score1a = 3;
                        rb4_1a.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.selection));
                        rb1_1a.setBackgroundColor(Color.TRANSPARENT);
                        rb2_1a.setBackgroundColor(Color.TRANSPARENT);
                        rb0_1a.setBackgroundColor(Color.TRANSPARENT);
                        rb3_1a.setBackgroundColor(Color.TRANSPARENT);
                        color1a.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.threep));
                        break;

                }


                // Recompute before scrolling so the total text is current; if every other item is
                // already complete this call also starts the result screen.
                updatescore();

                // The scroll is posted to the main thread's queue instead of run inline, so it
                // happens after this click has been handled; smoothScrollTo animates to the top
                // edge of the 1b title.
                new Handler().post(new Runnable() {
                    public void run() {
                        scrollm.smoothScrollTo(0, No1b.getTop());
                    }
                });
            }
        });


        // Scroll target for item 1b's listener.
        No1c = findViewById(R.id.layNIHSStitle1c);

        // Item 1b's marker, group and its five option buttons.
        color1b = findViewById(R.id.textViewa1b);
        radiogroupNIHSSpro_1b = findViewById(R.id.rgpro1b);
        rb0_1b = findViewById(R.id.radioButtonpro1b0);
        rb1_1b = findViewById(R.id.radioButtonpro1b1);
        rb2_1b = findViewById(R.id.radioButtonpro1b2);
        rb3_1b = findViewById(R.id.radioButtonpro1b3);
        rb4_1b = findViewById(R.id.radioButtonpro1b4);

        // Item 1b listener: options 0 to 4 map to 0, 1, 2, 1, 2 points, so two pairs of options
        // share a score and a marker colour.
        radiogroupNIHSSpro_1b.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radioButtonpro1b0:
                        score1b = 0;
                        rb0_1b.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.selection));
                        rb1_1b.setBackgroundColor(Color.TRANSPARENT);
                        rb2_1b.setBackgroundColor(Color.TRANSPARENT);
                        rb3_1b.setBackgroundColor(Color.TRANSPARENT);
                        rb4_1b.setBackgroundColor(Color.TRANSPARENT);
                        color1b.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.zerop));
                        break;
                    case R.id.radioButtonpro1b1:
                        score1b = 1;
                        rb1_1b.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.selection));
                        rb0_1b.setBackgroundColor(Color.TRANSPARENT);
                        rb2_1b.setBackgroundColor(Color.TRANSPARENT);
                        rb3_1b.setBackgroundColor(Color.TRANSPARENT);
                        rb4_1b.setBackgroundColor(Color.TRANSPARENT);
                        color1b.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.onep));
                        break;
                    case R.id.radioButtonpro1b2:
                        score1b = 2;
                        rb2_1b.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.selection));
                        rb1_1b.setBackgroundColor(Color.TRANSPARENT);
                        rb0_1b.setBackgroundColor(Color.TRANSPARENT);
                        rb3_1b.setBackgroundColor(Color.TRANSPARENT);
                        rb4_1b.setBackgroundColor(Color.TRANSPARENT);
                        color1b.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.twop));
                        break;
                    case R.id.radioButtonpro1b3:
                        // Fourth option scores 1 with the onep colour, the same as the second
                        // option.
                        score1b = 1;
                        rb3_1b.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.selection));
                        rb1_1b.setBackgroundColor(Color.TRANSPARENT);
                        rb2_1b.setBackgroundColor(Color.TRANSPARENT);
                        rb0_1b.setBackgroundColor(Color.TRANSPARENT);
                        rb4_1b.setBackgroundColor(Color.TRANSPARENT);
                        color1b.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.onep));
                        break;
                    case R.id.radioButtonpro1b4:
                        // Fifth option scores 2 with the twop colour, the same as the third.
                        score1b = 2;
                        rb4_1b.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.selection));
                        rb1_1b.setBackgroundColor(Color.TRANSPARENT);
                        rb2_1b.setBackgroundColor(Color.TRANSPARENT);
                        rb0_1b.setBackgroundColor(Color.TRANSPARENT);
                        rb3_1b.setBackgroundColor(Color.TRANSPARENT);
                        color1b.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.twop));
                        break;
                }


                // Total is updated whether or not the scroll gate below passes.
                updatescore();
                // Scroll on to 1c only if 1a already has an answer; answering 1b first leaves the
                // view where it is, so the unanswered 1a stays in reach. Each later listener
                // extends this gate by one more group.
                if (radiogroupNIHSSpro_1a.getCheckedRadioButtonId() > -1) {
                    new Handler().post(new Runnable() {
                        public void run() {
                            scrollm.smoothScrollTo(0, No1c.getTop());
                        }
                    });
                }
            }
        });


        // Scroll target for item 1c's listener.
        No2 = findViewById(R.id.layNIHSStitle2);

        // Item 1c has three options, mapping to 0, 1 and 2 points.
        color1c = findViewById(R.id.textViewa1c);
        radiogroupNIHSSpro_1c = findViewById(R.id.rgpro1c);
        rb0_1c = findViewById(R.id.radioButtonpro1c0);
        rb1_1c = findViewById(R.id.radioButtonpro1c1);
        rb2_1c = findViewById(R.id.radioButtonpro1c2);

        // Item 1c listener: same pattern as 1b with three options; the gate below needs both 1a
        // and 1b checked before scrolling to item 2.
        radiogroupNIHSSpro_1c.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radioButtonpro1c0:
                        score1c = 0;
                        rb0_1c.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.selection));
                        rb1_1c.setBackgroundColor(Color.TRANSPARENT);
                        rb2_1c.setBackgroundColor(Color.TRANSPARENT);
                        color1c.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.zerop));
                        break;
                    case R.id.radioButtonpro1c1:
                        score1c = 1;
                        rb1_1c.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.selection));
                        rb0_1c.setBackgroundColor(Color.TRANSPARENT);
                        rb2_1c.setBackgroundColor(Color.TRANSPARENT);
                        color1c.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.onep));
                        break;
                    case R.id.radioButtonpro1c2:
                        score1c = 2;
                        rb2_1c.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.selection));
                        rb1_1c.setBackgroundColor(Color.TRANSPARENT);
                        rb0_1c.setBackgroundColor(Color.TRANSPARENT);
                        color1c.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.twop));
                        break;
                }

                updatescore();
                // Example: with 1a checked and 1b not, answering 1c updates the total but does not
                // scroll.
                if (radiogroupNIHSSpro_1a.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_1b.getCheckedRadioButtonId() > -1) {
                    new Handler().post(new Runnable() {
                        public void run() {
                            scrollm.smoothScrollTo(0, No2.getTop());
                        }
                    });
                }
            }
        });

        // Scroll target for item 2's listener.
        No3 = findViewById(R.id.layNIHSStitle3);


        // Item 2's marker, group and its four option buttons.
        color2 = findViewById(R.id.textViewa2);
        radiogroupNIHSSpro_2 = findViewById(R.id.rgpro2);
        rb0_2 = findViewById(R.id.radioButtonpro2_0);
        rb1_2 = findViewById(R.id.radioButtonpro2_1);
        rb2_2 = findViewById(R.id.radioButtonpro2_2);
        rb3_2 = findViewById(R.id.radioButtonpro2_3);

        // Item 2 listener: options 0 to 3 map to 0, 1, 1, 2 points, with onep for both middle
        // options.
        radiogroupNIHSSpro_2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radioButtonpro2_0:
                        score2 = 0;
                        rb0_2.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.selection));
                        rb1_2.setBackgroundColor(Color.TRANSPARENT);
                        rb2_2.setBackgroundColor(Color.TRANSPARENT);
                        rb3_2.setBackgroundColor(Color.TRANSPARENT);
                        color2.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.zerop));

                        break;
                    case R.id.radioButtonpro2_1:
                        score2 = 1;
                        rb1_2.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.selection));
                        rb0_2.setBackgroundColor(Color.TRANSPARENT);
                        rb2_2.setBackgroundColor(Color.TRANSPARENT);
                        rb3_2.setBackgroundColor(Color.TRANSPARENT);
                        color2.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.onep));
                        break;
                    case R.id.radioButtonpro2_2:
                        // Third option scores 1, the same as the second, with the same onep
                        // colour.
                        score2 = 1;
                        rb2_2.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.selection));
                        rb1_2.setBackgroundColor(Color.TRANSPARENT);
                        rb0_2.setBackgroundColor(Color.TRANSPARENT);
                        rb3_2.setBackgroundColor(Color.TRANSPARENT);
                        color2.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.onep));
                        break;
                    case R.id.radioButtonpro2_3:
                        // Fourth option gives 2 points, the maximum for item 2.
                        score2 = 2;
                        rb3_2.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.selection));
                        rb1_2.setBackgroundColor(Color.TRANSPARENT);
                        rb2_2.setBackgroundColor(Color.TRANSPARENT);
                        rb0_2.setBackgroundColor(Color.TRANSPARENT);
                        color2.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.twop));
                        break;
                }

                updatescore();
                // Gate for item 2: 1a, 1b and 1c must all be checked before the view moves to item
                // 3's title.
                if (radiogroupNIHSSpro_1a.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_1b.getCheckedRadioButtonId() > -1 &&
                        radiogroupNIHSSpro_1c.getCheckedRadioButtonId() > -1) {
                    new Handler().post(new Runnable() {
                        public void run() {
                            scrollm.smoothScrollTo(0, No3.getTop());
                        }
                    });
                }
            }
        });

        // Scroll target for item 3's listener.
        No4 = findViewById(R.id.layNIHSStitle4);

        // Item 3's marker, group and its five option buttons.
        color3 = findViewById(R.id.textViewa3);
        radiogroupNIHSSpro_3 = findViewById(R.id.rgpro3);
        rb0_3 = findViewById(R.id.radioButtonpro3_0);
        rb1_3 = findViewById(R.id.radioButtonpro3_1);
        rb2_3 = findViewById(R.id.radioButtonpro3_2);
        rb3_3 = findViewById(R.id.radioButtonpro3_3);
        rb4_3 = findViewById(R.id.radioButtonpro3_4);


        // Item 3 listener: options 0 to 4 map to 0, 1, 2, 3, 3 points; the last two both colour
        // threep.
        radiogroupNIHSSpro_3.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radioButtonpro3_0:
                        score3 = 0;
                        rb0_3.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.selection));
                        rb1_3.setBackgroundColor(Color.TRANSPARENT);
                        rb2_3.setBackgroundColor(Color.TRANSPARENT);
                        rb3_3.setBackgroundColor(Color.TRANSPARENT);
                        rb4_3.setBackgroundColor(Color.TRANSPARENT);
                        color3.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.zerop));
                        break;
                    case R.id.radioButtonpro3_1:
                        score3 = 1;
                        rb1_3.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.selection));
                        rb0_3.setBackgroundColor(Color.TRANSPARENT);
                        rb2_3.setBackgroundColor(Color.TRANSPARENT);
                        rb3_3.setBackgroundColor(Color.TRANSPARENT);
                        rb4_3.setBackgroundColor(Color.TRANSPARENT);
                        color3.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.onep));
                        break;
                    case R.id.radioButtonpro3_2:
                        score3 = 2;
                        rb2_3.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.selection));
                        rb1_3.setBackgroundColor(Color.TRANSPARENT);
                        rb0_3.setBackgroundColor(Color.TRANSPARENT);
                        rb3_3.setBackgroundColor(Color.TRANSPARENT);
                        rb4_3.setBackgroundColor(Color.TRANSPARENT);
                        color3.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.twop));
                        break;
                    case R.id.radioButtonpro3_3:
                        score3 = 3;
                        rb3_3.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.selection));
                        rb1_3.setBackgroundColor(Color.TRANSPARENT);
                        rb2_3.setBackgroundColor(Color.TRANSPARENT);
                        rb0_3.setBackgroundColor(Color.TRANSPARENT);
                        rb4_3.setBackgroundColor(Color.TRANSPARENT);
                        color3.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.threep));
                        break;
                    case R.id.radioButtonpro3_4:
                        // Fifth option repeats the fourth's 3 points and threep colour.
                        score3 = 3;
                        rb4_3.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.selection));
                        rb1_3.setBackgroundColor(Color.TRANSPARENT);
                        rb2_3.setBackgroundColor(Color.TRANSPARENT);
                        rb0_3.setBackgroundColor(Color.TRANSPARENT);
                        rb3_3.setBackgroundColor(Color.TRANSPARENT);
                        color3.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.threep));
                        break;
                }

                updatescore();
                // Gate for item 3: the four earlier groups must be checked. Example: with 1a, 1b,
                // 1c and 2 answered, answering 3 scrolls to item 4's title; with item 2 unanswered
                // it does not.
                if (radiogroupNIHSSpro_1a.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_1b.getCheckedRadioButtonId() > -1 &&
                        radiogroupNIHSSpro_1c.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_2.getCheckedRadioButtonId() > -1) {
                    new Handler().post(new Runnable() {
                        public void run() {
                            scrollm.smoothScrollTo(0, No4.getTop());
                        }
                    });
                }
            }
        });

        // Scroll target for item 4's listener.
        No5a = findViewById(R.id.layNIHSStitle5a);


        // Item 4's marker, group and its five option buttons.
        color4 = findViewById(R.id.textViewa4);
        radiogroupNIHSSpro_4 = findViewById(R.id.rgpro4);
        rb0_4 = findViewById(R.id.radioButtonpro4_0);
        rb1_4 = findViewById(R.id.radioButtonpro4_1);
        rb2_4 = findViewById(R.id.radioButtonpro4_2);
        rb3_4 = findViewById(R.id.radioButtonpro4_3);
        rb4_4 = findViewById(R.id.radioButtonpro4_4);


        // Item 4 listener: options 0 to 4 map to 0, 1, 2, 3, 3 points, the same mapping as item 3.
        radiogroupNIHSSpro_4.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radioButtonpro4_0:
                        score4 = 0;
                        rb0_4.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.selection));
                        rb1_4.setBackgroundColor(Color.TRANSPARENT);
                        rb2_4.setBackgroundColor(Color.TRANSPARENT);
                        rb3_4.setBackgroundColor(Color.TRANSPARENT);
                        rb4_4.setBackgroundColor(Color.TRANSPARENT);
                        color4.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.zerop));
                        break;
                    case R.id.radioButtonpro4_1:
                        score4 = 1;
                        rb1_4.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.selection));
                        rb0_4.setBackgroundColor(Color.TRANSPARENT);
                        rb2_4.setBackgroundColor(Color.TRANSPARENT);
                        rb3_4.setBackgroundColor(Color.TRANSPARENT);
                        rb4_4.setBackgroundColor(Color.TRANSPARENT);
                        color4.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.onep));
                        break;
                    case R.id.radioButtonpro4_2:
                        score4 = 2;
                        rb2_4.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.selection));
                        rb1_4.setBackgroundColor(Color.TRANSPARENT);
                        rb0_4.setBackgroundColor(Color.TRANSPARENT);
                        rb3_4.setBackgroundColor(Color.TRANSPARENT);
                        rb4_4.setBackgroundColor(Color.TRANSPARENT);
                        color4.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.twop));
                        break;
                    case R.id.radioButtonpro4_3:
                        score4 = 3;
                        rb3_4.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.selection));
                        rb1_4.setBackgroundColor(Color.TRANSPARENT);
                        rb2_4.setBackgroundColor(Color.TRANSPARENT);
                        rb0_4.setBackgroundColor(Color.TRANSPARENT);
                        rb4_4.setBackgroundColor(Color.TRANSPARENT);
                        color4.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.threep));
                        break;
                    case R.id.radioButtonpro4_4:
                        // Fifth option repeats the fourth's 3 points.
                        score4 = 3;
                        rb4_4.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.selection));
                        rb1_4.setBackgroundColor(Color.TRANSPARENT);
                        rb2_4.setBackgroundColor(Color.TRANSPARENT);
                        rb0_4.setBackgroundColor(Color.TRANSPARENT);
                        rb3_4.setBackgroundColor(Color.TRANSPARENT);
                        color4.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.threep));
                        break;
                }

                updatescore();
                // Gate for item 4: the five earlier groups must be checked before scrolling to
                // item 5a's title.
                if (radiogroupNIHSSpro_1a.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_1b.getCheckedRadioButtonId() > -1 &&
                        radiogroupNIHSSpro_1c.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_2.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_3.getCheckedRadioButtonId() > -1) {
                    new Handler().post(new Runnable() {
                        public void run() {
                            scrollm.smoothScrollTo(0, No5a.getTop());
                        }
                    });
                }
            }
        });

        // Scroll target for item 5a's scored cases and for explainDialog5a's OK handler.
        No5b = findViewById(R.id.layNIHSStitle5b);
        color5a = findViewById(R.id.textViewa5a);
        // Item 5a's group with seven options; the seventh, rb6_5a, is the untestable choice.
        radiogroupNIHSSpro_5a = findViewById(R.id.rgpro5a);
        rb0_5a = findViewById(R.id.radioButtonpro5a_0);
        rb1_5a = findViewById(R.id.radioButtonpro5a_1);
        rb2_5a = findViewById(R.id.radioButtonpro5a_2);
        rb3_5a = findViewById(R.id.radioButtonpro5a_3);
        rb4_5a = findViewById(R.id.radioButtonpro5a_4);
        rb5_5a = findViewById(R.id.radioButtonpro5a_5);
        rb6_5a = findViewById(R.id.radioButtonpro5a_6);


        // Item 5a listener. The scroll gate sits inside each scored case and is left out of the
        // untestable case, which opens a dialog whose OK handler scrolls instead. Options 0 to 5
        // map to 0, 1, 2, 2, 3, 4 points; option 6 scores 0 and marks the item untestable.
        radiogroupNIHSSpro_5a.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radioButtonpro5a_0:
                        score5a = 0;
                        rb0_5a.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.selection));
                        rb1_5a.setBackgroundColor(Color.TRANSPARENT);
                        rb2_5a.setBackgroundColor(Color.TRANSPARENT);
                        rb3_5a.setBackgroundColor(Color.TRANSPARENT);
                        rb4_5a.setBackgroundColor(Color.TRANSPARENT);
                        rb5_5a.setBackgroundColor(Color.TRANSPARENT);
                        rb6_5a.setBackgroundColor(Color.TRANSPARENT);
                        // Leaving the untestable state: the flag is cleared so updatescore stops
                        // waiting for explain5a, and the next line puts back the resource label in
                        // place of any "Untestable (...)" text the dialog wrote.
                        untestable5a = false;
                        rb6_5a.setText(R.string.pro5a_6);
                        color5a.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.zerop));


                        // Same six-group gate as item 4's listener, applied per case; the target
                        // is item 5b's title.
                        if (radiogroupNIHSSpro_1a.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_1b.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_1c.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_2.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_3.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_4.getCheckedRadioButtonId() > -1) {
                            new Handler().post(new Runnable() {
                                public void run() {
                                    scrollm.smoothScrollTo(0, No5b.getTop());
                                }
                            });
                        }

                        break;

                    case R.id.radioButtonpro5a_1:
                        score5a = 1;
                        untestable5a = false;
                        rb1_5a.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.selection));
                        rb0_5a.setBackgroundColor(Color.TRANSPARENT);
                        rb2_5a.setBackgroundColor(Color.TRANSPARENT);
                        rb3_5a.setBackgroundColor(Color.TRANSPARENT);
                        rb4_5a.setBackgroundColor(Color.TRANSPARENT);
                        rb5_5a.setBackgroundColor(Color.TRANSPARENT);
                        rb6_5a.setBackgroundColor(Color.TRANSPARENT);
                        color5a.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.onep));
                        rb6_5a.setText(R.string.pro5a_6);

                        if (radiogroupNIHSSpro_1a.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_1b.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_1c.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_2.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_3.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_4.getCheckedRadioButtonId() > -1) {
                            new Handler().post(new Runnable() {
                                public void run() {
                                    scrollm.smoothScrollTo(0, No5b.getTop());
                                }
                            });
                        }
                        break;
                    case R.id.radioButtonpro5a_2:
                        score5a = 2;
                        untestable5a = false;
                        rb2_5a.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.selection));
                        rb1_5a.setBackgroundColor(Color.TRANSPARENT);
                        rb0_5a.setBackgroundColor(Color.TRANSPARENT);
                        rb3_5a.setBackgroundColor(Color.TRANSPARENT);
                        rb4_5a.setBackgroundColor(Color.TRANSPARENT);
                        rb5_5a.setBackgroundColor(Color.TRANSPARENT);
                        rb6_5a.setBackgroundColor(Color.TRANSPARENT);
                        color5a.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.twop));
                        rb6_5a.setText(R.string.pro5a_6);

                        if (radiogroupNIHSSpro_1a.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_1b.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_1c.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_2.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_3.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_4.getCheckedRadioButtonId() > -1) {
                            new Handler().post(new Runnable() {
                                public void run() {
                                    scrollm.smoothScrollTo(0, No5b.getTop());
                                }
                            });
                        }
                        break;
                    // Fourth option scores 2 like the third, with the twop colour.
                    case R.id.radioButtonpro5a_3:
                        score5a = 2;
                        untestable5a = false;
                        rb3_5a.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.selection));
                        rb1_5a.setBackgroundColor(Color.TRANSPARENT);
                        rb2_5a.setBackgroundColor(Color.TRANSPARENT);
                        rb0_5a.setBackgroundColor(Color.TRANSPARENT);
                        rb4_5a.setBackgroundColor(Color.TRANSPARENT);
                        rb5_5a.setBackgroundColor(Color.TRANSPARENT);
                        rb6_5a.setBackgroundColor(Color.TRANSPARENT);
                        rb6_5a.setText(R.string.pro5a_6);
                        color5a.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.twop));
                        if (radiogroupNIHSSpro_1a.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_1b.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_1c.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_2.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_3.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_4.getCheckedRadioButtonId() > -1) {
                            new Handler().post(new Runnable() {
                                public void run() {
                                    scrollm.smoothScrollTo(0, No5b.getTop());
                                }
                            });
                        }
                        break;
                    // Fifth option, 3 points, threep colour.
                    case R.id.radioButtonpro5a_4:
                        score5a = 3;
                        untestable5a = false;
                        rb4_5a.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.selection));
                        rb1_5a.setBackgroundColor(Color.TRANSPARENT);
                        rb2_5a.setBackgroundColor(Color.TRANSPARENT);
                        rb0_5a.setBackgroundColor(Color.TRANSPARENT);
                        rb3_5a.setBackgroundColor(Color.TRANSPARENT);
                        rb5_5a.setBackgroundColor(Color.TRANSPARENT);
                        rb6_5a.setBackgroundColor(Color.TRANSPARENT);
                        rb6_5a.setText(R.string.pro5a_6);
                        color5a.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.threep));
                        if (radiogroupNIHSSpro_1a.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_1b.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_1c.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_2.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_3.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_4.getCheckedRadioButtonId() > -1) {
                            new Handler().post(new Runnable() {
                                public void run() {
                                    scrollm.smoothScrollTo(0, No5b.getTop());
                                }
                            });
                        }
                        break;
                    case R.id.radioButtonpro5a_5:
                        // Sixth option gives 4 points with the fourp colour, the highest value
                        // item 5a can add.
                        score5a = 4;
                        untestable5a = false;
                        rb5_5a.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.selection));
                        rb1_5a.setBackgroundColor(Color.TRANSPARENT);
                        rb2_5a.setBackgroundColor(Color.TRANSPARENT);
                        rb0_5a.setBackgroundColor(Color.TRANSPARENT);
                        rb3_5a.setBackgroundColor(Color.TRANSPARENT);
                        rb4_5a.setBackgroundColor(Color.TRANSPARENT);
                        rb6_5a.setBackgroundColor(Color.TRANSPARENT);
                        rb6_5a.setText(R.string.pro5a_6);
                        color5a.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.fourp));
                        if (radiogroupNIHSSpro_1a.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_1b.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_1c.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_2.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_3.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_4.getCheckedRadioButtonId() > -1) {
                            new Handler().post(new Runnable() {
                                public void run() {
                                    scrollm.smoothScrollTo(0, No5b.getTop());
                                }
                            });
                        }
                        break;
                    case R.id.radioButtonpro5a_6:
                        // Untestable counts 0 points toward the total.
                        score5a = 0;
                        untestable5a = true;
                        // Nulling the explanation means text confirmed for an earlier untestable
                        // choice cannot satisfy updatescore's check for this new one; the dialog
                        // must be confirmed again.
                        explain5a = null;
                        rb6_5a.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.selection));
                        rb1_5a.setBackgroundColor(Color.TRANSPARENT);
                        rb2_5a.setBackgroundColor(Color.TRANSPARENT);
                        rb0_5a.setBackgroundColor(Color.TRANSPARENT);
                        rb3_5a.setBackgroundColor(Color.TRANSPARENT);
                        rb5_5a.setBackgroundColor(Color.TRANSPARENT);
                        rb4_5a.setBackgroundColor(Color.TRANSPARENT);


                        // The marker takes the untestable colour rather than a point tier.
                        color5a.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.untestable));
                        // The dialog opens after score and colour are set and returns at once, so
                        // the updatescore call after the switch runs with explain5a still null and
                        // cannot start the result screen; only the dialog's OK does that.
                        explainDialog5a();
                        break;
                }

                // Runs for every case, including the untestable one whose dialog is still open.
                updatescore();
            }
        });

        // Scroll target for item 5b's scored cases and for explainDialog5b's OK handler.
        No6a = findViewById(R.id.layNIHSStitle6a);
        color5b = findViewById(R.id.textViewa5b);
        // Item 5b's group with seven options; rb6_5b is the untestable choice.
        radiogroupNIHSSpro_5b = findViewById(R.id.rgpro5b);
        rb0_5b = findViewById(R.id.radioButtonpro5b_0);
        rb1_5b = findViewById(R.id.radioButtonpro5b_1);
        rb2_5b = findViewById(R.id.radioButtonpro5b_2);
        rb3_5b = findViewById(R.id.radioButtonpro5b_3);
        rb4_5b = findViewById(R.id.radioButtonpro5b_4);
        rb5_5b = findViewById(R.id.radioButtonpro5b_5);
        rb6_5b = findViewById(R.id.radioButtonpro5b_6);

        // Item 5b listener, same shape as 5a: options 0 to 5 give 0, 1, 2, 2, 3, 4 points, option
        // 6 marks the item untestable and opens explainDialog5b.
        radiogroupNIHSSpro_5b.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radioButtonpro5b_0:
                        score5b = 0;
                        rb0_5b.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.selection));
                        rb1_5b.setBackgroundColor(Color.TRANSPARENT);
                        rb2_5b.setBackgroundColor(Color.TRANSPARENT);
                        rb3_5b.setBackgroundColor(Color.TRANSPARENT);
                        rb4_5b.setBackgroundColor(Color.TRANSPARENT);
                        rb5_5b.setBackgroundColor(Color.TRANSPARENT);
                        rb6_5b.setBackgroundColor(Color.TRANSPARENT);
                        untestable5b = false;
                        // The label reset uses pro5a_6, the same string resource as item 5a's
                        // untestable button.
                        rb6_5b.setText(R.string.pro5a_6);
                        color5b.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.zerop));

                        // Gate for item 5b: the seven groups up to and including 5a must be
                        // checked before scrolling to item 6a's title.
                        if (radiogroupNIHSSpro_1a.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_1b.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_1c.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_2.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_3.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_4.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_5a.getCheckedRadioButtonId() > -1) {
                            new Handler().post(new Runnable() {
                                public void run() {
                                    scrollm.smoothScrollTo(0, No6a.getTop());
                                }
                            });
                        }

                        break;

                    case R.id.radioButtonpro5b_1:
                        score5b = 1;
                        untestable5b = false;
                        rb1_5b.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.selection));
                        rb0_5b.setBackgroundColor(Color.TRANSPARENT);
                        rb2_5b.setBackgroundColor(Color.TRANSPARENT);
                        rb3_5b.setBackgroundColor(Color.TRANSPARENT);
                        rb4_5b.setBackgroundColor(Color.TRANSPARENT);
                        rb5_5b.setBackgroundColor(Color.TRANSPARENT);
                        rb6_5b.setBackgroundColor(Color.TRANSPARENT);
                        color5b.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.onep));
                        rb6_5b.setText(R.string.pro5a_6);
                        if (radiogroupNIHSSpro_1a.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_1b.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_1c.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_2.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_3.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_4.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_5a.getCheckedRadioButtonId() > -1) {
                            new Handler().post(new Runnable() {
                                public void run() {
                                    scrollm.smoothScrollTo(0, No6a.getTop());
                                }
                            });
                        }
                        break;
                    case R.id.radioButtonpro5b_2:
                        score5b = 2;
                        untestable5b = false;
                        rb2_5b.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.selection));
                        rb1_5b.setBackgroundColor(Color.TRANSPARENT);
                        rb0_5b.setBackgroundColor(Color.TRANSPARENT);
                        rb3_5b.setBackgroundColor(Color.TRANSPARENT);
                        rb4_5b.setBackgroundColor(Color.TRANSPARENT);
                        rb5_5b.setBackgroundColor(Color.TRANSPARENT);
                        rb6_5b.setBackgroundColor(Color.TRANSPARENT);
                        color5b.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.twop));
                        rb6_5b.setText(R.string.pro5a_6);
                        if (radiogroupNIHSSpro_1a.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_1b.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_1c.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_2.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_3.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_4.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_5a.getCheckedRadioButtonId() > -1) {
                            new Handler().post(new Runnable() {
                                public void run() {
                                    scrollm.smoothScrollTo(0, No6a.getTop());
                                }
                            });
                        }
                        break;
                    // Fourth option, 2 points like the third.
                    case R.id.radioButtonpro5b_3:
                        score5b = 2;
                        untestable5b = false;
                        rb3_5b.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.selection));
                        rb1_5b.setBackgroundColor(Color.TRANSPARENT);
                        rb2_5b.setBackgroundColor(Color.TRANSPARENT);
                        rb0_5b.setBackgroundColor(Color.TRANSPARENT);
                        rb4_5b.setBackgroundColor(Color.TRANSPARENT);
                        rb5_5b.setBackgroundColor(Color.TRANSPARENT);
                        rb6_5b.setBackgroundColor(Color.TRANSPARENT);
                        rb6_5b.setText(R.string.pro5a_6);
                        color5b.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.twop));
                        if (radiogroupNIHSSpro_1a.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_1b.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_1c.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_2.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_3.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_4.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_5a.getCheckedRadioButtonId() > -1) {
                            new Handler().post(new Runnable() {
                                public void run() {
                                    scrollm.smoothScrollTo(0, No6a.getTop());
                                }
                            });
                        }
                        break;
                    case R.id.radioButtonpro5b_4:
                        score5b = 3;
                        untestable5b = false;
                        rb4_5b.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.selection));
                        rb1_5b.setBackgroundColor(Color.TRANSPARENT);
                        rb2_5b.setBackgroundColor(Color.TRANSPARENT);
                        rb0_5b.setBackgroundColor(Color.TRANSPARENT);
                        rb3_5b.setBackgroundColor(Color.TRANSPARENT);
                        rb5_5b.setBackgroundColor(Color.TRANSPARENT);
                        rb6_5b.setBackgroundColor(Color.TRANSPARENT);
                        rb6_5b.setText(R.string.pro5a_6);
                        color5b.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.threep));
                        if (radiogroupNIHSSpro_1a.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_1b.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_1c.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_2.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_3.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_4.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_5a.getCheckedRadioButtonId() > -1) {
                            new Handler().post(new Runnable() {
                                public void run() {
                                    scrollm.smoothScrollTo(0, No6a.getTop());
                                }
                            });
                        }
                        break;
                    // Sixth option, 4 points with the fourp colour.
                    case R.id.radioButtonpro5b_5:
                        score5b = 4;
                        untestable5b = false;
                        rb5_5b.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.selection));
                        rb1_5b.setBackgroundColor(Color.TRANSPARENT);
                        rb2_5b.setBackgroundColor(Color.TRANSPARENT);
                        rb0_5b.setBackgroundColor(Color.TRANSPARENT);
                        rb3_5b.setBackgroundColor(Color.TRANSPARENT);
                        rb4_5b.setBackgroundColor(Color.TRANSPARENT);
                        rb6_5b.setBackgroundColor(Color.TRANSPARENT);
                        rb6_5b.setText(R.string.pro5a_6);
                        color5b.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.fourp));
                        if (radiogroupNIHSSpro_1a.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_1b.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_1c.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_2.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_3.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_4.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_5a.getCheckedRadioButtonId() > -1) {
                            new Handler().post(new Runnable() {
                                public void run() {
                                    scrollm.smoothScrollTo(0, No6a.getTop());
                                }
                            });
                        }
                        break;
                    case R.id.radioButtonpro5b_6:
                        score5b = 0;
                        // Marks 5b untestable; updatescore waits for explain5b from here on.
                        untestable5b = true;
                        // Cleared so an older confirmed explanation does not count for this
                        // choice.
                        explain5b = null;
                        rb6_5b.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.selection));
                        rb1_5b.setBackgroundColor(Color.TRANSPARENT);
                        rb2_5b.setBackgroundColor(Color.TRANSPARENT);
                        rb0_5b.setBackgroundColor(Color.TRANSPARENT);
                        rb3_5b.setBackgroundColor(Color.TRANSPARENT);
                        rb5_5b.setBackgroundColor(Color.TRANSPARENT);
                        rb4_5b.setBackgroundColor(Color.TRANSPARENT);
                        color5b.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.untestable));
                        // Shown after the state is set; the trailing updatescore below runs while
                        // explain5b is still null.
                        explainDialog5b();
                        break;
                }

                // Recomputes the total for every 5b case.
                updatescore();
            }
        });


        // Scroll target for item 6a's scored cases and for explainDialog6a's OK handler.
        No6b = findViewById(R.id.layNIHSStitle6b);
        color6a = findViewById(R.id.textViewa6a);
        // Item 6a's group with seven options; rb6_6a is the untestable choice.
        radiogroupNIHSSpro_6a = findViewById(R.id.rgpro6a);
        rb0_6a = findViewById(R.id.radioButtonpro6a_0);
        rb1_6a = findViewById(R.id.radioButtonpro6a_1);
        rb2_6a = findViewById(R.id.radioButtonpro6a_2);
        rb3_6a = findViewById(R.id.radioButtonpro6a_3);
        rb4_6a = findViewById(R.id.radioButtonpro6a_4);
        rb5_6a = findViewById(R.id.radioButtonpro6a_5);
        rb6_6a = findViewById(R.id.radioButtonpro6a_6);

        // Item 6a listener, same shape as 5a and 5b: options 0 to 5 give 0, 1, 2, 2, 3, 4 points,
        // option 6 marks the item untestable and opens explainDialog6a.
        radiogroupNIHSSpro_6a.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radioButtonpro6a_0:
                        score6a = 0;
                        rb0_6a.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.selection));
                        rb1_6a.setBackgroundColor(Color.TRANSPARENT);
                        rb2_6a.setBackgroundColor(Color.TRANSPARENT);
                        rb3_6a.setBackgroundColor(Color.TRANSPARENT);
                        rb4_6a.setBackgroundColor(Color.TRANSPARENT);
                        rb5_6a.setBackgroundColor(Color.TRANSPARENT);
                        rb6_6a.setBackgroundColor(Color.TRANSPARENT);
                        // Clearing the flag here lets updatescore ignore explain6a for this scored
                        // answer.
                        untestable6a = false;
                        // Restores the untestable button's resource label, undoing any text the
                        // dialog set.
                        rb6_6a.setText(R.string.pro6a_6);
                        color6a.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.zerop));


                        // Gate for item 6a: the eight groups through 5b must be checked before
                        // scrolling to item 6b's title.
                        if (radiogroupNIHSSpro_1a.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_1b.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_1c.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_2.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_3.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_4.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_5a.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_5b.getCheckedRadioButtonId() > -1) {
                            new Handler().post(new Runnable() {
                                public void run() {
                                    scrollm.smoothScrollTo(0, No6b.getTop());
                                }
                            });
                        }

                        break;
                    case R.id.radioButtonpro6a_1:
                        score6a = 1;
                        untestable6a = false;
                        rb1_6a.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.selection));
                        rb0_6a.setBackgroundColor(Color.TRANSPARENT);
                        rb2_6a.setBackgroundColor(Color.TRANSPARENT);
                        rb3_6a.setBackgroundColor(Color.TRANSPARENT);
                        rb4_6a.setBackgroundColor(Color.TRANSPARENT);
                        rb5_6a.setBackgroundColor(Color.TRANSPARENT);
                        rb6_6a.setBackgroundColor(Color.TRANSPARENT);
                        color6a.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.onep));
                        rb6_6a.setText(R.string.pro6a_6);
                        if (radiogroupNIHSSpro_1a.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_1b.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_1c.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_2.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_3.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_4.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_5a.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_5b.getCheckedRadioButtonId() > -1) {
                            new Handler().post(new Runnable() {
                                public void run() {
                                    scrollm.smoothScrollTo(0, No6b.getTop());
                                }
                            });
                        }
                        break;
                    case R.id.radioButtonpro6a_2:
                        score6a = 2;
                        untestable6a = false;
                        rb2_6a.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.selection));
                        rb1_6a.setBackgroundColor(Color.TRANSPARENT);
                        rb0_6a.setBackgroundColor(Color.TRANSPARENT);
                        rb3_6a.setBackgroundColor(Color.TRANSPARENT);
                        rb4_6a.setBackgroundColor(Color.TRANSPARENT);
                        rb5_6a.setBackgroundColor(Color.TRANSPARENT);
                        rb6_6a.setBackgroundColor(Color.TRANSPARENT);
                        color6a.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.twop));
                        rb6_6a.setText(R.string.pro6a_6);
                        if (radiogroupNIHSSpro_1a.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_1b.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_1c.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_2.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_3.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_4.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_5a.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_5b.getCheckedRadioButtonId() > -1) {
                            new Handler().post(new Runnable() {
                                public void run() {
                                    scrollm.smoothScrollTo(0, No6b.getTop());
                                }
                            });
                        }
                        break;
                    // Fourth option scores 2, like the third.
                    case R.id.radioButtonpro6a_3:
                        score6a = 2;
                        untestable6a = false;
                        rb3_6a.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.selection));
                        rb1_6a.setBackgroundColor(Color.TRANSPARENT);
                        rb2_6a.setBackgroundColor(Color.TRANSPARENT);
                        rb0_6a.setBackgroundColor(Color.TRANSPARENT);
                        rb4_6a.setBackgroundColor(Color.TRANSPARENT);
                        rb5_6a.setBackgroundColor(Color.TRANSPARENT);
                        rb6_6a.setBackgroundColor(Color.TRANSPARENT);
                        rb6_6a.setText(R.string.pro6a_6);
                        color6a.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.twop));

                        if (radiogroupNIHSSpro_1a.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_1b.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_1c.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_2.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_3.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_4.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_5a.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_5b.getCheckedRadioButtonId() > -1) {
                            new Handler().post(new Runnable() {
                                public void run() {
                                    scrollm.smoothScrollTo(0, No6b.getTop());
                                }
                            });
                        }
                        break;
                    case R.id.radioButtonpro6a_4:
                        score6a = 3;
                        untestable6a = false;
                        rb4_6a.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.selection));
                        rb1_6a.setBackgroundColor(Color.TRANSPARENT);
                        rb2_6a.setBackgroundColor(Color.TRANSPARENT);
                        rb0_6a.setBackgroundColor(Color.TRANSPARENT);
                        rb3_6a.setBackgroundColor(Color.TRANSPARENT);
                        rb5_6a.setBackgroundColor(Color.TRANSPARENT);
                        rb6_6a.setBackgroundColor(Color.TRANSPARENT);
                        rb6_6a.setText(R.string.pro6a_6);
                        color6a.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.threep));
                        if (radiogroupNIHSSpro_1a.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_1b.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_1c.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_2.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_3.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_4.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_5a.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_5b.getCheckedRadioButtonId() > -1) {
                            new Handler().post(new Runnable() {
                                public void run() {
                                    scrollm.smoothScrollTo(0, No6b.getTop());
                                }
                            });
                        }
                        break;
                    // Sixth option, 4 points with the fourp colour.
                    case R.id.radioButtonpro6a_5:
                        score6a = 4;
                        untestable6a = false;
                        rb5_6a.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.selection));
                        rb1_6a.setBackgroundColor(Color.TRANSPARENT);
                        rb2_6a.setBackgroundColor(Color.TRANSPARENT);
                        rb0_6a.setBackgroundColor(Color.TRANSPARENT);
                        rb3_6a.setBackgroundColor(Color.TRANSPARENT);
                        rb4_6a.setBackgroundColor(Color.TRANSPARENT);
                        rb6_6a.setBackgroundColor(Color.TRANSPARENT);
                        rb6_6a.setText(R.string.pro6a_6);
                        color6a.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.fourp));
                        if (radiogroupNIHSSpro_1a.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_1b.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_1c.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_2.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_3.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_4.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_5a.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_5b.getCheckedRadioButtonId() > -1) {
                            new Handler().post(new Runnable() {
                                public void run() {
                                    scrollm.smoothScrollTo(0, No6b.getTop());
                                }
                            });
                        }
                        break;
                    // Untestable case: score 0, flag set, explanation cleared, then the dialog; no
                    // scroll happens here.
                    case R.id.radioButtonpro6a_6:
                        score6a = 0;
                        untestable6a = true;
                        explain6a = null;
                        rb6_6a.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.selection));
                        rb1_6a.setBackgroundColor(Color.TRANSPARENT);
                        rb2_6a.setBackgroundColor(Color.TRANSPARENT);
                        rb0_6a.setBackgroundColor(Color.TRANSPARENT);
                        rb3_6a.setBackgroundColor(Color.TRANSPARENT);
                        rb5_6a.setBackgroundColor(Color.TRANSPARENT);
                        rb4_6a.setBackgroundColor(Color.TRANSPARENT);
                        color6a.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.untestable));
                        // The dialog's OK handler sets explain6a, relabels rb6_6a, recomputes and
                        // scrolls.
                        explainDialog6a();
                        break;
                }

                // Recomputes the total for every 6a case.
                updatescore();
            }
        });


        // Scroll target for item 6b's scored cases and for explainDialog6b's OK handler.
        No7 = findViewById(R.id.layNIHSStitle7);
        color6b = findViewById(R.id.textViewa6b);
        // Item 6b's group with seven options; rb6_6b is the untestable choice.
        radiogroupNIHSSpro_6b = findViewById(R.id.rgpro6b);
        rb0_6b = findViewById(R.id.radioButtonpro6b_0);
        rb1_6b = findViewById(R.id.radioButtonpro6b_1);
        rb2_6b = findViewById(R.id.radioButtonpro6b_2);
        rb3_6b = findViewById(R.id.radioButtonpro6b_3);
        rb4_6b = findViewById(R.id.radioButtonpro6b_4);
        rb5_6b = findViewById(R.id.radioButtonpro6b_5);
        rb6_6b = findViewById(R.id.radioButtonpro6b_6);

        // Item 6b listener, same shape as 6a: options 0 to 5 give 0, 1, 2, 2, 3, 4 points, option
        // 6 marks the item untestable and opens explainDialog6b.
        radiogroupNIHSSpro_6b.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radioButtonpro6b_0:
                        score6b = 0;
                        rb0_6b.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.selection));
                        rb1_6b.setBackgroundColor(Color.TRANSPARENT);
                        rb2_6b.setBackgroundColor(Color.TRANSPARENT);
                        rb3_6b.setBackgroundColor(Color.TRANSPARENT);
                        rb4_6b.setBackgroundColor(Color.TRANSPARENT);
                        rb5_6b.setBackgroundColor(Color.TRANSPARENT);
                        rb6_6b.setBackgroundColor(Color.TRANSPARENT);
                        untestable6b = false;
                        // The label reset uses pro6a_6, the same string resource as item 6a's
                        // untestable button.
                        rb6_6b.setText(R.string.pro6a_6);
                        color6b.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.zerop));


                        // Gate for item 6b: the nine groups through 6a must be checked before
                        // scrolling to item 7's title.
                        if (radiogroupNIHSSpro_1a.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_1b.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_1c.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_2.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_3.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_4.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_5a.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_5b.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_6a.getCheckedRadioButtonId() > -1) {
                            new Handler().post(new Runnable() {
                                public void run() {
                                    scrollm.smoothScrollTo(0, No7.getTop());
                                }
                            });
                        }

                        break;
                    case R.id.radioButtonpro6b_1:
                        score6b = 1;
                        untestable6b = false;
                        rb1_6b.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.selection));
                        rb0_6b.setBackgroundColor(Color.TRANSPARENT);
                        rb2_6b.setBackgroundColor(Color.TRANSPARENT);
                        rb3_6b.setBackgroundColor(Color.TRANSPARENT);
                        rb4_6b.setBackgroundColor(Color.TRANSPARENT);
                        rb5_6b.setBackgroundColor(Color.TRANSPARENT);
                        rb6_6b.setBackgroundColor(Color.TRANSPARENT);
                        color6b.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.onep));
                        rb6_6b.setText(R.string.pro6a_6);
                        if (radiogroupNIHSSpro_1a.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_1b.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_1c.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_2.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_3.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_4.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_5a.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_5b.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_6a.getCheckedRadioButtonId() > -1) {
                            new Handler().post(new Runnable() {
                                public void run() {
                                    scrollm.smoothScrollTo(0, No7.getTop());
                                }
                            });
                        }

                        break;
                    case R.id.radioButtonpro6b_2:
                        score6b = 2;
                        untestable6b = false;
                        rb2_6b.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.selection));
                        rb1_6b.setBackgroundColor(Color.TRANSPARENT);
                        rb0_6b.setBackgroundColor(Color.TRANSPARENT);
                        rb3_6b.setBackgroundColor(Color.TRANSPARENT);
                        rb4_6b.setBackgroundColor(Color.TRANSPARENT);
                        rb5_6b.setBackgroundColor(Color.TRANSPARENT);
                        rb6_6b.setBackgroundColor(Color.TRANSPARENT);
                        color6b.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.twop));
                        rb6_6b.setText(R.string.pro6a_6);
                        if (radiogroupNIHSSpro_1a.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_1b.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_1c.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_2.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_3.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_4.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_5a.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_5b.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_6a.getCheckedRadioButtonId() > -1) {
                            new Handler().post(new Runnable() {
                                public void run() {
                                    scrollm.smoothScrollTo(0, No7.getTop());
                                }
                            });
                        }
                        break;
                    // Fourth option scores 2, like the third.
                    case R.id.radioButtonpro6b_3:
                        score6b = 2;
                        untestable6b = false;
                        rb3_6b.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.selection));
                        rb1_6b.setBackgroundColor(Color.TRANSPARENT);
                        rb2_6b.setBackgroundColor(Color.TRANSPARENT);
                        rb0_6b.setBackgroundColor(Color.TRANSPARENT);
                        rb4_6b.setBackgroundColor(Color.TRANSPARENT);
                        rb5_6b.setBackgroundColor(Color.TRANSPARENT);
                        rb6_6b.setBackgroundColor(Color.TRANSPARENT);
                        rb6_6b.setText(R.string.pro6a_6);
                        color6b.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.twop));
                        if (radiogroupNIHSSpro_1a.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_1b.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_1c.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_2.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_3.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_4.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_5a.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_5b.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_6a.getCheckedRadioButtonId() > -1) {
                            new Handler().post(new Runnable() {
                                public void run() {
                                    scrollm.smoothScrollTo(0, No7.getTop());
                                }
                            });
                        }
                        break;
                    case R.id.radioButtonpro6b_4:
                        score6b = 3;
                        untestable6b = false;
                        rb4_6b.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.selection));
                        rb1_6b.setBackgroundColor(Color.TRANSPARENT);
                        rb2_6b.setBackgroundColor(Color.TRANSPARENT);
                        rb0_6b.setBackgroundColor(Color.TRANSPARENT);
                        rb3_6b.setBackgroundColor(Color.TRANSPARENT);
                        rb5_6b.setBackgroundColor(Color.TRANSPARENT);
                        rb6_6b.setBackgroundColor(Color.TRANSPARENT);
                        rb6_6b.setText(R.string.pro6a_6);
                        color6b.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.threep));
                        if (radiogroupNIHSSpro_1a.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_1b.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_1c.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_2.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_3.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_4.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_5a.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_5b.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_6a.getCheckedRadioButtonId() > -1) {
                            new Handler().post(new Runnable() {
                                public void run() {
                                    scrollm.smoothScrollTo(0, No7.getTop());
                                }
                            });
                        }
                        break;
                    // Sixth option, 4 points with the fourp colour.
                    case R.id.radioButtonpro6b_5:
                        score6b = 4;
                        untestable6b = false;
                        rb5_6b.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.selection));
                        rb1_6b.setBackgroundColor(Color.TRANSPARENT);
                        rb2_6b.setBackgroundColor(Color.TRANSPARENT);
                        rb0_6b.setBackgroundColor(Color.TRANSPARENT);
                        rb3_6b.setBackgroundColor(Color.TRANSPARENT);
                        rb4_6b.setBackgroundColor(Color.TRANSPARENT);
                        rb6_6b.setBackgroundColor(Color.TRANSPARENT);
                        rb6_6b.setText(R.string.pro6a_6);
                        color6b.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.fourp));
                        if (radiogroupNIHSSpro_1a.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_1b.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_1c.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_2.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_3.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_4.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_5a.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_5b.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_6a.getCheckedRadioButtonId() > -1) {
                            new Handler().post(new Runnable() {
                                public void run() {
                                    scrollm.smoothScrollTo(0, No7.getTop());
                                }
                            });
                        }
                        break;
                    case R.id.radioButtonpro6b_6:
                        score6b = 0;
                        untestable6b = true;
                        // Cleared so that only a new confirm of explainDialog6b can satisfy the
                        // completion check.
                        explain6b = null;
                        rb6_6b.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.selection));
                        rb1_6b.setBackgroundColor(Color.TRANSPARENT);
                        rb2_6b.setBackgroundColor(Color.TRANSPARENT);
                        rb0_6b.setBackgroundColor(Color.TRANSPARENT);
                        rb3_6b.setBackgroundColor(Color.TRANSPARENT);
                        rb5_6b.setBackgroundColor(Color.TRANSPARENT);
                        rb4_6b.setBackgroundColor(Color.TRANSPARENT);
                        color6b.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.untestable));
                        // Opens the explanation dialog; the total below is recomputed while it is
                        // still showing.
                        explainDialog6b();
                        break;
                }

                // Recomputes the total for every 6b case.
                updatescore();
            }
        });

        // Scroll target for item 7's scored cases and for explainDialog7's OK handler.
        No8 = findViewById(R.id.layNIHSStitle8);

        color7 = findViewById(R.id.textViewa7);
        // Item 7's group with six options; rb5_7 is the untestable choice.
        radiogroupNIHSSpro_7 = findViewById(R.id.rgpro7);
        rb0_7 = findViewById(R.id.radioButtonpro7_0);
        rb1_7 = findViewById(R.id.radioButtonpro7_1);
        rb2_7 = findViewById(R.id.radioButtonpro7_2);
        rb3_7 = findViewById(R.id.radioButtonpro7_3);
        rb4_7 = findViewById(R.id.radioButtonpro7_4);
        rb5_7 = findViewById(R.id.radioButtonpro7_5);


        // Item 7 listener: options 0 to 4 map to 0, 1, 2, 0, 0 points, with the zerop colour for
        // the first, fourth and fifth; option 5 scores 0, marks the item untestable and opens
        // explainDialog7. Example: choosing the fourth option after the second drops score7 from 1
        // to 0 and lowers the total by 1.
        radiogroupNIHSSpro_7.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radioButtonpro7_0:
                        score7 = 0;

                        rb0_7.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.selection));
                        rb1_7.setBackgroundColor(Color.TRANSPARENT);
                        rb2_7.setBackgroundColor(Color.TRANSPARENT);
                        rb3_7.setBackgroundColor(Color.TRANSPARENT);
                        rb4_7.setBackgroundColor(Color.TRANSPARENT);
                        rb5_7.setBackgroundColor(Color.TRANSPARENT);
                        // Leaving the untestable state for item 7.
                        untestable7 = false;
                        // Restores the untestable button's resource label.
                        rb5_7.setText(R.string.pro7_5);
                        color7.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.zerop));


                        // Gate for item 7: the ten groups through 6b must be checked before
                        // scrolling to item 8's title.
                        if (radiogroupNIHSSpro_1a.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_1b.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_1c.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_2.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_3.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_4.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_5a.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_5b.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_6a.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_6b.getCheckedRadioButtonId() > -1) {
                            new Handler().post(new Runnable() {
                                public void run() {
                                    scrollm.smoothScrollTo(0, No8.getTop());
                                }
                            });
                        }
                        break;

                    case R.id.radioButtonpro7_1:
                        score7 = 1;
                        untestable7 = false;
                        rb1_7.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.selection));
                        rb0_7.setBackgroundColor(Color.TRANSPARENT);
                        rb2_7.setBackgroundColor(Color.TRANSPARENT);
                        rb3_7.setBackgroundColor(Color.TRANSPARENT);
                        rb4_7.setBackgroundColor(Color.TRANSPARENT);
                        rb5_7.setBackgroundColor(Color.TRANSPARENT);
                        color7.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.onep));
                        rb5_7.setText(R.string.pro7_5);
                        if (radiogroupNIHSSpro_1a.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_1b.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_1c.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_2.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_3.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_4.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_5a.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_5b.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_6a.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_6b.getCheckedRadioButtonId() > -1) {
                            new Handler().post(new Runnable() {
                                public void run() {
                                    scrollm.smoothScrollTo(0, No8.getTop());
                                }
                            });
                        }
                        break;
                    case R.id.radioButtonpro7_2:
                        score7 = 2;
                        untestable7 = false;
                        rb2_7.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.selection));
                        rb1_7.setBackgroundColor(Color.TRANSPARENT);
                        rb0_7.setBackgroundColor(Color.TRANSPARENT);
                        rb3_7.setBackgroundColor(Color.TRANSPARENT);
                        rb4_7.setBackgroundColor(Color.TRANSPARENT);
                        rb5_7.setBackgroundColor(Color.TRANSPARENT);
                        color7.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.twop));
                        rb5_7.setText(R.string.pro7_5);
                        if (radiogroupNIHSSpro_1a.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_1b.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_1c.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_2.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_3.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_4.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_5a.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_5b.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_6a.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_6b.getCheckedRadioButtonId() > -1) {
                            new Handler().post(new Runnable() {
                                public void run() {
                                    scrollm.smoothScrollTo(0, No8.getTop());
                                }
                            });
                        }
                        break;
                    case R.id.radioButtonpro7_3:
                        // The fourth option sets 0 points and the zerop colour, the same as the
                        // first option.
                        score7 = 0;
                        untestable7 = false;
                        rb3_7.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.selection));
                        rb1_7.setBackgroundColor(Color.TRANSPARENT);
                        rb2_7.setBackgroundColor(Color.TRANSPARENT);
                        rb0_7.setBackgroundColor(Color.TRANSPARENT);
                        rb4_7.setBackgroundColor(Color.TRANSPARENT);
                        rb5_7.setBackgroundColor(Color.TRANSPARENT);
                        rb5_7.setText(R.string.pro7_5);
                        color7.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.zerop));
                        if (radiogroupNIHSSpro_1a.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_1b.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_1c.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_2.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_3.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_4.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_5a.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_5b.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_6a.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_6b.getCheckedRadioButtonId() > -1) {
                            new Handler().post(new Runnable() {
                                public void run() {
                                    scrollm.smoothScrollTo(0, No8.getTop());
                                }
                            });
                        }
                        break;
                    case R.id.radioButtonpro7_4:
                        // The fifth option also sets 0 points and zerop.
                        score7 = 0;
                        untestable7 = false;
                        rb4_7.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.selection));
                        rb1_7.setBackgroundColor(Color.TRANSPARENT);
                        rb2_7.setBackgroundColor(Color.TRANSPARENT);
                        rb0_7.setBackgroundColor(Color.TRANSPARENT);
                        rb3_7.setBackgroundColor(Color.TRANSPARENT);
                        rb5_7.setBackgroundColor(Color.TRANSPARENT);
                        rb5_7.setText(R.string.pro7_5);
                        color7.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.zerop));
                        if (radiogroupNIHSSpro_1a.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_1b.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_1c.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_2.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_3.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_4.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_5a.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_5b.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_6a.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_6b.getCheckedRadioButtonId() > -1) {
                            new Handler().post(new Runnable() {
                                public void run() {
                                    scrollm.smoothScrollTo(0, No8.getTop());
                                }
                            });
                        }
                        break;

                    case R.id.radioButtonpro7_5:
                        score7 = 0;
                        // Marks item 7 untestable; updatescore now needs explain7 to hold text.
                        untestable7 = true;
                        // Cleared so an earlier confirmation does not carry over.
                        explain7 = null;
                        rb5_7.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.selection));
                        rb1_7.setBackgroundColor(Color.TRANSPARENT);
                        rb2_7.setBackgroundColor(Color.TRANSPARENT);
                        rb0_7.setBackgroundColor(Color.TRANSPARENT);
                        rb3_7.setBackgroundColor(Color.TRANSPARENT);
                        rb4_7.setBackgroundColor(Color.TRANSPARENT);
                        color7.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.untestable));
                        // The dialog's OK handler sets explain7, relabels rb5_7, recomputes and
                        // scrolls to item 8.
                        explainDialog7();
                        break;
                }

                // Recomputes the total for every item 7 case.
                updatescore();
            }
        });

        // Scroll target for item 8's listener.
        No9 = findViewById(R.id.layNIHSStitle9);

        color8 = findViewById(R.id.textViewa8);
        // Item 8's group with six options and no untestable choice.
        radiogroupNIHSSpro_8 = findViewById(R.id.rgpro8);
        rb0_8 = findViewById(R.id.radioButtonpro8_0);
        rb1_8 = findViewById(R.id.radioButtonpro8_1);
        rb2_8 = findViewById(R.id.radioButtonpro8_2);
        rb3_8 = findViewById(R.id.radioButtonpro8_3);
        rb4_8 = findViewById(R.id.radioButtonpro8_4);
        rb5_8 = findViewById(R.id.radioButtonpro8_5);


        // Item 8 listener: options 0 to 5 map to 0, 1, 1, 2, 2, 2 points. With no untestable
        // option, the scroll gate sits once after the switch, as for items 1a to 4.
        radiogroupNIHSSpro_8.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radioButtonpro8_0:
                        score8 = 0;
                        rb0_8.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.selection));
                        rb1_8.setBackgroundColor(Color.TRANSPARENT);
                        rb2_8.setBackgroundColor(Color.TRANSPARENT);
                        rb3_8.setBackgroundColor(Color.TRANSPARENT);
                        rb4_8.setBackgroundColor(Color.TRANSPARENT);
                        rb5_8.setBackgroundColor(Color.TRANSPARENT);
                        color8.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.zerop));
                        break;
                    case R.id.radioButtonpro8_1:
                        score8 = 1;
                        rb1_8.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.selection));
                        rb0_8.setBackgroundColor(Color.TRANSPARENT);
                        rb2_8.setBackgroundColor(Color.TRANSPARENT);
                        rb3_8.setBackgroundColor(Color.TRANSPARENT);
                        rb4_8.setBackgroundColor(Color.TRANSPARENT);
                        rb5_8.setBackgroundColor(Color.TRANSPARENT);
                        color8.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.onep));
                        break;

                    case R.id.radioButtonpro8_2:
                        // Third option, 1 point like the second.
                        score8 = 1;
                        rb2_8.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.selection));
                        rb1_8.setBackgroundColor(Color.TRANSPARENT);
                        rb0_8.setBackgroundColor(Color.TRANSPARENT);
                        rb3_8.setBackgroundColor(Color.TRANSPARENT);
                        rb4_8.setBackgroundColor(Color.TRANSPARENT);
                        rb5_8.setBackgroundColor(Color.TRANSPARENT);
                        color8.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.onep));
                        break;
                    case R.id.radioButtonpro8_3:
                        score8 = 2;
                        rb3_8.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.selection));
                        rb1_8.setBackgroundColor(Color.TRANSPARENT);
                        rb2_8.setBackgroundColor(Color.TRANSPARENT);
                        rb0_8.setBackgroundColor(Color.TRANSPARENT);
                        rb4_8.setBackgroundColor(Color.TRANSPARENT);
                        rb5_8.setBackgroundColor(Color.TRANSPARENT);
                        color8.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.twop));
                        break;
                    case R.id.radioButtonpro8_4:
                        // Fifth option, 2 points like the fourth.
                        score8 = 2;
                        rb4_8.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.selection));
                        rb1_8.setBackgroundColor(Color.TRANSPARENT);
                        rb2_8.setBackgroundColor(Color.TRANSPARENT);
                        rb0_8.setBackgroundColor(Color.TRANSPARENT);
                        rb3_8.setBackgroundColor(Color.TRANSPARENT);
                        rb5_8.setBackgroundColor(Color.TRANSPARENT);
                        color8.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.twop));
                        break;
                    case R.id.radioButtonpro8_5:
                        // Sixth option, also 2 points and twop.
                        score8 = 2;
                        rb5_8.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.selection));
                        rb1_8.setBackgroundColor(Color.TRANSPARENT);
                        rb2_8.setBackgroundColor(Color.TRANSPARENT);
                        rb0_8.setBackgroundColor(Color.TRANSPARENT);
                        rb3_8.setBackgroundColor(Color.TRANSPARENT);
                        rb4_8.setBackgroundColor(Color.TRANSPARENT);
                        color8.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.twop));
                        break;
                }

                updatescore();
                // Gate for item 8: the eleven groups through item 7 must be checked before
                // scrolling to item 9's title.
                if (radiogroupNIHSSpro_1a.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_1b.getCheckedRadioButtonId() > -1 &&
                        radiogroupNIHSSpro_1c.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_2.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_3.getCheckedRadioButtonId() > -1 &&
                        radiogroupNIHSSpro_4.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_5a.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_5b.getCheckedRadioButtonId() > -1 &&
                        radiogroupNIHSSpro_6a.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_6b.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_7.getCheckedRadioButtonId() > -1) {
                    new Handler().post(new Runnable() {
                        public void run() {
                            scrollm.smoothScrollTo(0, No9.getTop());
                        }
                    });
                }

            }
        });

        // Scroll target for item 9's listener.
        No10 = findViewById(R.id.layNIHSStitle10);

        color9 = findViewById(R.id.textViewa9);
        // Item 9's group with five options.
        radiogroupNIHSSpro_9 = findViewById(R.id.rgpro9);
        rb0_9 = findViewById(R.id.radioButtonpro9_0);
        rb1_9 = findViewById(R.id.radioButtonpro9_1);
        rb2_9 = findViewById(R.id.radioButtonpro9_2);
        rb3_9 = findViewById(R.id.radioButtonpro9_3);
        rb4_9 = findViewById(R.id.radioButtonpro9_4);

        // Item 9 listener: options 0 to 4 map to 0, 1, 2, 3, 3 points; the scroll gate runs after
        // the switch.
        radiogroupNIHSSpro_9.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radioButtonpro9_0:
                        score9 = 0;
                        rb0_9.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.selection));
                        rb1_9.setBackgroundColor(Color.TRANSPARENT);
                        rb2_9.setBackgroundColor(Color.TRANSPARENT);
                        rb3_9.setBackgroundColor(Color.TRANSPARENT);
                        rb4_9.setBackgroundColor(Color.TRANSPARENT);
                        color9.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.zerop));
                        break;
                    case R.id.radioButtonpro9_1:
                        score9 = 1;
                        rb1_9.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.selection));
                        rb0_9.setBackgroundColor(Color.TRANSPARENT);
                        rb2_9.setBackgroundColor(Color.TRANSPARENT);
                        rb3_9.setBackgroundColor(Color.TRANSPARENT);
                        rb4_9.setBackgroundColor(Color.TRANSPARENT);
                        color9.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.onep));
                        break;

                    case R.id.radioButtonpro9_2:
                        score9 = 2;
                        rb2_9.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.selection));
                        rb1_9.setBackgroundColor(Color.TRANSPARENT);
                        rb0_9.setBackgroundColor(Color.TRANSPARENT);
                        rb3_9.setBackgroundColor(Color.TRANSPARENT);
                        rb4_9.setBackgroundColor(Color.TRANSPARENT);
                        color9.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.twop));
                        break;
                    case R.id.radioButtonpro9_3:
                        score9 = 3;
                        rb3_9.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.selection));
                        rb1_9.setBackgroundColor(Color.TRANSPARENT);
                        rb2_9.setBackgroundColor(Color.TRANSPARENT);
                        rb0_9.setBackgroundColor(Color.TRANSPARENT);
                        rb4_9.setBackgroundColor(Color.TRANSPARENT);
                        color9.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.threep));
                        break;
                    case R.id.radioButtonpro9_4:
                        // Fifth option repeats the fourth's 3 points and threep colour.
                        score9 = 3;
                        rb4_9.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.selection));
                        rb1_9.setBackgroundColor(Color.TRANSPARENT);
                        rb2_9.setBackgroundColor(Color.TRANSPARENT);
                        rb0_9.setBackgroundColor(Color.TRANSPARENT);
                        rb3_9.setBackgroundColor(Color.TRANSPARENT);
                        color9.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.threep));
                        break;

                }

                updatescore();
                // Gate for item 9: the twelve groups through item 8 must be checked before
                // scrolling to item 10's title.
                if (radiogroupNIHSSpro_1a.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_1b.getCheckedRadioButtonId() > -1 &&
                        radiogroupNIHSSpro_1c.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_2.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_3.getCheckedRadioButtonId() > -1 &&
                        radiogroupNIHSSpro_4.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_5a.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_5b.getCheckedRadioButtonId() > -1 &&
                        radiogroupNIHSSpro_6a.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_6b.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_7.getCheckedRadioButtonId() > -1 &&
                        radiogroupNIHSSpro_8.getCheckedRadioButtonId() > -1) {
                    new Handler().post(new Runnable() {
                        public void run() {
                            scrollm.smoothScrollTo(0, No10.getTop());
                        }
                    });
                }

            }
        });


        // Scroll target for item 10's cases and for explainDialog10's OK handler; it is the last
        // scroll target in the form.
        No11 = findViewById(R.id.layNIHSStitle11);

        color10 = findViewById(R.id.textViewa10);
        // Item 10's group with six options; rb4_10 and rb5_10 are both untestable choices.
        radiogroupNIHSSpro_10 = findViewById(R.id.rgpro10);
        rb0_10 = findViewById(R.id.radioButtonpro10_0);
        rb1_10 = findViewById(R.id.radioButtonpro10_1);
        rb2_10 = findViewById(R.id.radioButtonpro10_2);
        rb3_10 = findViewById(R.id.radioButtonpro10_3);
        rb4_10 = findViewById(R.id.radioButtonpro10_4);
        rb5_10 = findViewById(R.id.radioButtonpro10_5);

        // Item 10 listener: options 0 to 3 map to 0, 1, 2, 2 points. Option 4 is untestable with a
        // fixed explanation and scrolls at once; option 5 is untestable with a typed explanation
        // from explainDialog10.
        radiogroupNIHSSpro_10.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radioButtonpro10_0:
                        score10 = 0;
                        rb0_10.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.selection));
                        rb1_10.setBackgroundColor(Color.TRANSPARENT);
                        rb2_10.setBackgroundColor(Color.TRANSPARENT);
                        rb3_10.setBackgroundColor(Color.TRANSPARENT);
                        rb4_10.setBackgroundColor(Color.TRANSPARENT);
                        rb5_10.setBackgroundColor(Color.TRANSPARENT);
                        // Leaving the untestable state; explain10 is not touched by scored
                        // options, but updatescore ignores it while untestable10 is false.
                        untestable10 = false;
                        // Restores the resource label of the dialog-driven untestable button.
                        rb5_10.setText(R.string.pro10_5);
                        color10.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.zerop));

                        // Gate for item 10: the thirteen groups through item 9 must be checked
                        // before scrolling to item 11's title.
                        if (radiogroupNIHSSpro_1a.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_1b.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_1c.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_2.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_3.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_4.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_5a.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_5b.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_6a.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_6b.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_7.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_8.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_9.getCheckedRadioButtonId() > -1) {
                            new Handler().post(new Runnable() {
                                public void run() {
                                    scrollm.smoothScrollTo(0, No11.getTop());
                                }
                            });
                        }

                        break;
                    case R.id.radioButtonpro10_1:
                        score10 = 1;
                        untestable10 = false;
                        rb1_10.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.selection));
                        rb0_10.setBackgroundColor(Color.TRANSPARENT);
                        rb2_10.setBackgroundColor(Color.TRANSPARENT);
                        rb3_10.setBackgroundColor(Color.TRANSPARENT);
                        rb4_10.setBackgroundColor(Color.TRANSPARENT);
                        rb5_10.setBackgroundColor(Color.TRANSPARENT);
                        color10.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.onep));
                        rb5_10.setText(R.string.pro10_5);

                        if (radiogroupNIHSSpro_1a.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_1b.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_1c.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_2.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_3.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_4.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_5a.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_5b.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_6a.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_6b.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_7.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_8.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_9.getCheckedRadioButtonId() > -1) {
                            new Handler().post(new Runnable() {
                                public void run() {
                                    scrollm.smoothScrollTo(0, No11.getTop());
                                }
                            });
                        }
                        break;

                    case R.id.radioButtonpro10_2:
                        score10 = 2;
                        untestable10 = false;
                        rb2_10.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.selection));
                        rb1_10.setBackgroundColor(Color.TRANSPARENT);
                        rb0_10.setBackgroundColor(Color.TRANSPARENT);
                        rb3_10.setBackgroundColor(Color.TRANSPARENT);
                        rb4_10.setBackgroundColor(Color.TRANSPARENT);
                        rb5_10.setBackgroundColor(Color.TRANSPARENT);
                        color10.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.twop));
                        rb5_10.setText(R.string.pro10_5);

                        if (radiogroupNIHSSpro_1a.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_1b.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_1c.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_2.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_3.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_4.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_5a.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_5b.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_6a.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_6b.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_7.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_8.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_9.getCheckedRadioButtonId() > -1) {
                            new Handler().post(new Runnable() {
                                public void run() {
                                    scrollm.smoothScrollTo(0, No11.getTop());
                                }
                            });
                        }
                        break;
                    case R.id.radioButtonpro10_3:
                        // Fourth option scores 2, like the third.
                        score10 = 2;
                        untestable10 = false;
                        rb3_10.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.selection));
                        rb1_10.setBackgroundColor(Color.TRANSPARENT);
                        rb2_10.setBackgroundColor(Color.TRANSPARENT);
                        rb0_10.setBackgroundColor(Color.TRANSPARENT);
                        rb4_10.setBackgroundColor(Color.TRANSPARENT);
                        rb5_10.setBackgroundColor(Color.TRANSPARENT);
                        rb5_10.setText(R.string.pro10_5);
                        color10.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.twop));

                        if (radiogroupNIHSSpro_1a.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_1b.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_1c.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_2.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_3.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_4.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_5a.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_5b.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_6a.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_6b.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_7.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_8.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_9.getCheckedRadioButtonId() > -1) {
                            new Handler().post(new Runnable() {
                                public void run() {
                                    scrollm.smoothScrollTo(0, No11.getTop());
                                }
                            });
                        }
                        break;
                    case R.id.radioButtonpro10_4:
                        // The fifth option scores 0 and marks the item untestable without asking
                        // for a reason.
                        score10 = 0;
                        untestable10 = true;
                        rb4_10.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.selection));
                        rb1_10.setBackgroundColor(Color.TRANSPARENT);
                        rb2_10.setBackgroundColor(Color.TRANSPARENT);
                        rb0_10.setBackgroundColor(Color.TRANSPARENT);
                        rb3_10.setBackgroundColor(Color.TRANSPARENT);
                        rb5_10.setBackgroundColor(Color.TRANSPARENT);
                        // The sixth option's label is reset because this choice replaces any
                        // dialog-written text on it.
                        rb5_10.setText(R.string.pro10_5);
                        color10.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.untestable));
                        // Setting the explanation here, not in a dialog, lets updatescore's item
                        // 10 check pass at once, so this choice can complete the form on its own
                        // and scrolls on like a scored answer.
                        explain10 = "untestable\n(intubated)";
                        if (radiogroupNIHSSpro_1a.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_1b.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_1c.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_2.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_3.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_4.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_5a.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_5b.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_6a.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_6b.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_7.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_8.getCheckedRadioButtonId() > -1 && radiogroupNIHSSpro_9.getCheckedRadioButtonId() > -1) {
                            new Handler().post(new Runnable() {
                                public void run() {
                                    scrollm.smoothScrollTo(0, No11.getTop());
                                }
                            });
                        }
                        break;

                    // Sixth option: untestable with a typed reason, handled like the untestable
                    // options of items 5a to 7.
                    case R.id.radioButtonpro10_5:
                        score10 = 0;
                        untestable10 = true;
                        // Nulled so the fixed text from the fifth option, or an earlier confirm,
                        // does not satisfy the check before OK is pressed.
                        explain10 = null;
                        rb5_10.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.selection));
                        rb1_10.setBackgroundColor(Color.TRANSPARENT);
                        rb2_10.setBackgroundColor(Color.TRANSPARENT);
                        rb0_10.setBackgroundColor(Color.TRANSPARENT);
                        rb3_10.setBackgroundColor(Color.TRANSPARENT);
                        rb4_10.setBackgroundColor(Color.TRANSPARENT);
                        color10.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.untestable));
                        // No scroll here; explainDialog10's OK handler scrolls to item 11.
                        explainDialog10();
                        break;
                }

                // Recomputes the total for every item 10 case.
                updatescore();
            }
        });

        // Item 11 is the last item, so it gets no scroll target field.
        color11 = findViewById(R.id.textViewa11);
        // Item 11's group with five options.
        radiogroupNIHSSpro_11 = findViewById(R.id.rgpro11);
        rb0_11 = findViewById(R.id.radioButtonpro11_0);
        rb1_11 = findViewById(R.id.radioButtonpro11_1);
        rb2_11 = findViewById(R.id.radioButtonpro11_2);
        rb3_11 = findViewById(R.id.radioButtonpro11_3);
        rb4_11 = findViewById(R.id.radioButtonpro11_4);

        // Item 11 listener: options 0 to 4 map to 0, 1, 1, 2, 2 points. There is no scroll; the
        // updatescore call after the switch is what hands off to the result screen once everything
        // is answered.
        radiogroupNIHSSpro_11.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radioButtonpro11_0:
                        score11 = 0;
                        rb0_11.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.selection));
                        rb1_11.setBackgroundColor(Color.TRANSPARENT);
                        rb2_11.setBackgroundColor(Color.TRANSPARENT);
                        rb3_11.setBackgroundColor(Color.TRANSPARENT);
                        rb4_11.setBackgroundColor(Color.TRANSPARENT);
                        color11.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.zerop));

                        break;
                    case R.id.radioButtonpro11_1:
                        score11 = 1;
                        rb1_11.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.selection));
                        rb0_11.setBackgroundColor(Color.TRANSPARENT);
                        rb2_11.setBackgroundColor(Color.TRANSPARENT);
                        rb3_11.setBackgroundColor(Color.TRANSPARENT);
                        rb4_11.setBackgroundColor(Color.TRANSPARENT);
                        color11.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.onep));
                        break;

                    case R.id.radioButtonpro11_2:
                        // Third option, 1 point like the second.
                        score11 = 1;
                        rb2_11.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.selection));
                        rb1_11.setBackgroundColor(Color.TRANSPARENT);
                        rb0_11.setBackgroundColor(Color.TRANSPARENT);
                        rb3_11.setBackgroundColor(Color.TRANSPARENT);
                        rb4_11.setBackgroundColor(Color.TRANSPARENT);
                        color11.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.onep));
                        break;
                    case R.id.radioButtonpro11_3:
                        score11 = 2;
                        rb3_11.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.selection));
                        rb1_11.setBackgroundColor(Color.TRANSPARENT);
                        rb2_11.setBackgroundColor(Color.TRANSPARENT);
                        rb0_11.setBackgroundColor(Color.TRANSPARENT);
                        rb4_11.setBackgroundColor(Color.TRANSPARENT);
                        color11.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.twop));
                        break;
                    case R.id.radioButtonpro11_4:
                        // Fifth option, 2 points like the fourth.
                        score11 = 2;
                        rb4_11.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.selection));
                        rb1_11.setBackgroundColor(Color.TRANSPARENT);
                        rb2_11.setBackgroundColor(Color.TRANSPARENT);
                        rb0_11.setBackgroundColor(Color.TRANSPARENT);
                        rb3_11.setBackgroundColor(Color.TRANSPARENT);
                        color11.setBackgroundColor(NIHSSproActivity.this.getResources().getColor(R.color.twop));
                        break;
                }

                // For the last item the only follow-up is updatescore, which starts the result
                // screen if all other items are complete.
                updatescore();
            }
        });


    }

    // Asks why item 5a is untestable and records the explanation
    private void explainDialog5a() {
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(this);
        // A fresh text field is made for each dialog; it is final so the OK handler can read it
        // after the dialog is shown.
        final EditText edittext = new EditText(this);
        builder.setTitle(R.string.untestable5a);
        builder.setMessage(R.string.explainpro);
        builder.setView(edittext);
        // With setCancelable(false), back presses and outside taps do not close the dialog, and OK
        // is its only button, so the user leaves it through the handler that writes explain5a.
        builder.setCancelable(false);
        // The OK handler writes the explanation, relabels the untestable button, recomputes the
        // total and may scroll on.
        builder.setPositiveButton(R.string.ok,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        String s;
                        // The branch rests on isEmpty: any typed text, even spaces, takes the
                        // first branch.
                        if (edittext.getText().toString() != null && !edittext.getText().toString().isEmpty()){
                            // Example: typing "amputation" gives explain5a
                            // "untestable\n(amputation)" and the button label "Untestable
                            // (amputation) (+0)".
                            explain5a = "untestable" + "\n(" + edittext.getText().toString() + ")" ;
                            s ="Untestable (" + edittext.getText().toString() + ") (+0)";
                        }else {
                            // Blank input still yields a non-empty explain5a, so confirming with
                            // nothing typed also satisfies updatescore's check.
                            explain5a = "untestable" + "\n";
                            s ="Untestable (+0)";
                        }
                        // Relabels the untestable button; choosing any scored 5a option later
                        // restores the resource label.
                        rb6_5a.setText(s);
                        // Recompute now that explain5a is set; this is the call that starts the
                        // result screen when 5a's explanation was the last missing piece.
                        updatescore();
                        // Same gate as item 5a's scored cases: the six groups before 5a must be
                        // checked, then the view moves to 5b.
                        if (radiogroupNIHSSpro_1a.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_1b.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_1c.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_2.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_3.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_4.getCheckedRadioButtonId() > -1) {
                            // Posted so the scroll runs after the dialog click has been handled.
                            new Handler().post(new Runnable() {
                                @Override
                                public void run() {
                                    scrollm.smoothScrollTo(0, No5b.getTop());
                                }
                            });
                        }


                    }

                });
        builder.create();
        // Builder.show() creates and displays the dialog and returns at once; the listener code
        // after the explainDialog5a call keeps running while the dialog is open.
        builder.show();
    }

    // Asks why item 5b is untestable and records the explanation
    private void explainDialog5b() {
        // Same flow as explainDialog5a, writing explain5b and relabelling rb6_5b.
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(this);
        final EditText edittext = new EditText(this);
        builder.setTitle(R.string.untestable5b);
        builder.setMessage(R.string.explainpro);
        builder.setView(edittext);
        // Not cancelable; OK is the only way out of the dialog.
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.ok,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        String s;
                        // Any non-empty text, spaces included, is kept as the reason.
                        if (edittext.getText().toString() != null && !edittext.getText().toString().isEmpty()){
                            explain5b = "untestable" + "\n(" + edittext.getText().toString() + ")" ;
                            s ="Untestable (" + edittext.getText().toString() + ") (+0)";
                        }else {
                            // With no text the explanation is still non-empty, which is enough for
                            // updatescore.
                            explain5b = "untestable" + "\n";
                            s ="Untestable (+0)";
                        }
                        // The typed reason appears on the 5b untestable button, followed by
                        // "(+0)".
                        rb6_5b.setText(s);
                        // Recomputes after explain5b is set, so the completion check can pass.
                        updatescore();
                        // Gate for 5b: the seven groups through 5a must be checked before
                        // scrolling to item 6a.
                        if (radiogroupNIHSSpro_1a.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_1b.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_1c.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_2.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_3.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_4.getCheckedRadioButtonId() > -1 &&
                                radiogroupNIHSSpro_5a.getCheckedRadioButtonId() > -1) {
                            // Posted so the scroll happens after the dialog click is handled.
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
        // Shows the dialog and returns immediately to the item 5b listener.
        builder.show();
    }

    // Asks why item 6a is untestable and records the explanation
    private void explainDialog6a() {
        // Same flow as explainDialog5a, writing explain6a and relabelling rb6_6a.
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(this);
        final EditText edittext = new EditText(this);
        builder.setTitle(R.string.untestable6a);
        builder.setMessage(R.string.explainpro);
        builder.setView(edittext);
        // Not cancelable; OK is the only exit.
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.ok,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String s;
                        // Any non-empty text becomes the reason in parentheses.
                        if (edittext.getText().toString() != null && !edittext.getText().toString().isEmpty()){
                            explain6a = "untestable" + "\n(" + edittext.getText().toString() + ")" ;
                            s ="Untestable (" + edittext.getText().toString() + ") (+0)";
                        }else {
                            // A blank reason still leaves a non-empty explain6a.
                            explain6a = "untestable" + "\n";
                            s ="Untestable (+0)";
                        }
                        // The untestable 6a button now shows the reason and "(+0)".
                        rb6_6a.setText(s);
                        // Recomputes after explain6a is set.
                        updatescore();
                        // Gate for 6a: the eight groups through 5b must be checked before
                        // scrolling to item 6b.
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
        // Shows the dialog and returns immediately to the item 6a listener.
        builder.show();
    }

    // Asks why item 6b is untestable and records the explanation
    private void explainDialog6b() {
        // Same flow as explainDialog5a, writing explain6b and relabelling rb6_6b.
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(this);
        final EditText edittext = new EditText(this);
        builder.setTitle(R.string.untestable6b);
        builder.setMessage(R.string.explainpro);
        builder.setView(edittext);
        // Not cancelable; OK is the only exit.
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.ok,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String s;
                        // Any non-empty text becomes the reason in parentheses.
                        if (edittext.getText().toString() != null && !edittext.getText().toString().isEmpty()){
                            explain6b = "untestable" + "\n(" + edittext.getText().toString() + ")" ;
                            s ="Untestable (" + edittext.getText().toString() + ") (+0)";
                        }else {
                            explain6b = "untestable" + "\n";
                            s ="Untestable (+0)";
                        }
                        // The untestable 6b button now shows the reason and "(+0)".
                        rb6_6b.setText(s);
                        // Recomputes after explain6b is set.
                        updatescore();
                        // Gate for 6b: the nine groups through 6a must be checked before scrolling
                        // to item 7.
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
        // Shows the dialog and returns immediately to the item 6b listener.
        builder.show();

    }

    // Asks why item 7 is untestable and records the explanation
    private void explainDialog7() {
        // Same flow as explainDialog5a, writing explain7 and relabelling rb5_7, the sixth option
        // of item 7.
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(this);
        final EditText edittext = new EditText(this);
        // Title resource untestable7; the message and OK text resources are shared with the other
        // explanation dialogs.
        builder.setTitle(R.string.untestable7);
        builder.setMessage(R.string.explainpro);
        builder.setView(edittext);
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.ok,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String s;
                        // Any non-empty text becomes the reason in parentheses.
                        if (edittext.getText().toString() != null && !edittext.getText().toString().isEmpty()){
                            explain7 = "untestable" + "\n(" + edittext.getText().toString() + ")" ;
                            s ="Untestable (" + edittext.getText().toString() + ") (+0)";
                        }else {
                            // A blank reason still leaves a non-empty explain7.
                            explain7 = "untestable" + "\n";
                            s ="Untestable (+0)";
                        }
                        // Item 7's untestable button is rb5_7, the sixth of its six options.
                        rb5_7.setText(s);
                        // Recomputes after explain7 is set, so item 7 no longer blocks completion.
                        updatescore();
                        // Gate for item 7: the ten groups through 6b must be checked before
                        // scrolling to item 8.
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
        // Shows the dialog and returns immediately to the item 7 listener.
        builder.show();

    }

    // Asks why item 10 is untestable and records the explanation
    private void explainDialog10() {
        // Same flow as explainDialog5a, writing explain10 and relabelling rb5_10. It runs only for
        // item 10's sixth option; the fifth sets its explanation without a dialog.
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(this);
        final EditText edittext = new EditText(this);
        // Title resource untestable10; message and button resources are shared with the other
        // dialogs.
        builder.setTitle(R.string.untestable10);
        builder.setMessage(R.string.explainpro);
        builder.setView(edittext);
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.ok,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String s;
                        // Any non-empty text becomes the reason in parentheses, replacing the null
                        // left by the sixth option's case.
                        if (edittext.getText().toString() != null && !edittext.getText().toString().isEmpty()){
                            explain10 = "untestable" + "\n(" + edittext.getText().toString() + ")" ;
                            s ="Untestable (" + edittext.getText().toString() + ") (+0)";
                        }else {
                            // A blank reason still leaves a non-empty explain10.
                            explain10 = "untestable" + "\n";
                            s ="Untestable (+0)";
                        }
                        // Only the sixth option's label changes; the fifth option keeps its own
                        // text.
                        rb5_10.setText(s);
                        // Recomputes after explain10 is set; this is the only updatescore call in
                        // this handler.
                        updatescore();
                        // Gate for item 10: the thirteen groups through item 9 must be checked
                        // before scrolling to item 11.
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
                            // Posted so the scroll happens after the dialog click is handled.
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
        // Shows the dialog and returns immediately to the item 10 listener.
        builder.show();

    }

	/**
	 * Updates score and textviews
	 */
	public void updatescore() {
		// Plain sum of the fifteen fields; unanswered and untestable items add 0. Example: 1a=1,
		// 1b=2, 5a=4, 6a=3 and the rest 0 gives a total of 10.
		total = score1a + score1b + score1c + score2 + score3 + score4 + score5a + score5b + score6a + score6b + score7 + score8 + score9 + score10 + score11;

		// The five bands are disjoint and together cover every total from 0 up. Since no score
		// field is ever negative, exactly one band runs on each call.
		if (total == 0) {
			// The format resource receives the total as its argument; each band repeats this call,
			// so the total text updates whichever band matches.
			texttotal.setText(String.format(getResources().getString(R.string.totalscoreNIHSSpro), total));
			textdescript.setText("(no stroke)");
		}
		// Totals 1 to 4.
		if ((total > 0) && (total < 5)) {
			texttotal.setText(String.format(getResources().getString(R.string.totalscoreNIHSSpro), total));
			textdescript.setText("(minor stroke)");
		}
		// Totals 5 to 15. Example: a total of 10 lands here and shows "(moderate stroke)".
		if ((total > 4) && (total < 16)) {
			texttotal.setText(String.format(getResources().getString(R.string.totalscoreNIHSSpro), total));
			textdescript.setText("(moderate stroke)");
		}
		// Totals 16 to 20.
		if ((total > 15) && (total < 21)) {
			texttotal.setText(String.format(getResources().getString(R.string.totalscoreNIHSSpro), total));
			textdescript.setText("(moderate to severe stroke)");
		}
		// Totals from 21 up to the maximum of 42.
		if (total > 20) {
			texttotal.setText(String.format(getResources().getString(R.string.totalscoreNIHSSpro), total));
			textdescript.setText("(severe stroke)");
		}


		// Item 10 explanation check: true when item 10 is not untestable, or when it is and
		// explain10 holds text. Item 10's fifth option sets explain10 at once, so only the sixth
		// option leaves this false, until its dialog is confirmed.
		Boolean proveriexp10;
		if (untestable10) {
			// Null is tested first, so isEmpty is never called on a null field.
			if (untestable10 && (explain10 != null) && (!explain10.isEmpty()) && (!explain10.equalsIgnoreCase(""))) {
				proveriexp10 = true;
			} else {
				proveriexp10 = false;
			}
		} else {
			// A scored item 10 answer never blocks completion, whatever explain10 holds.
			proveriexp10 = true;
		}

		// Item 7 check: false only while item 7 is untestable and explain7 is null or empty, that
		// is, from choosing the untestable option until its dialog's OK.
		Boolean proveriexp7;
		if (untestable7) {
			if (untestable7 && (explain7 != null) && (!explain7.isEmpty()) && (!explain7.equalsIgnoreCase(""))) {
				proveriexp7 = true;
			} else {
				proveriexp7 = false;
			}
		} else {
			proveriexp7 = true;
		}

		// Item 5a check, same rule: false only between choosing 5a's untestable option and
		// confirming its dialog.
		Boolean proveriexp5a;
		if (untestable5a) {
			if (untestable5a && (explain5a != null) && (!explain5a.isEmpty()) && (!explain5a.equalsIgnoreCase(""))) {
				proveriexp5a = true;
			} else {
				proveriexp5a = false;
			}
		} else {
			proveriexp5a = true;
		}
		// Item 5b check, same rule as 5a.
		Boolean proveriexp5b;
		if (untestable5b) {
			if (untestable5b && (explain5b != null) && (!explain5b.isEmpty()) && (!explain5b.equalsIgnoreCase(""))) {
				proveriexp5b = true;
			} else {
				proveriexp5b = false;
			}
		} else {
			proveriexp5b = true;
		}
		// Item 6a check, same rule as 5a.
		Boolean proveriexp6a;
		if (untestable6a) {
			if (untestable6a && (explain6a != null) && (!explain6a.isEmpty()) && (!explain6a.equalsIgnoreCase(""))) {
				proveriexp6a = true;
			} else {
				proveriexp6a = false;
			}
		} else {
			proveriexp6a = true;
		}
		// Item 6b check, same rule as 5a.
		Boolean proveriexp6b;
		if (untestable6b) {
			if (untestable6b && (explain6b != null) && (!explain6b.isEmpty()) && (!explain6b.equalsIgnoreCase(""))) {
				proveriexp6b = true;
			} else {
				proveriexp6b = false;
			}
		} else {
			proveriexp6b = true;
		}

		//START RESULTS ACT.
		if ((radiogroupNIHSSpro_1a.getCheckedRadioButtonId() > -1) && (radiogroupNIHSSpro_1b.getCheckedRadioButtonId() > -1) && (radiogroupNIHSSpro_1c.getCheckedRadioButtonId() > -1) && (radiogroupNIHSSpro_2.getCheckedRadioButtonId() > -1) && (radiogroupNIHSSpro_3.getCheckedRadioButtonId() > -1) && (radiogroupNIHSSpro_4.getCheckedRadioButtonId() > -1) && (radiogroupNIHSSpro_5a.getCheckedRadioButtonId() > -1) && (radiogroupNIHSSpro_5b.getCheckedRadioButtonId() > -1) && (radiogroupNIHSSpro_6a.getCheckedRadioButtonId() > -1) && (radiogroupNIHSSpro_6b.getCheckedRadioButtonId() > -1) && (radiogroupNIHSSpro_7.getCheckedRadioButtonId() > -1) && (radiogroupNIHSSpro_8.getCheckedRadioButtonId() > -1) && (radiogroupNIHSSpro_9.getCheckedRadioButtonId() > -1) && (radiogroupNIHSSpro_10.getCheckedRadioButtonId() > -1) && (radiogroupNIHSSpro_11.getCheckedRadioButtonId() > -1) && proveriexp5a && proveriexp5b && proveriexp6a && proveriexp6b && proveriexp7 && proveriexp10) {
			// Reached when all fifteen groups report a checked id and all six explanation checks
			// pass. updatescore runs after every answer change and every dialog confirm, so once
			// the form is complete each further change calls finishpro again and starts another
			// result screen.
			finishpro();
		}
		//END
	}

	/**
	 * Method for sending scores to result act.
	 */
	public void finishpro() {
		// Sent as the "pro" extra; this method sets it true on every call.
		boolean pro = true;

		// Current time in the device's default time zone.
		Calendar c = Calendar.getInstance();
		// SimpleDateFormat built with only a pattern uses the default locale; a new instance is
		// made per call, so no formatter is shared.
		SimpleDateFormat iso_time_format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// Example: a form finished at 2:05:09 pm is written as "… 14:05:09", with the date before
		// it in year-month-day order.
		currenttime = iso_time_format.format(c.getTime());

		// Explicit Intent to NIHSSActivityResult; extras are matched by key string on the
		// receiving side, so every key below must match what that screen reads.
		Intent output = new Intent(this, NIHSSActivityResult.class);
		output.putExtra("currenttime", currenttime);
		// The identifying fields go as empty strings; this form has no inputs for them.
		output.putExtra("id", "");
		output.putExtra("name", "");
		output.putExtra("surname", "");
		output.putExtra("dob", "");
		output.putExtra("hospital", "");
		output.putExtra("examiner", "");
		output.putExtra("interval", "");
		output.putExtra("other", "");
		// Scores go in as int extras, one key per item, in form order.
		output.putExtra("score1a", score1a);
		output.putExtra("score1b", score1b);
		output.putExtra("score1c", score1c);
		output.putExtra("score2", score2);
		output.putExtra("score3", score3);
		output.putExtra("score4", score4);
		output.putExtra("score5a", score5a);
		// Items that can be untestable add a flag and an explanation after their score. An
		// explanation extra can be null when the item was never confirmed as untestable.
		output.putExtra("untestable5a", untestable5a);
		output.putExtra("explain5a", explain5a);
		output.putExtra("score5b", score5b);
		output.putExtra("untestable5b", untestable5b);
		output.putExtra("explain5b", explain5b);
		output.putExtra("score6a", score6a);
		output.putExtra("untestable6a", untestable6a);
		output.putExtra("explain6a", explain6a);
		output.putExtra("score6b", score6b);
		output.putExtra("untestable6b", untestable6b);
		output.putExtra("explain6b", explain6b);
		output.putExtra("score7", score7);
		output.putExtra("untestable7", untestable7);
		output.putExtra("explain7", explain7);
		output.putExtra("score8", score8);
		output.putExtra("score9", score9);
		output.putExtra("score10", score10);
		output.putExtra("untestable10", untestable10);
		// For item 10 this may be the fixed text set by its fifth option.
		output.putExtra("explain10", explain10);
		// Item 11's score goes last among the item extras.
		output.putExtra("score11", score11);
		// Boolean extra telling the receiver this data came from this form.
		output.putExtra("pro", pro);
		// Starts the result screen on top of this one; this activity is not finished, so going
		// back returns to the filled form.
		startActivity(output);
	}

	/**
	 * Help dialog for the whole form or for one item, picked by the id of the view passed in. Each
	 * matching branch sets a title and builds the message by joining the item's instruction and
	 * option texts with blank lines. An id that matches no branch leaves the title unset and the
	 * message empty, yet the dialog is still shown.
	 */
	public void proHelp(View view) {
		AlertDialog.Builder alert = new AlertDialog.Builder(this);

		// Starts empty so setMessage below has a value when no branch matches.
		String sporuka = "";
		// General instructions for the form, with no option list.
		if (view.getId() == R.id.imageButtonNIHSSpro) {
			alert.setTitle(getResources().getString(R.string.instruct));
			sporuka = String.format(getResources().getString(R.string.instructnihss));
		}
		// Item 1a lists four point levels, 0 to 3, each paired with its resource string.
		if (view.getId() == R.id.imageButtonNIHSSpro1a){
			alert.setTitle("1a - " + getResources().getString(R.string.loc1a));
			sporuka = String.format(getResources().getString(R.string.instructloc1a) + "\n\n" + "0 points - " + getResources().getString(R.string.loc1a_0) + "\n\n" + "1 point - " + getResources().getString(R.string.loc1a_1) + "\n\n" + "2 points - " + getResources().getString(R.string.loc1a_2) + "\n\n" + "3 points - " + getResources().getString(R.string.loc1a_3));
		}
		// Items 1b, 1c and 2 list three levels, 0 to 2.
		if (view.getId() == R.id.imageButtonNIHSSpro1b) {
			alert.setTitle("1b - " + getResources().getString(R.string.loc1b));
			sporuka = String.format(getResources().getString(R.string.instructloc1b) + "\n\n" + "0 points - " + getResources().getString(R.string.loc1b_0) + "\n\n" + "1 point - " + getResources().getString(R.string.loc1b_1) + "\n\n" + "2 points - " + getResources().getString(R.string.loc1b_2));
		}
		if (view.getId() == R.id.imageButtonNIHSSpro1c) {
			alert.setTitle("1c - " + getResources().getString(R.string.loc1c));
			sporuka = String.format(getResources().getString(R.string.instructloc1c) + "\n\n" + "0 points - " + getResources().getString(R.string.loc1c_0) + "\n\n" + "1 point - " + getResources().getString(R.string.loc1c_1) + "\n\n" + "2 points - " + getResources().getString(R.string.loc1c_2));
		}
		if (view.getId() == R.id.imageButtonNIHSSpro2) {
			alert.setTitle("2 - " + getResources().getString(R.string.gaze2));
			sporuka = String.format(getResources().getString(R.string.instructgaze) + "\n\n" + "0 points - " + getResources().getString(R.string.gaze_0) + "\n\n" + "1 point - " + getResources().getString(R.string.gaze_1) + "\n\n" + "2 points - " + getResources().getString(R.string.gaze_2));
		}
		if (view.getId() == R.id.imageButtonNIHSSpro3) {
			alert.setTitle("3 - " + getResources().getString(R.string.visual));
			sporuka = String.format(getResources().getString(R.string.instructvisual) + "\n\n" + "0 points - " + getResources().getString(R.string.visual_0) + "\n\n" + "1 point - " + getResources().getString(R.string.visual_1) + "\n\n" + "2 points - " + getResources().getString(R.string.visual_2) + "\n\n" + "3 points - " + getResources().getString(R.string.visual_3));
		}
		if (view.getId() == R.id.imageButtonNIHSSpro4) {
			alert.setTitle("4 - " + getResources().getString(R.string.loc4));
			sporuka = String.format(getResources().getString(R.string.instructloc4) + "\n\n" + "0 points - " + getResources().getString(R.string.loc4_0) + "\n\n" + "1 point - " + getResources().getString(R.string.loc4_1) + "\n\n" + "2 points - " + getResources().getString(R.string.loc4_2) + "\n\n" + "3 points - " + getResources().getString(R.string.loc4_3));
		}
		// Items 5a and 5b share one text, as do 6a and 6b below; the untestable line is a literal
		// string, not a resource, so it is not localized with the rest.
		if ((view.getId() == R.id.imageButtonNIHSSpro5a) || (view.getId() == R.id.imageButtonNIHSSpro5b)) {
			alert.setTitle("5 - " + getResources().getString(R.string.loc5));
			sporuka = String.format(getResources().getString(R.string.instructloc5a) + "\n\n" + "0 points - " + getResources().getString(R.string.loc5a_0) + "\n\n" + "1 point - " + getResources().getString(R.string.loc5a_1) + "\n\n" + "2 points - " + getResources().getString(R.string.loc5a_2) + "\n\n" + "3 points - " + getResources().getString(R.string.loc5a_3) + "\n\n" + "4 points - " + getResources().getString(R.string.loc5a_4) + "\n\n" + "Untestable (0 points) - Amputation or joint fusion (explain).");
		}
		if ((view.getId() == R.id.imageButtonNIHSSpro6a) || (view.getId() == R.id.imageButtonNIHSSpro6b)) {
			alert.setTitle("6 - " + getResources().getString(R.string.loc6));
			sporuka = String.format(getResources().getString(R.string.instructloc6a) + "\n\n" + "0 points - " + getResources().getString(R.string.loc6a_0) + "\n\n" + "1 point - " + getResources().getString(R.string.loc6a_1) + "\n\n" + "2 points - " + getResources().getString(R.string.loc6a_2) + "\n\n" + "3 points - " + getResources().getString(R.string.loc6a_3) + "\n\n" + "4 points - " + getResources().getString(R.string.loc6a_4) + "\n\n" + "Untestable (0 points) - Amputation or joint fusion (explain).");
		}
		// Item 7 lists levels 0 to 2 plus the untestable line.
		if (view.getId() == R.id.imageButtonNIHSSpro7) {
			alert.setTitle("7 - " + getResources().getString(R.string.loc7));
			sporuka = String.format(getResources().getString(R.string.instructloc7) + "\n\n" + "0 points - " + getResources().getString(R.string.loc7_0) + "\n\n" + "1 point - " + getResources().getString(R.string.loc7_1) + "\n\n" + "2 points - " + getResources().getString(R.string.loc7_2) + "\n\n" + "Untestable (0 points) - Amputation or joint fusion (explain).");
		}
		if (view.getId() == R.id.imageButtonNIHSSpro8) {
			alert.setTitle("8 - " + getResources().getString(R.string.loc8));
			sporuka = String.format(getResources().getString(R.string.instructloc8) + "\n\n" + "0 points - " + getResources().getString(R.string.loc8_0) + "\n\n" + "1 point - " + getResources().getString(R.string.loc8_1) + "\n\n" + "2 points - " + getResources().getString(R.string.loc8_2));
		}
		if (view.getId() == R.id.imageButtonNIHSSpro9) {
			alert.setTitle("9 - " + getResources().getString(R.string.loc9));
			sporuka = String.format(getResources().getString(R.string.instructloc9) + "\n\n" + "0 points - " + getResources().getString(R.string.loc9_0) + "\n\n" + "1 point - " + getResources().getString(R.string.loc9_1) + "\n\n" + "2 points - " + getResources().getString(R.string.loc9_2) + "\n\n" + "3 points - " + getResources().getString(R.string.loc9_3));
		}
		// Item 10 lists levels 0 to 2 plus an untestable line naming the physical-barrier case.
		if (view.getId() == R.id.imageButtonNIHSSpro10) {
			alert.setTitle("10 - " + getResources().getString(R.string.loc10));
			sporuka = String.format(getResources().getString(R.string.instructloc10) + "\n\n" + "0 points - " + getResources().getString(R.string.loc10_0) + "\n\n" + "1 point - " + getResources().getString(R.string.loc10_1) + "\n\n" + "2 points - " + getResources().getString(R.string.loc10_2) + "\n\n" + "Untestable (0 points) - Intubated or other physical barrier (explain).");
		}
		if (view.getId() == R.id.imageButtonNIHSSpro11) {
			alert.setTitle("11 - " + getResources().getString(R.string.loc11));
			sporuka = String.format(getResources().getString(R.string.instructloc11) + "\n\n" + "0 points - " + getResources().getString(R.string.loc11_0) + "\n\n" + "1 point - " + getResources().getString(R.string.loc11_1) + "\n\n" + "2 points - " + getResources().getString(R.string.loc11_2));
		}

		// Sets whatever text the matching branch built, or the empty string.
		alert.setMessage(sporuka);
		// OK only dismisses the dialog and changes no form state.
		alert.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				dialog.dismiss();
			}
		});alert.create().show();
	}

	/**
	 * Opens AttachmentsActivity with st_slike set to 1; the four attachment handlers differ only
	 * in this value, 1 to 4.
	 */
	public void pictureButtonClick(View view) {
		Intent i = new Intent(this, AttachmentsActivity.class);
		// The receiving screen reads this int extra by the key "st_slike".
		i.putExtra("st_slike", 1);
		startActivity(i);

	}

	/**
	 * Opens AttachmentsActivity with st_slike set to 2.
	 */
	public void namingButtonClick(View view) {
		Intent i = new Intent(this, AttachmentsActivity.class);
		i.putExtra("st_slike", 2);
		startActivity(i);

	}

	/**
	 * Opens AttachmentsActivity with st_slike set to 3.
	 */
	public void sentencesButtonClick(View view) {
		Intent i = new Intent(this, AttachmentsActivity.class);
		i.putExtra("st_slike", 3);
		startActivity(i);

	}

	/**
	 * Opens AttachmentsActivity with st_slike set to 4.
	 */
	public void wordsButtonClick(View view) {
		Intent i = new Intent(this, AttachmentsActivity.class);
			i.putExtra("st_slike", 4);
			startActivity(i);

	}

	/**
	 * Consumes the action_settings item without doing anything; any other item goes to the
	 * superclass.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Returning true marks the item as handled, so no further handling runs for it.
		if (item.getItemId() == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Returns true without inflating a menu resource, so this method adds no items to the options
	 * menu.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// true lets the menu be displayed, with whatever items other code has added.
		return true;
	}

}
