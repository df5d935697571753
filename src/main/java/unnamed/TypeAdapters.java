/*
 * Holds one shared Gson TypeAdapter for each JDK type it covers, most of them paired with a
 * TypeAdapterFactory built from that adapter. Static fields initialize in textual order, so each
 * factory is declared after the adapter it takes; moving a factory above its adapter would hand it
 * null. The three newFactory overloads pick the factory class by how the type is identified: one
 * Class, a TypeToken, or a pair of classes. EnumTypeAdapter maps enum constants to JSON strings
 * and back, honoring @SerializedName values and alternates.
 */
package unnamed;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.URI;
import java.net.URL;
import java.util.BitSet;
import java.util.Calendar;
import java.util.Currency;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicIntegerArray;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public final class TypeAdapters {
  /**
   * Class, BitSet, the atomic types and Currency are wrapped in NullSafeTypeAdapter, and the other
   * adapters are used as constructed.
   */
  public static final TypeAdapter<Class> CLASS = new NullSafeTypeAdapter(new ClassTypeAdapter());
  public static final TypeAdapterFactory CLASS_FACTORY = newFactory(Class.class, CLASS);

  public static final TypeAdapter<BitSet> BIT_SET = new NullSafeTypeAdapter(new BitSetTypeAdapter());
  public static final TypeAdapterFactory BIT_SET_FACTORY = newFactory(BitSet.class, BIT_SET);

  public static final TypeAdapter<Boolean> BOOLEAN = new BooleanTypeAdapter();

  /**
   * Has no factory here, so it applies only where referenced directly; LONG, FLOAT, DOUBLE,
   * BIG_DECIMAL and BIG_INTEGER are the same.
   */
  public static final TypeAdapter<Boolean> BOOLEAN_AS_STRING = new BooleanTypeAdapter2();

  /**
   * Call sites pass the primitive class first and its wrapper second, both mapped to one adapter.
   */
  public static final TypeAdapterFactory BOOLEAN_FACTORY = newFactory(boolean.class, Boolean.class, BOOLEAN);

  public static final TypeAdapter<Number> BYTE = new ByteTypeAdapter();
  public static final TypeAdapterFactory BYTE_FACTORY = newFactory(byte.class, Byte.class, BYTE);

  public static final TypeAdapter<Number> SHORT = new ShortTypeAdapter();
  public static final TypeAdapterFactory SHORT_FACTORY = newFactory(short.class, Short.class, SHORT);

  public static final TypeAdapter<Number> INTEGER = new IntegerTypeAdapter2();
  public static final TypeAdapterFactory INTEGER_FACTORY = newFactory(int.class, Integer.class, INTEGER);

  public static final TypeAdapter<AtomicInteger> ATOMIC_INTEGER = new NullSafeTypeAdapter(new AtomicIntegerTypeAdapter());
  public static final TypeAdapterFactory ATOMIC_INTEGER_FACTORY = newFactory(AtomicInteger.class, ATOMIC_INTEGER);

  public static final TypeAdapter<AtomicBoolean> ATOMIC_BOOLEAN = new NullSafeTypeAdapter(new AtomicBooleanTypeAdapter());
  public static final TypeAdapterFactory ATOMIC_BOOLEAN_FACTORY = newFactory(AtomicBoolean.class, ATOMIC_BOOLEAN);

  public static final TypeAdapter<AtomicIntegerArray> ATOMIC_INTEGER_ARRAY = new NullSafeTypeAdapter(new AtomicIntegerArrayTypeAdapter());
  public static final TypeAdapterFactory ATOMIC_INTEGER_ARRAY_FACTORY = newFactory(AtomicIntegerArray.class, ATOMIC_INTEGER_ARRAY);

  public static final TypeAdapter<Number> LONG = new LongTypeAdapter();

  public static final TypeAdapter<Number> FLOAT = new FloatTypeAdapter();

  public static final TypeAdapter<Number> DOUBLE = new DoubleTypeAdapter2();

  public static final TypeAdapter<Number> NUMBER = new NumberTypeAdapter();
  public static final TypeAdapterFactory NUMBER_FACTORY = newFactory(Number.class, NUMBER);

  public static final TypeAdapter<Character> CHARACTER = new CharacterTypeAdapter();
  public static final TypeAdapterFactory CHARACTER_FACTORY = newFactory(char.class, Character.class, CHARACTER);

  public static final TypeAdapter<String> STRING = new StringTypeAdapter();

  public static final TypeAdapter<BigDecimal> BIG_DECIMAL = new BigDecimalTypeAdapter();

  public static final TypeAdapter<BigInteger> BIG_INTEGER = new BigIntegerTypeAdapter();

  public static final TypeAdapterFactory STRING_FACTORY = newFactory(String.class, STRING);

  public static final TypeAdapter<StringBuilder> STRING_BUILDER = new StringBuilderTypeAdapter();
  public static final TypeAdapterFactory STRING_BUILDER_FACTORY = newFactory(StringBuilder.class, STRING_BUILDER);

  public static final TypeAdapter<StringBuffer> STRING_BUFFER = new StringBufferTypeAdapter();
  public static final TypeAdapterFactory STRING_BUFFER_FACTORY = newFactory(StringBuffer.class, STRING_BUFFER);

  public static final TypeAdapter<URL> URL = new UrlTypeAdapter();
  public static final TypeAdapterFactory URL_FACTORY = newFactory(URL.class, URL);

  public static final TypeAdapter<URI> URI = new UriTypeAdapter();
  public static final TypeAdapterFactory URI_FACTORY = newFactory(URI.class, URI);

  public static final TypeAdapter<InetAddress> INET_ADDRESS = new InetAddressTypeAdapter();
  /**
   * Built with ExactClassTypeFactory directly instead of through newFactory, as
   * JSON_ELEMENT_FACTORY is.
   */
  public static final TypeAdapterFactory INET_ADDRESS_FACTORY = new ExactClassTypeFactory(InetAddress.class, INET_ADDRESS);

  public static final TypeAdapter<UUID> UUID = new UuidAdapter();
  public static final TypeAdapterFactory UUID_FACTORY = newFactory(UUID.class, UUID);

  public static final TypeAdapter<Currency> CURRENCY = new NullSafeTypeAdapter(new CurrencyAdapter());
  public static final TypeAdapterFactory CURRENCY_FACTORY = newFactory(Currency.class, CURRENCY);

  /**
   * A factory with no adapter field; it is constructed without arguments.
   */
  public static final TypeAdapterFactory TIMEZONE_FACTORY = new TimeZoneTypeFactory();

  public static final TypeAdapter<Calendar> CALENDAR = new CalendarTypeAdapter();
  /**
   * Gets both Calendar and GregorianCalendar, together with the one CALENDAR adapter.
   */
  public static final TypeAdapterFactory CALENDAR_FACTORY = new SingleTypeAdapterFactory(Calendar.class, GregorianCalendar.class, CALENDAR);

  public static final TypeAdapter<Locale> LOCALE = new LocaleTypeAdapter();
  public static final TypeAdapterFactory LOCALE_FACTORY = newFactory(Locale.class, LOCALE);

  public static final TypeAdapter<JsonElement> JSON_ELEMENT = new JsonElementTypeAdapter();
  public static final TypeAdapterFactory JSON_ELEMENT_FACTORY = new ExactClassTypeFactory(JsonElement.class, JSON_ELEMENT);

  public static final TypeAdapterFactory ENUM_FACTORY = new EnumTypeAdapterFactory();

  /**
   * Factory keyed on a single Class.
   */
  public static <TT> TypeAdapterFactory newFactory(Class<TT> type, TypeAdapter<TT> typeAdapter) {
    return new ClassTypeAdapterFactory(type, typeAdapter);
  }

  /**
   * Keyed on a TypeToken, which can carry generic type arguments that a Class cannot.
   */
  public static <TT> TypeAdapterFactory newFactory(final TypeToken<TT> type, final TypeAdapter<TT> typeAdapter) {
    return new SingleTypeFactory(type, typeAdapter);
  }

  /**
   * Takes two classes for one adapter. The adapter is typed ? super TT, so a TypeAdapter<Number>
   * such as BYTE fits the Byte classes.
   */
  public static <TT> TypeAdapterFactory newFactory(Class<TT> boxed, Class<TT> unboxed, TypeAdapter<? super TT> typeAdapter) {
    return new ExactOrSubtypeAdapterFactory(boxed, unboxed, typeAdapter);
  }

  static final class EnumTypeAdapter<T extends Enum<T>> extends TypeAdapter<T> {
    /**
     * Read lookup: each constant's serialized name and every alternate, all pointing to that
     * constant.
     */
    public final Map<String, T> nameToConstant = new HashMap<>();
    public final Map<T, String> constantToName = new HashMap<>();

    public EnumTypeAdapter(Class<T> classOfT) {
      try {
        for (T constant : classOfT.getEnumConstants()) {
          String name = constant.name();
          // Every enum constant is a public static field of its enum, so getField finds it by
          // name().
          SerializedName annotation = classOfT.getField(name).getAnnotation(SerializedName.class);
          if (annotation != null) {
            name = annotation.value();
            // Alternates are put before the main name, and a later constant using the same string
            // replaces the earlier entry. Example: RED with value r and alternate red gives
            // nameToConstant {red→RED, r→RED} and constantToName {RED→r}.
            for (String alternate : annotation.alternate()) {
              nameToConstant.put(alternate, constant);
            }
          }
          nameToConstant.put(name, constant);
          constantToName.put(constant, name);
        }
      } catch (NoSuchFieldException e) {
        // Reached only if a constant had no field of its own name, which the lookup above treats
        // as impossible.
        throw new AssertionError(e);
      }
    }

    @Override public T read(JsonReader in) throws IOException {
      // JSON null is consumed and returned as null rather than looked up.
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      // A string that matches no name or alternate yields null, not an error; a token that is
      // neither a string nor a number makes nextString throw.
      return nameToConstant.get(in.nextString());
    }

    @Override
    public void write(JsonWriter out, T value) throws IOException {
      // A null value writes JSON null; any other constant writes its mapped name.
      out.value(value == null ? null : constantToName.get(value));
    }
  }
}
