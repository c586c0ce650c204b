/*
 * Two event handlers share one coroutine-style three-argument function, chosen by kind. invoke
 * builds a fresh instance with the same owner, stores the second argument in data and passes the
 * third as its continuation. It then runs invokeSuspend immediately and returns the unit value;
 * the first argument is ignored. Kind 0 treats owner as a GSReactFragment and may cancel its
 * reloadJob. Any other kind treats owner as a ChannelMainActivity and acts on its tlChannel tab
 * layout.
 */
package app.eventdispatch;

import android.util.Log;

import com.eldero.android.platform.architecture.ui.activity.BaseActivity;
import com.eldero.jmportal.base.base.GSReactFragment;
import com.eldero.jmportal.business.channel.databinding.ChannelActivityMainBinding;
import com.eldero.jmportal.business.channel.ui.ChannelMainActivity;

import holder.IntegerHolder;
import holder.IntHolder;

import core.UnitValue;

import coroutines.Continuation;

import coroutineimpl.ContinuationImpl;

import functions.ThreeArgFunction;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import util.CloseableUtils;

public final class ReloadSuspendLambda extends ContinuationImpl implements ThreeArgFunction {
    public Object data;
    /**
     * 0 selects the GSReactFragment handler and every other value the ChannelMainActivity one, so
     * owner must have the matching type or the cast throws.
     */
    public final int kind;
    @NotNull
    public final Object owner;

    public ReloadSuspendLambda(@NotNull Object obj, Continuation continuation, int i) {
        super(3, continuation);
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        UnitValue unitValue = UnitValue.INSTANCE;
        switch (kind) {
            case 0:
                // The new instance gets kind 0 or 1 only, so a receiver built with e.g. kind 5
                // produces a kind 1 worker.
                ReloadSuspendLambda gsReactFragmentKt = new ReloadSuspendLambda(owner, (Continuation) obj3, 0);
                gsReactFragmentKt.data = (IntegerHolder) obj2;
                gsReactFragmentKt.invokeSuspend(unitValue);
                return unitValue;
            default:
                ReloadSuspendLambda channelMainActivityKt = new ReloadSuspendLambda(owner, (Continuation) obj3, 1);
                channelMainActivityKt.data = (IntHolder) obj2;
                channelMainActivityKt.invokeSuspend(unitValue);
                return unitValue;
        }
    }

    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        UnitValue unitValue = UnitValue.INSTANCE;
        switch (kind) {
            case 0:
                // The result is passed to throwOnFailure before any event data is read.
                CloseableUtils.throwOnFailure(result);

                IntegerHolder tabReloadEvent = (IntegerHolder) data;
                Log.i("GSReactFragment", "TimerReloadEvent");
                GSReactFragment gsReactFragment = ((GSReactFragment) owner);
                int position = gsReactFragment.currentFragmentPosition;
                Integer eventPosition = tabReloadEvent.value;
                // Cancels only when the event carries a position equal to this fragment's. For
                // example, fragment position 2 with event value 2 cancels, while value 3 or null
                // does nothing. With no reloadJob the cancel is skipped but the message is still
                // logged.
                if (eventPosition != null && position == eventPosition.intValue()) {
                    if (gsReactFragment.reloadJob != null) {
                        gsReactFragment.reloadJob.cancel(null);
                    }
                    Log.i("GSReactFragment", "定时任务执行被取消" + gsReactFragment.currentFragmentPosition);
                }
                break;
            default:
                CloseableUtils.throwOnFailure(result);
                IntHolder positionEvent = (IntHolder) data;
                int tabPosition = positionEvent.value;
                BaseActivity activity = (ChannelMainActivity) owner;
                // Select the requested tab only when it exists
                if (tabPosition < ((ChannelActivityMainBinding) activity.getBinding()).tlChannel.getTabCount()) {
                    // The event value is compared only with the tab count before f is called: with
                    // a count of 3, value 3 is ignored and value 1 reaches f(1).
                    com.google.android.material.tabs.a_2 tab = ((ChannelActivityMainBinding) activity.getBinding()).tlChannel
                            .f(positionEvent.value);
                    // a is called only on a non-null result of f.
                    if (tab != null) {
                        tab.a();
                    }
                }
                break;

        }
        return unitValue;

    }

}
