/*
 * Lets the user pick a symbol image, either from the bundled examples or from the gallery, and
 * stores it as their symbol. Both sources report back through onActionListener. That listener
 * copies the chosen file or resource into one fixed file under the picture directory.
 * saveInformation then records that fixed path as the symbol. A gallery pick goes through the
 * system chooser, then onActivityResult, then a photo preview screen that is handed the same
 * listener. setForEditingCurrent switches the screen to editing mode, which shows an OK bar and
 * returns to the previous screen after saving. Otherwise a forward bar moves on to the info
 * preview. userCharacter is read in onFragmentCreate and used by both updateText and the help
 * text.
 */
package no.garrotro.app.fragments.yourInfo;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import no.garrotro.app.AppConstants;
import no.garrotro.app.GarrotroApplication;
import no.garrotro.app.R;
import no.garrotro.app.data.YourInfoManager;
import no.garrotro.app.data.YourInfoSource;
import no.garrotro.app.fragments.FragmentHelper;
import no.garrotro.app.fragments.FragmentPhotoPreview;
import no.garrotro.app.text_helper.TextHelper;
import no.garrotro.app.translations.AppLanguageBase;
import no.garrotro.app.translations.AppTranslations;
import no.garrotro.app.view_tool.ExifUtils;
import no.garrotro.app.view_tool.OnActionListener;

public class FragmentYourInfoChooseSymbol extends FragmentHelper {
    private static final String SCREEN_NAME = "FragmentYourInfoChooseSymbol";
    /**
     * Request code passed with the gallery intent; onActivityResult handles only results carrying
     * it.
     */
    private static final int PICK_IMAGE = 22615;
    /**
     * Makes sure the help window opens automatically at most once per fragment instance, even when
     * updateUI runs again.
     */
    private boolean isHelpOpened = false;
    private String userCharacter = null;
    private TextView tvNavigationBottomTitle;
    private Button btNavigationBarForward;
    private Button btChooseExisting;
    private Button btChooseGallery;
    private TextView tvViewTitle;
    private TextView lbl_1;
    private TextView tvLabelExamplePhoto;
    /**
     * Every pick is copied to this same file, so a new choice overwrites the previous symbol
     * image.
     */
    private String destinationFile = ExifUtils.getPictureDirectoryPath() + AppConstants.USER_PHOTO_FILE;
    private TextView tvLabelTakePhoto;
    /**
     * Filled from translations in updateText and used as the chooser title; it stays empty until
     * updateText runs.
     */
    private String stChoosePicture = "";
    private boolean isEditingCurrent = false;
    private View viewBottomNavigation;
    private View viewBottomNavigationOk;
    private Button btNavigationOk;




    public void setForEditingCurrent() {
        isEditingCurrent=true;
    }

    /**
     * Receives a choice as either a file path (stringAction) or a resource id (intAction), with
     * the path taking precedence.
     */
    private OnActionListener onActionListener = new OnActionListener() {
        @Override
        public void onAction(int intAction, String stringAction) {
            // The target path is rebuilt on each call from the current picture directory.
            destinationFile = ExifUtils.getPictureDirectoryPath() + AppConstants.USER_PHOTO_FILE;

            if (stringAction != null) {
                // A file is not copied onto itself. When the picked path already equals the
                // target, the call only logs.
                if (!stringAction.equals(destinationFile)) {
                    ExifUtils.copyFile(stringAction, destinationFile);
                } else {
                    Log.d("Symbol", "Same file !!!");
                }
            } else {
                // With a null path and an id of -1, nothing is copied, but the fixed path is still
                // saved below.
                if (intAction != -1) {
                    try {
                        ExifUtils.copyResource(getActivity(), intAction, destinationFile);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // Saved before navigating, so the next screen reads the new symbol from storage.
            saveInformation();

            if(isEditingCurrent)
                fragmentManagerNavigator.popStackBack();
            else {
                FragmentYourInfoPreview fragmentYourInfoPreview = new FragmentYourInfoPreview();
                fragmentManagerNavigator.putToTheEnd(fragmentYourInfoPreview);
            }
        }
    };

    /**
     * Stores the fixed target path, never the picked source path, as the symbol value. The new
     * item has only strVal set.
     */
    private void saveInformation() {
        YourInfoManager yourInfoManager=new YourInfoManager();
        yourInfoManager.synchronizeSymbol();
        YourInfoSource.YourInfoSourceItem yourInfoSourceItem=new YourInfoSource.YourInfoSourceItem();
        yourInfoSourceItem.strVal=destinationFile;
        yourInfoManager.saveSymbol(yourInfoSourceItem);
    }

    @Override
    public void updateText() {
        AppLanguageBase appLanguageBase=AppTranslations.getInstance().appLanguageBase;

        myActionBar.setTitle(appLanguageBase.TITLE_ADD_YOUR_INFO);
        stChoosePicture = appLanguageBase.CHOOSE_PICTURE;
        // The font is loaded from the assets on every updateText call and applied to all four
        // labels.
        Typeface typefaceTitle = Typeface.createFromAsset(getActivity().getAssets(),"fonts/" + "OpenSans-Regular.ttf");

        AppLanguageBase.setText(tvViewTitle,appLanguageBase.MAPPING_SYMBOL_1, typefaceTitle);
        AppLanguageBase.setText(tvLabelExamplePhoto,appLanguageBase.CHOOSE_AMONG_THE_EXAMPLE_PHOTOS, typefaceTitle);
        AppLanguageBase.setText(tvLabelTakePhoto,appLanguageBase.CHOOSE_PHOTO, typefaceTitle);
        // When the character is known it is added on a second line, giving the text
        // POSITIVE_SYMBOL_FOR, then a line break, then the character.
        if (userCharacter!=null){
            AppLanguageBase.setText(lbl_1,appLanguageBase.POSITIVE_SYMBOL_FOR + "\n" + userCharacter, typefaceTitle);
        } else {
            AppLanguageBase.setText(lbl_1,appLanguageBase.POSITIVE_SYMBOL_FOR, typefaceTitle);
        }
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


        View rootView = inflater.inflate(R.layout.fragment_your_info_choose_symbol, container, false);
        tvNavigationBottomTitle=(TextView)rootView.findViewById(R.id.bottom_navigation_title);
        btNavigationBarForward=(Button)rootView.findViewById(R.id.bottom_navigation_forward);
        btChooseExisting=(Button)rootView.findViewById(R.id.bt_choose_from_existing);
        btChooseGallery=(Button)rootView.findViewById(R.id.bt_choose_from_gallery);
        tvViewTitle=(TextView)rootView.findViewById(R.id.view_title);
        tvLabelExamplePhoto=(TextView)rootView.findViewById(R.id.tv_label_example_photo);
        tvLabelTakePhoto=(TextView)rootView.findViewById(R.id.tv_label_take_photo);
        lbl_1=(TextView)rootView.findViewById(R.id.lbl_1);
        YourInfoManager yourInfoManager=new YourInfoManager();
        yourInfoManager.synchronizeCharacter();

        // userCharacter is filled here; while it is null, updateText shows the label without it.
        userCharacter= YourInfoManager.getCharacterString(yourInfoManager,AppTranslations.getInstance().appLanguageBase);

        viewBottomNavigation=rootView.findViewById(R.id.bottom_navigation);
        viewBottomNavigationOk=rootView.findViewById(R.id.bottom_navigation_ok);

        btNavigationOk =(Button)rootView.findViewById(R.id.bt_navigation_ok);


        return rootView;
    }

    @Override
    public void updateUI(View rootView) {
        // Exactly one of the two bottom bars is shown. Editing mode gets the OK bar; otherwise the
        // forward bar is shown.
        if (isEditingCurrent){
            viewBottomNavigation.setVisibility(View.GONE);
            viewBottomNavigationOk.setVisibility(View.VISIBLE);
        } else {
            viewBottomNavigation.setVisibility(View.VISIBLE);
            viewBottomNavigationOk.setVisibility(View.GONE);
        }

        myActionBar.textHelper.showHelpWithExtra(TextHelper.ADD_YOUR_INFO_8,userCharacter);
        if (!isHelpOpened){
            isHelpOpened=true;
            myActionBar.openQuestionWindowSlow();
        }
        tvNavigationBottomTitle.setText("8/8");



        btNavigationOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OK saves the fixed path even when nothing new was picked in this visit, then
                // returns to the previous screen.
                saveInformation();
                fragmentManagerNavigator.popStackBack();
            }
        });


        btNavigationBarForward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forward also saves the fixed path first, then moves on to the info preview.
                saveInformation();
                FragmentYourInfoPreview fragmentYourInfoPreview= new FragmentYourInfoPreview();
                fragmentManagerNavigator.putToTheEnd(fragmentYourInfoPreview);
            }
        });
        btChooseExisting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentExistingSymbols fr= new FragmentExistingSymbols();
                // The examples screen is given the shared listener, so its choice goes through the
                // same copy, save and navigate steps.
                fr.setOnActionListener(onActionListener);
                fragmentManagerNavigator.putToTheEnd(fr);
            }
        });
        btChooseGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    // Asks for any image through a chooser titled with the translated text. Any
                    // exception thrown while launching is caught, and the screen stays as it is.
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    startActivityForResult(Intent.createChooser(intent, stChoosePicture), PICK_IMAGE);
                } catch (Exception e){
                }
            }
        });
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked. A result with no intent or no Uri leads to no navigation.
        if (requestCode == PICK_IMAGE) {
            if (data != null) {
                if (data.getData() != null) {
                    try {
                        Uri uri = data.getData();

                        // The Uri is turned into a file path, which the preview screen receives
                        // together with the shared listener.
                        String filePath = ExifUtils.getImagePath(uri, getActivity());

                        FragmentPhotoPreview fr = new FragmentPhotoPreview();
                        fr.setOnActionListener(onActionListener);
                        fr.srcImage=filePath;

                        fragmentManagerNavigator.putToTheEnd(fr);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // The superclass is called for every result, including ones with other request codes.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
