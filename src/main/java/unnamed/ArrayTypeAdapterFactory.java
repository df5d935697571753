/*
 * Serializes Java arrays for Gson. Only array classes such as String[] and generic arrays such as
 * List<String>[] are claimed; every other type gets null, so Gson tries its next factory. The
 * component's adapter comes from the same Gson instance and is wrapped in Gson's ArrayTypeAdapter.
 */
package unnamed;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.internal.bind.ArrayTypeAdapter;
import com.google.gson.internal.$Gson$Types;

/**
 * Adapt an array of objects.
 * 
 * 对数组进行适配器工厂。
 */
public final class ArrayTypeAdapterFactory implements TypeAdapterFactory
{
	@Override
	public <T> TypeAdapter<T> create(Gson context, TypeToken<T> typeToken)
	{
		Type componentType;
		Type type = typeToken.getType();

		if (!((type instanceof GenericArrayType)
				|| ((type instanceof Class) && (((Class<?>)type).isArray()))))
		{
			return null;
		} else
		{
			// String[] gives String here, and List<String>[] gives the parameterized List<String>.
			componentType = $Gson$Types.getArrayComponentType(type);

			TypeAdapter<?> componentTypeAdapter = context.getAdapter(TypeToken.get(componentType));

			// The raw class of the component (List for List<String>) is passed with its adapter;
			// the unchecked cast holds because T is the array type itself.
			return (TypeAdapter<T>)new ArrayTypeAdapter(context, componentTypeAdapter, $Gson$Types.getRawType(componentType));
		}
		
	}
}
