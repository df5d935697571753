package unnamed;

import android.content.Context;

public class ContextTask extends AdviceClosure {
    public ContextTask(Object[] state) {
        super(state);
    }

    /** Runs the wrapped call with the captured context. */
    @Override
    public Object run(Object[] args) {
        // state must hold a NavigationHelper, a Context and an AdviceJoinPoint at indices 0, 1 and
        // 2, or these casts fail.
        Object[] state = this.state;
        NavigationHelper navigationHelper = (NavigationHelper) state[0];
        Context context = (Context) state[1];
        AdviceJoinPoint joinPoint = (AdviceJoinPoint) state[2];
        NavigationHelper.startMinePkg(context);
        return null;
    }
}
