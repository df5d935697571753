package unnamed;

/**
 * Mutable holder for one Task reference, which starts as null.
 */
public class Wrapper {
    public Task<?> value;
}
