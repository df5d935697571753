/*
 * Starts one of the app's activities under Robolectric, drives it with taps read from system
 * properties, and prints what is on screen or saves it as a PNG. start picks the activity from
 * app.uri, app.activity or the launcher entry, follow chases up to three activities it starts, and
 * run steps the main looper in 100 ms slices for app.idleMs while answering permission requests.
 * taps repeats find, a click, run and follow for each tap. dumpWindows walks every shown window
 * root and prints its texts through dump.
 */
package com.fenrelor.wzgame;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * "Start the app": not part of the normal test run (the name matches no Surefire include).
 *   mvn -q test -Dtest=LaunchApp#launch                       -> prints the visible texts
 *   mvn -q test -Dtest=LaunchApp#screenshot [-Dapp.screenshot=target/screen.png]
 * Optional: -Dapp.activity=com.fenrelor.wzgame.client.home.HomeActivity  -Dapp.idleMs=2000
 *   -Dapp.permissions=grant|deny (answer to the runtime permission requests, default grant)
 *   -Dapp.api.host=HOST:PORT (else the stand-in API server is started on a free port of 127.0.0.1)
 *   -Dapp.uri=URI (a VIEW intent for URI, resolved through the manifest, instead of the launcher)
 *   -Dapp.taps='TEXT|#id|back|...' (after the start, taps each in turn: the topmost visible view whose
 *     text or content description is TEXT, or whose id is #id, or its nearest clickable parent; prints
 *     the screen after each)
 */
@RunWith(com.fenrelor.wzgame.testing.ApiStubRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {

    /**
     * Prints the windows after the taps, then the latest toast if any was shown, and finishes the
     * activity at the end.
     */
    @Test
    public void launch() throws Exception {
        Activity activity = taps(start());
        dumpWindows();
        if (org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("TOAST " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        }
        activity.finish();
    }

    /**
     * NATIVE graphics mode gives the bitmap real pixels; its size is the decor view's laid-out
     * size, e.g. 720x1280 for a full-screen decor under the qualifiers above (360 and 640 dp at
     * xhdpi's factor 2).
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void screenshot() throws Exception {
        Activity activity = taps(start());
        dumpWindows();
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        // Setting app.softwareDraw=true draws the view tree straight into the bitmap instead of
        // copying the window.
        if (Boolean.getBoolean("app.softwareDraw")) {
            decor.draw(new Canvas(bitmap));
        } else { // PixelCopy renders the window's RenderNodes (elevation, hw layers) in NATIVE mode
            // A one-element array lets the callback lambda write the result; -1 stays if the
            // callback never ran, which then fails the check below.
            int[] result = {-1};
            android.view.PixelCopy.request(activity.getWindow(), bitmap, r -> result[0] = r,
                    new android.os.Handler(Looper.getMainLooper()));
            // The callback is posted to the main looper, so it only runs once the looper is idled
            // here.
            shadowOf(Looper.getMainLooper()).idle();
            if (result[0] != android.view.PixelCopy.SUCCESS) throw new IllegalStateException("PixelCopy " + result[0]);
        }
        // A relative path resolves against the working directory, and missing parent directories
        // are created before writing.
        File out = new File(System.getProperty("app.screenshot", "target/screenshot.png")).getAbsoluteFile();
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            // The quality value 100 has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("SCREENSHOT " + out + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
    }

    /**
     * A non-empty app.uri wins and its manifest match replaces app.activity; otherwise a missing
     * or empty app.activity falls back to this package's launcher entry; otherwise app.activity is
     * launched with a bare MAIN intent.
     */
    private static Activity start() throws Exception {
        System.out.println("API " + System.getProperty("app.api.host"));
        // frames wait for their vsync time (Robolectric's default runs each posted frame at once,
        // advancing the clock, so a view that invalidates every frame never lets the looper idle)
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        org.robolectric.shadows.ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        Application app = RuntimeEnvironment.getApplication();
        Intent intent;
        String name = System.getProperty("app.activity");
        String uri = System.getProperty("app.uri", "");
        if (!uri.isEmpty()) {
            intent = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(uri));
            ResolveInfo ri = app.getPackageManager().resolveActivity(intent, 0);
            if (ri == null) throw new IllegalStateException("no activity of the manifest takes " + uri);
            name = ri.activityInfo.name;
        } else if (name == null || name.isEmpty()) {
            intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            ResolveInfo ri = app.getPackageManager().resolveActivity(intent, 0);
            if (ri == null) throw new IllegalStateException("no launcher activity in the manifest");
            name = ri.activityInfo.name;
        } else {
            intent = new Intent(Intent.ACTION_MAIN);
        }
        // Pins the intent to the chosen class, so a URI intent reaches the resolved activity with
        // its data kept.
        intent.setClassName(app, name);
        System.out.println("LAUNCH " + name);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
        // setup() takes the activity through create, start, resume and visible; run then lets
        // pending work finish and follow chases what it started.
        return follow(run(Robolectric.buildActivity(cls, intent).setup().get()));
    }

    /** Follows the activities that the activity starts (the launcher opens the home screen). */
    private static Activity follow(Activity activity) throws Exception {
        // At most three hops; an intent without a component is printed and ends the chase, as does
        // no intent at all, since there is no class to build.
        for (int hop = 0; hop < 3; hop++) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() == null) System.out.println("INTENT " + next);
            if (next == null || next.getComponent() == null) break;
            System.out.println("LAUNCH " + next.getComponent().getClassName());
            @SuppressWarnings("unchecked")
            Class<? extends Activity> nextClass = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            // The started activity becomes the current one; the earlier one is not finished here.
            activity = run(Robolectric.buildActivity(nextClass, next).setup().get());
        }
        return activity;
    }

    private static Activity taps(Activity activity) throws Exception {
        // Taps are split on '|', so a text containing '|' cannot be tapped; empty pieces, as from
        // an unset property or a trailing '|', are skipped.
        for (String tap : System.getProperty("app.taps", "").split("\\|")) {
            if (tap.isEmpty()) continue;
            // The screen is printed before each tap, and launch or screenshot prints it once more
            // after the last one.
            dumpWindows();
            System.out.println("TAP " + tap);
            if (tap.equals("back")) {
                activity.onBackPressed();
            } else {
                View view = find(tap);
                if (view == null) throw new IllegalStateException("nothing visible to tap: " + tap);
                while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
                view.performClick();
            }
            // A click may start another activity, which follow then returns as the new current
            // one.
            activity = follow(run(activity));
        }
        return activity;
    }

    /** The topmost window's first visible view with that text, description or #id. */
    private static View find(String tap) {
        // Roots are scanned from last to first, treating later-added windows, such as a dialog
        // over the activity, as topmost; roots that are not shown are skipped.
        WindowManagerGlobal wmg = WindowManagerGlobal.getInstance();
        String[] roots = wmg.getViewRootNames();
        for (int i = roots.length - 1; i >= 0; i--) {
            View root = wmg.getRootView(roots[i]);
            View found = root == null || !root.isShown() ? null : find(root, tap);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Depth-first in child order, so the first match in layout order wins; a view that is not
     * VISIBLE hides its whole subtree.
     */
    private static View find(View v, String tap) {
        if (v.getVisibility() != View.VISIBLE) return null;
        // '#id' is compared with idName's ' #entry' form, so '#title' matches a view whose id
        // entry is title; otherwise the TextView's text or the content description must match
        // exactly, and a null description is compared as the string "null".
        if (tap.startsWith("#") ? idName(v).equals(" " + tap)
                : v instanceof TextView && tap.contentEquals(((TextView) v).getText()) || tap.contentEquals(String.valueOf(v.getContentDescription()))) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), tap);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Lets posted work and background deliveries (Rx, Fresco) run, answering permission requests. */
    private static Activity run(Activity activity) throws Exception {
        // Anything but app.permissions=deny grants, including an unset property.
        boolean grant = !"deny".equals(System.getProperty("app.permissions"));
        long idleMs = Long.getLong("app.idleMs", 2000);
        Object answered = null;
        // Each slice advances the main looper by 100 ms of clock time, e.g. 20 slices for the
        // default 2000 ms; the 10 ms real sleep gives background threads time to post their
        // results.
        for (long t = 0; t < idleMs; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
            org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
            // Each request object is answered once; a new request object is answered again even if
            // it asks for the same permissions.
            if (asked != null && asked != answered) {
                answered = asked;
                System.out.println("PERMISSIONS " + String.join(", ", asked.requestedPermissions) + (grant ? " -> granted" : " -> denied"));
                int[] results = new int[asked.requestedPermissions.length];
                // The application's permission state is set before the result callback, so a
                // permission check inside onRequestPermissionsResult sees the answer.
                if (grant) shadowOf(activity.getApplication()).grantPermissions(asked.requestedPermissions);
                else shadowOf(activity.getApplication()).denyPermissions(asked.requestedPermissions);
                java.util.Arrays.fill(results, grant ? android.content.pm.PackageManager.PERMISSION_GRANTED : android.content.pm.PackageManager.PERMISSION_DENIED);
                activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
            }
        }
        return activity;
    }

    /**
     * Each shown window root is printed in the order WindowManagerGlobal lists them, with its
     * views starting at depth 1.
     */
    private static void dumpWindows() {
        WindowManagerGlobal wmg = WindowManagerGlobal.getInstance();
        for (String root : wmg.getViewRootNames()) {
            View view = wmg.getRootView(root);
            if (view == null || !view.isShown()) continue;
            System.out.println("WINDOW " + root);
            dump(view, 1);
        }
    }

    /** Prints visible texts; nesting only grows under views that printed a line themselves. */
    private static void dump(View v, int depth) {
        if (v.getVisibility() != View.VISIBLE) return;
        String line = null;
        if (v instanceof TextView) {
            TextView tv = (TextView) v;
            CharSequence text = tv.getText();
            // An empty EditText shows its hint instead, prefixed with "hint: ".
            if (TextUtils.isEmpty(text) && v instanceof EditText && tv.getHint() != null) text = "hint: " + tv.getHint();
            if (!TextUtils.isEmpty(text)) line = text.toString();
        } else if (v.getContentDescription() != null) {
            line = "desc: " + v.getContentDescription();
        }
        if (line != null) {
            System.out.println("  ".repeat(depth) + "[" + v.getClass().getSimpleName() + idName(v) + "] " + line);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Children of a view that printed nothing stay at its depth, so unlabelled layout
            // wrappers add no indentation.
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), line != null ? depth + 1 : depth);
        }
    }

    /**
     * Returns " #entry" for a view with a resource id, or an empty string for NO_ID or an id the
     * resources cannot name, such as one from View.generateViewId.
     */
    private static String idName(View v) {
        if (v.getId() == View.NO_ID) return "";
        try {
            return " #" + v.getResources().getResourceEntryName(v.getId());
        } catch (Exception e) {
            return "";
        }
    }
}
