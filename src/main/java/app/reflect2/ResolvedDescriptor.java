/*
 * Holds a ClassDescriptor with its SourceRef in final fields; neither value is checked for null.
 */
package app.reflect2;

import app.descriptors.ClassDescriptor;

import app.sources.SourceRef;

public final class ResolvedDescriptor {
    public final ClassDescriptor descriptor;
    public final SourceRef source;

    public ResolvedDescriptor(ClassDescriptor descriptor, SourceRef source) {
        this.descriptor = descriptor;
        this.source = source;
    }
}
