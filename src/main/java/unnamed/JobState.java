package unnamed;

/**
 * A job as far as its handlers see it: the object that holds its current state.
 */
public interface JobState {
    /** The job's current state object. */
    Object getState();

    /** The same as getState(), read once for a condition check. */
    Object currentState();
}
