/*
 * RelativeLayout that, on every measure pass, fills its Rect with the visible display frame of the
 * host window's decor view and then measures normally. Its context must be an Activity.
 */
package com.tencent.open.c;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.RelativeLayout;

public class a extends RelativeLayout
{
  /**
   * Reused on each measure pass instead of allocating a new Rect.
   */
  public Rect a = null;

  static
  {
    a.class.getName();
  }

  public a(Context context)
  {
    super(context);
    if (this.a == null)
      this.a = new Rect();
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    View.MeasureSpec.getSize(heightMeasureSpec);
    // Throws ClassCastException when the view was created with a non-Activity context.
    Activity activity = (Activity)getContext();
    activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(this.a);
    int top = this.a.top;
    activity.getWindowManager().getDefaultDisplay().getHeight();
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }
}
