package unnamed;

public class ErrorCatchingContext extends BaseCoroutine<KotlinUnit> {

    public ErrorCatchingContext(CoroutineContext2 parentContext, boolean active) {
        super(parentContext, active);

        if (parentContext == null) {

            KotlinChecks.throwParameterIsNull("parentContext");
            throw null;
        }
    }

    @Override
    public boolean handleException(Throwable exception) {

        if (exception == null) {

            KotlinChecks.throwParameterIsNull("exception");
            throw null;
        }

        ViewUtils.handleCoroutineException(context, exception);
        return true;
    }
}
