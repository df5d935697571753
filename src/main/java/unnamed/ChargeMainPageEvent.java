package unnamed;

/**
 * Bus event: the personal-center entry of the charge tab was tapped.
 */
public final class ChargeMainPageEvent {
}
