package holder;

import helpers.BindingDependencies;

/**
 * Immutable holder for a login status code, stored as a plain int.
 */
public final class LoginStatusHolder {
    public final int status;

    public LoginStatusHolder(int loginStatus) {
        BindingDependencies.checkParameterNotNull(loginStatus, "loginStatus");
        this.status = loginStatus;
    }


}
