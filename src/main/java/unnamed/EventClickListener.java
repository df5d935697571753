package unnamed;

import kotlin.Unit;
import android.view.View;

/**
 * Click listener that offers an event to the given channel on every click.
 */
public final class EventClickListener implements View.OnClickListener {
    public final Offerable events;

    @Override
    public final void onClick(View v) {
        // Every click offers the same Unit.INSTANCE value. The click itself carries no data.
        events.offer(Unit.INSTANCE);
    }

    public EventClickListener(Offerable events) {
        this.events = events;
    }
}
