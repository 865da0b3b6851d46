/*
 * A base fragment that prepares shared helpers before a subclass builds its screen. onCreateView
 * sets up an action bar wrapper from the activity's my_action_bar view, a navigator that swaps
 * fragments in content_frame, and a Handler. It then calls the three abstract hooks in a fixed
 * order: onFragmentCreate to inflate the view, updateText, and updateUI with that view. Subclasses
 * can therefore use myActionBar, fragmentManagerNavigator and handler inside any hook.
 */
package no.garrotro.app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;

import no.garrotro.app.R;
import no.garrotro.app.view_tool.FragmentManagerNavigator;
import no.garrotro.app.view_tool.MyActionBar;
import no.garrotro.app.view_tool.OnActionListener;

public abstract class FragmentHelper extends Fragment{

    public abstract View onFragmentCreate(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);
    public abstract void updateUI(View rootView);
    public abstract void updateText();

    protected FragmentManagerNavigator fragmentManagerNavigator;
    protected Handler handler;
    protected MyActionBar myActionBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        myActionBar = new MyActionBar().getMyActionBar(getActivity().getApplicationContext(), getActivity().findViewById(R.id.my_action_bar));
        // Whenever the navigator reports an action, the soft keyboard is hidden if a view in the
        // activity has focus. Any failure, such as the fragment no longer having an activity, is
        // ignored.
        fragmentManagerNavigator =  new FragmentManagerNavigator(getFragmentManager(), R.id.content_frame, new OnActionListener() {
            @Override
            public void onAction(int intAction, String stringAction) {
                try {
                    // Hide the soft keyboard if a view has focus
                    View view = getActivity().getCurrentFocus();
                    if (view != null) {
                        InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                } catch (Exception e) {
                }
            }
        });

        handler = new Handler();

        // The hooks run in this order. updateUI receives the exact view that onFragmentCreate
        // returned, and this same view is what the system attaches.
        View v = onFragmentCreate(inflater, container, savedInstanceState);
        updateText();
        updateUI(v);

        return v;
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Only delegates to Fragment, so transitions use the standard behaviour.
        return super.onCreateAnimation(transit, enter, nextAnim);
    }
}
