/*
 * Immutable holder of one int login status, passed in at construction.
 */
package holder;

import kotlin.jvm.internal.Intrinsics;

public final class LoginStatusHolder {
    public final int status;

    public LoginStatusHolder(int loginStatus) {
        Intrinsics.checkNotNullParameter(loginStatus, "loginStatus");
        this.status = loginStatus;
    }


}
