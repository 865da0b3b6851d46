/*
 * Swaps fragments into a single container view, using the same four animations on each swap.
 * putToTheEnd replaces the fragment and records the change on the back stack. putToTheBegin clears
 * the back stack and then replaces without recording. popStackBack pops one entry. Each of the
 * three first calls the listener with code 0 and empty text, ignoring any exception it throws.
 */
package no.garrotro.app.view_tool;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import no.garrotro.app.R;

public class FragmentManagerNavigator {

	private FragmentManager fragmentManager;
	private int resourceReplaceFrame;
	/**
	 * May be null, in which case the notification is skipped.
	 */
	private OnActionListener onActionListener = null;

	public FragmentManagerNavigator(FragmentManager fragmentManager,
                                       int resourceReplaceFrame, OnActionListener onActionListener) {

		super();

		this.fragmentManager = fragmentManager;
		this.resourceReplaceFrame = resourceReplaceFrame;
		this.onActionListener = onActionListener;

	}

	public void putToTheEnd(Fragment fragment) {

		if (onActionListener != null) {
			try {
				onActionListener.onAction(0, "");
			} catch (Exception e) {
			}
		}

		fragmentManager.beginTransaction()
				.setCustomAnimations(R.anim.view_enter, R.anim.view_exit,
						R.anim.pop_enter, R.anim.pop_exit)
				.replace(resourceReplaceFrame, fragment).addToBackStack(null)
				.commit();

		// here the magic happens and fragments are swapped and removed from
		// screen
		fragmentManager.executePendingTransactions();

	}

	public void putToTheBegin(Fragment fragment) {

		if (onActionListener != null) {
			try {
				onActionListener.onAction(0, "");
			} catch (Exception e) {
			}
		}

		try {

			// while there are backstack fragments in the manager left, remove
			// them
			for (int i = 0; i < fragmentManager.getBackStackEntryCount(); i++) {
				fragmentManager.popBackStack();
			}

		} catch (Exception e) {
		}

		fragmentManager.beginTransaction()
				.setCustomAnimations(R.anim.view_enter, R.anim.view_exit,
						R.anim.pop_enter, R.anim.pop_exit)
				.replace(resourceReplaceFrame, fragment).commit();

		// here the magic happens and fragments are swapped and removed from
		// screen
		fragmentManager.executePendingTransactions();

	}

	/**
	 * Pop touch back-stack
	 */
	public void popStackBack() {

		if (onActionListener != null) {
			try {
				onActionListener.onAction(0, "");
			} catch (Exception e) {
			}
		}

		// The pop is queued, so getAmountOfViews called straight afterwards may still count the
		// popped entry.
		fragmentManager.popBackStack();

	}

	public int getAmountOfViews() {

		// Counts back stack entries only. A fragment placed by putToTheBegin is not counted.
		return fragmentManager.getBackStackEntryCount();

	}

}
