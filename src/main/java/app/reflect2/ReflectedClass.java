/*
 * Presents a loaded Java class as a BinaryClass, deriving its ClassId and class-file path from the
 * Class object. Equality and hash code use only the wrapped Class, so wrappers that differ only in
 * JvmOwner compare equal.
 */
package app.reflect2;

import app.binary.BinaryClass;

import regex.StringExtensions;

import kotlin.reflect.jvm.internal.impl.name.ClassId;

import app.structure.ReflectClassIds;

import kotlin.jvm.internal.Intrinsics;

import app.support.JvmOwner;

public final class ReflectedClass implements BinaryClass {
    public final Class javaClass;
    public final JvmOwner jvmOwner;

    public ReflectedClass(Class javaClass, JvmOwner jvmOwner) {
        this.javaClass = javaClass;
        this.jvmOwner = jvmOwner;
    }

    public final ClassId classId() {
        return ReflectClassIds.classIdOf(javaClass);
    }

    public final String getClassFileName() {
        String name = javaClass.getName();
        // Binary name a.b.Outer$Inner maps to a/b/Outer$Inner.class; the '$' is kept.
        return StringExtensions.replaceChar(name, '.', '/') + ".class";
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof ReflectedClass))
            return false;
        return Intrinsics.areEqual(javaClass, ((ReflectedClass) other).javaClass);
    }

    @Override
    public final int hashCode() {
        return javaClass.hashCode();
    }

    @Override
    public final String toString() {
        return ReflectedClass.class.getName() + ": " + javaClass;
    }

}
