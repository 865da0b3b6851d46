package no.garrotro.app.view_tool;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout that tells when the soft keyboard shows or hides. The window must resize for
 * the keyboard (adjustResize): a drop of the height by more than KEYBOARD_MIN_HEIGHT_DP counts as
 * the keyboard showing, a rise by as much as it hiding. Each change of state is reported once.
 */
public class SoftKeyboardHandledRelativeLayout extends RelativeLayout {

    public interface SoftKeyboardVisibilityChangeListener {
        void onSoftKeyboardShow();
        void onSoftKeyboardHide();
    }

    private static final int KEYBOARD_MIN_HEIGHT_DP = 100;

    private SoftKeyboardVisibilityChangeListener softKeyboardVisibilityChangeListener = null;
    private boolean isKeyboardShown = false;

    public SoftKeyboardHandledRelativeLayout(Context context) {
        super(context);
    }

    public SoftKeyboardHandledRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SoftKeyboardHandledRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnSoftKeyboardVisibilityChangeListener(SoftKeyboardVisibilityChangeListener listener) {
        this.softKeyboardVisibilityChangeListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The first layout (old height 0) and a turn of the screen (width changed) are no keyboard.
        if (oldh == 0 || w != oldw) {
            return;
        }
        float minChange = KEYBOARD_MIN_HEIGHT_DP * getResources().getDisplayMetrics().density;
        if (!isKeyboardShown && oldh - h > minChange) {
            isKeyboardShown = true;
            if (softKeyboardVisibilityChangeListener != null) {
                softKeyboardVisibilityChangeListener.onSoftKeyboardShow();
            }
        } else if (isKeyboardShown && h - oldh > minChange) {
            isKeyboardShown = false;
            if (softKeyboardVisibilityChangeListener != null) {
                softKeyboardVisibilityChangeListener.onSoftKeyboardHide();
            }
        }
    }
}
