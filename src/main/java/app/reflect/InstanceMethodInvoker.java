/*
 * Calls a method on a receiver fixed at construction, so the argument array holds only the
 * method's own arguments.
 */
package app.reflect;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import runtime.RuntimeChecks;

public final class InstanceMethodInvoker extends MethodCallableBase implements BoundCallable {
    public final Object receiver;

    public InstanceMethodInvoker(Object obj, Method method) {
        super(checkMethod(method), false, 4);
        this.receiver = obj;
    }

    private static Method checkMethod(Method method) {
        RuntimeChecks.checkNotNullParameter(method, "method");
        return method;
    }

    @Override
    public Object call(Object[] args) throws IllegalAccessException, InvocationTargetException {
        RuntimeChecks.checkNotNullParameter(args, "args");
        RuntimeChecks.checkArguments(this, args);
        // After the count and type check, the arguments are passed through unchanged with the
        // stored receiver as target.
        return callMethod(this.receiver, args);
    }
}
