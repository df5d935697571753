/*
 * Turns a set of Gson settings, an Excluder and an ordered list of adapter factories into one
 * Gson, built once in the constructor and held next to the excluder and the builder's two lists.
 * The Excluder is not handed to Gson directly: it is wrapped as two exclusion strategies, one for
 * writing and one for reading. Instance creators are registered by type, the factories in reverse,
 * and then the boolean switches turn on their GsonBuilder options.
 */
package unnamed;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.InstanceCreator;
import com.google.gson.LongSerializationPolicy;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.Excluder;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * What JsonConfigBuilder builds: the served Gson, configured with the builder's settings. factories
 * is the builder's combined list (its own factories, then the hierarchy ones, then the date
 * adapters), which Gson asks in that order; the builder's two own lists are kept as given.
 */
public final class JsonContext {
    public final Gson gson;
    public final Excluder excluder;
    public final List<TypeAdapterFactory> builderFactories;
    public final List<TypeAdapterFactory> builderHierarchyFactories;

    public JsonContext(Excluder excluder, FieldNamingStrategy fieldNamingStrategy, Map<Type, InstanceCreator<?>> instanceCreators,
                       boolean serializeNulls, boolean complexMapKeySerialization, boolean prettyPrinting, boolean lenient,
                       boolean generateNonExecutable, boolean nullsAllowed, boolean escapeHtmlChars,
                       LongSerializationPolicy longSerializationPolicy, String datePattern, int dateStyle, int timeStyle,
                       List<TypeAdapterFactory> builderFactories, List<TypeAdapterFactory> builderHierarchyFactories,
                       List<TypeAdapterFactory> factories) {
        this.excluder = excluder;
        this.builderFactories = builderFactories;
        this.builderHierarchyFactories = builderHierarchyFactories;
        // excludeFieldsWithModifiers() with no arguments replaces Gson's default exclusion of
        // static and transient fields, so modifiers alone no longer skip a field and the wrapped
        // excluder's rules apply; the true/false flag picks its serialization or deserialization
        // rules.
        GsonBuilder builder = new GsonBuilder()
                .setFieldNamingStrategy(fieldNamingStrategy)
                .setLongSerializationPolicy(longSerializationPolicy)
                .excludeFieldsWithModifiers()
                .addSerializationExclusionStrategy(exclusionFor(excluder, true))
                .addDeserializationExclusionStrategy(exclusionFor(excluder, false));
        for (Map.Entry<Type, InstanceCreator<?>> creator : instanceCreators.entrySet()) {
            builder.registerTypeAdapter(creator.getKey(), creator.getValue());
        }
        // GsonBuilder reverses its factories when it creates Gson: register them last first.
        for (int i = factories.size() - 1; i >= 0; i--) {
            // For [A, B, C] this registers C, B, A, and Gson's reversal restores A, B, C as the
            // lookup order, so the earlier factory wins for a type both handle.
            builder.registerTypeAdapterFactory(factories.get(i));
        }
        if (serializeNulls) builder.serializeNulls();
        if (complexMapKeySerialization) builder.enableComplexMapKeySerialization();
        if (prettyPrinting) builder.setPrettyPrinting();
        if (lenient) builder.setLenient();
        if (generateNonExecutable) builder.generateNonExecutableJson();
        // Lets NaN and infinite float and double values be written instead of Gson throwing
        // IllegalArgumentException.
        if (nullsAllowed) builder.serializeSpecialFloatingPointValues();
        // Gson escapes characters such as < and > by default; escaping is switched off only when
        // the setting is false.
        if (!escapeHtmlChars) builder.disableHtmlEscaping();
        this.gson = builder.create();
    }

    private static ExclusionStrategy exclusionFor(final Excluder excluder, final boolean serialize) {
        return new ExclusionStrategy() {
            @Override
            public boolean shouldSkipField(FieldAttributes f) {
                try {
                    // FieldAttributes does not expose the Field, so it is looked up again by name
                    // on the declaring class; if that lookup fails the field is kept rather than
                    // skipped.
                    Field field = f.getDeclaringClass().getDeclaredField(f.getName());
                    return excluder.excludeField(field, serialize);
                } catch (NoSuchFieldException e) {
                    return false;
                }
            }

            @Override
            public boolean shouldSkipClass(Class<?> clazz) {
                return excluder.excludeClass(clazz, serialize);
            }
        };
    }
}
