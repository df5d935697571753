/*
 * Abstract subtype of ImageRequestBase that declares no members of its own.
 */
package unnamed;

public abstract class AbstractImageRequestBase extends ImageRequestBase {
}
