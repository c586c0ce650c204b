/*
 * Invokes a method whose target depends on kind. Kind 0 takes the target from the first argument.
 * Kind 1 checks the first argument with checkInstance but calls with no target. Other kinds call
 * with no target and pass every argument.
 */
package app.reflect;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import arrays.ArrayOps;
import runtime.RuntimeChecks;

public final class MethodInvokerKind extends MethodCallableBase {
    public final int kind;

    public MethodInvokerKind(Method method, int i) {
        super(checkMethod(method), i == 1, i == 1 ? 4 : 6);
        this.kind = i;
    }

    private static Method checkMethod(Method method) {
        RuntimeChecks.checkNotNullParameter(method, "method");
        return method;
    }

    @Override
    public Object call(Object[] args) throws IllegalAccessException, InvocationTargetException {
        switch (this.kind) {
            case 0:
                RuntimeChecks.checkNotNullParameter(args, "args");
                RuntimeChecks.checkArguments(this, args);
                Object obj = args[0];
                // For example, args (obj, 1, 2) call the method on obj with (1, 2), and a
                // one-element array gives an empty argument list.
                return callMethod(obj, args.length <= 1 ? new Object[0] : ArrayOps.copyOfRange(1, args.length, args));
            case 1:
                RuntimeChecks.checkNotNullParameter(args, "args");
                RuntimeChecks.checkArguments(this, args);
                checkInstance(ArrayOps.firstOrNull(args));
                // The first argument is only checked and then dropped; the rest go to a call with
                // no target.
                return callMethod(null, args.length <= 1 ? new Object[0] : ArrayOps.copyOfRange(1, args.length, args));
            default:
                RuntimeChecks.checkNotNullParameter(args, "args");
                RuntimeChecks.checkArguments(this, args);
                return callMethod(null, args);
        }
    }
}
