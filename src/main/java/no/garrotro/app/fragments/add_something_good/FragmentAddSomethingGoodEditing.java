/*
 * Builds the screen where the user creates a new piece of good stuff or edits a stored one by
 * attaching a photo, a description, positive thoughts and a link to the current goal. Every choice
 * lives in fields, and calling setGoodStuffToEdit first turns the screen into edit mode.
 * onFragmentCreate reads the type argument, finds the goal and wires the views, while updateUI
 * draws each button from the fields. Child screens report back through listeners that write those
 * fields and redraw. Saving copies the photo into the picture directory, writes the item through
 * GoalAndGoodStuffSource and navigates back to FragmentSomethingGood.
 */
package no.garrotro.app.fragments.add_something_good;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import no.garrotro.app.GarrotroApplication;
import no.garrotro.app.R;
import no.garrotro.app.data.GoalAndGoodStuffSource;
import no.garrotro.app.data.GoalAndGoodStuffSource.GoalAndGoodStuffItem;
import no.garrotro.app.data.ReminderManager;
import no.garrotro.app.fragments.FragmentHelper;
import no.garrotro.app.fragments.FragmentSomethingGood;
import no.garrotro.app.text_helper.TextHelper;
import no.garrotro.app.translations.AppLanguageBase;
import no.garrotro.app.translations.AppTranslations;
import no.garrotro.app.view_tool.ExifUtils;
import no.garrotro.app.view_tool.OnActionListener;

/**
 * Lets the user add or edit something good
 */
public class FragmentAddSomethingGoodEditing extends FragmentHelper {

	/**
	 * Argument key holding an index into goodStuffTypes; it is read in onFragmentCreate with a
	 * default of 0 and passed on to FragmentWriteSomething.
	 */
	public static final String KEY_TYPE_OF_GOOD_STUFF = "KEY_TYPE_OF_GOOD_STUFF";
	
	
	private UIComplexButton uiButtonAddPhoto;
	private UIComplexButton uiButtonAddThoughts;
	private UIComplexButton uiButtonAddToGoal;
	private UIComplexButton uiButtonEditText;
	private TextView tvTitle;
	private Button btOk;
	private Button btDelete;
	/**
	 * Index 0 to 5 into goodStuffTypes; updateUI calls get with it, so any other value throws
	 * IndexOutOfBoundsException.
	 */
	private int typeOfGoodStuff;
	/**
	 * Goal that a saved item is linked to when goodStuffGoal is set; it stays null if the lookup
	 * in onFragmentCreate fails.
	 */
	private GoalAndGoodStuffItem currentGoal = null;
	/**
	 * A null photo path and a null goodStuffText together disable the OK button and the goal
	 * button.
	 */
	private String goodStuffPhotoPath;
	private String goodStuffText;
	private String goodStuffType = "";
	private String goodStuffThoughtsText;

	/**
	 * English defaults that updateText replaces with translations; the position of each entry must
	 * match the typeOfGoodStuff value it stands for.
	 */
	private List<String> goodStuffTypes = Arrays.asList("Good experience","I've achieved something","I have been praised","Made someone happy","Things I like","I am grateful");
	/**
	 * Position of the chosen positive thought, where -1 means none is chosen; it is stored with
	 * the item as goodStuffPositiveThoughtsId.
	 */
	private int goodStuffThoughtsPosition = -1;
	private boolean goodStuffGoal = false;
	
	private AppLanguageBase appLanguageBase = null;

	Typeface typeFace;
	
	/**
	 * When non-null, the screen edits this item: its goal is looked up by _id, saving edits it in
	 * place and delete removes it from the database.
	 */
	private GoalAndGoodStuffItem goodStuffItemToEdit = null;
	
	/**
	 * Class used to manage complex button
	 */
	public class UIComplexButton {
		View mainView;
		View vShadow;
		ImageView imgIcon;
		TextView tvTitle;
		ImageView imgBackground;
		TextView tvBackground;
		Button btDelete;
		
		public UIComplexButton(View mainView) {
			this.mainView = mainView;
			this.vShadow = mainView.findViewById(R.id.v_shadow);
			this.imgIcon = (ImageView) mainView.findViewById(R.id.img_icon);
			this.tvTitle = (TextView) mainView.findViewById(R.id.tv_title);
			this.imgBackground = (ImageView) mainView.findViewById(R.id.img_background);
			this.tvBackground = (TextView) mainView.findViewById(R.id.tv_background);			
			this.btDelete = (Button) mainView.findViewById(R.id.bt_delete);
		}
	}
	
	/**
	 * Copies the stored item into the working fields and must run before the screen is built. If
	 * the fragment has arguments, onFragmentCreate then overwrites typeOfGoodStuff with the
	 * argument value, or with 0 when the key is absent.
	 */
	public void setGoodStuffToEdit(GoalAndGoodStuffItem goodStuffItem) {
		goodStuffItemToEdit = goodStuffItem;
		goodStuffType = goodStuffItem.goodStuffType;
		typeOfGoodStuff = goodStuffItem.goodStuffTypeInt;
		goodStuffPhotoPath = goodStuffItem.goodStuffImage;
		goodStuffText = goodStuffItem.goodStuffDescription;
		goodStuffThoughtsText = goodStuffItem.goodStuffPositiveThoughts;
		goodStuffThoughtsPosition = goodStuffItem.goodStuffPositiveThoughtsId;
		// A goal id of 0 or more counts as linked; saveGoodStuff writes -1 for an item with no
		// goal.
		goodStuffGoal = goodStuffItem.goodStuffGoalId >= 0;
	}
	
	/**
	 * Rebuilds the type list from the current language, keeping the same six entries in the same
	 * order so typeOfGoodStuff still points at the right type.
	 */
	@Override
	public void updateText() {
		//Translated name for each type of good stuff
		appLanguageBase = AppTranslations.getInstance().appLanguageBase;
		goodStuffTypes = new ArrayList<String>();
		goodStuffTypes.add(appLanguageBase.NICE_GOOD_EXPERIENCE);
		goodStuffTypes.add(appLanguageBase.I_ACHIEVE_SOMETHING);
		goodStuffTypes.add(appLanguageBase.I_HAVE_BEEN_PRAISED);
		goodStuffTypes.add(appLanguageBase.MADE_SOMEONE_HAPPY);
		goodStuffTypes.add(appLanguageBase.THINGS_I_LIKE);
		goodStuffTypes.add(appLanguageBase.I_AM_GRATEFUL);
		
		//Update action bar
		myActionBar.setTitle(appLanguageBase.MENU_ADD_SOMETHING_GOOD);	
	}

	private static final String SCREEN_NAME = "FragmentAddSomethingGoodEditing";

	@Override
	public View onFragmentCreate(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		// Send screen tracker to Google Analytics
		GarrotroApplication application = (GarrotroApplication) getActivity().getApplication();
		Tracker analyticsTracker = application.getTracker(GarrotroApplication.TrackerName.APP_TRACKER);
		// Advertising id collection is enabled and the screen name is set before the hit is sent,
		// so the app view is recorded under SCREEN_NAME.
		analyticsTracker.enableAdvertisingIdCollection(true);
		analyticsTracker.setScreenName(SCREEN_NAME);
		analyticsTracker.send(new HitBuilders.AppViewBuilder().build());		

		//Inflate view and create xml objects in memory (UIComponents)
		View rootView = inflater.inflate(R.layout.fragment_add_something_good_editing, container, false);
		
		//Get type of good stuff
		try {
			// With no arguments getArguments() returns null and the exception is caught, so
			// typeOfGoodStuff keeps the value from setGoodStuffToEdit, or 0 for a new entry.
			typeOfGoodStuff = getArguments().getInt(KEY_TYPE_OF_GOOD_STUFF, 0);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		uiButtonAddPhoto = new UIComplexButton(rootView.findViewById(R.id.bt_add_photo));
		uiButtonAddThoughts = new UIComplexButton(rootView.findViewById(R.id.bt_add_thoughts));
		uiButtonAddToGoal = new UIComplexButton(rootView.findViewById(R.id.bt_add_success));
		uiButtonEditText = new UIComplexButton(rootView.findViewById(R.id.bt_add_text));
		tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
		btOk = (Button) rootView.findViewById(R.id.bt_ok_good_stuff);
		btDelete = (Button) rootView.findViewById(R.id.bt_delete_good_stuff);
						
		//Setup current goal
		GoalAndGoodStuffSource goalAndGoodStuffSource = null;
		// Any failure while opening or reading leaves currentGoal null, and the finally block
		// closes the source whenever it was opened.
		try {
			goalAndGoodStuffSource = new GoalAndGoodStuffSource().open();
			// A new entry links to the goal that is current now, while an edited one keeps the
			// goal already tied to its _id.
			if (goodStuffItemToEdit == null)
				currentGoal = goalAndGoodStuffSource.getCurrentGoal();
			else
				currentGoal = goalAndGoodStuffSource.getGoalForGoodStuff(goodStuffItemToEdit._id);
		} catch (Exception e) {
		} finally {
			if (goalAndGoodStuffSource != null)
				goalAndGoodStuffSource.close();
		}	

		//Load font
		typeFace = Typeface.createFromAsset(getActivity().getAssets(), "fonts/OpenSans-Regular.ttf");
		
		
		//Lastly return rootView
		return rootView;
	}

	/**
	 * Sets the click action and the look of the photo button from goodStuffPhotoPath; the delete
	 * handler calls it again to redraw the button after the path is cleared.
	 */
	private void updatePhotoButton() {
		uiButtonAddPhoto.imgIcon.setImageResource(R.drawable.ic_photo);
		uiButtonAddPhoto.vShadow.setBackgroundColor(0x44000000);
		uiButtonAddPhoto.mainView.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				//The user can choose from gallery or camera
				FragmentChoosePhotoSource fragmentChoosePhotoSource = new FragmentChoosePhotoSource();
				fragmentChoosePhotoSource.setOnActionListener(new OnActionListener() {					
					@Override
					public void onAction(int intAction, String action) {
						//We should set the image path
						goodStuffPhotoPath = action;
						//And update the OK button
						updateOkButton();
					}
				});
				// The photo source screen is pushed onto the navigator, and its listener later
				// stores the chosen path and re-enables OK.
				fragmentManagerNavigator.putToTheEnd(fragmentChoosePhotoSource);
			}
		});
		if (goodStuffPhotoPath != null) {
			uiButtonAddPhoto.btDelete.setVisibility(View.VISIBLE);
			AppLanguageBase.setText(uiButtonAddPhoto.tvTitle,appLanguageBase.CHANGE_PICTURE,typeFace);
			try {
				// Loads a 256 by 256 preview from the chosen path; any failure is swallowed, so
				// only the preview is skipped.
				ExifUtils.unsafeLoadImageFromSrc(uiButtonAddPhoto.imgBackground, goodStuffPhotoPath, 256, 256);				
			} catch (Exception e) {
			}
		} else {
			// Clears any earlier preview so a removed photo no longer shows.
			uiButtonAddPhoto.imgBackground.setImageDrawable(null);
			uiButtonAddPhoto.btDelete.setVisibility(View.GONE);
			AppLanguageBase.setText(uiButtonAddPhoto.tvTitle,appLanguageBase.ADD_A_PHOTO,typeFace);
		}
		
		//Setup delete
		uiButtonAddPhoto.btDelete.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				// Redraws the photo button and applies the OK and goal rules again.
				goodStuffPhotoPath = null;
				// The photo button is redrawn first, then the OK and goal buttons are checked
				// again, because both depend on whether a photo remains.
				updatePhotoButton();
				updateOkButton();
				updateGoalButton();
			}
		});
	}
	
	/**
	 * Shows the current description as a preview and opens FragmentWriteSomething, which sends
	 * each text change back through its listener.
	 */
	private void updateDescriptionButton() {
		uiButtonEditText.imgIcon.setImageResource(R.drawable.ic_text);
		uiButtonEditText.vShadow.setBackgroundColor(0x22000000);
		uiButtonEditText.tvBackground.setText(goodStuffText);		
		uiButtonEditText.mainView.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				FragmentWriteSomething fragmentWriteSomething = new FragmentWriteSomething();			
				Bundle args = new Bundle();
				// The writing screen gets the same type index, and it is prefilled with the
				// existing text so editing continues from it.
				args.putInt(KEY_TYPE_OF_GOOD_STUFF, typeOfGoodStuff);
				fragmentWriteSomething.setArguments(args);
				fragmentWriteSomething.setInitializationText(goodStuffText);
				fragmentWriteSomething.setOnChanges(new FragmentWriteSomething.OnChangesListener() {					
					@Override
					public void onTextChange(String text) {
						//Update text for description
						goodStuffText = text;
						
						//Update button
						updateOkButton();
					}
				});
				fragmentManagerNavigator.putToTheEnd(fragmentWriteSomething);
			}
		});
		// A null or empty description both count as no text here, which hides the delete button
		// and shows the add label.
		if (goodStuffText != null && !goodStuffText.isEmpty()) {
			uiButtonEditText.btDelete.setVisibility(View.VISIBLE);
			AppLanguageBase.setText(uiButtonEditText.tvTitle, appLanguageBase.EDIT_TEXT,typeFace);
		} else {
			uiButtonEditText.btDelete.setVisibility(View.GONE);
			AppLanguageBase.setText(uiButtonEditText.tvTitle, appLanguageBase.ADD_TEXT,typeFace);
		}
		
		//Setup delete
		uiButtonEditText.btDelete.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				//Clears the description
				goodStuffText = null;
				updateDescriptionButton();
				updateOkButton();
				updateGoalButton();
			}
		});
	}
	
	private void updateThoughtsButton() {
		uiButtonAddThoughts.imgIcon.setImageResource(R.drawable.ic_smile);
		uiButtonAddThoughts.vShadow.setBackgroundColor(0x22000000);
		uiButtonAddThoughts.tvBackground.setText(goodStuffThoughtsText);		
		uiButtonAddThoughts.mainView.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				FragmentAddSomethingGoodThoughts fragmentAddSomethingGoodThoughts = new FragmentAddSomethingGoodThoughts();
				// The thoughts screen gets the current photo path and, below, the current position
				// and text, so it opens on the earlier choice.
				fragmentAddSomethingGoodThoughts.setImagePath(goodStuffPhotoPath);
				fragmentAddSomethingGoodThoughts.setOnActionListener(new OnActionListener() {					
					@Override
					public void onAction(int intAction, String stringAction) {
						// The int carries the chosen position and the string its text; the OK
						// button is not refreshed because thoughts do not affect it.
						goodStuffThoughtsPosition = intAction;
						goodStuffThoughtsText = stringAction;						
					}
				});
				fragmentAddSomethingGoodThoughts.setChosenPositionAndText(goodStuffThoughtsPosition,goodStuffThoughtsText);
				fragmentManagerNavigator.putToTheEnd(fragmentAddSomethingGoodThoughts);
			}
		});
		if (goodStuffThoughtsText != null && !goodStuffThoughtsText.isEmpty()) {
			uiButtonAddThoughts.btDelete.setVisibility(View.VISIBLE);
			AppLanguageBase.setText(uiButtonAddThoughts.tvTitle, appLanguageBase.EDIT_THOUGHTS,typeFace);
		} else {
			uiButtonAddThoughts.btDelete.setVisibility(View.GONE);
			AppLanguageBase.setText(uiButtonAddThoughts.tvTitle, appLanguageBase.RECORD_POSITIVE_THOUGHTS,typeFace);
		}
		
		//Setup delete
		uiButtonAddThoughts.btDelete.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				//Clears the thoughts
				goodStuffThoughtsText = null;
				// The chosen position goes with its text: -1 is none.
				goodStuffThoughtsPosition = -1;
				updateThoughtsButton();
			}
		});
	}
	

	
	/**
	 * The goal toggle is live only while a photo or a description exists; otherwise the disabled
	 * icon is shown and the flag is forced to false. For example, with the flag on and only a
	 * photo attached, deleting the photo turns the flag off here.
	 */
	private void updateGoalButton() {
		uiButtonAddToGoal.vShadow.setBackgroundColor(0x44000000);
		if (goodStuffPhotoPath == null && goodStuffText == null) {
			uiButtonAddToGoal.imgIcon.setImageResource(R.drawable.ic_success_disabled);
			goodStuffGoal = false;
		} else {
			//Colorize accordingly
			if (goodStuffGoal) {
				uiButtonAddToGoal.imgIcon.setImageResource(R.drawable.ic_success_on);
			} else {
				uiButtonAddToGoal.imgIcon.setImageResource(R.drawable.ic_success_off);
			}
			
			//Update the main view
			uiButtonAddToGoal.mainView.setOnClickListener(new View.OnClickListener() {			
				@Override
				public void onClick(View v) {
					//Negates the menu selection
					goodStuffGoal = !goodStuffGoal;
					updateGoalButton();
				}
			});
		}
		
		//Update button for delete
		if (goodStuffGoal) {
			uiButtonAddToGoal.btDelete.setVisibility(View.GONE);
			AppLanguageBase.setText(uiButtonAddToGoal.tvTitle, appLanguageBase.ADD_TO_MY_SUCCESSES,typeFace);
		} else {
			uiButtonAddToGoal.btDelete.setVisibility(View.GONE);
			AppLanguageBase.setText(uiButtonAddToGoal.tvTitle, appLanguageBase.ADD_TO_MY_SUCCESS,typeFace);
		}
	}	

	@Override
	public void updateUI(View rootView) {
		//Show helper in this text
		myActionBar.textHelper.showHelp(TextHelper.ADD_SOMETHING_GOOD_EDITING);
		//Close possible question window that proposed this situation
		myActionBar.closeQuestionWindowFast();
		//Try to show help the first time
		myActionBar.showIfFirstTime(""+TextHelper.ADD_SOMETHING_GOOD_EDITING);
			
		// Each button is drawn from the current fields, and the title then shows the translated
		// name for typeOfGoodStuff.
		updatePhotoButton();
		updateDescriptionButton();
		updateThoughtsButton();
		updateGoalButton();
		goodStuffType = goodStuffTypes.get(typeOfGoodStuff);
		tvTitle.setText(goodStuffType);
		
		//Setup OK
		updateOkButton();
		
		//Setup delete
		btDelete.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				if (goodStuffItemToEdit != null) {
					GoalAndGoodStuffSource goodStuffSource = null;
					try {
						goodStuffSource = new GoalAndGoodStuffSource().open();
						goodStuffSource.removeGoodStuff(goodStuffItemToEdit._id);
					} catch (SQLException e) {
						e.printStackTrace();
					} finally {
						if (goodStuffSource != null)
							goodStuffSource.close();
					}	
				}
				//Create next fragment
				FragmentSomethingGood fragmentSomethingGood = new FragmentSomethingGood();
				// The list screen is placed at the start of navigation.
				fragmentManagerNavigator.putToTheBegin(fragmentSomethingGood);
			}
		});
	}
	
	/**
	 * OK is enabled exactly when a photo path or a description is non-null; clearing the listener
	 * makes taps on the disabled look do nothing.
	 */
	private void updateOkButton() {
		if (goodStuffPhotoPath == null && goodStuffText == null) {
			btOk.setBackgroundResource(R.drawable.bt_big_ok_disabled);
			btOk.setOnClickListener(null);
		} else {
			btOk.setBackgroundResource(R.drawable.bt_big_ok);
			btOk.setOnClickListener(new View.OnClickListener() {			
				@Override
				public void onClick(View v) {
					//Time to save good stuff to the database
					saveGoodStuff();
				}
			});
		}
	}

	/**
	 * Builds the item from the fields, writes it, and then leaves the screen. An edited item is
	 * reused as the same object, so its _id still reaches editNewGoodStuff.
	 */
	private void saveGoodStuff() {
		//Save to the database
		GoalAndGoodStuffItem goodStuff;
		boolean isEditing;
		if (goodStuffItemToEdit == null) {
			isEditing = false;
			goodStuff = new GoalAndGoodStuffItem();
		} else {
			isEditing = true;
			goodStuff = goodStuffItemToEdit;
		}
		goodStuff.goodStuffType = goodStuffType;
		goodStuff.goodStuffTypeInt = typeOfGoodStuff;
		if (goodStuffPhotoPath != null) {
			// Every save copies the photo to a new file named with a random UUID and .jpg in the
			// picture directory, and the thumbnail goes next to it with the suffix _thumb.
			String imagePath = ExifUtils.getPictureDirectoryPath() + UUID.randomUUID() + ".jpg";
			//First, save photo
			try {
				ExifUtils.copyFile(goodStuffPhotoPath,imagePath);
			} catch (Exception e) {
			}
			try {
				ExifUtils.saveThumbResource(goodStuffPhotoPath,imagePath+"_thumb");				
			} catch (Exception e) {
				e.printStackTrace();
			}
			// A failed copy keeps the path of the photo that was chosen, which still exists.
			if (!new File(imagePath).isFile())
				imagePath = goodStuffPhotoPath;
			//Second, we know where the right image is found
			goodStuff.goodStuffImage = imagePath;
		} else {
			// A deleted photo leaves an edited item without one.
			goodStuff.goodStuffImage = null;
		}
		goodStuff.goodStuffDescription = goodStuffText;
		goodStuff.goodStuffPositiveThoughts = goodStuffThoughtsText;
		goodStuff.goodStuffPositiveThoughtsId = goodStuffThoughtsPosition;
		// With the flag on and a current goal, the item takes that goal's id; with the flag on but
		// no goal found, the id field is left as it was; with the flag off it becomes -1.
		if (goodStuffGoal) {
			if (currentGoal != null) 
				goodStuff.goodStuffGoalId = currentGoal._id;
		} else {
			goodStuff.goodStuffGoalId = -1;
		}
		
		//Save good stuff
		GoalAndGoodStuffSource goodStuffSource = null;
		// A new item is added while an edited one is updated, and on a caught SQLException the
		// method returns before navigating.
		try {
			goodStuffSource = new GoalAndGoodStuffSource().open();
			if (!isEditing)
				goodStuffSource.addNewGoodStuff(goodStuff);
			else
				goodStuffSource.editNewGoodStuff(goodStuff);
		} catch (SQLException e) {
			e.printStackTrace();
			// Nothing was saved, so the screen stays open with the entry.
			return;
		} finally {
			if (goodStuffSource != null)
				goodStuffSource.close();
		}	

		//Check if it is possible to start training program
		ReminderManager reminderManager = new ReminderManager(this.getActivity());
		reminderManager.startTrainingProgramIfNecessary();
		
		//Create next fragment
		FragmentSomethingGood fragmentSomethingGood = new FragmentSomethingGood();
		// Returns to the list of good stuff at the start of navigation.
		fragmentManagerNavigator.putToTheBegin(fragmentSomethingGood);
	}
}
