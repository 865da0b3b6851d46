/*
 * Shows the attention-training technique as a translated HTML page in a WebView. onFragmentCreate
 * sends a screen view to the analytics tracker and finds the views. updateText sets the action bar
 * and title and keeps the page HTML in pageText. updateUI loads that HTML and hides the progress
 * bar once the page finishes. updateUI shows whatever pageText held when it ran, so the translated
 * page appears only if updateText came first.
 */
package no.garrotro.app.fragments.techniques;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import no.garrotro.app.GarrotroApplication;
import no.garrotro.app.R;
import no.garrotro.app.fragments.FragmentHelper;
import no.garrotro.app.text_helper.TextHelper;
import no.garrotro.app.translations.AppLanguageBase;
import no.garrotro.app.translations.AppTranslations;

public class FragmentAttentionTraining extends FragmentHelper {
    private static final String SCREEN_NAME = "FragmentAttentionTraining";
    private WebView wv;
    private ProgressBar progress;

    private TextView tvFragmentTitle;
    private String pageText="";

    @Override
    public void updateText() {
        final AppLanguageBase t = AppTranslations.getInstance().appLanguageBase;
        myActionBar.setTitle(t.MENU_HELP);
        Typeface typeFace = Typeface.createFromAsset(getActivity().getAssets(), "fonts/OpenSans-Regular.ttf");
        AppLanguageBase.setText(tvFragmentTitle, t.ATTENTION_TRAINING, typeFace);

        // The HTML is only stored here; the WebView picks it up on the next updateUI.
        pageText = t.HTML_ATTENTION_TRAINING;

    }

    @Override
    public View onFragmentCreate(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Get tracker.
        Tracker t = ((GarrotroApplication) getActivity().getApplication()).getTracker(GarrotroApplication.TrackerName.APP_TRACKER);
        // Turns on advertising ID collection for the shared app tracker before the screen view is
        // sent.
        t.enableAdvertisingIdCollection(true);
        // Set screen name.
        t.setScreenName(SCREEN_NAME);

        // Send a screen view.
        t.send(new HitBuilders.AppViewBuilder().build());

        final View rootView = inflater.inflate(R.layout.fragment_attention_training, container, false);

        wv = (WebView) rootView.findViewById(R.id.wv);
        progress = (ProgressBar) rootView.findViewById(R.id.progress);
        tvFragmentTitle = (TextView) rootView.findViewById(R.id.tv_fragment_title);


        return rootView;
    }

    @Override
    public void updateUI(final View rootView) {

        myActionBar.textHelper.showHelp(TextHelper.ATTENTION_TRAINING);
        myActionBar.closeQuestionWindowFast();
        myActionBar.showIfFirstTime(SCREEN_NAME);
        // Lets script in the translated HTML run.
        wv.getSettings().setJavaScriptEnabled(true);


        // Unlike FragmentAcceptThoughts, no asset base URL is passed here, so relative paths in
        // this HTML are not mapped to the asset folder.
        wv.loadDataWithBaseURL("", pageText, "text/html", "UTF-8", "");

        wv.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                progress.setVisibility(View.INVISIBLE);

            }
        });

    }
}
