/*
 * Runs one of several unrelated actions, chosen by an integer kind, on three untyped objects given
 * at construction; each case casts them to the types it needs. Kind 2 runs a Callable and posts a
 * new kind-1 task to a Handler, so the work and the callback that receives its result can run on
 * different threads. Kinds 0 to 8 are matched in run, and any other kind parses a push token from
 * the payload and stores it in shared preferences.
 */
package app.support;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.l_2;
import androidx.fragment.app.m_2;
import androidx.fragment.app.t1_2;

import com.google.android.material.appbar.AppBarLayout;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;

import app.appbar.HeaderBehavior;
import app.callback.ResultCallback;
import app.checks.Assertions;
import app.chucker.TaggedHolder;
import app.chucker.WheelAdapter;
import app.logging.Logger2;
import app.preview.ViewAdjuster;
import app.push2.NetworkUtils;
import app.push2.PushChannel;
import app.push.PushConfigStore;
import app.push2.SideSheetCalculator;
import app.threading2.TaskDrainer;
import push.util.CommonUtils;

public final class DispatchTask implements Runnable {

    /**
     * The roles of payload, target and extra depend on kind, and run casts each one for its case,
     * so a mismatched object fails with ClassCastException only when the task runs.
     */
    public final Object payload;
    public final int kind;
    public final Object target;
    public final Object extra;

    /**
     * Arguments come in the order kind, target, payload, extra.
     */
    public DispatchTask(int kind, Object target, Object payload, Object extra) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Does nothing for a null or empty payload. Otherwise takes the text after the first colon of
     * the first item starting with "token:"; for "x~token:ab:c~y" the token is "ab:c". If no item
     * matches, or nothing follows "token:", it only logs.
     */
    private void handleToken() {
        if (!TextUtils.isEmpty((String) payload)) {
            // the payload is a '~'-separated list in which the token entry starts with "token:"
            String[] items = ((String) payload).split("~");
            String str = "";
            for (String item : items) {
                if (!TextUtils.isEmpty(item) && item.startsWith("token:")) {
                    str = item.substring(item.indexOf(":") + 1);
                    break;
                }
            }
            if (!TextUtils.isEmpty(str)) {
                Logger2.log("ASSEMBLE_PUSH : receive correct token");
                Context context = (Context) extra;
                PushChannel channel = (PushChannel) target;
                // The key lookup and the preference writes run under the NetworkUtils class lock,
                // so two token saves made here cannot interleave. With no key for the channel,
                // nothing is stored.
                synchronized (NetworkUtils.class) {
                    String tokenKey = NetworkUtils.getTokenKey(channel);
                    String message;
                    if (TextUtils.isEmpty(tokenKey)) {
                        message = "ASSEMBLE_PUSH : can not find the key of token used in sp file";
                    } else {
                        // Stores the token and the current check token, adds a version entry only
                        // for the FTOS and FCM channels, and clears syncingToken; apply writes
                        // asynchronously.
                        SharedPreferences.Editor editor = context.getSharedPreferences("mipush_extra", Context.MODE_PRIVATE).edit();
                        editor.putString(tokenKey, str).putString("last_check_token", PushConfigStore.getInstance(context).getCheckToken());
                        if (channel == PushChannel.ASSEMBLE_PUSH_FTOS || channel == PushChannel.ASSEMBLE_PUSH_FCM) {
                            editor.putInt(NetworkUtils.getTokenKey(channel) + "_version", NetworkUtils.getVersionCode());
                        }
                        editor.putString("syncingToken", "");
                        editor.apply();
                        message = "ASSEMBLE_PUSH : update sp file success!";
                    }
                    Logger2.log(message);
                }
                // Runs after the lock is released, even when no key was found and nothing was
                // stored.
                NetworkUtils.onTokenSaved((Context) extra);
            } else {
                Logger2.log("ASSEMBLE_PUSH : receive incorrect token");
            }
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Kind 0: passes the typeface to the calculator's helper; a null helper drops it.
                SideSheetCalculator sideSheetCalculator = (SideSheetCalculator) this.payload;
                Typeface typeface = (Typeface) this.extra;
                CommonUtils callback2 = (CommonUtils) sideSheetCalculator.helper;
                if (callback2 != null) {
                    callback2.onFontLoaded(typeface);
                    return;
                }
                return;
            case 1:
                ((ResultCallback) this.payload).accept(this.extra);
                return;
            case 2:
                // Kind 2: runs the Callable on this thread, then posts a kind-1 task whose payload
                // is the callback from extra, so the callback gets the result on the Handler's
                // thread. An exception is swallowed and the callback receives null.
                Callable callable = (Callable) this.payload;
                Object result = null;
                try {
                    result = callable.call();
                } catch (Exception e_3) {
                    /* not handled */
                }
                ((Handler) this.target).post(new DispatchTask(1, this, (ResultCallback) this.extra, result));
                return;
            case 3:
                // Kind 3: acts only while the fragment is still in the list, so running this task
                // twice processes it once.
                List<t1_2> fragments = (List<t1_2>) this.payload;
                t1_2 fragment = (t1_2) this.extra;
                if (fragments.contains(fragment)) {
                    fragments.remove(fragment);
                    ((m_2) this.target).getClass();
                    m_2.j(fragment);
                }
                return;
            case 4:
                // Kind 4: calls the animator, then logs at verbose level when FragmentManager
                // logging allows it.
                l_2 animator = (l_2) this.payload;
                animator.a();
                if (FragmentManager.isLoggingEnabled(2)) {
                    Log.v("FragmentManager", "Transition for operation " + ((t1_2) this.extra) + "has completed");
                    return;
                }
                return;
            case 5:
                // Kind 5: records a value as the result, a CancellationException as cancellation
                // and any other exception as an error. The payload must be non-null.
                Callable callable2 = (Callable) this.target;
                TaggedHolder task = (TaggedHolder) this.extra;
                Assertions.assertNotNull(this.payload);
                try {
                    task.setTaskResult(callable2.call());
                    return;
                } catch (CancellationException unused) {
                    task.cancelTask();
                    return;
                } catch (Exception e) {
                    task.setTaskError(e);
                    return;
                }
            case 6:
                // Kind 6 steps a fling: while the scroller still computes an offset, it applies
                // the current y and reposts this task for the next animation frame. Once the
                // scroller stops, it calls the base behaviour and layout methods once. A null view
                // or scroller ends the task.
                if (((View) this.extra) != null) {
                    HeaderBehavior headerBehavior = (HeaderBehavior) this.target;
                    if (headerBehavior.scroller != null) {
                        if (headerBehavior.scroller.computeScrollOffset()) {
                            headerBehavior.applyFlingOffset((CoordinatorLayout) this.payload, (View) this.extra, headerBehavior.scroller.getCurrY());
                            ViewCompat.postOnAnimation((View) this.extra, this);
                            return;
                        }
                        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.payload;
                        AppBarLayout layout = (AppBarLayout) this.extra;
                        AppBarLayout.BaseBehavior baseBehavior = (AppBarLayout.BaseBehavior) headerBehavior;
                        baseBehavior.C(coordinatorLayout, layout);
                        if (layout.l) {
                            layout.e(layout.f(AppBarLayout.BaseBehavior.z(coordinatorLayout)));
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 7:
                ViewAdjuster viewAdjusterHost = (ViewAdjuster) this.target;
                View rotatedContentView = (View) this.payload;
                FrameLayout originalPreviewContainer = (FrameLayout) this.extra;
                viewAdjusterHost.adjust(rotatedContentView, originalPreviewContainer);
                return;
            case 8:
                // Kind 8: the pending flag lets only the first result be stored under the
                // drainer's lock, and notifyAll wakes its waiters before drain runs. An exception
                // from the provider or from drain reports failure.
                WheelAdapter wrapper = (WheelAdapter) this.payload;
                Callable fontProvider = (Callable) this.extra;
                try {
                    Object result2 = fontProvider.call();
                    TaskDrainer lock = (TaskDrainer) wrapper.drainer;
                    synchronized (lock.lock) {
                        if (!lock.pending) {
                            lock.pending = true;
                            lock.current = result2;
                            lock.lock.notifyAll();
                            lock.drain();
                        }
                    }
                    return;
                } catch (Exception e) {
                    ((WheelAdapter) this.payload).onFailure();
                    return;
                }
            // Any kind outside 0 to 8 is handled as a push-token payload.
            default:
                handleToken();
        }
    }

    /**
     * Sets the same fields, taken in the order payload, extra, target, kind.
     */
    public DispatchTask(Object payload, Object extra, Object target, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.extra = extra;
        this.target = target;
    }

}
