/*
 * Converts AtomicLong values to and from JSON through a wrapped long adapter. Writing passes the
 * current value to the delegate, and reading wraps the number the delegate yields in a new
 * AtomicLong.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicLong;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public final class AtomicLongAdapter extends TypeAdapter {

  public final TypeAdapter longAdapter;

  public AtomicLongAdapter(TypeAdapter longAdapter) {
    this.longAdapter = longAdapter;
  }

  @Override
  public void write(JsonWriter out, Object value) throws IOException {
    AtomicLong atomic = (AtomicLong) value;
    // The value is read once with get(), so later changes to the AtomicLong are not written.
    longAdapter.write(out, atomic.get());
  }

  @Override
  public Object read(JsonReader in) throws IOException {
    Number value = (Number) longAdapter.read(in);
    // Any Number is accepted; if the delegate returns a fractional one such as 3.9, longValue()
    // truncates it to 3.
    return new AtomicLong(value.longValue());
  }
}
