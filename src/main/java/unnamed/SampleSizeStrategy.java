/*
 * Strategies that take a source size and a requested size and return a scale factor, plus whether
 * to favour memory or quality. Four instances are exposed as static fields, and the static block
 * also builds a power-of-two memory strategy and a full-size strategy. clampedFit works through
 * fitInside at call time.
 */
package unnamed;

public abstract class SampleSizeStrategy {
    public static final SampleSizeStrategy fitInside = new FitInsideStrategy();
    public static final SampleSizeStrategy clampedFit;
    public static final SampleSizeStrategy centerCrop = new CenterCropStrategy();
    public static final SampleSizeStrategy powerOfTwoFit = new PowerOfTwoFitStrategy();

    static {
        clampedFit = new ClampedStrategy();
        new PowerOfTwoMemoryStrategy();
        new FullSizeStrategy();
    }

    public enum SizeMode {
        MEMORY,
        QUALITY
    }

    /**
     * The parameters are source width and height, then requested width and height, though some
     * subclasses give them other names.
     */
    public abstract SizeMode getSizeMode(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight);

    public abstract float getSampleScale(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight);

    private static class ClampedStrategy extends SampleSizeStrategy {
        public ClampedStrategy() {
        }

        @Override
        public SizeMode getSizeMode(int requestedWidth, int requestedHeight, int boundWidth, int boundHeight) {
            return SizeMode.QUALITY;
        }

        @Override
        public float getSampleScale(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            // Never scales up: a 100x100 source with a 400x200 request gives fitInside 2.0, which
            // is clamped to 1.0.
            return Math.min(1f, fitInside.getSampleScale(sourceWidth, sourceHeight, requestedWidth, requestedHeight));
        }
    }

    private static class FullSizeStrategy extends SampleSizeStrategy {
        public FullSizeStrategy() {
        }

        @Override
        public SizeMode getSizeMode(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            return SizeMode.QUALITY;
        }

        @Override
        public float getSampleScale(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            // Always 1, leaving the source size unchanged whatever the request.
            return 1f;
        }
    }

    private static class PowerOfTwoMemoryStrategy extends SampleSizeStrategy {
        public PowerOfTwoMemoryStrategy() {
        }

        @Override
        public SizeMode getSizeMode(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            // The only strategy that reports MEMORY; all the others return QUALITY.
            return SizeMode.MEMORY;
        }

        @Override
        public float getSampleScale(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            // Rounds the larger source-to-request ratio up, then up again to a power of two, and
            // returns its reciprocal: 1000x600 to 300x300 gives ratios 3.33 and 2, ceil 4, so 1/4;
            // a ratio of 5 gives highestOneBit 4, which is below 5, so it doubles to 8 and the
            // result is 1/8.
            int sampleStepWidth = (int) Math.ceil(Math.max(sourceHeight / (float) requestedHeight, sourceWidth / (float) requestedWidth));
            int sampleDecodeWidth = Math.max(1, Integer.highestOneBit(sampleStepWidth));
            return 1f / (sampleDecodeWidth << (sampleDecodeWidth < sampleStepWidth ? 1 : 0));
        }
    }

    private static class PowerOfTwoFitStrategy extends SampleSizeStrategy {
        public PowerOfTwoFitStrategy() {
        }

        @Override
        public SizeMode getSizeMode(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            return SizeMode.QUALITY;
        }

        @Override
        public float getSampleScale(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            // Integer division floors each ratio, the smaller one is kept and rounded down to a
            // power of two: 1000x600 to 300x300 gives 2 and 3, so min 2 and scale 1/2. A source
            // smaller than the request gives 0 and scale 1, and a zero requested size throws
            // ArithmeticException.
            int widthScaleFactor = sourceHeight / requestedHeight;
            int heightScaleFactor =  sourceWidth / requestedWidth;
            int sampleStep = Math.min(widthScaleFactor, heightScaleFactor);
            return sampleStep == 0 ? 1 : 1f / Integer.highestOneBit(sampleStep);
        }
    }

    private static class CenterCropStrategy extends SampleSizeStrategy {
        public CenterCropStrategy() {
        }

        public SizeMode getSizeMode(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            return SizeMode.QUALITY;
        }

        public float getSampleScale(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            // Takes the larger ratio so the result covers the request in both dimensions: 1000x500
            // to 200x200 gives max(0.2, 0.4) = 0.4, which is 400x200.
            float heightPercentage = requestedHeight / (float) sourceHeight;
            float widthPercentage = requestedWidth / (float) sourceWidth;
            return Math.max(widthPercentage, heightPercentage);
        }
    }

    private static class FitInsideStrategy extends SampleSizeStrategy {
        public FitInsideStrategy() {
        }

        public SizeMode getSizeMode(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            return SizeMode.QUALITY;
        }

        public float getSampleScale(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            // Takes the smaller ratio so the result fits inside the request: 1000x500 to 200x200
            // gives min(0.2, 0.4) = 0.2, which is 200x100. Float division, so a zero source size
            // gives infinity or NaN instead of throwing.
            float heightPercentage = requestedWidth / (float) sourceWidth;
            float widthPercentage = requestedHeight / (float) sourceHeight;
            return Math.min(heightPercentage, widthPercentage);
        }
    }

}
