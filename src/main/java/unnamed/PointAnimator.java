/*
 * Base class with an animatePoint method for a point at a given position and y value; this body
 * performs no work.
 */
package unnamed;

public class PointAnimator {
    public void animatePoint(PointModel model, int position, float y) {
    }
}
