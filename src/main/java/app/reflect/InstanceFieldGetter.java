/*
 * Reads a field from a receiver fixed at construction, so callers pass no instance and the base
 * gets no instance class.
 */
package app.reflect;

import java.lang.reflect.Field;

import runtime.RuntimeChecks;

public final class InstanceFieldGetter extends FieldAccessor implements BoundCallable {
    public final Object receiver;

    public InstanceFieldGetter(Field field, Object obj) {
        super(checkField(field), false);
        this.receiver = obj;
    }

    private static Field checkField(Field field) {
        RuntimeChecks.checkNotNullParameter(field, "field");
        return field;
    }

    @Override
    public Object call(Object[] args) throws IllegalAccessException {
        RuntimeChecks.checkNotNullParameter(args, "args");
        RuntimeChecks.checkArguments(this, args);
        // The stored receiver, not any argument, is the read target.
        return ((Field) this.member).get(this.receiver);
    }
}
