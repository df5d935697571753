/*
 * Converts dates to and from JSON strings with two DateFormat instances built from the same
 * pattern or styles: one for the default locale and one for US English. Writing uses the
 * default-locale format; reading tries that format first, falls back to the US one, and then
 * converts the result to dateType. read returns null for a JSON null and otherwise an instance of
 * exactly dateType.
 */
package unnamed;

import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * JsonConfigBuilder's date adapter for one date class (java.util.Date, java.sql.Timestamp or
 * java.sql.Date): writes dates with a pattern or with DateFormat's date and time styles, and reads
 * them back with the same format, then the US English one.
 */
@SuppressWarnings("rawtypes")
public final class DateAdapterFactory extends TypeAdapter {
    public final Class<? extends Date> dateType;
    public final DateFormat format;
    public final DateFormat usFormat;

    public DateAdapterFactory(Class<? extends Date> dateType, String pattern) {
        this.dateType = dateType;
        this.format = new SimpleDateFormat(pattern, Locale.getDefault());
        this.usFormat = new SimpleDateFormat(pattern, Locale.US);
    }

    public DateAdapterFactory(Class<? extends Date> dateType, int dateStyle, int timeStyle) {
        this.dateType = dateType;
        this.format = DateFormat.getDateTimeInstance(dateStyle, timeStyle, Locale.getDefault());
        this.usFormat = DateFormat.getDateTimeInstance(dateStyle, timeStyle, Locale.US);
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        // A null date is written as JSON null, which matches how read handles a null token.
        if (value == null) {
            out.nullValue();
            return;
        }
        // DateFormat is not thread-safe, so formatting and parsing share one lock on format, and
        // usFormat is only used while that lock is held.
        synchronized (format) {
            out.value(format.format((Date) value));
        }
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        Date date = parse(in.nextString());
        // Types are compared by identity, so a subclass of any of the three types falls through to
        // the exception.
        if (dateType == Date.class) {
            return date;
        } else if (dateType == java.sql.Timestamp.class) {
            // Only the parsed millisecond instant carries over into the sql type.
            return new java.sql.Timestamp(date.getTime());
        } else if (dateType == java.sql.Date.class) {
            return new java.sql.Date(date.getTime());
        }
        throw new JsonParseException("unsupported date type " + dateType);
    }

    private Date parse(String text) {
        synchronized (format) {
            try {
                return format.parse(text);
            } catch (ParseException ignored) {
                // tried in US English next
            }
            try {
                // Text that neither locale can parse surfaces as a JsonSyntaxException, with the
                // text as its message.
                return usFormat.parse(text);
            } catch (ParseException e) {
                throw new JsonSyntaxException(text, e);
            }
        }
    }
}
