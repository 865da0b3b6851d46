/*
 * Robolectric tests of MainActivity on a fixed small mdpi screen. One test checks the first start:
 * the home fragment and its title, the empty view, the help window that opens by itself, and the
 * request to open About. It then saves the rendered screen as a PNG. The other test taps each
 * drawer row in order and checks which fragment or activity that row leads to. Both tests start
 * through startMain and then read the activity set by the base class.
 */
package no.garrotro.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import no.garrotro.app.fragments.FragmentSettings;
import no.garrotro.app.fragments.FragmentSomethingGood;
import no.garrotro.app.fragments.FragmentStatistic;
import no.garrotro.app.fragments.goal_and_success.FragmentSuccessList;
import no.garrotro.app.fragments.techniques.FragmentTechniques;
import no.garrotro.app.fragments.yourInfo.FragmentChoose;

/**
 * Native graphics mode makes View.draw paint real pixels, so the bitmap drawn from the decor view
 * shows the laid-out screen.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class MainActivityTest extends AppTest {

    /** The start command of the README: the first screen of a fresh install, saved as a picture. */
    @Test
    public void startsOnHomeScreen() throws Exception {
        startMain();

        assertEquals(FragmentSomethingGood.class, currentFragment().getClass());
        assertEquals("MY GOOD THINGS", ((TextView) find(R.id.my_action_bar_title)).getText().toString());
        assertEquals(View.VISIBLE, find(R.id.empty_view).getVisibility());
        // The help window of the home screen opens by itself on the first visit; OK closes it
        assertEquals(View.VISIBLE, find(R.id.my_action_bar_question_view).getVisibility());
        // Tapping OK is what hides the help window; the next assertion checks that it really
        // became GONE and not just INVISIBLE.
        click(R.id.my_action_bar_question_ok);
        assertEquals(View.GONE, find(R.id.my_action_bar_question_view).getVisibility());
        // The first start asks for the About screen
        Intent about = shadowOf(activity).getNextStartedActivityForResult().intent;
        // getNextStartedActivityForResult returns the request made during startup, so the About
        // request must come from the first start and not from a later tap.
        assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());

        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // FileOutputStream throws FileNotFoundException when the target directory is missing, so
        // the test needs the build's target folder in the working directory.
        try (FileOutputStream out = new FileOutputStream(new File("target", "start-screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void everyDrawerRowOpensItsScreen() {
        startMain();
        ListView drawer = find(R.id.left_drawer);
        // The array follows the drawer's row order; the null slot marks the About row, which
        // starts an activity instead of swapping the fragment.
        Class<?>[] screens = {FragmentSomethingGood.class, FragmentTechniques.class, FragmentSuccessList.class,
                FragmentChoose.class, FragmentStatistic.class, null, FragmentSettings.class};
        // Checking the count first makes an added or removed drawer row fail here, instead of
        // shifting every expected screen after it.
        assertEquals(screens.length, drawer.getAdapter().getCount());
        for (int row = 0; row < screens.length; row++) {
            drawer.performItemClick(null, row, row);
            // idle() lets queued main-thread work, such as the fragment change, run before the
            // current fragment is read.
            idle();
            if (screens[row] == null) {
                Intent about = shadowOf(activity).getNextStartedActivity();
                assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
            } else {
                assertSame(screens[row], currentFragment().getClass());
                // A non-null view shows that the fragment went as far as creating its layout, not
                // only that it was added.
                assertNotNull(currentFragment().getView());
            }
        }
    }
}
