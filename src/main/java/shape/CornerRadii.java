/*
 * Holds a radius for each corner of a rectangle, with a string key built from the radii and value
 * equality over the four floats; the one constructor sets every corner to the same value.
 */
package shape;

import androidx.annotation.NonNull;

/**
 * A radius for each of the four corners of a rectangle.
 */
public final class CornerRadii {
    public final float topLeft;
    public final float topRight;
    public final float bottomRight;
    public final float bottomLeft;

    @NonNull
    public final String cacheKey;

    /**
     * Creates an instance with all four corners rounded to the same radius.
     *
     * @param radius the radius of every corner.
     */
    public CornerRadii(float radius) {
        this.topLeft = radius;
        this.topRight = radius;
        this.bottomRight = radius;
        this.bottomLeft = radius;
        // All four checks test the same radius, so any negative value is rejected, and NaN is
        // rejected too because every comparison with NaN is false.
        boolean valid = radius >= 0.0F && radius >= 0.0F && radius >= 0.0F && radius >= 0.0F;
        if (!valid) {
            String message = "All radii must be >= 0.".toString();
            throw new IllegalArgumentException(message);
        } else {
            // For a radius of 4.5 the key is the class name followed by "-4.5,4.5,4.5,4.5".
            this.cacheKey = CornerRadii.class.getName() + '-' + radius + ',' + radius + ',' + radius + ',' + radius;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CornerRadii)) {
            return false;
        } else {
            CornerRadii otherRadii = (CornerRadii) other;
            boolean result;
            // The instances are equal only when all four radii match under float ==; the cache key
            // takes no part in the comparison.
            if (this.topLeft == otherRadii.topLeft) {
                if (this.topRight == otherRadii.topRight) {
                    if (this.bottomRight == otherRadii.bottomRight) {
                        if (this.bottomLeft == otherRadii.bottomLeft) {
                            result = true;
                            return result;
                        }
                    }
                }
            }

            result = false;
            return result;
        }
    }

    @Override
    public int hashCode() {
        // Folds the raw float bits with multiplier 31 in corner order, so swapping the topLeft and
        // topRight values gives a different hash.
        return (((Float.floatToIntBits(this.topLeft) * 31 + Float.floatToIntBits(this.topRight)) * 31 + Float.floatToIntBits(this.bottomRight)) * 31) + Float.floatToIntBits(this.bottomLeft);
    }
}
