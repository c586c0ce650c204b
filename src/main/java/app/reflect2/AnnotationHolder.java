/*
 * Exposes a reflected annotation as a SourceElement; load() is empty, so nothing beyond the stored
 * annotation is read.
 */
package app.reflect2;

import java.lang.annotation.Annotation;

import compiler.descriptors.SourceElement;

public final class AnnotationHolder implements SourceElement {
    public final Annotation annotation;

    public AnnotationHolder(Annotation annotation) {
        this.annotation = annotation;
    }

    @Override
    public final void load() {

    }
}
