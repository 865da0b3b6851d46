/*
 * Lets the user take a new photo with the camera or pick one from the gallery, shows it in a
 * preview screen and forwards the preview's result to the caller's listener. Each button starts
 * another activity for a result. onActivityResult tells the two apart by request code and, only on
 * RESULT_OK, resolves a file path. The camera writes to a fixed temporary file whose path is kept
 * in a field, while the gallery result is looked up through the content resolver. The path goes to
 * FragmentPhotoPreview, whose action is relayed to onActionListener before the navigator pops
 * back.
 */
package no.garrotro.app.fragments.add_something_good;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.io.File;

import no.garrotro.app.GarrotroApplication;
import no.garrotro.app.R;
import no.garrotro.app.fragments.FragmentHelper;
import no.garrotro.app.fragments.FragmentPhotoPreview;
import no.garrotro.app.translations.AppLanguageBase;
import no.garrotro.app.translations.AppTranslations;
import no.garrotro.app.view_tool.ExifUtils;
import no.garrotro.app.view_tool.OnActionListener;

public class FragmentChoosePhotoSource extends FragmentHelper {

    private final static String SCREEN_NAME = "FragmentChoosePhotoSource";

    /**
     * Request codes for startActivityForResult; they only need to differ from each other within
     * this fragment.
     */
    private static final int TAKE_PHOTO_CODE = 1;
    private static final int TAKE_GALLERY_PHOTO = 2;

    private Button btGallery;
    private Button btCamera;
    private TextView tvCamera;
    private TextView tvGallery;
    /**
     * Set when the camera button is pressed and read back when the camera result arrives, so both
     * steps depend on the same fragment instance.
     */
    private String tempPhotoFilePath;
    private TextView tvTitleAddAPhoto;

    private OnActionListener onActionListener;

    public void setOnActionListener(OnActionListener listener) {
        this.onActionListener = listener;
    }


    @Override
    public void updateText() {
        AppLanguageBase appLanguageBase = AppTranslations.getInstance().appLanguageBase;
        myActionBar.setTitle(appLanguageBase.MENU_ADD_SOMETHING_GOOD);

        // Only the camera and gallery labels get this font; the title keeps the font from the
        // layout.
        Typeface typeFace = Typeface.createFromAsset(
                getActivity().getAssets(), "fonts/OpenSans-Regular.ttf");
        AppLanguageBase.setText(tvCamera, appLanguageBase.TAKE_PHOTO, typeFace);
        AppLanguageBase.setText(tvGallery, appLanguageBase.PHOTO_GALLERY, typeFace);
        tvTitleAddAPhoto.setText(appLanguageBase.ADD_A_PHOTO);
    }

    @Override
    public View onFragmentCreate(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Tracker t = ((GarrotroApplication) getActivity().getApplication()).getTracker(GarrotroApplication.TrackerName.APP_TRACKER);
        t.enableAdvertisingIdCollection(true);
        t.setScreenName(SCREEN_NAME);
        t.send(new HitBuilders.AppViewBuilder().build());

        View rootView = inflater.inflate(R.layout.fragment_choose_photo_source, container, false);
        btGallery = (Button) rootView.findViewById(R.id.bt_gallery);
        btCamera = (Button) rootView.findViewById(R.id.bt_camera);
        tvCamera = (TextView) rootView.findViewById(R.id.tv_camera);
        tvGallery = (TextView) rootView.findViewById(R.id.tv_gallery);
        tvTitleAddAPhoto = (TextView) rootView.findViewById(R.id.tv_title_add_a_photo);
        return rootView;
    }

    @Override
    public void updateUI(View rootView) {
        myActionBar.hideQuestionButton();

        btGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent galleryPickerIntent = new Intent(Intent.ACTION_PICK);
                galleryPickerIntent.setType("image/*");
                startActivityForResult(galleryPickerIntent, TAKE_GALLERY_PHOTO);
            }
        });

        btCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same file name is reused on every camera request, so each new photo
                // overwrites the previous temporary one.
                tempPhotoFilePath = ExifUtils.getPictureDirectoryPath() + "/temp_photo_from_camera.jpg"; // get a image from camera
                File newPhotoFile = new File(tempPhotoFilePath);
                try {
                    // A failure to create the file is ignored; the path is still handed to the
                    // camera as EXTRA_OUTPUT.
                    newPhotoFile.createNewFile();
                } catch (Exception e) {
                }

                Uri outputFileUri = Uri.fromFile(newPhotoFile);
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // With EXTRA_OUTPUT the camera app writes the image to this file. That is why
                // handleResultFromCamera ignores the returned intent and uses tempPhotoFilePath
                // instead.
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
                startActivityForResult(cameraIntent, TAKE_PHOTO_CODE);

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {

            case TAKE_PHOTO_CODE:
                // Cancelled or failed results are ignored, and the user stays on this screen.
                if (resultCode == Activity.RESULT_OK) {
                    handleResultFromCamera(data);
                }
                break;

            case TAKE_GALLERY_PHOTO:
                if (resultCode == Activity.RESULT_OK) {
                    handleResultFromChooser(data);
                }
                break;
            default:
                // do nothing
                break;
        }
    }

    private void handleResultFromCamera(Intent data) {
        startFragmentPreviewPhoto(tempPhotoFilePath);
    }

    private void handleResultFromChooser(Intent data) {
        // A missing intent or URI does nothing. The query asks for the single DATA column, so
        // column 0 of the first row is the image's file path. If the query fails or the cursor is
        // empty, an exception is thrown, the error is printed and no preview opens. The cursor is
        // closed in every case.
        if (data != null && data.getData() != null) {
            Cursor cursor = null;
            try {
                Uri _uri = data.getData();
                cursor = getActivity().getContentResolver()
                        .query(_uri,
                                new String[]{android.provider.MediaStore.Images.ImageColumns.DATA},
                                null, null, null);
                cursor.moveToFirst();
                String imageFilePath = cursor.getString(0);
                startFragmentPreviewPhoto(imageFilePath);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
    }

    private void startFragmentPreviewPhoto(String url) {
        FragmentPhotoPreview fragment = new FragmentPhotoPreview();
        fragment.srcImage = url;
        // The preview's action is passed on unchanged. Exceptions from the caller's listener are
        // ignored, and popStackBack runs even when no listener is set.
        fragment.setOnActionListener(new OnActionListener() {
            @Override
            public void onAction(int intAction, String action) {
                if(onActionListener != null) {
                    try {
                        onActionListener.onAction(intAction, action);
                    }catch (Exception e) {}
                }
                fragmentManagerNavigator.popStackBack();
            }
        });
        fragmentManagerNavigator.putToTheEnd(fragment);
    }
}
