/*
 * Collects serialization settings and adapters, and build turns them into a JsonContext. register
 * sorts each adapter object into instance creators or type adapter factories. build orders those
 * factories with the latest registration first, appends the hierarchy factories, and adds date
 * adapters for Date, Timestamp and java.sql.Date when the date settings call for them. The builder
 * is mutable, and its public fields can be set directly before build.
 */
package unnamed;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.FieldNamingStrategy;
import com.google.gson.InstanceCreator;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonSerializer;
import com.google.gson.LongSerializationPolicy;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.Excluder;
import com.google.gson.internal.bind.TreeTypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>Use this builder to construct a {@link JsonContext}.</p>
 *
 * 包含默认配置类
 */
public final class JsonConfigBuilder {
    public Excluder excluder = Excluder.DEFAULT;
    public LongSerializationPolicy longSerializationPolicy = LongSerializationPolicy.DEFAULT;
    public FieldNamingStrategy fieldNamingStrategy;
    public final Map<Type, InstanceCreator<?>> instanceCreators;
    public final List<TypeAdapterFactory> factories;
    public final List<TypeAdapterFactory> hierarchyFactories;
    public boolean serializeNulls;
    public String dateFormatPattern;
    public int dateStyle;
    public int timeStyle;
    public boolean complexMapKeySerialization;
    public boolean escapeHtmlChars;
    public boolean lenient;
    public boolean generateNonExecutable;
    public boolean prettyPrinting;
    public boolean nullsAllowed;

    public JsonConfigBuilder() {
        this.fieldNamingStrategy = FieldNamingPolicy.IDENTITY;
        this.instanceCreators = new HashMap();
        this.factories = new ArrayList();
        this.hierarchyFactories = new ArrayList();
        this.serializeNulls = false;
        // build treats 2 as the unset value for dateStyle and timeStyle: while either one stays 2
        // and no pattern is given, no date adapters are added.
        this.dateStyle = 2;
        this.timeStyle = 2;
        this.complexMapKeySerialization = false;
        this.escapeHtmlChars = false;
        this.lenient = true;
        this.generateNonExecutable = false;
        this.prettyPrinting = false;
        this.nullsAllowed = false;
    }

    /**添加一个类型和对应的json序列化器*/
    public JsonConfigBuilder register(Type type, Object object) {
        // Only JsonSerializer, JsonDeserializer, InstanceCreator or TypeAdapter are accepted. An
        // object implementing several of these is registered once for each role.
        boolean isJsonSerializer = object instanceof JsonSerializer;

        ViewUtils.checkArgument(isJsonSerializer || object instanceof JsonDeserializer || object instanceof InstanceCreator || object instanceof TypeAdapter);
        if (object instanceof InstanceCreator) {
            // Registering a second InstanceCreator for the same type replaces the first in the
            // map.
            instanceCreators.put(type, (InstanceCreator<?>) object);
        }

        if (isJsonSerializer || object instanceof JsonDeserializer) {
            TypeToken<?> typeToken = TypeToken.get(type);
            // The factory also matches the raw type's parameterized uses only when type is a plain
            // class, that is, when its type equals its raw type.
            factories.add(TreeTypeAdapter.newFactoryWithMatchRawType(typeToken, object));
        }

        if (object instanceof TypeAdapter) {
            // A TypeAdapter registration matches only this exact type token.
            factories.add(TypeAdapters.newFactory(TypeToken.get(type), ((TypeAdapter) object)));
        }

        return this;
    }

    /**
     * Creates a {@link JsonContext} instance based on the current configuration. This method is free of side-effects to this {@code JsonConfigBuilder} instance and hence can be called multiple times.
     */
    public JsonContext build() {
        // The extra capacity leaves room for up to three date factories.
        List<TypeAdapterFactory> factories = new ArrayList<>(this.factories.size() + this.hierarchyFactories.size() + 3);
        factories.addAll(this.factories);
        // Reversing puts the most recent registration first in the combined list; the builder's
        // own list keeps its order.
        Collections.reverse(factories);
        List<TypeAdapterFactory> hierarchyFactories = new ArrayList<>(this.hierarchyFactories);
        Collections.reverse(hierarchyFactories);
        // Hierarchy factories, also latest first, come after every direct factory.
        factories.addAll(hierarchyFactories);
        String dateFormatPattern = this.dateFormatPattern;
        int dateStyle = this.dateStyle;
        int timeStyle = this.timeStyle;
        DateAdapterFactory dateAdapterFactory;
        DateAdapterFactory timeAdapterFactory1;
        DateAdapterFactory timeAdapterFactory;
        // A pattern that is non-null and not blank takes precedence over the style ints; for
        // example, pattern "yyyy-MM-dd" with styles 0 and 0 still uses the pattern.
        if (dateFormatPattern != null && !"".equals(dateFormatPattern.trim())) {
            dateAdapterFactory = new DateAdapterFactory(Date.class, dateFormatPattern);
            timeAdapterFactory1 = new DateAdapterFactory(Timestamp.class, dateFormatPattern);
            timeAdapterFactory = new DateAdapterFactory(java.sql.Date.class, dateFormatPattern);
            factories.add(TypeAdapters.newFactory(Date.class, dateAdapterFactory));
            factories.add(TypeAdapters.newFactory(Timestamp.class, timeAdapterFactory1));
            factories.add(TypeAdapters.newFactory(java.sql.Date.class, timeAdapterFactory));
        } else if (dateStyle != 2 && timeStyle != 2) {
            dateAdapterFactory = new DateAdapterFactory(Date.class, dateStyle, timeStyle);
            timeAdapterFactory1 = new DateAdapterFactory(Timestamp.class, dateStyle, timeStyle);
            timeAdapterFactory = new DateAdapterFactory(java.sql.Date.class, dateStyle, timeStyle);
            factories.add(TypeAdapters.newFactory(Date.class, dateAdapterFactory));
            factories.add(TypeAdapters.newFactory(Timestamp.class, timeAdapterFactory1));
            factories.add(TypeAdapters.newFactory(java.sql.Date.class, timeAdapterFactory));
        }

        // The ordered list, date adapters included, is the last argument; the builder's original
        // factory lists and instanceCreators are passed as well.
        return new JsonContext(this.excluder, this.fieldNamingStrategy, this.instanceCreators, this.serializeNulls, this.complexMapKeySerialization, this.prettyPrinting, this.lenient, this.generateNonExecutable, this.nullsAllowed, this.escapeHtmlChars, this.longSerializationPolicy, this.dateFormatPattern, this.dateStyle, this.timeStyle, this.factories, this.hierarchyFactories, factories);
    }
}
