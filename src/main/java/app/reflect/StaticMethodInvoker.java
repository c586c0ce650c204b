/*
 * Calls a method with no target object, passing the caller's arguments unchanged after the count
 * and type check.
 */
package app.reflect;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import runtime.RuntimeChecks;

public final class StaticMethodInvoker extends MethodCallableBase implements BoundCallable {
    public StaticMethodInvoker(Method method) {
        // Same flag and value as InstanceMethodInvoker; only the call target differs.
        super(checkMethod(method), false, 4);
    }

    private static Method checkMethod(Method method) {
        RuntimeChecks.checkNotNullParameter(method, "method");
        return method;
    }

    @Override
    public Object call(Object[] args) throws IllegalAccessException, InvocationTargetException {
        RuntimeChecks.checkNotNullParameter(args, "args");
        RuntimeChecks.checkArguments(this, args);
        return callMethod(null, args);
    }
}
