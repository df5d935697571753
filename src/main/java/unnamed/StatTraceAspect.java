/*
 * Eagerly built singleton holding a PageTracker and a VisibleFragmentBus wired to that same
 * tracker. A constructor failure is recorded instead of failing class loading, and getInstance()
 * then throws NoAspectBoundException carrying it.
 */
package unnamed;

import org.aspectj.lang.NoAspectBoundException;

public class StatTraceAspect {

    public static Throwable initError;
    public static final StatTraceAspect INSTANCE;

    /**
     * Declared before bus, so it is already set when bus is created with it.
     */
    public PageTracker statTracer = new PageTracker();

    /** The pager fragments visible to the user; see VisibleFragmentBus. */
    public VisibleFragmentBus bus = new VisibleFragmentBus(statTracer);

    /*
     * 静态field初始化，使得构造器可以抛出异常
     * warning不能吃掉异常栈
     */
    static {
        StatTraceAspect instance = null;
        try {
            instance = new StatTraceAspect();
        } catch (Throwable throwable) {
            initError = throwable;
        }
        INSTANCE = instance;
    }

    public static StatTraceAspect getInstance() {
        if(INSTANCE==null){
            throw new NoAspectBoundException("com.fenrelor.wzgame.app.aspect.StatTraceAspect", initError);
        }
        return INSTANCE;
    }
}
