/*
 * Runs a five-item stroke-scale form covering items 2, 3, 6a, 6b and 9. Each item's radio-group
 * listener turns the chosen button into points, repaints the buttons and the item's colour strip,
 * recomputes the running total and, once the earlier items are answered, smoothly scrolls to the
 * next item. The score, untestable and explain fields hold the shared state: every listener writes
 * a score, the two explanation dialogs write the explain fields, and updatescore reads them all.
 * Choosing the untestable option of 6a or 6b opens a dialog that cannot be cancelled, and
 * completion waits until that dialog is confirmed. When all five groups have a selection and no
 * untestable item lacks its explanation, updatescore calls finishpro, which packs the scores,
 * flags and a timestamp into an Intent and opens the result screen.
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
 * Every item follows one pattern: a RadioGroup, a field per button, a colour TextView and an int
 * score field. All items except item 9 also have a layout to scroll to next. The items differ in
 * how buttons map to points, which colour each score shows, and which earlier items must be
 * answered before the scroll happens.
 */
public class s5NIHSSproActivity  extends AppCompatActivity {

    /**
     * The buttons are kept in separate fields, not only reached through the group, because each
     * listener repaints every button of its group by name on every change.
     */
    private RadioGroup radiogroupNIHSSpro_2;
    private RadioButton rb0_2, rb1_2, rb2_2, rb3_2;
    /**
     * The color* views are per-item strips whose background shows the item's current score colour
     * (zerop through fourp, or untestable). texttotal shows the formatted sum that updatescore
     * writes.
     */
    private TextView color2,color3,color6a,color6b,color9, texttotal,textdescript;
    private RadioGroup radiogroupNIHSSpro_3;
    private RadioButton rb0_3, rb1_3, rb2_3, rb3_3,rb4_3;
    private RadioGroup radiogroupNIHSSpro_6a;
    private RadioButton rb0_6a, rb1_6a, rb2_6a, rb3_6a,rb4_6a,rb5_6a,rb6_6a;
    private RadioGroup radiogroupNIHSSpro_6b;
    private RadioButton rb0_6b, rb1_6b, rb2_6b, rb3_6b,rb4_6b,rb5_6b,rb6_6b;
    private RadioGroup radiogroupNIHSSpro_9;
    private RadioButton rb0_9, rb1_9, rb2_9, rb3_9,rb4_9;
    /**
     * These are the scroll targets. No3 follows item 2, No6a follows item 3, No6b follows 6a, and
     * No9 follows 6b. Their getTop values are passed as the y offset to scrollm.smoothScrollTo.
     */
    private LinearLayout No3, No6a,No6b,No2,No9;
    private ScrollView scrollm;
    /**
     * The scores start at 0, so an unanswered item adds nothing to total. For example, with only
     * item 3 answered at its third button, total is 2. total is recomputed from the five scores on
     * every updatescore call and is never adjusted in place.
     */
    private int score2, score3, score6a, score6b, score9,total;
    /**
     * Each flag is true only while the item's last choice is its untestable button (index 6).
     * Every other button of that group sets it back to false. updatescore uses the flag to decide
     * whether the matching explain field must be present.
     */
    private boolean untestable6b, untestable6a;
    /**
     * explain6a and explain6b are null from each choice of that item's untestable option until its
     * dialog is confirmed.
     */
    private String explain6b,explain6a,currenttime;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // setContentView must run before the findViewById calls below, because they search the
        // inflated layout and would return null without it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_s5_nihsspro);
        // Builds the banner request with two devices registered for test ads, then starts loading
        // it. loadAd returns without waiting, and nothing in the form depends on whether the ad
        // arrives.
        AdView mAdView = findViewById(R.id.adViewhelp);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("220C7E97A521F40848D151CD8455DA41")
                .build();
        mAdView.loadAd(adRequest);

        // All view lookups finish in onCreate, before any user tap can fire a listener, so the
        // listeners and dialogs read these fields without null checks.
        scrollm= findViewById(R.id.scrollView2pro);

        texttotal = findViewById(R.id.textVievNIHSSproscore);
        textdescript = findViewById(R.id.textViewdescript);

        No3= findViewById(R.id.layNIHSStitle3);
        color2= findViewById(R.id.textViewa2);
        radiogroupNIHSSpro_2 = findViewById(R.id.rgpro2);
        rb0_2=findViewById(R.id.radioButtonpro2_0);
        rb1_2=findViewById(R.id.radioButtonpro2_1);
        rb2_2=findViewById(R.id.radioButtonpro2_2);
        rb3_2=findViewById(R.id.radioButtonpro2_3);

        // The item 2 listener maps buttons 0, 1, 2 and 3 to 0, 1, 1 and 2 points. Buttons 1 and 2
        // both count 1 and share the onep colour, so the item's maximum is 2.
        radiogroupNIHSSpro_2.setOnCheckedChangeListener(
                new RadioGroup.OnCheckedChangeListener()
                {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId)
                    {
                        // An id outside these cases, such as the -1 RadioGroup reports after
                        // clearCheck, leaves score2 and the colours unchanged, but updatescore and
                        // the scroll below still run.
                        switch(checkedId){
                            case R.id.radioButtonpro2_0:
                                score2=0;
                                // Every case follows the same highlight rule: the chosen button
                                // gets the selection colour and every other button is reset to
                                // transparent. This keeps exactly one button highlighted whatever
                                // was chosen before.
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
                                // Button 2 deliberately repeats button 1's value. Choosing it
                                // gives score2 = 1, not 2.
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
                        // updatescore runs before the scroll, so the total text is current. If
                        // this answer completes the form, updatescore may already have started the
                        // result screen.
                        updatescore();
                        // Handler() binds to the current thread's looper, which is the main thread
                        // here, and post defers the scroll until this callback has returned. Item
                        // 2 is first, so it scrolls to item 3 with no further check.
                        Handler handler = new Handler();
                        handler.post(new Runnable() {
                            @Override public void run() {
                                scrollm.smoothScrollTo(0, No3.getTop());
                            }

                        });
                    }
                });

        No6a= findViewById(R.id.layNIHSStitle6a);

        color3= findViewById(R.id.textViewa3);
        radiogroupNIHSSpro_3 = findViewById(R.id.rgpro3);
        rb0_3=findViewById(R.id.radioButtonpro3_0);
        rb1_3=findViewById(R.id.radioButtonpro3_1);
        rb2_3=findViewById(R.id.radioButtonpro3_2);
        rb3_3=findViewById(R.id.radioButtonpro3_3);
        rb4_3=findViewById(R.id.radioButtonpro3_4);

        // The item 3 listener maps buttons 0 to 4 to 0, 1, 2, 3 and 3 points. The last two buttons
        // both score 3 with the threep colour, so the item's maximum is 3.
        radiogroupNIHSSpro_3.setOnCheckedChangeListener(
                new RadioGroup.OnCheckedChangeListener()
                {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId)
                    {
                        switch(checkedId){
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
                                // Button 4 counts the same as button 3. Choosing it gives score3 =
                                // 3.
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
                        // getCheckedRadioButtonId returns -1 when nothing in the group is checked,
                        // so > -1 means item 2 is answered. If item 3 is answered first, no scroll
                        // happens and the view stays where the user can still reach item 2.
                        if (radiogroupNIHSSpro_2.getCheckedRadioButtonId()>-1){
                            Handler handler = new Handler();
                            handler.post(new Runnable() {
                                @Override public void run() {
                                    scrollm.smoothScrollTo(0, No6a.getTop());
                                }
                            });
                        }
                    }
                });

        No6b= findViewById(R.id.layNIHSStitle6b);
        color6a= findViewById(R.id.textViewa6a);
        radiogroupNIHSSpro_6a = findViewById(R.id.rgpro6a);
        rb0_6a=findViewById(R.id.radioButtonpro6a_0);
        rb1_6a=findViewById(R.id.radioButtonpro6a_1);
        rb2_6a=findViewById(R.id.radioButtonpro6a_2);
        rb3_6a=findViewById(R.id.radioButtonpro6a_3);
        rb4_6a=findViewById(R.id.radioButtonpro6a_4);
        rb5_6a=findViewById(R.id.radioButtonpro6a_5);
        rb6_6a=findViewById(R.id.radioButtonpro6a_6);

        // The 6a listener maps buttons 0 to 5 to 0, 1, 2, 2, 3 and 4 points. Button 6 is the
        // untestable choice, which scores 0 and needs an explanation. The item's maximum is 4.
        radiogroupNIHSSpro_6a.setOnCheckedChangeListener(
                new RadioGroup.OnCheckedChangeListener()
                {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId)
                    {
                        switch(checkedId){
                            case R.id.radioButtonpro6a_0:
                                score6a=0;
                                rb0_6a.setBackgroundColor(getResources().getColor(R.color.selection));
                                rb1_6a.setBackgroundColor(Color.TRANSPARENT);
                                rb2_6a.setBackgroundColor(Color.TRANSPARENT);
                                rb3_6a.setBackgroundColor(Color.TRANSPARENT);
                                rb4_6a.setBackgroundColor(Color.TRANSPARENT);
                                rb5_6a.setBackgroundColor(Color.TRANSPARENT);
                                rb6_6a.setBackgroundColor(Color.TRANSPARENT);
                                // Leaving the untestable state clears the flag and restores button
                                // 6's label from the resource, replacing any "Untestable (…)" text
                                // an earlier dialog wrote. explain6a is not touched, so it keeps
                                // the last dialog's value and finishpro still sends it, alongside
                                // untestable6a = false.
                                untestable6a=false;
                                rb6_6a.setText(R.string.pro6a_6);
                                color6a.setBackgroundColor(getResources().getColor(R.color.zerop));
                                // This scroll to 6b is repeated in each scoring case and requires
                                // items 2 and 3 to be answered as well. The untestable case leaves
                                // the scroll to its dialog's OK handler instead, so the view does
                                // not move while the dialog is open.
                                if (radiogroupNIHSSpro_2.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_3.getCheckedRadioButtonId()>-1){
                                    Handler handler = new Handler();
                                    handler.post(new Runnable() {
                                        @Override public void run() {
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
                                if (radiogroupNIHSSpro_2.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_3.getCheckedRadioButtonId()>-1){
                                    Handler handler = new Handler();
                                    handler.post(new Runnable() {
                                        @Override public void run() {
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
                                if (radiogroupNIHSSpro_2.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_3.getCheckedRadioButtonId()>-1){
                                    Handler handler = new Handler();
                                    handler.post(new Runnable() {
                                        @Override public void run() {
                                            scrollm.smoothScrollTo(0, No6b.getTop());
                                        }
                                    });
                                }
                                break;
                            case R.id.radioButtonpro6a_3:
                                // Button 3 repeats button 2's value. Both give score6a = 2 and use
                                // the twop colour.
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
                                if (radiogroupNIHSSpro_2.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_3.getCheckedRadioButtonId()>-1){
                                    Handler handler = new Handler();
                                    handler.post(new Runnable() {
                                        @Override public void run() {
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
                                if (radiogroupNIHSSpro_2.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_3.getCheckedRadioButtonId()>-1){
                                    Handler handler = new Handler();
                                    handler.post(new Runnable() {
                                        @Override public void run() {
                                            scrollm.smoothScrollTo(0, No6b.getTop());
                                        }
                                    });
                                }
                                break;
                            case R.id.radioButtonpro6a_5:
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
                                if (radiogroupNIHSSpro_2.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_3.getCheckedRadioButtonId()>-1){
                                    Handler handler = new Handler();
                                    handler.post(new Runnable() {
                                        @Override public void run() {
                                            scrollm.smoothScrollTo(0, No6b.getTop());
                                        }
                                    });
                                }
                                break;
                            case R.id.radioButtonpro6a_6:
                                // The untestable choice adds 0 points. Nulling explain6a makes
                                // updatescore treat 6a as incomplete until the dialog stores a
                                // text. This matters when untestable is chosen a second time,
                                // because the old explanation would otherwise count.
                                score6a=0;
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
                                // show() does not block, so the updatescore call just below runs
                                // while explain6a is still null. Completion can therefore only
                                // come from the dialog's OK handler.
                                explainDialog6a();
                                break;
                        }
                        updatescore();
                    }
                });

        No9= findViewById(R.id.layNIHSStitle9);
        color6b= findViewById(R.id.textViewa6b);
        radiogroupNIHSSpro_6b = findViewById(R.id.rgpro6b);
        rb0_6b=findViewById(R.id.radioButtonpro6b_0);
        rb1_6b=findViewById(R.id.radioButtonpro6b_1);
        rb2_6b=findViewById(R.id.radioButtonpro6b_2);
        rb3_6b=findViewById(R.id.radioButtonpro6b_3);
        rb4_6b=findViewById(R.id.radioButtonpro6b_4);
        rb5_6b=findViewById(R.id.radioButtonpro6b_5);
        rb6_6b=findViewById(R.id.radioButtonpro6b_6);

        // The 6b listener mirrors 6a with the same point mapping: 0, 1, 2, 2, 3 and 4, with button
        // 6 as untestable at 0. The restored label of rb6_6b uses the same pro6a_6 string as 6a's
        // untestable button.
        radiogroupNIHSSpro_6b.setOnCheckedChangeListener(
                new RadioGroup.OnCheckedChangeListener()
                {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId)
                    {
                        switch(checkedId){
                            case R.id.radioButtonpro6b_0:
                                score6b=0;
                                rb0_6b.setBackgroundColor(getResources().getColor(R.color.selection));
                                rb1_6b.setBackgroundColor(Color.TRANSPARENT);
                                rb2_6b.setBackgroundColor(Color.TRANSPARENT);
                                rb3_6b.setBackgroundColor(Color.TRANSPARENT);
                                rb4_6b.setBackgroundColor(Color.TRANSPARENT);
                                rb5_6b.setBackgroundColor(Color.TRANSPARENT);
                                rb6_6b.setBackgroundColor(Color.TRANSPARENT);
                                untestable6b=false;
                                rb6_6b.setText(R.string.pro6a_6);
                                color6b.setBackgroundColor(getResources().getColor(R.color.zerop));
                                // The scroll to item 9 requires items 2, 3 and 6a to be answered.
                                // 6b itself is already checked at this point.
                                if (radiogroupNIHSSpro_2.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_3.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_6a.getCheckedRadioButtonId()>-1){
                                    Handler handler = new Handler();
                                    handler.post(new Runnable() {
                                        @Override public void run() {
                                            scrollm.smoothScrollTo(0, No9.getTop());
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
                                if (radiogroupNIHSSpro_2.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_3.getCheckedRadioButtonId()>-1&& radiogroupNIHSSpro_6a.getCheckedRadioButtonId()>-1){
                                    Handler handler = new Handler();
                                    handler.post(new Runnable() {
                                        @Override public void run() {
                                            scrollm.smoothScrollTo(0, No9.getTop());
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
                                if (radiogroupNIHSSpro_2.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_3.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_6a.getCheckedRadioButtonId()>-1){
                                    Handler handler = new Handler();
                                    handler.post(new Runnable() {
                                        @Override public void run() {
                                            scrollm.smoothScrollTo(0, No9.getTop());
                                        }
                                    });
                                }
                                break;
                            case R.id.radioButtonpro6b_3:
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
                                if (radiogroupNIHSSpro_2.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_3.getCheckedRadioButtonId()>-1&& radiogroupNIHSSpro_6a.getCheckedRadioButtonId()>-1){
                                    Handler handler = new Handler();
                                    handler.post(new Runnable() {
                                        @Override public void run() {
                                            scrollm.smoothScrollTo(0, No9.getTop());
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
                                if (radiogroupNIHSSpro_2.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_3.getCheckedRadioButtonId()>-1&& radiogroupNIHSSpro_6a.getCheckedRadioButtonId()>-1){
                                    Handler handler = new Handler();
                                    handler.post(new Runnable() {
                                        @Override public void run() {
                                            scrollm.smoothScrollTo(0, No9.getTop());
                                        }
                                    });
                                }
                                break;
                            case R.id.radioButtonpro6b_5:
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
                                if (radiogroupNIHSSpro_2.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_3.getCheckedRadioButtonId()>-1&& radiogroupNIHSSpro_6a.getCheckedRadioButtonId()>-1){
                                    Handler handler = new Handler();
                                    handler.post(new Runnable() {
                                        @Override public void run() {
                                            scrollm.smoothScrollTo(0, No9.getTop());
                                        }
                                    });
                                }
                                break;
                            case R.id.radioButtonpro6b_6:
                                // As with 6a, the untestable choice scores 0, and nulling
                                // explain6b holds back completion until explainDialog6b is
                                // confirmed.
                                score6b=0;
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
                    }
                });

        color9= findViewById(R.id.textViewa9);
        radiogroupNIHSSpro_9 = findViewById(R.id.rgpro9);
        rb0_9=findViewById(R.id.radioButtonpro9_0);
        rb1_9=findViewById(R.id.radioButtonpro9_1);
        rb2_9=findViewById(R.id.radioButtonpro9_2);
        rb3_9=findViewById(R.id.radioButtonpro9_3);
        rb4_9=findViewById(R.id.radioButtonpro9_4);

        // The item 9 listener maps buttons 0 to 4 to 0, 1, 2, 3 and 3 points. Button 4 repeats
        // button 3's value and colour. Item 9 is last, so it has no scroll, only the updatescore
        // call that may finish the form.
        radiogroupNIHSSpro_9.setOnCheckedChangeListener(
                new RadioGroup.OnCheckedChangeListener()
                {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId)
                    {
                        switch(checkedId){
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
                    }
                });
    }

    /**
     * Asks for the reason 6b is untestable, using an EditText as the dialog body.
     * setCancelable(false) and the single OK button mean back presses and outside taps do not
     * dismiss it, so the only way out is OK, which always leaves explain6b non-null.
     */
    private void explainDialog6b(){
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        final EditText edittext = new EditText(this);
        alert.setTitle(R.string.untestable6b);
        alert.setMessage(R.string.explainpro);
        alert.setView(edittext);
        alert.setCancelable(false);
        alert.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                String text;
                // With text, for example "amputation", explain6b becomes
                // "untestable\n(amputation)" and the button label becomes "Untestable (amputation)
                // (+0)". An empty entry stores "untestable\n". That value is still non-empty, so
                // ok6b passes and a typed reason is not actually required to finish.
                if(edittext.getText().toString()!=null && !edittext.getText().toString().isEmpty()) {
                    explain6b="untestable\n"+"("+edittext.getText().toString()+")";
                    text="Untestable" + " ("+edittext.getText().toString()+") (+" + 0+")";
                } else {
                    explain6b="untestable\n";
                    text="Untestable" + " (+" + 0+")";
                }
                // The label is replaced before updatescore runs. Because explain6b is now
                // non-null, this call can complete the form if the other items are answered.
                rb6_6b.setText(text);
                updatescore();
                // The scroll to item 9 happens here, after the reason is confirmed, using the same
                // condition as the other 6b cases: items 2, 3 and 6a answered.
                if (radiogroupNIHSSpro_2.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_3.getCheckedRadioButtonId()>-1&& radiogroupNIHSSpro_6a.getCheckedRadioButtonId()>-1){
                    Handler handler = new Handler();
                    handler.post(new Runnable() {
                        @Override public void run() {
                            scrollm.smoothScrollTo(0, No9.getTop());
                        }
                    });
                }
            }
        });

        alert.create();
        // show() returns at once. The OK handler runs later on the main thread, when the user taps
        // it.
        alert.show();
    }

    /**
     * Mirrors explainDialog6b for 6a: the same texts and rules, but it writes explain6a and
     * rb6_6a. Example: typing "fusion" stores "untestable\n(fusion)".
     */
    private void explainDialog6a(){
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        final EditText edittext = new EditText(this);
        alert.setTitle(R.string.untestable6a);
        alert.setMessage(R.string.explainpro);
        alert.setView(edittext);
        alert.setCancelable(false);
        alert.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                String text;
                if(edittext.getText().toString()!=null && !edittext.getText().toString().isEmpty()) {
                    explain6a="untestable\n"+"("+edittext.getText().toString()+")";
                    text="Untestable" + " ("+edittext.getText().toString()+") (+" + 0+")";
                } else {
                    explain6a="untestable\n";
                    text="Untestable" + " (+" + 0+")";
                }
                rb6_6a.setText(text);
                updatescore();
                // After confirmation, the view moves to 6b only when items 2 and 3 are answered,
                // matching the condition in the other 6a cases.
                if (radiogroupNIHSSpro_2.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_3.getCheckedRadioButtonId()>-1){
                    Handler handler = new Handler();
                    handler.post(new Runnable() {
                        @Override public void run() {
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
     * Called by every listener and by both dialog OK handlers. It recomputes the total and checks
     * for completion. The maximum total is 2 + 3 + 4 + 4 + 3 = 16. For example, scores 1, 2, 0 (6a
     * untestable), 3 and 3 give 9.
     */
    public void updatescore(){
        total=score2+score3+score6a+score6b+score9;
        // The string resource is used as a format pattern, with total as its only argument.
        texttotal.setText(String.format(getResources().getString(R.string.totalscores5NIHSSpro), total));
        // ok6a is true unless 6a is untestable and has no explanation, and it holds back
        // completion only in that case.
        Boolean ok6a;
        if (untestable6a){
            ok6a=true;
            if (untestable6a && (explain6a==null||explain6a.isEmpty()||explain6a.equalsIgnoreCase(""))){
                ok6a=false;
            }
        } else {ok6a=true;}

        // ok6b follows the same rule as ok6a, applied to untestable6b and explain6b.
        Boolean ok6b;
        if (untestable6b){
            ok6b=true;
            if (untestable6b && (explain6b==null||explain6b.isEmpty()||explain6b.equalsIgnoreCase(""))){
                ok6b=false;
            }
        } else {ok6b=true;}

        // Completion needs all five groups checked and both explanation checks passing. This runs
        // on every later change too, so once the form is complete, each further selection calls
        // finishpro again and starts a new result screen with the updated values.
        if (radiogroupNIHSSpro_2.getCheckedRadioButtonId()>-1 && radiogroupNIHSSpro_3.getCheckedRadioButtonId()>-1  && radiogroupNIHSSpro_6a.getCheckedRadioButtonId()>-1  && radiogroupNIHSSpro_6b.getCheckedRadioButtonId()>-1  && radiogroupNIHSSpro_9.getCheckedRadioButtonId()>-1 && ok6a && ok6b) {
            finishpro();
        }
    }

    /**
     * Records the completion time, then sends every item score, both untestable flags and both
     * explanations to s5NIHSSActivityResult. Each putExtra key is the name under which the
     * receiving activity gets that value.
     */
    public void finishpro(){
        Intent intent;
        final Calendar c = Calendar.getInstance();
        // The format gives year-month-day and 24-hour time to the second, using the device's
        // default locale and time zone.
        SimpleDateFormat dfdate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        currenttime=dfdate.format(c.getTime());

        intent = new Intent(s5NIHSSproActivity.this, s5NIHSSActivityResult.class);
        intent.putExtra("currenttime", currenttime);
        // The personal and context fields are sent as empty strings rather than left out, so
        // getStringExtra on these keys returns "" instead of null.
        intent.putExtra("id", "");
        intent.putExtra("name", "");
        intent.putExtra("surname", "");
        intent.putExtra("dob", "");
        intent.putExtra("hospital", "");
        intent.putExtra("examiner", "");
        intent.putExtra("interval", "");
        intent.putExtra("other", "");
        // Only the five item scores are sent. total itself is not part of the Intent.
        intent.putExtra("score2", score2);
        intent.putExtra("score3", score3);
        intent.putExtra("score6a", score6a);
        intent.putExtra("untestable6a", untestable6a);
        // explain6a is null when 6a was never marked untestable and confirmed, and putExtra stores
        // that null as it is. The same holds for explain6b below.
        intent.putExtra("explain6a", explain6a);
        intent.putExtra("score6b", score6b);
        intent.putExtra("untestable6b", untestable6b);
        intent.putExtra("explain6b", explain6b);
        intent.putExtra("score9", score9);
        // The pro flag is always true from this screen.
        intent.putExtra("pro", true);
        startActivity(intent);
    }

    /**
     * Builds a help dialog whose title and text depend on which help button was tapped. The 6a and
     * 6b buttons share one text. An unmatched id leaves opis empty and sets no title. Each block
     * adds its own point legend to the item's instruction text.
     */
    public void proHelp(View v) {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        String opis = "";
        if (v.getId() == R.id.imageButtonNIHSSpro){
            alert.setTitle(getResources().getString(R.string.instruct));
            opis=String.format(getResources().getString(R.string.instructnihss));
        }

        if (v.getId() == R.id.imageButtonNIHSSpro2){
            alert.setTitle("2 - "+ getResources().getString(R.string.gaze2));
            opis=String.format(getResources().getString(R.string.instructgaze)+
                    "\n\n0 points - " + getResources().getString(R.string.gaze_0)+
                    "\n\n1 point - " + getResources().getString(R.string.gaze_1)+
                    "\n\n2 points - " + getResources().getString(R.string.gaze_2));

        }

        if (v.getId() == R.id.imageButtonNIHSSpro3){
            alert.setTitle("3 - "+  getResources().getString(R.string.visual));
            opis=String.format(getResources().getString(R.string.loc3sNIHSS)+
                    "\n\n0 points - " + getResources().getString(R.string.visual_0)+
                    "\n\n1 point - " + getResources().getString(R.string.visual_1)+
                    "\n\n2 points - " + getResources().getString(R.string.visual_2)+
                    "\n\n3 points - " + getResources().getString(R.string.visual_3));
        }

        // The last legend line for item 6 is written in the code, not loaded from resources, so it
        // is not translated with the other texts.
        if (v.getId() == R.id.imageButtonNIHSSpro6a || v.getId() == R.id.imageButtonNIHSSpro6b){
            alert.setTitle("6 - "+  getResources().getString(R.string.loc6));

            opis=String.format(getResources().getString(R.string.instructloc6a)+
                    "\n\n0 points - " + getResources().getString(R.string.loc6a_0)+
                    "\n\n1 point - " + getResources().getString(R.string.loc6a_1)+
                    "\n\n2 points - " + getResources().getString(R.string.loc6a_2)+
                    "\n\n3 points - " + getResources().getString(R.string.loc6a_3)+
                    "\n\n4 points - " + getResources().getString(R.string.loc6a_4)+
                    "\n\nUntestable (0 points) - Amputation or joint fusion (explain).");

        }

        if (v.getId() == R.id.imageButtonNIHSSpro9){
            alert.setTitle("9 - "+  getResources().getString(R.string.loc9));
            opis=String.format(getResources().getString(R.string.instructloc9brez1a)+
                    "\n\n0 points - " + getResources().getString(R.string.loc9_0)+
                    "\n\n1 point - " + getResources().getString(R.string.loc9_1)+
                    "\n\n2 points - " + getResources().getString(R.string.loc9_2)+
                    "\n\n3 points - " + getResources().getString(R.string.loc9_3));
        }

        alert.setMessage(opis);
        alert.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        });
        // Unlike the explanation dialogs, this one keeps the default cancelable behaviour, so a
        // back press also closes it. OK only dismisses it and changes no state.
        alert.create().show();
    }
    /**
     * The four attachment handlers differ only in the st_slike extra: 1 for picture, 2 for naming,
     * 3 for sentences and 4 for words. Each takes a View so it fits Android's public void (View)
     * click-handler shape.
     */
    public void pictureButtonClick(View view) {
        Intent intent = new Intent(s5NIHSSproActivity.this, AttachmentsActivity.class);
        intent.putExtra("st_slike", 1);
        startActivity(intent);
    }

    public void namingButtonClick(View view) {
        Intent intent = new Intent(s5NIHSSproActivity.this, AttachmentsActivity.class);
        intent.putExtra("st_slike", 2);
        startActivity(intent);
    }

    public void sentencesButtonClick(View view) {
        Intent intent = new Intent(s5NIHSSproActivity.this, AttachmentsActivity.class);
        intent.putExtra("st_slike", 3);
        startActivity(intent);
    }

    public void wordsButtonClick(View view) {
        Intent intent = new Intent(s5NIHSSproActivity.this, AttachmentsActivity.class);
        intent.putExtra("st_slike", 4);
        startActivity(intent);
    }

    /**
     * The settings item is consumed without any action. Returning true stops it from reaching
     * other handlers.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_settings) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Returns true without inflating a menu resource, so this activity itself adds no items to the
     * options menu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }
}
