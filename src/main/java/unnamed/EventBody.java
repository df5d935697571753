package unnamed;

import java.util.List;

/**
 * The JSON body of an analytics report (PayApi.reportPageData / reportHeartbeat / reportClick):
 * the batch of recorded events.
 */
public final class EventBody {
    public final List<?> events;

    public EventBody(List<?> events) {
        this.events = events;
    }
}
