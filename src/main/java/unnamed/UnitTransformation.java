package unnamed;

/** A transformation that does nothing and performs no allocations. */
public class UnitTransformation<Z> implements ResourceTransformation<Z, Z> {
    /**
     * A single shared instance serves every resource type, because transform returns its input
     * unchanged.
     */
    public static final UnitTransformation<?> IDENTITY = new UnitTransformation<>();

        @Override
        public Resource<Z> transform(Resource<Z> resource) {
        return resource;
    }

}
