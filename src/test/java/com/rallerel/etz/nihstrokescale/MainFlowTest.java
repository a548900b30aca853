/*
 * Robolectric tests for the start screen and the step-by-step scale flows: the first-start
 * disclaimer, the pro switch, walks through each scale to its result, patient details carried
 * along, the untestable-item dialog, the saved-scores list and the about and store links. Shared
 * preferences under MainActivity.PREFS_NAME tie the tests together: startMain writes the accepted
 * flag before building MainActivity, and the pro flag set by the switch is read back on a later
 * start. walk is the generic driver. It builds each started screen from its intent and answers it,
 * until it reaches a class whose name ends in Result.
 */
package com.rallerel.etz.nihstrokescale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainFlowTest {

    /**
     * Mode 0 is MODE_PRIVATE. This is the same file MainActivity reads, so what is written here is
     * what it sees on its next build.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(MainActivity.PREFS_NAME, 0);
    }

    private static MainActivity startMain(boolean accepted) {
        // commit() writes synchronously, so the flag is stored before MainActivity's setup reads
        // it.
        prefs().edit().putBoolean("accepted", accepted).commit();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search that returns the first RadioGroup in the view tree, or null if there is
     * none. walk therefore only ever clicks into the first group of a screen.
     */
    private static RadioGroup radioGroup(View view) {
        if (view instanceof RadioGroup) {
            return (RadioGroup) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RadioGroup found = radioGroup(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Follows the screens from the intent on, answering each item with its option number `option`. */
    private static Activity walk(Intent intent, int option) throws Exception {
        while (true) {
            // The class is resolved from the intent's component name, so walk can build any screen
            // type without listing them.
            Class<? extends Activity> next = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(next, intent).setup().get();
            // A class name ending in Result marks the end of the flow, and that screen is returned
            // without any click.
            if (next.getSimpleName().endsWith("Result")) {
                return activity;
            }
            RadioGroup group = radioGroup(activity.getWindow().getDecorView());
            // A screen without options is moved on by calling its goStart(View) method
            // reflectively. If a screen has no such method, getMethod throws and the test fails.
            if (group == null) {
                next.getMethod("goStart", View.class).invoke(activity, (Object) null);
            } else {
                // Option is a child index, so 1 taps the second button of the group.
                group.getChildAt(option).performClick();
            }
            // Idling lets work posted by the click run before the started intent is read.
            idle();
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }

    /**
     * Returns the intent the button started without building that screen, so each caller decides
     * whether to follow it.
     */
    private static Intent clickScale(MainActivity main, int buttonId) {
        main.findViewById(buttonId).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void firstStartShowsDisclaimerUntilAgreed() {
        // With accepted false the disclaimer must show and must not be cancelable, so only its
        // positive button gets past it.
        startMain(false);
        AlertDialog disclaimer = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(disclaimer.isShowing());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.disclaimertitle),
                shadowOf(disclaimer).getTitle().toString());
        assertFalse(shadowOf(disclaimer).isCancelable());
        disclaimer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(prefs().getBoolean("accepted", false));
        // Clears the recorded dialogs so that the null check below sees only what the second start
        // shows.
        ShadowAlertDialog.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void proSwitchChoosesProOrStepScreens() {
        MainActivity main = startMain(true);
        ToggleButton pro = main.findViewById(R.id.proswitch);
        pro.performClick();
        assertTrue(prefs().getBoolean("pro", false));
        // Index 3 of getCompoundDrawables is the bottom drawable; its resource id shows the on
        // indicator once the switch is checked.
        assertEquals(android.R.drawable.button_onoff_indicator_on,
                shadowOf(pro.getCompoundDrawables()[3]).getCreatedFromResId());
        int[] buttons = {R.id.buttonNIHSS, R.id.buttonSNIHSS8, R.id.buttonSNIHSS5, R.id.buttonMNIHSS};
        Class<?>[] proScreens = {NIHSSproActivity.class, s8NIHSSproActivity.class, s5NIHSSproActivity.class, mNIHSSproActivity.class};
        Class<?>[] stepScreens = {NIHSSActivity1.class, s8NIHSSActivity.class, s5NIHSSActivity.class, mNIHSSActivity.class};
        // The three arrays line up by index: button i must start proScreens[i] while pro is on,
        // and stepScreens[i] after it is turned off.
        for (int i = 0; i < 4; i++) {
            assertEquals(proScreens[i].getName(), clickScale(main, buttons[i]).getComponent().getClassName());
        }
        // the stored choice holds on the next start
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        pro = main.findViewById(R.id.proswitch);
        assertTrue(pro.isChecked());
        pro.performClick();
        assertFalse(prefs().getBoolean("pro", true));
        assertEquals(android.R.drawable.button_onoff_indicator_off,
                shadowOf(pro.getCompoundDrawables()[3]).getCreatedFromResId());
        for (int i = 0; i < 4; i++) {
            assertEquals(stepScreens[i].getName(), clickScale(main, buttons[i]).getComponent().getClassName());
        }
    }

    /**
     * Answers every item with option 1 and expects the total text to equal R.string.nihss_total
     * formatted with the item count, for example 15 for the full scale. So each option-1 answer
     * must score exactly one point.
     */
    private static void assertWalk(int buttonId, Class<?> result, int items) throws Exception {
        Activity end = walk(clickScale(startMain(true), buttonId), 1);
        assertEquals(result, end.getClass());
        String total = RuntimeEnvironment.getApplication().getString(R.string.nihss_total, items);
        assertEquals(total, ((TextView) end.findViewById(R.id.textViewtotal1)).getText().toString());
    }

    @Test
    public void fullNihssStepByStep() throws Exception {
        assertWalk(R.id.buttonNIHSS, NIHSSActivityResult.class, 15);
    }

    @Test
    public void shortenedNihss8StepByStep() throws Exception {
        assertWalk(R.id.buttonSNIHSS8, s8NIHSSActivityResult.class, 8);
    }

    @Test
    public void shortenedNihss5StepByStep() throws Exception {
        assertWalk(R.id.buttonSNIHSS5, s5NIHSSActivityResult.class, 5);
    }

    @Test
    public void modifiedNihssStepByStep() throws Exception {
        assertWalk(R.id.buttonMNIHSS, mNIHSSActivityResult.class, 11);
    }

    @Test
    public void detailsFromTheStartScreenReachTheResult() throws Exception {
        // The first step screen is built by hand instead of through walk, so that details can be
        // set on it before the flow moves on.
        Intent start = clickScale(startMain(true), R.id.buttonSNIHSS5);
        s5NIHSSActivity first = Robolectric.buildActivity(s5NIHSSActivity.class, start).setup().get();
        first.patientDetails(null);
        Intent edit = shadowOf(first).getNextStartedActivity();
        Intent back = new Intent().putExtra("id", "77").putExtra("surname", "Kos");
        // Feeds an OK result back to the first screen as if the details screen had returned it;
        // the details screen itself is never built.
        shadowOf(first).receiveResult(edit, Activity.RESULT_OK, back);
        first.goStart(null);
        // Option 0 taps the first button of every item. Only the details text on the result screen
        // is checked, not the total.
        Activity end = walk(shadowOf(first).getNextStartedActivity(), 0);
        String details = ((TextView) end.findViewById(R.id.textViewDetails)).getText().toString();
        assertTrue(details, details.contains("ID: 77") && details.contains("Surname: Kos"));
    }

    @Test
    public void untestableStepAsksForAReason() {
        // Starts step 6a directly with a score2 extra of 1, without running the earlier steps.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), s5NIHSSActivity6a.class).putExtra("score2", 1);
        s5NIHSSActivity6a step = Robolectric.buildActivity(s5NIHSSActivity6a.class, intent).setup().get();
        step.findViewById(R.id.radioButtonNIHSS6a_un).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button backs out: the choice is cleared (-1 means no button is checked) and
        // no next screen starts.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(-1, ((RadioGroup) step.findViewById(R.id.radiogroupNIHSS6a)).getCheckedRadioButtonId());
        assertNull(shadowOf(step).getNextStartedActivity());

        step.findViewById(R.id.radioButtonNIHSS6a_un).performClick();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's own view is the reason field.
        EditText reason = (EditText) shadowOf(dialog).getView();
        reason.setText("amputation");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent next = shadowOf(step).getNextStartedActivity();
        assertTrue(next.getBooleanExtra("untestable6a", false));
        // The reason is stored as untestable, a newline, then the typed text in parentheses, and
        // the untestable item scores 0.
        assertEquals("untestable\n(amputation)", next.getStringExtra("explain6a"));
        assertEquals(0, next.getIntExtra("score6a", -1));
    }

    @Test
    public void savedScoresListNewestFirstAndFilter() {
        // Saves two results through the result screen's save menu item. Both have the same surname
        // and timestamp, so only the id tells them apart.
        for (String id : new String[]{"A-1", "B-2"}) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), mNIHSSActivityResult.class);
            intent.putExtra("id", id).putExtra("surname", "Horvat").putExtra("score2", 2).putExtra("currenttime", "2026-12-17 10:00:00");
            mNIHSSActivityResult result = Robolectric.buildActivity(mNIHSSActivityResult.class, intent).setup().get();
            shadowOf(result).clickMenuItem(R.id.menu_item_save);
        }
        MainActivity main = startMain(true);
        main.startSavedScores(null);
        Intent intent = shadowOf(main).getNextStartedActivity();
        SavedScoresActivity saved = Robolectric.buildActivity(SavedScoresActivity.class, intent).setup().get();
        ListView list = saved.findViewById(R.id.listViewScores);
        assertEquals(2, list.getAdapter().getCount());
        String newest = (String) list.getAdapter().getItem(0);
        // Newest first means B-2, saved second, sits at position 0. Its entry begins with the
        // scale name, the score and the time.
        assertTrue(newest, newest.startsWith("mNIHSS score: 2\n2026-12-17 10:00:00") && newest.contains("ID: B-2"));
        ((EditText) saved.findViewById(R.id.editTextFilter)).setText("A-1 horv");
        // Both words must match: A-1 and horv together leave only A-1, and horv matches Horvat, so
        // the filter ignores case.
        assertEquals(1, list.getAdapter().getCount());
        ((EditText) saved.findViewById(R.id.editTextFilter)).setText("nobody");
        // A word that matches neither entry empties the list.
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void aboutHelpAndLinks() {
        MainActivity main = startMain(true);
        main.aboutapp(null);
        AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(about.isShowing());
        // button1 sits in the about dialog's custom view, and tapping it must start a market
        // search through ACTION_VIEW.
        shadowOf(about).getView().findViewById(R.id.button1).performClick();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().startsWith("market://search"));
        main.getnihsspro(null);
        // getnihsspro opens the store details page for the pro package.
        assertEquals("market://details?id=com.rallerel.etz.nihstrokescalepro", shadowOf(main).getNextStartedActivity().getDataString());
        main.helpstart(null);
        assertEquals(HelpActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
