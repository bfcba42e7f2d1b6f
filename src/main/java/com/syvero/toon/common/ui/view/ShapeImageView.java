/*
 * Draws an ImageView's content clipped to a circle centred in the view, whose diameter is the
 * view's shorter side.
 */
package com.syvero.toon.common.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Round avatar: the image is clipped to the largest circle that fits the view.
 */
public class ShapeImageView extends ImageView {

    private final Path mClip = new Path();

    public ShapeImageView(Context context) {
        super(context);
    }

    public ShapeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The circle is rebuilt on every draw so it follows the current size; a 200x100 view gets
        // a circle centred at (100, 50) with radius 50.
        mClip.reset();
        mClip.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        // The clip is set before super.onDraw so the image is painted only inside the circle.
        canvas.clipPath(mClip);
        super.onDraw(canvas);
    }
}
