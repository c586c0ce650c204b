/*
 * Adapts a BaseDialog to KeyEventDispatcher.Component by passing each key event to the dialog's
 * superDispatchKeyEvent and returning its result.
 */
package app.concurrent;

import android.view.KeyEvent;

import androidx.core.view.KeyEventDispatcher;

public final class KeyDispatchAdapter implements KeyEventDispatcher.Component {

    public final BaseDialog owner;

    public KeyDispatchAdapter(BaseDialog owner) {
        this.owner = owner;
    }

    @Override
    public boolean superDispatchKeyEvent(KeyEvent event) {
        return owner.superDispatchKeyEvent(event);
    }
}
