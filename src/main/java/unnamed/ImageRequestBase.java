package unnamed;

/** Base of AbstractImageRequestBase: an image request type that declares no members of its own. */
public abstract class ImageRequestBase {
}
