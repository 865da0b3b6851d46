/*
 * Shows the accept-thoughts technique as a translated HTML page. onFragmentCreate reports a screen
 * view to the analytics tracker and looks up the views. updateText fills the action bar and title
 * and stores the page HTML. updateUI sets the icon and loads that HTML into the WebView. The HTML
 * reaches updateUI only through pageText, so updateText has to run first for the page to have
 * content, and the progress bar stays visible until the WebView reports the page finished.
 */
package no.garrotro.app.fragments.techniques;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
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

public class FragmentAcceptThoughts extends FragmentHelper {
    private static final String SCREEN_NAME = "FragmentAcceptThoughts";


    private WebView wv;
    private ProgressBar progress;

    private TextView tvFragmentTitle;
    private ImageView icFragment;
    /**
     * Null until updateText copies the translated HTML here.
     */
    private String pageText;

    @Override
    public void updateText() {
        final AppLanguageBase t = AppTranslations.getInstance().appLanguageBase;
        myActionBar.setTitle(t.MENU_HELP);
        Typeface typeFace = Typeface.createFromAsset(getActivity().getAssets(), "fonts/OpenSans-Regular.ttf");
        AppLanguageBase.setText(tvFragmentTitle, t.ACCEPT_1, typeFace);


        pageText = t.HTML_ACCEPT_THOUGHTS;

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


        // Reuses the attention-training layout; the fragment_icon view looked up below must also
        // exist in it, or setImageResource in updateUI has no view to act on.
        final View rootView = inflater.inflate(R.layout.fragment_attention_training, container, false);

        wv = (WebView) rootView.findViewById(R.id.wv);
        progress = (ProgressBar) rootView.findViewById(R.id.progress);
        tvFragmentTitle = (TextView) rootView.findViewById(R.id.tv_fragment_title);
        icFragment = (ImageView) rootView.findViewById(R.id.fragment_icon);

        return rootView;
    }

    @Override
    public void updateUI(final View rootView) {


        myActionBar.textHelper.showHelp(TextHelper.ACCEPT_YOUR_THOUGHTS);
        myActionBar.closeQuestionWindowFast();
        myActionBar.showIfFirstTime(SCREEN_NAME);

        icFragment.setImageResource(R.drawable.ic_accept_thoughts);

        wv.getSettings().setJavaScriptEnabled(true);


        // The asset folder as base URL lets relative paths in the HTML resolve to files bundled
        // under assets.
        wv.loadDataWithBaseURL("file:///android_asset/", pageText, "text/html", "UTF-8", "");

        // This only hides the spinner; INVISIBLE keeps the spinner's space in the layout, unlike
        // GONE.
        wv.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                progress.setVisibility(View.INVISIBLE);

            }
        });

    }
}
