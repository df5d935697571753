package unnamed;

import kotlin.reflect.KDeclarationContainer;

/**
 * A reference to a function or property: where it is declared, its name and its JVM signature.
 */
public interface CallableRef {
    KDeclarationContainer getOwner();

    String getName();

    String getSignature();
}
