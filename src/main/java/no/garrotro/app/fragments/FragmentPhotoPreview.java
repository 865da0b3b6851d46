/*
 * Shows a full-screen preview of either an image path in srcImage or a resource id in
 * intImageResource, and reports the choice when OK is tapped. Both fields must be set before the
 * view is created, because FragmentHelper calls updateUI at that point. The screen view is sent to
 * the app's analytics tracker on creation.
 */
package no.garrotro.app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import no.garrotro.app.GarrotroApplication;
import no.garrotro.app.R;
import no.garrotro.app.view_tool.ExifUtils;
import no.garrotro.app.view_tool.OnActionListener;

public class FragmentPhotoPreview extends FragmentHelper{

    private static final String SCREEN_NAME = "FragmentPhotoPreview";

    private ImageView imPreview;
    private Button btOk;

    private OnActionListener onActionListener;

    public void setOnActionListener(OnActionListener onActionListener){
        this.onActionListener = onActionListener;
    }

    /**
     * When non-null, this takes priority over intImageResource, both for the preview and for what
     * OK reports.
     */
    public String srcImage;

    /**
     * -1 means no resource, which is the starting value.
     */
    public int intImageResource = -1;

    @Override
    public View onFragmentCreate(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Tracker t = ((GarrotroApplication) getActivity().getApplication()).getTracker(
                GarrotroApplication.TrackerName.APP_TRACKER);
        // Advertising-id collection is switched on for this tracker before the screen-view hit is
        // sent.
        t.enableAdvertisingIdCollection(true);
        t.setScreenName(SCREEN_NAME);
        t.send(new HitBuilders.AppViewBuilder().build());


        View rootView = inflater.inflate(R.layout.fragment_photo_preview, container, false);
        imPreview = (ImageView)rootView.findViewById(R.id.img_preview);
        btOk = (Button)rootView.findViewById(R.id.bt_ok);

        return rootView;
    }

    @Override
    public void updateUI(View rootView){
        // Runs after onFragmentCreate, so imPreview and btOk are already found and myActionBar
        // exists.
        myActionBar.hideQuestionButton();

        if (srcImage != null){
            try{
                // The image is loaded with 512 by 512 as the size arguments. A failed load leaves
                // the preview empty, and the OK button is still wired.
                ExifUtils.unsafeLoadImageFromSrc(imPreview, srcImage, 512, 512);
            }catch (Exception e){
            }
        }else if (intImageResource != -1){
            try{
                ExifUtils.unsafeLoadImageFromResource(imPreview, getResources(), intImageResource, 512, 512);
            }catch (Exception e){
            }
        }else{
            // Nothing to show: the screen is left.
            fragmentManagerNavigator.popStackBack();
        }

        btOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The screen is popped before the listener runs. The listener gets (-1, path) for
                // a file image or (resource id, null) for a resource, and nothing when neither was
                // set.
                fragmentManagerNavigator.popStackBack();
                if (onActionListener != null){
                    if (srcImage != null){
                        try{
                            onActionListener.onAction(-1, srcImage);
                        }catch (Exception e){
                        }
                    }else if (intImageResource != -1){
                        try{
                            onActionListener.onAction(intImageResource, null);
                        }catch (Exception e){
                        }
                    }
                }
            }
        });
    }

    @Override
    public void updateText() {

    }
}
