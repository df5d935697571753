package unnamed;

import java.io.IOException;
import java.util.Currency;

public final class CurrencyAdapter extends ValueTypeAdapter {

    /**
     * Written as the ISO 4217 code, such as "EUR". Currency.getInstance rejects unknown codes when
     * reading.
     */
    @Override
    public void write(JsonValueWriter out, Object value) throws IOException {
        Currency src = (Currency) value;
        out.value(src.getCurrencyCode());
    }

    @Override
    public Object read(JsonValueReader in) throws IOException {
        return Currency.getInstance(in.nextString());
    }
}
