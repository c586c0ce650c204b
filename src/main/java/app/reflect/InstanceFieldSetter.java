/*
 * Writes a field on a receiver fixed at construction, with z as the non-null flag, so callers pass
 * only the new value.
 */
package app.reflect;

import core.UnitValue;

import java.lang.reflect.Field;

import arrays.ArrayOps;
import runtime.RuntimeChecks;

public final class InstanceFieldSetter extends FieldSetterBase implements BoundCallable {
    public final Object receiver;

    public InstanceFieldSetter(Field field, boolean z, Object obj) {
        super(checkField(field), z, false);
        this.receiver = obj;
    }

    private static Field checkField(Field field) {
        RuntimeChecks.checkNotNullParameter(field, "field");
        return field;
    }

    @Override
    public Object call(Object[] args) throws IllegalAccessException {
        RuntimeChecks.checkNotNullParameter(args, "args");
        // The overridden check applies the non-null rule, so with z set a null value is refused
        // before the write.
        checkArguments(args);
        ((Field) this.member).set(this.receiver, ArrayOps.first(args));
        return UnitValue.INSTANCE;
    }
}
