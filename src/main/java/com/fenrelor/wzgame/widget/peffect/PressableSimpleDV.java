/*
 * A SimpleDraweeView that darkens its drawable while pressed. ACTION_DOWN tints the drawable with
 * translucent black and schedules resetTask to clear the tint after one second. ACTION_UP or
 * ACTION_CANCEL clears the tint at once and cancels that reset, and detaching from the window
 * cancels any pending reset as well.
 */
package com.fenrelor.wzgame.widget.peffect;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.facebook.drawee.view.SimpleDraweeView;

public class PressableSimpleDV extends SimpleDraweeView {

    public PressableSimpleDV(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PressableSimpleDV(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PressableSimpleDV(Context context) {
        super(context);
    }

    @Override
    public void onDetachedFromWindow() {
        if(getHandler()!=null){
            getHandler().removeCallbacks(resetTask);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no drawable, both the tint and the reset scheduling are skipped. Other actions such
        // as ACTION_MOVE leave the tint as it is, and every event still reaches the superclass.
        Drawable bg = getDrawable();
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if(bg!=null){
                    // mutate keeps the filter change on this view's own drawable state rather than
                    // on other drawables loaded from the same resource.
                    bg.mutate().setColorFilter(null);
                    if(getHandler()!=null){
                        getHandler().removeCallbacks(resetTask);
                    }
                }
                break;
            case MotionEvent.ACTION_DOWN:
                if(bg!=null){
                    // 按下时叠加20%透明度的黑色
                    bg.mutate().setColorFilter(Color.argb(51, Color.red(Color.BLACK), Color.green(Color.BLACK),
                            Color.blue(Color.BLACK)), PorterDuff.Mode.SRC_ATOP);
                    if(getHandler()!=null){
                        // The reset fires after 1000 ms even while the finger is still down, so a
                        // long press loses its tint after one second.
                        getHandler().postDelayed(resetTask,1000);
                    }
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * A single instance, so removeCallbacks matches exactly the Runnable that was posted.
     */
    public ResetColorTask resetTask=new ResetColorTask();

    private class ResetColorTask implements Runnable{
        @Override
        public void run() {
            // Reads the drawable again when it runs, since the drawable may have been replaced or
            // cleared during the delay.
            if(getDrawable()!=null){
                getDrawable().mutate().setColorFilter(null);
            }
        }
    }

}
