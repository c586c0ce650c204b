/*
 * Coroutine step that reloads the fragment of one of two React host activities, chosen by mode.
 * Mode 0 expects a TBMReactJSSDKActivity and any other value a TBMReactActivity; the cast fails
 * with a ClassCastException on a mismatch. invoke ignores its first two arguments and calls
 * launchReload. launchReload builds a fresh instance for the given continuation and runs
 * invokeSuspend on it at once, so the reload happens synchronously and Unit is returned.
 */
package ui.listener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.eldero.jmportal.base.base.BaseReactFragment;
import com.eldero.jmportal.business.jssdk.intent.TBMReactJSSDKActivity;
import com.eldero.jmportal.rtn.router.TBMReactActivity;

import continuations.ContinuationImpl;

import coroutines.Continuation;

import functions.ThreeArgFunction;

import results.CloseableUtils;

import runtime.UnitValue;

public final class ReloadCoroutine extends ContinuationImpl implements ThreeArgFunction {
    public final int mode;
    public final AppCompatActivity activityRef;

    public ReloadCoroutine(AppCompatActivity activityRef, Continuation continuation, int mode) {
        super(3, continuation);
        this.mode = mode;
        this.activityRef = activityRef;
    }

    @Override
    public final Object invoke(Object scope, Object event, Object continuation) {
        switch (mode) {
            case 0: {
                return this.launchReload((Continuation) continuation);
            }
            default: {
                return this.launchReload((Continuation) continuation);
            }
        }
    }

    @Nullable
    @Override
    public final Object invokeSuspend(@NonNull Object o) {
        Object res = UnitValue.INSTANCE;

        switch (mode) {
            case 0: {
                // The incoming result is checked by throwOnFailure before the activity is touched.
                CloseableUtils.throwOnFailure(o);
                TBMReactJSSDKActivity activity = (TBMReactJSSDKActivity) activityRef;

                BaseReactFragment fragment = activity.fragment;
                // A null fragment means there is nothing to reload, and the step still returns
                // Unit.
                if (fragment != null) {
                    fragment.reload();
                }

                break;
            }
            default: {
                CloseableUtils.throwOnFailure(o);
                TBMReactActivity activity = (TBMReactActivity) activityRef;

                BaseReactFragment fragment = activity.fragment;
                if (fragment != null) {
                    fragment.reload();
                }

                break;
            }
        }
        return res;
    }

    /**
     * Any nonzero mode is normalized to 1 in the new instance, e.g. mode 2 becomes 1, which takes
     * the same default branch.
     */
    public final Object launchReload(Continuation completion) {
        Object res = UnitValue.INSTANCE;
        switch (mode) {
            case 0: {
                (new ReloadCoroutine((TBMReactJSSDKActivity) activityRef, completion, 0)).invokeSuspend(res);
                return res;
            }
            default: {
                (new ReloadCoroutine((TBMReactActivity) activityRef, completion, 1)).invokeSuspend(res);
                return res;
            }
        }
    }
}
