/*
 * Holds a type parameter with two types, one kept as its in projection and one as its out
 * projection; the fields are set only by the constructor.
 */
package app.types;

import app.descriptors.TypeParameterDescriptor;

import app.typesystem.KotlinType;

public final class TypeParameterProjections {

    public final TypeParameterDescriptor typeParameter;

    public final KotlinType inProjection;

    public final KotlinType outProjection;

    public TypeParameterProjections(
            TypeParameterDescriptor typeParameter,
            KotlinType inProjection,
            KotlinType outProjection
    ) {
        this.typeParameter = typeParameter;
        this.inProjection = inProjection;
        this.outProjection = outProjection;
    }

}
