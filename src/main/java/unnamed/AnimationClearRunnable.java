/*
 * Runnable that stops any animation on the owner's view and then hands that same view to one
 * further call.
 */
package unnamed;

public class AnimationClearRunnable implements Runnable {
    public final ViewAnimationHolder owner;

    public AnimationClearRunnable(ViewAnimationHolder aDecoration) {
        this.owner = aDecoration;
    }

    @Override
    public void run() {
        this.owner.view.clearAnimation();
        com.tencent.connect.avatar.c.a(this.owner.view);
    }
}
