/*
 * Shows a description and a button, both in the regular Open Sans typeface, with their texts taken
 * from the current translation. Tapping the button builds a FragmentChoose with view type 1 in its
 * arguments and hands it to the navigator's putToTheBegin.
 */
package no.garrotro.app.fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import no.garrotro.app.R;
import no.garrotro.app.fragments.yourInfo.FragmentChoose;
import no.garrotro.app.translations.AppLanguageBase;
import no.garrotro.app.translations.AppTranslations;

public class FragmentYourInfoEmpty extends FragmentHelper {

    private Button btStartAddYourInfo;
    private TextView tvDescription;

    @Override
    public View onFragmentCreate(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_your_info_empty, container, false);

        tvDescription = (TextView) rootView.findViewById(R.id.tv_description);
        btStartAddYourInfo = (Button) rootView.findViewById(R.id.bt_start_add_your_info);

        Typeface typeFace = Typeface.createFromAsset(getActivity().getAssets(), "fonts/OpenSans-Regular.ttf");
        tvDescription.setTypeface(typeFace);
        btStartAddYourInfo.setTypeface(typeFace);

        btStartAddYourInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle argsChoose = new Bundle();
                Fragment fragmentChoose = new FragmentChoose();
                // The arguments are attached before the fragment goes to the navigator; this
                // screen always passes view type 1.
                argsChoose.putInt(FragmentChoose.BUNDLE_VIEW_TYPE, 1);
                fragmentChoose.setArguments(argsChoose);
                fragmentManagerNavigator.putToTheBegin(fragmentChoose);
            }});

        return rootView;
    }

    @Override
    public void updateUI(View rootView) {
        myActionBar.closeQuestionWindowFast();
    }

    @Override
    public void updateText() {
        // The texts are read from the translation each time this is called, while the typeface set
        // in onFragmentCreate is kept.
        AppLanguageBase appLanguageBase = AppTranslations.getInstance().appLanguageBase;

        tvDescription.setText(appLanguageBase.MUST_REGISTER_FIRST);
        btStartAddYourInfo.setText(appLanguageBase.TELL_ABOUT_YOURSELF_1);
    }
}
