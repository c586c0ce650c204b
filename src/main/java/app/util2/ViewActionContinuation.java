package app.util2;

import android.view.View;

import continuation.ContinuationHandle;
import core.UnitValue;
import functions.BinaryFunction;
import functions.UnaryFunction;
import results.CloseableUtils;
import suspending.SuspendBlock;

/**
 * Each instance carries its action, its view and a continuation.
 */
public final class ViewActionContinuation extends SuspendBlock implements BinaryFunction {
    public final UnaryFunction action;
    public final  View view;

    public ViewActionContinuation(UnaryFunction unaryFunction, View view, ContinuationHandle continuation) {
        super(2,continuation);
        action = unaryFunction;
        this.view = view;
    }

    @Override
    public final Object invoke(Object  unitValue, Object  continuation) {
       // Builds a fresh block bound to the given continuation through create and runs it at once,
       // always passing UnitValue.INSTANCE as the input.
       return ((ViewActionContinuation) create(unitValue, (ContinuationHandle) continuation)).invokeSuspend(UnitValue.INSTANCE);
    }
    @Override
    public final ContinuationHandle create(Object p,ContinuationHandle continuation){
        // The copy shares this block's action and view and takes only the new continuation.
        return new ViewActionContinuation(action,view,continuation);
    }

    @Override
    public final Object invokeSuspend(Object unitValue)  {CloseableUtils.throwIfFailure(unitValue);

        action.invoke(view);

        return UnitValue.INSTANCE;
    }}
