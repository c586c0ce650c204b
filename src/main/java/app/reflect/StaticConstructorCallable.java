/*
 * Wraps a constructor called without a bound receiver, where kind sets both the declared
 * parameters and the argument array. Any kind but 1 hides the last declared parameter. In call,
 * kind 0 fills that parameter with null, while other kinds pass the caller's arguments as given.
 * Only kind 1 records an instance class, namely the enclosing class of a non-static nested class.
 */
package app.reflect;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.Arrays;

import arrays.ArrayOps;
import builders.ArgsBuilder;
import runtime.RuntimeChecks;

public final class StaticConstructorCallable extends CallableBase {
    public final int kind;

    public StaticConstructorCallable(Constructor<?> constructor, int kind) {
        super(constructor, declaringClassOf(constructor), kind == 1 ? outerClassOf(constructor) : null, parameterTypes(constructor, kind));
        this.kind = kind;
    }

    private static Class<?> declaringClassOf(Constructor<?> constructor) {
        RuntimeChecks.checkNotNullParameter(constructor, "constructor");
        Class<?> declaringClass = constructor.getDeclaringClass();
        RuntimeChecks.checkNotNullExpressionValue(declaringClass, "constructor.declaringClass");
        return declaringClass;
    }

    private static Class<?> outerClassOf(Constructor<?> constructor) {
        Class<?> declaringClass = constructor.getDeclaringClass();
        Class<?> enclosingClass = declaringClass.getDeclaringClass();
        // A class with no declaring class, or a static nested class, yields null. A non-static
        // nested class yields its enclosing class.
        if (enclosingClass == null || Modifier.isStatic(declaringClass.getModifiers())) {
            return null;
        }
        return enclosingClass;
    }

    private static Type[] parameterTypes(Constructor<?> constructor, int kind) {
        Type[] genericParameterTypes = constructor.getGenericParameterTypes();
        RuntimeChecks.checkNotNullExpressionValue(genericParameterTypes, "constructor.genericParameterTypes");
        if (kind == 1) {
            return genericParameterTypes;
        }
        // For example, declared (A, B, C) gives [A, B], and one or no declared type gives an empty
        // list.
        return genericParameterTypes.length <= 1 ? new Type[0] : (Type[]) ArrayOps.copyOfRange(0, genericParameterTypes.length - 1, genericParameterTypes);
    }

    @Override
    public Object call(Object[] args) throws IllegalAccessException, InstantiationException, InvocationTargetException {
        switch (this.kind) {
            case 0:
                RuntimeChecks.checkNotNullParameter(args, "args");
                RuntimeChecks.checkArguments(this, args);
                Constructor constructor = (Constructor) this.member;
                ArgsBuilder args2 = new ArgsBuilder(2);
                args2.addSpread(args);
                args2.add(null);
                // For example, call([a, b]) on an (A, B, C) constructor invokes newInstance(a, b,
                // null).
                return constructor.newInstance(args2.toArray(new Object[args2.size()]));
            default:
                RuntimeChecks.checkNotNullParameter(args, "args");
                RuntimeChecks.checkArguments(this, args);
                // A copy of the argument array is passed to newInstance, not the caller's own
                // array.
                return ((Constructor) this.member).newInstance(Arrays.copyOf(args, args.length));
        }
    }
}
