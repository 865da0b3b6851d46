/*
 * Robolectric tests of the eight-step your-info flow, its summary screen and the symbol screen,
 * run with native graphics so that stored pictures decode to real sizes. The tests tap list rows,
 * the forward and OK controls and dialogs. They then read the results back through a fresh
 * YourInfoManager and its synchronize methods, which shows that the data reached storage and not
 * only the screen. storeInfo writes a finished set of answers directly through the manager, so the
 * summary and symbol tests can skip the flow. startMain is overridden to clear the activity
 * intents queued at first start, leaving only the intents that the test itself causes.
 */
package no.garrotro.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import no.garrotro.app.data.ReminderManager;
import no.garrotro.app.data.ReminderSource;
import no.garrotro.app.data.ReminderTypes;
import no.garrotro.app.data.YourInfoManager;
import no.garrotro.app.data.YourInfoSource.YourInfoSourceItem;
import no.garrotro.app.fragments.FragmentPhotoPreview;
import no.garrotro.app.fragments.FragmentYourInfoEmpty;
import no.garrotro.app.fragments.yourInfo.FragmentChoose;
import no.garrotro.app.fragments.yourInfo.FragmentExistingSymbols;
import no.garrotro.app.fragments.yourInfo.FragmentSymbolPreview;
import no.garrotro.app.fragments.yourInfo.FragmentYourInfoChooseSymbol;
import no.garrotro.app.fragments.yourInfo.FragmentYourInfoPreview;
import no.garrotro.app.fragments.yourInfo.FragmentYourInfoRank;
import no.garrotro.app.fragments.yourInfo.FragmentYourInfoWrite;
import no.garrotro.app.view_tool.ExifUtils;

/** "Your info": the flow from the drawer, the summary, the symbol. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class YourInfoTest extends AppTest {

    /**
     * Positions that the tests tap: the first two index the drawer, and TECHNIQUE_MY_SYMBOL
     * indexes the techniques list.
     */
    private static final int ROW_TECHNIQUES = 1;
    private static final int ROW_YOUR_INFO = 3;
    private static final int TECHNIQUE_MY_SYMBOL = 1;

    @Test
    public void flowFromDrawerStoresEveryStepAndStartsReminders() throws Exception {
        startMain();
        openDrawerRow(ROW_YOUR_INFO);

        // Step 1 takes at most three choices: two rows and an own text entered through the dialog.
        // The tap on a fourth row that follows is refused, as the stored helpWith list later
        // confirms.
        assertStep(FragmentChoose.class, "1/8");
        chooseRow(0);
        chooseRow(1);
        ownText("Sleep better");
        chooseRow(2); // a fourth choice is refused
        click(R.id.bottom_navigation_forward);
        assertStep(FragmentChoose.class, "2/8");
        chooseRow(1);
        click(R.id.bottom_navigation_forward);
        assertStep(FragmentChoose.class, "3/8");
        chooseRow(0);
        click(R.id.bottom_navigation_forward);
        assertStep(FragmentChoose.class, "4/8");
        // The two thoughts picked in step 4 become the two rows to rank in step 5.
        chooseRow(0);
        chooseRow(1);
        click(R.id.bottom_navigation_forward);

        assertStep(FragmentYourInfoRank.class, "5/8");
        ListView ranks = find(R.id.fragment_choose_list);
        // getChildCount counts laid-out rows, and both fit on this screen.
        assertEquals(2, ranks.getChildCount());
        ((SeekBar) ranks.getChildAt(1).findViewById(R.id.sb_status)).setProgress(80);
        // Only the second thought's slider was moved, to 80; the first keeps the 50 checked in
        // negativesRank below.
        click(R.id.bottom_navigation_forward);

        assertStep(FragmentChoose.class, "6/8");
        chooseRow(0);
        chooseRow(1); // exactly one character: the new one replaces the first
        assertEquals("You have selected: Determined", text(R.id.fragment_title_extra));
        click(R.id.bottom_navigation_forward);

        assertStep(FragmentYourInfoWrite.class, "7/8");
        this.<EditText>find(R.id.et_write).setText("I stayed calm at the meeting");
        click(R.id.bottom_navigation_forward);

        assertStep(FragmentYourInfoChooseSymbol.class, "8/8");
        // The existing-symbol path runs through the picture grid and then the photo preview, whose
        // bt_ok leads to the summary.
        click(R.id.bt_choose_from_existing);
        assertSame(FragmentExistingSymbols.class, currentFragment().getClass());
        click(R.id.img_3);
        assertSame(FragmentPhotoPreview.class, currentFragment().getClass());
        click(R.id.bt_ok);

        assertSame(FragmentYourInfoPreview.class, currentFragment().getClass());
        // texts collects the text of every TextView under the summary block, so containsAll does
        // not depend on order or layout.
        List<String> summary = texts(find(R.id.v_block_your_info));
        assertTrue(summary.containsAll(Arrays.asList("Want more energy", "Better stress management",
                "Sleep better", "Relationships", "Afraid", "I am stupid", "I'm worthless", "Determined")));

        // A fresh manager reads storage again, so these checks prove that each step was saved and
        // not only shown.
        YourInfoManager stored = new YourInfoManager();
        stored.synchronizeAll();
        assertEquals(Arrays.asList("Want more energy", "Better stress management", "Sleep better"), strVals(stored.helpWith));
        assertEquals(Arrays.asList("Relationships"), strVals(stored.situations));
        assertEquals(Arrays.asList("Afraid"), strVals(stored.reactions));
        assertEquals(Arrays.asList("I am stupid", "I'm worthless"), strVals(stored.negatives));
        assertEquals(50, stored.negativesRank.get(0).intVal);
        assertEquals(80, stored.negativesRank.get(1).intVal);
        assertEquals(Arrays.asList("Determined"), strVals(stored.characters));
        assertEquals("I stayed calm at the meeting", stored.description.strVal);
        // The stored symbol path must point to a decodable picture, whose width is checked against
        // 128.
        assertEquals(128, ExifUtils.decodeFile(stored.symbol.strVal, 128, 128).getWidth());

        // The reminder program of a registered user replaced the one of the first start
        assertTrue(new ReminderManager(activity).getIsUserRegistered());
        ReminderSource reminders = new ReminderSource().open();
        // The first item of the stored reminder program must be of the registered-user type
        // MGS_REG_1, and an alarm must be pending with the alarm service.
        assertEquals(ReminderTypes.MGS_REG_1, reminders.getNextSourceItem(null).type);
        reminders.close();
        AlarmManager alarms = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        assertNotNull(shadowOf(alarms).getNextScheduledAlarm());
    }

    /** On a short screen the list reuses a rank row for another thought; each keeps its own value. */
    @Test
    @Config(qualifiers = "w360dp-h320dp-mdpi")
    public void rankRowsKeepTheirValuesWhenTheListScrolls() throws Exception {
        startMain();
        openDrawerRow(ROW_YOUR_INFO);
        // Steps 1 to 3 each take their first row. Step 4 then picks three thoughts, so the rank
        // list is taller than the 320dp-high screen.
        for (int step = 1; step <= 3; step++) {
            chooseRow(0);
            click(R.id.bottom_navigation_forward);
        }
        chooseRow(0);
        chooseRow(1);
        chooseRow(2);
        click(R.id.bottom_navigation_forward);
        assertStep(FragmentYourInfoRank.class, "5/8");

        ListView ranks = find(R.id.fragment_choose_list);
        ((SeekBar) ranks.getChildAt(0).findViewById(R.id.sb_status)).setProgress(80);
        // Scrolled past the first row: its row is taken for the third thought
        ranks.scrollListBy(ranks.getChildAt(0).getHeight() + 30);
        // idle lets the list lay out again after the scroll and reuse the first row's view for the
        // third thought.
        idle();
        // This proves the scroll took effect; without it the test would not reach the row reuse it
        // is about.
        assertTrue(ranks.getFirstVisiblePosition() > 0);
        click(R.id.bottom_navigation_forward);
        YourInfoManager stored = new YourInfoManager();
        stored.synchronizeNegatives();
        // The expected 80, 50, 50 shows that each value stays with its thought and not with the
        // reused row: the third thought keeps the default 50.
        assertEquals(Arrays.asList(80, 50, 50), Arrays.asList(stored.negativesRank.get(0).intVal,
                stored.negativesRank.get(1).intVal, stored.negativesRank.get(2).intVal));
    }

    @Test
    public void summaryRankSlidersSaveAndEachSectionOpensItsStep() throws Exception {
        startMain();
        storeInfo();
        openDrawerRow(ROW_YOUR_INFO);
        assertSame(FragmentYourInfoPreview.class, currentFragment().getClass());

        // After the six sections and the "rank your thoughts" row come the sliders, one per thought
        ViewGroup block = find(R.id.v_block_your_info);
        // Nine children: six sections, the rank-your-thoughts row, and one slider for each of the
        // two stored thoughts, so index 8 is the second thought's slider.
        assertEquals(9, block.getChildCount());
        ((SeekBar) block.getChildAt(8).findViewById(R.id.sb_status)).setProgress(20);
        // The slider change is checked without any OK or forward tap, so it must be saved as soon
        // as it moves; the untouched first thought reads 50.
        YourInfoManager stored = new YourInfoManager();
        stored.synchronizeNegatives();
        assertEquals(50, stored.negativesRank.get(0).intVal);
        assertEquals(20, stored.negativesRank.get(1).intVal);

        // The first section opens step 1 with the stored choice active; OK saves and comes back
        block.getChildAt(0).performClick();
        idle();
        assertStep(FragmentChoose.class, "1/8");
        // When a section is opened from the summary, the OK control is shown; it saves and returns
        // to the summary.
        assertEquals(View.VISIBLE, find(R.id.bottom_navigation_ok).getVisibility());
        ListView list = find(R.id.fragment_choose_list);
        Button first = list.getChildAt(0).findViewById(R.id.item_choose_bt);
        // The stored choice appears in the active text color.
        assertEquals(activity.getResources().getColor(R.color.choose_text_active), first.getCurrentTextColor());
        // Adding row 1 to the stored row 0 gives the two texts that are checked in the summary
        // after OK.
        chooseRow(1);
        click(R.id.bt_navigation_ok);
        assertSame(FragmentYourInfoPreview.class, currentFragment().getClass());
        assertTrue(texts(find(R.id.v_block_your_info)).containsAll(Arrays.asList("Want more energy", "Better stress management")));

        // Summary sections 1 to 4 open choose steps 2, 3, 4 and 6, read from the choose_view_type
        // argument; steps is indexed by the section number minus one.
        int[] steps = {2, 3, 4, 6};
        for (int section = 1; section <= 4; section++) {
            ((ViewGroup) find(R.id.v_block_your_info)).getChildAt(section).performClick();
            idle();
            assertSame(FragmentChoose.class, currentFragment().getClass());
            assertEquals(steps[section - 1], currentFragment().getArguments().getInt("choose_view_type"));
            activity.onBackPressed();
            idle();
        }
        ((ViewGroup) find(R.id.v_block_your_info)).getChildAt(5).performClick();
        idle();
        // Section 5, the symbol, leads to the symbol preview and not to a choice list.
        assertSame(FragmentSymbolPreview.class, currentFragment().getClass());
    }

    @Test
    public void mySymbolShowsStoredPictureAndChangesToGalleryPicture() throws Exception {
        startMain();
        storeInfo();
        openDrawerRow(ROW_TECHNIQUES);
        ((ListView) find(R.id.lv)).getChildAt(TECHNIQUE_MY_SYMBOL).performClick();
        idle();

        assertSame(FragmentSymbolPreview.class, currentFragment().getClass());
        // The action bar shows the stored character "Strength" in capitals.
        assertEquals("STRENGTH", text(R.id.my_action_bar_title));
        // storeInfo wrote a 40 by 30 picture, so the shown bitmap is 40 wide.
        assertEquals(40, GoalsTest.shownBitmap(find(R.id.img_preview)).getWidth());

        click(R.id.bt_edit);
        assertSame(FragmentYourInfoChooseSymbol.class, currentFragment().getClass());
        assertEquals(View.VISIBLE, find(R.id.bottom_navigation_ok).getVisibility());
        click(R.id.bt_choose_from_gallery);
        // The gallery button starts an activity for result. The test answers that same intent with
        // a file URI to a 60 by 30 picture written into the cache directory.
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        File picked = new File(activity.getCacheDir(), "picked.jpg");
        GoalsTest.writePicture(picked.getPath(), 60, 30);
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        idle();
        assertSame(FragmentPhotoPreview.class, currentFragment().getClass());
        click(R.id.bt_ok);

        assertSame(FragmentSymbolPreview.class, currentFragment().getClass());
        // The picked picture replaces the old one in both the preview and storage: 60 wide where
        // it was 40.
        assertEquals(60, GoalsTest.shownBitmap(find(R.id.img_preview)).getWidth());
        YourInfoManager stored = new YourInfoManager();
        stored.synchronizeSymbol();
        assertEquals(60, ExifUtils.decodeFile(stored.symbol.strVal, 60, 30).getWidth());
    }

    @Test
    public void withNoInfoTheEmptyScreenLeadsIntoTheFlow() {
        startMain();
        openDrawerRow(ROW_TECHNIQUES);
        ((ListView) find(R.id.lv)).getChildAt(TECHNIQUE_MY_SYMBOL).performClick();
        idle();
        // With nothing stored, my symbol opens the empty screen, and its button starts step 1 of
        // the flow.
        assertSame(FragmentYourInfoEmpty.class, currentFragment().getClass());
        click(R.id.bt_start_add_your_info);
        assertStep(FragmentChoose.class, "1/8");
    }

    // ---- helpers

    @Override
    protected MainActivity startMain() {
        super.startMain();
        // The About screen asked for on the first start is not part of these jobs
        shadowOf(activity).clearNextStartedActivities();
        return activity;
    }


    private void assertStep(Class<? extends Fragment> screen, String step) {
        // Checks the fragment class and the step counter text, written as "n/8", together.
        assertSame(screen, currentFragment().getClass());
        assertEquals(step, text(R.id.bottom_navigation_title));
    }


    /** The last row of a choice list opens a dialog for an own text. */
    private void ownText(String value) {
        ListView list = find(R.id.fragment_choose_list);
        // The own-text row is the adapter's last item. Tapping it shows an AlertDialog whose view
        // is an EditText, and the positive button accepts the entered text.
        chooseRow(list.getAdapter().getCount() - 1);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(value);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Stored info as the flow leaves it: one choice per step, two ranked thoughts, a symbol. */
    private void storeInfo() throws Exception {
        YourInfoManager manager = new YourInfoManager();
        manager.saveHelp(items(item("Want more energy", 0)));
        manager.saveSituations(items(item("Relationships", 5)));
        manager.saveReactions(items(item("Afraid", 0)));
        manager.saveNegatives(items(item("I am stupid", 0), item("I'm worthless", 1)));
        manager.saveCharacters(items(item("Strength", 0)));
        manager.saveDescription(item("I stayed calm", -1));
        // The symbol is written as a 40 by 30 picture at a fixed name in the app's picture
        // directory before its path is saved.
        String symbol = ExifUtils.getPictureDirectoryPath() + "user_symbol.jpg";
        GoalsTest.writePicture(symbol, 40, 30);
        YourInfoSourceItem symbolItem = new YourInfoSourceItem();
        symbolItem.strVal = symbol;
        manager.saveSymbol(symbolItem);
    }

    private static YourInfoSourceItem item(String text, int intVal) {
        YourInfoSourceItem item = new YourInfoSourceItem();
        // The text serves as the item's id and as its string value; intVal is set separately.
        item.itemId = text;
        item.strVal = text;
        item.intVal = intVal;
        return item;
    }

    private static List<YourInfoSourceItem> items(YourInfoSourceItem... items) {
        // Arrays.asList returns a fixed-size list backed by the given array.
        return Arrays.asList(items);
    }

    private static List<String> strVals(List<YourInfoSourceItem> items) {
        List<String> result = new ArrayList<>();
        for (YourInfoSourceItem item : items) {
            result.add(item.strVal);
        }
        return result;
    }

    private static List<String> texts(View view) {
        List<String> result = new ArrayList<>();
        // Walks depth-first through view groups and collects the text of every TextView, which
        // includes buttons and edit texts; other leaf views add nothing.
        if (view instanceof TextView) {
            result.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                result.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return result;
    }

}
