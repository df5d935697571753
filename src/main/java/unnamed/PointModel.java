package unnamed;

/** A point handed to PointAnimator.animatePoint. */
public class PointModel {
}
