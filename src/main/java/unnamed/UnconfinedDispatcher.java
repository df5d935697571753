/*
 * Dispatcher singleton that reports no dispatch is needed for any non-null context and refuses
 * actual dispatching: dispatch throws UnsupportedOperationException once both arguments are
 * non-null. Null arguments fail the Kotlin parameter checks first, context before block.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class UnconfinedDispatcher extends CoroutineDispatcher
{
	public static final UnconfinedDispatcher INSTANCE = new UnconfinedDispatcher();

	@Override
	public boolean isDispatchNeeded(CoroutineContext2 context)
	{
		if (context == null)
		{
			Intrinsics.checkNotNullParameter(null, "context");
			throw null;
		} else
		{
			return false;
		}
	}

	@Override
	public void dispatch(CoroutineContext2 context, Runnable block) {
		if (context == null) {
			Intrinsics.checkNotNullParameter(null, "context");
			throw null;
		}
		if (block != null) {
			throw new UnsupportedOperationException();
		} else {
			Intrinsics.checkNotNullParameter(null, "block");
			throw null;
		}
	}

	@Override
	public String toString() {
		return "Unconfined";
	}

}
