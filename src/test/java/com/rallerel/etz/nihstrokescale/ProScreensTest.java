/*
 * Drives the pro answer screens under Robolectric by clicking their radio buttons, then checks the
 * intent each screen starts, the untestable-reason dialog, the help dialog and the live score
 * line. answer clicks by generated id. clickOption clicks by building the resource name from an
 * item and an option. resultTotal checks that the started intent is the expected result screen
 * with pro set, then sums its score extras. An untestable option must hold back the result until a
 * reason is typed into the dialog's EditText and confirmed. giveReason does this through the
 * latest dialog Robolectric recorded, so ShadowAlertDialog.reset must come before any click whose
 * dialog is checked for.
 */
package com.rallerel.etz.nihstrokescale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ProScreensTest {

    /**
     * Score extra names each result screen is expected to carry; resultTotal sums exactly these,
     * and only the sum is compared, so their order does not matter.
     */
    private static final String[] M_KEYS = {"score1b", "score1c", "score2", "score3", "score5a", "score5b",
            "score6a", "score6b", "score8", "score9", "score11"};
    private static final String[] S8_KEYS = {"score1a", "score2", "score3", "score4", "score6a", "score6b", "score9", "score10"};
    private static final String[] S5_KEYS = {"score2", "score3", "score6a", "score6b", "score9"};

    /**
     * setup takes the screen through creation to visible before any click. The buttons are then
     * clicked in the given order.
     */
    private static Activity answer(Class<? extends Activity> screen, int... buttonIds) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        for (int id : buttonIds) {
            activity.findViewById(id).performClick();
        }
        return activity;
    }

    /** The intent the screen started, checked to be its result class with pro set; returns its summed scores. */
    private static int resultTotal(Activity activity, Class<?> result, String... keys) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(result.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("pro", false));
        int total = 0;
        for (String key : keys) {
            // A missing extra counts as -100, so the total cannot match by accident when a key was
            // never sent.
            total += next.getIntExtra(key, -100);
        }
        return total;
    }

    @Test
    public void mNihssProOpensResultWithTotal() {
        Activity activity = answer(mNIHSSproActivity.class,
                R.id.radioButtonpro1b4, R.id.radioButtonpro1c1, R.id.radioButtonpro2_2, R.id.radioButtonpro3_4,
                R.id.radioButtonpro5a_3, R.id.radioButtonpro5b_5, R.id.radioButtonpro6a_4, R.id.radioButtonpro6b_0,
                R.id.radioButtonpro8_2, R.id.radioButtonpro9_3, R.id.radioButtonpro11_2);
        // The addends are the expected scores of the clicked options in the same order, and option
        // suffixes are not scores: 1b4 is expected to count 2 and 5b_5 to count 4, for 21 in all.
        assertEquals(2 + 1 + 1 + 3 + 2 + 4 + 3 + 0 + 1 + 3 + 1, resultTotal(activity, mNIHSSActivityResult.class, M_KEYS));
    }

    @Test
    public void s8NihssProOpensResultWithTotal() {
        // Item 10's "intubated" option is untestable with its reason filled in, so no dialog holds the result back.
        Activity activity = answer(s8NIHSSproActivity.class,
                R.id.radioButtonpro1a3, R.id.radioButtonpro2_1, R.id.radioButtonpro3_3, R.id.radioButtonpro4_4,
                R.id.radioButtonpro6a_5, R.id.radioButtonpro6b_2, R.id.radioButtonpro9_4, R.id.radioButtonpro10_4);
        // Sums to 18, with the item 10 option adding 0.
        assertEquals(2 + 1 + 3 + 3 + 4 + 2 + 3 + 0, resultTotal(activity, s8NIHSSActivityResult.class, S8_KEYS));
    }

    @Test
    public void s5NihssProOpensResultWithTotal() {
        Activity activity = answer(s5NIHSSproActivity.class,
                R.id.radioButtonpro2_3, R.id.radioButtonpro3_2, R.id.radioButtonpro6a_1, R.id.radioButtonpro6b_3,
                R.id.radioButtonpro9_1);
        // Sums to 8.
        assertEquals(2 + 2 + 1 + 2 + 1, resultTotal(activity, s5NIHSSActivityResult.class, S5_KEYS));
    }

    @Test
    public void untestableWaitsForItsReasonAndCarriesIt() {
        Activity activity = answer(mNIHSSproActivity.class,
                R.id.radioButtonpro1b0, R.id.radioButtonpro1c0, R.id.radioButtonpro2_0, R.id.radioButtonpro3_0,
                R.id.radioButtonpro5a_0, R.id.radioButtonpro5b_0, R.id.radioButtonpro6a_0, R.id.radioButtonpro8_0,
                R.id.radioButtonpro9_0, R.id.radioButtonpro11_0, R.id.radioButtonpro6b_6);
        // Every item has an answer, but 6b's untestable option was chosen last, so no screen may
        // start before its reason is given.
        assertNull(shadowOf(activity).getNextStartedActivity());

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("amputation");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets queued main-thread work run before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(activity).getNextStartedActivity();
        // The reason is kept as untestable, a newline, then the reason in parentheses; the item
        // itself is scored 0.
        assertEquals("untestable\n(amputation)", next.getStringExtra("explain6b"));
        assertTrue(next.getBooleanExtra("untestable6b", false));
        assertEquals(0, next.getIntExtra("score6b", -1));
    }

    private static void clickOption(Activity activity, String item, String option) {
        // Items 1a, 1b and 1c join the option without an underscore: item 1b with option 0 gives
        // radioButtonpro1b0, and item 5a with option 6 gives radioButtonpro5a_6.
        String name = "radioButtonpro" + item + (item.matches("1[abc]") ? "" : "_") + option;
        // The view is looked up by resource name because item and option arrive as strings.
        activity.findViewById(activity.getResources().getIdentifier(name, "id", activity.getPackageName())).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void giveReason(String reason) {
        // Acts on whichever dialog was shown last, so it must follow right after the click that
        // opened the reason dialog.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(reason);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each entry is "item_first_again": the item's untestable option "first" is chosen (and given a reason when it
     * asks), then every item is answered with its first option, then the untestable option "again" is chosen.
     */
    private static void assertNewReasonAwaited(Class<? extends Activity> screen, String items, String... untestables) {
        for (String untestable : untestables) {
            // An entry such as "10_4_5" splits into item 10, first option 4 and second option 5.
            String[] parts = untestable.split("_");
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            // Clears dialogs from the previous entry so the null check below sees only a dialog
            // opened by this click.
            ShadowAlertDialog.reset();
            clickOption(activity, parts[0], parts[1]);
            // Some untestable choices ask for no reason (the s8 test relies on 10_4 not asking),
            // so a reason is given only if a dialog appeared.
            if (ShadowAlertDialog.getLatestAlertDialog() != null) {
                giveReason("first");
            }
            // Answering every item with option 0, the tested item included, replaces the first
            // untestable choice and completes the screen.
            for (String item : items.split(" ")) {
                clickOption(activity, item, "0");
            }
            // Completing the screen may already have started a result; clearing it means the next
            // check sees only what the second choice starts.
            shadowOf(activity).clearNextStartedActivities();

            clickOption(activity, parts[0], parts[2]);
            // Choosing an untestable option again must ask anew rather than reuse the reason
            // "first".
            assertNull(screen.getSimpleName() + " " + untestable + " opened with the old reason",
                    shadowOf(activity).getNextStartedActivity());
            giveReason("second");
            assertEquals("untestable\n(second)",
                    shadowOf(activity).getNextStartedActivity().getStringExtra("explain" + parts[0]));
        }
    }

    @Test
    public void untestableChosenAgainWaitsForItsNewReason() {
        // On the full scale, items 7 and 10 are tested through options 5 and 4, and 10_4_5
        // switches from one of item 10's untestable options to the other.
        assertNewReasonAwaited(NIHSSproActivity.class, "1a 1b 1c 2 3 4 5a 5b 6a 6b 7 8 9 10 11",
                "5a_6_6", "5b_6_6", "6a_6_6", "6b_6_6", "7_5_5", "10_5_5", "10_4_5");
        assertNewReasonAwaited(mNIHSSproActivity.class, "1b 1c 2 3 5a 5b 6a 6b 8 9 11",
                "5a_6_6", "5b_6_6", "6a_6_6", "6b_6_6");
        assertNewReasonAwaited(s8NIHSSproActivity.class, "1a 2 3 4 6a 6b 9 10", "6a_6_6", "6b_6_6", "10_4_5");
        assertNewReasonAwaited(s5NIHSSproActivity.class, "2 3 6a 6b 9", "6a_6_6", "6b_6_6");
    }

    @Test
    public void helpButtonShowsItsItemTitle() {
        answer(mNIHSSproActivity.class, R.id.imageButtonNIHSSpro1b);
        // The help button beside item 1b opens a dialog titled with the item number and name.
        assertEquals("1b - LOC Questions", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void liveTotalFollowsEachAnswer() {
        // Only 6a is answered, so the live line shows that item alone: option 5 counts 4.
        Activity activity = answer(s5NIHSSproActivity.class, R.id.radioButtonpro6a_5);
        TextView total = activity.findViewById(R.id.textVievNIHSSproscore);
        assertEquals("sNIHSS-5: 4", total.getText().toString());
        // Switching 6a to option 3 replaces its 4 with 2 rather than adding to it.
        activity.findViewById(R.id.radioButtonpro6a_3).performClick();
        assertEquals("sNIHSS-5: 2", total.getText().toString());
    }
}
