package unnamed;

public abstract class AbstractBaseService extends WHBase implements TimedScheduler {
    public AbstractBaseService() {
    }

    /**
     * The marker argument is ignored, so both constructors behave the same.
     */
    public AbstractBaseService(ConstructorMarker lg) {
    }
}
