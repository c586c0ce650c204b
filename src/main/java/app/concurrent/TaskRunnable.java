/*
 * Carries one deferred action as a kind code plus two untyped slots, target and arg, whose meaning
 * changes with kind; run switches on kind and casts both slots to what that case expects. Kinds 0
 * and 6 are the step SerialExecutor queues: run the command, then advance the executor. Other
 * kinds deliver a typeface, rethrow a fragment policy violation, schedule a delayed profile write,
 * notify table observers, relay router and live-data results, unpack bundled assets, set an image,
 * request recording permissions, update a download progress dialog or drive a Cordova bridge mode.
 * Any Throwable leaving a case is rethrown unchanged.
 */
package app.concurrent;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.c1_2;

import app.dialog.UpdateDownloadListener;
import app.io.Closeables;
import app.dialog.VersionUpdateDialogBuilder;
import fileio.FileHelper;
import font.FontCallback;
import functions.NullaryFunction;
import invalidation.MultiInstanceClient;
import invalidation.ObserverEntry;
import invalidation.TableChangeTracker;
import invalidation.TableObserver;
import launcher.ActivityLauncher;
import request.PermissionRequest;
import profile.AsyncHandlerFactory;
import profile.ProfileWriteRunnable;
import strictmode.PolicyViolation;

import com.eldero.android.app.router.impl.ActivityResultRouterResult;
import com.eldero.android.app.router.impl.BiCallback;
import com.eldero.android.app.router.impl.Callback;
import com.eldero.android.app.router.impl.NavigatorImpl;
import com.eldero.android.app.router.impl.RouterRequest;
import com.eldero.android.app.router.impl.RouterResult;
import com.eldero.android.app.router.impl.RouterUtil;
import com.eldero.android.app.router.support.NavigationDisposable;
import com.eldero.android.app.router.support.OnRouterCancel;
import com.eldero.android.platform.network.progress.Progress;
import com.eldero.android.platform.serializer.serialize.delegate.SerializeLiveDataDelegate;
import com.eldero.jmportal.android.app.RTNApplication;
import com.eldero.jmportal.business.jssdk.voice.VoicePlugin;
import com.eldero.jmportal.business.versionupdate.databinding.VersionUpdateDialogBinding;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.NativeToJsMessageQueue;

public final class TaskRunnable implements Runnable {

    /**
     * Selects the case in run; kinds 0 to 17 except 2 have their own case, and every other value
     * falls to the default.
     */
    public final int kind;

    /**
     * Second operand, typed per kind, for example the command to run for kinds 0 and 6.
     */
    public final Object arg;

    /**
     * Object the action works on; also cast per kind, so a target that does not match kind fails
     * with ClassCastException in run.
     */
    public final Object target;

    /**
     * Used by SerialExecutor.enqueue; always builds the kind 6 step, with the executor as target
     * and the command as arg.
     */
    public TaskRunnable(SerialExecutor executor, Runnable command) {
        this.target = executor;
        this.arg = command;
        this.kind = 6;
    }

    /**
     * General form; the caller must pair each kind with the target and arg types its case casts
     * to.
     */
    public TaskRunnable(Object proxy, int action, Object handler) {
        this.kind = action;
        this.target = proxy;
        this.arg = handler;
    }

    @Override
    public void run() {
        try {
            switch (this.kind) {
                case 0: {
                    SerialExecutor executor = (SerialExecutor) this.target;
                    Runnable command = (Runnable) this.arg;
                    try {
                        // The finally advances the queue even when the command throws; the
                        // exception still propagates once scheduleNext has run.
                        command.run();
                    } finally {
                        executor.scheduleNext();
                    }
                    return;
                }

                case 1: {
                    ((FontCallback) this.target).onTypefaceLoaded((Typeface) this.arg);
                    return;
                }

                case 3: {
                    String fragmentName = (String) this.target;
                    PolicyViolation violation = (PolicyViolation) this.arg;
                    Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + fragmentName, violation);
                    // Logged first, then thrown, so the violation escapes run on whichever thread
                    // executes it.
                    throw violation;
                }

                case 4: {
                    Context context = (Context) this.arg;
                    Handler handler = Build.VERSION.SDK_INT >= 28
                            ? AsyncHandlerFactory.createAsync(Looper.getMainLooper())
                            : new Handler(Looper.getMainLooper());
                    // Math.max(1000, 1) is 1000, so nextInt yields 0 to 999 and the write is
                    // posted 5000 to 5999 ms later, for example 5347 ms for a draw of 347.
                    int nextInt = new Random().nextInt(Math.max(1000, 1));
                    handler.postDelayed(new ProfileWriteRunnable(context, 0), nextInt + 5000);
                    return;
                }

                case 5: {
                    MultiInstanceClient client = (MultiInstanceClient) this.target;
                    String[] tables = (String[]) this.arg;
                    TableChangeTracker tracker = client.tracker;
                    // Every observer receives this full copy rather than the caller's array.
                    String[] tableNames = Arrays.copyOf(tables, tables.length);
                    // Holding the observerMap monitor keeps other threads that lock it from
                    // changing the map during the walk.
                    synchronized (tracker.observerMap) {
                        Iterator iterator = tracker.observerMap.iterator();
                        while (iterator.hasNext()) {
                            Map.Entry entry = (Map.Entry) iterator.next();
                            TableObserver observer = (TableObserver) entry.getKey();
                            ObserverEntry wrapper = (ObserverEntry) entry.getValue();
                            // remote observers are notified through their own channel
                            if (!observer.isRemote()) {
                                wrapper.notifyByTableNames(tableNames);
                            }
                        }
                    }
                    return;
                }

                case 6: {
                    Runnable runnable = (Runnable) this.arg;
                    SerialExecutor executor = (SerialExecutor) this.target;
                    try {
                        runnable.run();
                    } finally {
                        executor.scheduleNext();
                    }
                    return;
                }

                case 7: {
                    // Kinds 7 to 11 pass target and arg straight to a static helper and add no
                    // logic of their own.
                    NavigatorImpl.runNavigation((NavigationDisposable.NavigationDisposableProxy) this.target,
                            (NullaryFunction) this.arg);
                    return;
                }

                case 8: {
                    RouterUtil.dispatchCancel((RouterRequest) this.target, (OnRouterCancel) this.arg);
                    return;
                }

                case 9: {
                    RouterUtil.dispatchActivityResult((BiCallback) this.target, (ActivityResultRouterResult) this.arg);
                    return;
                }

                case 10: {
                    RouterUtil.dispatchResult((Callback) this.target, (RouterResult) this.arg);
                    return;
                }

                case 11: {
                    SerializeLiveDataDelegate.applyValue((SerializeLiveDataDelegate) this.target, this.arg);
                    return;
                }

                case 12: {
                    String dir = (String) this.target;
                    Context app = (RTNApplication) this.arg;
                    // copy the bundled archive out of the assets, then unpack it into dir
                    File file = FileHelper.getFile(dir + "/bundles.zip");
                    FileHelper.prepareFile(file);
                    // Opening the asset sits outside the try, so an IOException here skips the
                    // copy and reaches the outer catch, which rethrows it from run.
                    InputStream input = app.getAssets().open("bundles.zip");
                    OutputStream output = null;
                    boolean copied;
                    try {
                        // The buffered stream is closed in finally before extraction starts, which
                        // flushes its last partial buffer to disk first.
                        output = new BufferedOutputStream(new FileOutputStream(file));
                        byte[] buffer = new byte[8192];
                        while (true) {
                            // Copies in 8192-byte chunks; read returns -1 only at end of stream,
                            // and a short read writes just the bytes read.
                            int read = input.read(buffer, 0, 8192);
                            if (read == -1) {
                                break;
                            }
                            output.write(buffer, 0, read);
                        }
                        copied = true;
                    } catch (IOException e) {
                        e.printStackTrace();
                        // A failed copy leaves copied false, so extraction is skipped and run just
                        // returns.
                        copied = false;
                    } finally {
                        try {
                            if (output != null) {
                                output.close();
                            }
                            input.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (copied) {
                        String absolutePath = file.getAbsolutePath();
                        // An empty dir skips extraction even though the archive was copied.
                        if (!TextUtils.isEmpty(dir)) {
                            ZipFile zipFile = null;
                            ZipInputStream entries = null;
                            OutputStream entryOutput = null;
                            InputStream entryInput = null;
                            try {
                                File zip = new File(absolutePath);
                                if (zip.exists()) {
                                    zipFile = new ZipFile(zip);
                                    // Entries are listed through the ZipInputStream, but each
                                    // file's bytes are read from the ZipFile by entry, so the
                                    // archive is open twice.
                                    entries = new ZipInputStream(new FileInputStream(zip));
                                    while (true) {
                                        ZipEntry nextEntry = entries.getNextEntry();
                                        if (nextEntry == null) {
                                            break;
                                        }
                                        String name = nextEntry.getName();
                                        // skip macOS metadata folders
                                        if (name != null && name.contains("__MACOSX/")) {
                                            continue;
                                        }
                                        String separator = File.separator;
                                        // The path is dir, the separator and the stored entry
                                        // name, for example dir /data/x with entry web/app.js
                                        // gives /data/x/web/app.js.
                                        File outFile = new File(dir + separator + name);
                                        if (nextEntry.isDirectory()) {
                                            new File(dir + separator + name).mkdirs();
                                            continue;
                                        }
                                        // Parents are created here too, since an archive may list
                                        // a file before its directory entry or without one.
                                        if (outFile.getParentFile() != null && !outFile.getParentFile().exists()) {
                                            outFile.getParentFile().mkdirs();
                                        }
                                        byte[] buffer = new byte[1024];
                                        entryOutput = new FileOutputStream(outFile);
                                        entryInput = zipFile.getInputStream(nextEntry);
                                        while (true) {
                                            int read = entryInput.read(buffer);
                                            if (read == -1) {
                                                break;
                                            }
                                            entryOutput.write(buffer, 0, read);
                                        }
                                        // Each entry's streams are closed once it is written; the
                                        // last ones assigned are closed again quietly in finally.
                                        entryOutput.close();
                                        entryInput.close();
                                    }
                                    entries.close();
                                    // Returning still runs the finally, which closes entries a
                                    // second time along with zipFile.
                                    return;
                                }
                            } catch (Exception e) {
                                // A failure part-way through is only printed; files already
                                // written stay where they are.
                                e.printStackTrace();
                            } finally {
                                Closeables.closeQuietly(entryOutput);
                                Closeables.closeQuietly(entryInput);
                                Closeables.closeQuietly(entries);
                                Closeables.closeQuietly(zipFile);
                            }
                        }
                    }
                    return;
                }

                case 13: {
                    ((ImageView) this.target).setImageDrawable((Drawable) this.arg);
                    return;
                }

                case 14: {
                    CordovaPlugin plugin = (VoicePlugin) this.target;
                    CallbackContext callbackContext = (CallbackContext) this.arg;
                    androidx.appcompat.app.a_2 cordovaActivity = plugin.cordova.getCordovaActivity();
                    PermissionRequest request = ActivityLauncher.from(cordovaActivity);
                    request.permissions("android.permission.RECORD_AUDIO", "android.permission.READ_EXTERNAL_STORAGE");
                    request.rationale("\u7528\u4e8e\u5f55\u97f3", "\u7528\u4e8e\u4fdd\u5b58\u5f55\u97f3\u6587\u4ef6");
                    // callbackContext is not answered here; it travels with the plugin into the
                    // callback handed to request.
                    request.request(new c1_2(plugin, 11, callbackContext));
                    return;
                }

                case 15: {
                    UpdateDownloadListener listener = (UpdateDownloadListener) this.target;
                    Progress progressInfo = (Progress) this.arg;
                    VersionUpdateDialogBuilder dialog = listener.dialog;
                    // Without a dialog or without its binding the progress update is dropped.
                    if (dialog != null) {
                        int progress = progressInfo.progress();
                        String totalSize = progressInfo.totalSize();
                        String currentSize = progressInfo.currentSize();
                        VersionUpdateDialogBinding binding = dialog.binding;
                        if (binding != null) {
                            View tvUpdateMessage = binding.tvUpdateMessage;
                            // Visibility 8 is View.GONE and 0 is View.VISIBLE: on every update the
                            // message and buttons leave the layout and the progress group is
                            // shown.
                            tvUpdateMessage.setVisibility(8);
                            View btnUpdateNegative = binding.btnUpdateNegative;
                            btnUpdateNegative.setVisibility(8);
                            View llPositive = binding.llPositive;
                            llPositive.setVisibility(8);
                            View clProgress = binding.clProgress;
                            clProgress.setVisibility(0);
                            // For progress 42, currentSize "3.1M" and totalSize "10M", the texts
                            // become "42%" and "3.1M/10M", and the bar is set to 42.
                            binding.tvUpdateProgress.setText(progress + "%");
                            binding.progressBar.setProgress(progress);
                            binding.tvUpdateSize.setText(currentSize + "/" + totalSize);
                        }
                    }
                    return;
                }

                case 16: {
                    NativeToJsMessageQueue.EvalBridgeMode.a((NativeToJsMessageQueue.EvalBridgeMode) this.target,
                            (NativeToJsMessageQueue) this.arg);
                    return;
                }

                case 17: {
                    NativeToJsMessageQueue.LoadUrlBridgeMode.a((NativeToJsMessageQueue.LoadUrlBridgeMode) this.target,
                            (NativeToJsMessageQueue) this.arg);
                    return;
                }

                // Kind 2 and any kind above 17 or below 0 land here, so a stray kind fails with
                // ClassCastException on target rather than being ignored.
                default: {
                    NativeToJsMessageQueue.OnlineEventsBridgeMode.a(
                            (NativeToJsMessageQueue.OnlineEventsBridgeMode) this.target,
                            (NativeToJsMessageQueue) this.arg);
                    return;
                }
            }
        } catch (Throwable e) {
            // rethrow's T is inferred as an unchecked type, so the compiler accepts throwing any
            // Throwable, including an IOException from case 12, without wrapping; the throw
            // keyword only satisfies flow analysis, since rethrow never returns.
            throw rethrow(e);
        }
    }

    // lets checked exceptions escape run() unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so no check happens at runtime and the original Throwable
        // leaves with its own type and stack trace.
        throw (T) thrown;
    }
}
