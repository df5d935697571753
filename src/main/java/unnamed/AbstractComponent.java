/*
 * Abstract class that adds no members to BaseComponent; subclasses get everything from it.
 */
package unnamed;

abstract public class AbstractComponent extends BaseComponent {
}
