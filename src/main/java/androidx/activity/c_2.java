/*
 * Supplies a Bundle through the c1.c_2 interface, choosing a source by kind: 0 calls k_2.d, 1
 * calls e0_2.g, and any other value calls X() on a w0_2. The target must match its kind, or the
 * cast throws.
 */
package androidx.activity;

import android.os.Bundle;

import androidx.fragment.app.e0_2;
import androidx.fragment.app.w0_2;

public final class c_2 implements c1.c_2 {
    public final int a;
    public final Object b;

    public c_2(int kind, Object target) {
        this.a = kind;
        this.b = target;
    }

    @Override // c1.c_2
    public final Bundle a() {
        int kind = this.a;
        Object target = this.b;
        switch (kind) {
            case 0:
                return k_2.d((k_2) target);
            case 1:
                return e0_2.g((e0_2) target);
            default:
                return ((w0_2) target).X();
        }
    }
}
