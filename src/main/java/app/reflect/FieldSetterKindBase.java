/*
 * Writes a field through FieldSetterBase, with z as the non-null flag and kind choosing the
 * target. Kind 2 writes with no instance class, and other kinds take the instance as the first
 * argument.
 */
package app.reflect;

import java.lang.reflect.Field;

import arrays.ArrayOps;
import runtime.RuntimeChecks;

public final class FieldSetterKindBase extends FieldSetterBase {
    public final int kind;

    public FieldSetterKindBase(Field field, boolean z, int kind) {
        super(checkField(field), z, kind != 2);
        this.kind = kind;
    }

    private static Field checkField(Field field) {
        RuntimeChecks.checkNotNullParameter(field, "field");
        return field;
    }

    @Override
    public final void checkArguments(Object[] args) {
        switch (kind) {
            case 1:
                RuntimeChecks.checkNotNullParameter(args, "args");
                // The base checks, including the non-null rule, run before checkInstance looks at
                // the first argument.
                super.checkArguments(args);
                checkInstance(ArrayOps.firstOrNull(args));
                return;
            default:
                super.checkArguments(args);
        }
    }
}
