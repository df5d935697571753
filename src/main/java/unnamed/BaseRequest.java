package unnamed;

import kotlinx.coroutines.Job;

/** Base of the requests (SilentRequest): whether it is active, and the job it runs under. */
public class BaseRequest {
    public final boolean active;
    public Job job;

    public BaseRequest(boolean active) {
        this.active = active;
    }

    public void setJob(Job job) {
        this.job = job;
    }
}
