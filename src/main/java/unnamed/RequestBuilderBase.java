package unnamed;

/**
 * Base of the typed image request builders (DrawableTarget, ImageRequestBuilder): T is the builder's
 * own type, so that chained calls keep it, and R the type its requests load.
 */
public abstract class RequestBuilderBase<T extends RequestBuilderBase<T, R>, R> {
}
