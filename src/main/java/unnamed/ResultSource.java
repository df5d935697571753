/*
 * Result source that can be bound to a BindTarget or exposed as an RxJava Maybe.
 */
package unnamed;

import io.reactivex.Maybe;

public interface ResultSource {

        void subscribeTo(BindTarget binder);

        Maybe<Object> getMaybe();
    }
