/*
 * An immutable pair of lower and upper bounds with value equality, where null components are
 * allowed.
 */
package app.types;

import java.util.Objects;

public final class ApproximationBounds<T> {

    public final T lower;
    public final T upper;

    public ApproximationBounds(T lower, T upper) {
        this.lower = lower;
        this.upper = upper;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;

        // Matches any ApproximationBounds whatever its type argument, as long as both bounds are
        // equal.
        if (!(other instanceof ApproximationBounds)) return false;
        ApproximationBounds that = (ApproximationBounds) other;

        if (!Objects.equals(lower, that.lower)) return false;
        if (!Objects.equals(upper, that.upper)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // Null bounds hash as 0; lower hash 2 and upper hash 3 give 31 * 2 + 3 = 65.
        int result = lower == null ? 0 : lower.hashCode();
        result = 31 * result;
        return result + (upper == null ? 0 : upper.hashCode());
    }

    @Override
    public final String toString() {
        return "ApproximationBounds(lower=" + lower + ", upper=" + upper + ")";
    }

}
