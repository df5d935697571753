package unnamed;

/** A name the API factories give to the provider of a binding (see InstanceProvider). */
public interface TypedProvider<T> extends InstanceProvider<T> {
}
