/*
 * Writes a field with a null target, with z as the non-null flag. The value is the last argument,
 * and the overridden check refuses null when z is set.
 */
package app.reflect;

import core.UnitValue;

import java.lang.reflect.Field;

import arrays.ArrayOps;
import runtime.RuntimeChecks;

public final class StaticFieldSetter extends FieldSetterBase implements BoundCallable {
    public StaticFieldSetter(Field field, boolean z) {
        super(checkField(field), z, false);
    }

    private static Field checkField(Field field) {
        RuntimeChecks.checkNotNullParameter(field, "field");
        return field;
    }

    @Override
    public Object call(Object[] args) throws IllegalAccessException {
        RuntimeChecks.checkNotNullParameter(args, "args");
        checkArguments(args);
        ((Field) this.member).set(null, ArrayOps.last(args));
        // Returns UnitValue.INSTANCE, so the result is never null.
        return UnitValue.INSTANCE;
    }
}
