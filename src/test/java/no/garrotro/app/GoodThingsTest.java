/*
 * Robolectric tests of the good-things flow: the home list, adding with text, photo, thought and
 * goal, the viewer with its edit path, the sliding photo panel, statistics and the flashback.
 * Tests seed rows with save and saveAt, then open the home list through the drawer. They tap tiles
 * and buttons, check the fragment in content_frame and view texts, and read saved rows back with
 * allGoodStuff. From the @Before hook until the @After hook, AsyncTask background work runs on the
 * calling thread, while its result still arrives only on the next idle(). openViewerAt stores the
 * viewer's start intent in viewerIntent, and editFrom and the recreate check reuse it, so
 * openViewerAt must run first.
 */
package no.garrotro.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import no.garrotro.app.data.DataBaseManager;
import no.garrotro.app.data.GoalAndGoodStuffSource;
import no.garrotro.app.data.GoalAndGoodStuffSource.GoalAndGoodStuffItem;
import no.garrotro.app.data.MySQLiteHelper;
import no.garrotro.app.data.UserLocalVariables;
import no.garrotro.app.fragments.FragmentPhotoPreview;
import no.garrotro.app.fragments.FragmentSomethingGood;
import no.garrotro.app.fragments.FragmentStatistic;
import no.garrotro.app.fragments.add_something_good.FragmentAddSomethingGoodEditing;
import no.garrotro.app.fragments.add_something_good.FragmentAddSomethingGoodThoughts;
import no.garrotro.app.fragments.add_something_good.FragmentAddSomethingGoodType;
import no.garrotro.app.fragments.add_something_good.FragmentChoosePhotoSource;
import no.garrotro.app.fragments.add_something_good.FragmentWriteSomething;
import no.garrotro.app.fragments.goal_and_success.FragmentSuccessList;
import no.garrotro.app.fragments.techniques.FragmentTechniques;
import no.garrotro.app.fragments.yourInfo.FragmentChoose;
import no.garrotro.app.view_tool.ExifUtils;
import no.garrotro.app.view_tool.SlidingPanelLayout;

/** The good things: home list, adding, viewing and editing, statistics and the flashback. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class GoodThingsTest extends AppTest {

    @Before
    public void backgroundWorkRunsAtOnce() {
        // The background half of an AsyncTask runs at once; its result still waits for idle()
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void realExecutor() {
        // Clears the executor override set before each test.
        ShadowPausedAsyncTask.overrideExecutor(null);
    }

    @Test
    public void homeListShowsGoodThingsNewestFirstAndMenuOpensScreens() throws Exception {
        startMain();
        // With no good things saved, the empty view shows.
        assertEquals(View.VISIBLE, find(R.id.empty_view).getVisibility());
        // One file and its _thumb twin serve both photo items.
        String photo = photoWithThumb("beach.jpg");
        // Saved oldest first, so newest first the list reads: photo only (type 5), Ice cream (type
        // 4), Sunny walk (type 0).
        save(0, "Sunny walk", null, null);
        save(4, "Ice cream", photo, null);
        save(5, null, photo, null);
        openHome();

        assertEquals(View.GONE, find(R.id.empty_view).getVisibility());
        ViewGroup left = find(R.id.v_left);
        // The first child of the left column holds the statistic line, which counts all three
        // items.
        assertTrue(text(left.getChildAt(0), R.id.tv_statistic_good_stuff).contains("3 good things"));
        View newest = tile(0), middle = tile(1), oldest = tile(2);
        // An item without text hides its title, and one without an image hides its preview.
        assertEquals(View.GONE, newest.findViewById(R.id.tv_item_title).getVisibility());
        assertNotNull(((ImageView) newest.findViewById(R.id.img_item_preview)).getDrawable());
        assertEquals("Ice cream", text(middle, R.id.tv_item_title));
        assertNotNull(((ImageView) middle.findViewById(R.id.img_item_preview)).getDrawable());
        assertEquals("Sunny walk", text(oldest, R.id.tv_item_title));
        assertEquals(View.GONE, oldest.findViewById(R.id.img_item_preview).getVisibility());
        // Tile 1 sits in the right column, since tile() puts odd indexes there and its grandparent
        // is v_right.
        assertSame(find(R.id.v_right), middle.getParent().getParent());

        // Each button is paired by index with the screen it opens; Back must return to the home
        // list after each one.
        int[] buttons = {R.id.bt_add_something_good, R.id.bt_menu_bt_1, R.id.bt_menu_bt_2, R.id.bt_menu_bt_4, R.id.bt_menu_bt_5};
        Class<?>[] screens = {FragmentAddSomethingGoodType.class, FragmentChoose.class, FragmentStatistic.class,
                FragmentTechniques.class, FragmentSuccessList.class};
        for (int i = 0; i < buttons.length; i++) {
            click(buttons[i]);
            assertSame(screens[i], currentFragment().getClass());
            activity.onBackPressed();
            idle();
            assertSame(FragmentSomethingGood.class, currentFragment().getClass());
        }
    }

    /** Text, a thought at index 0 (chosen, then kept on a second visit) and the current goal. */
    @Test
    public void addTextWithThoughtAtIndexZeroAndGoal() throws Exception {
        startMain();
        click(R.id.bt_add_something_good);
        chooseRow(1);
        assertSame(FragmentAddSomethingGoodEditing.class, currentFragment().getClass());
        assertEquals("I've achieved something", text(R.id.tv_title));
        // OK with nothing written does not save and stays on the editor.
        click(R.id.bt_ok_good_stuff);
        assertSame(FragmentAddSomethingGoodEditing.class, currentFragment().getClass());
        // A first text that is then deleted shows that a lone deleted text turns OK off again.
        write("Passed");
        deleteLeavesOkOff(R.id.bt_add_text);

        write("Passed the exam");
        // The text tile shows what was written in its background view.
        assertEquals("Passed the exam", text(find(R.id.bt_add_text), R.id.tv_background));
        click(R.id.bt_add_thoughts);
        // Thought row 0 is picked and confirmed; the second visit confirms with no pick, and the
        // checks below read back id 0 and its text.
        chooseRow(0);
        click(R.id.bt_navigation_ok);
        click(R.id.bt_add_thoughts);
        assertSame(FragmentAddSomethingGoodThoughts.class, currentFragment().getClass());
        click(R.id.bt_navigation_ok);
        assertEquals("I feel happy", text(find(R.id.bt_add_thoughts), R.id.tv_background));
        // The success tile links the item to the current goal, checked below against
        // currentGoalId.
        click(R.id.bt_add_success);
        click(R.id.bt_ok_good_stuff);

        assertSame(FragmentSomethingGood.class, currentFragment().getClass());
        assertEquals("Passed the exam", text(tile(0), R.id.tv_item_title));
        // Only one item exists, so index 0 is the one just saved.
        GoalAndGoodStuffItem saved = allGoodStuff().get(0);
        assertEquals(1, saved.goodStuffTypeInt);
        assertEquals("I feel happy", saved.goodStuffPositiveThoughts);
        assertEquals(0, saved.goodStuffPositiveThoughtsId);
        assertEquals(currentGoalId(), saved.goodStuffGoalId);
        assertNull(saved.goodStuffImage);
    }

    @Test
    public void addPhotosFromGalleryAndCamera() throws Exception {
        startMain();
        // Drops the start-up starts, so the next activity started for a result is the gallery
        // pick.
        shadowOf(activity).clearNextStartedActivities();

        // From the gallery, with an own thought and no text
        click(R.id.bt_add_something_good);
        // Row 4 of the type list; with no text written, this item is saved without a description.
        chooseRow(4);
        click(R.id.bt_add_photo);
        assertSame(FragmentChoosePhotoSource.class, currentFragment().getClass());
        click(R.id.bt_gallery);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A picture in the gallery (the media provider of the device)
        ContentValues inGallery = new ContentValues();
        inGallery.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, "picked.jpg");
        inGallery.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");
        // The picture is inserted through the content resolver and its bytes written to the
        // returned uri, which the result intent carries back.
        Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, inGallery);
        try (OutputStream out = activity.getContentResolver().openOutputStream(uri)) {
            yellow().compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Returning RESULT_OK with the uri as data leads to the photo preview.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        idle();
        assertSame(FragmentPhotoPreview.class, currentFragment().getClass());
        assertNotNull(((ImageView) find(R.id.img_preview)).getDrawable());
        click(R.id.bt_ok);
        assertSame(FragmentAddSomethingGoodEditing.class, currentFragment().getClass());
        // The photo is deleted to check that OK turns off, then picked again from the same uri.
        deleteLeavesOkOff(R.id.bt_add_photo);
        click(R.id.bt_add_photo);
        click(R.id.bt_gallery);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(uri));
        idle();
        click(R.id.bt_ok);
        click(R.id.bt_add_thoughts);
        // Thought row 8 opens a dialog for an own thought instead of taking a listed one.
        chooseRow(8);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0)).setText("I did it my way");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        click(R.id.bt_navigation_ok);
        click(R.id.bt_ok_good_stuff);

        // From the camera, with a text
        click(R.id.bt_add_something_good);
        chooseRow(2);
        click(R.id.bt_add_photo);
        // Registered under the media authority before the camera button is tapped, so the call
        // made there about the camera's output file gets an answer.
        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
        click(R.id.bt_camera);
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // No camera runs: the test writes the photo itself at the path from EXTRA_OUTPUT, then
        // reports success with no data intent.
        photo(((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
        idle();
        click(R.id.bt_ok);
        write("Praised by the boss");
        click(R.id.bt_ok_good_stuff);

        assertSame(FragmentSomethingGood.class, currentFragment().getClass());
        List<GoalAndGoodStuffItem> items = allGoodStuff();
        // Newest first, index 0 is the camera item with type 2 from row 2 and index 1 is the
        // gallery item.
        assertEquals(2, items.size());
        assertEquals("Praised by the boss", items.get(0).goodStuffDescription);
        assertEquals(2, items.get(0).goodStuffTypeInt);
        assertNull(items.get(1).goodStuffDescription);
        assertEquals("I did it my way", items.get(1).goodStuffPositiveThoughts);
        for (GoalAndGoodStuffItem item : items) {
            // Both photos end up under the picture directory, each with a _thumb file beside it.
            assertTrue(item.goodStuffImage.startsWith(ExifUtils.getPictureDirectoryPath()));
            assertTrue(new File(item.goodStuffImage).isFile());
            assertTrue(new File(item.goodStuffImage + "_thumb").isFile());
        }
        // Tile 1 is the older, gallery item, which shows a preview too.
        assertNotNull(((ImageView) tile(1).findViewById(R.id.img_item_preview)).getDrawable());
    }

    @Test
    public void viewerShowsItemsAndItsEditButtonLeadsToSaveAndDelete() throws Exception {
        startMain();
        save(3, "Helped a friend", null, "I have value");
        save(4, "Ice cream", photoWithThumb("ice.jpg"), "I feel happy");
        openHome();

        // Tile 1 is the older, text-only item, and the viewer opens at page 1.
        Activity viewer = openViewerAt(1);
        View page = page(viewer, 1);
        assertEquals("Helped a friend", text(page, R.id.tv_single_description));
        assertEquals("I have value", text(page, R.id.tv_thoughts));
        assertEquals(View.VISIBLE, page.findViewById(R.id.feeling_view).getVisibility());
        // The time reads as year-month-day hours:minutes.
        assertTrue(text(page, R.id.tv_time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        ViewPager pager = viewer.findViewById(R.id.pager);
        // Page 0 is the photo item, whose text goes to tv_description rather than
        // tv_single_description.
        pager.setCurrentItem(0);
        idle();
        assertEquals("Ice cream", text(page(viewer, 0), R.id.tv_description));
        assertNotNull(((ImageView) page(viewer, 0).findViewById(R.id.img_good_stuff)).getDrawable());
        pager.setCurrentItem(1);
        idle();
        // Turned, the viewer and its pages are made again by the system and still show the items
        Activity turned = Robolectric.buildActivity(GoodStuffViewerActivity.class, viewerIntent).setup().recreate().get();
        idle();
        assertEquals("Helped a friend", text(page(turned, 1), R.id.tv_single_description));
        assertEquals("Ice cream", text(page(turned, 0), R.id.tv_description));

        // Edit on page 1 finishes the viewer, and its result reopens the editor titled with the
        // item's type.
        editFrom(viewer, 1);
        assertSame(FragmentAddSomethingGoodEditing.class, currentFragment().getClass());
        assertEquals("Made someone happy", text(R.id.tv_title));
        write("Helped two friends");
        click(R.id.bt_ok_good_stuff);
        assertEquals("Helped two friends", text(tile(1), R.id.tv_item_title));
        // Editing the text keeps the thought saved before; index 1 is the older item.
        assertEquals("I have value", allGoodStuff().get(1).goodStuffPositiveThoughts);

        // Its photo deleted, an edited good thing is saved without one
        editFrom(openViewerAt(0), 0);
        // The delete button inside the photo tile.
        find(R.id.bt_add_photo).findViewById(R.id.bt_delete).performClick();
        idle();
        click(R.id.bt_ok_good_stuff);
        assertNull(allGoodStuff().get(0).goodStuffImage);

        // Delete in the editor removes the item and goes home, leaving only Ice cream.
        editFrom(openViewerAt(1), 1);
        click(R.id.bt_delete_good_stuff);
        assertSame(FragmentSomethingGood.class, currentFragment().getClass());
        List<GoalAndGoodStuffItem> items = allGoodStuff();
        assertEquals(1, items.size());
        assertEquals("Ice cream", items.get(0).goodStuffDescription);
    }

    /** The text panel over a photo follows the finger and settles open or closed where it is left. */
    @Test
    public void photoPanelSettlesWhereTheFingerLeavesIt() throws Exception {
        startMain();
        save(4, "Ice cream", photoWithThumb("ice.jpg"), null);
        openHome();
        SlidingPanelLayout panel = page(openViewerAt(0), 0).findViewById(R.id.v_sliding_panel);
        // The panel starts open at a top margin of 0, and ends closed at 200 below.
        assertEquals(0, topMargin(panel));
        // A one-slot array lets the anonymous listener count openings.
        int[] opened = {0};
        panel.setOnPanelOpenCloseListener(new SlidingPanelLayout.OnPanelOpenClose() {
            @Override public void onPanelOpened() { opened[0]++; }
            @Override public void onPanelClosed() { }
        });

        // Pulled down, pushed up past the top, then slowly down below a fifth and let go: it closes
        touch(panel, MotionEvent.ACTION_DOWN, 500, 100);
        touch(panel, MotionEvent.ACTION_MOVE, 650, 100);
        for (int y = 620; y >= 440; y -= 30) {
            touch(panel, MotionEvent.ACTION_MOVE, y, 20);
        }
        assertEquals(0, topMargin(panel));
        // Pushed past the top, the margin stays at 0 and one opening is reported.
        assertEquals(1, opened[0]);
        // Steps of 2 px every 20 ms make a slow drag down, and the 2000 ms wait after UP lets the
        // panel settle before the margin is read.
        for (int y = 442; y <= 500; y += 2) {
            touch(panel, MotionEvent.ACTION_MOVE, y, 20);
        }
        touch(panel, MotionEvent.ACTION_UP, 500, 2000);
        // Closed rests at a top margin of 200 at this screen size.
        assertEquals(200, topMargin(panel));

        // Pulled most of the way up, then the pager takes the gesture over: it settles open
        touch(panel, MotionEvent.ACTION_DOWN, 500, 20);
        touch(panel, MotionEvent.ACTION_MOVE, 350, 100);
        // CANCEL instead of UP, as when a parent takes the gesture over; the panel still settles,
        // here open.
        touch(panel, MotionEvent.ACTION_CANCEL, 350, 2000);
        assertEquals(0, topMargin(panel));
    }

    @Test
    public void statisticCountsPerTypeAndPeriod() throws Exception {
        startMain();
        // Two items of type 0 and one of type 2, all recorded now.
        save(0, "a", null, null);
        save(0, "b", null, null);
        save(2, "c", null, null);
        // weekAgo is exactly seven days back, which is last week; lastMonth is noon on the 1st of
        // the previous month.
        Calendar weekAgo = Calendar.getInstance();
        weekAgo.add(Calendar.DAY_OF_MONTH, -7);
        Calendar lastMonth = Calendar.getInstance();
        lastMonth.add(Calendar.MONTH, -1);
        lastMonth.set(Calendar.DAY_OF_MONTH, 1);
        lastMonth.set(Calendar.HOUR_OF_DAY, 12);
        // Two of type 5 at those times, making five items counted 2, 1, 0, 0, 0, 2 by type.
        saveAt(5, weekAgo);
        saveAt(5, lastMonth);
        openHome();
        click(R.id.bt_menu_bt_2);

        assertEquals("You have recorded 5 good things", text(R.id.fragment_title));
        ViewGroup rows = find(R.id.view_to_add);
        String[] names = {"Good experience", "I have been praised", "I've achieved something", "Made someone happy",
                "Things I like", "I am grateful"};
        int[] counts = {2, 1, 0, 0, 0, 2};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], text(rows.getChildAt(i), R.id.tv_1_text));
            assertEquals("" + counts[i], text(rows.getChildAt(i), R.id.tv_1_number));
            // The bar's percentage is expected as the count over 2, the highest count, so 2 gives
            // 1.0 and 1 gives 0.5.
            assertEquals(counts[i] / 2f, (Float) ReflectionHelpers.getField(
                    rows.getChildAt(i).findViewById(R.id.draw_bar), "percentage"), 0.001f);
        }
        // Seven days back may fall in the previous month, which moves one item between the month
        // lines: 4 and 1 if it stays in this month, else 3 and 2.
        boolean weekAgoThisMonth = weekAgo.get(Calendar.MONTH) == Calendar.getInstance().get(Calendar.MONTH);
        // Rows 7 to 10 hold the period lines: this week counts the three saved now, last week the
        // weekAgo item.
        assertEquals("You have recorded 3 good things this week.", text(rows.getChildAt(7), R.id.tv_2_text));
        assertEquals("You have recorded 1 good things last week.", text(rows.getChildAt(8), R.id.tv_2_text));
        assertEquals("You have recorded " + (weekAgoThisMonth ? 4 : 3) + " good things this month.",
                text(rows.getChildAt(9), R.id.tv_2_text));
        assertEquals("You have recorded " + (weekAgoThisMonth ? 1 : 2) + " good things last month.",
                text(rows.getChildAt(10), R.id.tv_2_text));
    }

    @Test
    public void flashbackShowsOneGoodThingWhenDueAndClosesWithNone() throws Exception {
        // Started bare with nothing saved, the flashback finishes at once.
        assertTrue(Robolectric.buildActivity(FlashBackActivity.class).create().get().isFinishing());

        UserLocalVariables variables = new UserLocalVariables(RuntimeEnvironment.getApplication());
        // A next-flashback time long past makes one due on the next start.
        variables.setNextTimeFlashBack("2000-01-01 00:00:00");
        // save sets up the database itself, since MainActivity has not started yet.
        save(1, "Won the match", null, "I can do this");
        startMain();

        // Other activities are started at launch too; the loop skips intents until the flashback
        // one.
        Intent flashback = shadowOf(activity).getNextStartedActivity();
        while (!FlashBackActivity.class.getName().equals(flashback.getComponent().getClassName())) {
            flashback = shadowOf(activity).getNextStartedActivity();
        }
        // Showing a flashback moves the next time later; a string compare works since this
        // fixed-width format sorts in time order.
        assertTrue(variables.getNextTimeFlashBack().compareTo("2000-01-01 00:00:00") > 0);
        Activity shown = Robolectric.buildActivity(FlashBackActivity.class, flashback).setup().get();
        idle();
        assertEquals("Won the match", text(shown.getWindow().getDecorView(), R.id.tv_single_description));
        assertEquals("I can do this", text(shown.getWindow().getDecorView(), R.id.tv_thoughts));
        // OK on the flashback finishes it.
        shown.findViewById(R.id.bt_navigation_ok).performClick();
        assertTrue(shown.isFinishing());
    }

    // ---- helpers

    /**
     * The media scanner of the device, which the system asks about a file handed to the camera
     * (Robolectric's media provider has no answer); it hands the file back as it is.
     */
    public static class MediaScanner extends ContentProvider {
        /**
         * arg is a file path, returned as a file uri under EXTRA_STREAM.
         */
        @Override public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }
        /**
         * The remaining provider methods give empty answers.
         */
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String s, String[] a) { return 0; }
    }

    /** Saves a good thing as the editing screen does (time now); the database opens on its own. */
    private static void save(int type, String text, String image, String thought) throws Exception {
        // initializeInstance lets save work before MainActivity has started, as in the flashback
        // test.
        DataBaseManager.initializeInstance(new MySQLiteHelper(RuntimeEnvironment.getApplication()));
        GoalAndGoodStuffItem item = new GoalAndGoodStuffItem();
        item.goodStuffTypeInt = type;
        item.goodStuffDescription = text;
        item.goodStuffImage = image;
        item.goodStuffPositiveThoughts = thought;
        GoalAndGoodStuffSource source = new GoalAndGoodStuffSource().open();
        source.addNewGoodStuff(item);
        source.close();
    }

    /** Stores a good thing recorded at the given time, as a restored backup does. */
    private static void saveAt(int type, Calendar time) throws Exception {
        GoalAndGoodStuffSource source = new GoalAndGoodStuffSource().open();
        GoalAndGoodStuffItem item = new GoalAndGoodStuffItem();
        // The id is set by hand; 1000 plus the current count gives each call its own id, 1003 then
        // 1004 in the statistic test.
        item._id = 1000 + source.amountOfGoodStuff();
        item.recordType = GoalAndGoodStuffSource.RECORD_TYPE_GOOD_STUFF;
        item.goodStuffTypeInt = type;
        // The calendar time is turned into the stored UTC form, so the row counts in that
        // calendar's period.
        item.goodStuffTime = source.generateUTCTimeFromDate(time.getTime());
        source.insert(item);
        source.close();
    }

    private static List<GoalAndGoodStuffItem> allGoodStuff() throws Exception {
        GoalAndGoodStuffSource source = new GoalAndGoodStuffSource().open();
        // Index 0 is the newest item, as the checks in these tests rely on.
        List<GoalAndGoodStuffItem> items = source.getAllGoodStuff();
        source.close();
        return items;
    }

    private static int currentGoalId() throws Exception {
        GoalAndGoodStuffSource source = new GoalAndGoodStuffSource().open();
        int id = source.getCurrentGoal()._id;
        source.close();
        return id;
    }

    private static Bitmap yellow() {
        // A 64x48 plain yellow bitmap, used for the gallery picture and every photo file.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.YELLOW);
        return bitmap;
    }

    private static String photo(String path) throws Exception {
        try (FileOutputStream out = new FileOutputStream(path)) {
            yellow().compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return path;
    }

    private static String photoWithThumb(String name) throws Exception {
        // Writes the photo in the cache dir plus a twin at path + "_thumb", the naming the saved
        // photos are checked for.
        String path = photo(new File(RuntimeEnvironment.getApplication().getCacheDir(), name).getPath());
        photo(path + "_thumb");
        return path;
    }


    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private void openHome() {
        openDrawerRow(0);
    }

    /** The tile of the i-th good thing of the home list: even ones on the left, odd on the right. */
    private View tile(int i) {
        // Left pages start at child 1, after the statistic line, and right pages at child 0; 25
        // items fill a page pair. For example i=27 gives the right column, child 0+1=1, tile
        // 27%25/2=1, and i=4 gives the left column, child 1, tile 2.
        ViewGroup column = find(i % 2 == 0 ? R.id.v_left : R.id.v_right);
        ViewGroup page = (ViewGroup) column.getChildAt((i % 2 == 0 ? 1 : 0) + i / 25);
        return page.getChildAt(i % 25 / 2);
    }


    /** Writes the text through the text tile of the editing screen. */
    private void write(String text) {
        click(R.id.bt_add_text);
        // The text tile opens the writer screen; OK there returns to the editor.
        assertSame(FragmentWriteSomething.class, currentFragment().getClass());
        ((EditText) find(R.id.et_write)).setText(text);
        click(R.id.bt_navigation_ok);
        assertSame(FragmentAddSomethingGoodEditing.class, currentFragment().getClass());
    }

    /** Taps Delete on a tile that holds the only text or photo: OK turns grey and a tap saves nothing. */
    private void deleteLeavesOkOff(int tile) throws Exception {
        View delete = find(tile).findViewById(R.id.bt_delete);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        idle();
        // The disabled OK look is checked by the drawable resource its background came from.
        assertEquals(R.drawable.bt_big_ok_disabled, shadowOf(find(R.id.bt_ok_good_stuff).getBackground()).getCreatedFromResId());
        click(R.id.bt_ok_good_stuff);
        assertSame(FragmentAddSomethingGoodEditing.class, currentFragment().getClass());
        // Nothing was saved: the store is still empty.
        assertTrue(allGoodStuff().isEmpty());
    }

    private static void touch(View view, int action, int y, int thenMs) {
        // x stays at 100 and only y varies; the event is recycled once dispatched.
        MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 100, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(thenMs));
    }

    private static int topMargin(View view) {
        return ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).topMargin;
    }

    /**
     * Set by openViewerAt and read by editFrom and the recreate check; it is the intent the main
     * activity started for a result, so receiveResult must be given this same intent.
     */
    private Intent viewerIntent;

    private Activity openViewerAt(int i) {
        // Clearing first makes the next started activity the one this tap starts.
        shadowOf(activity).clearNextStartedActivities();
        tile(i).performClick();
        viewerIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(GoodStuffViewerActivity.class.getName(), viewerIntent.getComponent().getClassName());
        Activity viewer = Robolectric.buildActivity(GoodStuffViewerActivity.class, viewerIntent).setup().get();
        idle();
        // The viewer opens at the page of the tapped tile.
        assertEquals(i, ((ViewPager) viewer.findViewById(R.id.pager)).getCurrentItem());
        return viewer;
    }

    private static View page(Activity viewer, int i) {
        ViewPager pager = viewer.findViewById(R.id.pager);
        // instantiateItem gives the page's fragment, whose view holds the page's texts.
        return ((Fragment) pager.getAdapter().instantiateItem(pager, i)).getView();
    }

    /** Taps Edit on a page of the viewer and hands its result back to the home list. */
    private void editFrom(Activity viewer, int i) {
        page(viewer, i).findViewById(R.id.bt_edit).performClick();
        // Edit finishes the viewer; its result code and intent are handed to the main activity as
        // its returned result.
        assertTrue(viewer.isFinishing());
        shadowOf(activity).receiveResult(viewerIntent, shadowOf(viewer).getResultCode(), shadowOf(viewer).getResultIntent());
        idle();
    }
}
