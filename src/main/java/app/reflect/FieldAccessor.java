/*
 * Base for field reads. The result type is the field's generic type and no parameters are
 * declared. When z is set, the declaring class becomes the instance class and call reads the field
 * from the first argument; otherwise it reads with a null target.
 */
package app.reflect;

import java.lang.reflect.Field;
import java.lang.reflect.Type;

import arrays.ArrayOps;
import runtime.RuntimeChecks;

public abstract class FieldAccessor extends CallableBase {
    public FieldAccessor(Field field, boolean z) {
        super(field, genericTypeOf(field), z ? field.getDeclaringClass() : null, new Type[0]);
    }

    private static Type genericTypeOf(Field field) {
        Type genericType = field.getGenericType();
        RuntimeChecks.checkNotNullExpressionValue(genericType, "field.genericType");
        return genericType;
    }

    @Override
    public Object call(Object[] args) throws IllegalAccessException {
        RuntimeChecks.checkNotNullParameter(args, "args");
        // This dispatches to the subclass's checkArguments, so kind-specific checks run before the
        // read.
        checkArguments(args);
        return ((Field) this.member).get(this.instanceClass != null ? ArrayOps.first(args) : null);
    }
}
