/*
 * Coroutine body that writes one key/value pair into the MMKV store resolved from
 * StorageHolder.rnStorageKv. invoke makes a new instance through create, and that instance runs
 * invokeSuspend.
 */
package quavara;

import com.eldero.android.platform.serializer.SerializeKt;
import com.tencent.mmkv.MMKV;

import hc.i_2;
import hc.n_2;
import hc.z_2;

import nc.d_2;

import pc.g_2;

import storage.StorageHolder;

public final class SaveKvCoroutine extends g_2 implements uc.c_2 {

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SaveKvCoroutine)this.create(
                p1, (d_2)p2)).invokeSuspend(z_2.a);
    }

    public SaveKvCoroutine(String key, String value, d_2 completion) {
        super(2, completion);
        this.key = key;
        this.value = value;
    }

    @Override
    public final d_2 create(Object value, d_2 completion) {
        // Carries key and value over and ignores the value argument, so every run writes the same
        // pair.
        return new SaveKvCoroutine(this.key, this.value, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        va.c_2.Y0(result);
        n_2 lazyStorage = StorageHolder.rnStorageKv;
        String key = this.key;
        String value = this.value;
        MMKV storage = (MMKV)StorageHolder.rnStorageKv.getValue();
        // The pair is wrapped in an i_2 and handed to SerializeKt.serialize together with the
        // store, which does the actual writing.
        SerializeKt.serialize(storage, new i_2(key, value));
        return z_2.a;
    }

    public final String key;
    public final String value;
}
