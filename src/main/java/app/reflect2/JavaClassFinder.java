/*
 * Finds the Java class named by a request's ClassId in one class loader and wraps it as
 * ResolvedJavaClass, or returns null when loading gives nothing. The ClassId becomes a JVM binary
 * name: nested parts are joined with '$' and prefixed by the package unless it is the root.
 */
package app.reflect2;

import regex.StringExtensions;

import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.FqName;

import app.structure.ResolvedJavaClass;

import app.filters.KotlinClassRequest;

import app.loading.CloseableUtils;

import kotlin.jvm.internal.Intrinsics;

public final class JavaClassFinder {
    public final ClassLoader classLoader;

    public JavaClassFinder(ClassLoader classLoader) {
        this.classLoader = classLoader;
    }

    public final ResolvedJavaClass findKotlinClass(KotlinClassRequest request) {
        ClassId classId = request.classId;
        FqName packageFqName = classId.getPackageFqName();
        Intrinsics.checkNotNullExpressionValue(packageFqName, "classId.packageFqName");

        String relativeCanonicalName = StringExtensions.replaceChar(classId.getRelativeClassName().asString(), '.', '$');

        // Example: the root package with Map.Entry gives Map$Entry, and package x.y gives
        // x.y.Map$Entry.
        String binaryName = packageFqName.isRoot() ? relativeCanonicalName : packageFqName.asString() + "." + relativeCanonicalName;
        Class<?> classLoad = CloseableUtils.loadClass(classLoader, binaryName);
        if (classLoad != null)
            return new ResolvedJavaClass(classLoad);
        return null;
    }
}
