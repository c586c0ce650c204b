/*
 * Adapts a non-null JavaElement into a SourceElement whose load() does nothing; toString shows
 * this class's full name followed by the element.
 */
package app.reflect2;

import compiler.descriptors.SourceElement;

import app.structure.JavaElement;

import kotlin.jvm.internal.Intrinsics;

public final class JavaElementSource implements SourceElement {
    public final JavaElement element;

    public JavaElementSource(JavaElement javaElement) {
        Intrinsics.checkNotNullParameter(javaElement, "javaElement");
        element = javaElement;
    }

    @Override
    public final void load() {

    }

    @Override
    public final String toString() {
        return JavaElementSource.class.getName() + ": " + element;
    }
}
