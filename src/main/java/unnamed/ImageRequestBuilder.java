package unnamed;

/**
 * Binds RequestBuilderBase's self type to this class, so chained calls keep returning
 * ImageRequestBuilder.
 */
public final class ImageRequestBuilder<TranscodeType> extends RequestBuilderBase<ImageRequestBuilder<TranscodeType>, TranscodeType> {
}
