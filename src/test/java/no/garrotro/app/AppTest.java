package no.garrotro.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import no.garrotro.app.data.DataBaseManager;
import no.garrotro.app.translations.AppLanguageBase;
import no.garrotro.app.translations.AppTranslations;
import no.garrotro.app.view_tool.MyActionBar;

/**
 * Base of the tests: each test starts with the static singletons of the app cleared, as on a
 * fresh start of the process, since Robolectric gives each test a new application.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected MainActivity activity;

    @Before
    public void resetSingletons() throws Exception {
        setStatic(AppTranslations.class, "instance", null);
        setStatic(DataBaseManager.class, "instance", null);
        setStatic(MyActionBar.class, "isQuestionWindowVisible", false);
        setStatic(MyActionBar.class, "isQuestionWindowAnimating", false);
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    protected MainActivity startMain() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
        return activity;
    }

    /** Runs what is posted to the main thread, animations and short delays included. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    protected Fragment currentFragment() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    protected <T extends View> T find(int id) {
        return activity.findViewById(id);
    }

    protected String text(int id) {
        return ((TextView) find(id)).getText().toString();
    }

    protected static AppLanguageBase texts() {
        return AppTranslations.getInstance().appLanguageBase;
    }

    protected void openDrawerRow(int row) {
        this.<ListView>find(R.id.left_drawer).performItemClick(null, row, row);
        idle();
    }

    /** Scrolls the choice list of the current screen to a row and taps its button. */
    protected void chooseRow(int position) {
        ListView list = find(R.id.fragment_choose_list);
        list.setSelection(position);
        idle();
        list.getChildAt(position - list.getFirstVisiblePosition()).findViewById(R.id.item_choose_bt).performClick();
        idle();
    }

    protected void click(int id) {
        View view = find(id);
        view.performClick();
        idle();
    }
}
