package unnamed;

/**
 * Turns a resource into another one (UnitTransformation returns its input).
 */
public interface ResourceTransformation<Z, R> {
    Resource<R> transform(Resource<Z> resource);
}
