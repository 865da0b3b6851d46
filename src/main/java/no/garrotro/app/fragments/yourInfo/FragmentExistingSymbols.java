/*
 * Shows fifteen thumbnails to pick a symbol from; tapping one opens FragmentPhotoPreview with the
 * matching full image. When the preview reports an action, this screen pops the preview and
 * forwards the same action to the listener set through setOnActionListener. onFragmentCreate binds
 * the fifteen image views into bt, and updateUI then wires their clicks and loads the thumbnails,
 * so bt must be filled before updateUI runs.
 */
package no.garrotro.app.fragments.yourInfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import no.garrotro.app.GarrotroApplication;
import no.garrotro.app.R;
import no.garrotro.app.fragments.FragmentHelper;
import no.garrotro.app.fragments.FragmentPhotoPreview;
import no.garrotro.app.translations.AppLanguageBase;
import no.garrotro.app.translations.AppTranslations;
import no.garrotro.app.view_tool.ExifUtils;
import no.garrotro.app.view_tool.OnActionListener;
import no.garrotro.app.view_tool.ViewEffectUtils;

/**
 * The type Fragment existing symbols.
 */
public class FragmentExistingSymbols extends FragmentHelper {
    /**
     * Index i holds view img_(i+1), and the same index picks th_img_(i+1) as thumbnail and
     * img_(i+1) as full image. AMOUNT_OF_IMAGES is a compile-time constant, so it is already set
     * when this array is created.
     */
    private ImageView[] bt = new ImageView[AMOUNT_OF_IMAGES];

    private static final String SCREEN_NAME = "FragmentExistingSymbols";
    private static final int AMOUNT_OF_IMAGES = 15;

    /**
     * Receives the preview's action after the preview is popped; while it is null, preview actions
     * are dropped and the preview stays open.
     */
    private OnActionListener onActionListener;

    /**
     * Sets on action listener.
     *
     * @param onActionListener the on action listener
     */
    public void setOnActionListener(OnActionListener onActionListener) {
        // Read when the preview acts, not when it opens, so it can be set any time before then.
        this.onActionListener = onActionListener;
    }

    /**
     * Update text.
     */
    @Override
    public void updateText() {
        final AppLanguageBase appLanguageBase = AppTranslations.getInstance().appLanguageBase;
        // Uses the same title as the other add-your-info screens.
        myActionBar.setTitle(appLanguageBase.TITLE_ADD_YOUR_INFO);
    }

    /**
     * On fragment create view.
     *
     * @param inflater           the inflater
     * @param container          the container
     * @param savedInstanceState the saved instance state
     * @return the view
     */
    @Override
    public View onFragmentCreate(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Get tracker.
        Tracker t = ((GarrotroApplication) getActivity().getApplication()).getTracker(GarrotroApplication.TrackerName.APP_TRACKER);
        // Every call of this method sends one screen view named SCREEN_NAME.
        t.enableAdvertisingIdCollection(true);
        // Set screen name.
        t.setScreenName(SCREEN_NAME);
        // Send a screen view.
        t.send(new HitBuilders.AppViewBuilder().build());

        View rootView = inflater.inflate(R.layout.fragment_existing_symbols, container, false);

        // This order defines the index used by the click handler and by both drawable lookups.
        bt[0] = ((ImageView)rootView.findViewById(R.id.img_1));
        bt[1] = ((ImageView)rootView.findViewById(R.id.img_2));
        bt[2] = ((ImageView)rootView.findViewById(R.id.img_3));
        bt[3] = ((ImageView)rootView.findViewById(R.id.img_4));
        bt[4] = ((ImageView)rootView.findViewById(R.id.img_5));
        bt[5] = ((ImageView)rootView.findViewById(R.id.img_6));

        bt[6] = ((ImageView)rootView.findViewById(R.id.img_7));
        bt[7] = ((ImageView)rootView.findViewById(R.id.img_8));
        bt[8] = ((ImageView)rootView.findViewById(R.id.img_9));
        bt[9] = ((ImageView)rootView.findViewById(R.id.img_10));
        bt[10] = ((ImageView)rootView.findViewById(R.id.img_11));
        bt[11] = ((ImageView)rootView.findViewById(R.id.img_12));

        bt[12] = ((ImageView)rootView.findViewById(R.id.img_13));
        bt[13] = ((ImageView)rootView.findViewById(R.id.img_14));
        bt[14] = ((ImageView)rootView.findViewById(R.id.img_15));


        return rootView;
    }

    /**
     * Update ui.
     *
     * @param rootView the root view
     */
    @Override
    public void updateUI(View rootView) {
        myActionBar.hideQuestionButton();

        // Every button gets the click effect and one shared listener, which maps the tapped view
        // back to its index.
        for (int i = 0; i < AMOUNT_OF_IMAGES; i++) {
            ViewEffectUtils.buttonEffect(bt[i]);
            bt[i].setOnClickListener(onImageClick);
        }

        try {
            // Each thumbnail is loaded at a requested 256 by 256. The first load that throws skips
            // all later ones in this block, and the exception is dropped without logging.
            ExifUtils.unsafeLoadImageFromResource(bt[0], getResources(), R.drawable.th_img_1, 256, 256);
            ExifUtils.unsafeLoadImageFromResource(bt[1], getResources(), R.drawable.th_img_2, 256, 256);
            ExifUtils.unsafeLoadImageFromResource(bt[2], getResources(), R.drawable.th_img_3, 256, 256);
            ExifUtils.unsafeLoadImageFromResource(bt[3], getResources(), R.drawable.th_img_4, 256, 256);
            ExifUtils.unsafeLoadImageFromResource(bt[4], getResources(), R.drawable.th_img_5, 256, 256);
            ExifUtils.unsafeLoadImageFromResource(bt[5], getResources(), R.drawable.th_img_6, 256, 256);
            ExifUtils.unsafeLoadImageFromResource(bt[6], getResources(), R.drawable.th_img_7, 256, 256);
            ExifUtils.unsafeLoadImageFromResource(bt[7], getResources(), R.drawable.th_img_8, 256, 256);
            ExifUtils.unsafeLoadImageFromResource(bt[8], getResources(), R.drawable.th_img_9, 256, 256);
            ExifUtils.unsafeLoadImageFromResource(bt[9], getResources(), R.drawable.th_img_10, 256, 256);
            ExifUtils.unsafeLoadImageFromResource(bt[10], getResources(), R.drawable.th_img_11, 256, 256);
            ExifUtils.unsafeLoadImageFromResource(bt[11], getResources(), R.drawable.th_img_12, 256, 256);
            ExifUtils.unsafeLoadImageFromResource(bt[12], getResources(), R.drawable.th_img_13, 256, 256);
            ExifUtils.unsafeLoadImageFromResource(bt[13], getResources(), R.drawable.th_img_14, 256, 256);
            ExifUtils.unsafeLoadImageFromResource(bt[14], getResources(), R.drawable.th_img_15, 256, 256);

        } catch (Exception e) {
        }
    }

    View.OnClickListener onImageClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Finds the tapped index by reference comparison; a view not in bt opens nothing.
            for (int i = 0; i < AMOUNT_OF_IMAGES; i++) {
                if (bt[i] == v){
                    FragmentPhotoPreview fragment = new FragmentPhotoPreview();

                    fragment.setOnActionListener(new OnActionListener() {
                        @Override
                        public void onAction(int intAction, String stringAction) {
                            if (onActionListener != null) {
                                try {
                                    // The preview is popped first, then the action is passed on
                                    // unchanged; an exception from either call is swallowed.
                                    fragmentManagerNavigator.popStackBack();
                                    onActionListener.onAction(intAction, stringAction);
                                } catch (Exception e) {}
                            }
                        }
                    });

                    // The full-size drawable is handed to the preview through its field before it
                    // is pushed.
                    fragment.intImageResource = getResourceImageForButton(i);
                    fragmentManagerNavigator.putToTheEnd(fragment);
                    break;
                }
            }
        }
    };

    private int getResourceImageForButton(int i)
    {
        int result = R.id.img_1;

        // Indexes 0 to 14 map to img_1 to img_15; for example, button 4 opens img_5.
        switch (i) {
            case 0: {
                result = R.drawable.img_1;
                break;
            }
            case 1: {
                result = R.drawable.img_2;
                break;
            }
            case 2: {
                result = R.drawable.img_3;
                break;
            }
            case 3: {
                result = R.drawable.img_4;
                break;
            }
            case 4: {
                result = R.drawable.img_5;
                break;
            }
            case 5: {
                result = R.drawable.img_6;
                break;
            }
            case 6: {
                result = R.drawable.img_7;
                break;
            }
            case 7: {
                result = R.drawable.img_8;
                break;
            }
            case 8: {
                result = R.drawable.img_9;
                break;
            }
            case 9: {
                result = R.drawable.img_10;
                break;
            }
            case 10: {
                result = R.drawable.img_11;
                break;
            }
            case 11: {
                result = R.drawable.img_12;
                break;
            }
            case 12: {
                result = R.drawable.img_13;
                break;
            }
            case 13: {
                result = R.drawable.img_14;
                break;
            }
            case 14: {
                result = R.drawable.img_15;
                break;
            }

            default:
                break;
        }

        return result;
    }

}
