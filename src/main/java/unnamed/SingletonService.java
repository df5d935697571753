package unnamed;

/** A service the app keeps one instance of. */
public interface SingletonService {
}
