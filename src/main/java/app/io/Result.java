/*
 * Holds a success value for kind 0, or a Throwable for any other kind; get returns the value or a
 * failure built by ErrorUtils.createFailure.
 */
package app.io;

import java.io.Serializable;

import errors.ErrorUtils;

public final class Result implements ValueProvider {
    public final int kind;
    public final Object value;

    public Result(int kind, Serializable value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object get() {
        switch(this.kind){
            case 0:
                return this.value;
            default:
                return ErrorUtils.createFailure((Throwable)this.value);
        }
    }
}
