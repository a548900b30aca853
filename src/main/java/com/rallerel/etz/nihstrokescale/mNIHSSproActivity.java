/*
 * Runs an eleven-item scoring form in which each item is a RadioGroup whose listener stores the
 * chosen option's points in a shared field, highlights that option, colors the item's indicator
 * and calls updatescore(). Sections are set to full opacity and scrolled into view in order, and
 * each listener but the last reveals the next item only when every earlier group has a checked
 * button. Items 5a to 6b also have an untestable option that scores 0 and opens a note dialog; its
 * OK stores the note and continues the reveal. updatescore() sums the points and calls
 * finishpro(), which starts the result activity, once all groups are answered and every untestable
 * choice is confirmed.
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
 * Holds the form's state in fields so that the anonymous listener and dialog classes created in
 * onCreate() and in the explainDialog methods can read and write the same scores, flags and views.
 * updatescore() and finishpro() then read everything they need from these fields rather than from
 * the views.
 */
public class mNIHSSproActivity extends AppCompatActivity {
    /**
     * Points currently chosen for each item. Java starts each at 0, so an unanswered item adds
     * nothing to total. Several options share a value; for instance, the fourth and fifth buttons
     * of item 3 both store 3, so a score alone does not identify the checked button. With every
     * item at its highest option, total is 2+2+2+3+4+4+4+4+1+3+2 = 31.
     */
    private int score1b, score1c, score2, score3, score5a, score6a, score5b,score6b,score8,score9,score11,total;
    /**
     * True while the item's untestable option is the checked one. The untestable case of the group
     * sets it, and every other case of the same group clears it. updatescore() treats an item
     * whose flag is set as unfinished until the matching explain field holds text.
     */
    private boolean untestable5a,untestable5b,untestable6a,untestable6b;
    /**
     * Each explain field is null from each choice of the item's untestable option until its dialog
     * has been confirmed. After
     * confirmation it always holds text starting with "untestable\n". currenttime is written only
     * by finishpro().
     */
    private String explain5a,explain5b,explain6a,explain6b,currenttime;
    /**
     * Indicator views whose background shows the points of each item's current choice through the
     * zerop, onep, twop, threep and fourp colors, or the untestable color. texttotal receives the
     * formatted sum from updatescore() after every change.
     */
    private TextView color1b,color1c,color2,color3,color5a,color5b,color6a,color6b,color8,color9,color11, texttotal;
    /**
     * Option buttons are kept as fields so a listener can give the checked one the selection
     * background and reset its siblings to transparent. The digit after rb is the option's
     * position in its group, not its point value; rb3_1b, for example, scores 1.
     */
    private RadioButton rb0_1b,rb1_1b,rb2_1b,rb3_1b,rb4_1b;
    private RadioButton rb0_1c,rb1_1c,rb2_1c;
    private RadioButton rb0_2,rb1_2,rb2_2,rb3_2;
    private RadioButton rb0_3,rb1_3,rb2_3,rb3_3,rb4_3;
    /**
     * In each of these four groups, rb6 is the untestable option. Its label is overwritten by the
     * explain dialog and set back to a string resource whenever another option of the same group
     * is checked.
     */
    private RadioButton rb0_5a,rb1_5a,rb2_5a,rb3_5a,rb4_5a,rb5_5a,rb6_5a;
    private RadioButton rb0_5b,rb1_5b,rb2_5b,rb3_5b,rb4_5b,rb5_5b,rb6_5b;
    private RadioButton rb0_6a,rb1_6a,rb2_6a,rb3_6a,rb4_6a,rb5_6a,rb6_6a;
    private RadioButton rb0_6b,rb1_6b,rb2_6b,rb3_6b,rb4_6b,rb5_6b,rb6_6b;
    private RadioButton rb0_8,rb1_8,rb2_8;
    private RadioButton rb0_9,rb1_9,rb2_9,rb3_9,rb4_9;
    private RadioButton rb0_11,rb1_11,rb2_11,rb3_11,rb4_11;
    /**
     * These groups are queried through getCheckedRadioButtonId(), which returns -1 until a button
     * in the group is checked. Every reveal condition and the completion test in updatescore() use
     * the same greater-than -1 check.
     */
    private RadioGroup radiogroupNIHSSpro_1b,radiogroupNIHSSpro_1c,radiogroupNIHSSpro_2,radiogroupNIHSSpro_3,radiogroupNIHSSpro_5a,radiogroupNIHSSpro_5b,radiogroupNIHSSpro_6a,radiogroupNIHSSpro_6b,radiogroupNIHSSpro_8,radiogroupNIHSSpro_9,radiogroupNIHSSpro_11;
    /**
     * Scroll container moved with smoothScrollTo(0, section.getTop()) each time a section is
     * revealed, so the next item to answer is brought into view.
     */
    private ScrollView scrollm;
    /**
     * Title sections that the listeners set to full opacity with setAlpha(1); No9pics is the block
     * raised together with item 9. Whatever alpha the layout gives them at start, the code here
     * only ever sets alpha to 1 and never lowers it.
     */
    private LinearLayout No2, No5a, No5b, No6a, No6b, No9, No11, No9pics,No1c,No3,No8;

    /**
     * Binds every view and installs one listener per group. Listeners refer to fields assigned
     * further down, such as radiogroupNIHSSpro_1c inside the 1b listener. This works because a
     * listener body runs only when a check changes, and nothing in this method changes a check, so
     * every assignment is done first. The order that matters here is setContentView() before any
     * findViewById().
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_m_nihsspro);
        // Ad banner
        AdView mAdView = findViewById(R.id.adViewhelp);
        // The two addTestDevice() calls register device hashes with the Mobile Ads SDK so those
        // devices are served test ads instead of live ones; otherwise the request is a default
        // one.
        AdRequest adRequest=new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("220C7E97A521F40848D151CD8455DA41").build();
        // loadAd() returns at once and fetches in the background, so the rest of onCreate() does
        // not wait for the ad.
        mAdView.loadAd(adRequest);
        // Scroll view
        scrollm=findViewById(R.id.scrollView2pro);
        // The total label is bound early because updatescore() writes to it on the first check
        // change of any group.
        texttotal=findViewById(R.id.textVievNIHSSproscore);
        No9pics=findViewById(R.id.picturesnihsspro9);
        // No1c is bound here, ahead of the 1b block, because the 1b listener reveals it and
        // scrolls to it. Every other section is likewise bound just before the listener that
        // reveals it.
        No1c= findViewById(R.id.layNIHSStitle1c);
        // 1b
        color1b=findViewById(R.id.textViewa1b);
        radiogroupNIHSSpro_1b=findViewById(R.id.rgpro1b);
        rb0_1b=findViewById(R.id.radioButtonpro1b0);
        rb1_1b=findViewById(R.id.radioButtonpro1b1);
        rb2_1b=findViewById(R.id.radioButtonpro1b2);
        rb3_1b=findViewById(R.id.radioButtonpro1b3);
        rb4_1b=findViewById(R.id.radioButtonpro1b4);
        // Item 1b has five options mapped to points 0, 1, 2, 1, 2; the fourth and fifth reuse the
        // scores and indicator colors of the second and third. The switch has no default, so an id
        // outside these cases, such as -1 from a cleared group, leaves score1b as it was but still
        // recomputes the total.
        radiogroupNIHSSpro_1b.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                switch (checkedId)
                {
                    case R.id.radioButtonpro1b0:
                        score1b=0;
                        // Each case highlights only its own button and resets all its siblings, so
                        // moving from one option to another never leaves two buttons colored.
                        rb0_1b.setBackgroundColor(getResources().getColor(R.color.selection));
                        rb1_1b.setBackgroundColor(Color.TRANSPARENT);
                        rb2_1b.setBackgroundColor(Color.TRANSPARENT);
                        rb3_1b.setBackgroundColor(Color.TRANSPARENT);
                        rb4_1b.setBackgroundColor(Color.TRANSPARENT);
                        // The indicator color follows the points, not the button. Option 0 gives
                        // zerop, and both options worth 1 point give onep.
                        color1b.setBackgroundColor(getResources().getColor(R.color.zerop));
                        break;

                    case R.id.radioButtonpro1b1:
                        score1b=1;
                        rb1_1b.setBackgroundColor(getResources().getColor(R.color.selection));
                        rb0_1b.setBackgroundColor(Color.TRANSPARENT);
                        rb2_1b.setBackgroundColor(Color.TRANSPARENT);
                        rb3_1b.setBackgroundColor(Color.TRANSPARENT);
                        rb4_1b.setBackgroundColor(Color.TRANSPARENT);
                        color1b.setBackgroundColor(getResources().getColor(R.color.onep));
                        break;

                    case R.id.radioButtonpro1b2:
                        score1b=2;
                        rb2_1b.setBackgroundColor(getResources().getColor(R.color.selection));
                        rb1_1b.setBackgroundColor(Color.TRANSPARENT);
                        rb0_1b.setBackgroundColor(Color.TRANSPARENT);
                        rb3_1b.setBackgroundColor(Color.TRANSPARENT);
                        rb4_1b.setBackgroundColor(Color.TRANSPARENT);
                        color1b.setBackgroundColor(getResources().getColor(R.color.twop));
                        break;

                    case R.id.radioButtonpro1b3:
                        score1b=1;
                        rb3_1b.setBackgroundColor(getResources().getColor(R.color.selection));
                        rb1_1b.setBackgroundColor(Color.TRANSPARENT);
                        rb2_1b.setBackgroundColor(Color.TRANSPARENT);
                        rb0_1b.setBackgroundColor(Color.TRANSPARENT);
                        rb4_1b.setBackgroundColor(Color.TRANSPARENT);
                        color1b.setBackgroundColor(getResources().getColor(R.color.onep));
                        break;

                    case R.id.radioButtonpro1b4:
                        score1b=2;
                        rb4_1b.setBackgroundColor(getResources().getColor(R.color.selection));
                        rb1_1b.setBackgroundColor(Color.TRANSPARENT);
                        rb2_1b.setBackgroundColor(Color.TRANSPARENT);
                        rb0_1b.setBackgroundColor(Color.TRANSPARENT);
                        rb3_1b.setBackgroundColor(Color.TRANSPARENT);
                        color1b.setBackgroundColor(getResources().getColor(R.color.twop));
                        break;
                }
                // The total is updated first, then the reveal. Because 1b is the first item, it
                // needs no earlier answer, so 1c is opened and scrolled to on every 1b change,
                // even when 1c is already answered.
                updatescore();
                // new Handler() is tied to the main thread's looper because this runs in a UI
                // callback. Posting defers the scroll until after this callback returns, and
                // No1c.getTop() is read at that later moment rather than now.
                Handler handler1 = new Handler();
                handler1.post(new Runnable() {
                    public void run() {
                        scrollm.smoothScrollTo(0, No1c.getTop());
                    }
                });
                // Makes the 1c section and its group fully opaque. The scroll posted just above
                // runs only after these two calls and the rest of this callback have finished.
                No1c.setAlpha(1);
                radiogroupNIHSSpro_1c.setAlpha(1);
            }
        });

        // 1c
        No2 = findViewById(R.id.layNIHSStitle2);
        color1c=findViewById(R.id.textViewa1c);
        radiogroupNIHSSpro_1c=findViewById(R.id.rgpro1c);
        rb0_1c=findViewById(R.id.radioButtonpro1c0);
        rb1_1c=findViewById(R.id.radioButtonpro1c1);
        rb2_1c=findViewById(R.id.radioButtonpro1c2);
        // Item 1c maps its three options straight to 0, 1 and 2 points with the matching indicator
        // colors.
        radiogroupNIHSSpro_1c.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                switch (checkedId)
                {
                    case R.id.radioButtonpro1c0:
                        score1c=0;
                        rb0_1c.setBackgroundColor(getResources().getColor(R.color.selection));
                        rb1_1c.setBackgroundColor(Color.TRANSPARENT);
                        rb2_1c.setBackgroundColor(Color.TRANSPARENT);
                        color1c.setBackgroundColor(getResources().getColor(R.color.zerop));
                        break;

                    case R.id.radioButtonpro1c1:
                        score1c=1;
                        rb1_1c.setBackgroundColor(getResources().getColor(R.color.selection));
                        rb0_1c.setBackgroundColor(Color.TRANSPARENT);
                        rb2_1c.setBackgroundColor(Color.TRANSPARENT);
                        color1c.setBackgroundColor(getResources().getColor(R.color.onep));
                        break;

                    case R.id.radioButtonpro1c2:
                        score1c=2;
                        rb2_1c.setBackgroundColor(getResources().getColor(R.color.selection));
                        rb1_1c.setBackgroundColor(Color.TRANSPARENT);
                        rb0_1c.setBackgroundColor(Color.TRANSPARENT);
                        color1c.setBackgroundColor(getResources().getColor(R.color.twop));
                        break;
                }
                updatescore();
                // The item's own section and group are made opaque whatever order the user answers
                // in, so the item shows fully once it has a check.
                No1c.setAlpha(1);
                radiogroupNIHSSpro_1c.setAlpha(1);
                // Item 2 is revealed only when 1b also has an answer. If 1c is answered before 1b,
                // answering 1b afterwards reopens 1c but not 2; item 2 then opens on the next 1c
                // change or when item 2 itself is checked.
                if (radiogroupNIHSSpro_1b.getCheckedRadioButtonId()>-1) {
                    No2.setAlpha(1);
                    radiogroupNIHSSpro_2.setAlpha(1);
                    Handler handler2 = new Handler();
                    handler2.post(new Runnable() {
                        public void run() {
                            scrollm.smoothScrollTo(0, No2.getTop());
                        }
                    });
                }
            }
        });

        // 2
        No3=findViewById(R.id.layNIHSStitle3);
        color2=findViewById(R.id.textViewa2);
        radiogroupNIHSSpro_2=findViewById(R.id.rgpro2);
        rb0_2=findViewById(R.id.radioButtonpro2_0);
        rb1_2=findViewById(R.id.radioButtonpro2_1);
        rb2_2=findViewById(R.id.radioButtonpro2_2);
        rb3_2=findViewById(R.id.radioButtonpro2_3);
        // Item 2 options score 0, 1, 1, 2. The second and third share 1 point and the onep color.
        radiogroupNIHSSpro_2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                switch (checkedId)
                {
                    case R.id.radioButtonpro2_0:
                        score2=0;
                        rb0_2.setBackgroundColor(getResources().getColor(R.color.selection));
                        rb1_2.setBackgroundColor(Color.TRANSPARENT);
                        rb2_2.setBackgroundColor(Color.TRANSPARENT);
                        rb3_2.setBackgroundColor(Color.TRANSPARENT);
                        color2.setBackgroundColor(getResources().getColor(R.color.zerop));
                        break;

                    case R.id.radioButtonpro2_1:
                        score2=1;
                        rb1_2.setBackgroundColor(getResources().getColor(R.color.selection));
                        rb0_2.setBackgroundColor(Color.TRANSPARENT);
                        rb2_2.setBackgroundColor(Color.TRANSPARENT);
                        rb3_2.setBackgroundColor(Color.TRANSPARENT);
                        color2.setBackgroundColor(getResources().getColor(R.color.onep));
                        break;

                    case R.id.radioButtonpro2_2:
                        score2=1;
                        rb2_2.setBackgroundColor(getResources().getColor(R.color.selection));
                        rb1_2.setBackgroundColor(Color.TRANSPARENT);
                        rb0_2.setBackgroundColor(Color.TRANSPARENT);
                        rb3_2.setBackgroundColor(Color.TRANSPARENT);
                        color2.setBackgroundColor(getResources().getColor(R.color.onep));
                        break;

                    case R.id.radioButtonpro2_3:
                        score2=2;
                        rb3_2.setBackgroundColor(getResources().getColor(R.color.selection));
                        rb1_2.setBackgroundColor(Color.TRANSPARENT);
                        rb2_2.setBackgroundColor(Color.TRANSPARENT);
                        rb0_2.setBackgroundColor(Color.TRANSPARENT);
                        color2.setBackgroundColor(getResources().getColor(R.color.twop));
                        break;
                }
                updatescore();
                No2.setAlpha(1);
                radiogroupNIHSSpro_2.setAlpha(1);
                // Item 3 opens only when both 1b and 1c are answered. Each later listener extends
                // this test with one more group, so a section opens through this chain only after
                // every earlier item has an answer.
                if (radiogroupNIHSSpro_1b.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_1c.getCheckedRadioButtonId()>-1) {
                    No3.setAlpha(1);
                    radiogroupNIHSSpro_3.setAlpha(1);
                    Handler handler3 = new Handler();
                    handler3.post(new Runnable() {
                        public void run() {
                            scrollm.smoothScrollTo(0, No3.getTop());
                        }
                    });
                }
            }
        });

        // 3
        No5a=findViewById(R.id.layNIHSStitle5a);
        color3=findViewById(R.id.textViewa3);
        radiogroupNIHSSpro_3=findViewById(R.id.rgpro3);
        rb0_3=findViewById(R.id.radioButtonpro3_0);
        rb1_3=findViewById(R.id.radioButtonpro3_1);
        rb2_3=findViewById(R.id.radioButtonpro3_2);
        rb3_3=findViewById(R.id.radioButtonpro3_3);
        rb4_3=findViewById(R.id.radioButtonpro3_4);
        // Item 3 options score 0, 1, 2, 3, 3. The fourth and fifth both give 3 points and the
        // threep color.
        radiogroupNIHSSpro_3.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                switch (checkedId)
                {
                    case R.id.radioButtonpro3_0:
                        score3=0;
                        rb0_3.setBackgroundColor(getResources().getColor(R.color.selection));
                        rb1_3.setBackgroundColor(Color.TRANSPARENT);
                        rb2_3.setBackgroundColor(Color.TRANSPARENT);
                        rb3_3.setBackgroundColor(Color.TRANSPARENT);
                        rb4_3.setBackgroundColor(Color.TRANSPARENT);
                        color3.setBackgroundColor(getResources().getColor(R.color.zerop));
                        break;

                    case R.id.radioButtonpro3_1:
                        score3=1;
                        rb1_3.setBackgroundColor(getResources().getColor(R.color.selection));
                        rb0_3.setBackgroundColor(Color.TRANSPARENT);
                        rb2_3.setBackgroundColor(Color.TRANSPARENT);
                        rb3_3.setBackgroundColor(Color.TRANSPARENT);
                        rb4_3.setBackgroundColor(Color.TRANSPARENT);
                        color3.setBackgroundColor(getResources().getColor(R.color.onep));
                        break;

                    case R.id.radioButtonpro3_2:
                        score3=2;
                        rb2_3.setBackgroundColor(getResources().getColor(R.color.selection));
                        rb1_3.setBackgroundColor(Color.TRANSPARENT);
                        rb0_3.setBackgroundColor(Color.TRANSPARENT);
                        rb3_3.setBackgroundColor(Color.TRANSPARENT);
                        rb4_3.setBackgroundColor(Color.TRANSPARENT);
                        color3.setBackgroundColor(getResources().getColor(R.color.twop));
                        break;

                    case R.id.radioButtonpro3_3:
                        score3=3;
                        rb3_3.setBackgroundColor(getResources().getColor(R.color.selection));
                        rb1_3.setBackgroundColor(Color.TRANSPARENT);
                        rb2_3.setBackgroundColor(Color.TRANSPARENT);
                        rb0_3.setBackgroundColor(Color.TRANSPARENT);
                        rb4_3.setBackgroundColor(Color.TRANSPARENT);
                        color3.setBackgroundColor(getResources().getColor(R.color.threep));
                        break;

                    case R.id.radioButtonpro3_4:
                        score3=3;
                        rb4_3.setBackgroundColor(getResources().getColor(R.color.selection));
                        rb1_3.setBackgroundColor(Color.TRANSPARENT);
                        rb2_3.setBackgroundColor(Color.TRANSPARENT);
                        rb0_3.setBackgroundColor(Color.TRANSPARENT);
                        rb3_3.setBackgroundColor(Color.TRANSPARENT);
                        color3.setBackgroundColor(getResources().getColor(R.color.threep));
                        break;
                }
                updatescore();
                No3.setAlpha(1);
                radiogroupNIHSSpro_3.setAlpha(1);
                // Item 5a opens once 1b, 1c and 2 all have a checked button.
                if (radiogroupNIHSSpro_1b.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_1c.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_2.getCheckedRadioButtonId()>-1) {
                    No5a.setAlpha(1);
                    radiogroupNIHSSpro_5a.setAlpha(1);
                    Handler handler5a = new Handler();
                    handler5a.post(new Runnable() {
                        public void run() {
                            scrollm.smoothScrollTo(0, No5a.getTop());
                        }
                    });
                }
            }
        });

        // 5a
        No5b =findViewById(R.id.layNIHSStitle5b);
        color5a=findViewById(R.id.textViewa5a);
        radiogroupNIHSSpro_5a=findViewById(R.id.rgpro5a);
        rb0_5a=findViewById(R.id.radioButtonpro5a_0);
        rb1_5a=findViewById(R.id.radioButtonpro5a_1);
        rb2_5a=findViewById(R.id.radioButtonpro5a_2);
        rb3_5a=findViewById(R.id.radioButtonpro5a_3);
        rb4_5a=findViewById(R.id.radioButtonpro5a_4);
        rb5_5a=findViewById(R.id.radioButtonpro5a_5);
        rb6_5a=findViewById(R.id.radioButtonpro5a_6);
        // Item 5a has seven options: six scored 0, 1, 2, 2, 3, 4, and a seventh, untestable, that
        // scores 0. Here the reveal of 5b sits inside each scored case instead of after the
        // switch. Picking untestable therefore leaves 5b closed until the OK button of
        // explainDialog5a() runs the same reveal.
        radiogroupNIHSSpro_5a.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                switch (checkedId)
                {
                    // Choosing a scored option clears untestable5a, so updatescore() stops waiting
                    // for a note; explain5a itself is left as it was.
                    case R.id.radioButtonpro5a_0:
                        score5a=0;
                        rb0_5a.setBackgroundColor(getResources().getColor(R.color.selection));
                        rb1_5a.setBackgroundColor(Color.TRANSPARENT);
                        rb2_5a.setBackgroundColor(Color.TRANSPARENT);
                        rb3_5a.setBackgroundColor(Color.TRANSPARENT);
                        rb4_5a.setBackgroundColor(Color.TRANSPARENT);
                        rb5_5a.setBackgroundColor(Color.TRANSPARENT);
                        rb6_5a.setBackgroundColor(Color.TRANSPARENT);
                        untestable5a=false;
                        // Restores the untestable button's label from the string resource,
                        // replacing any "Untestable (...) (+0)" text the dialog wrote earlier.
                        rb6_5a.setText(R.string.pro5a_6);
                        color5a.setBackgroundColor(getResources().getColor(R.color.zerop));
                        // Reveals 5b only when 1b, 1c, 2 and 3 are all answered. The same test is
                        // repeated in every scored case and in explainDialog5a(), so all three
                        // paths open 5b under one rule.
                        if (radiogroupNIHSSpro_1b.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_1c.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_2.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_3.getCheckedRadioButtonId()>-1) {
                            No5b.setAlpha(1);
                            radiogroupNIHSSpro_5b.setAlpha(1);
                            Handler handler5b = new Handler();
                            handler5b.post(new Runnable() {
                                public void run() {
                                    scrollm.smoothScrollTo(0, No5b.getTop());
                                }
                            });
                        }
                        break;

                    case R.id.radioButtonpro5a_1:
                        score5a=1;
                        untestable5a=false;
                        rb1_5a.setBackgroundColor(getResources().getColor(R.color.selection));
                        rb0_5a.setBackgroundColor(Color.TRANSPARENT);
                        rb2_5a.setBackgroundColor(Color.TRANSPARENT);
                        rb3_5a.setBackgroundColor(Color.TRANSPARENT);
                        rb4_5a.setBackgroundColor(Color.TRANSPARENT);
                        rb5_5a.setBackgroundColor(Color.TRANSPARENT);
                        rb6_5a.setBackgroundColor(Color.TRANSPARENT);
                        color5a.setBackgroundColor(getResources().getColor(R.color.onep));
                        rb6_5a.setText(R.string.pro5a_6);
                        if (radiogroupNIHSSpro_1b.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_1c.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_2.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_3.getCheckedRadioButtonId()>-1) {
                            No5b.setAlpha(1);
                            radiogroupNIHSSpro_5b.setAlpha(1);
                            Handler handler5b = new Handler();
                            handler5b.post(new Runnable() {
                                public void run() {
                                    scrollm.smoothScrollTo(0, No5b.getTop());
                                }
                            });
                        }
                        break;

                    case R.id.radioButtonpro5a_2:
                        score5a=2;
                        untestable5a=false;
                        rb2_5a.setBackgroundColor(getResources().getColor(R.color.selection));
                        rb1_5a.setBackgroundColor(Color.TRANSPARENT);
                        rb0_5a.setBackgroundColor(Color.TRANSPARENT);
                        rb3_5a.setBackgroundColor(Color.TRANSPARENT);
                        rb4_5a.setBackgroundColor(Color.TRANSPARENT);
                        rb5_5a.setBackgroundColor(Color.TRANSPARENT);
                        rb6_5a.setBackgroundColor(Color.TRANSPARENT);
                        color5a.setBackgroundColor(getResources().getColor(R.color.twop));
                        rb6_5a.setText(R.string.pro5a_6);
                        if (radiogroupNIHSSpro_1b.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_1c.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_2.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_3.getCheckedRadioButtonId()>-1) {
                            No5b.setAlpha(1);
                            radiogroupNIHSSpro_5b.setAlpha(1);
                            Handler handler5b = new Handler();
                            handler5b.post(new Runnable() {
                                public void run() {
                                    scrollm.smoothScrollTo(0, No5b.getTop());
                                }
                            });
                        }
                        break;

                    case R.id.radioButtonpro5a_3:
                        // The fourth option scores 2 like the third and also uses the twop color.
                        score5a=2;
                        untestable5a=false;
                        rb3_5a.setBackgroundColor(getResources().getColor(R.color.selection));
                        rb1_5a.setBackgroundColor(Color.TRANSPARENT);
                        rb2_5a.setBackgroundColor(Color.TRANSPARENT);
                        rb0_5a.setBackgroundColor(Color.TRANSPARENT);
                        rb4_5a.setBackgroundColor(Color.TRANSPARENT);
                        rb5_5a.setBackgroundColor(Color.TRANSPARENT);
                        rb6_5a.setBackgroundColor(Color.TRANSPARENT);
                        rb6_5a.setText(R.string.pro5a_6);
                        color5a.setBackgroundColor(getResources().getColor(R.color.twop));
                        if (radiogroupNIHSSpro_1b.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_1c.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_2.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_3.getCheckedRadioButtonId()>-1) {
                            No5b.setAlpha(1);
                            radiogroupNIHSSpro_5b.setAlpha(1);
                            Handler handler5b = new Handler();
                            handler5b.post(new Runnable() {
                                public void run() {
                                    scrollm.smoothScrollTo(0, No5b.getTop());
                                }
                            });
                        }
                        break;

                    case R.id.radioButtonpro5a_4:
                        // The fifth option scores 3 and is shown with threep.
                        score5a=3;
                        untestable5a=false;
                        rb4_5a.setBackgroundColor(getResources().getColor(R.color.selection));
                        rb1_5a.setBackgroundColor(Color.TRANSPARENT);
                        rb2_5a.setBackgroundColor(Color.TRANSPARENT);
                        rb0_5a.setBackgroundColor(Color.TRANSPARENT);
                        rb3_5a.setBackgroundColor(Color.TRANSPARENT);
                        rb5_5a.setBackgroundColor(Color.TRANSPARENT);
                        rb6_5a.setBackgroundColor(Color.TRANSPARENT);
                        rb6_5a.setText(R.string.pro5a_6);
                        color5a.setBackgroundColor(getResources().getColor(R.color.threep));
                        if (radiogroupNIHSSpro_1b.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_1c.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_2.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_3.getCheckedRadioButtonId()>-1) {
                            No5b.setAlpha(1);
                            radiogroupNIHSSpro_5b.setAlpha(1);
                            Handler handler5b = new Handler();
                            handler5b.post(new Runnable() {
                                public void run() {
                                    scrollm.smoothScrollTo(0, No5b.getTop());
                                }
                            });
                        }
                        break;

                    case R.id.radioButtonpro5a_5:
                        // The sixth option scores 4, the highest scored value for this item, and
                        // is the only one shown with fourp.
                        score5a=4;
                        untestable5a=false;
                        rb5_5a.setBackgroundColor(getResources().getColor(R.color.selection));
                        rb1_5a.setBackgroundColor(Color.TRANSPARENT);
                        rb2_5a.setBackgroundColor(Color.TRANSPARENT);
                        rb0_5a.setBackgroundColor(Color.TRANSPARENT);
                        rb3_5a.setBackgroundColor(Color.TRANSPARENT);
                        rb4_5a.setBackgroundColor(Color.TRANSPARENT);
                        rb6_5a.setBackgroundColor(Color.TRANSPARENT);
                        rb6_5a.setText(R.string.pro5a_6);
                        color5a.setBackgroundColor(getResources().getColor(R.color.fourp));
                        if (radiogroupNIHSSpro_1b.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_1c.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_2.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_3.getCheckedRadioButtonId()>-1) {
                            No5b.setAlpha(1);
                            radiogroupNIHSSpro_5b.setAlpha(1);
                            Handler handler5b = new Handler();
                            handler5b.post(new Runnable() {
                                public void run() {
                                    scrollm.smoothScrollTo(0, No5b.getTop());
                                }
                            });
                        }
                        break;

                    // The untestable option scores 0 and sets the flag, and explain5a goes back to
                    // null so a note from an earlier untestable choice cannot satisfy
                    // updatescore(). The dialog does not block, so the updatescore() call after
                    // the switch runs while explain5a is still null and cannot reach finishpro().
                    // The dialog's OK handler recomputes once the note is stored.
                    case R.id.radioButtonpro5a_6:
                        score5a=0;
                        untestable5a=true;
                        explain5a=null;
                        rb6_5a.setBackgroundColor(getResources().getColor(R.color.selection));
                        rb1_5a.setBackgroundColor(Color.TRANSPARENT);
                        rb2_5a.setBackgroundColor(Color.TRANSPARENT);
                        rb0_5a.setBackgroundColor(Color.TRANSPARENT);
                        rb3_5a.setBackgroundColor(Color.TRANSPARENT);
                        rb5_5a.setBackgroundColor(Color.TRANSPARENT);
                        rb4_5a.setBackgroundColor(Color.TRANSPARENT);
                        // The untestable color marks the indicator even though the item adds 0
                        // points, which keeps it distinguishable from a scored 0.
                        color5a.setBackgroundColor(getResources().getColor(R.color.untestable));
                        explainDialog5a();
                        break;

                }
                // Runs for every case, including untestable. For a scored case this call may
                // complete the form, since all other groups may already be answered.
                updatescore();
                No5a.setAlpha(1);
                radiogroupNIHSSpro_5a.setAlpha(1);
            }
        });

        // 5b
        No6a =findViewById(R.id.layNIHSStitle6a);
        color5b=findViewById(R.id.textViewa5b);
        radiogroupNIHSSpro_5b=findViewById(R.id.rgpro5b);
        rb0_5b=findViewById(R.id.radioButtonpro5b_0);
        rb1_5b=findViewById(R.id.radioButtonpro5b_1);
        rb2_5b=findViewById(R.id.radioButtonpro5b_2);
        rb3_5b=findViewById(R.id.radioButtonpro5b_3);
        rb4_5b=findViewById(R.id.radioButtonpro5b_4);
        rb5_5b=findViewById(R.id.radioButtonpro5b_5);
        rb6_5b=findViewById(R.id.radioButtonpro5b_6);
        // Item 5b mirrors 5a: scores 0, 1, 2, 2, 3, 4 and untestable 0, the reveal of 6a inside
        // each scored case, and explainDialog5b() for the untestable case. Its untestable button
        // is relabeled with R.string.pro5a_6, the same resource item 5a uses.
        radiogroupNIHSSpro_5b.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                switch (checkedId)
                {
                    case R.id.radioButtonpro5b_0:
                        score5b=0;
                        rb0_5b.setBackgroundColor(getResources().getColor(R.color.selection));
                        rb1_5b.setBackgroundColor(Color.TRANSPARENT);
                        rb2_5b.setBackgroundColor(Color.TRANSPARENT);
                        rb3_5b.setBackgroundColor(Color.TRANSPARENT);
                        rb4_5b.setBackgroundColor(Color.TRANSPARENT);
                        rb5_5b.setBackgroundColor(Color.TRANSPARENT);
                        rb6_5b.setBackgroundColor(Color.TRANSPARENT);
                        // As in 5a, a scored choice clears the flag and restores the untestable
                        // label, so a later updatescore() counts 5b as finished.
                        untestable5b=false;
                        rb6_5b.setText(R.string.pro5a_6);
                        color5b.setBackgroundColor(getResources().getColor(R.color.zerop));
                        // Item 6a opens only when every group from 1b through 5a has a checked
                        // button.
                        if (radiogroupNIHSSpro_1b.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_1c.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_2.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_3.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_5a.getCheckedRadioButtonId()>-1) {
                            No6a.setAlpha(1);
                            radiogroupNIHSSpro_6a.setAlpha(1);
                            Handler handler6 = new Handler();
                            handler6.post(new Runnable() {
                                public void run() {
                                    scrollm.smoothScrollTo(0, No6a.getTop());
                                }
                            });
                        }
                        break;

                    case R.id.radioButtonpro5b_1:
                        score5b=1;
                        untestable5b=false;
                        rb1_5b.setBackgroundColor(getResources().getColor(R.color.selection));
                        rb0_5b.setBackgroundColor(Color.TRANSPARENT);
                        rb2_5b.setBackgroundColor(Color.TRANSPARENT);
                        rb3_5b.setBackgroundColor(Color.TRANSPARENT);
                        rb4_5b.setBackgroundColor(Color.TRANSPARENT);
                        rb5_5b.setBackgroundColor(Color.TRANSPARENT);
                        rb6_5b.setBackgroundColor(Color.TRANSPARENT);
                        color5b.setBackgroundColor(getResources().getColor(R.color.onep));
                        rb6_5b.setText(R.string.pro5a_6);
                        if (radiogroupNIHSSpro_1b.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_1c.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_2.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_3.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_5a.getCheckedRadioButtonId()>-1) {
                            No6a.setAlpha(1);
                            radiogroupNIHSSpro_6a.setAlpha(1);
                            Handler handler6 = new Handler();
                            handler6.post(new Runnable() {
                                public void run() {
                                    scrollm.smoothScrollTo(0, No6a.getTop());
                                }
                            });
                        }
                        break;

                    case R.id.radioButtonpro5b_2:
                        score5b=2;
                        untestable5b=false;
                        rb2_5b.setBackgroundColor(getResources().getColor(R.color.selection));
                        rb1_5b.setBackgroundColor(Color.TRANSPARENT);
                        rb0_5b.setBackgroundColor(Color.TRANSPARENT);
                        rb3_5b.setBackgroundColor(Color.TRANSPARENT);
                        rb4_5b.setBackgroundColor(Color.TRANSPARENT);
                        rb5_5b.setBackgroundColor(Color.TRANSPARENT);
                        rb6_5b.setBackgroundColor(Color.TRANSPARENT);
                        color5b.setBackgroundColor(getResources().getColor(R.color.twop));
                        rb6_5b.setText(R.string.pro5a_6);
                        if (radiogroupNIHSSpro_1b.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_1c.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_2.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_3.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_5a.getCheckedRadioButtonId()>-1) {
                            No6a.setAlpha(1);
                            radiogroupNIHSSpro_6a.setAlpha(1);
                            Handler handler6 = new Handler();
                            handler6.post(new Runnable() {
                                public void run() {
                                    scrollm.smoothScrollTo(0, No6a.getTop());
                                }
                            });
                        }
                        break;

                    case R.id.radioButtonpro5b_3:
                        // The fourth option of 5b scores 2, the same as the third.
                        score5b=2;
                        untestable5b=false;
                        rb3_5b.setBackgroundColor(getResources().getColor(R.color.selection));
                        rb1_5b.setBackgroundColor(Color.TRANSPARENT);
                        rb2_5b.setBackgroundColor(Color.TRANSPARENT);
                        rb0_5b.setBackgroundColor(Color.TRANSPARENT);
                        rb4_5b.setBackgroundColor(Color.TRANSPARENT);
                        rb5_5b.setBackgroundColor(Color.TRANSPARENT);
                        rb6_5b.setBackgroundColor(Color.TRANSPARENT);
                        rb6_5b.setText(R.string.pro5a_6);
                        color5b.setBackgroundColor(getResources().getColor(R.color.twop));
                        if (radiogroupNIHSSpro_1b.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_1c.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_2.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_3.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_5a.getCheckedRadioButtonId()>-1) {
                            No6a.setAlpha(1);
                            radiogroupNIHSSpro_6a.setAlpha(1);
                            Handler handler6 = new Handler();
                            handler6.post(new Runnable() {
                                public void run() {
                                    scrollm.smoothScrollTo(0, No6a.getTop());
                                }
                            });
                        }
                        break;

                    case R.id.radioButtonpro5b_4:
                        score5b=3;
                        untestable5b=false;
                        rb4_5b.setBackgroundColor(getResources().getColor(R.color.selection));
                        rb1_5b.setBackgroundColor(Color.TRANSPARENT);
                        rb2_5b.setBackgroundColor(Color.TRANSPARENT);
                        rb0_5b.setBackgroundColor(Color.TRANSPARENT);
                        rb3_5b.setBackgroundColor(Color.TRANSPARENT);
                        rb5_5b.setBackgroundColor(Color.TRANSPARENT);
                        rb6_5b.setBackgroundColor(Color.TRANSPARENT);
                        rb6_5b.setText(R.string.pro5a_6);
                        color5b.setBackgroundColor(getResources().getColor(R.color.threep));
                        if (radiogroupNIHSSpro_1b.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_1c.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_2.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_3.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_5a.getCheckedRadioButtonId()>-1) {
                            No6a.setAlpha(1);
                            radiogroupNIHSSpro_6a.setAlpha(1);
                            Handler handler6 = new Handler();
                            handler6.post(new Runnable() {
                                public void run() {
                                    scrollm.smoothScrollTo(0, No6a.getTop());
                                }
                            });
                        }
                        break;

                    case R.id.radioButtonpro5b_5:
                        // The sixth option gives 5b its highest scored value, 4, with the fourp
                        // color.
                        score5b=4;
                        untestable5b=false;
                        rb5_5b.setBackgroundColor(getResources().getColor(R.color.selection));
                        rb1_5b.setBackgroundColor(Color.TRANSPARENT);
                        rb2_5b.setBackgroundColor(Color.TRANSPARENT);
                        rb0_5b.setBackgroundColor(Color.TRANSPARENT);
                        rb3_5b.setBackgroundColor(Color.TRANSPARENT);
                        rb4_5b.setBackgroundColor(Color.TRANSPARENT);
                        rb6_5b.setBackgroundColor(Color.TRANSPARENT);
                        rb6_5b.setText(R.string.pro5a_6);
                        color5b.setBackgroundColor(getResources().getColor(R.color.fourp));
                        if (radiogroupNIHSSpro_1b.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_1c.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_2.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_3.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_5a.getCheckedRadioButtonId()>-1) {
                            No6a.setAlpha(1);
                            radiogroupNIHSSpro_6a.setAlpha(1);
                            Handler handler6 = new Handler();
                            handler6.post(new Runnable() {
                                public void run() {
                                    scrollm.smoothScrollTo(0, No6a.getTop());
                                }
                            });
                        }
                        break;

                    case R.id.radioButtonpro5b_6:
                        score5b=0;
                        // This is the same reset as in 5a. The flag is set and explain5b is nulled
                        // so that only the coming dialog can satisfy updatescore(); 6a is revealed
                        // from the dialog's OK instead of here.
                        untestable5b=true;
                        explain5b=null;
                        rb6_5b.setBackgroundColor(getResources().getColor(R.color.selection));
                        rb1_5b.setBackgroundColor(Color.TRANSPARENT);
                        rb2_5b.setBackgroundColor(Color.TRANSPARENT);
                        rb0_5b.setBackgroundColor(Color.TRANSPARENT);
                        rb3_5b.setBackgroundColor(Color.TRANSPARENT);
                        rb5_5b.setBackgroundColor(Color.TRANSPARENT);
                        rb4_5b.setBackgroundColor(Color.TRANSPARENT);
                        color5b.setBackgroundColor(getResources().getColor(R.color.untestable));
                        explainDialog5b();
                        break;
                }
                updatescore();
                No5b.setAlpha(1);
                radiogroupNIHSSpro_5b.setAlpha(1);
            }
        });

        // 6a
        No6b =findViewById(R.id.layNIHSStitle6b);
        color6a=findViewById(R.id.textViewa6a);
        radiogroupNIHSSpro_6a=findViewById(R.id.rgpro6a);
        rb0_6a=findViewById(R.id.radioButtonpro6a_0);
        rb1_6a=findViewById(R.id.radioButtonpro6a_1);
        rb2_6a=findViewById(R.id.radioButtonpro6a_2);
        rb3_6a=findViewById(R.id.radioButtonpro6a_3);
        rb4_6a=findViewById(R.id.radioButtonpro6a_4);
        rb5_6a=findViewById(R.id.radioButtonpro6a_5);
        rb6_6a=findViewById(R.id.radioButtonpro6a_6);
        // Item 6a follows the 5a pattern, with point values 0, 1, 2, 2, 3, 4 and untestable 0. It
        // reveals 6b from each scored case and from explainDialog6a(), and its untestable label
        // comes from R.string.pro6a_6.
        radiogroupNIHSSpro_6a.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                switch (checkedId)
                {
                    case R.id.radioButtonpro6a_0:
                        score6a=0;
                        rb0_6a.setBackgroundColor(getResources().getColor(R.color.selection));
                        rb1_6a.setBackgroundColor(Color.TRANSPARENT);
                        rb2_6a.setBackgroundColor(Color.TRANSPARENT);
                        rb3_6a.setBackgroundColor(Color.TRANSPARENT);
                        rb4_6a.setBackgroundColor(Color.TRANSPARENT);
                        rb5_6a.setBackgroundColor(Color.TRANSPARENT);
                        rb6_6a.setBackgroundColor(Color.TRANSPARENT);
                        // Clearing untestable6a means the updatescore() call after the switch
                        // counts 6a as finished with 0 points.
                        untestable6a=false;
                        rb6_6a.setText(R.string.pro6a_6);
                        color6a.setBackgroundColor(getResources().getColor(R.color.zerop));
                        // Item 6b opens only when every group from 1b through 5b is answered.
                        if (radiogroupNIHSSpro_1b.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_1c.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_2.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_3.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_5a.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_5b.getCheckedRadioButtonId()>-1) {
                            No6b.setAlpha(1);
                            radiogroupNIHSSpro_6b.setAlpha(1);
                            Handler handler6 = new Handler();
                            handler6.post(new Runnable() {
                                public void run() {
                                    scrollm.smoothScrollTo(0, No6b.getTop());
                                }
                            });
                        }
                        break;

                    case R.id.radioButtonpro6a_1:
                        score6a=1;
                        untestable6a=false;
                        rb1_6a.setBackgroundColor(getResources().getColor(R.color.selection));
                        rb0_6a.setBackgroundColor(Color.TRANSPARENT);
                        rb2_6a.setBackgroundColor(Color.TRANSPARENT);
                        rb3_6a.setBackgroundColor(Color.TRANSPARENT);
                        rb4_6a.setBackgroundColor(Color.TRANSPARENT);
                        rb5_6a.setBackgroundColor(Color.TRANSPARENT);
                        rb6_6a.setBackgroundColor(Color.TRANSPARENT);
                        color6a.setBackgroundColor(getResources().getColor(R.color.onep));
                        rb6_6a.setText(R.string.pro6a_6);
                        if (radiogroupNIHSSpro_1b.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_1c.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_2.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_3.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_5a.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_5b.getCheckedRadioButtonId()>-1) {
                            No6b.setAlpha(1);
                            radiogroupNIHSSpro_6b.setAlpha(1);
                            Handler handler6 = new Handler();
                            handler6.post(new Runnable() {
                                public void run() {
                                    scrollm.smoothScrollTo(0, No6b.getTop());
                                }
                            });
                        }
                        break;

                    case R.id.radioButtonpro6a_2:
                        score6a=2;
                        untestable6a=false;
                        rb2_6a.setBackgroundColor(getResources().getColor(R.color.selection));
                        rb1_6a.setBackgroundColor(Color.TRANSPARENT);
                        rb0_6a.setBackgroundColor(Color.TRANSPARENT);
                        rb3_6a.setBackgroundColor(Color.TRANSPARENT);
                        rb4_6a.setBackgroundColor(Color.TRANSPARENT);
                        rb5_6a.setBackgroundColor(Color.TRANSPARENT);
                        rb6_6a.setBackgroundColor(Color.TRANSPARENT);
                        color6a.setBackgroundColor(getResources().getColor(R.color.twop));
                        rb6_6a.setText(R.string.pro6a_6);
                        if (radiogroupNIHSSpro_1b.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_1c.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_2.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_3.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_5a.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_5b.getCheckedRadioButtonId()>-1) {
                            No6b.setAlpha(1);
                            radiogroupNIHSSpro_6b.setAlpha(1);
                            Handler handler6 = new Handler();
                            handler6.post(new Runnable() {
                                public void run() {
                                    scrollm.smoothScrollTo(0, No6b.getTop());
                                }
                            });
                        }
                        break;

                    case R.id.radioButtonpro6a_3:
                        // The fourth option of 6a scores 2 like the third.
                        score6a=2;
                        untestable6a=false;
                        rb3_6a.setBackgroundColor(getResources().getColor(R.color.selection));
                        rb1_6a.setBackgroundColor(Color.TRANSPARENT);
                        rb2_6a.setBackgroundColor(Color.TRANSPARENT);
                        rb0_6a.setBackgroundColor(Color.TRANSPARENT);
                        rb4_6a.setBackgroundColor(Color.TRANSPARENT);
                        rb5_6a.setBackgroundColor(Color.TRANSPARENT);
                        rb6_6a.setBackgroundColor(Color.TRANSPARENT);
                        rb6_6a.setText(R.string.pro6a_6);
                        color6a.setBackgroundColor(getResources().getColor(R.color.twop));
                        if (radiogroupNIHSSpro_1b.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_1c.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_2.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_3.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_5a.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_5b.getCheckedRadioButtonId()>-1) {
                            No6b.setAlpha(1);
                            radiogroupNIHSSpro_6b.setAlpha(1);
                            Handler handler6 = new Handler();
                            handler6.post(new Runnable() {
                                public void run() {
                                    scrollm.smoothScrollTo(0, No6b.getTop());
                                }
                            });
                        }
                        break;

                    case R.id.radioButtonpro6a_4:
                        score6a=3;
                        untestable6a=false;
                        rb4_6a.setBackgroundColor(getResources().getColor(R.color.selection));
                        rb1_6a.setBackgroundColor(Color.TRANSPARENT);
                        rb2_6a.setBackgroundColor(Color.TRANSPARENT);
                        rb0_6a.setBackgroundColor(Color.TRANSPARENT);
                        rb3_6a.setBackgroundColor(Color.TRANSPARENT);
                        rb5_6a.setBackgroundColor(Color.TRANSPARENT);
                        rb6_6a.setBackgroundColor(Color.TRANSPARENT);
                        rb6_6a.setText(R.string.pro6a_6);
                        color6a.setBackgroundColor(getResources().getColor(R.color.threep));
                        if (radiogroupNIHSSpro_1b.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_1c.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_2.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_3.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_5a.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_5b.getCheckedRadioButtonId()>-1) {
                            No6b.setAlpha(1);
                            radiogroupNIHSSpro_6b.setAlpha(1);
                            Handler handler6 = new Handler();
                            handler6.post(new Runnable() {
                                public void run() {
                                    scrollm.smoothScrollTo(0, No6b.getTop());
                                }
                            });
                        }
                        break;

                    case R.id.radioButtonpro6a_5:
                        // The sixth option gives 4 points, the maximum for 6a.
                        score6a=4;
                        untestable6a=false;
                        rb5_6a.setBackgroundColor(getResources().getColor(R.color.selection));
                        rb1_6a.setBackgroundColor(Color.TRANSPARENT);
                        rb2_6a.setBackgroundColor(Color.TRANSPARENT);
                        rb0_6a.setBackgroundColor(Color.TRANSPARENT);
                        rb3_6a.setBackgroundColor(Color.TRANSPARENT);
                        rb4_6a.setBackgroundColor(Color.TRANSPARENT);
                        rb6_6a.setBackgroundColor(Color.TRANSPARENT);
                        rb6_6a.setText(R.string.pro6a_6);
                        color6a.setBackgroundColor(getResources().getColor(R.color.fourp));
                        if (radiogroupNIHSSpro_1b.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_1c.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_2.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_3.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_5a.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_5b.getCheckedRadioButtonId()>-1) {
                            No6b.setAlpha(1);
                            radiogroupNIHSSpro_6b.setAlpha(1);
                            Handler handler6 = new Handler();
                            handler6.post(new Runnable() {
                                public void run() {
                                    scrollm.smoothScrollTo(0, No6b.getTop());
                                }
                            });
                        }
                        break;

                    case R.id.radioButtonpro6a_6:
                        score6a=0;
                        // explain6a is cleared so that a note left from an earlier untestable
                        // choice cannot count; updatescore() waits for the new note from
                        // explainDialog6a().
                        untestable6a=true;
                        explain6a=null;
                        rb6_6a.setBackgroundColor(getResources().getColor(R.color.selection));
                        rb1_6a.setBackgroundColor(Color.TRANSPARENT);
                        rb2_6a.setBackgroundColor(Color.TRANSPARENT);
                        rb0_6a.setBackgroundColor(Color.TRANSPARENT);
                        rb3_6a.setBackgroundColor(Color.TRANSPARENT);
                        rb5_6a.setBackgroundColor(Color.TRANSPARENT);
                        rb4_6a.setBackgroundColor(Color.TRANSPARENT);
                        color6a.setBackgroundColor(getResources().getColor(R.color.untestable));
                        explainDialog6a();
                        break;

                }
                updatescore();
                No6a.setAlpha(1);
                radiogroupNIHSSpro_6a.setAlpha(1);
            }
        });

        // 6b
        No8 =findViewById(R.id.layNIHSStitle8);
        color6b=findViewById(R.id.textViewa6b);
        radiogroupNIHSSpro_6b=findViewById(R.id.rgpro6b);
        rb0_6b=findViewById(R.id.radioButtonpro6b_0);
        rb1_6b=findViewById(R.id.radioButtonpro6b_1);
        rb2_6b=findViewById(R.id.radioButtonpro6b_2);
        rb3_6b=findViewById(R.id.radioButtonpro6b_3);
        rb4_6b=findViewById(R.id.radioButtonpro6b_4);
        rb5_6b=findViewById(R.id.radioButtonpro6b_5);
        rb6_6b=findViewById(R.id.radioButtonpro6b_6);
        // Item 6b is the last of the four items with an untestable option. Its scored cases reveal
        // item 8, and the untestable case hands that reveal to explainDialog6b().
        radiogroupNIHSSpro_6b.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                switch (checkedId)
                {
                    case R.id.radioButtonpro6b_0:
                        score6b=0;
                        rb0_6b.setBackgroundColor(getResources().getColor(R.color.selection));
                        rb1_6b.setBackgroundColor(Color.TRANSPARENT);
                        rb2_6b.setBackgroundColor(Color.TRANSPARENT);
                        rb3_6b.setBackgroundColor(Color.TRANSPARENT);
                        rb4_6b.setBackgroundColor(Color.TRANSPARENT);
                        rb5_6b.setBackgroundColor(Color.TRANSPARENT);
                        rb6_6b.setBackgroundColor(Color.TRANSPARENT);
                        // A scored 6b choice clears the flag and resets the untestable label to
                        // R.string.pro6a_6, shared with item 6a.
                        untestable6b=false;
                        rb6_6b.setText(R.string.pro6a_6);
                        color6b.setBackgroundColor(getResources().getColor(R.color.zerop));
                        // Item 8 opens when every group from 1b through 6a has a checked button.
                        if (radiogroupNIHSSpro_1b.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_1c.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_2.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_3.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_5a.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_5b.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_6a.getCheckedRadioButtonId()>-1) {
                            No8.setAlpha(1);
                            radiogroupNIHSSpro_8.setAlpha(1);
                            Handler handler6 = new Handler();
                            handler6.post(new Runnable() {
                                public void run() {
                                    scrollm.smoothScrollTo(0, No8.getTop());
                                }
                            });
                        }
                        break;

                    case R.id.radioButtonpro6b_1:
                        score6b=1;
                        untestable6b=false;
                        rb1_6b.setBackgroundColor(getResources().getColor(R.color.selection));
                        rb0_6b.setBackgroundColor(Color.TRANSPARENT);
                        rb2_6b.setBackgroundColor(Color.TRANSPARENT);
                        rb3_6b.setBackgroundColor(Color.TRANSPARENT);
                        rb4_6b.setBackgroundColor(Color.TRANSPARENT);
                        rb5_6b.setBackgroundColor(Color.TRANSPARENT);
                        rb6_6b.setBackgroundColor(Color.TRANSPARENT);
                        color6b.setBackgroundColor(getResources().getColor(R.color.onep));
                        rb6_6b.setText(R.string.pro6a_6);
                        if (radiogroupNIHSSpro_1b.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_1c.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_2.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_3.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_5a.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_5b.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_6a.getCheckedRadioButtonId()>-1) {
                            No8.setAlpha(1);
                            radiogroupNIHSSpro_8.setAlpha(1);
                            Handler handler6 = new Handler();
                            handler6.post(new Runnable() {
                                public void run() {
                                    scrollm.smoothScrollTo(0, No8.getTop());
                                }
                            });
                        }
                        break;

                    case R.id.radioButtonpro6b_2:
                        score6b=2;
                        untestable6b=false;
                        rb2_6b.setBackgroundColor(getResources().getColor(R.color.selection));
                        rb1_6b.setBackgroundColor(Color.TRANSPARENT);
                        rb0_6b.setBackgroundColor(Color.TRANSPARENT);
                        rb3_6b.setBackgroundColor(Color.TRANSPARENT);
                        rb4_6b.setBackgroundColor(Color.TRANSPARENT);
                        rb5_6b.setBackgroundColor(Color.TRANSPARENT);
                        rb6_6b.setBackgroundColor(Color.TRANSPARENT);
                        color6b.setBackgroundColor(getResources().getColor(R.color.twop));
                        rb6_6b.setText(R.string.pro6a_6);
                        if (radiogroupNIHSSpro_1b.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_1c.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_2.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_3.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_5a.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_5b.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_6a.getCheckedRadioButtonId()>-1) {
                            No8.setAlpha(1);
                            radiogroupNIHSSpro_8.setAlpha(1);
                            Handler handler6 = new Handler();
                            handler6.post(new Runnable() {
                                public void run() {
                                    scrollm.smoothScrollTo(0, No8.getTop());
                                }
                            });
                        }
                        break;

                    case R.id.radioButtonpro6b_3:
                        // The fourth option of 6b scores 2, the same as the third.
                        score6b=2;
                        untestable6b=false;
                        rb3_6b.setBackgroundColor(getResources().getColor(R.color.selection));
                        rb1_6b.setBackgroundColor(Color.TRANSPARENT);
                        rb2_6b.setBackgroundColor(Color.TRANSPARENT);
                        rb0_6b.setBackgroundColor(Color.TRANSPARENT);
                        rb4_6b.setBackgroundColor(Color.TRANSPARENT);
                        rb5_6b.setBackgroundColor(Color.TRANSPARENT);
                        rb6_6b.setBackgroundColor(Color.TRANSPARENT);
                        rb6_6b.setText(R.string.pro6a_6);
                        color6b.setBackgroundColor(getResources().getColor(R.color.twop));
                        if (radiogroupNIHSSpro_1b.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_1c.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_2.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_3.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_5a.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_5b.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_6a.getCheckedRadioButtonId()>-1) {
                            No8.setAlpha(1);
                            radiogroupNIHSSpro_8.setAlpha(1);
                            Handler handler6 = new Handler();
                            handler6.post(new Runnable() {
                                public void run() {
                                    scrollm.smoothScrollTo(0, No8.getTop());
                                }
                            });
                        }
                        break;

                    case R.id.radioButtonpro6b_4:
                        score6b=3;
                        untestable6b=false;
                        rb4_6b.setBackgroundColor(getResources().getColor(R.color.selection));
                        rb1_6b.setBackgroundColor(Color.TRANSPARENT);
                        rb2_6b.setBackgroundColor(Color.TRANSPARENT);
                        rb0_6b.setBackgroundColor(Color.TRANSPARENT);
                        rb3_6b.setBackgroundColor(Color.TRANSPARENT);
                        rb5_6b.setBackgroundColor(Color.TRANSPARENT);
                        rb6_6b.setBackgroundColor(Color.TRANSPARENT);
                        rb6_6b.setText(R.string.pro6a_6);
                        color6b.setBackgroundColor(getResources().getColor(R.color.threep));
                        if (radiogroupNIHSSpro_1b.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_1c.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_2.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_3.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_5a.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_5b.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_6a.getCheckedRadioButtonId()>-1) {
                            No8.setAlpha(1);
                            radiogroupNIHSSpro_8.setAlpha(1);
                            Handler handler6 = new Handler();
                            handler6.post(new Runnable() {
                                public void run() {
                                    scrollm.smoothScrollTo(0, No8.getTop());
                                }
                            });
                        }
                        break;

                    case R.id.radioButtonpro6b_5:
                        // The sixth option scores 4, the highest value for 6b.
                        score6b=4;
                        untestable6b=false;
                        rb5_6b.setBackgroundColor(getResources().getColor(R.color.selection));
                        rb1_6b.setBackgroundColor(Color.TRANSPARENT);
                        rb2_6b.setBackgroundColor(Color.TRANSPARENT);
                        rb0_6b.setBackgroundColor(Color.TRANSPARENT);
                        rb3_6b.setBackgroundColor(Color.TRANSPARENT);
                        rb4_6b.setBackgroundColor(Color.TRANSPARENT);
                        rb6_6b.setBackgroundColor(Color.TRANSPARENT);
                        rb6_6b.setText(R.string.pro6a_6);
                        color6b.setBackgroundColor(getResources().getColor(R.color.fourp));
                        if (radiogroupNIHSSpro_1b.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_1c.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_2.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_3.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_5a.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_5b.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_6a.getCheckedRadioButtonId()>-1) {
                            No8.setAlpha(1);
                            radiogroupNIHSSpro_8.setAlpha(1);
                            Handler handler6 = new Handler();
                            handler6.post(new Runnable() {
                                public void run() {
                                    scrollm.smoothScrollTo(0, No8.getTop());
                                }
                            });
                        }
                        break;

                    case R.id.radioButtonpro6b_6:
                        score6b=0;
                        // Untestable for 6b sets the flag, clears the note and opens the dialog.
                        // The updatescore() call below still runs but sees explain6b as null.
                        untestable6b=true;
                        explain6b=null;
                        rb6_6b.setBackgroundColor(getResources().getColor(R.color.selection));
                        rb1_6b.setBackgroundColor(Color.TRANSPARENT);
                        rb2_6b.setBackgroundColor(Color.TRANSPARENT);
                        rb0_6b.setBackgroundColor(Color.TRANSPARENT);
                        rb3_6b.setBackgroundColor(Color.TRANSPARENT);
                        rb5_6b.setBackgroundColor(Color.TRANSPARENT);
                        rb4_6b.setBackgroundColor(Color.TRANSPARENT);
                        color6b.setBackgroundColor(getResources().getColor(R.color.untestable));
                        explainDialog6b();
                        break;

                }
                updatescore();
                No6b.setAlpha(1);
                radiogroupNIHSSpro_6b.setAlpha(1);
            }
        });

        // 8
        No9 =findViewById(R.id.layNIHSStitle9);
        color8=findViewById(R.id.textViewa8);
        radiogroupNIHSSpro_8=findViewById(R.id.rgpro8);
        rb0_8=findViewById(R.id.radioButtonpro8_0);
        rb1_8=findViewById(R.id.radioButtonpro8_1);
        rb2_8=findViewById(R.id.radioButtonpro8_2);
        // Item 8 options score 0, 1, 1, with no untestable option. Unlike the four items before
        // it, the reveal of item 9 comes after the switch and runs for any check change.
        radiogroupNIHSSpro_8.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                switch (checkedId)
                {
                    case R.id.radioButtonpro8_0:
                        score8=0;
                        rb0_8.setBackgroundColor(getResources().getColor(R.color.selection));
                        rb1_8.setBackgroundColor(Color.TRANSPARENT);
                        rb2_8.setBackgroundColor(Color.TRANSPARENT);
                        color8.setBackgroundColor(getResources().getColor(R.color.zerop));
                        break;

                    case R.id.radioButtonpro8_1:
                        // The second and third options both score 1 and use onep, so 1 is the most
                        // item 8 can add.
                        score8=1;
                        rb1_8.setBackgroundColor(getResources().getColor(R.color.selection));
                        rb0_8.setBackgroundColor(Color.TRANSPARENT);
                        rb2_8.setBackgroundColor(Color.TRANSPARENT);
                        color8.setBackgroundColor(getResources().getColor(R.color.onep));
                        break;

                    case R.id.radioButtonpro8_2:
                        score8=1;
                        rb2_8.setBackgroundColor(getResources().getColor(R.color.selection));
                        rb1_8.setBackgroundColor(Color.TRANSPARENT);
                        rb0_8.setBackgroundColor(Color.TRANSPARENT);
                        color8.setBackgroundColor(getResources().getColor(R.color.onep));
                        break;

                }
                updatescore();
                No8.setAlpha(1);
                radiogroupNIHSSpro_8.setAlpha(1);
                // Item 9 and its pictures block open only when every group from 1b to 6b is
                // answered. Here the scroll is posted before the alpha changes; either order has
                // the same effect because the Runnable only runs after this callback returns.
                if (radiogroupNIHSSpro_1b.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_1c.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_2.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_3.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_5a.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_5b.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_6a.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_6b.getCheckedRadioButtonId()>-1) {
                    Handler handler9 = new Handler();
                    handler9.post(new Runnable() {
                        public void run() {
                            scrollm.smoothScrollTo(0, No9.getTop());
                        }
                    });
                    No9.setAlpha(1);
                    radiogroupNIHSSpro_9.setAlpha(1);
                    // No9pics is raised together with item 9, both here and in the item 9
                    // listener.
                    No9pics.setAlpha(1);
                }
            }
        });

        // 9
        No11 =findViewById(R.id.layNIHSStitle11);
        color9=findViewById(R.id.textViewa9);
        radiogroupNIHSSpro_9=findViewById(R.id.rgpro9);
        rb0_9=findViewById(R.id.radioButtonpro9_0);
        rb1_9=findViewById(R.id.radioButtonpro9_1);
        rb2_9=findViewById(R.id.radioButtonpro9_2);
        rb3_9=findViewById(R.id.radioButtonpro9_3);
        rb4_9=findViewById(R.id.radioButtonpro9_4);
        // Item 9 options score 0, 1, 2, 3, 3. The last two share 3 points and the threep color.
        radiogroupNIHSSpro_9.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                switch (checkedId)
                {
                    case R.id.radioButtonpro9_0:
                        score9=0;
                        rb0_9.setBackgroundColor(getResources().getColor(R.color.selection));
                        rb1_9.setBackgroundColor(Color.TRANSPARENT);
                        rb2_9.setBackgroundColor(Color.TRANSPARENT);
                        rb3_9.setBackgroundColor(Color.TRANSPARENT);
                        rb4_9.setBackgroundColor(Color.TRANSPARENT);
                        color9.setBackgroundColor(getResources().getColor(R.color.zerop));
                        break;

                    case R.id.radioButtonpro9_1:
                        score9=1;
                        rb1_9.setBackgroundColor(getResources().getColor(R.color.selection));
                        rb0_9.setBackgroundColor(Color.TRANSPARENT);
                        rb2_9.setBackgroundColor(Color.TRANSPARENT);
                        rb3_9.setBackgroundColor(Color.TRANSPARENT);
                        rb4_9.setBackgroundColor(Color.TRANSPARENT);
                        color9.setBackgroundColor(getResources().getColor(R.color.onep));
                        break;

                    case R.id.radioButtonpro9_2:
                        score9=2;
                        rb2_9.setBackgroundColor(getResources().getColor(R.color.selection));
                        rb1_9.setBackgroundColor(Color.TRANSPARENT);
                        rb0_9.setBackgroundColor(Color.TRANSPARENT);
                        rb3_9.setBackgroundColor(Color.TRANSPARENT);
                        rb4_9.setBackgroundColor(Color.TRANSPARENT);
                        color9.setBackgroundColor(getResources().getColor(R.color.twop));
                        break;

                    case R.id.radioButtonpro9_3:
                        score9=3;
                        rb3_9.setBackgroundColor(getResources().getColor(R.color.selection));
                        rb1_9.setBackgroundColor(Color.TRANSPARENT);
                        rb2_9.setBackgroundColor(Color.TRANSPARENT);
                        rb0_9.setBackgroundColor(Color.TRANSPARENT);
                        rb4_9.setBackgroundColor(Color.TRANSPARENT);
                        color9.setBackgroundColor(getResources().getColor(R.color.threep));
                        break;
                    case R.id.radioButtonpro9_4:
                        // The fifth option gives the same 3 points as the fourth.
                        score9=3;
                        rb4_9.setBackgroundColor(getResources().getColor(R.color.selection));
                        rb1_9.setBackgroundColor(Color.TRANSPARENT);
                        rb2_9.setBackgroundColor(Color.TRANSPARENT);
                        rb0_9.setBackgroundColor(Color.TRANSPARENT);
                        rb3_9.setBackgroundColor(Color.TRANSPARENT);
                        color9.setBackgroundColor(getResources().getColor(R.color.threep));
                        break;
                }
                updatescore();
                // Item 9's own listener also raises No9pics, so the block becomes fully visible
                // even if item 9 was checked before item 8 revealed it.
                No9.setAlpha(1);
                No9pics.setAlpha(1);
                radiogroupNIHSSpro_9.setAlpha(1);
                // Item 11 opens only when all groups from 1b to 8 are answered.
                if (radiogroupNIHSSpro_1b.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_1c.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_2.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_3.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_5a.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_5b.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_6a.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_6b.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_8.getCheckedRadioButtonId()>-1) {
                    Handler handler5 = new Handler();
                    handler5.post(new Runnable() {
                        public void run() {
                            scrollm.smoothScrollTo(0, No11.getTop());
                        }
                    });
                    No11.setAlpha(1);
                    radiogroupNIHSSpro_11.setAlpha(1);
                }
            }
        });

        // 11
        color11=findViewById(R.id.textViewa11);
        radiogroupNIHSSpro_11=findViewById(R.id.rgpro11);
        rb0_11=findViewById(R.id.radioButtonpro11_0);
        rb1_11=findViewById(R.id.radioButtonpro11_1);
        rb2_11=findViewById(R.id.radioButtonpro11_2);
        rb3_11=findViewById(R.id.radioButtonpro11_3);
        rb4_11=findViewById(R.id.radioButtonpro11_4);
        // Item 11, the last, scores 0, 1, 1, 2, 2. It reveals nothing further; completion is left
        // to the updatescore() call after its switch.
        radiogroupNIHSSpro_11.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                switch (checkedId)
                {
                    case R.id.radioButtonpro11_0:
                        score11=0;
                        rb0_11.setBackgroundColor(getResources().getColor(R.color.selection));
                        rb1_11.setBackgroundColor(Color.TRANSPARENT);
                        rb2_11.setBackgroundColor(Color.TRANSPARENT);
                        rb3_11.setBackgroundColor(Color.TRANSPARENT);
                        rb4_11.setBackgroundColor(Color.TRANSPARENT);
                        color11.setBackgroundColor(getResources().getColor(R.color.zerop));
                        break;

                    case R.id.radioButtonpro11_1:
                        score11=1;
                        rb1_11.setBackgroundColor(getResources().getColor(R.color.selection));
                        rb0_11.setBackgroundColor(Color.TRANSPARENT);
                        rb2_11.setBackgroundColor(Color.TRANSPARENT);
                        rb3_11.setBackgroundColor(Color.TRANSPARENT);
                        rb4_11.setBackgroundColor(Color.TRANSPARENT);
                        color11.setBackgroundColor(getResources().getColor(R.color.onep));
                        break;

                    case R.id.radioButtonpro11_2:
                        // The second and third options share 1 point and onep.
                        score11=1;
                        rb2_11.setBackgroundColor(getResources().getColor(R.color.selection));
                        rb1_11.setBackgroundColor(Color.TRANSPARENT);
                        rb0_11.setBackgroundColor(Color.TRANSPARENT);
                        rb3_11.setBackgroundColor(Color.TRANSPARENT);
                        rb4_11.setBackgroundColor(Color.TRANSPARENT);
                        color11.setBackgroundColor(getResources().getColor(R.color.onep));
                        break;

                    case R.id.radioButtonpro11_3:
                        score11=2;
                        rb3_11.setBackgroundColor(getResources().getColor(R.color.selection));
                        rb1_11.setBackgroundColor(Color.TRANSPARENT);
                        rb2_11.setBackgroundColor(Color.TRANSPARENT);
                        rb0_11.setBackgroundColor(Color.TRANSPARENT);
                        rb4_11.setBackgroundColor(Color.TRANSPARENT);
                        color11.setBackgroundColor(getResources().getColor(R.color.twop));
                        break;

                    case R.id.radioButtonpro11_4:
                        // The fourth and fifth options share 2 points and twop, the highest value
                        // for item 11.
                        score11=2;
                        rb4_11.setBackgroundColor(getResources().getColor(R.color.selection));
                        rb1_11.setBackgroundColor(Color.TRANSPARENT);
                        rb2_11.setBackgroundColor(Color.TRANSPARENT);
                        rb0_11.setBackgroundColor(Color.TRANSPARENT);
                        rb3_11.setBackgroundColor(Color.TRANSPARENT);
                        color11.setBackgroundColor(getResources().getColor(R.color.twop));
                        break;

                }
                // If every other group is already answered and no untestable note is pending, this
                // call reaches finishpro() and opens the result screen.
                updatescore();
                No11.setAlpha(1);
                radiogroupNIHSSpro_11.setAlpha(1);
            }
        });
    }

    /**
     * Asks for a note after 6b is marked untestable. The dialog holds an EditText and a single OK
     * button. On OK it stores the note in explain6b, relabels the untestable button, recomputes
     * the total, and continues the reveal to item 8 that the 6b listener left out for this case.
     */
    private void explainDialog6b(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The EditText is declared final so the anonymous OK listener can read the typed text when
        // the button is pressed.
        final EditText edittext = new EditText(this);
        builder.setTitle(R.string.untestable6b);
        builder.setMessage(R.string.explainpro);
        builder.setView(edittext);
        // The dialog is not cancelable, so a back press or an outside tap does not close it. With
        // OK as the only button, closing the dialog always runs the handler that sets explain6b to
        // a non-null string.
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                String button6b;
                // A non-empty note is kept in parentheses: typing "cast" gives explain6b
                // "untestable\n(cast)" and the label "Untestable (cast) (+0)". An empty field
                // still counts, giving "untestable\n" and "Untestable (+0)". Either way the stored
                // string is non-empty, so updatescore() accepts it.
                if (edittext.getText().toString()!=null && !(edittext.getText().toString().isEmpty()))
                {
                    explain6b="untestable\n("+edittext.getText().toString()+")";
                    button6b="Untestable ("+edittext.getText().toString()+") (+0)";
                }
                else {
                    explain6b = "untestable\n";
                    button6b="Untestable (+0)";
                }
                // The typed note becomes part of the radio button's text. The 6b listener replaces
                // that text with R.string.pro6a_6 once a scored option is chosen.
                rb6_6b.setText(button6b);
                // Recomputes now that explain6b is set; if every group is answered, this call
                // completes the form.
                updatescore();
                // This is the same condition as in the scored cases of the 6b listener, so item 8
                // opens the same way whether 6b was scored or marked untestable.
                if (radiogroupNIHSSpro_1b.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_1c.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_2.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_3.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_5a.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_5b.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_6a.getCheckedRadioButtonId()>-1) {
                    No8.setAlpha(1);
                    radiogroupNIHSSpro_8.setAlpha(1);
                    Handler handler6 = new Handler();
                    handler6.post(new Runnable() {
                        public void run() {
                            scrollm.smoothScrollTo(0, No8.getTop());
                        }
                    });
                }
            }
        });
        builder.create();
        // show() builds and displays the dialog and returns at once. The listener that opened it
        // therefore continues and runs updatescore() before OK is pressed.
        builder.show();
    }

    /**
     * Note dialog for 5a, shaped like explainDialog6b(). Its OK stores explain5a and the button
     * label, recomputes the total, and reveals 5b when 1b, 1c, 2 and 3 are answered.
     */
    private void explainDialog5a(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final EditText edittext = new EditText(this);
        builder.setTitle(R.string.untestable5a);
        builder.setMessage(R.string.explainpro);
        builder.setView(edittext);
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                String button5a;
                if (edittext.getText().toString()!=null && !(edittext.getText().toString().isEmpty()))
                {
                    // Typing "fused wrist" gives explain5a "untestable\n(fused wrist)" and the
                    // label "Untestable (fused wrist) (+0)".
                    explain5a="untestable\n("+edittext.getText().toString()+")";
                    button5a="Untestable ("+edittext.getText().toString()+") (+0)";
                }
                else {
                    // An empty note still yields the non-empty "untestable\n", which is enough for
                    // updatescore() to treat 5a as finished.
                    explain5a = "untestable\n";
                    button5a="Untestable (+0)";
                }
                rb6_5a.setText(button5a);
                updatescore();
                // This is the same reveal condition as in the scored cases of the 5a listener.
                if (radiogroupNIHSSpro_1b.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_1c.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_2.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_3.getCheckedRadioButtonId()>-1) {
                    No5b.setAlpha(1);
                    radiogroupNIHSSpro_5b.setAlpha(1);
                    Handler handler5b = new Handler();
                    handler5b.post(new Runnable() {
                        public void run() {
                            scrollm.smoothScrollTo(0, No5b.getTop());
                        }
                    });
                }
            }
        });
        builder.create();
        builder.show();
    }

    /**
     * Note dialog for 5b. Its OK stores explain5b and the label, recomputes the total, and reveals
     * 6a when 1b through 5a are answered.
     */
    private void explainDialog5b(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final EditText edittext = new EditText(this);
        builder.setTitle(R.string.untestable5b);
        builder.setMessage(R.string.explainpro);
        builder.setView(edittext);
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                String button5b;
                if (edittext.getText().toString()!=null && !(edittext.getText().toString().isEmpty()))
                {
                    explain5b="untestable\n("+edittext.getText().toString()+")";
                    button5b="Untestable ("+edittext.getText().toString()+") (+0)";
                }
                else {
                    explain5b = "untestable\n";
                    button5b="Untestable (+0)";
                }
                // The note shows on the untestable button until a scored 5b option restores
                // R.string.pro5a_6.
                rb6_5b.setText(button5b);
                updatescore();
                // Matches the condition in the scored cases of the 5b listener.
                if (radiogroupNIHSSpro_1b.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_1c.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_2.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_3.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_5a.getCheckedRadioButtonId()>-1) {
                    No6a.setAlpha(1);
                    radiogroupNIHSSpro_6a.setAlpha(1);
                    Handler handler6 = new Handler();
                    handler6.post(new Runnable() {
                        public void run() {
                            scrollm.smoothScrollTo(0, No6a.getTop());
                        }
                    });
                }
            }
        });
        builder.create();
        builder.show();
    }

    /**
     * Note dialog for 6a. Its OK stores explain6a and the label, recomputes the total, and reveals
     * 6b when 1b through 5b are answered.
     */
    private void explainDialog6a(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final EditText edittext = new EditText(this);
        builder.setTitle(R.string.untestable6a);
        builder.setMessage(R.string.explainpro);
        builder.setView(edittext);
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                String button6a;
                if (edittext.getText().toString()!=null && !(edittext.getText().toString().isEmpty()))
                {
                    explain6a="untestable\n("+edittext.getText().toString()+")";
                    button6a="Untestable ("+edittext.getText().toString()+") (+0)";
                }
                else {
                    explain6a = "untestable\n";
                    button6a="Untestable (+0)";
                }
                // The label stays until a scored 6a option puts back R.string.pro6a_6.
                rb6_6a.setText(button6a);
                updatescore();
                // Matches the condition in the scored cases of the 6a listener.
                if (radiogroupNIHSSpro_1b.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_1c.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_2.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_3.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_5a.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_5b.getCheckedRadioButtonId()>-1) {
                    No6b.setAlpha(1);
                    radiogroupNIHSSpro_6b.setAlpha(1);
                    Handler handler6 = new Handler();
                    handler6.post(new Runnable() {
                        public void run() {
                            scrollm.smoothScrollTo(0, No6b.getTop());
                        }
                    });
                }
            }
        });
        builder.create();
        builder.show();
    }

    /**
     * Recomputes the total, shows it, and decides whether the form is complete. It is called from
     * every group listener after its switch and from each explain dialog's OK, so the label
     * reflects the last change.
     */
    public void updatescore(){
        // This is a plain sum of the eleven fields, and untestable items add 0. Example: 1b=1,
        // 1c=0, 2=1, 3=2, 5a untestable (0), 5b=4, 6a=2, 6b=3, 8=1, 9=3, 11=2 gives a total of 19.
        total=score1b+score1c+score2+score3+score5a+score5b+score6a+score6b+score8+score9+score11;
        // The resource string is used as a format pattern, with total as its only argument.
        texttotal.setText(String.format(getResources().getString(R.string.totalscoremNIHSSpro),total));

        // Each ok flag is true when the item is not marked untestable, or when it is and its
        // explain field holds text. An untestable item whose dialog has not been confirmed gives
        // false.
        boolean ok5a,ok5b,ok6a,ok6b;

        // Trace for 5a: untestable5a false gives ok5a true. untestable5a true with explain5a null,
        // as right after the untestable case runs, gives false. After OK, explain5a is at least
        // "untestable\n", which gives true.
        if (untestable5a){
            if (untestable5a ) {
                if (explain5a == null || explain5a.isEmpty() || explain5a.equalsIgnoreCase("")) {
                    ok5a = false;
                }
                else{
                    ok5a=true;
                }
            }
            else{
                ok5a=false;
            }
        }
        else{
            ok5a=true;
        }
        // 5b, 6a and 6b repeat the 5a test with their own flag and explain field.
        if (untestable5b){
            if (untestable5b ) {
                if (explain5b == null || explain5b.isEmpty() || explain5b.equalsIgnoreCase("")) {
                    ok5b = false;
                }
                else{
                    ok5b=true;
                }
            }
            else{
                ok5b=false;
            }
        }
        else{
            ok5b=true;
        }
        if (untestable6a){
            if (untestable6a ) {
                if (explain6a == null || explain6a.isEmpty() || explain6a.equalsIgnoreCase("")) {
                    ok6a = false;
                }
                else{
                    ok6a=true;
                }
            }
            else{
                ok6a=false;
            }
        }
        else{
            ok6a=true;
        }
        if (untestable6b){
            if (untestable6b ) {
                if (explain6b == null || explain6b.isEmpty() || explain6b.equalsIgnoreCase("")) {
                    ok6b = false;
                }
                else{
                    ok6b=true;
                }
            }
            else{
                ok6b=false;
            }
        }
        else{
            ok6b=true;
        }

        // The form is complete only when all eleven groups have a checked button and all four ok
        // flags hold. Once it is complete, each later call of updatescore() meets this condition
        // again and calls finishpro() with the current scores.
        if (radiogroupNIHSSpro_1b.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_1c.getCheckedRadioButtonId()>-1  && radiogroupNIHSSpro_2.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_3.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_5a.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_5b.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_6a.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_6b.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_8.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_9.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_11.getCheckedRadioButtonId()>-1 && ok5a && ok5b && ok6a && ok6b) {
            finishpro();
        }
    }

    /**
     * Packs the current state into an Intent for mNIHSSActivityResult and starts it. finish() is
     * not called here, so this activity keeps its answers in place.
     */
    public void finishpro()
    {
        Calendar c = Calendar.getInstance();
        // Uses the timestamp pattern yyyy-MM-dd HH:mm:ss with 24-hour hours, formatted in the
        // device's default time zone and locale and passed as the currenttime extra.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        currenttime=df.format(c.getTime());
        Intent i=new Intent(this, mNIHSSActivityResult.class);
        i.putExtra("currenttime",currenttime);

        // The identifying fields are sent as empty strings, since this form collects none of them.
        // The receiving activity gets the keys with no content.
        i.putExtra("id","");
        i.putExtra("name","");
        i.putExtra("surname","");
        i.putExtra("dob","");
        i.putExtra("hospital","");
        i.putExtra("examiner","");
        i.putExtra("interval", "");
        i.putExtra("other", "");

        // Each score goes as an int extra and each untestable flag as a boolean, under keys that
        // match the field names.
        i.putExtra("score1b", score1b);
        i.putExtra("score1c",score1c);
        i.putExtra("score2",score2);
        i.putExtra("score3",score3);
        i.putExtra("score5a",score5a);
        i.putExtra("untestable5a",untestable5a);
        // Explain extras carry the field as it stands, which is null if the untestable option was
        // never confirmed. The field is not cleared when a scored option replaces untestable, so
        // the paired untestable flag tells whether the note applies.
        i.putExtra("explain5a",explain5a);
        i.putExtra("score5b", score5b);
        i.putExtra("untestable5b",untestable5b);
        i.putExtra("explain5b",explain5b);
        i.putExtra("score6a", score6a);
        i.putExtra("untestable6a",untestable6a);
        i.putExtra("explain6a",explain6a);
        i.putExtra("score6b", score6b);
        i.putExtra("untestable6b", untestable6b);
        i.putExtra("explain6b",explain6b);
        i.putExtra("score8", score8);
        i.putExtra("score9", score9);
        i.putExtra("score11",score11);

        // The boolean extra pro is sent as true on every call.
        i.putExtra("pro", true);
        // Each call starts a new result activity on top of this one.
        startActivity(i);
    }

    /**
     * Help dialog for the info buttons. The clicked view's id selects a title and a message built
     * from string resources. 5a and 5b share one text, as do 6a and 6b. An id that matches none of
     * the tests leaves the title unset and the message empty.
     */
    public void proHelp(View v)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The message starts empty so the dialog still has a message when no id matches.
        String message = "";
        if (v.getId() == R.id.imageButtonNIHSSpro)
        {
            // The general button gets only the instruction text, with no point list.
            builder.setTitle(getResources().getString(R.string.instruct));
            message = String.format(getResources().getString(R.string.instructnihss));
        }
        if (v.getId() == R.id.imageButtonNIHSSpro1b)
        {
            builder.setTitle("1b - "+getResources().getString(R.string.loc1b));
            // Each item's message is its instruction text followed by one paragraph per point
            // value, "0 points - ..." then "1 point - ..." and so on, separated by blank lines.
            message = String.format(getResources().getString(R.string.instructloc1b)+"\n\n0 points - "+getResources().getString(R.string.loc1b_0)+"\n\n1 point - "+getResources().getString(R.string.loc1b_1)+"\n\n2 points - "+getResources().getString(R.string.loc1b_2));
        }
        if (v.getId() == R.id.imageButtonNIHSSpro1c)
        {
            builder.setTitle("1c - "+getResources().getString(R.string.loc1c));
            message = String.format(getResources().getString(R.string.instructloc1c)+"\n\n0 points - "+getResources().getString(R.string.loc1c_0)+"\n\n1 point - "+getResources().getString(R.string.loc1c_1)+"\n\n2 points - "+getResources().getString(R.string.loc1c_2));
        }
        if (v.getId() == R.id.imageButtonNIHSSpro2)
        {
            builder.setTitle("2 - "+getResources().getString(R.string.gaze2));
            message = String.format(getResources().getString(R.string.instructgaze)+"\n\n0 points - "+getResources().getString(R.string.gaze_0)+"\n\n1 point - "+getResources().getString(R.string.gaze_1)+"\n\n2 points - "+getResources().getString(R.string.gaze_2));
        }
        if (v.getId() == R.id.imageButtonNIHSSpro3)
        {
            builder.setTitle("3 - "+getResources().getString(R.string.visual));
            message = String.format(getResources().getString(R.string.instructvisual)+"\n\n0 points - "+getResources().getString(R.string.visual_0)+"\n\n1 point - "+getResources().getString(R.string.visual_1)+"\n\n2 points - "+getResources().getString(R.string.visual_2)+"\n\n3 points - "+getResources().getString(R.string.visual_3));
        }
        // One branch serves both 5a and 5b. It lists 0 to 4 points and adds an untestable line
        // written directly in English rather than taken from resources.
        if (v.getId() == R.id.imageButtonNIHSSpro5a || v.getId() == R.id.imageButtonNIHSSpro5b)
        {
            builder.setTitle("5 - "+getResources().getString(R.string.loc5));
            message = String.format(getResources().getString(R.string.instructloc5a)+"\n\n0 points - "+getResources().getString(R.string.loc5a_0)+"\n\n1 point - "+getResources().getString(R.string.loc5a_1)+"\n\n2 points - "+getResources().getString(R.string.loc5a_2)+"\n\n3 points - "+getResources().getString(R.string.loc5a_3)+"\n\n4 points - "+getResources().getString(R.string.loc5a_4)+"\n\nUntestable (0 points) - Amputation or joint fusion (explain).");
        }
        // The same pattern serves 6a and 6b with their own resources and the same untestable line.
        if (v.getId() == R.id.imageButtonNIHSSpro6a || v.getId() == R.id.imageButtonNIHSSpro6b)
        {
            builder.setTitle("6 - "+getResources().getString(R.string.loc6));
            message = String.format(getResources().getString(R.string.instructloc6a)+"\n\n0 points - "+getResources().getString(R.string.loc6a_0)+"\n\n1 point - "+getResources().getString(R.string.loc6a_1)+"\n\n2 points - "+getResources().getString(R.string.loc6a_2)+"\n\n3 points - "+getResources().getString(R.string.loc6a_3)+"\n\n4 points - "+getResources().getString(R.string.loc6a_4)+"\n\nUntestable (0 points) - Amputation or joint fusion (explain).");
        }
        if (v.getId() == R.id.imageButtonNIHSSpro8)
        {
            builder.setTitle("8 - "+getResources().getString(R.string.loc8));
            // Item 8 uses the mNIHSS variants of its instruction and 1-point text and lists only 0
            // and 1 points, matching the listener, where no option scores more than 1.
            message = String.format(getResources().getString(R.string.instructloc8mNIHSS)+"\n\n0 points - "+getResources().getString(R.string.loc8_0)+"\n\n1 point - "+getResources().getString(R.string.loc8_1mNIHSS));
        }
        if (v.getId() == R.id.imageButtonNIHSSpro9)
        {
            builder.setTitle("9 - "+getResources().getString(R.string.loc9));
            // Item 9 lists 0 to 3 points, the same range the item 9 listener assigns.
            message = String.format(getResources().getString(R.string.instructloc9brez1a)+"\n\n0 points - "+getResources().getString(R.string.loc9_0)+"\n\n1 point - "+getResources().getString(R.string.loc9_1)+"\n\n2 points - "+getResources().getString(R.string.loc9_2)+"\n\n3 points - "+getResources().getString(R.string.loc9_3));
        }
        if (v.getId() == R.id.imageButtonNIHSSpro11)
        {
            // Item 11 lists 0 to 2 points, as its listener assigns.
            builder.setTitle("11 - "+getResources().getString(R.string.loc11));
            message = String.format(getResources().getString(R.string.instructloc11)+"\n\n0 points - "+getResources().getString(R.string.loc11_0)+"\n\n1 point - "+getResources().getString(R.string.loc11_1)+"\n\n2 points - "+getResources().getString(R.string.loc11_2));
        }
        // The message is set after the tests so whichever branch matched last supplies it; since
        // the ids are distinct, at most one branch matches.
        builder.setMessage(message);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // OK only dismisses the dialog; nothing else changes.
                dialog.dismiss();
            }
        });
        // Builds and displays the dialog in one step. Unlike the explain dialogs, this one keeps
        // the builder's default cancelable setting.
        builder.create().show();
    }

    /**
     * Opens AttachmentsActivity with the integer extra st_slike set to 1. The next three handlers
     * differ only in that value (2, 3, 4), which is the only thing that distinguishes the four
     * launches. The clicked view is not used.
     */
    public void pictureButtonClick(View v) {
        Intent i = new Intent(this, AttachmentsActivity.class);
        i.putExtra("st_slike", 1);
        startActivity(i);
    }

    /**
     * Same launch as pictureButtonClick() with st_slike set to 2.
     */
    public void namingButtonClick(View v) {
        Intent i = new Intent(this, AttachmentsActivity.class);
        i.putExtra("st_slike", 2);
        startActivity(i);
    }

    /**
     * Same launch with st_slike set to 3.
     */
    public void sentencesButtonClick(View v) {
        Intent i = new Intent(this, AttachmentsActivity.class);
        i.putExtra("st_slike", 3);
        startActivity(i);
    }

    /**
     * Same launch with st_slike set to 4.
     */
    public void wordsButtonClick(View v) {
        Intent i = new Intent(this, AttachmentsActivity.class);
        i.putExtra("st_slike", 4);
        startActivity(i);
    }

    /**
     * Consumes clicks on action_settings by returning true without doing anything else; other
     * items go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns true without inflating any menu resource, so this method adds no items to the
     * options menu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }
}
