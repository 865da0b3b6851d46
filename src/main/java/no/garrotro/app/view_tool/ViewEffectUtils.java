package no.garrotro.app.view_tool;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

/**
 * Press feedback for buttons and fading of views.
 */
public class ViewEffectUtils {

    private static final int DEFAULT_FADE_DURATION = 300; // ms

    /**
     * Lightens the view while it is pressed. The touch listener returns false, so the click still
     * goes through.
     */
    public static void buttonEffect(View button) {
        button.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        v.setAlpha(0.5f);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        v.setAlpha(1f);
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Darkens the background while the view is pressed. The touch listener returns false, so the
     * click still goes through.
     */
    public static void buttonEffectDarkPress(View button) {
        button.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Drawable background = v.getBackground();
                if (background == null) {
                    return false;
                }
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // mutate keeps the filter off other views that share the drawable
                        background.mutate().setColorFilter(0x40000000, PorterDuff.Mode.SRC_ATOP);
                        v.invalidate();
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        background.clearColorFilter();
                        v.invalidate();
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Fades the view out and then makes it INVISIBLE, or makes it VISIBLE and fades it in.
     */
    public static void smoothHideOfTheView(View view, boolean hide) {
        smoothHideOfTheViewWithDuration(view, hide, DEFAULT_FADE_DURATION);
    }

    /**
     * As smoothHideOfTheView, over the given number of milliseconds. A new call stops the fade
     * still running on the view; the view is left with full alpha once it is hidden.
     */
    public static void smoothHideOfTheViewWithDuration(final View view, boolean hide, int duration) {
        view.animate().cancel();
        if (hide) {
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            view.animate().alpha(0f).setDuration(duration).setListener(new AnimatorListenerAdapter() {
                private boolean isCancelled = false;

                @Override
                public void onAnimationCancel(Animator animation) {
                    isCancelled = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // A cancelled fade also ends here; only a finished one hides the view.
                    if (!isCancelled) {
                        view.setVisibility(View.INVISIBLE);
                        view.setAlpha(1f);
                    }
                }
            });
        } else {
            if (view.getVisibility() != View.VISIBLE) {
                view.setAlpha(0f);
                view.setVisibility(View.VISIBLE);
            }
            view.animate().alpha(1f).setDuration(duration).setListener(null);
        }
    }
}
