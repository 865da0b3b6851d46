/*
 * Shows a localized about page in a WebView. When the activity is started for editing, it also
 * adds bottom buttons whose taps finish the activity with a result. onCreate logs a screen view,
 * sets up the database and translation singletons, builds the HTML from the current language base
 * and loads it. The WebView client then sends each link tap to a result, to an outside viewer, or
 * back to the WebView.
 */
package no.garrotro.app;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import no.garrotro.app.data.DataBaseManager;
import no.garrotro.app.data.MySQLiteHelper;
import no.garrotro.app.translations.AppLanguageBase;
import no.garrotro.app.translations.AppTranslations;

public class AboutActivity extends Activity {

    /**
     * Intent extra read in onCreate. When it is true, the page gets the extra bottom-button HTML,
     * and the caller can read RESULT_OK or RESULT_CANCELED from the buttons.
     */
    public static final String EXTRA_TO_EDIT = "EXTRA_TO_EDIT";

    private static final String SCREEN_NAME = "AboutActivity";
    private WebView wv;
    private String pageText = "";
    private ProgressBar progress;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Tracker tracker = ((GarrotroApplication)getApplication()).getTracker(GarrotroApplication.TrackerName.APP_TRACKER);
        tracker.enableAdvertisingIdCollection(true);
        tracker.setScreenName(SCREEN_NAME);
        tracker.send(new HitBuilders.AppViewBuilder().build());

        DataBaseManager.initializeInstance(new MySQLiteHelper(getApplicationContext()));
        // AppTranslations is initialized here because its instance is read right after to build
        // the page text.
        AppTranslations.initializeInstance(getApplicationContext());
        setContentView(R.layout.about_garrotro);

        AppLanguageBase appLanguageBase = AppTranslations.getInstance().appLanguageBase;
        pageText = appLanguageBase.HTML_ABOUT;

        Intent intent = getIntent();
        if(intent != null) {
            boolean toEdit = intent.getBooleanExtra(EXTRA_TO_EDIT, false);
            if(toEdit) {
                pageText += appLanguageBase.HTML_ABOUT_BOTTOM_BUTTONS;
            }
        }
        wv = (WebView) findViewById(R.id.wv);
        progress = (ProgressBar) findViewById(R.id.progress);
        wv.getSettings().setJavaScriptEnabled(true);
        // The asset base URL lets relative paths in the HTML resolve to files under the app's
        // assets folder.
        wv.loadDataWithBaseURL("file:///android_asset/", pageText, "text/html", "UTF-8", "");

        wv.setWebViewClient(new WebViewClient() {

            public void onPageFinished(WebView view, String url) {
                progress.setVisibility(View.INVISIBLE);
            }
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean res = false;
                // The bt_tell and bt_skip links act as button signals that end the activity with
                // OK or canceled. Other http links open in an outside app through ACTION_VIEW.
                // Returning false hands every remaining URL, such as non-http ones, to the
                // WebView.
                if (url != null && url.startsWith("http://bt_tell")) {
                    AboutActivity.this.setResult(RESULT_OK);
                    finish();
                    res = true;
                } else if (url != null && url.startsWith("http://bt_skip")) {
                    AboutActivity.this.setResult(RESULT_CANCELED);
                    finish();
                    res = true;
                } else if (url != null && url.startsWith("http://")) {
                    view.getContext().startActivity(
                            new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    res = true;
                }
                return res;
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item, including home, is treated as back.
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super so the pop animations replace the default transition of the finishing
        // activity.
        overridePendingTransition(R.anim.pop_enter, R.anim.pop_exit);
    }

}
