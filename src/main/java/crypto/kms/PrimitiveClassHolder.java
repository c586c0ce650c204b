/*
 * Base class that records a Class object, fixed at construction, for its subclasses.
 */
package crypto.kms;

public abstract class PrimitiveClassHolder {

    public final Class type;

    public PrimitiveClassHolder(
            Class type) {
        this.type = type;
    }
}
