/*
 * Shows a podcast page. onFragmentCreate inflates the layout, binds a web view, four labels and a
 * link button, and makes the button open the question-submission page in another app. updateUI
 * turns on scripts, relaxes mixed-content rules where the API allows, and loads the remote audio
 * player address into the web view. updateText sets the translated title and fills the labels with
 * fixed Norwegian text and a bundled font. Both update methods use views bound in
 * onFragmentCreate, so they only work after it has run; the nested web view subclass keeps
 * enclosing scroll containers from taking over its touch gestures.
 */
package no.garrotro.app.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import no.garrotro.app.R;
import no.garrotro.app.translations.AppLanguageBase;
import no.garrotro.app.translations.AppTranslations;

public class FragmentPodcast extends FragmentHelper {
    private WebView webView;
    private TextView tv1;
    private TextView tv2;
    private TextView tv3;
    private TextView tv3_0;
    private Button bt_link;
    String html = "<html><head><style type=\"text/css\">\n" +
            "@import url(https://fonts.googleapis.com/css?family=Asap|Open+Sans);\n" +
            "\n" +
            "h1,h2,h3,h4,h5,h6 {font-family:\"Asap\";letter-spacing:0px;}\n" +
            "body{font-family:\"Open Sans\";}\n" +
            "body{}\n" +
            "#site-logo { top:10px; }\n" +
            "#title-area .inner, #custom-title-area .inner, \n" +
            "\n" +
            "#content, .sidebar-right-nav, .sidebar-left-nav \n" +
            "{ opacity: 0; }\n" +
            "#pricing-action .pointing-arrow img { opacity: 0 }\n" +
            "</style></head><body><h3>Spør psykologen</h3>\n" +
            "<p>Du spør om det du lurer på og psykologen vår svarer deg via vår podcast – med psykologspesialist Anne Testesen og programleder Per Prøvesen.</p>\n" +
            "\n" +
            "<iframe width=\"100%\" height=\"450\" scrolling=\"no\" frameborder=\"no\" src=\"https://w.soundcloud.com/player/?url=https%3A//api.soundcloud.com/users/116946450&color=%2369b4a9&auto_play=false&hide_related=false&show_comments=false&show_user=true&show_reposts=false&show_teaser=false\"></iframe>\n" +
            "\n" +
            "<h3>Send inn spørsmål?</h3>\n" +
            "<p>Vi svarer på alle mulig spørsmål. Vi ønsker at dette skal være så lavterskel som mulig.</p>\n" +
            "<a href=\"https://podcast-app.example/om-oss/spor-psykologen/\">\n" +
            "<p><b>Les mer og send inn dine spørsmål her.</b></p></a>\n" +
            "<script src=\"https://w.soundcloud.com/player/api.js\" type=\"text/javascript\"></script></body></html>";
    /**
     * Player address with its display options in the query string; the same address is the iframe
     * source inside html, and this is the one updateUI loads directly.
     */
    String srcDirect = "https://w.soundcloud.com/player/?url=https%3A//api.soundcloud.com/users/116946450&color=%2369b4a9&auto_play=false&hide_related=false&show_comments=false&show_user=true&show_reposts=false&show_teaser=false";
    String mime = "text/html";
    String encoding = "utf-8";



    @Override
    public View onFragmentCreate(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false so the view is not added to container here; it is handed back to
        // the caller instead.
        View rootView = inflater.inflate(R.layout.fragment_podcast_2, container, false);
        webView = (WebView) rootView.findViewById(R.id.podcast_web_view);
        tv1 = (TextView) rootView.findViewById(R.id.label_1);
        tv2 = (TextView) rootView.findViewById(R.id.label_2);
        tv3 = (TextView) rootView.findViewById(R.id.label_3);
        tv3_0 = (TextView) rootView.findViewById(R.id.label_3_0);
        bt_link = (Button) rootView.findViewById(R.id.bt_link);
        bt_link.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An ACTION_VIEW intent with a web URI lets the system pick an app to show it;
                // startActivity throws ActivityNotFoundException when no installed app can handle
                // it.
                String url = "https://podcast-app.example/om-oss/spor-psykologen/";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            }
        });
        return rootView;
    }

    @Override
    public void updateUI(View rootView) {

        myActionBar.hideQuestionButton();

        // Without JavaScript enabled, the scripts on the loaded player page do not run.
        webView.getSettings().setJavaScriptEnabled(true);

        // setMixedContentMode exists only from API 21, so older devices skip it; ALWAYS_ALLOW lets
        // a secure page load insecure subresources.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        // Runs on every updateUI call, so each call reloads the player page from the network.
        webView.loadUrl(srcDirect);


    }

    @Override
    public void updateText() {
        AppLanguageBase appLanguageBase = AppTranslations.getInstance().appLanguageBase;

        myActionBar.setTitle(appLanguageBase.MENU_PODCAST);

        // The font file is read from assets again on each updateText call and createFromAsset
        // throws if it is missing; only three labels get it, so tv3_0 keeps its layout font.
        Typeface tf = Typeface.createFromAsset(getContext().getAssets(),
                "fonts/OpenSans-Regular.ttf");
        tv1.setTypeface(tf);
        tv2.setTypeface(tf);
        tv3.setTypeface(tf);
        // Html.fromHtml turns the tags into spans, so the h4 heading shows as bold, enlarged text
        // in a plain TextView.
        tv1.setText(Html.fromHtml("<h4>Spør psykologen</h4>"));
        tv2.setText(Html.fromHtml("<p>Du spør om det du lurer på og psykologen vår svarer deg via vår podcast – med psykologspesialist Anne Testesen og programleder Per Prøvesen.</p>"));
        tv3_0.setText(Html.fromHtml("<h4>Send inn spørsmål?</h4>"));
        // toString() drops the spans and trim() removes the line breaks fromHtml appends after a
        // paragraph, so this label gets plain text with no trailing blank lines, while tv2 keeps
        // both.
        tv3.setText(Html.fromHtml("<p>Vi svarer på alle mulig spørsmål. Vi ønsker at dette skal være så lavterskel som mulig.</p>").toString().trim());

    }

    /**
     * WebView that keeps scrolling parents from intercepting its touch events.
     */
    public static class TouchyWebView extends WebView {

        public TouchyWebView(Context context) {
            super(context);
        }

        //Used by layout xml
        public TouchyWebView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public TouchyWebView(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
        }

        @Override
        public boolean onTouchEvent(MotionEvent e) {
            // A parent clears this request when a new gesture starts, so it is renewed on every
            // event rather than set once; the event itself is still handled by the normal web view
            // code.
            requestDisallowInterceptTouchEvent(true);
            return super.onTouchEvent(e);
        }
    }
}
