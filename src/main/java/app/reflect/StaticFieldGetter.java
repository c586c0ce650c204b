/*
 * Reads a field with no instance class and no receiver, so the inherited call declares no
 * parameters and reads with a null target.
 */
package app.reflect;

import java.lang.reflect.Field;

import runtime.RuntimeChecks;

public final class StaticFieldGetter extends FieldAccessor implements BoundCallable {
    public StaticFieldGetter(Field field) {
        super(checkField(field), false);
    }

    private static Field checkField(Field field) {
        RuntimeChecks.checkNotNullParameter(field, "field");
        return field;
    }
}
