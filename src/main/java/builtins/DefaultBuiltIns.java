/*
 * Singleton k_2 built on an xe.p_2 labelled DefaultBuiltIns, then passed false to d.
 */
package builtins;

import builtins.k_2;

public final class DefaultBuiltIns extends k_2 {
    public static final DefaultBuiltIns INSTANCE = new DefaultBuiltIns();

    public DefaultBuiltIns() {
        super(new xe.p_2("DefaultBuiltIns"));
        d(false);
    }

}
