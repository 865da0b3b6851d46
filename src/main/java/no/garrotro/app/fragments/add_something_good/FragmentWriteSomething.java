/*
 * Edits a free-text entry for one kind of good thing and returns it to the caller. The caller sets
 * the initial text and an OnChangesListener, and the kind index from the fragment arguments picks
 * the translated title. While the soft keyboard is open, the title and bottom navigation are
 * hidden and a Done button in the action bar closes the keyboard. The delete button is shown only
 * while the field holds text. OK passes the current text to the listener and pops back.
 */
package no.garrotro.app.fragments.add_something_good;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;
import java.util.List;

import no.garrotro.app.GarrotroApplication;
import no.garrotro.app.R;
import no.garrotro.app.fragments.FragmentHelper;
import no.garrotro.app.translations.AppLanguageBase;
import no.garrotro.app.translations.AppTranslations;
import no.garrotro.app.view_tool.SoftKeyboardHandledRelativeLayout;

public class FragmentWriteSomething extends FragmentHelper {

    private final static String SCREEN_NAME = "FragmentWriteSomething";

    private Button btOk;
    private TextView tvFragmentTitle;
    private EditText etWrite;
    private View vBottomNavigation;
    private Button btDelete;
    private View vTopTitle;
    private SoftKeyboardHandledRelativeLayout fragmentRoot;
    /**
     * Receives the edited text when OK is pressed. It may stay null, in which case the text is
     * discarded.
     */
    private OnChangesListener onChangesListener;
    /**
     * Rebuilt on every updateText call, in the same order as the list on the type screen, so an
     * index means the same kind on both screens.
     */
    private List<String> goodStuffTypes = null;
    /**
     * Index into goodStuffTypes, read from the arguments; it stays 0, the first kind, when no
     * argument is given.
     */
    private int typeOfGoodStuff = 0;
    /**
     * Put into the field when updateUI runs; a text set later shows only after updateUI runs
     * again.
     */
    private String initText;

    public void setInitializationText(String text) {
        initText = text;
    }

    public void setOnChanges(OnChangesListener listener) {
        this.onChangesListener = listener;
    }

    @Override
    public void updateText() {
        AppLanguageBase appLanguageBase = AppTranslations.getInstance().appLanguageBase;
        myActionBar.setTitle(appLanguageBase.MENU_ADD_SOMETHING_GOOD);

        Typeface typeFace = Typeface.createFromAsset(
                getActivity().getAssets(), "fonts/OpenSans-Bold.ttf");

        goodStuffTypes = new ArrayList<>();
        goodStuffTypes.add(appLanguageBase.NICE_GOOD_EXPERIENCE);
        goodStuffTypes.add(appLanguageBase.I_ACHIEVE_SOMETHING);
        goodStuffTypes.add(appLanguageBase.I_HAVE_BEEN_PRAISED);
        goodStuffTypes.add(appLanguageBase.MADE_SOMEONE_HAPPY);
        goodStuffTypes.add(appLanguageBase.THINGS_I_LIKE);
        goodStuffTypes.add(appLanguageBase.I_AM_GRATEFUL);

        String goodStuffType = appLanguageBase.NICE_GOOD_EXPERIENCE;
        // An index of 6 or more falls back to the first kind; for example, 7 shows the
        // NICE_GOOD_EXPERIENCE title.
        if (typeOfGoodStuff < goodStuffTypes.size())
            goodStuffType = goodStuffTypes.get(typeOfGoodStuff);
        AppLanguageBase.setText(tvFragmentTitle, goodStuffType, typeFace);
    }

    @Override
    public View onFragmentCreate(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Tracker t = ((GarrotroApplication) getActivity().getApplication()).getTracker(GarrotroApplication.TrackerName.APP_TRACKER);
        t.enableAdvertisingIdCollection(true);
        t.setScreenName(SCREEN_NAME);
        t.send(new HitBuilders.AppViewBuilder().build());

        View rootView = inflater.inflate(R.layout.fragment_write_something, container, false);
        tvFragmentTitle = (TextView) rootView.findViewById(R.id.fragment_title);
        vTopTitle = rootView.findViewById(R.id.top_title_fragment);
        etWrite = (EditText) rootView.findViewById(R.id.et_write);
        fragmentRoot = (SoftKeyboardHandledRelativeLayout) rootView.findViewById(R.id.fragment_root);
        btOk = (Button) rootView.findViewById(R.id.bt_navigation_ok);
        vBottomNavigation = rootView.findViewById(R.id.bottom_navigation);
        btDelete = (Button) rootView.findViewById(R.id.bt_delete);
        // getInt returns 0 when the key is absent. With no arguments at all, getArguments()
        // returns null; the resulting exception is printed and typeOfGoodStuff keeps its previous
        // value.
        try {
            typeOfGoodStuff = getArguments().getInt(FragmentAddSomethingGoodEditing.KEY_TYPE_OF_GOOD_STUFF, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;
    }

    @Override
    public void updateUI(View rootView) {

        myActionBar.closeQuestionWindowFast();

        // Set before the text watcher is added, so loading the initial text does not trigger it;
        // the checkIfInformationFilled call at the end of updateUI updates the delete button for
        // this text.
        etWrite.setText(initText);

        // Keyboard show and hide toggle the same two views in opposite directions, so the title
        // and navigation reappear once the keyboard closes.
        fragmentRoot.setOnSoftKeyboardVisibilityChangeListener(new SoftKeyboardHandledRelativeLayout.SoftKeyboardVisibilityChangeListener() {
            @Override
            public void onSoftKeyboardShow() {
                vTopTitle.setVisibility(View.GONE);
                vBottomNavigation.setVisibility(View.GONE);
                myActionBar.showBtDone(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        try {
                            // Hides the keyboard from whichever view has focus. With nothing
                            // focused nothing happens, and errors are ignored.
                            View view = getActivity().getCurrentFocus();
                            if (view != null) {
                                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                            }
                        } catch (Exception e) {
                        }
                    }
                });
            }

            @Override
            public void onSoftKeyboardHide() {
                vTopTitle.setVisibility(View.VISIBLE);
                vBottomNavigation.setVisibility(View.VISIBLE);
                myActionBar.hideBtDone();
            }
        });

        etWrite.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                checkIfInformationFilled();
            }
        });

        btOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // popStackBack runs even without a listener, in which case the edited text is
                // lost.
                if (onChangesListener != null) {
                    onChangesListener.onTextChange(etWrite.getText().toString());
                }
                fragmentManagerNavigator.popStackBack();
            }
        });

        checkIfInformationFilled();
    }

//    --------------------------------------------------------------------------------------------------------
//    private method

    private View.OnClickListener btDeleteClickListener = new View.OnClickListener() {
        // Clears the field and then refreshes the delete button's visibility and listener.
        @Override
        public void onClick(View v) {
            etWrite.setText("");
            checkIfInformationFilled();
        }
    };

    /**
     * The click listener is removed together with hiding the button, so a hidden delete button
     * cannot clear anything. For example, typing "a" shows the button, and deleting that last
     * character hides it again.
     */
    private void checkIfInformationFilled() {
        if (etWrite.getText().toString().length() > 0) {
            btDelete.setOnClickListener(btDeleteClickListener);
            btDelete.setVisibility(View.VISIBLE);
        } else {
            btDelete.setOnClickListener(null);
            btDelete.setVisibility(View.GONE);
        }
    }

    //    --------------------------------------------------------------------------------------------------------
//    Interfaces
    public interface OnChangesListener {

        /**
         * Called once per OK press with the whole current text, which may be empty.
         */
        void onTextChange(String text);

    }

}
