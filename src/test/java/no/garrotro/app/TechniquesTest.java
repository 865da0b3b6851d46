/*
 * Robolectric tests that drive the techniques list and the screens its rows open, through the
 * activity that the AppTest base starts. Each test first calls openTechniques, then openRow, which
 * taps a visible list child and idles the main looper so the fragment change takes effect. The
 * breathing and relaxation exercises run on their own timer, so waitUntil alternates between
 * advancing the main looper and short real sleeps until the expected view state appears. Before
 * each exercise starts, setField lowers its counters by reflection. The Norwegian test writes the
 * language preference before the activity starts, because the row count depends on the language.
 */
package no.garrotro.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

import no.garrotro.app.fragments.FragmentPodcast;
import no.garrotro.app.fragments.FragmentYourInfoEmpty;
import no.garrotro.app.fragments.goal_and_success.FragmentSuccessList;
import no.garrotro.app.fragments.techniques.FragmentAcceptThoughts;
import no.garrotro.app.fragments.techniques.FragmentAttentionTraining;
import no.garrotro.app.fragments.techniques.FragmentBreathingExercise;
import no.garrotro.app.fragments.techniques.FragmentHelpQuestions;
import no.garrotro.app.fragments.techniques.FragmentRelaxationExercise;
import no.garrotro.app.fragments.techniques.FragmentTechniques;
import no.garrotro.app.translations.AppLanguageBase;

/** The techniques screen and the screens that its rows open. A tall screen lays out every row. */
@Config(qualifiers = "w360dp-h1200dp")
public class TechniquesTest extends AppTest {

    @Test
    public void rowsOneToEightOpenTheirScreensInEnglish() {
        openTechniques();
        // A new user has no info yet, so status quo and my symbol open the empty-info screen
        Class<?>[] screens = {FragmentYourInfoEmpty.class, FragmentYourInfoEmpty.class, FragmentSuccessList.class,
                FragmentHelpQuestions.class, FragmentBreathingExercise.class, FragmentAcceptThoughts.class,
                FragmentAttentionTraining.class, FragmentRelaxationExercise.class};
        // The English list must hold exactly the eight rows mapped in screens; the Norwegian test
        // below expects a ninth, the podcast row.
        assertEquals(screens.length, this.<ListView>find(R.id.lv).getCount());
        for (int row = 0; row < screens.length; row++) {
            // The loop index serves both as the row to tap and as the index into screens, so the
            // order of the array must follow the list order.
            openRow(row);
            assertSame(screens[row], currentFragment().getClass());
            // The back press pops the opened fragment, and idle runs that change so
            // currentFragment sees the techniques list again before the next row is tapped.
            activity.onBackPressed();
            idle();
            assertSame(FragmentTechniques.class, currentFragment().getClass());
        }
    }

    @Test
    public void breathingRunsItsCountedCyclesAndReturnsToStart() throws Exception {
        openTechniques();
        // Row 4 is the breathing exercise, the fifth entry of the screens table in the first test.
        openRow(4);
        // One counted cycle instead of three keeps the test short; the timer and its steps are real
        setField(currentFragment(), "MAX_AMOUNT_OF_PERIODS", 1);
        // The texts come from the active language object, so the assertions follow the current
        // language and not fixed strings.
        AppLanguageBase t = texts();
        assertEquals(t.BREATHING_1, text(R.id.tv_description));

        // These are checked right after the click, before any looper time passes: the smallest and
        // largest circles are hidden, the digit reads 1 and the prompt says breathe in.
        click(R.id.bt_start);
        assertEquals(View.INVISIBLE, find(R.id.img_circle_1).getVisibility());
        assertEquals(View.INVISIBLE, find(R.id.img_circle_3).getVisibility());
        assertEquals("1", text(R.id.tv_digit));
        assertEquals(t.BREATH_IN, text(R.id.tv_following_text));

        // Breathing in: the circles appear from the smallest to the largest, then the hold
        waitUntil(() -> t.HOLD_YOUR_BREATH.equals(text(R.id.tv_following_text)), 15000);
        for (int id : new int[]{R.id.img_circle_1, R.id.img_circle_2, R.id.img_circle_3}) {
            assertEquals(View.VISIBLE, find(id).getVisibility());
        }
        // Breathing out: the circles go again, the smallest last
        waitUntil(() -> t.BREATH_OUT.equals(text(R.id.tv_following_text))
                && find(R.id.img_circle_3).getVisibility() == View.INVISIBLE, 20000);
        // The wait above ends on circle 3, so this checks that the smallest circle is also hidden
        // by then.
        assertEquals(View.INVISIBLE, find(R.id.img_circle_1).getVisibility());

        // With MAX_AMOUNT_OF_PERIODS at 1, the single cycle ends here and the screen resets: start
        // button back, digit hidden, first circle shown, and the first description restored.
        waitUntil(() -> find(R.id.bt_start).getVisibility() == View.VISIBLE, 10000);
        assertEquals(View.INVISIBLE, find(R.id.tv_digit).getVisibility());
        assertEquals(View.VISIBLE, find(R.id.img_circle_1).getVisibility());
        assertEquals(t.BREATHING_1, text(R.id.tv_description));
        // The start button must still have its listener after the run, so another session can be
        // started.
        assertTrue(find(R.id.bt_start).hasOnClickListeners());
    }

    @Test
    public void relaxationRunsItsCountedHoldReleaseCyclesAndReturns() throws Exception {
        openTechniques();
        // Row 7 is the relaxation exercise.
        openRow(7);
        // Counting to 2 in one cycle instead of to 10 in three keeps the test short
        setField(currentFragment(), "maxCounter", 2);
        setField(currentFragment(), "amountOfCycles", 1);

        // This screen's start control is the text view tv_start, not a bt_start button as on the
        // breathing screen.
        click(R.id.tv_start);
        // The hold hand and the digit take the place of the start button
        waitUntil(() -> find(R.id.ic_hand_hold).getVisibility() == View.VISIBLE
                && find(R.id.tv_digit).getVisibility() == View.VISIBLE
                && find(R.id.tv_start).getVisibility() == View.INVISIBLE, 5000);

        // At the top of the count the release hand takes over; the texts are gone by then
        waitUntil(() -> find(R.id.ic_hand_release).getVisibility() == View.VISIBLE, 8000);
        // The extra idle lets any view changes posted along with the hand switch run before the
        // single-state checks.
        idle();
        assertEquals(View.INVISIBLE, find(R.id.ic_hand_hold).getVisibility());
        assertEquals(View.INVISIBLE, find(R.id.tv_fragment_2).getVisibility());

        // Down to 0 ends the last cycle: the texts and the start button come back
        waitUntil(() -> find(R.id.tv_start).getVisibility() == View.VISIBLE
                && find(R.id.tv_fragment_2).getVisibility() == View.VISIBLE
                && find(R.id.tv_digit).getVisibility() == View.INVISIBLE, 12000);
        assertEquals(View.INVISIBLE, find(R.id.ic_hand_release).getVisibility());
        // The start control keeps its click listener after the last cycle, so the exercise can be
        // run again.
        assertTrue(find(R.id.tv_start).hasOnClickListeners());
    }

    @Test
    public void attentionAcceptAndQuestionsShowTheirTexts() throws Exception {
        openTechniques();
        AppLanguageBase t = texts();

        // Row 6 is attention training. The shadow records the last loadDataWithBaseURL call, so
        // page.data is exactly the HTML string the fragment passed.
        openRow(6);
        ShadowWebView.LoadDataWithBaseURL page = shadowOf((WebView) find(R.id.wv)).getLastLoadDataWithBaseURL();
        assertEquals(t.HTML_ATTENTION_TRAINING, page.data);
        activity.onBackPressed();
        idle();

        // Row 5, accept thoughts, uses the same WebView id, so the shadow is read again from the
        // newly created view.
        openRow(5);
        page = shadowOf((WebView) find(R.id.wv)).getLastLoadDataWithBaseURL();
        assertEquals(t.HTML_ACCEPT_THOUGHTS, page.data);
        assertEquals(t.ACCEPT_1, text(R.id.tv_fragment_title));
        // The picture of the text is found under the asset base URL
        assertEquals("file:///android_asset/", page.baseUrl);
        assertTrue(page.data.contains("src=\"img_accept_your_thoughts.png\""));
        // Opening the asset proves that the image named in the HTML exists; a missing file throws
        // IOException and fails the test.
        activity.getAssets().open("img_accept_your_thoughts.png").close();
        activity.onBackPressed();
        idle();

        // Row 3, help questions: HELP_QUESTION_1 is the title, and the list holds the remaining
        // seven, 2 to 8, in order.
        openRow(3);
        assertEquals(t.HELP_QUESTION_1, text(R.id.tv_fragment_title));
        ListView questions = find(R.id.lv);
        assertEquals(7, questions.getCount());
        // Reading list children by index works only because the tall test screen lays out all
        // seven rows.
        assertEquals(t.HELP_QUESTION_2, ((TextView) questions.getChildAt(0).findViewById(R.id.tv_text)).getText().toString());
        assertEquals(t.HELP_QUESTION_8, ((TextView) questions.getChildAt(6).findViewById(R.id.tv_text)).getText().toString());
    }

    @Test
    public void podcastRowInNorskLoadsThePlayerAndItsButtonOpensTheQuestionPage() {
        // commit writes the preference before startMain, so the activity starts with "nb" as its
        // language.
        RuntimeEnvironment.getApplication().getSharedPreferences("user_language", Context.MODE_PRIVATE).edit()
                .putString("USER_LANGUAGE", "nb").commit();
        openTechniques();
        ListView list = find(R.id.lv);
        // The Norwegian list has nine rows, and the podcast row at index 8 is the extra one.
        assertEquals(9, list.getCount());
        assertEquals(texts().HELP_PODCAST, ((TextView) list.getChildAt(8).findViewById(R.id.tv_title)).getText().toString());

        openRow(8);
        assertSame(FragmentPodcast.class, currentFragment().getClass());
        // getLastLoadedUrl gives the URL of the last loadUrl call on the player view; only its
        // prefix is checked.
        String url = shadowOf((WebView) find(R.id.podcast_web_view)).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://w.soundcloud.com/player/"));

        assertEquals("Send inn spørsmål", text(R.id.bt_link));
        click(R.id.bt_link);
        // The shadow captures the started intent instead of launching anything; the button must
        // send ACTION_VIEW with the fixed question page as its data.
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://podcast-app.example/om-oss/spor-psykologen/", browser.getDataString());
    }

    // ---------------------------------------------------------------------------------------------


    private void openTechniques() {
        startMain();
        // Drawer row 1 is the techniques entry; the assertion below stops the test early if the
        // drawer order changes.
        openDrawerRow(1);
        assertSame(FragmentTechniques.class, currentFragment().getClass());
    }

    private void openRow(int row) {
        ListView list = find(R.id.lv);
        // getChildAt counts only laid-out children, so the list position is offset by the first
        // visible position. A row that is off screen gives null, and the assertNotNull then fails
        // with the row number.
        View view = list.getChildAt(row - list.getFirstVisiblePosition());
        assertNotNull("row " + row, view);
        view.performClick();
        // performClick only queues the fragment change; idle runs it.
        idle();
    }


    /** Runs the main looper until the exercise's own timer thread has brought the condition about. */
    private static void waitUntil(BooleanSupplier condition, long timeoutMs) throws InterruptedException {
        // The deadline uses wall-clock time because the exercise's timer thread runs in real time;
        // for example, a timeoutMs of 15000 allows about 15 real seconds.
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            // Each pass advances the main looper by 100 ms of fake time, so the UI updates posted
            // by the timer thread run before the condition is checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return;
            }
            // The short real sleep gives the timer thread time to post its next step.
            Thread.sleep(20);
        }
        // If the deadline passes without the condition becoming true, the test fails and the
        // message includes the timeout.
        fail("not reached within " + timeoutMs + " ms");
    }

    private static void setField(Object target, String name, int value) throws Exception {
        // getDeclaredField looks only at fields declared on the runtime class itself, and setInt
        // needs an int field; a wrong name throws NoSuchFieldException.
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.setInt(target, value);
    }
}
