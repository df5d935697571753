package unnamed;

/** A Dagger-style factory: a provider that builds its instance on each get. */
public interface InstanceFactory<T> extends InstanceProvider<T> {
}
