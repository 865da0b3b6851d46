/*
 * Shows six translated kinds of good things the user can add, and opens an editing screen for the
 * chosen kind. updateText builds the adapter. onFragmentCreate inflates the same choose-list
 * layout as the thoughts screen but hides its bottom navigation. updateUI sets the item listener,
 * attaches the adapter and loads the user's symbol image as background. Because updateUI uses the
 * adapter that updateText created, updateText must run first.
 */
package no.garrotro.app.fragments.add_something_good;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.Arrays;

import no.garrotro.app.GarrotroApplication;
import no.garrotro.app.R;
import no.garrotro.app.adapters.AdapterChooseList;
import no.garrotro.app.data.YourInfoManager;
import no.garrotro.app.fragments.FragmentHelper;
import no.garrotro.app.text_helper.TextHelper;
import no.garrotro.app.translations.AppLanguageBase;
import no.garrotro.app.translations.AppTranslations;
import no.garrotro.app.view_tool.ExifUtils;

public class FragmentAddSomethingGoodType extends FragmentHelper {

    private final static String SCREEN_NAME = "FragmentAddSomethingGoodType";

    private View vBottomNavigation;
    private ListView listView;
    private AdapterChooseList adapterChooseList;
    private ImageView imgBackground;

    @Override
    public void updateText() {
        AppLanguageBase appLanguageBase = AppTranslations.getInstance().appLanguageBase;

        myActionBar.setTitle(appLanguageBase.MENU_ADD_SOMETHING_GOOD);
        adapterChooseList = new AdapterChooseList(getActivity(), Arrays.asList(appLanguageBase.NICE_GOOD_EXPERIENCE,
                appLanguageBase.I_ACHIEVE_SOMETHING,
                appLanguageBase.I_HAVE_BEEN_PRAISED,
                appLanguageBase.MADE_SOMEONE_HAPPY,
                appLanguageBase.THINGS_I_LIKE,
                appLanguageBase.I_AM_GRATEFUL));
    }

    @Override
    public View onFragmentCreate(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Tracker t = ((GarrotroApplication) getActivity().getApplication()).getTracker(GarrotroApplication.TrackerName.APP_TRACKER);
        t.enableAdvertisingIdCollection(true);
        t.setScreenName(SCREEN_NAME);
        t.send(new HitBuilders.AppViewBuilder().build());

        View rootView = inflater.inflate(R.layout.fragment_add_something_good_type, container, false);
        listView = (ListView) rootView.findViewById(R.id.fragment_choose_list);
        imgBackground = (ImageView) rootView.findViewById(R.id.img_background);
        vBottomNavigation = rootView.findViewById(R.id.bottom_navigation);
        // Hidden because tapping a row navigates straight on, so no OK button is needed here.
        vBottomNavigation.setVisibility(View.GONE);

        return rootView;
    }

    @Override
    public void updateUI(View rootView) {
        myActionBar.textHelper.showHelp(TextHelper.ADD_SOMETHING_GOOD);
        myActionBar.closeQuestionWindowFast();
        // The screen name doubles as the key that decides whether the first-time hint is shown.
        myActionBar.showIfFirstTime(SCREEN_NAME);

        // The tapped row index, 0 to 5, is the only data passed on.
        // FragmentAddSomethingGoodEditing reads it back under KEY_TYPE_OF_GOOD_STUFF, so the order
        // of the list in updateText defines what each number means.
        adapterChooseList.setOnItemListener(new AdapterChooseList.OnItemListener() {
            @Override
            public void onItem(int position) {
                Fragment fragment = new FragmentAddSomethingGoodEditing();
                Bundle args = new Bundle();
                args.putInt(FragmentAddSomethingGoodEditing.KEY_TYPE_OF_GOOD_STUFF, position);
                fragment.setArguments(args);
                fragmentManagerNavigator.putToTheEnd(fragment);
            }
        });
        listView.setAdapter(adapterChooseList);

        try {
            //set the image of the user
            YourInfoManager yourInfoManager = new YourInfoManager();
            // The symbol is refreshed before it is read. A missing symbol or strVal leaves the
            // background unchanged, and any exception during loading is ignored.
            yourInfoManager.synchronizeSymbol();
            String srcImage = null;
            if(yourInfoManager.symbol != null && yourInfoManager.symbol.strVal != null) {
                srcImage = yourInfoManager.symbol.strVal;
            }
            if(srcImage != null) {
                ExifUtils.unsafeLoadImageFromSrc(imgBackground, srcImage, 256, 256);
            }
        }catch (Exception e) {}
    }
}
