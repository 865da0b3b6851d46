/*
 * Shows the successes recorded for the current goal as a two-column list that fills in batches,
 * below a header with the user's symbol, the current goal, a link to old goals and a description.
 * onFragmentCreate reads the whole item list from GoalAndGoodStuffSource at once. updateUI then
 * builds the header with addStatisticView and asks drawNextElements for the first batch.
 * drawNextElements hands ranges of up to 25 items to LoadViewAsync, which fills one container per
 * column and attaches both in onPostExecute. More batches follow while the content is shorter than
 * the screen or when the user scrolls to the bottom, and the isViewLoaderInUse flag with the
 * currentElementToDraw cursor keeps them one at a time and in order.
 */
package no.garrotro.app.fragments.goal_and_success;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import no.garrotro.app.GoalsViewerActivity;
import no.garrotro.app.GarrotroApplication;
import no.garrotro.app.R;
import no.garrotro.app.data.GoalAndGoodStuffSource;
import no.garrotro.app.data.GoalAndGoodStuffSource.GoalAndGoodStuffItem;
import no.garrotro.app.data.YourInfoManager;
import no.garrotro.app.fragments.FragmentHelper;
import no.garrotro.app.fragments.yourInfo.FragmentSymbolPreview;
import no.garrotro.app.text_helper.TextHelper;
import no.garrotro.app.translations.AppLanguageBase;
import no.garrotro.app.translations.AppTranslations;
import no.garrotro.app.view_tool.ExifUtils;
import no.garrotro.app.view_tool.ScrollViewExt;
import no.garrotro.app.view_tool.ScrollViewExt.ScrollViewListener;

public class FragmentSuccessList extends FragmentHelper
{
	/**
	 * Caps only the self-chaining loads in onPostExecute; with 25 per batch this is reached after
	 * 10 batches, and any further batches come only from scrolling.
	 */
	private static final int MAX_AMOUNT_OF_ITEMS_WITH_IMAGE = 250;
	private static final String SCREEN_NAME = "FragmentSuccessList";
	
	private AppLanguageBase appLanguageBase;
	
	/**
	 * Batch size for LoadViewAsync; the last batch is cut down to the list size, so 60 items load
	 * as 0-25, 25-50 and 50-60.
	 */
	private static final int MAX_ELEMENTS_PER_LOAD = 25;
	/**
	 * Set while a LoadViewAsync is queued or running and cleared in its onPostExecute, so
	 * drawNextElements never starts a second batch in parallel.
	 */
	private boolean isViewLoaderInUse = false;
	
	/**
	 * Kept as a field because the header's click listeners read it when clicked, not when they are
	 * created.
	 */
	GoalAndGoodStuffItem currentGoal = null;

	private LinearLayout leftView;
	private LinearLayout rightView;
	
	private View vBusyView;
	
	private ScrollViewExt scrollView;
	
	private Typeface typeFace;
	
	/**
	 * Upper bound on the cursor for scroll-triggered loads; the scroll listener stops asking for
	 * batches once currentElementToDraw reaches it.
	 */
	private static final int amountOfItems = 1000;
	
	private List<GoalAndGoodStuffItem> goalAndGoodStuffItemList = new ArrayList<GoalAndGoodStuffItem>();
	/**
	 * Index of the first item not yet handed to a batch; it moves forward when a batch is queued,
	 * not when its views are attached.
	 */
	private int currentElementToDraw = 0;
	
	private static final String TAG = "FragmentSuccessList";

	/**
	 * Replaces the item list only when the query succeeds; on SQLException the previous list,
	 * empty at first, stays and the error is only printed. The source is closed in finally
	 * whenever open() returned one.
	 */
	private void loadFromDatabase()
	{
		GoalAndGoodStuffSource goalAndGoodStuffSource = null;
		
		try
		{
			Date dt1 = Calendar.getInstance().getTime();
			long timeGettingStart = dt1.getTime();
			
			goalAndGoodStuffSource = new GoalAndGoodStuffSource().open();
			
			goalAndGoodStuffItemList = goalAndGoodStuffSource.getGoodStuffForCurrentGoal();
			
			Date dt2 = Calendar.getInstance().getTime();
			timeGettingStart = dt2.getTime() - timeGettingStart;
			Log.d(TAG, "Time to get: " + timeGettingStart + " ms For amount: " + goalAndGoodStuffItemList.size());
		}
		catch (SQLException e)
		{
			e.printStackTrace();
		} 
		finally
		{
			if (goalAndGoodStuffSource != null)
				goalAndGoodStuffSource.close();
		}
	}
	
	/**
	 * Sets the language bundle that addStatisticView reads, so it has to run before updateUI
	 * builds the header, or those text lookups hit a null field.
	 */
	@Override
	public void updateText()
	{
		appLanguageBase = AppTranslations.getInstance().appLanguageBase;
		myActionBar.setTitle(appLanguageBase.MY_SUCCESSES);
	}

	/**
	 * Records a screen view with the app tracker, binds the column, scroll and busy views, and
	 * loads all items synchronously before returning the layout.
	 */
	@Override
	public View onFragmentCreate(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		Tracker t = ((GarrotroApplication) getActivity().getApplication()).getTracker(
				GarrotroApplication.TrackerName.APP_TRACKER);
		t.enableAdvertisingIdCollection(true);

		t.setScreenName(SCREEN_NAME);
		t.send(new HitBuilders.AppViewBuilder().build());
		

		View rootView = inflater.inflate(R.layout.fragment_success_list, container, false);
		
		leftView = (LinearLayout) rootView.findViewById(R.id.v_left);
		rightView = (LinearLayout) rootView.findViewById(R.id.v_right);
		
		scrollView = (ScrollViewExt) rootView.findViewById(R.id.sv_main);
		
		vBusyView = rootView.findViewById(R.id.busy_view);
		// Swallow touches while the busy overlay is shown
		vBusyView.setOnTouchListener(new OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				return true;
			}
		});
		
		// Clears a flag that may still be set from an earlier view, so the first batch is not
		// blocked.
		isViewLoaderInUse = false;
		
		loadFromDatabase();
		
		typeFace = Typeface.createFromAsset(getActivity().getAssets(),
				"fonts/OpenSans-Regular.ttf");
		
		return rootView;
	}
	
	@Override
	public void updateUI(View rootView)
	{
		myActionBar.textHelper.showHelp(TextHelper.MY_SUCCESS);
		myActionBar.closeQuestionWindowFast();
		myActionBar.showIfFirstTime(SCREEN_NAME);
		
		// Load the next batch once the list is scrolled to its bottom
		scrollView.setScrollViewListener(new ScrollViewListener()
		{
			@Override
			public void onScrollChanged(ScrollViewExt scrollView,
					int x, int y, int oldx, int oldy)
			{
				// The last child's bottom minus the visible bottom edge; with a bottom of 2000, a
				// height of 800 and a scroll of 1200, diff is 0 and the next batch is requested.
				View view = scrollView.getChildAt(scrollView.getChildCount() - 1);
		          int diff = (view.getBottom() - (scrollView.getHeight() + scrollView
		                  .getScrollY()));
		         
		          if (diff <= 0 && currentElementToDraw < amountOfItems)
		         {
		        	  drawNextElements();
		         }
			}
		});
		
		// Restarts the cursor so the first batch begins at item 0 each time the UI is built.
		currentElementToDraw = 0;
		addStatisticView();

		drawNextElements();
	}
	
	/**
	 * Builds the header for both columns: the left card holds the symbol, the title and the
	 * current goal, and the right card holds the old-goals link and the description. Any failure
	 * while loading the symbol or reading the goal is swallowed, and the card shows the fallback
	 * text.
	 */
	private void addStatisticView()
	{
		Typeface typeFace = Typeface.createFromAsset(getActivity()
				.getAssets(), "fonts/OpenSans-Regular.ttf");
		
		View v = getActivity().getLayoutInflater().inflate(R.layout.item_success_my_success, null);
		
		ImageView img = (ImageView) v.findViewById(R.id.img_symbol);
		
		try
		{
			String imgPath = null;
			YourInfoManager yourInfoManager = new YourInfoManager();
			// The symbol path comes from YourInfoManager; without one, the image keeps its layout
			// default and only gets the click handler.
			yourInfoManager.synchronizeSymbol();
			
			if (yourInfoManager.symbol != null && yourInfoManager.symbol.strVal != null)
				imgPath = yourInfoManager.symbol.strVal;
			
			if (imgPath != null)
				ExifUtils.unsafeLoadImageFromSrc(img, imgPath, 128, 128);
			
			img.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{						
					FragmentSymbolPreview fragmentSymbolPreview = new FragmentSymbolPreview();
					fragmentSymbolPreview.setSymbolPossibleToChange();
					fragmentManagerNavigator.putToTheEnd(fragmentSymbolPreview);
				}
			});
			
		} catch (Exception e)
		{
			
		}
		
		TextView tvNewGoal = (TextView) v.findViewById(R.id.tv_title);
		AppLanguageBase.setText(tvNewGoal, appLanguageBase.MY_GOALS, typeFace);
		
		tvNewGoal.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				FragmentGoalActionChoose fragmentGoalActionChoose = new FragmentGoalActionChoose();
				fragmentManagerNavigator.putToTheEnd(fragmentGoalActionChoose);
			}
		});
		
		TextView tv = (TextView) v.findViewById(R.id.tv_goal);
		
		GoalAndGoodStuffSource goalAndGoodStuffSource = null;
		
		try
		{
			goalAndGoodStuffSource = new GoalAndGoodStuffSource().open();		
			currentGoal = goalAndGoodStuffSource.getCurrentGoal();
		}
		catch (Exception e)
		{
			
		}
		finally
		{
			if (goalAndGoodStuffSource != null)
				goalAndGoodStuffSource.close();
		}

		
		tv.setTypeface(typeFace);
		
		if (currentGoal != null)
		{
			// A current goal with an empty description and the FIRST_GOAL_BLANK placeholder counts
			// as unset, so a prompt is shown and the title click is replaced to open
			// FragmentGoalWrite instead of the action chooser.
			if (currentGoal.goalDescription != null && currentGoal.goalDescription.equals("")
					&& currentGoal.goodStuffDescription != null && currentGoal.goodStuffDescription.equals(GoalAndGoodStuffSource.FIRST_GOAL_BLANK))
			{
				AppLanguageBase.setText(tv, appLanguageBase.TOUCH_HERE_TO_SET_YOUR_GOALS, typeFace);
				
				tvNewGoal.setOnClickListener(new View.OnClickListener()
				{
					
					@Override
					public void onClick(View v)
					{
						FragmentGoalWrite fragmentGoalWrite = new FragmentGoalWrite();
						if (currentGoal != null)
							fragmentGoalWrite.setForEditingCurrentGoal();
						
						fragmentManagerNavigator.putToTheEnd(fragmentGoalWrite);
					}
				});
			}
			else
			{
				tv.setText(currentGoal.goalDescription);
			}
		}
		else
		{
			// With no current goal at all, the prompt is shown but the title keeps its chooser
			// action, and the goal text below also opens the chooser.
			AppLanguageBase.setText(tv, appLanguageBase.TOUCH_HERE_TO_SET_YOUR_GOALS, typeFace);
		}
		
		tv.setOnClickListener(new OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				// Mirrors the unset-goal test above: a missing or real goal opens the action
				// chooser, and only the blank first goal opens the editor.
				if (currentGoal == null || 
						!(currentGoal.goalDescription != null && currentGoal.goalDescription.equals("")
							&& currentGoal.goodStuffDescription != null && currentGoal.goodStuffDescription.equals(GoalAndGoodStuffSource.FIRST_GOAL_BLANK)))
				{
					FragmentGoalActionChoose fragmentGoalActionChoose = new FragmentGoalActionChoose();
					fragmentManagerNavigator.putToTheEnd(fragmentGoalActionChoose);
				}
				else
				{
					FragmentGoalWrite fragmentGoalWrite = new FragmentGoalWrite();
					fragmentGoalWrite.setForEditingCurrentGoal();
					fragmentManagerNavigator.putToTheEnd(fragmentGoalWrite);
				}
			}
		});
		
		// The left card goes into leftView before any batch, so item views are added after it.
		leftView.addView(v);
		
		v = getActivity().getLayoutInflater().inflate(R.layout.item_my_success_old_goals_and_description, null);
	
		tv = (TextView) v.findViewById(R.id.tv_title);
		
		// Runs its own database query; the title row is hidden entirely when there is no goal
		// history or the query fails.
		if (isSomeOldGoals())
		{
			AppLanguageBase.setText(tv, appLanguageBase.SEE_OLD_GOALS, typeFace);
			tv.setVisibility(View.VISIBLE);
		}
		else
		{
			tv.setVisibility(View.GONE);
		}
		
		tv = (TextView) v.findViewById(R.id.tv_description);
		tv.setTypeface(typeFace);
				
		YourInfoManager yourInfoManager = new YourInfoManager();
		yourInfoManager.synchronizeDescription();
		
		
		if (yourInfoManager.description != null)
			tv.setText(yourInfoManager.description.strVal);
		
		v.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				FragmentOldGoals fragmentOldGoals = new FragmentOldGoals();
				fragmentManagerNavigator.putToTheEnd(fragmentOldGoals);
			}
		});
		
		// Consume clicks on the description so they don't open the old goals
		tv.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
			}
		});
		
		rightView.addView(v);
	}
	
	/**
	 * Opens its own source just to ask whether any goal history exists, and returns false when the
	 * query throws.
	 */
	private boolean isSomeOldGoals()
	{
		boolean result = false;
		
		GoalAndGoodStuffSource goalAndGoodStuffSource = null;
		
		try
		{
			Date dt1 = Calendar.getInstance().getTime();
			long timeGettingStart = dt1.getTime();
			
			goalAndGoodStuffSource = new GoalAndGoodStuffSource().open();
			
			result = goalAndGoodStuffSource.isGoalsHistory();
			
			Date dt2 = Calendar.getInstance().getTime();
			timeGettingStart = dt2.getTime() - timeGettingStart;
			Log.d(TAG, "Time to get: " + timeGettingStart + " ms For amount: " + goalAndGoodStuffItemList.size());
		}
		catch (SQLException e)
		{
			e.printStackTrace();
		} 
		finally
		{
			if (goalAndGoodStuffSource != null)
				goalAndGoodStuffSource.close();
		}
		
		return result;
	}
	
	/**
	 * Does nothing while a batch is running or once every item has been queued. Otherwise it
	 * queues the next range, for example 25 to 50, and moves the cursor to its end right away.
	 */
	private void drawNextElements()
	{
		if (!isViewLoaderInUse && currentElementToDraw < goalAndGoodStuffItemList.size())
		{
			isViewLoaderInUse = true;
			
			int startElement = currentElementToDraw;
			int finishElement = currentElementToDraw + MAX_ELEMENTS_PER_LOAD;
			
			if (finishElement > goalAndGoodStuffItemList.size())
				finishElement = goalAndGoodStuffItemList.size();

			LoadViewAsync loadViewAsync = new LoadViewAsync(startElement, finishElement, getResources());
			loadViewAsync.execute();
			
			currentElementToDraw = finishElement;
		}
	}
	
	/**
	 * Builds one batch of item views, even indices into a left container and odd ones into a right
	 * one, and attaches both containers to the columns when it finishes.
	 */
	private class LoadViewAsync extends AsyncTask<Void, Object, Integer>
	{
		private int from;
		private int to;
		
		Resources resources;
		
		LinearLayout viewContainerLeft;
		LinearLayout viewContainerRight;
		
		LayoutInflater layoutInflater;
				
		/**
		 * Runs on the caller's thread, so the busy overlay turns on as soon as a batch is queued
		 * and stays on until onPostExecute decides no further batch follows.
		 */
		public LoadViewAsync (int from, int to, Resources resources)
		{
			this.from = from;
			this.to = to;
			
			this.resources = resources;
			
			layoutInflater = getActivity().getLayoutInflater();
			
			vBusyView.setVisibility(View.VISIBLE);
		}
		
		/**
		 * Inflates one item card whose background, text and thumbnail depend on its list position
		 * and content.
		 */
		private View createViewForElement(int i)
		{
			GoalAndGoodStuffItem goalAndGoodStuffItem = goalAndGoodStuffItemList.get(i);
			
			View v = layoutInflater.inflate(R.layout.item_something_good, null);

			v.setTag(i);
			
			TextView tv = (TextView) v.findViewById(R.id.tv_item_title);
			tv.setTypeface(typeFace);
			
			ImageView imgView = (ImageView) v.findViewById(R.id.img_item_preview);
			
			// Items 0 and 1 are light, and items 2 and 3 are darker; since even indices go left
			// and odd ones right, each row shares one shade and the rows alternate, so item 6 (6 %
			// 4 = 2) gets the darker grey.
			int colorPosition = i % 4;
			if (colorPosition == 0 || colorPosition == 1)
				v.setBackgroundColor(0xffd3d3d3);
			else
				v.setBackgroundColor(0xffaeaeae);
			
			if (goalAndGoodStuffItem.goodStuffDescription != null && !goalAndGoodStuffItem.goodStuffDescription.isEmpty())
				tv.setText(goalAndGoodStuffItem.goodStuffDescription);
			else
				tv.setVisibility(View.GONE);
			
			if (goalAndGoodStuffItem.goodStuffImage != null)
			{
				imgView.setVisibility(View.VISIBLE);
				
				try {
					// Loads a 256 by 256 thumbnail from the stored image path with "_thumb"
					// appended; a failure leaves the image view visible but empty.
					ExifUtils.unsafeLoadImageFromSrc(imgView, goalAndGoodStuffItem.goodStuffImage + "_thumb", 256, 256);
				} catch (Exception e) {
					
				}
			}
			else
				imgView.setVisibility(View.GONE);
			
			// Replaces the index tag set above with the item's database id, which the click
			// handler passes to GoalsViewerActivity.
			v.setTag(goalAndGoodStuffItem._id);
			
			v.setOnClickListener( new OnClickListener() 
			{
		         @Override
		         public void onClick(View v) 
		         {
		        	 Intent intent = new Intent(getActivity(), GoalsViewerActivity.class);
		        	 intent.putExtra(GoalsViewerActivity.GOOD_STUFF_ID_TO_SHOW, (Integer) v.getTag());
		        	 startActivity(intent);
		        	 getActivity().overridePendingTransition(R.anim.view_enter,R.anim.view_exit);
		         }
			});
			
			return v;
		}
		
		@Override
	    protected Integer doInBackground(Void... params) 
		{	
			viewContainerLeft = (LinearLayout) layoutInflater.inflate(R.layout.view_container_for_columns, null);
			viewContainerRight = (LinearLayout) layoutInflater.inflate(R.layout.view_container_for_columns, null);
			
			for (int i = from; i < to; ++i)
			{
				if (isCancelled())
					return -1;
				
				View v = createViewForElement(i);
	
				// Item i goes to the left column when i is even, which matches the row stripes
				// from createViewForElement.
				if (i % 2 == 0)
					viewContainerLeft.addView(v);
				else
					viewContainerRight.addView(v);
			}
			
			return 0;
		}
		
		/**
		 * Clears the busy flag first, so that a chained drawNextElements call below can start the
		 * next batch.
		 */
		@Override
	    protected void onPostExecute(Integer result) 
	    {
			isViewLoaderInUse = false;
			
			// A result of -1 marks a batch that stopped early: the overlay is hidden and the
			// partly filled containers are dropped.
			if (result == -1)
			{
				vBusyView.setVisibility(View.GONE);
				return;
			}
			
			// When the fragment is no longer attached, nothing is added to its views and no more
			// batches start.
			if (!isAdded())
				return;
			
			leftView.addView(viewContainerLeft);
			rightView.addView(viewContainerRight);
			
			// Since 250 is smaller than 1000, the self-chaining here stops once 250 items have
			// been queued, and the overlay is hidden.
			if (currentElementToDraw >= amountOfItems ||
					currentElementToDraw >= MAX_AMOUNT_OF_ITEMS_WITH_IMAGE)
			{
				vBusyView.setVisibility(View.GONE);
				return;
			}
			
			// Keep loading while the content doesn't fill the screen yet
			View view = scrollView.getChildAt(scrollView.getChildCount() - 1);
	          // Unlike the scroll listener, this leaves the scroll offset out, so it asks whether
	          // the content is still shorter than the visible height.
	          int diff = (view.getBottom() - (scrollView.getHeight()));
	         
	          if (diff <= 0 && currentElementToDraw < goalAndGoodStuffItemList.size())
	         {
	        	  // The next batch keeps the overlay on through its constructor; otherwise it is
	        	  // hidden here.
	        	  drawNextElements();
	         }
	          else
	        	  vBusyView.setVisibility(View.GONE);
	    }
	}
}
