package unnamed;

/**
 * Holds Symbol marker objects whose identity signals channel outcomes: offer success or failure,
 * poll failure, resumed close or send, and an invoked close handler.
 */
public final class ChannelSymbols {
    public static final Object offerSuccess = new Symbol("OFFER_SUCCESS");
    public static final Object offerFailed = new Symbol("OFFER_FAILED");
    public static final Object pollFailed = new Symbol("POLL_FAILED");
    public static final Object closeResumed = new Symbol("CLOSE_RESUMED");
    public static final Object sendResumed = new Symbol("SEND_RESUMED");
    public static final Object onCloseHandlerInvoked = new Symbol("ON_CLOSE_HANDLER_INVOKED");
}
