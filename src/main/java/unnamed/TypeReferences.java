/*
 * Builds non-nullable Kotlin KType values, either for a class with no type arguments or for List
 * with one argument. Both methods use a ReflectionFactory chosen once when the class loads: the
 * full ReflectionFactoryImpl when it can be created, and otherwise the plain base factory.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.ReflectionFactory;
import kotlin.reflect.KType;
import kotlin.reflect.KTypeProjection;
import kotlin.reflect.jvm.internal.ReflectionFactoryImpl;

public final class TypeReferences {

    public static final ReflectionFactory factory;

    static {
        ReflectionFactory reflectionFactory = null;

        try {
            // lets the checked exception below be caught
            if (false) {
                throw (ClassNotFoundException) null;
            }
            // If the implementation can't be created or cast, each listed exception leaves
            // reflectionFactory null, and the fallback below applies instead of a
            // class-initialization failure.
            reflectionFactory = (ReflectionFactory) ReflectionFactoryImpl.class.newInstance();
        } catch (ClassCastException ignored) {
        } catch (ClassNotFoundException ignored) {
        } catch (InstantiationException ignored) {
        } catch (IllegalAccessException ignored) {
        }

        // falls back to the plain factory when the implementation is unavailable
        factory = reflectionFactory == null ? new ReflectionFactory() : reflectionFactory;
    }

    public static KType listTypeOf(KTypeProjection argument) {
        ReflectionFactory reflection = factory;
        // For example, a projection for String gives List<String>. The false argument marks the
        // type as not nullable.
        return reflection.typeOf(reflection.getOrCreateKotlinClass(List.class), Collections.singletonList(argument), false);
    }

    public static KType kTypeOf(Class cls) {
        ReflectionFactory reflection = factory;
        // An empty argument list gives the bare class type with no type arguments. For example,
        // String.class gives the non-nullable String type.
        return reflection.typeOf(reflection.getOrCreateKotlinClass(cls), Collections.emptyList(), false);
    }
}
