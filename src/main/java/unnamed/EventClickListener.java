package unnamed;

import android.view.View;

/**
 * Click listener that offers an event to the given channel on every click.
 */
public final class EventClickListener implements View.OnClickListener {
    public final Offerable events;

    @Override
    public final void onClick(View v) {
        // Every click offers the same Unit.a value. The click itself carries no data.
        events.offer(Unit.a);
    }

    public EventClickListener(Offerable events) {
        this.events = events;
    }
}
