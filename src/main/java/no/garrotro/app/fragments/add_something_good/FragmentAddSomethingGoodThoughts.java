/*
 * Shows a list of eight translated positive thoughts plus one slot for custom text, lets the user
 * pick one and reports the pick back. A caller sets the listener, the previous choice and
 * optionally an image path before the screen is shown. updateText builds the list, and
 * onFragmentCreate inflates the shared choose-list layout with the bottom navigation visible.
 * updateUI wires the OK button, appends the custom slot and loads the background image. On OK the
 * adapter's chosen position and text go to the listener, and the navigator pops back.
 */
package no.garrotro.app.fragments.add_something_good;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import no.garrotro.app.GarrotroApplication;
import no.garrotro.app.R;
import no.garrotro.app.adapters.AdapterChooseListWithCustom;
import no.garrotro.app.data.YourInfoManager;
import no.garrotro.app.fragments.FragmentHelper;
import no.garrotro.app.text_helper.TextHelper;
import no.garrotro.app.translations.AppLanguageBase;
import no.garrotro.app.translations.AppTranslations;
import no.garrotro.app.view_tool.ExifUtils;
import no.garrotro.app.view_tool.OnActionListener;

public class FragmentAddSomethingGoodThoughts extends FragmentHelper {

    private final static String SCREEN_NAME = "FragmentAddSomethingGoodThoughts";

    private View vBottomNavigation;
    private ListView listView;
    /**
     * -1 means nothing is chosen yet; a value equal to the number of fixed thoughts (8) marks the
     * custom typed entry.
     */
    private int chosenPosition = -1;
    /**
     * Kept non-null by setChosenPositionAndText, and shown in the last list slot only when
     * chosenPosition points at that slot.
     */
    private String customText = "";
    /**
     * When non-null and non-empty, this path supplies the background image; otherwise the user's
     * stored symbol image is used.
     */
    String imgPath = null;
    private List<String> listForAdapter;
    private AdapterChooseListWithCustom adapterChooseList;
    private OnActionListener onActionListener;
    private Button btNavigationOk;
    private ImageView imgBackground;

    public void setOnActionListener(OnActionListener listener) {
        this.onActionListener = listener;
    }

    public void setChosenPositionAndText(int chosenPosition, String customText) {
        this.chosenPosition = chosenPosition;
        this.customText = customText;
        // A null text becomes empty, so updateUI never adds a null entry to the list.
        if(this.customText == null) {
            this.customText = "";
        }
    }

    public void setImagePath(String imagePath) {
        this.imgPath = imagePath;
    }

    @Override
    public void updateText() {
        AppLanguageBase appLanguageBase = AppTranslations.getInstance().appLanguageBase;

        myActionBar.setTitle(appLanguageBase.MENU_ADD_SOMETHING_GOOD);
        // Wrapped in a new ArrayList because the list from Arrays.asList has a fixed size, and
        // updateUI appends the custom slot to it.
        listForAdapter = new ArrayList<>(Arrays.asList(appLanguageBase.I_FEEL_HAPPY,
                appLanguageBase.I_FEEL_ENERGIZED,
                appLanguageBase.I_CAN_DO_THIS,
                appLanguageBase.I_AM_CONFIDENT,
                appLanguageBase.I_AM_GOOD_ENOUGH_PERSON,
                appLanguageBase.I_AM_IN_CONTROL,
                appLanguageBase.POSITIVE_I_AM_STRONG,
                appLanguageBase.I_HAVE_VALUE));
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
        vBottomNavigation.setVisibility(View.VISIBLE);

        btNavigationOk = (Button) vBottomNavigation.findViewById(R.id.bt_navigation_ok);

        return rootView;
    }

    @Override
    public void updateUI(View rootView) {
        myActionBar.textHelper.showHelp(TextHelper.ADD_SOMETHING_GOOD_FEELING);
        myActionBar.closeQuestionWindowFast();
        myActionBar.showIfFirstTime(TextHelper.ADD_SOMETHING_GOOD_FEELING+"");

        vBottomNavigation.setVisibility(View.VISIBLE);
        btNavigationOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the button does nothing, not even popping back. Exceptions
                // thrown by the listener are ignored, so the pop still happens.
                if(onActionListener != null) {
                    try {
                        onActionListener.onAction(adapterChooseList.chosenPosition, adapterChooseList.chosenText);
                    }catch (Exception e) {}
                    fragmentManagerNavigator.popStackBack();
                }
            }
        });

        // Relies on updateText having filled listForAdapter. With the eight fixed thoughts,
        // chosenPosition 8 puts the saved custom text at index 8. Any other value, including -1,
        // gets an empty custom slot, so the list ends with nine entries either way.
        if(chosenPosition == listForAdapter.size()) { // if is custom typed text
            listForAdapter.add(customText);
        } else {
            listForAdapter.add("");
        }

        // chosenPosition is passed so the adapter can mark the previous choice; -1 leaves every
        // row unmarked.
        adapterChooseList = new AdapterChooseListWithCustom(getActivity(), listForAdapter, chosenPosition);
        listView.setAdapter(adapterChooseList);

        try {
            // Any exception while loading either image is ignored, and the background stays as the
            // layout set it.
            if (imgPath!=null && !imgPath.isEmpty()) {
                ExifUtils.unsafeLoadImageFromSrc(imgBackground, imgPath, 256,256);
            } else {
                //set the image of the user
                YourInfoManager yourInfoManager = new YourInfoManager();
                // synchronizeSymbol runs before symbol is read. The image is loaded only when both
                // symbol and its strVal are present.
                yourInfoManager.synchronizeSymbol();
                String srcImage = null;
                if(yourInfoManager.symbol != null && yourInfoManager.symbol.strVal != null) {
                    srcImage = yourInfoManager.symbol.strVal;
                }
                if(srcImage != null) {
                    ExifUtils.unsafeLoadImageFromSrc(imgBackground, srcImage, 256, 256);
                }
            }
        }catch (Exception e) {}
    }
}
