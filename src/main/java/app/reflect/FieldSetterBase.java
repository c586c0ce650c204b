/*
 * Base for field writes: the result type is void and the one declared parameter is the field's
 * generic type. z2 makes the declaring class the instance class, and a write returns
 * UnitValue.INSTANCE.
 */
package app.reflect;

import core.UnitValue;

import java.lang.reflect.Field;
import java.lang.reflect.Type;

import arrays.ArrayOps;
import runtime.RuntimeChecks;

public abstract class FieldSetterBase extends CallableBase {
    /**
     * When true, checkArguments rejects a null value.
     */
    public final boolean nonNull;

    public FieldSetterBase(Field field, boolean z, boolean z2) {
        super(field, voidType(), z2 ? field.getDeclaringClass() : null, typesOf(field));
        this.nonNull = z;
    }

    private static Class<?> voidType() {
        Class<?> cls = void.class;
        RuntimeChecks.checkNotNullExpressionValue(cls, "TYPE");
        return cls;
    }

    private static Type[] typesOf(Field field) {
        Type[] typeArr = new Type[1];
        Type genericType = field.getGenericType();
        RuntimeChecks.checkNotNullExpressionValue(genericType, "field.genericType");
        typeArr[0] = genericType;
        return typeArr;
    }

    @Override
    public void checkArguments(Object[] args) {
        RuntimeChecks.checkNotNullParameter(args, "args");
        RuntimeChecks.checkArguments(this, args);
        // The value is always the last argument, so this check holds whether or not an instance
        // comes first.
        if (this.nonNull && ArrayOps.last(args) == null) {
            throw new IllegalArgumentException("null is not allowed as a value for this property.");
        }
    }

    @Override
    public Object call(Object[] args) throws IllegalAccessException {
        RuntimeChecks.checkNotNullParameter(args, "args");
        // The check runs first, so a refused null never reaches the field. The write then uses the
        // first argument as target when there is an instance class, and the last argument as the
        // value.
        checkArguments(args);
        ((Field) this.member).set(this.instanceClass != null ? ArrayOps.first(args) : null, ArrayOps.last(args));
        return UnitValue.INSTANCE;
    }
}
