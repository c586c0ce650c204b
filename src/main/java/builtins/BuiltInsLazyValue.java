/*
 * Computes one of two results from its k_2 owner on each invoke, with the branch chosen by kind.
 * Kind 0 returns a four-element list of M lookups on owner.l(). Any other kind builds a
 * PrimitiveTypeMaps from every m_2 constant. Nothing is cached here, so each call rebuilds its
 * result.
 */
package builtins;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashMap;

import builtins.k_2;
import builtins.m_2;
import builtins.p_2;

import uc.a_2;

import ye.f0_2;

public final class BuiltInsLazyValue implements a_2 {
    public final int kind;
    public final k_2 owner;

    public BuiltInsLazyValue(k_2 builtins, int kind) {
        this.kind = kind;
        this.owner = builtins;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Arrays.asList(this.owner.l().M(p_2.j), this.owner.l().M(p_2.l), this.owner.l().M(p_2.m), this.owner.l().M(p_2.k));
            default:
                // Maps each primitive kind to its array type, in both directions
                EnumMap enumMap = new EnumMap(m_2.class);
                HashMap hashMap = new HashMap();
                HashMap hashMap2 = new HashMap();
                // For each constant, the types named by a.b() and b.b() are resolved through
                // k_2.b. The second type is stored under the constant and under the first type,
                // and the reverse map leads back from the second type to the first.
                for (m_2 primitive : m_2.values()) {
                    f0_2 type = k_2.b(this.owner, primitive.a.b());
                    f0_2 arrayType = k_2.b(this.owner, primitive.b.b());
                    enumMap.put(primitive, arrayType);
                    hashMap.put(type, arrayType);
                    hashMap2.put(arrayType, type);
                }
                return new PrimitiveTypeMaps(enumMap, hashMap, hashMap2);
        }
    }
}
