/*
 * Scores a stroke examination form made of eight radio groups (1a, 2, 3, 4, 6a, 6b, 9, 10). Each
 * checked button is mapped to a point value, a highlighted button and a coloured swatch. Each
 * group listener writes its score field and calls updatescore, which sums the fields and shows the
 * total. Once every group is checked and each untestable choice has an explanation, updatescore
 * calls finishpro, which opens the result screen with all values as intent extras. Untestable
 * options score 0 and ask for a typed note in a dialog, except the fixed intubated option in item
 * 10. Listeners also scroll to the next section while earlier items are answered.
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
 * All form state lives in fields. Whether an item is answered is read from its radio group, where
 * a checked id above -1 means answered, while the score fields hold the points for the sum. Score
 * fields start at 0, so a total shown before the form is complete counts unanswered items as 0.
 */
public class s8NIHSSproActivity extends AppCompatActivity {


    /**
     * Outer scroll container. Listeners call smoothScrollTo on it with the top of the next
     * section's layout, so that section's heading moves to the top of the view.
     */
    private ScrollView scrollm;
    /**
     * These section layouts are used only as scroll targets, each one for the section after the
     * group whose listener scrolls to it. No2 follows 1a, No3 follows 2, No4 follows 3, No6a
     * follows 4, No6b follows 6a, No9 follows 6b and No10 follows 9. Item 10 has no following
     * target.
     */
    private LinearLayout No2, No3, No4, No6a, No6b, No9, No10;
    /**
     * The color views are swatches beside each item. Their background shows the band of the chosen
     * answer through the zerop, onep, twop, threep, fourp or untestable colour resources.
     */
    private TextView color1a, color2, color3, color4, color6a, color6b, color9, color10, textdescript;
    /**
     * One group per scored item. getCheckedRadioButtonId returns -1 while nothing is checked, and
     * every gating check in the class tests for a value above -1.
     */
    private RadioGroup radiogroupNIHSSpro_1a, radiogroupNIHSSpro_2, radiogroupNIHSSpro_3,
            radiogroupNIHSSpro_4, radiogroupNIHSSpro_6a, radiogroupNIHSSpro_6b,
            radiogroupNIHSSpro_9, radiogroupNIHSSpro_10;
    /**
     * Every button is kept so its listener can highlight the chosen button and clear the
     * backgrounds of the rest, since RadioGroup manages only the checked state. rb6_6a, rb6_6b and
     * rb5_10 also have their labels rewritten to show a typed explanation.
     */
    private RadioButton rb0_1a, rb1_1a, rb2_1a, rb3_1a, rb4_1a,
            rb0_2, rb1_2, rb2_2, rb3_2,
            rb0_3, rb1_3, rb2_3, rb3_3, rb4_3,
            rb0_4, rb1_4, rb2_4, rb3_4, rb4_4,
            rb0_6a, rb1_6a, rb2_6a, rb3_6a, rb4_6a, rb5_6a, rb6_6a,
            rb0_6b, rb1_6b, rb2_6b, rb3_6b, rb4_6b, rb5_6b, rb6_6b,
            rb0_9, rb1_9, rb2_9, rb3_9, rb4_9,
            rb0_10, rb1_10, rb2_10, rb3_10, rb4_10,rb5_10;


    /**
     * Points per item as set by the listeners, with total as their sum from updatescore. The
     * highest values the listeners assign are 3, 2, 3, 3, 4, 4, 3 and 2 in field order, so total
     * runs from 0 to 24.
     */
    private int score1a, score2, score3, score4, score6a, score6b, score9, score10, total;
    /**
     * Explanation for an untestable choice, where null means none has been entered yet. The
     * dialogs store it as the word untestable, a newline, and the note in parentheses. Item 10's
     * fixed option stores its own fixed text instead.
     */
    private String explain6a, explain6b, explain10;
    /**
     * True while that item's untestable option is checked. Choosing any scored option sets it back
     * to false, which makes updatescore ignore the explanation field even if it still holds an
     * earlier note.
     */
    private boolean untestable6a, untestable6b, untestable10;
    /**
     * Receives the formatted total on every updatescore call.
     */
    private TextView texttotal;
    /**
     * Time at which finishpro ran, formatted as year-month-day and 24-hour time, and passed to the
     * result screen under the key currenttime.
     */
    private String currenttime;

    /**
     * Inflates the layout, requests an ad, and then for each item looks up its views and attaches
     * a check listener. All fields are assigned here before any user input can arrive, so the
     * cross-group checks inside the listeners always find their groups assigned.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before every findViewById call below, which searches this inflated layout.
        setContentView(R.layout.activity_s8_nihsspro);

        AdView mAdView = findViewById(R.id.adViewhelp);
        // Builds an ad request with two device ids registered as test devices. loadAd starts the
        // load and returns, so the form setup below does not wait for the ad.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("220C7E97A521F40848D151CD8455DA41")
                .build();
        mAdView.loadAd(adRequest);



        //scrollviev, layouti in radio grupe
        scrollm=findViewById(R.id.scrollView2pro);
        // Target of the text written by updatescore.
        texttotal = findViewById(R.id.textVievNIHSSproscore);
        textdescript = findViewById(R.id.textViewdescript);

        //1a
        No2 = findViewById(R.id.layNIHSStitle2);
        // No2, assigned on the line above, is where item 1a's listener scrolls once it fires.
        color1a = findViewById(R.id.textViewa1a);
        radiogroupNIHSSpro_1a = findViewById(R.id.rgpro1a);
        rb0_1a = findViewById(R.id.radioButtonpro1a0);
        rb1_1a = findViewById(R.id.radioButtonpro1a1);
        rb2_1a = findViewById(R.id.radioButtonpro1a2);
        rb3_1a = findViewById(R.id.radioButtonpro1a3);
        rb4_1a = findViewById(R.id.radioButtonpro1a4);
        // Item 1a has five buttons mapped to 0, 1, 2, 2 and 3 points, so the third and fourth
        // buttons both give 2 points and the twop swatch. Each case highlights its own button and
        // sets the other four to transparent.
        radiogroupNIHSSpro_1a.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A checkedId of -1 arrives if the group is ever cleared. It falls to default,
                // which leaves score1a and the highlights unchanged, while updatescore and the
                // scroll below still run.
                switch (checkedId) {
                    case R.id.radioButtonpro1a0:
                        score1a = 0;
                        rb0_1a.setBackgroundColor(getResources().getColor(R.color.selection));
                        rb1_1a.setBackgroundColor(Color.TRANSPARENT);
                        rb2_1a.setBackgroundColor(Color.TRANSPARENT);
                        rb3_1a.setBackgroundColor(Color.TRANSPARENT);
                        rb4_1a.setBackgroundColor(Color.TRANSPARENT);
                        // Swatch colour follows the score, not the button, so buttons that share a
                        // score also share a colour.
                        color1a.setBackgroundColor(getResources().getColor(R.color.zerop));
                        break;
                    case R.id.radioButtonpro1a1:
                        score1a = 1;
                        rb1_1a.setBackgroundColor(getResources().getColor(R.color.selection));
                        rb0_1a.setBackgroundColor(Color.TRANSPARENT);
                        rb2_1a.setBackgroundColor(Color.TRANSPARENT);
                        rb3_1a.setBackgroundColor(Color.TRANSPARENT);
                        rb4_1a.setBackgroundColor(Color.TRANSPARENT);
                        color1a.setBackgroundColor(getResources().getColor(R.color.onep));
                        break;
                    case R.id.radioButtonpro1a2:
                        score1a = 2;
                        rb2_1a.setBackgroundColor(getResources().getColor(R.color.selection));
                        rb1_1a.setBackgroundColor(Color.TRANSPARENT);
                        rb0_1a.setBackgroundColor(Color.TRANSPARENT);
                        rb3_1a.setBackgroundColor(Color.TRANSPARENT);
                        rb4_1a.setBackgroundColor(Color.TRANSPARENT);
                        color1a.setBackgroundColor(getResources().getColor(R.color.twop));
                        break;
                    case R.id.radioButtonpro1a3:
                        // Same score as the previous button, giving two ways to record 2 points
                        // for this item.
                        score1a = 2;
                        rb3_1a.setBackgroundColor(getResources().getColor(R.color.selection));
                        rb1_1a.setBackgroundColor(Color.TRANSPARENT);
                        rb2_1a.setBackgroundColor(Color.TRANSPARENT);
                        rb0_1a.setBackgroundColor(Color.TRANSPARENT);
                        rb4_1a.setBackgroundColor(Color.TRANSPARENT);
                        color1a.setBackgroundColor(getResources().getColor(R.color.twop));
                        break;
                    case R.id.radioButtonpro1a4:
                        // The last 1a button gives the item's highest value, 3.
                        score1a = 3;
                        rb4_1a.setBackgroundColor(getResources().getColor(R.color.selection));
                        rb1_1a.setBackgroundColor(Color.TRANSPARENT);
                        rb2_1a.setBackgroundColor(Color.TRANSPARENT);
                        rb0_1a.setBackgroundColor(Color.TRANSPARENT);
                        rb3_1a.setBackgroundColor(Color.TRANSPARENT);


                        color1a.setBackgroundColor(getResources().getColor(R.color.threep));
                        break;
                    default:
                        break;
                }



                // Recomputes the total after score1a changes. If this was the last missing answer,
                // updatescore also launches the result screen.
                updatescore();

                // The scroll is posted to the main thread's queue, so it runs after this callback
                // returns and reads No2's position at that time. Item 1a scrolls with no condition
                // because no item comes before it.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        scrollm.smoothScrollTo(0, No2.getTop());
                    }
                });

            }
        });


        //2
        No3= findViewById(R.id.layNIHSStitle3);
        color2 = findViewById(R.id.textViewa2);
        radiogroupNIHSSpro_2 = findViewById(R.id.rgpro2);
        rb0_2 = findViewById(R.id.radioButtonpro2_0);
        rb1_2 = findViewById(R.id.radioButtonpro2_1);
        rb2_2 = findViewById(R.id.radioButtonpro2_2);
        rb3_2 = findViewById(R.id.radioButtonpro2_3);
        // Item 2 has four buttons mapped to 0, 1, 1 and 2 points. The second and third both give 1
        // point and the onep swatch.
        radiogroupNIHSSpro_2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radioButtonpro2_0:
                        score2 = 0;
                        rb0_2.setBackgroundColor(getResources().getColor(R.color.selection));
                        rb1_2.setBackgroundColor(Color.TRANSPARENT);
                        rb2_2.setBackgroundColor(Color.TRANSPARENT);
                        rb3_2.setBackgroundColor(Color.TRANSPARENT);
                        color2.setBackgroundColor(getResources().getColor(R.color.zerop));
                        break;
                    case R.id.radioButtonpro2_1:
                        score2 = 1;
                        rb1_2.setBackgroundColor(getResources().getColor(R.color.selection));
                        rb0_2.setBackgroundColor(Color.TRANSPARENT);
                        rb2_2.setBackgroundColor(Color.TRANSPARENT);
                        rb3_2.setBackgroundColor(Color.TRANSPARENT);
                        color2.setBackgroundColor(getResources().getColor(R.color.onep));
                        break;
                    case R.id.radioButtonpro2_2:
                        // Shares 1 point with the previous button.
                        score2 = 1;
                        rb2_2.setBackgroundColor(getResources().getColor(R.color.selection));
                        rb1_2.setBackgroundColor(Color.TRANSPARENT);
                        rb0_2.setBackgroundColor(Color.TRANSPARENT);
                        rb3_2.setBackgroundColor(Color.TRANSPARENT);
                        color2.setBackgroundColor(getResources().getColor(R.color.onep));
                        break;
                    case R.id.radioButtonpro2_3:
                        score2 = 2;
                        rb3_2.setBackgroundColor(getResources().getColor(R.color.selection));
                        rb1_2.setBackgroundColor(Color.TRANSPARENT);
                        rb2_2.setBackgroundColor(Color.TRANSPARENT);
                        rb0_2.setBackgroundColor(Color.TRANSPARENT);
                        color2.setBackgroundColor(getResources().getColor(R.color.twop));
                        break;
                    default:
                        break;
                }

                // The total is refreshed before the scroll decision and does not depend on it.
                updatescore();
                // Scrolls to section 3 only if 1a is answered. Each later listener adds one more
                // group to this chain, so the view advances only while the items are filled from
                // the top down. If 1a is still open, the view stays where it is.
                if (radiogroupNIHSSpro_1a.getCheckedRadioButtonId()>(-1)){
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            scrollm.smoothScrollTo(0, No3.getTop());
                        }
                    });
                }


            }
        });

        //3
        No4= findViewById(R.id.layNIHSStitle4);
        color3 = findViewById(R.id.textViewa3);
        radiogroupNIHSSpro_3 = findViewById(R.id.rgpro3);
        rb0_3 = findViewById(R.id.radioButtonpro3_0);
        rb1_3 = findViewById(R.id.radioButtonpro3_1);
        rb2_3 = findViewById(R.id.radioButtonpro3_2);
        rb3_3 = findViewById(R.id.radioButtonpro3_3);
        rb4_3 = findViewById(R.id.radioButtonpro3_4);
        // Item 3 has five buttons mapped to 0, 1, 2, 3 and 3 points. The last two both give 3
        // points and the threep swatch.
        radiogroupNIHSSpro_3.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radioButtonpro3_0:
                        score3 = 0;
                        rb0_3.setBackgroundColor(getResources().getColor(R.color.selection));
                        rb1_3.setBackgroundColor(Color.TRANSPARENT);
                        rb2_3.setBackgroundColor(Color.TRANSPARENT);
                        rb3_3.setBackgroundColor(Color.TRANSPARENT);
                        rb4_3.setBackgroundColor(Color.TRANSPARENT);
                        color3.setBackgroundColor(getResources().getColor(R.color.zerop));
                        break;
                    case R.id.radioButtonpro3_1:
                        score3 = 1;
                        rb1_3.setBackgroundColor(getResources().getColor(R.color.selection));
                        rb0_3.setBackgroundColor(Color.TRANSPARENT);
                        rb2_3.setBackgroundColor(Color.TRANSPARENT);
                        rb3_3.setBackgroundColor(Color.TRANSPARENT);
                        rb4_3.setBackgroundColor(Color.TRANSPARENT);
                        color3.setBackgroundColor(getResources().getColor(R.color.onep));
                        break;
                    case R.id.radioButtonpro3_2:
                        score3 = 2;
                        rb2_3.setBackgroundColor(getResources().getColor(R.color.selection));
                        rb1_3.setBackgroundColor(Color.TRANSPARENT);
                        rb0_3.setBackgroundColor(Color.TRANSPARENT);
                        rb3_3.setBackgroundColor(Color.TRANSPARENT);
                        rb4_3.setBackgroundColor(Color.TRANSPARENT);
                        color3.setBackgroundColor(getResources().getColor(R.color.twop));
                        break;
                    case R.id.radioButtonpro3_3:
                        score3 = 3;
                        rb3_3.setBackgroundColor(getResources().getColor(R.color.selection));
                        rb1_3.setBackgroundColor(Color.TRANSPARENT);
                        rb2_3.setBackgroundColor(Color.TRANSPARENT);
                        rb0_3.setBackgroundColor(Color.TRANSPARENT);
                        rb4_3.setBackgroundColor(Color.TRANSPARENT);
                        color3.setBackgroundColor(getResources().getColor(R.color.threep));
                        break;
                    case R.id.radioButtonpro3_4:
                        // Shares 3 points with the previous button.
                        score3 = 3;
                        rb4_3.setBackgroundColor(getResources().getColor(R.color.selection));
                        rb1_3.setBackgroundColor(Color.TRANSPARENT);
                        rb2_3.setBackgroundColor(Color.TRANSPARENT);
                        rb0_3.setBackgroundColor(Color.TRANSPARENT);
                        rb3_3.setBackgroundColor(Color.TRANSPARENT);
                        color3.setBackgroundColor(getResources().getColor(R.color.threep));
                        break;
                    default:
                        break;
                }

                updatescore();
                // Requires 1a and 2 to be answered before moving on to section 4.
                if (radiogroupNIHSSpro_1a.getCheckedRadioButtonId()>(-1) && radiogroupNIHSSpro_2.getCheckedRadioButtonId()>(-1)){
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            scrollm.smoothScrollTo(0, No4.getTop());
                        }
                    });
                }

            }
        });

        //4
        No6a= findViewById(R.id.layNIHSStitle6a);
        color4 = findViewById(R.id.textViewa4);
        radiogroupNIHSSpro_4 = findViewById(R.id.rgpro4);
        rb0_4 = findViewById(R.id.radioButtonpro4_0);
        rb1_4 = findViewById(R.id.radioButtonpro4_1);
        rb2_4 = findViewById(R.id.radioButtonpro4_2);
        rb3_4 = findViewById(R.id.radioButtonpro4_3);
        rb4_4 = findViewById(R.id.radioButtonpro4_4);
        // Item 4 uses the same mapping as item 3, with 0, 1, 2, 3 and 3 points for its five
        // buttons.
        radiogroupNIHSSpro_4.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radioButtonpro4_0:
                        score4 = 0;
                        rb0_4.setBackgroundColor(getResources().getColor(R.color.selection));
                        rb1_4.setBackgroundColor(Color.TRANSPARENT);
                        rb2_4.setBackgroundColor(Color.TRANSPARENT);
                        rb3_4.setBackgroundColor(Color.TRANSPARENT);
                        rb4_4.setBackgroundColor(Color.TRANSPARENT);
                        color4.setBackgroundColor(getResources().getColor(R.color.zerop));
                        break;
                    case R.id.radioButtonpro4_1:
                        score4 = 1;
                        rb1_4.setBackgroundColor(getResources().getColor(R.color.selection));
                        rb0_4.setBackgroundColor(Color.TRANSPARENT);
                        rb2_4.setBackgroundColor(Color.TRANSPARENT);
                        rb3_4.setBackgroundColor(Color.TRANSPARENT);
                        rb4_4.setBackgroundColor(Color.TRANSPARENT);
                        color4.setBackgroundColor(getResources().getColor(R.color.onep));
                        break;
                    case R.id.radioButtonpro4_2:
                        score4 = 2;
                        rb2_4.setBackgroundColor(getResources().getColor(R.color.selection));
                        rb1_4.setBackgroundColor(Color.TRANSPARENT);
                        rb0_4.setBackgroundColor(Color.TRANSPARENT);
                        rb3_4.setBackgroundColor(Color.TRANSPARENT);
                        rb4_4.setBackgroundColor(Color.TRANSPARENT);
                        color4.setBackgroundColor(getResources().getColor(R.color.twop));
                        break;
                    case R.id.radioButtonpro4_3:
                        score4 = 3;
                        rb3_4.setBackgroundColor(getResources().getColor(R.color.selection));
                        rb1_4.setBackgroundColor(Color.TRANSPARENT);
                        rb2_4.setBackgroundColor(Color.TRANSPARENT);
                        rb0_4.setBackgroundColor(Color.TRANSPARENT);
                        rb4_4.setBackgroundColor(Color.TRANSPARENT);
                        color4.setBackgroundColor(getResources().getColor(R.color.threep));
                        break;
                    case R.id.radioButtonpro4_4:
                        // Shares 3 points with the previous button.
                        score4 = 3;
                        rb4_4.setBackgroundColor(getResources().getColor(R.color.selection));
                        rb1_4.setBackgroundColor(Color.TRANSPARENT);
                        rb2_4.setBackgroundColor(Color.TRANSPARENT);
                        rb0_4.setBackgroundColor(Color.TRANSPARENT);
                        rb3_4.setBackgroundColor(Color.TRANSPARENT);
                        color4.setBackgroundColor(getResources().getColor(R.color.threep));
                        break;
                    default:
                        break;
                }

                updatescore();
                // Moves on to section 6a only after 1a, 2 and 3 are answered. Item 4 is not tested
                // because this listener is the one handling it.
                if (radiogroupNIHSSpro_1a.getCheckedRadioButtonId()>(-1) && radiogroupNIHSSpro_2.getCheckedRadioButtonId()>(-1) && radiogroupNIHSSpro_3.getCheckedRadioButtonId()>(-1)){
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            scrollm.smoothScrollTo(0, No6a.getTop());
                        }
                    });
                }

            }
        });


        //6a
        No6b = findViewById(R.id.layNIHSStitle6b);
        color6a = findViewById(R.id.textViewa6a);
        radiogroupNIHSSpro_6a = findViewById(R.id.rgpro6a);
        rb0_6a = findViewById(R.id.radioButtonpro6a_0);
        rb1_6a = findViewById(R.id.radioButtonpro6a_1);
        rb2_6a = findViewById(R.id.radioButtonpro6a_2);
        rb3_6a = findViewById(R.id.radioButtonpro6a_3);
        rb4_6a = findViewById(R.id.radioButtonpro6a_4);
        rb5_6a = findViewById(R.id.radioButtonpro6a_5);
        rb6_6a = findViewById(R.id.radioButtonpro6a_6);
        // Item 6a has seven buttons mapped to 0, 1, 2, 2, 3 and 4 points, plus an untestable
        // option. Unlike the earlier items, the scroll check sits inside each scored case.
        // Choosing untestable therefore does not scroll here, and explainDialog6a scrolls after
        // its OK button once a note is stored.
        radiogroupNIHSSpro_6a.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radioButtonpro6a_0:
                        score6a = 0;
                        // Each scored case clears the flag, so updatescore stops requiring an
                        // explanation for 6a.
                        untestable6a = false;
                        rb0_6a.setBackgroundColor(getResources().getColor(R.color.selection));
                        rb1_6a.setBackgroundColor(Color.TRANSPARENT);
                        rb2_6a.setBackgroundColor(Color.TRANSPARENT);
                        rb3_6a.setBackgroundColor(Color.TRANSPARENT);
                        rb4_6a.setBackgroundColor(Color.TRANSPARENT);
                        rb5_6a.setBackgroundColor(Color.TRANSPARENT);
                        rb6_6a.setBackgroundColor(Color.TRANSPARENT);
                        // Restores the untestable button's original label, which explainDialog6a
                        // may have replaced with the typed note. Every scored case of 6a does
                        // this.
                        rb6_6a.setText(R.string.pro6a_6);
                        color6a.setBackgroundColor(getResources().getColor(R.color.zerop));
                        // Moves on to 6b only when 1a, 2, 3 and 4 are all answered.
                        if (radiogroupNIHSSpro_1a.getCheckedRadioButtonId()>(-1) && radiogroupNIHSSpro_2.getCheckedRadioButtonId()>(-1) && radiogroupNIHSSpro_3.getCheckedRadioButtonId()>(-1)&& radiogroupNIHSSpro_4.getCheckedRadioButtonId()>(-1)){
                            new Handler().post(new Runnable() {
                                @Override
                                public void run() {
                                    scrollm.smoothScrollTo(0, No6b.getTop());
                                }
                            });
                        }
                        break;
                    case R.id.radioButtonpro6a_1:
                        score6a = 1;
                        untestable6a = false;
                        rb1_6a.setBackgroundColor(getResources().getColor(R.color.selection));
                        rb0_6a.setBackgroundColor(Color.TRANSPARENT);
                        rb2_6a.setBackgroundColor(Color.TRANSPARENT);
                        rb3_6a.setBackgroundColor(Color.TRANSPARENT);
                        rb4_6a.setBackgroundColor(Color.TRANSPARENT);
                        rb5_6a.setBackgroundColor(Color.TRANSPARENT);
                        rb6_6a.setBackgroundColor(Color.TRANSPARENT);
                        color6a.setBackgroundColor(getResources().getColor(R.color.onep));
                        rb6_6a.setText(R.string.pro6a_6);
                        if (radiogroupNIHSSpro_1a.getCheckedRadioButtonId()>(-1) && radiogroupNIHSSpro_2.getCheckedRadioButtonId()>(-1) && radiogroupNIHSSpro_3.getCheckedRadioButtonId()>(-1)&& radiogroupNIHSSpro_4.getCheckedRadioButtonId()>(-1)){
                            new Handler().post(new Runnable() {
                                @Override
                                public void run() {
                                    scrollm.smoothScrollTo(0, No6b.getTop());
                                }
                            });
                        }
                        break;
                    case R.id.radioButtonpro6a_2:
                        score6a = 2;
                        untestable6a = false;
                        rb2_6a.setBackgroundColor(getResources().getColor(R.color.selection));
                        rb1_6a.setBackgroundColor(Color.TRANSPARENT);
                        rb0_6a.setBackgroundColor(Color.TRANSPARENT);
                        rb3_6a.setBackgroundColor(Color.TRANSPARENT);
                        rb4_6a.setBackgroundColor(Color.TRANSPARENT);
                        rb5_6a.setBackgroundColor(Color.TRANSPARENT);
                        rb6_6a.setBackgroundColor(Color.TRANSPARENT);
                        color6a.setBackgroundColor(getResources().getColor(R.color.twop));
                        rb6_6a.setText(R.string.pro6a_6);
                        if (radiogroupNIHSSpro_1a.getCheckedRadioButtonId()>(-1) && radiogroupNIHSSpro_2.getCheckedRadioButtonId()>(-1) && radiogroupNIHSSpro_3.getCheckedRadioButtonId()>(-1)&& radiogroupNIHSSpro_4.getCheckedRadioButtonId()>(-1)){
                            new Handler().post(new Runnable() {
                                @Override
                                public void run() {
                                    scrollm.smoothScrollTo(0, No6b.getTop());
                                }
                            });
                        }
                        break;
                    case R.id.radioButtonpro6a_3:
                        // Shares 2 points with the previous button.
                        score6a = 2;
                        untestable6a = false;
                        rb3_6a.setBackgroundColor(getResources().getColor(R.color.selection));
                        rb1_6a.setBackgroundColor(Color.TRANSPARENT);
                        rb2_6a.setBackgroundColor(Color.TRANSPARENT);
                        rb0_6a.setBackgroundColor(Color.TRANSPARENT);
                        rb4_6a.setBackgroundColor(Color.TRANSPARENT);
                        rb5_6a.setBackgroundColor(Color.TRANSPARENT);
                        rb6_6a.setBackgroundColor(Color.TRANSPARENT);
                        rb6_6a.setText(R.string.pro6a_6);
                        color6a.setBackgroundColor(getResources().getColor(R.color.twop));
                        if (radiogroupNIHSSpro_1a.getCheckedRadioButtonId()>(-1) && radiogroupNIHSSpro_2.getCheckedRadioButtonId()>(-1) && radiogroupNIHSSpro_3.getCheckedRadioButtonId()>(-1)&& radiogroupNIHSSpro_4.getCheckedRadioButtonId()>(-1)){
                            new Handler().post(new Runnable() {
                                @Override
                                public void run() {
                                    scrollm.smoothScrollTo(0, No6b.getTop());
                                }
                            });
                        }
                        break;
                    case R.id.radioButtonpro6a_4:
                        score6a = 3;
                        untestable6a = false;
                        rb4_6a.setBackgroundColor(getResources().getColor(R.color.selection));
                        rb1_6a.setBackgroundColor(Color.TRANSPARENT);
                        rb2_6a.setBackgroundColor(Color.TRANSPARENT);
                        rb0_6a.setBackgroundColor(Color.TRANSPARENT);
                        rb3_6a.setBackgroundColor(Color.TRANSPARENT);
                        rb5_6a.setBackgroundColor(Color.TRANSPARENT);
                        rb6_6a.setBackgroundColor(Color.TRANSPARENT);
                        rb6_6a.setText(R.string.pro6a_6);
                        color6a.setBackgroundColor(getResources().getColor(R.color.threep));
                        if (radiogroupNIHSSpro_1a.getCheckedRadioButtonId()>(-1) && radiogroupNIHSSpro_2.getCheckedRadioButtonId()>(-1) && radiogroupNIHSSpro_3.getCheckedRadioButtonId()>(-1)&& radiogroupNIHSSpro_4.getCheckedRadioButtonId()>(-1)){
                            new Handler().post(new Runnable() {
                                @Override
                                public void run() {
                                    scrollm.smoothScrollTo(0, No6b.getTop());
                                }
                            });
                        }
                        break;
                    case R.id.radioButtonpro6a_5:
                        // 4 points is the only value in this group that uses the fourp swatch.
                        score6a = 4;
                        untestable6a = false;
                        rb5_6a.setBackgroundColor(getResources().getColor(R.color.selection));
                        rb1_6a.setBackgroundColor(Color.TRANSPARENT);
                        rb2_6a.setBackgroundColor(Color.TRANSPARENT);
                        rb0_6a.setBackgroundColor(Color.TRANSPARENT);
                        rb3_6a.setBackgroundColor(Color.TRANSPARENT);
                        rb4_6a.setBackgroundColor(Color.TRANSPARENT);
                        rb6_6a.setBackgroundColor(Color.TRANSPARENT);
                        rb6_6a.setText(R.string.pro6a_6);
                        color6a.setBackgroundColor(getResources().getColor(R.color.fourp));
                        if (radiogroupNIHSSpro_1a.getCheckedRadioButtonId()>(-1) && radiogroupNIHSSpro_2.getCheckedRadioButtonId()>(-1) && radiogroupNIHSSpro_3.getCheckedRadioButtonId()>(-1)&& radiogroupNIHSSpro_4.getCheckedRadioButtonId()>(-1)){
                            new Handler().post(new Runnable() {
                                @Override
                                public void run() {
                                    scrollm.smoothScrollTo(0, No6b.getTop());
                                }
                            });
                        }
                        break;
                    case R.id.radioButtonpro6a_6:
                        // The untestable option adds nothing to the total, but it sets the flag
                        // that makes updatescore demand a note.
                        score6a = 0;
                        untestable6a = true;
                        // Cleared before the dialog opens so a note left from an earlier
                        // untestable choice cannot satisfy the finish check. updatescore below
                        // then holds the form open until the dialog's OK button stores a new note.
                        explain6a = null;
                        rb6_6a.setBackgroundColor(getResources().getColor(R.color.selection));
                        rb1_6a.setBackgroundColor(Color.TRANSPARENT);
                        rb2_6a.setBackgroundColor(Color.TRANSPARENT);
                        rb0_6a.setBackgroundColor(Color.TRANSPARENT);
                        rb3_6a.setBackgroundColor(Color.TRANSPARENT);
                        rb5_6a.setBackgroundColor(Color.TRANSPARENT);
                        rb4_6a.setBackgroundColor(Color.TRANSPARENT);
                        color6a.setBackgroundColor(getResources().getColor(R.color.untestable));
                        // show returns at once, so the switch ends and updatescore runs while
                        // explain6a is still null.
                        explainDialog6a();
                        break;
                    default:
                        break;
                }

                // Runs for every case of 6a. For the untestable case it finds shranimogoce6a
                // false, so it only refreshes the total.
                updatescore();

            }
        });


        //6b
        No9 = findViewById(R.id.layNIHSStitle9);
        color6b = findViewById(R.id.textViewa6b);
        radiogroupNIHSSpro_6b = findViewById(R.id.rgpro6b);
        rb0_6b = findViewById(R.id.radioButtonpro6b_0);
        rb1_6b = findViewById(R.id.radioButtonpro6b_1);
        rb2_6b = findViewById(R.id.radioButtonpro6b_2);
        rb3_6b = findViewById(R.id.radioButtonpro6b_3);
        rb4_6b = findViewById(R.id.radioButtonpro6b_4);
        rb5_6b = findViewById(R.id.radioButtonpro6b_5);
        rb6_6b = findViewById(R.id.radioButtonpro6b_6);
        // Item 6b works like 6a, with 0, 1, 2, 2, 3 and 4 points plus untestable. The scroll to
        // section 9 requires 1a, 2, 3, 4 and 6a to be answered.
        radiogroupNIHSSpro_6b.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radioButtonpro6b_0:
                        score6b = 0;
                        untestable6b = false;
                        rb0_6b.setBackgroundColor(getResources().getColor(R.color.selection));
                        rb1_6b.setBackgroundColor(Color.TRANSPARENT);
                        rb2_6b.setBackgroundColor(Color.TRANSPARENT);
                        rb3_6b.setBackgroundColor(Color.TRANSPARENT);
                        rb4_6b.setBackgroundColor(Color.TRANSPARENT);
                        rb5_6b.setBackgroundColor(Color.TRANSPARENT);
                        rb6_6b.setBackgroundColor(Color.TRANSPARENT);
                        // Uses the same label string as 6a for 6b's untestable button, which
                        // removes any note explainDialog6b wrote into it.
                        rb6_6b.setText(R.string.pro6a_6);
                        color6b.setBackgroundColor(getResources().getColor(R.color.zerop));
                        if (radiogroupNIHSSpro_1a.getCheckedRadioButtonId()>(-1) && radiogroupNIHSSpro_2.getCheckedRadioButtonId()>(-1) && radiogroupNIHSSpro_3.getCheckedRadioButtonId()>(-1)&& radiogroupNIHSSpro_4.getCheckedRadioButtonId()>(-1) && radiogroupNIHSSpro_6a.getCheckedRadioButtonId()>(-1)){
                            new Handler().post(new Runnable() {
                                @Override
                                public void run() {
                                    scrollm.smoothScrollTo(0, No9.getTop());
                                }
                            });
                        }
                        break;
                    case R.id.radioButtonpro6b_1:
                        score6b = 1;
                        untestable6b = false;
                        rb1_6b.setBackgroundColor(getResources().getColor(R.color.selection));
                        rb0_6b.setBackgroundColor(Color.TRANSPARENT);
                        rb2_6b.setBackgroundColor(Color.TRANSPARENT);
                        rb3_6b.setBackgroundColor(Color.TRANSPARENT);
                        rb4_6b.setBackgroundColor(Color.TRANSPARENT);
                        rb5_6b.setBackgroundColor(Color.TRANSPARENT);
                        rb6_6b.setBackgroundColor(Color.TRANSPARENT);
                        color6b.setBackgroundColor(getResources().getColor(R.color.onep));
                        rb6_6b.setText(R.string.pro6a_6);
                        if (radiogroupNIHSSpro_1a.getCheckedRadioButtonId()>(-1) && radiogroupNIHSSpro_2.getCheckedRadioButtonId()>(-1) && radiogroupNIHSSpro_3.getCheckedRadioButtonId()>(-1)&& radiogroupNIHSSpro_4.getCheckedRadioButtonId()>(-1) && radiogroupNIHSSpro_6a.getCheckedRadioButtonId()>(-1)){
                            new Handler().post(new Runnable() {
                                @Override
                                public void run() {
                                    scrollm.smoothScrollTo(0, No9.getTop());
                                }
                            });
                        }
                        break;
                    case R.id.radioButtonpro6b_2:
                        score6b = 2;
                        untestable6b = false;
                        rb2_6b.setBackgroundColor(getResources().getColor(R.color.selection));
                        rb1_6b.setBackgroundColor(Color.TRANSPARENT);
                        rb0_6b.setBackgroundColor(Color.TRANSPARENT);
                        rb3_6b.setBackgroundColor(Color.TRANSPARENT);
                        rb4_6b.setBackgroundColor(Color.TRANSPARENT);
                        rb5_6b.setBackgroundColor(Color.TRANSPARENT);
                        rb6_6b.setBackgroundColor(Color.TRANSPARENT);
                        color6b.setBackgroundColor(getResources().getColor(R.color.twop));
                        rb6_6b.setText(R.string.pro6a_6);
                        if (radiogroupNIHSSpro_1a.getCheckedRadioButtonId()>(-1) && radiogroupNIHSSpro_2.getCheckedRadioButtonId()>(-1) && radiogroupNIHSSpro_3.getCheckedRadioButtonId()>(-1)&& radiogroupNIHSSpro_4.getCheckedRadioButtonId()>(-1) && radiogroupNIHSSpro_6a.getCheckedRadioButtonId()>(-1)){
                            new Handler().post(new Runnable() {
                                @Override
                                public void run() {
                                    scrollm.smoothScrollTo(0, No9.getTop());
                                }
                            });
                        }
                        break;
                    case R.id.radioButtonpro6b_3:
                        // Shares 2 points with the previous button.
                        score6b = 2;
                        untestable6b = false;
                        rb3_6b.setBackgroundColor(getResources().getColor(R.color.selection));
                        rb1_6b.setBackgroundColor(Color.TRANSPARENT);
                        rb2_6b.setBackgroundColor(Color.TRANSPARENT);
                        rb0_6b.setBackgroundColor(Color.TRANSPARENT);
                        rb4_6b.setBackgroundColor(Color.TRANSPARENT);
                        rb5_6b.setBackgroundColor(Color.TRANSPARENT);
                        rb6_6b.setBackgroundColor(Color.TRANSPARENT);
                        rb6_6b.setText(R.string.pro6a_6);
                        color6b.setBackgroundColor(getResources().getColor(R.color.twop));
                        if (radiogroupNIHSSpro_1a.getCheckedRadioButtonId()>(-1) && radiogroupNIHSSpro_2.getCheckedRadioButtonId()>(-1) && radiogroupNIHSSpro_3.getCheckedRadioButtonId()>(-1)&& radiogroupNIHSSpro_4.getCheckedRadioButtonId()>(-1) && radiogroupNIHSSpro_6a.getCheckedRadioButtonId()>(-1)){
                            new Handler().post(new Runnable() {
                                @Override
                                public void run() {
                                    scrollm.smoothScrollTo(0, No9.getTop());
                                }
                            });
                        }
                        break;
                    case R.id.radioButtonpro6b_4:
                        score6b = 3;
                        untestable6b = false;
                        rb4_6b.setBackgroundColor(getResources().getColor(R.color.selection));
                        rb1_6b.setBackgroundColor(Color.TRANSPARENT);
                        rb2_6b.setBackgroundColor(Color.TRANSPARENT);
                        rb0_6b.setBackgroundColor(Color.TRANSPARENT);
                        rb3_6b.setBackgroundColor(Color.TRANSPARENT);
                        rb5_6b.setBackgroundColor(Color.TRANSPARENT);
                        rb6_6b.setBackgroundColor(Color.TRANSPARENT);
                        rb6_6b.setText(R.string.pro6a_6);
                        color6b.setBackgroundColor(getResources().getColor(R.color.threep));
                        if (radiogroupNIHSSpro_1a.getCheckedRadioButtonId()>(-1) && radiogroupNIHSSpro_2.getCheckedRadioButtonId()>(-1) && radiogroupNIHSSpro_3.getCheckedRadioButtonId()>(-1)&& radiogroupNIHSSpro_4.getCheckedRadioButtonId()>(-1) && radiogroupNIHSSpro_6a.getCheckedRadioButtonId()>(-1)){
                            new Handler().post(new Runnable() {
                                @Override
                                public void run() {
                                    scrollm.smoothScrollTo(0, No9.getTop());
                                }
                            });
                        }
                        break;
                    case R.id.radioButtonpro6b_5:
                        score6b = 4;
                        untestable6b = false;
                        rb5_6b.setBackgroundColor(getResources().getColor(R.color.selection));
                        rb1_6b.setBackgroundColor(Color.TRANSPARENT);
                        rb2_6b.setBackgroundColor(Color.TRANSPARENT);
                        rb0_6b.setBackgroundColor(Color.TRANSPARENT);
                        rb3_6b.setBackgroundColor(Color.TRANSPARENT);
                        rb4_6b.setBackgroundColor(Color.TRANSPARENT);
                        rb6_6b.setBackgroundColor(Color.TRANSPARENT);
                        rb6_6b.setText(R.string.pro6a_6);
                        color6b.setBackgroundColor(getResources().getColor(R.color.fourp));
                        if (radiogroupNIHSSpro_1a.getCheckedRadioButtonId()>(-1) && radiogroupNIHSSpro_2.getCheckedRadioButtonId()>(-1) && radiogroupNIHSSpro_3.getCheckedRadioButtonId()>(-1)&& radiogroupNIHSSpro_4.getCheckedRadioButtonId()>(-1) && radiogroupNIHSSpro_6a.getCheckedRadioButtonId()>(-1)){
                            new Handler().post(new Runnable() {
                                @Override
                                public void run() {
                                    scrollm.smoothScrollTo(0, No9.getTop());
                                }
                            });
                        }
                        break;
                    case R.id.radioButtonpro6b_6:
                        score6b = 0;
                        // Same order as in 6a. The flag is set and explain6b cleared, then the
                        // note is requested, and the scroll to section 9 is left to
                        // explainDialog6b.
                        untestable6b = true;
                        explain6b = null;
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
                    default:
                        break;
                }

                updatescore();

            }
        });

        //9
        No10 = findViewById(R.id.layNIHSStitle10);
        color9 = findViewById(R.id.textViewa9);
        radiogroupNIHSSpro_9 = findViewById(R.id.rgpro9);
        rb0_9 = findViewById(R.id.radioButtonpro9_0);
        rb1_9 = findViewById(R.id.radioButtonpro9_1);
        rb2_9 = findViewById(R.id.radioButtonpro9_2);
        rb3_9 = findViewById(R.id.radioButtonpro9_3);
        rb4_9 = findViewById(R.id.radioButtonpro9_4);
        // Item 9 has five buttons mapped to 0, 1, 2, 3 and 3 points.
        radiogroupNIHSSpro_9.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radioButtonpro9_0:
                        score9 = 0;
                        rb0_9.setBackgroundColor(getResources().getColor(R.color.selection));
                        rb1_9.setBackgroundColor(Color.TRANSPARENT);
                        rb2_9.setBackgroundColor(Color.TRANSPARENT);
                        rb3_9.setBackgroundColor(Color.TRANSPARENT);
                        rb4_9.setBackgroundColor(Color.TRANSPARENT);
                        color9.setBackgroundColor(getResources().getColor(R.color.zerop));
                        break;
                    case R.id.radioButtonpro9_1:
                        score9 = 1;
                        rb1_9.setBackgroundColor(getResources().getColor(R.color.selection));
                        rb0_9.setBackgroundColor(Color.TRANSPARENT);
                        rb2_9.setBackgroundColor(Color.TRANSPARENT);
                        rb3_9.setBackgroundColor(Color.TRANSPARENT);
                        rb4_9.setBackgroundColor(Color.TRANSPARENT);
                        color9.setBackgroundColor(getResources().getColor(R.color.onep));
                        break;
                    case R.id.radioButtonpro9_2:
                        score9 = 2;
                        rb2_9.setBackgroundColor(getResources().getColor(R.color.selection));
                        rb1_9.setBackgroundColor(Color.TRANSPARENT);
                        rb0_9.setBackgroundColor(Color.TRANSPARENT);
                        rb3_9.setBackgroundColor(Color.TRANSPARENT);
                        rb4_9.setBackgroundColor(Color.TRANSPARENT);
                        color9.setBackgroundColor(getResources().getColor(R.color.twop));
                        break;
                    case R.id.radioButtonpro9_3:
                        score9 = 3;
                        rb3_9.setBackgroundColor(getResources().getColor(R.color.selection));
                        rb1_9.setBackgroundColor(Color.TRANSPARENT);
                        rb2_9.setBackgroundColor(Color.TRANSPARENT);
                        rb0_9.setBackgroundColor(Color.TRANSPARENT);
                        rb4_9.setBackgroundColor(Color.TRANSPARENT);
                        color9.setBackgroundColor(getResources().getColor(R.color.threep));
                        break;
                    case R.id.radioButtonpro9_4:
                        // Shares 3 points with the previous button.
                        score9 = 3;
                        rb4_9.setBackgroundColor(getResources().getColor(R.color.selection));
                        rb1_9.setBackgroundColor(Color.TRANSPARENT);
                        rb2_9.setBackgroundColor(Color.TRANSPARENT);
                        rb0_9.setBackgroundColor(Color.TRANSPARENT);
                        rb3_9.setBackgroundColor(Color.TRANSPARENT);
                        color9.setBackgroundColor(getResources().getColor(R.color.threep));
                        break;
                    default:
                        break;
                }

                updatescore();
                // Scrolls to section 10 only when every item from 1a through 6b is answered. The
                // untestable items count as answered here even while their dialog is still open.
                if (radiogroupNIHSSpro_1a.getCheckedRadioButtonId()>(-1) && radiogroupNIHSSpro_2.getCheckedRadioButtonId()>(-1) && radiogroupNIHSSpro_3.getCheckedRadioButtonId()>(-1)&& radiogroupNIHSSpro_4.getCheckedRadioButtonId()>(-1) && radiogroupNIHSSpro_6a.getCheckedRadioButtonId()>(-1)&& radiogroupNIHSSpro_6b.getCheckedRadioButtonId()>(-1)){
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            scrollm.smoothScrollTo(0, No10.getTop());
                        }
                    });
                }

            }
        });

        //10
        color10 = findViewById(R.id.textViewa10);
        radiogroupNIHSSpro_10 = findViewById(R.id.rgpro10);
        rb0_10 = findViewById(R.id.radioButtonpro10_0);
        rb1_10 = findViewById(R.id.radioButtonpro10_1);
        rb2_10 = findViewById(R.id.radioButtonpro10_2);
        rb3_10 = findViewById(R.id.radioButtonpro10_3);
        rb4_10 = findViewById(R.id.radioButtonpro10_4);
        rb5_10 = findViewById(R.id.radioButtonpro10_5);
        // Item 10 has buttons for 0, 1, 2 and 2 points and two untestable buttons. The fifth
        // button stores a fixed note at once, while the sixth clears explain10 and asks for one.
        // No scroll follows this item, so updatescore alone decides what happens next.
        radiogroupNIHSSpro_10.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radioButtonpro10_0:
                        score10 = 0;
                        rb0_10.setBackgroundColor(getResources().getColor(R.color.selection));
                        rb1_10.setBackgroundColor(Color.TRANSPARENT);
                        rb2_10.setBackgroundColor(Color.TRANSPARENT);
                        rb3_10.setBackgroundColor(Color.TRANSPARENT);
                        rb4_10.setBackgroundColor(Color.TRANSPARENT);
                        rb5_10.setBackgroundColor(Color.TRANSPARENT);
                        untestable10 = false;
                        // Resets the free-text untestable label, which explainDialog10 may have
                        // changed. Each scored case and the fixed untestable case do this.
                        rb5_10.setText(R.string.pro10_5);

                        color10.setBackgroundColor(getResources().getColor(R.color.zerop));
                        break;
                    case R.id.radioButtonpro10_1:
                        score10 = 1;
                        untestable10 = false;
                        rb1_10.setBackgroundColor(getResources().getColor(R.color.selection));
                        rb0_10.setBackgroundColor(Color.TRANSPARENT);
                        rb2_10.setBackgroundColor(Color.TRANSPARENT);
                        rb3_10.setBackgroundColor(Color.TRANSPARENT);
                        rb4_10.setBackgroundColor(Color.TRANSPARENT);
                        rb5_10.setBackgroundColor(Color.TRANSPARENT);
                        color10.setBackgroundColor(getResources().getColor(R.color.onep));
                        rb5_10.setText(R.string.pro10_5);
                        break;
                    case R.id.radioButtonpro10_2:
                        score10 = 2;
                        untestable10 = false;
                        rb2_10.setBackgroundColor(getResources().getColor(R.color.selection));
                        rb1_10.setBackgroundColor(Color.TRANSPARENT);
                        rb0_10.setBackgroundColor(Color.TRANSPARENT);
                        rb3_10.setBackgroundColor(Color.TRANSPARENT);
                        rb4_10.setBackgroundColor(Color.TRANSPARENT);
                        rb5_10.setBackgroundColor(Color.TRANSPARENT);
                        color10.setBackgroundColor(getResources().getColor(R.color.twop));
                        rb5_10.setText(R.string.pro10_5);
                        break;
                    case R.id.radioButtonpro10_3:
                        // Shares 2 points with the previous button.
                        score10 = 2;
                        untestable10 = false;
                        rb3_10.setBackgroundColor(getResources().getColor(R.color.selection));
                        rb1_10.setBackgroundColor(Color.TRANSPARENT);
                        rb2_10.setBackgroundColor(Color.TRANSPARENT);
                        rb0_10.setBackgroundColor(Color.TRANSPARENT);
                        rb4_10.setBackgroundColor(Color.TRANSPARENT);
                        rb5_10.setBackgroundColor(Color.TRANSPARENT);
                        rb5_10.setText(R.string.pro10_5);
                        color10.setBackgroundColor(getResources().getColor(R.color.twop));
                        break;
                    case R.id.radioButtonpro10_4:
                        score10 = 0;
                        untestable10 = true;
                        rb4_10.setBackgroundColor(getResources().getColor(R.color.selection));
                        rb1_10.setBackgroundColor(Color.TRANSPARENT);
                        rb2_10.setBackgroundColor(Color.TRANSPARENT);
                        rb0_10.setBackgroundColor(Color.TRANSPARENT);
                        rb3_10.setBackgroundColor(Color.TRANSPARENT);
                        rb5_10.setBackgroundColor(Color.TRANSPARENT);
                        rb5_10.setText(R.string.pro10_5);
                        color10.setBackgroundColor(getResources().getColor(R.color.untestable));
                        // A fixed, non-empty note lets this choice pass updatescore's explanation
                        // check at once, with no dialog. If every other item is answered, picking
                        // this button goes straight to finishpro.
                        explain10 = "untestable\n(intubated)";
                        break;
                    case R.id.radioButtonpro10_5:
                        score10 = 0;
                        untestable10 = true;
                        // Cleared first, so updatescore below finds shranimogoce10 false until the
                        // dialog stores text.
                        explain10 = null;
                        rb5_10.setBackgroundColor(getResources().getColor(R.color.selection));
                        rb1_10.setBackgroundColor(Color.TRANSPARENT);
                        rb2_10.setBackgroundColor(Color.TRANSPARENT);
                        rb0_10.setBackgroundColor(Color.TRANSPARENT);
                        rb3_10.setBackgroundColor(Color.TRANSPARENT);
                        rb4_10.setBackgroundColor(Color.TRANSPARENT);
                        color10.setBackgroundColor(getResources().getColor(R.color.untestable));
                        explainDialog10();
                        break;
                    default:
                        break;
                }

                updatescore();
            }
        });









    }

    /**
     * Asks for a typed reason for item 10's free-text untestable choice. setCancelable(false)
     * blocks the back button and outside taps, so OK is the way out. OK always stores a non-empty
     * explain10, which lets the finish check pass. Typing "cast" gives explain10
     * "untestable\n(cast)" and the label "Untestable (cast) (+0)". An empty box gives
     * "untestable\n" and "Untestable (+0)".
     */
    private void explainDialog10() {
        AlertDialog.Builder alert;
        // A new input box is made on each call and captured by the OK listener, which reads its
        // text only when OK is pressed.
        final EditText edittext = new EditText(this);
        alert = new AlertDialog.Builder(this);

        alert.setTitle(R.string.untestable10);
        alert.setMessage(R.string.explainpro);

        alert.setView(edittext);
        alert.setCancelable(false);
        alert.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                String tmp = "";
                // An empty box still produces a non-empty explain10, so an untestable choice with
                // no typed reason can still finish the form. Only the label differs between the
                // two branches.
                if (edittext.getText().toString() == null||edittext.getText().toString().isEmpty()) {
                    explain10 = "untestable\n";
                    tmp = "Untestable (+0)";
                } else {
                    explain10 = "untestable\n("+edittext.getText().toString()+")";
                    tmp = "Untestable ("+edittext.getText().toString()+") (+0)";
                }
                // Replaces the button label so the note stays visible on the form. Choosing a
                // scored option in item 10 later restores the original label.
                rb5_10.setText(tmp);
                // Recomputes the total now that explain10 is set. This is the call that reaches
                // finishpro when this note was the last open condition.
                updatescore();
            }
        });



        alert.create();
        alert.show();
    }

    /**
     * Same dialog as explainDialog10, but for 6b. After OK it also scrolls to section 9 when 1a
     * through 6a are answered, which is the step the 6b listener skips for its untestable case.
     */
    private void explainDialog6b() {
        AlertDialog.Builder alert;
        final EditText edittext = new EditText(this);
        alert = new AlertDialog.Builder(this);

        alert.setTitle(R.string.untestable6b);
        alert.setMessage(R.string.explainpro);

        alert.setView(edittext);
        alert.setCancelable(false);
        alert.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                String tmp = "";
                // An empty note still sets explain6b to a non-empty value, with a shorter label on
                // the button.
                if (edittext.getText().toString() == null||edittext.getText().toString().isEmpty()) {
                    explain6b = "untestable\n";
                    tmp = "Untestable (+0)";
                } else {
                    explain6b = "untestable\n("+edittext.getText().toString()+")";
                    tmp = "Untestable ("+edittext.getText().toString()+") (+0)";
                }
                rb6_6b.setText(tmp);
                // Runs after explain6b is stored, so shranimogoce6b is now true and the form can
                // complete if nothing else is open.
                updatescore();
                if (radiogroupNIHSSpro_1a.getCheckedRadioButtonId()>(-1) && radiogroupNIHSSpro_2.getCheckedRadioButtonId()>(-1) && radiogroupNIHSSpro_3.getCheckedRadioButtonId()>(-1)&& radiogroupNIHSSpro_4.getCheckedRadioButtonId()>(-1) && radiogroupNIHSSpro_6a.getCheckedRadioButtonId()>(-1)){
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            scrollm.smoothScrollTo(0, No9.getTop());
                        }
                    });
                }
            }
        });

        alert.create();
        alert.show();
    }

    /**
     * Same dialog as explainDialog6b, for 6a. After OK it scrolls to section 6b when 1a through 4
     * are answered, which the 6a listener skips for its untestable case.
     */
    private void explainDialog6a() {
        AlertDialog.Builder alert;
        final EditText edittext = new EditText(this);
        alert = new AlertDialog.Builder(this);

        alert.setTitle(R.string.untestable6a);
        alert.setMessage(R.string.explainpro);

        alert.setView(edittext);
        alert.setCancelable(false);
        alert.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                String tmp = "";
                if (edittext.getText().toString() == null||edittext.getText().toString().isEmpty()) {
                    explain6a = "untestable\n";
                    tmp = "Untestable (+0)";
                } else {
                    explain6a = "untestable\n("+edittext.getText().toString()+")";
                    tmp = "Untestable ("+edittext.getText().toString()+") (+0)";
                }
                // Puts the typed reason on the untestable button. Selecting any scored 6a option
                // restores the resource label.
                rb6_6a.setText(tmp);
                // Recomputes now that explain6a is non-empty, so shranimogoce6a becomes true on
                // this call.
                updatescore();
                if (radiogroupNIHSSpro_1a.getCheckedRadioButtonId()>(-1) && radiogroupNIHSSpro_2.getCheckedRadioButtonId()>(-1) && radiogroupNIHSSpro_3.getCheckedRadioButtonId()>(-1)&& radiogroupNIHSSpro_4.getCheckedRadioButtonId()>(-1)){
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            scrollm.smoothScrollTo(0, No6b.getTop());
                        }
                    });
                }
            }
        });

        alert.create();
        alert.show();
    }

    /**
     * Sums the eight score fields, shows the total, and then checks whether the form is complete.
     * Complete means every group has a checked button and each item flagged untestable has a
     * non-empty note. Scores of 1, 1, 2, 0, 4, 0, 3 and 2 give 13. If 6a is instead untestable
     * with its dialog open, 6a scores 0, the total is 9, explain6a is null, and finishpro is not
     * called.
     */
    public void updatescore() {

        total = score1a + score2 + score3 + score4 + score6a + score6b + score9 + score10 ;

        // The total is placed into the format string from the totalscores8NIHSSpro resource, so
        // the wording around the number comes from resources.
        texttotal.setText(String.format(getResources().getString(R.string.totalscores8NIHSSpro), total));
        
        // Each flag starts true and turns false only for an untestable item that has no note, so
        // items not marked untestable never block finishing.
        boolean shranimogoce = true, shranimogoce6a=true, shranimogoce6b=true, shranimogoce10=true;
        if (untestable10 == true) {
            // When explain10 is null, the null test alone makes the whole condition true, so
            // equalsIgnoreCase is reached only when explain10 is non-null.
            if ((untestable10 == true) && (explain10 == null || explain10.isEmpty()) || (explain10.equalsIgnoreCase(""))){ //e je untestable, treba obavezno vvesti, da
                shranimogoce10 = false;
            }
        }
        if (untestable6a == true) {
            // Same test as for item 10, applied to 6a's flag and note.
            if ((untestable6a == true) && (explain6a == null || explain6a.isEmpty()) || (explain6a.equalsIgnoreCase(""))){ //e je untestable, treba obavezno vvesti, da
                shranimogoce6a = false;
            }
        }
        if (untestable6b == true) {
            // Same test again, for 6b.
            if ((untestable6b == true) && (explain6b == null || explain6b.isEmpty()) || (explain6b.equalsIgnoreCase(""))){ //e je untestable, treba obavezno vvesti, da
                shranimogoce6b = false;
            }
        }
        // Answered is judged from the groups, not the score fields, because an unanswered item and
        // a 0-point answer both leave the score at 0.
        if (radiogroupNIHSSpro_1a.getCheckedRadioButtonId() > -1 &&
                radiogroupNIHSSpro_2.getCheckedRadioButtonId() > -1 &&
                radiogroupNIHSSpro_3.getCheckedRadioButtonId() > -1 &&
                radiogroupNIHSSpro_4.getCheckedRadioButtonId() > -1 &&
                radiogroupNIHSSpro_6a.getCheckedRadioButtonId() > -1 &&
                radiogroupNIHSSpro_6b.getCheckedRadioButtonId() > -1 &&
                radiogroupNIHSSpro_9.getCheckedRadioButtonId() > -1 &&
                radiogroupNIHSSpro_10.getCheckedRadioButtonId() > -1 &&
                shranimogoce6a &&
                shranimogoce6b &&
                shranimogoce10
                ) {
            // Runs on every updatescore call that passes this check. Changing any answer after the
            // form is complete therefore starts the result screen again with the new values.
            finishpro();
    
    
        }
    }

    /**
     * Puts the current timestamp, blank patient-detail strings and every score, flag and note into
     * extras, then starts the result activity. This activity is not finished, so going back from
     * the result screen shows the filled form again.
     */
    public void finishpro() {
        Calendar c = Calendar.getInstance();
        // Formats in the device's default time zone, giving a four-digit year, two-digit month and
        // day, then 24-hour hours, minutes and seconds.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        currenttime = df.format(c.getTime());

        //odpre activity result
        Intent intent = new Intent(this, s8NIHSSActivityResult.class);
        //doda potrebne podatke za result
        intent.putExtra("currenttime",currenttime);
        // The identity and examination keys are filled with empty strings rather than left out, so
        // each key is present with a non-null value.
        intent.putExtra("id", "");
        intent.putExtra("name", "");
        intent.putExtra("surname", "");
        intent.putExtra("dob", "");
        intent.putExtra("hospital", "");
        intent.putExtra("examiner", "");
        intent.putExtra("interval", "");
        intent.putExtra("other","");

        //doda vse rezultate
        intent.putExtra("score1a", score1a);
        intent.putExtra("score2", score2);
        intent.putExtra("score3", score3);
        intent.putExtra("score4", score4);
        intent.putExtra("score6a", score6a);
        // Each untestable flag is sent next to its score, since a score of 0 on its own cannot
        // tell a 0-point answer from an untestable one.
        intent.putExtra("untestable6a", untestable6a);
        // Sent as it stands even when untestable6a is false, in which case it may be null or an
        // earlier note.
        intent.putExtra("explain6a", explain6a);
        intent.putExtra("score6b", score6b);
        intent.putExtra("untestable6b", untestable6b);
        intent.putExtra("explain6b", explain6b);
        intent.putExtra("score9", score9);
        intent.putExtra("score10", score10);
        intent.putExtra("untestable10", untestable10);
        intent.putExtra("explain10", explain10);
        // The extra "pro" is always true from this screen.
        intent.putExtra("pro",true);
        //start the intent
        startActivity(intent);





    }


    //Instructions ALERTS
    public void proHelp(View view) {
        // Builds an instruction dialog from the tapped help button's id. The dialog shows either
        // the overall instructions or, for one item, its title, its instruction text and the text
        // for each point level, separated by blank lines. 6a and 6b share one text, and the texts
        // for 6 and 10 end with a fixed untestable line. An id matching none of the checks leaves
        // the title unset and the message empty.
        AlertDialog.Builder alert;
        String txt = "";
        alert = new AlertDialog.Builder(this);
        // The checks are separate ifs, and at most one matches because each compares against a
        // different view id.
        if (view.getId()==R.id.imageButtonNIHSSpro) {
            alert.setTitle(getResources().getString(R.string.instruct));
            txt = String.format(getResources().getString(R.string.instructnihss));
        }


        if (view.getId()==R.id.imageButtonNIHSSpro1a) {
            alert.setTitle("1a" + " - " + getResources().getString(R.string.loc1a));
            // The message is built in order: the instruction text, a blank line, "0 points - "
            // with that level's text, and so on up to 3 points.
            txt = String.format(getResources().getString(R.string.instructloc1a)+ "\n\n0 points - " + getResources().getString(R.string.loc1a_0)+ "\n\n1 point - " + getResources().getString(R.string.loc1a_1)+ "\n\n2 points - " + getResources().getString(R.string.loc1a_2)+ "\n\n3 points - " + getResources().getString(R.string.loc1a_3));
        }


        if (view.getId()==R.id.imageButtonNIHSSpro2) {
            alert.setTitle("2" + " - " + getResources().getString(R.string.gaze2));
            // Item 2 lists only levels 0 to 2, matching the 2-point maximum its listener assigns.
            txt = String.format(getResources().getString(R.string.instructgaze)+ "\n\n0 points - " + getResources().getString(R.string.gaze_0)+ "\n\n1 point - " + getResources().getString(R.string.gaze_1)+ "\n\n2 points - " + getResources().getString(R.string.gaze_2));
        }
        if (view.getId()==R.id.imageButtonNIHSSpro3) {
            alert.setTitle("3" + " - " + getResources().getString(R.string.visual));
            txt = String.format(getResources().getString(R.string.loc3sNIHSS)+ "\n\n0 points - " + getResources().getString(R.string.visual_0)+ "\n\n1 point - " + getResources().getString(R.string.visual_1)+ "\n\n2 points - " + getResources().getString(R.string.visual_2)+ "\n\n3 points - " + getResources().getString(R.string.visual_3));
        }
        if (view.getId()==R.id.imageButtonNIHSSpro4) {
            alert.setTitle("4" + " - " + getResources().getString(R.string.loc4));
            txt = String.format(getResources().getString(R.string.instructloc4)+ "\n\n0 points - " + getResources().getString(R.string.loc4_0)+ "\n\n1 point - " + getResources().getString(R.string.loc4_1)+ "\n\n2 points - " + getResources().getString(R.string.loc4_2)+ "\n\n3 points - " + getResources().getString(R.string.loc4_3));
        }
        // Either arm button opens the same text, so 6a and 6b share one help dialog.
        if (view.getId()==R.id.imageButtonNIHSSpro6a||view.getId()==R.id.imageButtonNIHSSpro6b) {
            alert.setTitle("6" + " - " + getResources().getString(R.string.loc6));
            // Goes up to 4 points and then adds the untestable line, matching the seven buttons in
            // each arm group.
            txt = String.format(getResources().getString(R.string.instructloc6a)+ "\n\n0 points - " + getResources().getString(R.string.loc6a_0)+ "\n\n1 point - " + getResources().getString(R.string.loc6a_1)+ "\n\n2 points - " + getResources().getString(R.string.loc6a_2)+ "\n\n3 points - " + getResources().getString(R.string.loc6a_3)+ "\n\n4 points - " + getResources().getString(R.string.loc6a_4)+ "\n\nUntestable (0 points) - Amputation or joint fusion (explain).");
        }
        if (view.getId()==R.id.imageButtonNIHSSpro9) {
            alert.setTitle("9" + " - " + getResources().getString(R.string.loc9));
            txt = String.format(getResources().getString(R.string.instructloc9)+ "\n\n0 points - " + getResources().getString(R.string.loc9_0)+ "\n\n1 point - " + getResources().getString(R.string.loc9_1)+ "\n\n2 points - " + getResources().getString(R.string.loc9_2)+ "\n\n3 points - " + getResources().getString(R.string.loc9_3));
        }
        if (view.getId()==R.id.imageButtonNIHSSpro10) {
            alert.setTitle("10" + " - " + getResources().getString(R.string.loc10));
            // Lists levels 0 to 2 and then one untestable line that covers both of item 10's
            // untestable buttons.
            txt = String.format(getResources().getString(R.string.instructloc10)+ "\n\n0 points - " + getResources().getString(R.string.loc10_0)+ "\n\n1 point - " + getResources().getString(R.string.loc10_1)+ "\n\n2 points - " + getResources().getString(R.string.loc10_2)+ "\n\nUntestable (0 points) - Intubated or other physical barrier (explain).");
        }
        alert.setMessage(txt);

        // OK only dismisses. Unlike the explanation dialogs, this one stays cancelable, so back or
        // an outside tap also closes it.
        alert.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        });

        alert.create().show();
    }

    public void pictureButtonClick(View view) {
        // Opens AttachmentsActivity with st_slike set to 1. The three handlers below differ only
        // in passing 2, 3 and 4.
        Intent intent =  new Intent(this, AttachmentsActivity.class);
        intent.putExtra("st_slike", 1);
        startActivity(intent);
    }

    public void namingButtonClick(View view) {
        Intent intent =  new Intent(this, AttachmentsActivity.class);
        // Same target activity, with st_slike set to 2.
        intent.putExtra("st_slike", 2);
        startActivity(intent);
    }
    public void sentencesButtonClick(View view) {
        Intent intent =  new Intent(this, AttachmentsActivity.class);
        // Same target activity, with st_slike set to 3.
        intent.putExtra("st_slike", 3);
        startActivity(intent);
    }

    public void wordsButtonClick(View view) {
        Intent intent =  new Intent(this, AttachmentsActivity.class);
        // Same target activity, with st_slike set to 4.
        intent.putExtra("st_slike", 4);
        startActivity(intent);
    }





    //ACTION BAR

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Returns true without inflating any menu resource, so no items are added here.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Compared against the settings id below. Any other id goes to the base class.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed with no action taken.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
