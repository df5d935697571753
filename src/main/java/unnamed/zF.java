package unnamed;

/** A name the API factories give to the provider of a binding (see InstanceProvider). */
public interface zF<T> extends InstanceProvider<T> {
}
