/*
 * Shows the user's stored symbol image and can send them on to change it. updateText reads the
 * stored character and puts it, upper-cased, in the action bar title. onFragmentCreate logs a
 * screen view, inflates the preview layout and, if setSymbolPossibleToChange was called first,
 * shows an edit bar that opens the symbol chooser in editing mode. Each updateUI reads the stored
 * symbol path again and loads it into the preview. If no path is stored, it pops the screen. The
 * OK button only pops back.
 */
package no.garrotro.app.fragments.yourInfo;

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
import no.garrotro.app.data.YourInfoManager;
import no.garrotro.app.fragments.FragmentHelper;
import no.garrotro.app.text_helper.TextHelper;
import no.garrotro.app.translations.AppLanguageBase;
import no.garrotro.app.translations.AppTranslations;
import no.garrotro.app.view_tool.ExifUtils;

public class FragmentSymbolPreview extends FragmentHelper {
    private static final String SCREEN_NAME = "FragmentSymbolPreview";
    /**
     * Set from outside; -1 means no resource. It is only used when no stored symbol path is found.
     */
    public int intImageResource = -1;
    /**
     * updateUI overwrites this from storage, so a value assigned before display does not survive.
     */
    public String srcImage;
    private Button btOk;
    private ImageView imPreview;
    /**
     * Read only in onFragmentCreate, so the setter has to be called before the view is created to
     * have any effect.
     */
    private boolean isSymbolPossibleToChange = false;

    public void setSymbolPossibleToChange() {
        isSymbolPossibleToChange = true;
    }


    @Override
    public void updateText() {
        AppLanguageBase appLanguageBase=AppTranslations.getInstance().appLanguageBase;
        YourInfoManager yourInfoManager=new YourInfoManager();
        // The character is synchronized before it is read so the title shows the stored value; a
        // null string leaves the current title untouched.
        yourInfoManager.synchronizeCharacter();

        String userCharacter= YourInfoManager.getCharacterString(yourInfoManager,appLanguageBase);

        if (userCharacter!=null) myActionBar.setTitle(userCharacter.toUpperCase());

    }

    @Override
    public View onFragmentCreate(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Get tracker.
        Tracker t = ((GarrotroApplication) getActivity().getApplication()).getTracker(
                GarrotroApplication.TrackerName.APP_TRACKER);
        t.enableAdvertisingIdCollection(true);

        // Set screen name.
        t.setScreenName(SCREEN_NAME);

        // Send a screen view.
        t.send(new HitBuilders.AppViewBuilder().build());

        View rootView = inflater.inflate(R.layout.fragment_photo_preview, container, false);
        imPreview=(ImageView) rootView.findViewById(R.id.img_preview);
        btOk=(Button)rootView.findViewById(R.id.bt_ok);

        // Only in change mode is the edit bar made visible and its button wired.
        if(isSymbolPossibleToChange) {
            View barEdit = rootView.findViewById(R.id.bar_change_symbol);
            barEdit.setVisibility(View.VISIBLE);
            Button btEdit = (Button)rootView.findViewById(R.id.bt_edit);
            btEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FragmentYourInfoChooseSymbol fr= new FragmentYourInfoChooseSymbol();
                    // Editing mode makes the chooser pop back to this screen after saving, instead
                    // of moving on to the info preview.
                    fr.setForEditingCurrent();
                    fragmentManagerNavigator.putToTheEnd(fr);
                }
            });
        }
        return rootView;
    }

    @Override
    public void updateUI(View rootView) {
        myActionBar.textHelper.showHelp(TextHelper.MY_SYMBOL);
        myActionBar.showIfFirstTime(SCREEN_NAME);
        myActionBar.markQuestionImportant();

        YourInfoManager yourInfoManager=new YourInfoManager();
        yourInfoManager.synchronizeSymbol();
        // Cleared first so a path from an earlier call cannot stay when storage no longer holds a
        // symbol.
        srcImage=null;
        
        if (yourInfoManager.symbol!=null && yourInfoManager.symbol.strVal!=null){
            srcImage=yourInfoManager.symbol.strVal;

        }
        // With no stored symbol the screen is popped, but the rest of this method still runs for
        // this call.
        if (srcImage == null) {
            fragmentManagerNavigator.popStackBack();
        }



        if (srcImage!=null){
            try {
                // The image is loaded into the preview bounded to 512 by 512.
                ExifUtils.unsafeLoadImageFromSrc(imPreview, srcImage, 512, 512);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Fallback when there is no stored path: a resource id other than -1 is loaded at the
            // same 512 by 512 bound.
            if (intImageResource!=-1) {
                try {
                    ExifUtils.unsafeLoadImageFromResource(imPreview, getResources(), intImageResource, 512, 512);
                } catch (Exception e) {
                }
            }
            else{
                try {
                    finalize();
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }

            }
        }
        btOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                fragmentManagerNavigator.popStackBack();
            }
        });





    }
}
