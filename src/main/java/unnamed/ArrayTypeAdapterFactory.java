package unnamed;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

/**
 * Adapt an array of objects.
 * 
 * 对数组进行适配器工厂。
 */
public final class ArrayTypeAdapterFactory implements TypeAdapterFactory
{
	@Override
	public <T> TypeAdapter<T> create(JsonContext context, TypeToken<T> typeToken)
	{
		Type componentType;
		Type type = typeToken.type;

		// Only generic array types and array classes are adapted; for any other type this factory
		// returns null.
		if (!((type instanceof GenericArrayType)
				|| ((type instanceof Class) && (((Class<?>)type).isArray()))))
		{
			return null;
		} else
		{
			componentType = GsonTypes.getArrayComponentType(type);

			TypeAdapter<?> componentTypeAdapter = context.getAdapter(new TypeToken<>(componentType));

			// The raw component class goes along with its adapter, e.g. String for String[].
			return (TypeAdapter<T>)new ArrayTypeAdapter<>(context, componentTypeAdapter, GsonTypes.getRawType(componentType));
		}
		
	}
}
