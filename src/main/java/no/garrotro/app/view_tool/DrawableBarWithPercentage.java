package no.garrotro.app.view_tool;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import no.garrotro.app.R;

/**
 * A horizontal bar filled from the left to the given fraction of the view's width.
 */
public class DrawableBarWithPercentage extends View {

    private final Paint paint = new Paint();
    private float percentage = 0;

    public DrawableBarWithPercentage(Context context) {
        this(context, null);
    }

    public DrawableBarWithPercentage(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawableBarWithPercentage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint.setColor(getResources().getColor(R.color.garrotro_blue_main_tone));
    }

    /**
     * @param percentage the filled fraction, 0 to 1
     */
    public void setPercentage(float percentage) {
        this.percentage = percentage;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A NaN fraction (0 / 0 when every count is 0) fails this test too, so nothing is drawn.
        if (percentage > 0) {
            canvas.drawRect(0, 0, getWidth() * percentage, getHeight(), paint);
        }
    }
}
