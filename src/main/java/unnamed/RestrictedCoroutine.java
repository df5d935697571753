/*
 * Base for coroutines whose context is always the empty context. After the base constructor runs,
 * a completion with any other context is rejected with IllegalArgumentException; a null completion
 * is accepted.
 */
package unnamed;

public abstract class RestrictedCoroutine extends ContinuationBase {
    @Override
    public CoroutineContext2 getContext() {
       return EmptyContext.instance;
    }

    public RestrictedCoroutine(Continuation<Object> completion) {
       super(completion);
       if (completion != null && completion.getContext() != EmptyContext.instance) {
          throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext");
       }
    }
}
