/*
 * Wraps a constructor whose first argument is bound to a stored receiver, so callers supply only
 * the remaining arguments. The kind fixed at construction sets both the declared parameter list
 * given to CallableBase and the argument array that call builds. Kind 1 keeps every declared type,
 * and any other kind hides the first and last. In call, kind 0 passes the receiver, the caller's
 * arguments and a trailing null, while other kinds pass the receiver and then the arguments.
 */
package app.reflect;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Type;

import arrays.ArrayOps;
import builders.ArgsBuilder;
import runtime.RuntimeChecks;

public final class ConstructorCallable extends CallableBase implements BoundCallable {
    public final int kind;
    public final Object receiver;

    public ConstructorCallable(Constructor<?> constructor, Object obj, int kind) {
        // The declaring class serves as the result type, and no instance class is set because the
        // receiver is already bound.
        super(constructor, declaringClassOf(constructor), null, parameterTypes(constructor, kind));
        this.kind = kind;
        this.receiver = obj;
    }

    private static Class<?> declaringClassOf(Constructor<?> constructor) {
        RuntimeChecks.checkNotNullParameter(constructor, "constructor");
        Class<?> declaringClass = constructor.getDeclaringClass();
        RuntimeChecks.checkNotNullExpressionValue(declaringClass, "constructor.declaringClass");
        return declaringClass;
    }

    private static Type[] parameterTypes(Constructor<?> constructor, int kind) {
        Type[] genericParameterTypes = constructor.getGenericParameterTypes();
        RuntimeChecks.checkNotNullExpressionValue(genericParameterTypes, "constructor.genericParameterTypes");
        if (kind == 1) {
            return genericParameterTypes;
        }
        // For example, declared types (A, B, C) give [B]. Two or fewer declared types give an
        // empty list, which keeps copyOfRange from getting an inverted range.
        return genericParameterTypes.length <= 2 ? new Type[0] : (Type[]) ArrayOps.copyOfRange(1, genericParameterTypes.length - 1, genericParameterTypes);
    }

    @Override
    public Object call(Object[] args) throws IllegalAccessException, InstantiationException, InvocationTargetException {
        switch (this.kind) {
            case 0:
                RuntimeChecks.checkNotNullParameter(args, "args");
                // Arguments are checked against the reduced parameter list before the receiver and
                // the trailing null are added.
                RuntimeChecks.checkArguments(this, args);
                Constructor constructor = (Constructor) this.member;
                // Receiver first, then the arguments, then a trailing null.
                ArgsBuilder args2 = new ArgsBuilder(3);
                args2.add(this.receiver);
                args2.addSpread(args);
                args2.add(null);
                // For example, call(["x"]) on an (A, String, C) constructor invokes
                // newInstance(receiver, "x", null).
                return constructor.newInstance(args2.toArray(new Object[args2.size()]));
            default:
                RuntimeChecks.checkNotNullParameter(args, "args");
                RuntimeChecks.checkArguments(this, args);
                Constructor constructor2 = (Constructor) this.member;
                ArgsBuilder args3 = new ArgsBuilder(2);
                args3.add(this.receiver);
                args3.addSpread(args);
                // No trailing null here: call(["x"]) becomes newInstance(receiver, "x").
                return constructor2.newInstance(args3.toArray(new Object[args3.size()]));

        }
    }
}
