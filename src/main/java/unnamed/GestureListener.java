/*
 * Tap handler for a PhotoViewAttacher. A double tap steps the zoom up to medium, then to maximum,
 * then back to minimum, centred on the tap. A confirmed single tap dismisses the image browser
 * dialog. Both handlers return false without acting when no attacher is set.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import uk.co.senab.photoview.PhotoViewAttacher;

public class GestureListener implements GestureDetector.OnDoubleTapListener {


    public PhotoViewAttacher attacher;


    public GestureListener(PhotoViewAttacher attacher) {
        this.attacher = attacher;
    }


    @Override
    public boolean onDoubleTap(MotionEvent ev) {
        if (attacher == null) {
            return false;
        }
        try {
            float scale = attacher.getScale();
            float x = ev.getX();
            float y = ev.getY();

            // Example with min 1, medium 1.75 and max 3: scale 1 goes to 1.75, 1.75 goes to 3, and
            // 3 or more goes back to 1, each step animated.
            if (scale < attacher.getMediumScale()) {
                attacher.setScale(attacher.getMediumScale(), x, y, true);
            } else if (scale >= attacher.getMediumScale() && scale < attacher.getMaximumScale()) {
                attacher.setScale(attacher.getMaximumScale(), x, y, true);
            } else {
                attacher.setScale(attacher.getMinimumScale(), x, y, true);
            }
        } catch (Exception e) {
            // A failed zoom step is ignored
        }

        // The tap counts as handled even when a zoom step threw.
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent ev) {
        if (attacher == null) {
            return false;
        }

        if( attacher.getImageView() != null){

            attacher.getDisplayRect();

            // The photo tap listener must be a BigImageBrowserDialogAdapter or the cast below
            // throws ClassCastException. With no listener, the tap is left unhandled.
            PhotoViewAttacher.OnPhotoTapListener listener = attacher.getOnPhotoTapListener();

            if (listener != null) {
                ev.getX();
                ev.getY();
                // The tap closes the dialog that owns the listener
                ((BigImageBrowserDialogAdapter) listener).browserConfig.getBrowserDialog().dismiss();
                return true;
            }

            return false;
        }
        return false;
    }

}
