/*
 * Drives a custom action bar view. It has a title that fades out and back in on change, a menu
 * button, and an optional Done button that takes the help button's place. A help ("question")
 * panel slides down and up. initActionBarDuringActionBarActivityCreate sets the font, click
 * listeners and press effects. getMyActionBar only looks up the views again. Open and close state
 * live in static flags that the click handlers check, so a tap during a slide is ignored.
 */
package no.garrotro.app.view_tool;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.TextView;

import no.garrotro.app.R;
import no.garrotro.app.data.UserLocalVariables;
import no.garrotro.app.text_helper.TextHelper;

public class MyActionBar {

	private View vActionBar;
	private TextView tvActionBarTitle;
	private Button btDone;
	private Button btActionBarMenuButton;

	private Button btQuestionOk;
	private TextView tvQuestionText;
	/**
	 * These flags are static, so one value is shared by every MyActionBar. Each open or close path
	 * sets both of them.
	 */
	private static boolean isQuestionWindowVisible = false;
	private static boolean isQuestionWindowAnimating = false;
	private View vQuestionWindow;

	private Button btQuestionOpen;
	private Context context;

	public TextHelper textHelper;

	/**
	 * Use when first initiated
	 */
	public MyActionBar initActionBarDuringActionBarActivityCreate(
			Context context, View vThis, View.OnClickListener onMenuButtonListener) {

		this.context = context;
		vActionBar = vThis;

		/** Set Font */
		Typeface typeFace = Typeface.createFromAsset(context.getAssets(),
				"fonts/OpenSans-Regular.ttf");
		tvActionBarTitle = (TextView) vThis
				.findViewById(R.id.my_action_bar_title);
		// The font is applied only on this path; getMyActionBar leaves the title's typeface as it
		// is.
		tvActionBarTitle.setTypeface(typeFace);

		/** Set Menu Button */
		btActionBarMenuButton = (Button) vThis
				.findViewById(R.id.my_action_bar_bt_menu);

		// A null listener leaves the button's current listener in place. setOnMenuClickListener
		// can attach one later.
		if (onMenuButtonListener != null) {
			btActionBarMenuButton.setOnClickListener(onMenuButtonListener);
		}

		/** Set optional button - Done */
		btDone = (Button) vThis.findViewById(R.id.my_action_bar_button_done);
		btDone.setVisibility(View.GONE);

		/** Set Question Windows */
		vQuestionWindow = vThis.findViewById(R.id.my_action_bar_question_view);

		vQuestionWindow.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				// Returning true consumes every touch on the panel, so touches do not reach the
				// views beneath it.
				return true;

			}

		});

		btQuestionOpen = (Button) vThis
				.findViewById(R.id.my_action_bar_question_button);

		btQuestionOpen.setVisibility(View.VISIBLE);
		
		btQuestionOk = (Button) vThis.findViewById(R.id.my_action_bar_question_ok);
		
		tvQuestionText = (TextView) vThis
				.findViewById(R.id.my_action_bar_question_text);

		btQuestionOpen.setBackgroundResource(R.drawable.bt_help_passive);

		/** Set Question Button Animation */
		btQuestionOpen.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// A tap while the panel is open or sliding does nothing. Once it is open, only the
				// OK button closes it by tap.
				if (!isQuestionWindowVisible && !isQuestionWindowAnimating) {

					openQuestionWindowSlow();

				}

			}

		});

		/** Set Question Ok Button */
		btQuestionOk.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (isQuestionWindowVisible && !isQuestionWindowAnimating) {
					closeQuestionWindowSlow();
				}

			}

		});

		// Created on both setup paths around the question panel view.
		textHelper = new TextHelper(context, vQuestionWindow);

		/** Add Button Press Effect */
		ViewEffectUtils.buttonEffectDarkPress(btActionBarMenuButton);
		ViewEffectUtils.buttonEffectDarkPress(btQuestionOk);
		ViewEffectUtils.buttonEffectDarkPress(btDone);

		return this;
	}

	public void setOnMenuClickListener(View.OnClickListener onClickListener) {

		if (btActionBarMenuButton != null) {

			try {
				btActionBarMenuButton.setOnClickListener(onClickListener);
			} catch (Exception e) {
			}

		}

	}
	
	public void hideQuestionButton() {
		
		if (btQuestionOpen != null) {
			
			try {
				
				btQuestionOpen.setVisibility(View.GONE);
				
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		}
		
	}

	/**
	 * Use when Activity stops and want to resume ActionBar parameters
	 */
	public MyActionBar getMyActionBar(Context context, View vThis) {

		// Only looks up the views again and resets Done and help visibility. No listeners, font or
		// press effects are attached here.
		this.context = context;
		vActionBar = vThis;

		tvActionBarTitle = (TextView) vThis
				.findViewById(R.id.my_action_bar_title);

		btActionBarMenuButton = (Button) vThis
				.findViewById(R.id.my_action_bar_bt_menu);

		vQuestionWindow = vThis.findViewById(R.id.my_action_bar_question_view);

		btQuestionOpen = (Button) vThis
				.findViewById(R.id.my_action_bar_question_button);

		btQuestionOpen.setVisibility(View.VISIBLE);
		
		btQuestionOk = (Button) vThis.findViewById(R.id.my_action_bar_question_ok);
		
		tvQuestionText = (TextView) vThis
				.findViewById(R.id.my_action_bar_question_text);

		/** Set optional button - Done */
		btDone = (Button) vThis.findViewById(R.id.my_action_bar_button_done);
		btDone.setVisibility(View.GONE);

		textHelper = new TextHelper(context, vQuestionWindow);

		return this;
	}

	/**
	 * Show Button with action passed
	 * 
	 * @param onClickListener
	 */
	public void showBtDone(View.OnClickListener onClickListener) {

		// Done and the help button take turns: showing Done hides help, and hideBtDone reverses
		// this.
		btDone.setVisibility(View.VISIBLE);
		btDone.setOnClickListener(onClickListener);
		btQuestionOpen.setVisibility(View.GONE);

	}

	/**
	 * Hide btDone from code
	 */
	public void hideBtDone() {

		btQuestionOpen.setVisibility(View.VISIBLE);
		
		btDone.setVisibility(View.GONE);
		// Clearing the listener stops a hidden Done button from still running the old action.
		btDone.setOnClickListener(null);

	}

	public void setTitle(final String title) {

		// Stops any fade in progress and restores full opacity, so the new fade starts from a
		// visible title.
		tvActionBarTitle.clearAnimation();
		setAlpha(tvActionBarTitle, 1f);

		// make invisible
		AlphaAnimation alphaAnim = new AlphaAnimation(1F, 0F);
		alphaAnim.setDuration(400);
		alphaAnim.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {

				// The text changes only once the title is fully faded, so a title change takes 800
				// ms in total: 400 out and 400 in.
				tvActionBarTitle.setText(title);

				AlphaAnimation alphaAnim = new AlphaAnimation(0F, 1F);
				alphaAnim.setDuration(400);

				tvActionBarTitle.startAnimation(alphaAnim);

			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}
		});

		tvActionBarTitle.startAnimation(alphaAnim);

	}
	
	@TargetApi(Build.VERSION_CODES.HONEYCOMB) 
	private static void setAlpha(View view, float alpha)
	{
	    // View.setAlpha exists from Honeycomb. Before that, a zero-length AlphaAnimation with
	    // fillAfter holds the alpha value.
	    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) 
	    {
	        view.setAlpha(alpha);
	    } 
	    else 
	    {
	        AlphaAnimation animation = new AlphaAnimation(alpha, alpha);
	        animation.setDuration(0);
	        animation.setFillAfter(true);
	        view.startAnimation(animation);
	    }
	}

	/**
	 * Initialize to control
	 * 
	 * @param text
	 */
	public void initNewQuestion(String text) {

		// Stops any blinking, sets the text, and closes the panel at once without a slide.
		btQuestionOpen.clearAnimation();

		tvQuestionText.setText(text);

		closeQuestionWindowFast();

	}

	/**
	 * After initiation put speak animation
	 */
	public void markQuestionImportant() {

		btQuestionOpen.clearAnimation();

		// Fades 1 to 0 over 500 ms and repeats 5 times in reverse, so it runs 6 times for 3000 ms
		// in total. It ends at full opacity, since the sixth run goes 0 to 1.
		Animation animation = new AlphaAnimation(1, 0);
		animation.setDuration(500);
		animation.setInterpolator(new LinearInterpolator());
		animation.setRepeatCount(5);
		animation.setRepeatMode(Animation.REVERSE);

		btQuestionOpen.startAnimation(animation);

	}

	private void openQuestionWindowFast() {

		// Sets both flags and the active icon at once, with no slide.
		vQuestionWindow.setVisibility(View.VISIBLE);
		isQuestionWindowVisible = true;
		isQuestionWindowAnimating = false;
		btQuestionOpen.setBackgroundResource(R.drawable.bt_help_active);

	}

	public void showIfFirstTime(String helpType) {

		/** Get User Local Values */
		UserLocalVariables userLocalVariables = new UserLocalVariables(context);

		// This opens the panel without checking the static flags, unlike the help button's click
		// handler.
		if (userLocalVariables.isFirstTimeHelpView(helpType)) {

			openQuestionWindowSlow();

		}

	}

	public void closeQuestionWindowFast() {

		// Resets both flags at once, so it also ends any slide state that was in progress.
		vQuestionWindow.setVisibility(View.GONE);
		isQuestionWindowVisible = false;
		isQuestionWindowAnimating = false;
		btQuestionOpen.setBackgroundResource(R.drawable.bt_help_passive);

	}

	public void openQuestionWindowSlow() {

		// The animating flag is set first so taps are ignored until the slide ends. The visible
		// flag only turns true in onAnimationEnd.
		isQuestionWindowAnimating = true;
		vQuestionWindow.setVisibility(View.VISIBLE);

		// The icon turns active at the start of opening. On closing it turns passive only when the
		// slide ends.
		btQuestionOpen.setBackgroundResource(R.drawable.bt_help_active);

		// process animation
		Animation slide = AnimationUtils.loadAnimation(context,
				R.anim.view_slide_down);

		slide.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {

				isQuestionWindowVisible = true;
				isQuestionWindowAnimating = false;
				vQuestionWindow.setVisibility(View.VISIBLE);

			}

		});

		// Clearing first replaces any slide still running on the panel with this one.
		vQuestionWindow.clearAnimation();
		vQuestionWindow.startAnimation(slide);

	}

	private void closeQuestionWindowSlow() {

		// The panel stays VISIBLE during the upward slide and becomes GONE only in onAnimationEnd.
		isQuestionWindowAnimating = true;

		// process animation
		Animation slide = AnimationUtils.loadAnimation(context,
				R.anim.view_slide_up);

		slide.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {

				isQuestionWindowVisible = false;
				isQuestionWindowAnimating = false;
				vQuestionWindow.setVisibility(View.GONE);
				btQuestionOpen.setBackgroundResource(R.drawable.bt_help_passive);

			}

		});

		vQuestionWindow.clearAnimation();
		vQuestionWindow.startAnimation(slide);

	}

}
