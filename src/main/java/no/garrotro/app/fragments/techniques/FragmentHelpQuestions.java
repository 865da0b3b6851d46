/*
 * Shows a title and a list of translated help questions, with rows alternating between white and a
 * tint. updateText sets the title and replaces questionList with the seven translated questions.
 * updateUI builds a fresh AdapterHelpQuestions from whichever list is current at that moment, so
 * the digit placeholders show only if updateText has not run first. onFragmentCreate records the
 * screen view and finds the list and title views, and updateUI also hides the action bar's
 * question button.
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
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import no.garrotro.app.GarrotroApplication;
import no.garrotro.app.R;
import no.garrotro.app.fragments.FragmentHelper;
import no.garrotro.app.translations.AppLanguageBase;
import no.garrotro.app.translations.AppTranslations;

public class FragmentHelpQuestions extends FragmentHelper {

    private static final String SCREEN_NAME = "FragmentHelpQuestions";
    private ListView listView;
    /**
     * Placeholders replaced by updateText; HELP_QUESTION_1 goes to the title, so the list holds
     * questions 2 to 8.
     */
    private List<String> questionList = new ArrayList<>(Arrays.asList("1",
            "2",
            "3",
            "4",
            "5",
            "6",
            "7"));

    private TextView tvFragmentTitle;


    @Override
    public void updateText() {
        final AppLanguageBase t = AppTranslations.getInstance().appLanguageBase;
        myActionBar.setTitle(t.HELP_QUESTIONS);
        Typeface typeFace = Typeface.createFromAsset(getActivity().getAssets(), "fonts/OpenSans-Regular.ttf");
        AppLanguageBase.setText(tvFragmentTitle, t.HELP_QUESTION_1, typeFace);

        questionList = new ArrayList<>(Arrays.asList(
                t.HELP_QUESTION_2,
                t.HELP_QUESTION_3,
                t.HELP_QUESTION_4,
                t.HELP_QUESTION_5,
                t.HELP_QUESTION_6,
                t.HELP_QUESTION_7,
                t.HELP_QUESTION_8));

    }

    @Override
    public View onFragmentCreate(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Get tracker.
        Tracker t = ((GarrotroApplication) getActivity().getApplication()).getTracker(GarrotroApplication.TrackerName.APP_TRACKER);
        t.enableAdvertisingIdCollection(true);
        // Set screen name.
        t.setScreenName(SCREEN_NAME);

        // Send a screen view.
        t.send(new HitBuilders.AppViewBuilder().build());

        final View rootView = inflater.inflate(R.layout.fragment_help_questions, container, false);

        listView = (ListView) rootView.findViewById(R.id.lv);
        tvFragmentTitle = (TextView) rootView.findViewById(R.id.tv_fragment_title);
        return rootView;
    }


    @Override
    public void updateUI(final View rootView) {

        myActionBar.hideQuestionButton();
        // 0 is passed as the row resource because getView below inflates its own row layout and
        // never asks the base class for one.
        AdapterHelpQuestions adapterHelpQuestions = new AdapterHelpQuestions(getActivity(), 0, questionList);
        listView.setAdapter(adapterHelpQuestions);

    }

    /**
     * A non-static inner class, so each adapter holds a reference to the fragment.
     */
    public class AdapterHelpQuestions extends ArrayAdapter<String> {
        private Context context = null;
        private LayoutInflater vi = null;
        private List<String> items;

        public AdapterHelpQuestions(Context context, int textViewResourceId, List<String> items) {
            super(context, textViewResourceId, items);
            this.items = items;
            this.context = context;
            this.vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }


        /**
         * Example: positions 0 and 2 are white and position 1 gets the color 0xFFE9FCFA, giving
         * striped rows. Both branches set a color, so a recycled row never keeps the stripe of its
         * earlier position.
         */
        private void updateView(final int position, ViewHolder viewHolder) {
            final String item = items.get(position);

            if (position % 2 == 1) {
                viewHolder.v.setBackgroundColor(0xFFE9FCFA);
            } else {
                viewHolder.v.setBackgroundColor(Color.WHITE);
            }

            viewHolder.title.setText(item);

        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View v = convertView;

            ViewHolder viewHolder;

            // A new row is inflated only when no recycled view is given; its ViewHolder is stored
            // as the tag so later calls skip findViewById.
            if (v == null) {

                // With a null parent, the layout_ parameters on the row's root are not applied.
                v = vi.inflate(R.layout.list_item_help_question, null);

                viewHolder = new ViewHolder();
                viewHolder.v = v;

                viewHolder.title = (TextView) v.findViewById(R.id.tv_text);

                v.setTag(viewHolder);
            } else viewHolder = (ViewHolder) v.getTag();

            // Positions outside the list leave the row as it was, with no text or color update.
            if (position >= 0 && position < items.size()) {

                updateView(position, viewHolder);
            }


            return v;
        }

        private class ViewHolder {

            View v;
            TextView title;

        }


    }


}
