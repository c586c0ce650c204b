/*
 * Coroutine body that reads a whole file and returns its contents as a single-line Base64 string.
 * create builds a fresh task carrying the same path for each continuation. invoke runs it at once
 * with Unit, and invokeSuspend does the blocking read without suspending.
 */
package app.camera.picker;

import android.util.Base64;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ReadBase64Task extends SuspendLambda
        implements Function2<CoroutineScope, Continuation<? super String>, Object> {
    public final String path;

    public ReadBase64Task(String str, Continuation continuation) {
        super(2, continuation);
        this.path = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new ReadBase64Task(this.path, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope obj, Continuation<? super String> obj2) {
        return ((ReadBase64Task) (Continuation) create(obj, obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows any failure passed in from a previous step before work starts.
        ResultKt.throwOnFailure(result);
        byte[] data = null;
        try {
            InputStream is = new FileInputStream(this.path);
            // The array is sized from available(). The loop then repeats read, because one call
            // may return fewer bytes than requested, and stops when the array is full or at end of
            // stream.
            data = new byte[is.available()];

            // Read the bytes from the InputStream into the byte array
            int off = 0;
            int n;
            while (off < data.length && (n = is.read(data, off, data.length - off)) != -1) {
                off += n;
            }

            // Close the InputStream to release resources
            is.close();

        } catch (IOException e) {
            // An IOException, such as a missing file or a read error, is rethrown unchecked, so it
            // reaches the coroutine's caller as a failure.
            throw new RuntimeException(e);
        }
        // NO_WRAP keeps the output on one line; for example, the bytes {0x4D, 0x61} give "TWE=".
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
