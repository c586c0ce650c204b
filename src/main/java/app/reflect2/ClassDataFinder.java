/*
 * Maps a ClassId to a class loaded through the held class loader and returns it wrapped as a
 * ClassResult. findClassData builds the JVM binary name and hands it to findClassByName, which
 * loads the class and wraps it via ClassWrappers. A failed load or wrap gives null.
 */
package app.reflect2;

import app.binary.ClassFinder;
import app.binary.ClassResult;

import regex.StringExtensions;

import kotlin.reflect.jvm.internal.impl.name.ClassId;

import app.loading.CloseableUtils;

import app.classcache.ClassCache;

import app.wrappers.ClassWrappers;

import kotlin.jvm.internal.Intrinsics;

import app.util3.AppUtils;

public final class ClassDataFinder implements ClassFinder {
    public final ClassLoader classLoader;
    public final ClassCache cache;

    public ClassDataFinder(ClassLoader classLoader) {
        this.classLoader = classLoader;
        this.cache = new ClassCache();
    }

    public final ClassResult findClassData(ClassId classId) {
        Intrinsics.checkNotNullParameter(classId, "classId");

        // Nested names are dotted in a ClassId but joined with '$' in binary names: package a.b
        // with Outer.Inner becomes a.b.Outer$Inner, and the root package adds no prefix.
        String relativeCanonicalName = StringExtensions.replaceChar(classId.getRelativeClassName().asString(), '.', '$');

        String binaryName = classId.getPackageFqName().isRoot() ? relativeCanonicalName
                : classId.getPackageFqName() + "." + relativeCanonicalName;
        return findClassByName(binaryName);
    }

    public final ClassResult findClassByName(String canonicalName) {
        Class<?> classLoad = CloseableUtils.loadClass(classLoader, canonicalName);
        if (classLoad == null)
            return null;
        ReflectedClass binaryClassRead = ClassWrappers.wrap(classLoad);
        if (binaryClassRead != null) {
            return new ClassResult(binaryClassRead);
        }
        return null;
    }


}
