package unnamed;

import android.content.Context;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ContextTask extends AroundClosure {
    public ContextTask(Object[] state) {
        super(state);
    }

    /** Runs the wrapped call with the captured context. */
    @Override
    public Object run(Object[] args) {
        // state must hold a NavigationHelper, a Context and a JoinPoint at indices 0, 1 and
        // 2, or these casts fail.
        Object[] state = this.state;
        NavigationHelper navigationHelper = (NavigationHelper) state[0];
        Context context = (Context) state[1];
        JoinPoint joinPoint = (JoinPoint) state[2];
        NavigationHelper.startMinePkg(context);
        return null;
    }
}
