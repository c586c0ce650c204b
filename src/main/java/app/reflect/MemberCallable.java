/*
 * Declares the common shape of a reflective callable: its member, parameters, return type, and a
 * call taking every argument as one array.
 */
package app.reflect;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.List;

public interface MemberCallable {
    List getParameters();

    Member getMember();

    Type getReturnType();

    Object call(Object[] args) throws IllegalAccessException, InstantiationException, InvocationTargetException;
}
