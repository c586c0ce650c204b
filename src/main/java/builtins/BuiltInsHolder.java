/*
 * Creates the singleton INSTANCE and the lazyValue field once, during class initialization, via
 * tb.a_2.h1.
 */
package builtins;

public final class BuiltInsHolder {
    public static final BuiltInsHolder INSTANCE;
    public static final hc.g_2 lazyValue;

    static {
        BuiltInsHolder builtInsHolder = new BuiltInsHolder();
        INSTANCE = builtInsHolder;
        lazyValue = tb.a_2.h1(2, gd.a_2.a);
    }

}
