/*
 * Screen where the user writes a free-text description, with the chosen character shown under the
 * title. onFragmentCreate binds the views, syncs the stored description and character through a
 * YourInfoManager and builds the character text. updateUI then fills the edit field and wires the
 * listeners, so it depends on fields that onFragmentCreate sets and must run after it. Each text
 * change reruns checkIfInformationFilled, which turns the forward and delete buttons on or off by
 * whether the field is empty. Pressing forward stores the text with saveInformation and then
 * appends FragmentYourInfoChooseSymbol to the navigator.
 */
package no.garrotro.app.fragments.yourInfo;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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

import no.garrotro.app.GarrotroApplication;
import no.garrotro.app.R;
import no.garrotro.app.data.YourInfoManager;
import no.garrotro.app.data.YourInfoSource;
import no.garrotro.app.fragments.FragmentHelper;
import no.garrotro.app.text_helper.TextHelper;
import no.garrotro.app.translations.AppLanguageBase;
import no.garrotro.app.translations.AppTranslations;
import no.garrotro.app.view_tool.SoftKeyboardHandledRelativeLayout;

public class FragmentYourInfoWrite extends FragmentHelper{

	/**
	 * Screen name sent with the analytics view hit each time onFragmentCreate runs.
	 */
	private static final String SCREEN_NAME = "FragmentYourInfoWrite";

	private TextView tvFragmentTitle;//title of fragment
	private TextView tvNavigationButtonTitle; //number of fragment
	private Button btNavigationBarForward; //button next
	private Button btDelete;
	private View vBottomNavigation;
	private View vTopTitle;

	private EditText etWrite;

	/**
	 * Text built from the stored character by getCharacterString; it is put on a second title line
	 * in updateText and passed as the extra to the help text, and when null the title keeps a
	 * single line.
	 */
	private String character;
	
	private YourInfoManager yourInfoManager;

	private SoftKeyboardHandledRelativeLayout fragmentRoot;
	
	/**
	 * Lets the help window open slowly only on the first updateUI call for this fragment instance;
	 * later calls only refresh the help text.
	 */
	private boolean isHelpOpened = false;
	
	@Override
	public void updateText(){
		AppLanguageBase appLanguageBase = AppTranslations.getInstance().appLanguageBase; //gets language class of the text
		myActionBar.setTitle(appLanguageBase.TITLE_ADD_YOUR_INFO); //set title of action bar
		String title = appLanguageBase.DESCRIBE_EVENT_WHERE_YOU_USED_CHARACTER;
		if(character!=null) title+="\n"+character; //add character on a new line
		
		Typeface typeFaceBold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/OpenSans-Bold.ttf");
		AppLanguageBase.setText(tvFragmentTitle, title, typeFaceBold);
		// Fixed step counter: this screen is step 7 of 8 in the bottom navigation.
		tvNavigationButtonTitle.setText("7"+"/"+"8");
	}
	
	@Override
	public View onFragmentCreate(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Tracker mTracker = ((GarrotroApplication) getActivity().getApplication()).getTracker(GarrotroApplication.TrackerName.APP_TRACKER);
		mTracker.enableAdvertisingIdCollection(true);
		mTracker.setScreenName(SCREEN_NAME);
		mTracker.send(new HitBuilders.AppViewBuilder().build());

		View rootView = inflater.inflate(R.layout.fragment_your_info_write, container, false);
		
		tvFragmentTitle = (TextView)rootView.findViewById(R.id.fragment_title); 
		tvNavigationButtonTitle = (TextView)rootView.findViewById(R.id.bottom_navigation_title); 
		btNavigationBarForward = (Button)rootView.findViewById(R.id.bottom_navigation_forward); 
		vBottomNavigation = rootView.findViewById(R.id.bottom_navigation);
		vTopTitle = rootView.findViewById(R.id.top_title_fragment);		
		etWrite = (EditText)rootView.findViewById(R.id.et_write); 
		btDelete = (Button)rootView.findViewById(R.id.bt_delete);
		fragmentRoot = (SoftKeyboardHandledRelativeLayout)rootView.findViewById(R.id.fragment_root);
		
		// Description and character are synchronized on the manager before getCharacterString
		// reads it here and before updateUI reads the description.
		yourInfoManager = new YourInfoManager();
		yourInfoManager.synchronizeDescription();
		yourInfoManager.synchronizeCharacter();
		
		AppLanguageBase appLanguageBase = AppTranslations.getInstance().appLanguageBase;
		character = YourInfoManager.getCharacterString(yourInfoManager, appLanguageBase);
		
		return rootView;
	}

	@Override
	public void updateUI(View rootView) {
		myActionBar.textHelper.showHelpWithExtra(TextHelper.ADD_YOUR_INFO_7, character);
		
		if(!isHelpOpened){ isHelpOpened = true; myActionBar.openQuestionWindowSlow();}
		
		// While the soft keyboard is shown, the bottom navigation and top title are hidden and the
		// action bar shows a done button that hides the keyboard; when it hides, both views return
		// and the done button is removed.
		fragmentRoot.setOnSoftKeyboardVisibilityChangeListener(new SoftKeyboardHandledRelativeLayout.SoftKeyboardVisibilityChangeListener() {
			
			@Override 
			public void onSoftKeyboardShow() {vBottomNavigation.setVisibility(View.GONE); vTopTitle.setVisibility(View.GONE);
			myActionBar.showBtDone(new View.OnClickListener() {//if click hide keyboard			
				@Override
				public void onClick(View v) {
					try{
						View view = getActivity().getCurrentFocus();
				        if (view != null) {  
				            InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
				            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
				        }
					}catch(Exception e){}
				}
			});
			}
			
			@Override
			public void onSoftKeyboardHide() {vBottomNavigation.setVisibility(View.VISIBLE); vTopTitle.setVisibility(View.VISIBLE);myActionBar.hideBtDone();}
		});
		
		// A null description shows an empty field; this runs before the watcher is added, so the
		// explicit check at the end of updateUI sets the button state for the loaded text.
		etWrite.setText((yourInfoManager.description==null)? "": yourInfoManager.description.strVal);//set edit text
		
		etWrite.addTextChangedListener(new TextWatcher() {//set listener if edit text is changed
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,	int after) {}
			
			@Override
			public void afterTextChanged(Editable s) {
				checkIfInformationFilled();
			}
		});
		
		checkIfInformationFilled();
	}

	/**
	 * Any non-empty text, even a single space since nothing is trimmed, enables forward and
	 * delete; an empty field gets the disabled background and null listeners, so clicks do
	 * nothing.
	 */
	private void checkIfInformationFilled() {//check if we need to show button next
		if(etWrite.getText().toString().length()>0){
			btNavigationBarForward.setBackgroundResource(R.drawable.bt_bottom_navigation_forward_9);
			btNavigationBarForward.setOnClickListener(new View.OnClickListener() {		
				@Override
				public void onClick(View v) {
					// Saving comes first, and because saveInformation swallows its exceptions the
					// next fragment is appended even if saving fails.
					saveInformation();
					Fragment fragment = new FragmentYourInfoChooseSymbol();
					fragmentManagerNavigator.putToTheEnd(fragment);
				}
			});
			btDelete.setOnClickListener(btDeleteClickListener);
			btDelete.setVisibility(View.VISIBLE);
		}
		else{
			btNavigationBarForward.setBackgroundResource(R.drawable.bt_bottom_navigation_forward_9_disabled);
			btNavigationBarForward.setOnClickListener(null);
			btDelete.setOnClickListener(null);
			btDelete.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Clearing the field already fires the watcher; the explicit check repeats it and leads to the
	 * same disabled state.
	 */
	private View.OnClickListener btDeleteClickListener = new View.OnClickListener() {		
		@Override
		public void onClick(View v) {
			etWrite.setText("");
			checkIfInformationFilled();
		}
	};
	
	/**
	 * Builds a new item from the current text, replaces the manager's description with it and
	 * saves it.
	 */
	private void saveInformation() {//save data
		try{	
			YourInfoSource.YourInfoSourceItem yourInfoSourceItem = new YourInfoSource.YourInfoSourceItem();
			yourInfoSourceItem.strVal = etWrite.getText().toString();
			yourInfoManager.description = yourInfoSourceItem;
			yourInfoManager.saveDescription(yourInfoManager.description);
		}catch(Exception e){}
	}
}
