package unnamed;

import java.util.concurrent.CancellationException;

/**
 * Iterable with the ability to cancel it
 */
public interface CancellableIterable<E>
{
	/**
	 * The cause passed to cancel() is optional, so implementations must accept null.
	 */
	public TypedMarker<E> iterator();
	/**
	 * Cancels iteration.
	 * @param cause the optional cancellation cause.
	 */
	public void cancel(CancellationException cause);
}
