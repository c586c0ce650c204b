/*
 * Substitutes a type key only when it is a ProjectionHolder. Other keys get null, and a star
 * projection becomes an out-variance projection of its type.
 */
package app.types;

import app.captured.ProjectionHolder;
import app.typesystem.TypeKey;
import app.typesystem.TypeProjection;
import app.typesystem.TypeProjectionImpl;
import app.typesystem.TypeSubstitution;
import app.typesystem.Variance;

public final class ProjectionSubstitutor extends TypeSubstitution {

    @Override
    public final TypeProjection get(TypeKey key) {
        ProjectionHolder type = key instanceof ProjectionHolder ? (ProjectionHolder) key : null;
        if (type == null) return null;
        return type.getTypeProjection().isStarProjection() ?
                new TypeProjectionImpl(type.getTypeProjection().getType(), Variance.OUT_VARIANCE) : type.getTypeProjection();
    }

}
