/*
 * Builds a summary screen of the user's stored info. onFragmentCreate loads every section once
 * through a YourInfoManager. updateUI then appends six tappable blocks to a vertical container:
 * help topics, situations, reactions, thoughts, characteristics and the symbol. Each block opens
 * an editing screen. If enableChangingRank was called first, the bottom menu is hidden, and a
 * "change" row plus one slider per ranked thought are appended; moving a slider saves that rank at
 * once. Otherwise the forward button leads to FragmentSomethingGood. fillYourInfo reads
 * appLanguageBase, which only updateText assigns, so updateText has to have run before updateUI.
 */
package no.garrotro.app.fragments.yourInfo;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;
import java.util.List;

import no.garrotro.app.AppConstants;
import no.garrotro.app.GarrotroApplication;
import no.garrotro.app.R;
import no.garrotro.app.data.YourInfoManager;
import no.garrotro.app.data.YourInfoSource;
import no.garrotro.app.fragments.FragmentHelper;
import no.garrotro.app.fragments.FragmentSomethingGood;
import no.garrotro.app.text_helper.TextHelper;
import no.garrotro.app.translations.AppLanguageBase;
import no.garrotro.app.translations.AppTranslations;
import no.garrotro.app.view_tool.ExifUtils;
import no.garrotro.app.view_tool.ViewEffectUtils;

public class FragmentYourInfoPreview extends FragmentHelper {
    private static final String SCREEN_NAME = "FragmentYourInfoPreview";
    private View vBottomMenu = null;
    private LinearLayout linearLayout = null;
    /**
     * Only enableChangingRank sets this and nothing resets it. Both updateUI and fillYourInfo read
     * it, so it must be set before the view is filled to have any effect.
     */
    private boolean isRankChangingEnabled = false;
    private Button btForward;
    private AppLanguageBase appLanguageBase;
    private YourInfoManager yourInfoManager;
    /**
     * Replaced wholesale by generateRankItemList. Its RankItem objects are then changed in place
     * by the slider listeners as the user drags.
     */
    List<FragmentYourInfoRank.RankItem> rankItemList = new ArrayList<FragmentYourInfoRank.RankItem>();

    public FragmentYourInfoPreview() { }

    /**
     * Switches the screen into rank-editing mode; call it before the fragment's UI is built.
     */
    public void enableChangingRank(){ isRankChangingEnabled = true; }

    @Override
    public void updateText() {
        AppTranslations appTranslations = AppTranslations.getInstance();
        appLanguageBase = appTranslations.appLanguageBase;
        myActionBar.setTitle(appLanguageBase.STATUS_QUO);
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

        View rootView = inflater.inflate(R.layout.fragment_your_info_preview, container, false);

        linearLayout = (LinearLayout) rootView.findViewById(R.id.v_block_your_info);
        btForward = (Button) rootView.findViewById(R.id.bt_navigation_ok);
        vBottomMenu = rootView.findViewById(R.id.v_bl_1);

        // A fresh manager per view creation, filled by synchronizeAll. fillYourInfo reads its
        // helpWith, situations, reactions, negatives and characters lists.
        yourInfoManager = new YourInfoManager();
        yourInfoManager.synchronizeAll();

        return rootView;
    }

    @Override
    public void updateUI(View rootView) {
        myActionBar.textHelper.showHelp(TextHelper.STATUS_QUO);
        myActionBar.closeQuestionWindowFast();
        myActionBar.showIfFirstTime(SCREEN_NAME);
        // fillYourInfo only appends children to linearLayout and never removes any.
        fillYourInfo(yourInfoManager, linearLayout);

        // In rank-editing mode the whole bottom menu is hidden, so the forward listener is never
        // attached.
        if(isRankChangingEnabled){
            vBottomMenu.setVisibility(View.GONE);
        }
        else{
            btForward.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FragmentSomethingGood fragment = new FragmentSomethingGood();
                    // Uses putToTheBegin, whereas the section blocks below open their editors with
                    // putToTheEnd.
                    fragmentManagerNavigator.putToTheBegin(fragment);
                }
            });
        }
    }

    /**
     * Inflates one section row without a parent, so the root layout_ attributes of the item layout
     * are not applied. The container's defaults are used when the row is added.
     */
    private ViewHolder createViewForElement(){
        ViewHolder viewHolder = new ViewHolder();
        View v = getActivity().getLayoutInflater().inflate(R.layout.item_yourinfo_status, null);

        viewHolder.v = v;
        viewHolder.img = (ImageView) v.findViewById(R.id.ic_status_image);
        viewHolder.tv = (TextView) v.findViewById(R.id.tv_status_description);
        viewHolder.list = (LinearLayout) v.findViewById(R.id.v_block_info);
        viewHolder.vSeparator = v.findViewById(R.id.v_separator);

        return viewHolder;
    }

    /**
     * Keeps the child views of one section row together, so fillYourInfo fills them without
     * repeated lookups.
     */
    private class ViewHolder{
        View v;
        ImageView img;
        TextView tv;
        LinearLayout list;
        View vSeparator;
    }

    /**
     * Appends the blocks in a fixed order, sharing one font loaded from assets per call. Each list
     * block gets an icon, a localized title and one TextView per item's strVal. A click opens
     * FragmentChoose in editing mode with a view type: 1 help, 2 situations, 3 reactions, 4
     * thoughts, 6 characteristics. The symbol block opens FragmentSymbolPreview instead.
     */
    private void fillYourInfo( YourInfoManager yourInfoManager, LinearLayout linearLayout){
        Typeface typeFace = Typeface.createFromAsset(getActivity().getAssets(), "fonts/OpenSans-Regular.ttf");
        ViewHolder viewHolder = createViewForElement();
        //img
        viewHolder.img.setImageResource(R.drawable.ic_status_quo_icon1);
        //title
        AppLanguageBase.setText(viewHolder.tv, appLanguageBase.YOU_WOLD_LIKE_HELP_WITH, typeFace);
        // An empty list leaves the block with just its icon and title.
        for(YourInfoSource.YourInfoSourceItem item : yourInfoManager.helpWith){
            TextView tv = (TextView) getActivity().getLayoutInflater().inflate(R.layout.item_yourinfo_textview, null);
            tv.setText(item.strVal);
            viewHolder.list.addView(tv);
        }
        viewHolder.v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentChoose fragment = new FragmentChoose();
                fragment.setForEditingCurrent();
                Bundle bundle = new Bundle();
                // The view type tells FragmentChoose which section to edit; it must stay in step
                // with the order of the blocks here.
                bundle.putInt(FragmentChoose.BUNDLE_VIEW_TYPE, 1);
                fragment.setArguments(bundle);
                fragmentManagerNavigator.putToTheEnd(fragment);
            }
        });
        linearLayout.addView(viewHolder.v);
        //************************************************************
        viewHolder = createViewForElement();
        //img
        viewHolder.img.setImageResource(R.drawable.ic_status_quo_icon2);
        //title
        AppLanguageBase.setText(viewHolder.tv, appLanguageBase.YOUR_CHALLENGE_ARISES, typeFace);
        for(YourInfoSource.YourInfoSourceItem item : yourInfoManager.situations){
            TextView tv = (TextView) getActivity().getLayoutInflater().inflate(R.layout.item_yourinfo_textview, null);
            tv.setText(item.strVal);
            viewHolder.list.addView(tv);
        }
        viewHolder.v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentChoose fragment = new FragmentChoose();
                fragment.setForEditingCurrent();
                Bundle bundle = new Bundle();
                bundle.putInt(FragmentChoose.BUNDLE_VIEW_TYPE, 2);
                fragment.setArguments(bundle);
                fragmentManagerNavigator.putToTheEnd(fragment);
            }
        });
        linearLayout.addView(viewHolder.v);
        //**************************************************************
        viewHolder = createViewForElement();
        //img
        viewHolder.img.setImageResource(R.drawable.ic_status_quo_icon3);
        //title
        AppLanguageBase.setText(viewHolder.tv, appLanguageBase.YOUR_REACTION, typeFace);
        for(YourInfoSource.YourInfoSourceItem item : yourInfoManager.reactions){
            TextView tv = (TextView) getActivity().getLayoutInflater().inflate(R.layout.item_yourinfo_textview, null);
            tv.setText(item.strVal);
            viewHolder.list.addView(tv);
        }
        viewHolder.v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentChoose fragment = new FragmentChoose();
                fragment.setForEditingCurrent();
                Bundle bundle = new Bundle();
                bundle.putInt(FragmentChoose.BUNDLE_VIEW_TYPE, 3);
                fragment.setArguments(bundle);
                fragmentManagerNavigator.putToTheEnd(fragment);
            }
        });
        linearLayout.addView(viewHolder.v);
        //**************************************************************
        viewHolder = createViewForElement();
        //img
        viewHolder.img.setImageResource(R.drawable.ic_status_quo_icon4);
        //title
        AppLanguageBase.setText(viewHolder.tv, appLanguageBase.THE_THOUGHTS_YOU_HAVE_IN_THIS_SITUATION, typeFace);
        for(YourInfoSource.YourInfoSourceItem item : yourInfoManager.negatives){
            TextView tv = (TextView) getActivity().getLayoutInflater().inflate(R.layout.item_yourinfo_textview, null);
            tv.setText(item.strVal);
            viewHolder.list.addView(tv);
        }
        viewHolder.v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentChoose fragment = new FragmentChoose();
                fragment.setForEditingCurrent();
                Bundle bundle = new Bundle();
                bundle.putInt(FragmentChoose.BUNDLE_VIEW_TYPE, 4);
                fragment.setArguments(bundle);
                fragmentManagerNavigator.putToTheEnd(fragment);
            }
        });
        linearLayout.addView(viewHolder.v);
        //**************************************************************
        viewHolder = createViewForElement();
        //img
        viewHolder.img.setImageResource(R.drawable.ic_status_quo_icon5);
        //title
        AppLanguageBase.setText(viewHolder.tv, appLanguageBase.THE_CHARACTERISTIC_YOU_NEED, typeFace);
        for(YourInfoSource.YourInfoSourceItem item : yourInfoManager.characters){
            TextView tv = (TextView) getActivity().getLayoutInflater().inflate(R.layout.item_yourinfo_textview, null);
            tv.setText(item.strVal);
            viewHolder.list.addView(tv);
        }
        viewHolder.v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentChoose fragment = new FragmentChoose();
                fragment.setForEditingCurrent();
                Bundle bundle = new Bundle();
                // Characteristics are opened with type 6, not 5. FragmentYourInfoRank's forward
                // button sends the same 6.
                bundle.putInt(FragmentChoose.BUNDLE_VIEW_TYPE, 6);
                fragment.setArguments(bundle);
                fragmentManagerNavigator.putToTheEnd(fragment);
            }
        });
        linearLayout.addView(viewHolder.v);
        //**************************************************************
        viewHolder = createViewForElement();
        //img
        try{
            String destinationFile = ExifUtils.getPictureDirectoryPath();
            destinationFile += AppConstants.USER_PHOTO_FILE;

            ExifUtils.unsafeLoadImageFromSrc(viewHolder.img, destinationFile, 64, 64);
        }catch(Exception e){}

        //title
        AppLanguageBase.setText(viewHolder.tv, appLanguageBase.SYMBOL, typeFace);
        // This is the last section row, so its separator is hidden. INVISIBLE rather than GONE
        // keeps the row height the same as the others.
        viewHolder.vSeparator.setVisibility(View.INVISIBLE);
        viewHolder.v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentSymbolPreview fragmentSymbolPreview = new FragmentSymbolPreview();
                fragmentSymbolPreview.setSymbolPossibleToChange();
                fragmentManagerNavigator.putToTheEnd(fragmentSymbolPreview);
            }
        });
        linearLayout.addView(viewHolder.v);

        //Rank your thoughts
        if(isRankChangingEnabled) {
            View middleView = getActivity().getLayoutInflater().inflate(R.layout.item_status_quo_change, null);
            TextView tv = (TextView) middleView.findViewById(R.id.tv_change);
            Button btChange = (Button) middleView.findViewById(R.id.bt_change);
            AppLanguageBase.setText(tv, appLanguageBase.RANK_YOUR_THOUGHTS, typeFace);
            AppLanguageBase.setText(btChange, appLanguageBase.CHANGE, typeFace);
            ViewEffectUtils.buttonEffectDarkPress(btChange);

            btChange.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FragmentChoose fragment = new FragmentChoose();
                    Bundle bundle = new Bundle();
                    // Opens FragmentChoose with type 1 but without setForEditingCurrent, and puts
                    // it at the beginning rather than the end.
                    bundle.putInt(FragmentChoose.BUNDLE_VIEW_TYPE, 1);
                    fragment.setArguments(bundle);
                    fragmentManagerNavigator.putToTheBegin(fragment);
                }
            });
            linearLayout.addView(middleView);
            // Must come after the change row is added so the sliders appear below it.
            addingRankView();
        }
    }

    /**
     * Reloads the thoughts into a new manager with synchronizeNegatives. For each rank entry it
     * finds the thought with the same itemId and builds its labels with getRankMin/getRankMax. If
     * no thought matches, both labels stay empty strings. The value is the rank entry's intVal.
     */
    private void generateRankItemList(){
        rankItemList = new ArrayList<>();
        AppTranslations appTranslations = AppTranslations.getInstance();
        AppLanguageBase appLanguageBase = appTranslations.appLanguageBase;

        // Replaces the field, so later saveNegativeRank calls from the sliders go through this
        // instance, not the one built in onFragmentCreate.
        yourInfoManager = new YourInfoManager();
        yourInfoManager.synchronizeNegatives();

        for(YourInfoSource.YourInfoSourceItem negativeRank : yourInfoManager.negativesRank) {
            int rank = negativeRank.intVal;
            String lowLabel = "";
            String highLabel = "";
            for(YourInfoSource.YourInfoSourceItem temp : yourInfoManager.negatives){
                if(temp.itemId.equals(negativeRank.itemId)){
                    lowLabel = appLanguageBase.getRankMin(temp.intVal, temp.strVal);
                    highLabel = appLanguageBase.getRankMax(temp.intVal);
                    break;
                }
            }
            rankItemList.add(new FragmentYourInfoRank.RankItem(negativeRank.itemId, lowLabel, highLabel, rank));
        }
    }

    /**
     * Static, so it holds the activity explicitly to reach resources for the thumb drawables.
     */
    private static class ViewHolderRank {
        View v;
        TextView tvLowLabel;
        TextView tvHighLabel;
        SeekBar sbVal;
        Activity activity;

        public ViewHolderRank(Activity activity) {
            this.activity = activity;
        }

        /**
         * Picks one of three thumbs by thirds of the bar, using integer division. For a max of
         * 100, max/3 is 33 and max/3*2 is 66. Values 0 to 32 show low, 33 to 65 show normal, and
         * 66 or more show high.
         */
        public void setThumb(int val){
            int max = sbVal.getMax();
            if( val < max/3 ){
                sbVal.setThumb( activity.getResources().getDrawable(R.drawable.slider_icon_low) );
            }
            else if( val < max/3*2 ){
                sbVal.setThumb( activity.getResources().getDrawable(R.drawable.slider_icon_normal) );
            }
            else{
                sbVal.setThumb( activity.getResources().getDrawable(R.drawable.slider_icon_high) );
            }
        }
    }

    private void updateRankView(int i, final ViewHolderRank viewHolder){
        final FragmentYourInfoRank.RankItem rankItem = rankItemList.get(i);

        viewHolder.tvLowLabel.setText(rankItem.lowLabel);
        viewHolder.tvHighLabel.setText(rankItem.highLabel);

        // Only the displayed value is clamped to 0..100; for example, 130 shows as 100 and -5 as
        // 0. The RankItem keeps its stored value until the slider moves.
        int val =  rankItem.value;
        if(val > 100){
            val = 100;
        }
        if(val < 0){
            val = 0;
        }
        viewHolder.sbVal.setProgress(val);
        viewHolder.setThumb(val);
        // The listener is attached after setProgress, so setting the initial position does not
        // trigger a save.
        viewHolder.sbVal.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Runs on every progress change, whether or not fromUser is set. It updates the
                // thumb and the in-memory RankItem, then saves a new item holding just the id and
                // value.
                viewHolder.setThumb(progress);
                rankItem.value = progress;
                YourInfoSource.YourInfoSourceItem item = new YourInfoSource.YourInfoSourceItem();
                item.itemId = rankItem.id;
                item.intVal = rankItem.value;

                yourInfoManager.saveNegativeRank(item);
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) { }
        });
    }

    /**
     * Inflates one slider row per rank item, parentless like the section rows, and appends each to
     * the same container.
     */
    private void addingRankView(){
        generateRankItemList();
        for(int i=0; i<rankItemList.size(); i++){
            final View v = getActivity().getLayoutInflater().inflate( R.layout.list_item_your_info_rank, null);
            final ViewHolderRank viewHolderRank = new ViewHolderRank(getActivity());
            viewHolderRank.v = v;
            viewHolderRank.tvLowLabel = (TextView) v.findViewById(R.id.tv_low_label);
            viewHolderRank.tvHighLabel = (TextView) v.findViewById(R.id.tv_high_label);
            viewHolderRank.sbVal = (SeekBar) v.findViewById(R.id.sb_status);
            v.setTag(viewHolderRank);

            updateRankView(i, viewHolderRank);
            linearLayout.addView(viewHolderRank.v);
        }
    }
}
