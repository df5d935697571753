/*
 * Abstract subclass of ModelBase that declares no members of its own.
 */
package unnamed;

abstract public class AbstractModelBase extends ModelBase {
}
