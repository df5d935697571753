package unnamed;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

/**
 * java.sql.Timestamp (it sits where Gson's table has its Timestamp factory): read and written
 * through the Gson's Date adapter, so it follows the configured date format.
 */
public final class TimeZoneTypeFactory implements TypeAdapterFactory {
    @SuppressWarnings("unchecked")
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        if (typeToken.getRawType() != Timestamp.class) {
            return null;
        }
        final TypeAdapter<Date> dateTypeAdapter = gson.getAdapter(Date.class);
        return (TypeAdapter<T>) new TypeAdapter<Timestamp>() {
            @Override
            public Timestamp read(JsonReader in) throws IOException {
                Date date = dateTypeAdapter.read(in);
                return date != null ? new Timestamp(date.getTime()) : null;
            }

            @Override
            public void write(JsonWriter out, Timestamp value) throws IOException {
                dateTypeAdapter.write(out, value);
            }
        };
    }
}
