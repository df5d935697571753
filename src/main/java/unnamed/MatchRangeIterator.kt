/*
 * Lazily splits input.input into the index ranges between matches that input.nextMatch finds,
 * starting at input.startIndex clamped into the string's bounds. hasNext and next each compute at
 * most one step, and state caches that step until next consumes it. For example, in "a,b" with a
 * match at 1 of length 1, the ranges are 0..0 and then 2..2.
 */
package unnamed

class MatchRangeIterator(private val input: MatchSequence) : Iterator<IntRange> {
    private var state = -1 // -1 for not initialized, 0 for no more, 1 for has next
    private var rangeStart = input.startIndex.coerceIn(0, input.input.length)
    private var nextSearchFrom = rangeStart
    private var currentRange: IntRange? = null
    private var matchCount = 0

    private fun calculateNext() {
        if (nextSearchFrom < 0) {
            state = 0
            currentRange = null
            return
        }

        // A positive input.length caps the ranges: once that many have been counted, the last
        // range covers the rest of the string.
        val reachedLimit = input.length.let { limit ->
            if (limit > 0 && ++matchCount >= limit)
                true
            else
                nextSearchFrom > input.input.length
        }

        if (reachedLimit) {
            currentRange = IntRange(rangeStart, input.input.lastIndex)
            nextSearchFrom = -1
        } else {
            val match = input.nextMatch(input.input, nextSearchFrom)
            if (match == null) {
                currentRange = IntRange(rangeStart, input.input.lastIndex)
                nextSearchFrom = -1
            } else {
                val index = match.first; val length = match.second
                currentRange = rangeStart until index
                rangeStart = index + length
                // For a zero-length match, the search moves one index further, so the next search
                // does not find the same empty match again.
                nextSearchFrom = rangeStart + (if (length == 0) 1 else 0)
            }
        }
        state = 1
    }

    override fun next(): IntRange {
        if (state == -1)
            calculateNext()
        if (state == 0)
            throw NoSuchElementException()
        val result = currentRange as IntRange
        currentRange = null
        // Resetting to -1 makes the next hasNext or next call compute a new step.
        state = -1
        return result
    }

    override fun hasNext(): Boolean {
        if (state == -1)
            calculateNext()
        return state == 1
    }
}
