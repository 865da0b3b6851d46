package no.garrotro.app;

import android.app.Application;

import com.facebook.FacebookSdk;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

/**
 * The application object: holds the analytics trackers that the screens report to, and gives the
 * Facebook SDK its app id.
 */
public class GarrotroApplication extends Application {

    /**
     * Placeholder analytics property id, like AppConstants.FACEBOOK_APP_ID.
     */
    private static final String ANALYTICS_PROPERTY_ID = "UA-00000000-0";

    public enum TrackerName {
        APP_TRACKER
    }

    private final HashMap<TrackerName, Tracker> trackers = new HashMap<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // AppEventsLogger.activateApp in MainActivity initializes the SDK itself, and that fails
        // without an app id: the manifest holds none.
        FacebookSdk.setApplicationId(AppConstants.FACEBOOK_APP_ID);
    }

    /**
     * One tracker per name, made on first use, so every screen reports to the same one.
     */
    public synchronized Tracker getTracker(TrackerName trackerName) {
        if (!trackers.containsKey(trackerName)) {
            trackers.put(trackerName, GoogleAnalytics.getInstance(this).newTracker(ANALYTICS_PROPERTY_ID));
        }
        return trackers.get(trackerName);
    }
}
