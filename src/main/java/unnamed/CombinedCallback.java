/*
 * Marker interface that joins Kotlin's KDeclarationContainer with TypeHolder and adds no members.
 */
package unnamed;

import kotlin.reflect.KDeclarationContainer;

public interface CombinedCallback<T> extends KDeclarationContainer, TypeHolder {
}
