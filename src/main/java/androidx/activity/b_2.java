/*
 * Runs one of many small deferred tasks chosen by an integer kind, so a single Runnable type can
 * be posted for unrelated targets. The constructor stores the kind and a target object, and run()
 * casts the target to the type that kind expects and calls into it. Most kinds just delegate,
 * while a few carry real logic: recreating an activity, dispatching pause and stop events, and
 * building and showing a permission description popup. A kind must be paired with a target of the
 * matching type, or the cast in run() throws ClassCastException.
 */
package androidx.activity;

import android.app.Activity;
import android.app.Application;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.lifecycle.l0_2;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.eldero.android.platform.architecture.ui.fragment.BaseFragment;
import com.eldero.android.platform.network.scope.GNetDialogScope;
import com.eldero.android.platform.recyclerviewx.BindingAdapter;
import com.eldero.android.platform.recyclerviewx.PageRefreshLayout;
import com.eldero.android.platform.recyclerviewx.PageRefreshLayout$onBindViewHolderListener$1;
import com.eldero.android.platform.softinput.SoftInputUtilsKt;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.Set;

import org.apache.cordova.NativeToJsMessageQueue;

import z0.u_2;

public final class b_2 implements Runnable {
    /**
     * Selects the branch in run(); values 7 and any other unlisted value go to the default branch.
     */
    public final int a;
    /**
     * Target of the task, cast per kind in run(); its runtime type must match what that kind
     * expects.
     */
    public final Object b;

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.a;
        ViewGroup group = null;
        // Set to 1 only once a recreate path finishes without throwing; while it stays 0, the code
        // after the labelled blocks calls activity.recreate().
        int recreated = 0;
        switch (kind) {
            case 0:
                ((k_2) b).invalidateMenu();
                return;
            case 1:
                l_2.a((l_2) b);
                return;
            case 2:
                ((q) b).b();
                return;
            case 3:
                {
                    Activity activity = (Activity) b;
                    Object compatState = w.i_2.a;
                    // A finishing activity is left alone, so nothing is recreated for it.
                    if (!activity.isFinishing()) {
                        int sdkInt = Build.VERSION.SDK_INT;
                        // Falls back to Activity.recreate() when the reflective relaunch is unavailable or fails.
                        fallback: {
                            failed: {
                                Throwable error;
                                // On API 28 and above the activity is always recreated directly,
                                // and the labelled blocks are then left with recreated set to 1.
                                if (sdkInt >= 28) {
                                    Class activityThreadClass = w.k_2.a;
                                    activity.recreate();
                                } else {
                                    Class activityThreadClass = w.k_2.a;
                                    // Only API 26 and 27 need the reflected method f; for example,
                                    // sdkInt 27 gives 1, and if f is null the code falls back to
                                    // recreate().
                                    int needsRelaunch = sdkInt != 26 && sdkInt != 27 ? 0 : 1;
                                    Method relaunchMethod = w.k_2.f;
                                    // The special path also needs at least one of w.k_2.e and
                                    // w.k_2.d to be non-null; otherwise it falls back.
                                    if (needsRelaunch != 0 && relaunchMethod == null || w.k_2.e == null && w.k_2.d == null) {
                                        break fallback;
                                    }
                                    Object token;
                                    Object activityThread;
                                    Application application;
                                    w.j_2 callbacks;
                                    try {
                                        // Both values are read from the activity through w.k_2.c
                                        // and w.k_2.b, and a null from either means falling back
                                        // to recreate().
                                        token = w.k_2.c.get(activity);
                                        if (token == null) {
                                            break fallback;
                                        }
                                        activityThread = w.k_2.b.get(activity);
                                        if (activityThread == null) {
                                            break fallback;
                                        }
                                        application = activity.getApplication();
                                        callbacks = new w.j_2(activity);
                                        // The callbacks are registered before the relaunch so they
                                        // are already in place when it happens.
                                        application.registerActivityLifecycleCallbacks(callbacks);
                                    } catch (Throwable thrown) {
                                        error = thrown;
                                        break failed;
                                    }
                                    Handler handler = w.k_2.g;
                                    try {
                                        // Posted to handler g before the relaunch call, so it runs
                                        // on that handler's thread after this method returns.
                                        handler.post(new androidx.appcompat.widget.k_2(callbacks, token, 1));
                                        // The SDK check is repeated here: on 26 and 27 the method
                                        // is invoked with the token and eight fixed null, zero or
                                        // false arguments, and below 26 recreate() is used
                                        // instead.
                                        int relaunch = sdkInt != 26 && sdkInt != 27 ? 0 : 1;
                                        try {
                                            if (relaunch != 0) {
                                                Object[] args = new Object[9];
                                                args[0] = token;
                                                args[1] = null;
                                                args[2] = null;
                                                args[3] = 0;
                                                Boolean falseValue = Boolean.FALSE;
                                                args[4] = falseValue;
                                                args[5] = null;
                                                args[6] = null;
                                                args[7] = falseValue;
                                                args[8] = falseValue;
                                                relaunchMethod.invoke(activityThread, args);
                                            } else {
                                                activity.recreate();
                                            }
                                        } finally {
                                            // Runs in finally, so the second task, given the
                                            // application and the callbacks, is posted whether or
                                            // not the relaunch throws.
                                            handler.post(new androidx.appcompat.widget.k_2(application, callbacks, 2));
                                        }
                                    } catch (Throwable thrown) {
                                        error = thrown;
                                        break failed;
                                    }
                                }
                                try {
                                    recreated = 1;
                                } catch (Throwable thrown) {
                                    error = thrown;
                                }
                            }
                        }
                        if (recreated == 0) {
                            activity.recreate();
                        }
                    }
                    return;
                }
            case 4:
                {
                    View view = (View) b;
                    ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
                    return;
                }
            case 5:
                {
                    l0_2 owner = (l0_2) b;
                    l0_2 instance = l0_2.i;
                    tb.a_2.K(owner, "this$0");
                    // Counter b at zero marks the owner with c and sends ON_PAUSE; this runs first
                    // so the check below can see c when it was just set.
                    if (owner.b == 0) {
                        owner.c = true;
                        owner.f.f(androidx.lifecycle.n_2.ON_PAUSE);
                    }
                    // ON_STOP is sent only if counter a is also zero and c is set, and d then
                    // records that the stop was sent.
                    if (owner.a == 0 && owner.c) {
                        owner.f.f(androidx.lifecycle.n_2.ON_STOP);
                        owner.d = true;
                    }
                    return;
                }
            case 6:
                {
                    u_2 target = (u_2) b;
                    // Fields g and i are changed while holding target.m, so other code that locks
                    // the same object sees both changes together.
                    synchronized (target.m) {
                        target.g = false;
                        target.i.d();
                    }
                    return;
                }
            case 8:
                {
                    i5.e_2 tracker = (i5.e_2) b;
                    // Clears c before the checks, so if the branches below call back into the
                    // tracker, c starts out false.
                    tracker.c = false;
                    SideSheetBehavior behavior = (SideSheetBehavior) tracker.e;
                    androidx.customview.widget.h_2 dragHelper = behavior.i;
                    // While the drag helper's g() returns true, the tracker's a() is called again
                    // with b; otherwise s(b) is applied only when the behavior's h equals 2.
                    if (dragHelper != null && dragHelper.g()) {
                        tracker.a(tracker.b);
                    } else if (behavior.h == 2) {
                        behavior.s(tracker.b);
                    }
                    return;
                }
            case 9:
                ((a6.d_2) b).t(true);
                return;
            case 10:
                {
                    a6.k_2 delegate = (a6.k_2) b;
                    // The same popup state is passed to t and stored in m, so m keeps the last
                    // value applied.
                    boolean popupShowing = delegate.h.isPopupShowing();
                    delegate.t(popupShowing);
                    delegate.m = popupShowing;
                    return;
                }
            case 11:
                BaseFragment.h((BaseFragment) b);
                return;
            case 12:
                GNetDialogScope.r((GNetDialogScope) b);
                return;
            case 13:
                BindingAdapter.a((BindingAdapter) b);
                return;
            case 14:
                PageRefreshLayout$onBindViewHolderListener$1.a((PageRefreshLayout) b);
                return;
            case 15:
                SoftInputUtilsKt.a((EditText) b);
                return;
            case 16:
                {
                    x8.d_2 holder = (x8.d_2) b;
                    // getClass() throws NullPointerException if holder is null, before holder.b is
                    // read.
                    holder.getClass();
                    try {
                        x8.g_2.a((x8.g_2) holder.b);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
            case 17:
                {
                    x8.d_2 holder = (x8.d_2) b;
                    holder.getClass();
                    try {
                        x8.o_2.a((x8.o_2) holder.b);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
            case 18:
                {
                    ab.e_2 fragment = (ab.e_2) b;
                    int staticValue = ab.e_2.x;
                    tb.a_2.K(fragment, "this$0");
                    Activity activity = fragment.getActivity();
                    View decorView;
                    Window window;
                    // With no activity or no window, decorView stays null, group stays null, and
                    // nothing is shown.
                    if (activity != null && (window = activity.getWindow()) != null) {
                        decorView = window.getDecorView();
                    } else {
                        decorView = null;
                    }
                    if (decorView instanceof ViewGroup) {
                        group = (ViewGroup) decorView;
                    }
                    // The popup is only shown when the decor view is a ViewGroup and the
                    // fragment's l flag is true.
                    if (group != null && fragment.l) {
                        // The popup is built only once; later runs reuse fragment.b with the tips
                        // it already holds, without rebuilding them.
                        if (fragment.b == null) {
                            View view = LayoutInflater.from(fragment.requireActivity())
                                    .inflate(com.permissionx.guolindev.R.layout.permissionx_description_popup, group,
                                    false);
                            tb.a_2.J(view, "from(requireActivity())\n\u2026_popup, decorView, false)");
                            PopupWindow popup = new PopupWindow(fragment.requireContext());
                            popup.setContentView(view);
                            // Width and height of -1 (MATCH_PARENT) with a transparent
                            // ColorDrawable(0) make the popup cover the whole window without
                            // adding a background of its own.
                            popup.setWidth(-1);
                            popup.setHeight(-1);
                            popup.setBackgroundDrawable(new ColorDrawable(0));
                            popup.setTouchable(true);
                            popup.setOutsideTouchable(true);
                            fragment.b = popup;
                            fragment.m.clear();
                            ViewGroup tipContainer = (LinearLayout) view.findViewById(com.permissionx.guolindev.R.id.ll_top_tip);
                            // Adds one tip view per entry of f, with the key mapped through j() to
                            // a label for the title and the value used as the content; entries
                            // whose label is null are skipped.
                            for (Map.Entry entry : (Set<Map.Entry>) fragment.f.entrySet()) {
                                String key = (String) entry.getKey();
                                String value = (String) entry.getValue();
                                String label = fragment.j(key);
                                if (label != null) {
                                    View tipView = LayoutInflater.from(fragment.requireContext())
                                            .inflate(com.permissionx.guolindev.R.layout.permissionx_top_tip_layout,
                                            tipContainer, false);
                                    ((TextView) tipView.findViewById(com.permissionx.guolindev.R.id.tv_tip_title))
                                            .setText(fragment.getString(com.permissionx.guolindev.R.string.permission_request_top_tip_title,
                                            label));
                                    ((TextView) tipView.findViewById(com.permissionx.guolindev.R.id.tv_tip_content))
                                            .setText(value);
                                    tipContainer.addView(tipView);
                                }
                            }
                        }
                        PopupWindow shownPopup = fragment.b;
                        if (shownPopup != null) {
                            // Gravity 48 is Gravity.TOP, so the popup is anchored at the top of
                            // the decor view with no offset.
                            shownPopup.showAtLocation(group, 48, 0, 0);
                        }
                    }
                    return;
                }
            default:
                NativeToJsMessageQueue.OnlineEventsBridgeMode.b((NativeToJsMessageQueue.OnlineEventsBridgeMode) b);
                return;
        }
    }

    public b_2(int kind, Object target) {
        this.a = kind;
        this.b = target;
    }
}
