/*
 * Calls a method with no target object. Its first declared parameter is bound to a stored
 * receiver, so callers supply only the remaining arguments.
 */
package app.reflect;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;

import arrays.ArrayOps;
import builders.ArgsBuilder;
import runtime.RuntimeChecks;

public final class ReceiverMethodInvoker extends MethodCallableBase implements BoundCallable {
    public final Object receiver;

    public ReceiverMethodInvoker(Object obj, Method method) {
        // The parameter list given to the base lacks the first declared type, since the receiver
        // fills it.
        super(checkMethod(method), false, parameterTypesOf(method));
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
        ArgsBuilder args2 = new ArgsBuilder(2);
        args2.add(this.receiver);
        args2.addSpread(args);
        // For example, for m(R, int), call([5]) becomes callMethod(null, [receiver, 5]).
        return callMethod(null, args2.toArray(new Object[args2.size()]));
    }

    private static Type[] parameterTypesOf(Method method) {
        Type[] genericParameterTypes = method.getGenericParameterTypes();
        RuntimeChecks.checkNotNullExpressionValue(genericParameterTypes, "method.genericParameterTypes");
        // Declared (R, A, B) gives [A, B], and zero or one declared type gives an empty list.
        return genericParameterTypes.length <= 1 ? new Type[0] : (Type[]) ArrayOps.copyOfRange(1, genericParameterTypes.length, genericParameterTypes);
    }
}
