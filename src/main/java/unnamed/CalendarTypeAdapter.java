package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.util.Calendar;

/**
 * Calendar as an object of year, month, dayOfMonth, hourOfDay, minute and second; done by Gson's own Calendar adapter.
 */
public final class CalendarTypeAdapter extends TypeAdapter<Calendar> {
    @Override
    public Calendar read(JsonReader in) throws IOException {
        return com.google.gson.internal.bind.TypeAdapters.CALENDAR.read(in);
    }

    @Override
    public void write(JsonWriter out, Calendar value) throws IOException {
        com.google.gson.internal.bind.TypeAdapters.CALENDAR.write(out, value);
    }
}
