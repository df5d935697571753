package unnamed;

/**
 * A reference to a property (KPropertyBase and the property it reflects).
 */
public interface PropertyRef extends CallableRef {
}
