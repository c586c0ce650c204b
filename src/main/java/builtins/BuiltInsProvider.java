/*
 * Exposes the BuiltInsHolder singleton as a constant on an interface.
 */
package builtins;

public interface BuiltInsProvider {
    public static final BuiltInsHolder INSTANCE = BuiltInsHolder.INSTANCE;
}
