/*
 * Rounds each of the four corners with its own radius by erasing pixels rather than clipping.
 * dispatchDraw opens an offscreen layer and draws the children into it. Each corner method then
 * fills the wedge between the corner and a quarter arc with a DST_OUT paint, which clears those
 * pixels, and restore composites the layer back. Radii come from XML attributes or setRoundRadius,
 * and both paints and the reused path are built once in the constructor.
 */
package com.fenrelor.wzgame.widget.roundview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.fenrelor.game.R;

/**
 * 可以设置任意角半径的圆弧化FrameLayout
 */
public class RoundAngleFrameLayout extends FrameLayout {

    public RoundAngleFrameLayout(Context context) {
        this(context, null);
    }

    public RoundAngleFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public RoundAngleFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (attrs != null) {
            // Attribute index 4 is the shared default, and indexes 5, 6, 0 and 1 override
            // top-left, top-right, bottom-left and bottom-right. A corner left unset takes the
            // default, and every radius stays 0 when nothing is given.
            TypedArray ta = context.obtainStyledAttributes(attrs,R.styleable.RoundAngleFrameLayout);
            float defaultRandius = ta.getDimension(4, 0);
            topLeftRadius = ta.getDimension(5, defaultRandius);
            topRightRadius = ta.getDimension(6, defaultRandius);
            bottomLeftRadius = ta.getDimension(0, defaultRandius);
            bottomRightRadius = ta.getDimension(1, defaultRandius);
            ta.recycle();
        }

        fillPaint = new Paint();
        fillPaint.setColor(Color.WHITE);
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        // DST_OUT keeps the destination only where the source is absent, so the opaque fill
        // removes what lies beneath it and the white colour itself never shows.
        fillPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        clearPaint = new Paint();
        // With no transfer mode, the layer is composited normally when restore merges it back.
        clearPaint.setXfermode(null);

        path = new Path();
    }

    /**
     * Example with r = 20: the path goes from (0,20) to the corner (0,0) to (20,0), then follows
     * the oval (0,0,40,40) counterclockwise from its top point to its left point. That encloses
     * only the area outside the rounded corner. A radius of 0 or less leaves the corner square.
     */
    public void drawTopLeftCorner(Canvas canvas) {
        if (topLeftRadius > 0) {
            path.reset();
            path.moveTo(0, topLeftRadius);
            path.lineTo(0, 0);
            path.lineTo(topLeftRadius, 0);
            path.arcTo(new RectF(0, 0, topLeftRadius * 2, topLeftRadius * 2), -90, -90);
            path.close();
            canvas.drawPath(path, fillPaint);
        }
    }

    public void drawTopRightCorner(Canvas canvas) {
        if (topRightRadius > 0) {
            int width = getWidth();
            path.reset();
            path.moveTo(width - topRightRadius, 0);
            path.lineTo(width, 0);
            path.lineTo(width, topRightRadius);
            // The arc on the oval covering the last 2r pixels of the width runs from its right
            // point (width, r) back to its top point (width - r, 0), closing the wedge at the top
            // right.
            path.arcTo(new RectF(width - topRightRadius * 2, 0, width, topRightRadius * 2), 0, -90);
            path.close();
            canvas.drawPath(path, fillPaint);
        }
    }

    public void drawBottomLeftCorner(Canvas canvas) {
        if (bottomLeftRadius > 0) {
            int height = getHeight();
            path.reset();
            path.moveTo(0, height - bottomLeftRadius);
            path.lineTo(0, height);
            path.lineTo(bottomLeftRadius, height);
            // Starting at 90 degrees, the arc runs clockwise from the oval's bottom point (r,
            // height) to its left point (0, height - r).
            path.arcTo(new RectF(0,
                    height - bottomLeftRadius * 2, 0 + bottomLeftRadius * 2, height), 90, 90);
            path.close();
            canvas.drawPath(path, fillPaint);
        }
    }

    public void drawBottomRightCorner(Canvas canvas) {
        if (bottomRightRadius > 0) {
            int width = getWidth();
            int height = getHeight();
            path.reset();
            path.moveTo(width - bottomRightRadius, height);
            path.lineTo(width, height);
            path.lineTo(width, height - bottomRightRadius);
            path.arcTo(new RectF(width - bottomRightRadius * 2, height - bottomRightRadius * 2,
                    width, height), 0, 90);
            path.close();
            canvas.drawPath(path, fillPaint);
        }
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Without this layer, DST_OUT would erase whatever was already drawn beneath the view. The
        // background, drawn before dispatchDraw, stays outside the layer and is not rounded.
        canvas.saveLayer(new RectF(0, 0, canvas.getWidth(), canvas.getHeight()),
                clearPaint, Canvas.ALL_SAVE_FLAG);
        super.dispatchDraw(canvas);

        drawTopLeftCorner(canvas);
        drawTopRightCorner(canvas);
        drawBottomLeftCorner(canvas);
        drawBottomRightCorner(canvas);

        canvas.restore();
    }

    /**
     * 用来设置所有角的半径
     */
    public void setRoundRadius(float radius) {
        // New radii take effect on the next draw; this method does not request a redraw itself.
        this.topLeftRadius = radius;
        this.topRightRadius = radius;
        this.bottomLeftRadius = radius;
        this.bottomRightRadius = radius;
    }

    public float topLeftRadius = 0;

    public float topRightRadius = 0;

    public float bottomLeftRadius = 0;

    public float bottomRightRadius = 0;

    public Paint fillPaint;

    public Paint clearPaint;

    public Path path;
}
