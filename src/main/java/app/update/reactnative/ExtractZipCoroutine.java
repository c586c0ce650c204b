/*
 * Unzips a given archive on a coroutine into a named folder under the app's files directory. It
 * returns the path of the first extracted file followed by a slash, or an empty string. invoke
 * gets a fresh instance from create and runs invokeSuspend on it at once with Unit. Each entry is
 * written by NetworkUtils.extractEntry, which also receives the list that supplies the returned
 * path.
 */
package app.update.reactnative;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.push2.NetworkUtils;

import app.util3.AppUtils;

public final class ExtractZipCoroutine extends SuspendLambda
        implements Function2<CoroutineScope, Continuation<? super String>, Object> {

    /**
     * May be null, in which case nothing is extracted.
     */
    public final File sourceZip;
    public final String folderName;

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super String> completion) {
        // Going through create means each call works on its own copy rather than on this
        // instance's state.
        return ((ExtractZipCoroutine) (Continuation) this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            // Rethrows right away if the coroutine was resumed with a failure.
            ResultKt.throwOnFailure(result);
            Context context = AppUtils.app;
            ZipFile zipFile = null;
            ArrayList<File> returnFileList = null;

            // For folderName "rn" this gives "<filesDir>/rn/".
            File destDir = AppUtils.toFileOrNull(new StringBuilder(context.getFilesDir().getAbsolutePath()).append("/").append(this.folderName).append("/").toString());
            File file = this.sourceZip;
            // If either value is null, returnFileList stays null and the result is the empty
            // string.
            if (file != null && destDir != null) {
                ArrayList<File> files = new ArrayList<>();
                try {
                    zipFile = new ZipFile(file);
                    Enumeration<? extends ZipEntry> entries = zipFile.entries();
                    // no entry filter is set, so every entry is extracted
                    if (TextUtils.isEmpty(null)) {
                        while (entries.hasMoreElements()) {
                            ZipEntry entry = entries.nextElement();
                            // Backslashes become slashes so the "../" check also catches paths
                            // written with Windows separators.
                            String entryName = entry.getName().replace("\\", "/");
                            // Such entries are logged and skipped, so a name that climbs out of
                            // destDir is never passed to extractEntry.
                            if (entryName.contains("../")) {
                                Log.e("ZipUtils", "entryName: " + entryName + " is dangerous!");
                                continue;
                            }
                            // A false result stops extraction, and any files already listed are
                            // kept.
                            if (!NetworkUtils.extractEntry(destDir, files, zipFile, entry, entryName)) {
                                break;
                            }
                        }
                    } else {
                        while (entries.hasMoreElements()) {
                            ZipEntry entry = entries.nextElement();
                            String entryName = entry.getName().replace("\\", "/");
                            if (entryName.contains("../")) {
                                Log.e("ZipUtils", "entryName: " + entryName + " is dangerous!");
                                continue;
                            }
                            if (entryName.contains(null) && !NetworkUtils.extractEntry(destDir, files, zipFile, entry, entryName)) {
                                break;
                            }
                        }
                    }
                    // Reached only if the loop finishes without an exception; after an exception
                    // the list stays null.
                    returnFileList = files;
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (zipFile != null) {
                        zipFile.close();
                    }
                }
            }

            // path of the first unzipped file, or an empty string when nothing was unzipped
            String path = "";
            try {
                // A null or empty list makes get throw, and the catch then leaves path as the
                // empty string.
                path = returnFileList.get(0).getAbsolutePath() + "/";
            } catch (Exception e) {
            }
            return path;
        } catch (Throwable thrown) {
            // close() may throw an IOException, which is passed on unchecked
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Copies the captured file and folder name into a new instance tied to the given
        // completion.
        return (Continuation) new ExtractZipCoroutine(this.sourceZip, this.folderName, (Continuation) completion);
    }

    public ExtractZipCoroutine(File sourceZip, String folderName, Continuation completion) {
        // The arity of 2 matches the two parameters of Function2.
        super(2, completion);
        this.sourceZip = sourceZip;
        this.folderName = folderName;
    }

    /**
     * The cast to T is erased at run time, so the original Throwable is rethrown as-is, without a
     * throws clause. The RuntimeException return type lets callers write "throw".
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
