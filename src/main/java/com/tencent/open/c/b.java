/*
 * WebView that removes three named JavaScript interfaces when it is constructed. On attach it
 * reflectively looks up removeJavascriptInterface on the settings object's class and calls it. Any
 * exception from that lookup or call is caught, so attaching never fails there.
 */
package com.tencent.open.c;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.lang.reflect.Method;

public class b extends WebView {

  public b(Context context)
  {
    super(context);
    // Runs in the constructor, before any page can load.
    a();
  }

  public void a() {
    removeJavascriptInterface("searchBoxJavaBridge_");
    removeJavascriptInterface("accessibility");
    removeJavascriptInterface("accessibilityTraversal");
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    WebSettings settings = getSettings();
    if (settings == null)
      return;
    Class settingsClass = settings.getClass();
    // Every exception from reflection is caught and ignored.
    try {
      Method method = settingsClass.getMethod("removeJavascriptInterface", new Class[] { String.class });
      if (method != null)
        method.invoke(this, new Object[] { "searchBoxJavaBridge_" });
    }
    catch (Exception e)
    {
    }
  }

}
