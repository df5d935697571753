package unnamed;

/** Base of AbstractComponent: a component type that declares no members of its own. */
public abstract class BaseComponent {
}
