/*
 * Saves and restores thread state for a context's elements. Update counts the elements and returns
 * one of three things: a marker when there are none, a filled ValueBuffer for a count, or a single
 * element's own state. Restore reverses whichever case update chose.
 */
package unnamed

import unnamed.CoroutineContext2 as CoroutineContext

val UNDEFINED_MARKER = Symbol("ZERO")

// Fold operations run over the elements of a context
val countAllFolder = CountAllFolder.INSTANCE
val findThreadElement = ContextFolder.instance
val updateStateFolder = SaveRestoreOp.SAVE
val restoreStateFolder = SaveRestoreOp.RESTORE

/**
 * A null oldState triggers a count. A prior Int or element passed in is reused without counting
 * again.
 */
fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    var state = oldState
    if (state == null) {
        state = countAll(context)
    }
    return if (state == 0) {
        UNDEFINED_MARKER
    } else if (state is Int) {
        context.fold<Any?>(ValueBuffer(context, state), updateStateFolder)
    } else {
        (state as ThreadContextElement<Any?>).updateThreadContext(context)
    }
}

fun countAll(context: CoroutineContext): Any {
    return context.fold<Any?>(0, countAllFolder)!!
}

fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    if (oldState === UNDEFINED_MARKER) {
        return
    }
    if (oldState is ValueBuffer) {
        // Rewinds the buffer before the restore fold reuses it.
        oldState.index = 0
        context.fold<Any?>(oldState, restoreStateFolder)
    } else {
        val element = context.fold(null, findThreadElement)
        (element as ThreadContextElement<Any?>).restoreThreadContext(context, oldState)
    }
}
