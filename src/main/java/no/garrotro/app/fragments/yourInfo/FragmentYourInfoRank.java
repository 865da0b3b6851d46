/*
 * Screen labelled 5/8 where the user ranks their stored thoughts; it also defines RankItem, which
 * FragmentYourInfoPreview reuses. onFragmentCreate loads the thoughts and their ranks through a
 * YourInfoManager. updateUI turns them into RankItem objects and hands that list to
 * AdapterMyInfoRank for the ListView. The forward button writes every item's value back in one
 * batch, then opens FragmentChoose with view type 6.
 */
package no.garrotro.app.fragments.yourInfo;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;
import java.util.List;

import no.garrotro.app.GarrotroApplication;
import no.garrotro.app.R;
import no.garrotro.app.adapters.AdapterChooseMyInfo;
import no.garrotro.app.adapters.AdapterMyInfoRank;
import no.garrotro.app.data.YourInfoManager;
import no.garrotro.app.data.YourInfoSource;
import no.garrotro.app.fragments.FragmentHelper;
import no.garrotro.app.text_helper.TextHelper;
import no.garrotro.app.translations.AppLanguageBase;
import no.garrotro.app.translations.AppTranslations;

public class FragmentYourInfoRank extends FragmentHelper {
    private AdapterChooseMyInfo adapterChooseMyInfo;
    private ListView listView;
    private boolean isHelpOpened = false;
    private TextView tvNavigationButtonTitle;
    private TextView tvFragmentTitle;
    private Button btNavigationBarForward;
    private YourInfoManager yourInfoManager;
    private static final String SCREEN_NAME = "FragmentYourInfoRank";

    List<RankItem> rankItemList = new ArrayList<RankItem>();

    public static final String BUNDLE_VIEW_TYPE = "choose_view_type";

    /**
     * One ranked thought. id equals the source item's itemId, the labels are localized ends of the
     * scale, and value is mutable so editors can update it in place.
     */
    public static class RankItem {
        public String id;
        public String lowLabel;
        public String highLabel;
        public int value;

        public RankItem(String id, String lowLabel, String highLabel, int value) {
            this.id = id;
            this.lowLabel = lowLabel;
            this.highLabel = highLabel;
            this.value = value;
        }
    }

    public static class ChooseItem {
        public String text;
        public boolean isChosen;
    }

    private Integer chooseViewType = 1;

    public FragmentYourInfoRank() {
    }

    @Override
    public void updateText() {
        AppTranslations appTranslations = AppTranslations.getInstance();
        AppLanguageBase appLanguageBase = appTranslations.appLanguageBase;
        myActionBar.setTitle(appLanguageBase.TITLE_ADD_YOUR_INFO);

        Typeface typeFace = Typeface.createFromAsset(getActivity().getAssets(), "fonts/OpenSans-Bold.ttf");
        AppLanguageBase.setText(tvFragmentTitle, appLanguageBase.RANK_YOUR_THOUGHTS, typeFace);
    }

    @Override
    public View onFragmentCreate(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // ***************** Google Analytics **********************
        GarrotroApplication application = (GarrotroApplication) getActivity().getApplication();

        // Get tracker.
        Tracker t = application.getTracker(GarrotroApplication.TrackerName.APP_TRACKER);
        t.enableAdvertisingIdCollection(true);

        // Set screen name.
        t.setScreenName(SCREEN_NAME);

        // Send a screen view.
        t.send(new HitBuilders.AppViewBuilder().build());

        // ***************** Google Analytics **********************

        View rootView = inflater.inflate(R.layout.fragment_choose_list, container, false);
        // getArguments() can return null when the fragment was created without arguments. The
        // exception is caught and chooseViewType keeps its default of 1.
        try {
            chooseViewType = getArguments().getInt(BUNDLE_VIEW_TYPE, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }

        listView = (ListView) rootView.findViewById(R.id.fragment_choose_list);

        Typeface typeFace = Typeface.createFromAsset(getActivity().getAssets(),
                "fonts/OpenSans-Regular.ttf");
        tvFragmentTitle = (TextView) rootView.findViewById(R.id.fragment_title);
        tvFragmentTitle.setTypeface(typeFace);
        tvNavigationButtonTitle = (TextView) rootView.findViewById(R.id.bottom_navigation_title);
        tvNavigationButtonTitle.setTypeface(typeFace);
        btNavigationBarForward = (Button) rootView.findViewById(R.id.bottom_navigation_forward);
        View btNavigationBarBack = rootView.findViewById(R.id.bottom_navigation_ok);
        // Only the forward button stays usable on this screen.
        btNavigationBarBack.setVisibility(View.GONE);

        yourInfoManager = new YourInfoManager();
        // Loads just the thoughts and their ranks, the two lists generateList reads.
        yourInfoManager.synchronizeNegatives();

        return rootView;
    }

    @Override
    public void updateUI(View rootView) {
        myActionBar.textHelper.showHelp(TextHelper.ADD_YOUR_INFO_5);

        // If help is not opened yet -> open it
        if (!isHelpOpened) {
            isHelpOpened = true;
            myActionBar.openQuestionWindowSlow();
        }

        // Shown as "5/8" (built by string concatenation).
        tvNavigationButtonTitle.setText(5 + "/" + 8);


        // The adapter gets the same list object that saveInformation later reads. The save
        // therefore uses whatever values those RankItem objects hold when forward is tapped.
        AdapterMyInfoRank adapterMyInfoRank = new AdapterMyInfoRank(getActivity(), 0, generateList());
        listView.setAdapter(adapterMyInfoRank);

        btNavigationBarForward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveInformation();
                Fragment fragment = new FragmentChoose();
                Bundle bundle = new Bundle();
                bundle.putInt(BUNDLE_VIEW_TYPE, 6);
                fragment.setArguments(bundle);
                fragmentManagerNavigator.putToTheEnd(fragment);
            }
        });
    }

    /**
     * Same matching as FragmentYourInfoPreview.generateRankItemList, but it reuses the manager
     * loaded in onFragmentCreate instead of reloading. Thoughts with no match get empty labels.
     */
    private List<FragmentYourInfoRank.RankItem> generateList() {
        rankItemList = new ArrayList<>();
        AppTranslations appTranslations = AppTranslations.getInstance();
        AppLanguageBase appLanguageBase = appTranslations.appLanguageBase;

        for (YourInfoSource.YourInfoSourceItem negativeRank : yourInfoManager.negativesRank) {
            int rank = negativeRank.intVal;
            String lowLabel = "";
            String highLabel = "";
            for (YourInfoSource.YourInfoSourceItem temp : yourInfoManager.negatives) {
                if (temp.itemId.equals(negativeRank.itemId)) {
                    lowLabel = appLanguageBase.getRankMin(temp.intVal, temp.strVal);
                    highLabel = appLanguageBase.getRankMax(temp.intVal);
                    break;
                }
            }
            rankItemList.add(new FragmentYourInfoRank.RankItem(negativeRank.itemId, lowLabel, highLabel, rank));
        }

        return rankItemList;
    }

    /**
     * Copies each RankItem's id and value into a new source item, with strVal left unset, and
     * saves them all in one call. An empty rank list saves an empty batch.
     */
    private void saveInformation() {
        List<YourInfoSource.YourInfoSourceItem> yourInfoSourceItemList = new ArrayList<YourInfoSource.YourInfoSourceItem>();
        for (RankItem rankItem : rankItemList) {
            YourInfoSource.YourInfoSourceItem yourInfoSourceItem = new YourInfoSource.YourInfoSourceItem();
            yourInfoSourceItem.itemId = rankItem.id;
            yourInfoSourceItem.intVal = rankItem.value;
            yourInfoSourceItemList.add(yourInfoSourceItem);
        }
        yourInfoManager.saveNegativeRanks(yourInfoSourceItemList);
    }
}
