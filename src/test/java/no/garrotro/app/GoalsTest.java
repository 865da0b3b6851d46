/*
 * Robolectric tests of the goals part of the app, run through MainActivity on a 360x640 dp mdpi
 * screen with native graphics. Each test seeds goals and good things through
 * GoalAndGoodStuffSource, opening and closing it around each batch of writes. It then opens the
 * successes screen from the drawer and checks what FragmentSuccessList and the screens it leads to
 * show. Most tests finish by reading rows back from the database. The helpers at the end build
 * goals, good things and picture files, and startMain drops the activity starts queued at launch,
 * so later checks of started activities see only what a test caused.
 */
package no.garrotro.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import no.garrotro.app.data.DataBaseManager;
import no.garrotro.app.data.GoalAndGoodStuffSource;
import no.garrotro.app.data.GoalAndGoodStuffSource.GoalAndGoodStuffItem;
import no.garrotro.app.data.YourInfoManager;
import no.garrotro.app.data.YourInfoSource;
import no.garrotro.app.fragments.goal_and_success.FragmentGoalActionChoose;
import no.garrotro.app.fragments.goal_and_success.FragmentGoalWrite;
import no.garrotro.app.fragments.goal_and_success.FragmentOldGoals;
import no.garrotro.app.fragments.goal_and_success.FragmentSuccessList;
import no.garrotro.app.view_tool.ExifUtils;

/** Goals: the "MY SUCCESSES" screen, writing goals, old goals. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class GoalsTest extends AppTest {

    /**
     * Index of the successes screen in the drawer list; openDrawerRow clicks the item at this
     * position.
     */
    private static final int ROW_MY_SUCCESSES = 2;

    @Test
    public void goalsScreenShowsGoalSymbolOldGoalsAndLinkedGoodThings() throws Exception {
        startMain();
        // Seeding happens after startMain but before the drawer opens the screen, so the successes
        // screen reads these rows when it is first built.
        GoalAndGoodStuffSource source = new GoalAndGoodStuffSource().open();
        // The existing current goal is renamed and then replaced by newGoal, which leaves it
        // behind as an older goal.
        nameCurrentGoal(source, "Old goal");
        newGoal(source, "Walk every day");
        // getCurrentGoal now returns the goal made just above, and both linked good things take
        // its id.
        int goalId = source.getCurrentGoal()._id;
        addGoodThing(source, "Walked 5 km", goalId);
        addGoodThing(source, "Walked in the rain", goalId);
        // A goal id of -1 links the good thing to no goal; the total tile count checked below is
        // 2, so this one stays off the screen.
        addGoodThing(source, "Not linked", -1);
        source.close();
        // The symbol picture is written to the directory ExifUtils gives for pictures and then
        // saved as the user's symbol, so the screen can load it from that path.
        String symbol = ExifUtils.getPictureDirectoryPath() + "user_symbol.jpg";
        writePicture(symbol, 40, 30);
        YourInfoSource.YourInfoSourceItem symbolItem = new YourInfoSource.YourInfoSourceItem();
        symbolItem.strVal = symbol;
        new YourInfoManager().saveSymbol(symbolItem);

        openDrawerRow(ROW_MY_SUCCESSES);

        assertSame(FragmentSuccessList.class, currentFragment().getClass());
        // The current goal is shown, not the renamed old one.
        assertEquals("Walk every day", text(R.id.tv_goal));
        Bitmap shown = shownBitmap(find(R.id.img_symbol));
        // The shown bitmap keeps the 40 px width of the file written above.
        assertEquals(40, shown.getWidth());
        ViewGroup right = find(R.id.v_right);
        // The first child of the right column holds the old-goals entry, above the tiles.
        assertEquals("See old goals", ((TextView) right.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        // The good things of the current goal, newest first, in the two columns
        ViewGroup left = find(R.id.v_left);
        // Child 1 of each column holds the tiles: the newest good thing is first in the left
        // column and the next one is first in the right.
        View newest = ((ViewGroup) left.getChildAt(1)).getChildAt(0);
        View older = ((ViewGroup) right.getChildAt(1)).getChildAt(0);
        assertEquals("Walked in the rain", ((TextView) newest.findViewById(R.id.tv_item_title)).getText().toString());
        assertEquals("Walked 5 km", ((TextView) older.findViewById(R.id.tv_item_title)).getText().toString());
        // Two tiles in all, one per column, so the unlinked good thing is not listed.
        assertEquals(2, ((ViewGroup) left.getChildAt(1)).getChildCount() + ((ViewGroup) right.getChildAt(1)).getChildCount());

        // Tapping the older tile starts GoalsViewerActivity; built from the recorded intent, it
        // opens at page 1, the tile's place in newest-first order.
        older.performClick();
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoalsViewerActivity.class.getName(), viewer.getComponent().getClassName());
        GoalsViewerActivity goalsViewer = Robolectric.buildActivity(GoalsViewerActivity.class, viewer).setup().get();
        ViewPager pager = goalsViewer.findViewById(R.id.pager);
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void firstGoalFillsPlaceholderThenEditAndNewGoal() throws Exception {
        startMain();
        openDrawerRow(ROW_MY_SUCCESSES);
        // With nothing seeded, the screen shows placeholder text, yet currentGoal already returns
        // a row whose id is kept.
        assertEquals("Touch here to set your goals", text(R.id.tv_goal));
        int placeholderId = currentGoal()._id;

        // The first goal: the placeholder in edit mode; an empty text keeps OK disabled
        click(R.id.tv_goal);
        // The placeholder goes straight to writing, while a named goal later opens the choice of
        // edit or new.
        assertSame(FragmentGoalWrite.class, currentFragment().getClass());
        // With the text still empty, OK leaves the writer screen in place.
        click(R.id.bt_navigation_ok);
        assertSame(FragmentGoalWrite.class, currentFragment().getClass());
        this.<EditText>find(R.id.et_write).setText("Sleep eight hours");
        click(R.id.bt_navigation_ok);
        assertSame(FragmentSuccessList.class, currentFragment().getClass());
        assertEquals("Sleep eight hours", text(R.id.tv_goal));
        // The same id shows the first goal filled in the placeholder row instead of inserting
        // another.
        assertEquals(placeholderId, currentGoal()._id);

        // Edit changes the current goal's text
        click(R.id.tv_goal);
        // Once the goal has a name, a tap on it opens the choice screen.
        assertSame(FragmentGoalActionChoose.class, currentFragment().getClass());
        click(R.id.bt_edit_goal);
        // Edit starts from the current text of the goal.
        assertEquals("Sleep eight hours", text(R.id.et_write));
        this.<EditText>find(R.id.et_write).setText("Sleep seven hours");
        click(R.id.bt_navigation_ok);
        assertSame(FragmentSuccessList.class, currentFragment().getClass());
        assertEquals("Sleep seven hours", text(R.id.tv_goal));
        assertEquals(placeholderId, currentGoal()._id);
        // The screens left behind hold the database no more: the last one to give it back closes it
        SQLiteDatabase database = DataBaseManager.getInstance().openDatabase();
        DataBaseManager.getInstance().closeDatabase();
        assertFalse(database.isOpen());

        // New closes the current goal after Save and opens a new one
        click(R.id.tv_goal);
        // New starts from an empty text field.
        click(R.id.bt_new_goal);
        assertEquals("", text(R.id.et_write));
        this.<EditText>find(R.id.et_write).setText("Read a book");
        click(R.id.bt_navigation_ok);
        // Saving a new goal asks for confirmation first; the positive button accepts it.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertSame(FragmentSuccessList.class, currentFragment().getClass());
        assertEquals("Read a book", text(R.id.tv_goal));
        ViewGroup right = find(R.id.v_right);
        // After the switch the right column still starts with the old-goals entry.
        assertEquals("See old goals", ((TextView) right.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        GoalAndGoodStuffSource source = new GoalAndGoodStuffSource().open();
        // The closed goal is first in the history, holding its last edited text and an end time.
        GoalAndGoodStuffItem old = source.getGoalsHistory().get(0);
        source.close();
        assertEquals("Sleep seven hours", old.goalDescription);
        assertNotNull(old.goalTimeEnd);
    }

    @Test
    public void oldGoalsShowPeriodAndGoodThingsAndRemoveUnlinks() throws Exception {
        startMain();
        GoalAndGoodStuffSource source = new GoalAndGoodStuffSource().open();
        // The starting goal is named and given a good thing before being replaced, so the history
        // holds one goal with one linked good thing.
        nameCurrentGoal(source, "Old goal");
        int oldId = source.getCurrentGoal()._id;
        addGoodThing(source, "Done it", oldId);
        newGoal(source, "Current goal");
        // Only one good thing exists, so index 0 is it; its id is kept to check the unlink after
        // the goal is removed.
        GoalAndGoodStuffItem goodThing = source.getAllGoodStuff().get(0);
        source.close();

        openDrawerRow(ROW_MY_SUCCESSES);
        ViewGroup right = find(R.id.v_right);
        ((View) right.getChildAt(0).findViewById(R.id.tv_title).getParent()).performClick();
        idle();
        assertSame(FragmentOldGoals.class, currentFragment().getClass());

        ListView list = find(R.id.lv);
        // Two rows: the old goal's row and one row for its good thing.
        assertEquals(2, list.getChildCount());
        View goalRow = list.getChildAt(0);
        assertEquals("Old goal", ((TextView) goalRow.findViewById(R.id.goal_description)).getText().toString());
        // Both ends of the period are today, since the goal was made and closed within this test,
        // in year.month.day form.
        String today = new java.text.SimpleDateFormat("yyyy.MM.dd").format(new java.util.Date());
        assertEquals(today + " - " + today, ((TextView) goalRow.findViewById(R.id.goal_period)).getText().toString());
        assertEquals("Done it", ((TextView) list.getChildAt(1).findViewById(R.id.goal_good_stuff_text)).getText().toString());

        // Removing the goal asks first, and accepting empties the list.
        goalRow.findViewById(R.id.tv_remove).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();

        assertEquals(0, list.getAdapter().getCount());
        source = new GoalAndGoodStuffSource().open();
        // No goal history remains, yet the good thing survives with its goal id reset to -1: it is
        // unlinked, not deleted.
        assertFalse(source.isGoalsHistory());
        assertEquals(-1, source.getGoodStuff(goodThing._id).goodStuffGoalId);
        source.close();
    }

    // ---- helpers

    @Override
    protected MainActivity startMain() {
        super.startMain();
        // The About screen asked for on the first start is not part of these jobs
        shadowOf(activity).clearNextStartedActivities();
        return activity;
    }



    /**
     * Uses a source of its own, opened and closed here, so callers hold no open source.
     */
    private static GoalAndGoodStuffItem currentGoal() throws Exception {
        GoalAndGoodStuffSource source = new GoalAndGoodStuffSource().open();
        GoalAndGoodStuffItem goal = source.getCurrentGoal();
        source.close();
        return goal;
    }

    /**
     * Changes only the text of the current goal; the id stays, and updateGoalInformation writes it
     * back.
     */
    private static void nameCurrentGoal(GoalAndGoodStuffSource source, String text) {
        GoalAndGoodStuffItem goal = source.getCurrentGoal();
        goal.goalDescription = text;
        source.updateGoalInformation(goal);
    }

    /**
     * Only the text is set on the item handed to newGoal.
     */
    private static void newGoal(GoalAndGoodStuffSource source, String text) {
        GoalAndGoodStuffItem goal = new GoalAndGoodStuffItem();
        goal.goalDescription = text;
        source.newGoal(goal);
    }

    /**
     * A goalId of -1 leaves the good thing linked to no goal.
     */
    private static void addGoodThing(GoalAndGoodStuffSource source, String text, int goalId) {
        GoalAndGoodStuffItem item = new GoalAndGoodStuffItem();
        item.goodStuffDescription = text;
        item.goodStuffGoalId = goalId;
        source.addNewGoodStuff(item);
    }

    /**
     * Writes a blank bitmap of the given size as JPEG at quality 90; only its size is checked
     * later.
     */
    static void writePicture(String path, int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /**
     * Fails the test at once if the view holds no bitmap, so callers can read its size safely.
     */
    static Bitmap shownBitmap(ImageView view) {
        Bitmap bitmap = ExifUtils.getBitmapFromImageView(view);
        assertNotNull(bitmap);
        return bitmap;
    }
}
