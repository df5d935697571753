/*
 * Gson type adapter that converts values through a JsonSerializer and JsonDeserializer working on
 * JsonElement trees. Reading parses the whole input into a tree before deserializing, and writing
 * serializes to a tree then streams it out. A missing side falls back to the next adapter Gson
 * would pick for the type. SingleTypeAdapterFactory builds these adapters only for the type it
 * matches, and nested conversions go back through the same Gson via the inner context.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Type;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.internal.Streams;
import com.google.gson.internal.$Gson$Preconditions;

/**
 * 使用序列化器和反序列化器读写数据的适配器，缺少对应的一方时交给委托适配器处理。
 * TreeTypeAdapter构造器的参数，依次为序列化类、反序列化类、Gson、数据类型、适配器生产者。
 *
 * @method {@link #read(JsonReader)}  :  反序列化器不存在时调用委托适配器的反序列化方法，否则用反序列化器解析数据
 * @method {@link #write(JsonWriter, Object)} ):序列化器不存在时调用委托适配器的序列化方法，否则用序列化器生成数据
 */
public final class TreeTypeAdapter<T> extends TypeAdapter<T> {
    public final JsonSerializer<T> serializer;
    public final JsonDeserializer<T> deserializer;
    public final Gson gson;
    public final TypeToken<T> typeToken;
    public final TypeAdapterFactory factory;
    /**
     * One context per adapter, handed to every serialize and deserialize call.
     */
    public final TreeTypeAdapter<T>.TreeSerializationContext context = new TreeSerializationContext();
    /**
     * Filled lazily on first use by read or write, then reused for both directions.
     */
    public TypeAdapter<T> delegate;

    public TreeTypeAdapter(JsonSerializer<T> serialize, JsonDeserializer<T> deserialize, Gson gson, TypeToken<T> typeToken, TypeAdapterFactory factory) {
        this.serializer = serialize;
        this.deserializer = deserialize;
        this.gson = gson;
        this.typeToken = typeToken;
        this.factory = factory;
    }

    @Override
    public T read(JsonReader in) throws IOException {
        if (this.deserializer == null) {
            TypeAdapter<T> delegate = this.delegate;
            if (delegate == null) {
                // getDelegateAdapter skips this factory, so the fallback is the next adapter Gson
                // would choose, not this one again.
                delegate = this.gson.getDelegateAdapter(this.factory, this.typeToken);
                this.delegate = delegate;
            }

            return delegate.read(in);
        } else {
            JsonElement value = Streams.parse(in);
            // A JSON null yields null without reaching the deserializer, so the deserializer never
            // sees JsonNull.
            if (value.isJsonNull()) {
                return null;
            } else {
                return this.deserializer.deserialize(value, this.typeToken.getType(), this.context);
            }
        }
    }

    @Override
    public void write(JsonWriter out, T value) throws IOException {
        if (this.serializer == null) {
            TypeAdapter<T> delegate = this.delegate;
            if (delegate == null) {
                delegate = this.gson.getDelegateAdapter(this.factory, this.typeToken);
                this.delegate = delegate;
            }

            delegate.write(out, value);
        } else if (value == null) {
            out.nullValue();
        } else {
            JsonElement tree = this.serializer.serialize(value, this.typeToken.getType(), this.context);
            TypeAdapters.JSON_ELEMENT.write(out, tree);
        }

    }

    /**
     * Lets serializers and deserializers convert nested values with the enclosing Gson and its
     * registered adapters.
     */
    private final class TreeSerializationContext implements JsonSerializationContext, JsonDeserializationContext {
        public TreeSerializationContext() {
        }

        @Override
        public JsonElement serialize(Object src) {
            return gson.toJsonTree(src);
        }

        @Override
        public JsonElement serialize(Object src, Type typeOfSrc) {
            return gson.toJsonTree(src, typeOfSrc);
        }

        @SuppressWarnings("unchecked")
        @Override
        public <R> R deserialize(JsonElement json, Type typeOfT) throws JsonParseException {
            return (R) gson.fromJson(json, typeOfT);
        }


    }

    /**
     * 只为匹配的数据类型创建{@link TreeTypeAdapter}的工厂。
     *
     * @see #create(Gson, TypeToken)  ：该方法为其核心方法，创建适配器。
     */
    static final class SingleTypeAdapterFactory implements TypeAdapterFactory {

        public final TypeToken<?> typeToken;
        public final boolean matchRawType;
        public final Class<?> rawType;
        public final JsonSerializer<?> treeSerializer;
        public final JsonDeserializer<?> treeDeserializer;


        public SingleTypeAdapterFactory(Object typeAdapter, TypeToken<?> typeToken, boolean matchRawType, Class<?> rawType) {
            // One object may fill both roles; checkArgument then rejects an object that implements
            // neither.
            this.treeSerializer = typeAdapter instanceof JsonSerializer ? (JsonSerializer) typeAdapter : null;
            this.treeDeserializer = typeAdapter instanceof JsonDeserializer ? (JsonDeserializer) typeAdapter : null;
            $Gson$Preconditions.checkArgument(this.treeSerializer != null || this.treeDeserializer != null);
            this.typeToken = typeToken;
            this.matchRawType = matchRawType;
            this.rawType = rawType;
        }

        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            //有类型令牌时按其匹配（可选按原始类型匹配），否则按原始类型的继承关系匹配
            boolean matches = this.typeToken != null ? this.typeToken.equals(type) || this.matchRawType && this.typeToken.getType() == type.getRawType() : this.rawType.isAssignableFrom(type.getRawType());
            // Returning null tells Gson this factory does not handle the type, so Gson asks the
            // next factory.
            return matches ? new TreeTypeAdapter(this.treeSerializer, this.treeDeserializer, gson, type, this) : null;
        }
    }
}
