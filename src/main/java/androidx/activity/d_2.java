/*
 * Forwards the b.b_2 callback to a static method chosen by kind: 0 calls k_2.c and any other value
 * calls e0_2.f. The Context argument is ignored. The e0_2 passed in is stored as a k_2.
 */
package androidx.activity;

import android.content.Context;

import androidx.fragment.app.e0_2;

public final class d_2 implements b.b_2 {
    public final int a;
    public final k_2 b;

    public d_2(e0_2 activity, int kind) {
        this.a = kind;
        this.b = activity;
    }

    @Override // b.b_2
    public final void a(Context context) {
        int kind = this.a;
        k_2 owner = this.b;
        switch (kind) {
            case 0:
                k_2.c(owner);
                return;
            default:
                e0_2.f((e0_2) owner);
                return;
        }
    }
}
