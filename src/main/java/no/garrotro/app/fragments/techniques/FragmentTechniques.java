/*
 * Lists self-help techniques in a ListView whose rows are integer ids, and tapping a row opens
 * that technique's screen. updateUI builds the id list, 1 to 8, plus 9 depending on
 * AppTranslations' language check, and gives it to the inner AdapterTechniques. The adapter's
 * getView reuses row views through a ViewHolder, and updateView maps each id to an icon, a
 * translated title, a background colour and a click target. updateView reads the appLanguageBase
 * field, which only updateText assigns, so rows rely on updateText having run before they are
 * bound. Tapping a row creates a new fragment and passes it to
 * fragmentManagerNavigator.putToTheEnd.
 */
package no.garrotro.app.fragments.techniques;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import no.garrotro.app.GarrotroApplication;
import no.garrotro.app.R;
import no.garrotro.app.data.YourInfoManager;
import no.garrotro.app.fragments.FragmentHelper;
import no.garrotro.app.fragments.FragmentPodcast;
import no.garrotro.app.fragments.FragmentYourInfoEmpty;
import no.garrotro.app.fragments.goal_and_success.FragmentSuccessList;
import no.garrotro.app.fragments.yourInfo.FragmentSymbolPreview;
import no.garrotro.app.fragments.yourInfo.FragmentYourInfoPreview;
import no.garrotro.app.text_helper.TextHelper;
import no.garrotro.app.translations.AppLanguageBase;
import no.garrotro.app.translations.AppTranslations;

/**
 * This Fragment lists the techniques the user can open.
 */
public class FragmentTechniques extends FragmentHelper {

    /**
     * ArrayAdapter over technique ids. Because getView is overridden, rows come from
     * item_technique rather than from the resource id given to the super constructor.
     */
    public class AdapterTechniques extends ArrayAdapter<Integer> {

        private Context context = null;
        private LayoutInflater vi = null;
        private List<Integer> items;

        public AdapterTechniques(Context context, int textViewResourceId, List<Integer> items) {
            super(context, textViewResourceId, items);

            this.items = items;

            this.context = context;
            // The inflater is fetched once here and reused for every new row that getView
            // inflates.
            vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        /**
         * This method can update the view of the item
         *
         * @param position - the index of the item in the list we will add to the view
         * @param viewHolder - the view we are populating
         */
        private void updateView(int position, ViewHolder viewHolder) {
            // Runs on every bind, so a recycled row is fully rewritten. The font is loaded from
            // assets, and a new YourInfoManager is created and synchronized; its description later
            // decides where the first two rows lead.
            Typeface typeFace = Typeface.createFromAsset(getActivity().getAssets(), "fonts/OpenSans-Regular.ttf");
            final Integer techniqueId = items.get(position);
            final YourInfoManager yourInfoManager = new YourInfoManager();
            yourInfoManager.synchronizeDescription();

            // Odd ids get a pale tint and even ids white, and because the ids run in order the
            // rows alternate: id 1 tinted, id 2 white, id 3 tinted.
            if (techniqueId % 2 == 1) {
                viewHolder.v.setBackgroundColor(0xFFE9FCFA);
            } else {
                viewHolder.v.setBackgroundColor(Color.WHITE);
            }

            // Icon, title and target screen of each technique
            switch (techniqueId) {
                // Each case sets the icon, the title and the click listener, replacing whatever a
                // recycled row showed for its previous position; ids outside 1 to 9 go to default
                // and change none of them.
                case 1:
                    viewHolder.img.setImageResource(R.drawable.ic_tech_1);
                    AppLanguageBase.setText(viewHolder.title, appLanguageBase.STATUS_QUO, typeFace);
                    viewHolder.v.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The description checked here belongs to the manager synchronized
                            // when the row was bound. If it is null the empty-info screen opens;
                            // otherwise the info preview opens with rank changing enabled.
                            if (yourInfoManager.description == null) {
                                FragmentYourInfoEmpty fragment = new FragmentYourInfoEmpty();
                                fragmentManagerNavigator.putToTheEnd(fragment);
                            } else {
                                FragmentYourInfoPreview fragment = new FragmentYourInfoPreview();
                                fragment.enableChangingRank();
                                fragmentManagerNavigator.putToTheEnd(fragment);
                            }
                        }
                    });
                    break;

                case 2:
                    viewHolder.img.setImageResource(R.drawable.ic_tech_2);
                    AppLanguageBase.setText(viewHolder.title, appLanguageBase.MY_SYMBOL, typeFace);
                    viewHolder.v.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Same null test as id 1, but a present description opens the symbol
                            // preview with the symbol made changeable.
                            if (yourInfoManager.description == null) {
                                FragmentYourInfoEmpty fragment = new FragmentYourInfoEmpty();
                                fragmentManagerNavigator.putToTheEnd(fragment);
                            } else {
                                FragmentSymbolPreview fragment = new FragmentSymbolPreview();
                                fragment.setSymbolPossibleToChange();
                                fragmentManagerNavigator.putToTheEnd(fragment);
                            }
                        }
                    });
                    break;

                case 3:
                    viewHolder.img.setImageResource(R.drawable.ic_tech_3);
                    AppLanguageBase.setText(viewHolder.title, appLanguageBase.HELP_MY_SUCCESSES, typeFace);
                    viewHolder.v.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            FragmentSuccessList fragment = new FragmentSuccessList();
                            fragmentManagerNavigator.putToTheEnd(fragment);
                        }
                    });
                    break;

                case 4:
                    viewHolder.img.setImageResource(R.drawable.ic_tech_4);
                    AppLanguageBase.setText(viewHolder.title, appLanguageBase.HELP_QUESTIONS, typeFace);
                    viewHolder.v.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            FragmentHelpQuestions fragment = new FragmentHelpQuestions();
                            fragmentManagerNavigator.putToTheEnd(fragment);
                        }
                    });
                    break;

                case 5:
                    viewHolder.img.setImageResource(R.drawable.ic_tech_5);
                    AppLanguageBase.setText(viewHolder.title, appLanguageBase.BREATHING_EXERCISE, typeFace);
                    viewHolder.v.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            FragmentBreathingExercise fragment = new FragmentBreathingExercise();
                            fragmentManagerNavigator.putToTheEnd(fragment);
                        }
                    });
                    break;

                case 6:
                    viewHolder.img.setImageResource(R.drawable.ic_tech_6);
                    AppLanguageBase.setText(viewHolder.title, appLanguageBase.ACCEPT_YOUR_THOUGHTS, typeFace);
                    viewHolder.v.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            FragmentAcceptThoughts fragment = new FragmentAcceptThoughts();
                            fragmentManagerNavigator.putToTheEnd(fragment);
                        }
                    });
                    break;

                case 7:
                    viewHolder.img.setImageResource(R.drawable.ic_tech_7);
                    AppLanguageBase.setText(viewHolder.title, appLanguageBase.HELP_ATTENTION_TRAINING, typeFace);
                    viewHolder.v.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            FragmentAttentionTraining fragment = new FragmentAttentionTraining();
                            fragmentManagerNavigator.putToTheEnd(fragment);
                        }
                    });
                    break;

                case 8:
                    viewHolder.img.setImageResource(R.drawable.ic_tech_8);
                    AppLanguageBase.setText(viewHolder.title, appLanguageBase.HELP_RELAXATION_EXERCISE, typeFace);
                    viewHolder.v.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            FragmentRelaxationExercise fragment = new FragmentRelaxationExercise();
                            fragmentManagerNavigator.putToTheEnd(fragment);
                        }
                    });
                    break;
                case 9:
                    // The podcast row reuses the icon of id 4.
                    viewHolder.img.setImageResource(R.drawable.ic_tech_4);
                    AppLanguageBase.setText(viewHolder.title, appLanguageBase.HELP_PODCAST, typeFace);
                    viewHolder.v.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            FragmentPodcast fragment = new FragmentPodcast();
                            fragmentManagerNavigator.putToTheEnd(fragment);
                        }
                    });
                    break;
                default:
                    break;
            }
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Holder pattern: a new row is inflated and its three views are looked up once and
            // stored as the tag, so recycled rows skip the lookups.
            View v = convertView;

            ViewHolder viewHolder;
            if (v == null) {
                // Inflated with a null parent, so the layout params of the row's XML root are not
                // applied at inflation time.
                v = vi.inflate(R.layout.item_technique, null);
                viewHolder = new ViewHolder();
                viewHolder.v = v.findViewById(R.id.v_main);
                viewHolder.img = (ImageView) v.findViewById(R.id.img_icon);
                viewHolder.title = (TextView) v.findViewById(R.id.tv_title);
                v.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) v.getTag();
            }

            // The bounds check guards items.get inside updateView; a position outside it returns
            // the row unchanged.
            if (position >= 0 && position < items.size()) {
                updateView(position, viewHolder);
            }
            return v;
        }

        /**
         * Holds the row container, which takes the background colour and the click listener, plus
         * the icon and title views.
         */
        private class ViewHolder {
            View v;
            ImageView img;
            TextView title;
        }
    }

    private static final String SCREEN_NAME = "FragmentTechniques";
    /**
     * Assigned only in updateText and read by the adapter's updateView; it stays null until
     * updateText has run.
     */
    private AppLanguageBase appLanguageBase;

    private ListView lv;
    private TextView tvFragmentTitle;

    /**
     * Sets the title of the screen, called when the app refreshes the text translations.
     */
    @Override
    public void updateText() {
        // Caches the current translations for the adapter rows, as well as setting the action bar
        // title.
        appLanguageBase = AppTranslations.getInstance().appLanguageBase;
        myActionBar.setTitle(appLanguageBase.TECHNIQUES);
    }

    @Override
    public View onFragmentCreate(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Google Analytics
        Tracker mTracker = ((GarrotroApplication) getActivity().getApplication())
                .getTracker(GarrotroApplication.TrackerName.APP_TRACKER);
        // Enables advertising-id collection, sets the screen name and sends a screen-view hit to
        // Google Analytics each time the view is created.
        mTracker.enableAdvertisingIdCollection(true);
        mTracker.setScreenName(SCREEN_NAME);
        mTracker.send(new HitBuilders.AppViewBuilder().build());

        // ===========================================================================
        // Inflate the layout
        View rootView = inflater.inflate(R.layout.fragment_techniques, container, false);
        tvFragmentTitle = (TextView) rootView.findViewById(R.id.fragment_title);
        lv = (ListView) rootView.findViewById(R.id.lv);
        return rootView;
    }

    @Override
    public void updateUI(View rootView) {
        myActionBar.textHelper.showHelp(TextHelper.TECHNIQUES);
        myActionBar.closeQuestionWindowFast();
        myActionBar.showIfFirstTime(SCREEN_NAME);

        // A fresh list and adapter are built on every updateUI, so the podcast row follows the
        // language check made at that moment.
        List<Integer> listOfTechniques = new ArrayList<Integer>(Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8));

        // The podcast is only listed when Norwegian is detected
        if (AppTranslations.getInstance().isNorwegianDetected()) {
            listOfTechniques = new ArrayList<Integer>(Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9));
        }

        // Setting this adapter replaces any earlier one on lv, so each updateUI rebinds every row
        // from the new list.
        AdapterTechniques adapterTechniques = new AdapterTechniques(getActivity(), 0, listOfTechniques);
        lv.setAdapter(adapterTechniques);
    }
}
