package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

/**
 * Restores (kind 0) or saves (kind 1) the thread-local state of context elements in a {@link ValueBuffer}.
 */
public final class SaveRestoreOp extends Lambda implements Function2 {
    public static final SaveRestoreOp SAVE = new SaveRestoreOp(1);
    public static final SaveRestoreOp RESTORE = new SaveRestoreOp(0);
    public final int kind;

    public SaveRestoreOp(int index) {
		super(2);
		this.kind = index;
	}

	@Override
	public final Object invoke(Object state, Object item) {
	// Both kinds advance state.index by one per ThreadContextElement. Save and restore must visit
	// elements in the same order, and slots needs one entry for each such element.
	int index = this.kind;
	if (index == 0) {
		ValueBuffer thausablePayload = (ValueBuffer) state;
		CoroutineContext2.Element element = (CoroutineContext2.Element) item;
		if (thausablePayload == null) {
			Intrinsics.checkNotNullParameter(null, "state");
			throw null;
		} else if (element == null) {
			Intrinsics.checkNotNullParameter(null, "element");
			throw null;
		} else {
			if ((element instanceof ThreadContextElement)) {
				CoroutineContext2 context = thausablePayload.getContext();
				// Reads the slot written at the same position during save.
				Object restoreState = thausablePayload.slots[thausablePayload.index++];
				((ThreadContextElement) element).restoreThreadContext(context, restoreState);
			}

			return thausablePayload;
		}
	} else if (index == 1) {
		ValueBuffer thausablePayload = (ValueBuffer) state;
		CoroutineContext2.Element element = (CoroutineContext2.Element) item;
		if (thausablePayload == null) {
			Intrinsics.checkNotNullParameter(null, "state");
			throw null;
		} else if (element == null) {
			Intrinsics.checkNotNullParameter(null, "element");
			throw null;
		} else {
			if ((element instanceof ThreadContextElement)) {
				CoroutineContext2 context = thausablePayload.getContext();
				Object updateState = ((ThreadContextElement) element).updateThreadContext(context);
				thausablePayload.slots[thausablePayload.index++] = updateState;
			}

			return thausablePayload;
		}
	} else {
		// A kind other than 0 or 1 throws NullPointerException.
		throw null;
	}
}
}
