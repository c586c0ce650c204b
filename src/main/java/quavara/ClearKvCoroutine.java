/*
 * Coroutine body that erases every entry in the MMKV store that StorageHolder.rnStorageKv
 * resolves. invoke builds a fresh instance through create and runs its invokeSuspend.
 */
package quavara;

import com.tencent.mmkv.MMKV;

import hc.z_2;

import nc.d_2;

import pc.g_2;

import storage.StorageHolder;

public final class ClearKvCoroutine extends g_2 implements uc.c_2 {

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ClearKvCoroutine)this.create(
                p1, (d_2)p2)).invokeSuspend(z_2.a);
    }

    public ClearKvCoroutine(d_2 completion) {
        super(2, completion);
    }

    @Override
    public final d_2 create(Object value, d_2 completion) {
        // The value argument is dropped because there is no state to carry, so each run starts
        // from scratch.
        return new ClearKvCoroutine(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        va.c_2.Y0(result);
        ((MMKV)StorageHolder.rnStorageKv.getValue()).clearAll();
        return z_2.a;
    }
}
