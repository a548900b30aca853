/*
 * Robolectric tests for the one-screen NIHSS pro form, where each item is answered by tapping a
 * radio button and the screen keeps a live total and severity label. openScreen builds a fresh
 * NIHSSproActivity before each test. answer turns an item and a position into a radio button id by
 * name, clicks it and idles the main looper so that follow-up work runs. The result screen opens
 * only once all fifteen items are answered, and it receives each item's score, a pro flag and any
 * untestable reasons as extras.
 */
package com.rallerel.etz.nihstrokescale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class NIHSSproScreenTest {

    /**
     * The fifteen items in order. Their names form both the radio button ids and the result
     * extras, for example score1b.
     */
    private static final String[] ITEMS =
            {"1a", "1b", "1c", "2", "3", "4", "5a", "5b", "6a", "6b", "7", "8", "9", "10", "11"};

    private NIHSSproActivity activity;

    @Before
    public void openScreen() {
        activity = Robolectric.buildActivity(NIHSSproActivity.class).setup().get();
    }

    /** Clicks the option at the given position of an item, as a user would tap it. */
    private void answer(String item, int position) {
        // Items 1a, 1b and 1c take no underscore before the position. So 1b at position 3 becomes
        // radioButtonpro1b3, while 5a at position 6 becomes radioButtonpro5a_6.
        String name = "radioButtonpro" + item + (item.matches("1[abc]") ? "" : "_") + position;
        // getIdentifier returns 0 when no id has that name.
        int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private Intent nextStarted() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void answeringEveryItemOpensResultWithTotal() {
        // Positions chosen to cross the finer options: e.g. 1b's fourth scores 1, 7's fifth 0.
        int[] positions = {3, 3, 2, 2, 4, 4, 5, 3, 4, 1, 4, 2, 4, 3, 2};
        // Expected score per item, lined up by index with positions; they add up to 29.
        int[] scores = {2, 1, 2, 1, 3, 3, 4, 2, 3, 1, 0, 1, 3, 2, 1};
        for (int i = 0; i < ITEMS.length; i++) {
            // Nothing may have started just before the final tap, which shows the result waits for
            // the last answer.
            if (i == ITEMS.length - 1) {
                assertNull("result opened before the last item", nextStarted());
            }
            answer(ITEMS[i], positions[i]);
        }

        Intent result = nextStarted();
        assertNotNull(result);
        assertEquals(NIHSSActivityResult.class.getName(), result.getComponent().getClassName());
        assertTrue(result.getBooleanExtra("pro", false));
        int total = 0;
        for (int i = 0; i < ITEMS.length; i++) {
            assertEquals("item " + ITEMS[i], scores[i], result.getIntExtra("score" + ITEMS[i], -1));
            total += result.getIntExtra("score" + ITEMS[i], 0);
        }
        // 29 falls in the severe band, shown both on the result screen and on this screen's live
        // label.
        assertEquals(29, total);
        NIHSSActivityResult screen = Robolectric.buildActivity(NIHSSActivityResult.class, result).setup().get();
        assertEquals("Total score: 29", ((TextView) screen.findViewById(R.id.textViewtotal1)).getText().toString());
        assertEquals("NIHSS: 29", text(R.id.textVievNIHSSproscore));
        assertEquals("(severe stroke)", text(R.id.textViewdescript));
    }

    @Test
    public void liveTotalAndSeverityFollowAnAnswer() {
        // 1a at position 4 plus item 4 at position 3 gives 6, which is moderate. Moving item 4 to
        // position 0 drops the total to 3, which is minor, so only item 4's change moves the
        // total.
        answer("1a", 4);
        answer("4", 3);
        assertEquals("NIHSS: 6", text(R.id.textVievNIHSSproscore));
        assertEquals("(moderate stroke)", text(R.id.textViewdescript));

        answer("4", 0);
        assertEquals("NIHSS: 3", text(R.id.textVievNIHSSproscore));
        assertEquals("(minor stroke)", text(R.id.textViewdescript));
    }

    @Test
    public void untestableItemNeedsItsReasonBeforeTheResultOpens() {
        // Every item except 5a is answered, so one item stays open and no result may open yet.
        for (String item : ITEMS) {
            if (!item.equals("5a")) {
                // Item 10's fifth option is untestable with a fixed reason and no dialog.
                answer(item, item.equals("10") ? 4 : 0);
            }
        }
        assertNull(nextStarted());

        // 5a's seventh option is untestable and asks for a reason in a dialog titled with
        // R.string.untestable5a.
        answer("5a", 6);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.untestable5a), shadowOf(dialog).getTitle().toString());
        assertNull("result opened without a reason", nextStarted());

        ((EditText) shadowOf(dialog).getView()).setText("deaf");
        // Confirming with a reason completes the last answer, and the result opens.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent result = nextStarted();
        assertNotNull(result);
        assertTrue(result.getBooleanExtra("untestable5a", false));
        assertEquals(0, result.getIntExtra("score5a", -1));
        assertEquals("untestable\n(deaf)", result.getStringExtra("explain5a"));
        assertEquals("untestable\n(intubated)", result.getStringExtra("explain10"));
        // The reason is also written into the untestable option's own label.
        assertEquals("Untestable (deaf) (+0)", text(R.id.radioButtonpro5a_6));
    }

    @Test
    public void helpButtonShowsItsItemsInstructions() {
        // The help control for item 10 is labelled Help. Its dialog is titled with the item number
        // and name, and its message lists the options.
        assertEquals("Help", text(R.id.imageButtonNIHSSpro10));
        activity.findViewById(R.id.imageButtonNIHSSpro10).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("10 - Dysarthria", shadowOf(dialog).getTitle().toString());
        assertTrue(shadowOf(dialog).getMessage().toString()
                .contains("Untestable (0 points) - Intubated or other physical barrier (explain)."));
    }

    @Test
    public void attachmentButtonsOpenTheirAttachment() {
        int[] buttons = {R.id.buttonNIHSSproPicture, R.id.buttonNIHSSproNaming,
                R.id.buttonNIHSSproSentences, R.id.buttonNIHSSproWords};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            Intent opened = nextStarted();
            assertEquals(AttachmentsActivity.class.getName(), opened.getComponent().getClassName());
            // Buttons are listed in attachment order, so the i-th button passes st_slike as i + 1.
            assertEquals(i + 1, opened.getIntExtra("st_slike", 0));
        }
    }
}
