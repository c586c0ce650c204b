/*
 * Captures a generic Java Type, either from the type argument of an anonymous subclass or from an
 * explicit Type, and canonicalizes it with Gson's $Gson$Types. It keeps the raw class and a hash
 * computed once. Equality and the text form also go through $Gson$Types.
 */
package type.token;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

public class TypeToken<T> {
    public final Class rawType;

    public final Type type;

    public final int hash;

    public TypeToken() {
        // Works only for direct anonymous subclasses such as new TypeToken<List<String>>() {},
        // whose generic superclass carries the type argument.
        Type type = getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            ParameterizedType parameterized = (ParameterizedType) type;
            if (parameterized.getRawType() == TypeToken.class) {
                Type typeArgument = parameterized.getActualTypeArguments()[0];
                this.type = $Gson$Types.canonicalize(typeArgument);
                this.rawType = $Gson$Types.getRawType(this.type);
                this.hash = this.type.hashCode();
                return;
            }
        } else if (type == TypeToken.class) {
            throw new IllegalStateException(
                    "TypeToken must be created with a type argument: new TypeToken<...>() {}; "
                            + "When using code shrinkers (ProGuard, R8, ...) make sure that generic signatures are preserved.");
        }
        // Also reached when the superclass is parameterized but is not TypeToken, as with a
        // subclass of a subclass.
        throw new IllegalStateException("Must only create direct subclasses of TypeToken");
    }

    public TypeToken(Type type) {
        Objects.requireNonNull(type);
        this.type = $Gson$Types.canonicalize(type);
        this.rawType = $Gson$Types.getRawType(this.type);
        this.hash = this.type.hashCode();
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }

    @Override
    public final boolean equals(Object o) {
        return (o instanceof TypeToken<?>) && $Gson$Types.equals(this.type, ((TypeToken<?>) o).type);
    }

    @Override
    public final String toString() {
        return $Gson$Types.typeToString(type);
    }
}
