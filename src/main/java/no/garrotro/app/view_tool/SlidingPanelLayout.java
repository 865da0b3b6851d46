package no.garrotro.app.view_tool;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import no.garrotro.app.R;

/**
 * Slides itself vertically by changing its own topMargin between 0 (opened) and workingArea
 * (closed). The parent must supply FrameLayout.LayoutParams.
 */
public class SlidingPanelLayout extends FrameLayout {

	private static final String TAG = "SlidingPanelLayout";
	
	// ==================================================================================
	// Attributes
	// ==================================================================================
	private View mView;
	private float visibleBar = 40f;
	private float workingArea;

	// positioning of view
	private float lastTouchPosition;
	private boolean isOpened;

	// Acceleration on moving views
	private float viewAcceleration = 0;
	private float accelerationLastTouchPoint;
	/**
	 * Movement per tick is acceleration / 0.1, so an acceleration of 20 moves 200 px each tick.
	 */
	private static float ACCELERATION_MOVE_COEFFICIENT = 0.1f;
	private static int VIEW_MOVING_DELAY = 1;
	private static int ACCELERATION_MEASUREMENT_DELAY = 30;
	private UIEasyTimer accelerationMeasurementTimer = new UIEasyTimer();
	private UIEasyTimer viewMovingTimer = new UIEasyTimer();
	private boolean isViewMoving;

	private boolean firstInit = true;

	// if detected panel click
	private boolean isPanelClicked = false;
	
	private OnPanelOpenClose onPanelOpenClose = null;

	/**
	 * Notifies the caller when the panel reaches its opened or closed position.
	 */
	public interface OnPanelOpenClose {
		public void onPanelOpened();
		public void onPanelClosed();
	}
	
	public void setOnPanelOpenCloseListener(OnPanelOpenClose onPanelOpenClose) {
		
		this.onPanelOpenClose = onPanelOpenClose;
		
	}
	
	// ==================================================================================
	// Default service Methods
	// ==================================================================================
	public SlidingPanelLayout(Context context) {

		super(context);

	}

	public SlidingPanelLayout(Context context, AttributeSet attrs) {

		super(context, attrs);

		// try to get attributes?
		TypedArray a = context.getTheme().obtainStyledAttributes(attrs,
				R.styleable.SlidingPanelLayout, 0, 0);

		try {

			// getDimension returns pixels, and the fallback 40 is used as raw pixels.
			visibleBar = a.getDimension(R.styleable.SlidingPanelLayout_visibleBar, 40);

		} finally {
			a.recycle();
		}

		a = context.obtainStyledAttributes(attrs, new int[] {
			android.R.attr.layout_width, android.R.attr.layout_height
		});

		// layout_height must be an exact dimension. With a 300 px height and 40 px bar,
		// workingArea is 260. Otherwise the error is swallowed and workingArea stays 0 until
		// updateWorkingArea.
		try {

			// index 1 is layout_height
			workingArea = a.getDimension(1, 100f) - visibleBar;
			Log.d(TAG, "" + workingArea);

		} catch (Exception e) {
		} finally {
			a.recycle();
		}

	}

	/**
	 * Reads no attributes, so visibleBar stays 40 and workingArea 0.
	 */
	public SlidingPanelLayout(Context context, AttributeSet attrs,
			int defStyleAttr) {

		super(context, attrs, defStyleAttr);

	}

	void initPanelParameters(int height) {

		isOpened = true;
		lastTouchPosition = 0;
		accelerationLastTouchPoint = 0;
		isViewMoving = false;

	}
	
	public void updateWorkingArea(int newHeight) {

		workingArea = newHeight - visibleBar;
		Log.d(TAG, "" + workingArea);
		
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {

		super.onLayout(changed, left, top, right, bottom);

		if (firstInit) {
			firstInit = false;
			
			initPanelParameters(bottom);
		}

	}

	void changePositionY(float y) {
		
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
		int oldTopMargin = params.topMargin;
		
		// topMargin is an int, so the sum is truncated: 10 + (-0.5) gives 9.
		params.topMargin += y;
		
		// panel fully opened, also when it lands exactly on the bound
		if (params.topMargin <= 0) {
			
			params.topMargin = 0;
			
			// notify listener once, when the panel arrives
			if (onPanelOpenClose != null && oldTopMargin != 0) {
				onPanelOpenClose.onPanelOpened();
			}
			
			// A slide ends at the bound; a finger drag keeps measuring its speed until release.
			if (isViewMoving) {
				stopTimers();
			}
			
		} else if (params.topMargin >= (int) workingArea) { // panel fully closed
			
			params.topMargin = (int) workingArea;
			
			// notify listener once, when the panel arrives
			if (onPanelOpenClose != null && oldTopMargin != (int) workingArea) {
				onPanelOpenClose.onPanelClosed();
			}
			
			if (isViewMoving) {
				stopTimers();
			}
			
		} 
		
		setLayoutParams(params);
		
	}

	public void openPanelSmoothed() {

		isOpened = true;

		// -5 / 0.1 moves the panel up 50 px every 10 ms until it reaches 0.
		viewAcceleration = -5;
		isViewMoving = true;

		// stop timers
		viewMovingTimer.stopTimer();
		accelerationMeasurementTimer.stopTimer();

		viewMovingTimer.startTimerPeriodically(new UIEasyTimer.WhatToDo() {
			@Override
			public void toDo() {
				movePanelWithAcceleration();
			}
		}, 10);

		invalidate();

	}

	public void closePanelFast() {
		if (onPanelOpenClose != null) {
			onPanelOpenClose.onPanelClosed();
		}
		
		isOpened = false;
		// Adds workingArea rather than setting it. From any margin it reaches the closed bound, where
		// a running slide stops.
		changePositionY((int) workingArea);
		invalidate();

	}

	private void measureAcceleration() {

		// Pixels moved since the previous 30 ms sample; positive means moving down, toward closed.
		viewAcceleration = getTop() - accelerationLastTouchPoint;
		accelerationLastTouchPoint = getTop();

	}

	public void movePanelWithAcceleration() {

		changePositionY(viewAcceleration / ACCELERATION_MOVE_COEFFICIENT);

		invalidate();

	}

	private void automaticFinish() {

		// Releases faster than 10 px per sample keep their direction, at least 20. Slower releases
		// snap by tap or position.
		accelerationMeasurementTimer.stopTimer();

		// if view is not already moving
		if (!isViewMoving) {

			// Panel moving
			if (Math.abs(viewAcceleration) > 10) {

				// if speed not big enough, but moving drastically
				if (Math.abs(viewAcceleration) < 20) {

					if (viewAcceleration > 0) {

						viewAcceleration = 20;

					} else {

						viewAcceleration = -20;

					}

				}

			} else {

				// if panel clicked
				if (isPanelClicked) {

					// A tap on the bar toggles: an open panel closes (positive), a closed one
					// opens.
					if (this.isOpened) {
						viewAcceleration = 20;
					} else {
						viewAcceleration = -20;
					}

				}
				else {

					if (this.isOpened) {

						// With workingArea 500, an open panel closes once dragged below 100, and a
						// closed one opens once dragged above 400.
						if (getTop() > (workingArea / 5f)) {
							viewAcceleration = 20;
						} else {
							viewAcceleration = -20;
						}

					} else {

						if (getTop() > (((workingArea / 5f) * 4f))) {
							viewAcceleration = 20;
						} else {
							viewAcceleration = -20;
						}

					}

				}

			}

			isViewMoving = true;

			viewMovingTimer.stopTimer();
			accelerationMeasurementTimer.stopTimer();

			viewMovingTimer.startTimerPeriodically(new UIEasyTimer.WhatToDo() {
				@Override
				public void toDo() {
					movePanelWithAcceleration();
				}
			}, VIEW_MOVING_DELAY);

		}

	}

	public void stopTimers() {

		viewMovingTimer.stopTimer();
		accelerationMeasurementTimer.stopTimer();
		isViewMoving = false;

	}

	// ==================================================================================
	// Events
	// ==================================================================================
	@Override
	public boolean onTouchEvent(MotionEvent event) {

		FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutParams();

		switch (event.getAction()) {

		// start touch
		case (MotionEvent.ACTION_DOWN):

			accelerationLastTouchPoint = 0;

			// if view not moving
			if (!isViewMoving) {

				// reset acceleration
				viewAcceleration = 0;
				
				// Touches within the top visibleBar pixels count as taps on the bar. Any move
				// below clears this.
				isPanelClicked = true;

				// if click on panel
				if (event.getY() < visibleBar) {

					isPanelClicked = true;

				} else {

					isPanelClicked = false;

				}

				// reset last opening state
				if (getTop() > (getHeight() / 2)) {

					// The open state is re-derived from position, so it matches where a drag left
					// the panel.
					isOpened = false;

				} else {

					isOpened = true;

				}

				lastTouchPosition = event.getRawY();
				accelerationLastTouchPoint = getTop();

				// start measuring acceleration
				accelerationMeasurementTimer.startTimerPeriodically(
						new UIEasyTimer.WhatToDo() {
							@Override
							public void toDo() {

								measureAcceleration();

							}
						}, ACCELERATION_MEASUREMENT_DELAY);

			}

			break;

		// finish touch, or a parent took the gesture over
		case (MotionEvent.ACTION_UP):
		case (MotionEvent.ACTION_CANCEL):

			// move animation according to acceleration or just open or
			// close
			automaticFinish();

			break;

		// touch move
		case (MotionEvent.ACTION_MOVE):

			isPanelClicked = false;

			// While an automatic slide runs, dragging is ignored.
			if (!isViewMoving) {

				// Uses raw screen y, so the panel's own movement does not distort the drag
				// distance.
				float diff = lastTouchPosition - event.getRawY();
				lastTouchPosition = event.getRawY();

				changePositionY(-diff);

			}

			break;

		default:
			break;
		}

		// Always consumes the event so later move and up events keep arriving.
		return true;

	}

}
