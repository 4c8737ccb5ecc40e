// Stands in for Gson ConstructorConstructor's private EnumMap constructor lambda.
package unnamed;

import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumMap;

public final class EnumMapBuilder implements ObjectConstructor<Object> {
    private final Type type;

    public EnumMapBuilder(Type type) {
        this.type = type;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public Object construct() {
        if (type instanceof ParameterizedType) {
            Type keyType = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (keyType instanceof Class) {
                return new EnumMap((Class) keyType);
            }
        }
        throw new JsonIOException("Invalid EnumMap type: " + type);
    }
}
