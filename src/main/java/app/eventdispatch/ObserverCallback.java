/*
 * A LiveData Observer that forwards each changed value unchanged to a UnaryFunction. kind is
 * stored, but every branch of both switches does the same thing, so behaviour does not depend on
 * it. Passing an EventCallback works because the field's type is UnaryFunction.
 */
package app.eventdispatch;

import androidx.lifecycle.Observer;

import functions.UnaryFunction;

public final class ObserverCallback implements Observer {
    public final int kind;
    public final UnaryFunction callback;

    public ObserverCallback(int kind, EventCallback callback) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.callback = callback;
                break;
            case 2:
                this.callback = callback;
                break;
            case 3:
                this.callback = callback;
                break;
            default:
                this.callback = callback;
                break;
        }
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                this.callback.invoke(obj);
                break;
            case 1:
                this.callback.invoke(obj);
                break;
            case 2:
                this.callback.invoke(obj);
                break;
            default:
                this.callback.invoke(obj);
                break;
        }
    }
}
