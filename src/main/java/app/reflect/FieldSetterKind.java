/*
 * Reads a field through FieldAccessor, with kind choosing how the target is handled. Kind 2 reads
 * with no instance class, and any other kind takes the instance as the first argument.
 */
package app.reflect;

import java.lang.reflect.Field;

import arrays.ArrayOps;
import runtime.RuntimeChecks;

public final class FieldSetterKind extends FieldAccessor {
    public final int kind;

    public FieldSetterKind(Field field, int kind) {
        // Kinds 0 and 1 get an instance class and kind 2 gets none.
        super(checkField(field), kind != 2);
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
                RuntimeChecks.checkArguments(this, args);
                // Only kind 1 also passes the first argument to checkInstance.
                checkInstance(ArrayOps.firstOrNull(args));
                return;
            default:
                RuntimeChecks.checkArguments(this, args);
        }
    }
}
