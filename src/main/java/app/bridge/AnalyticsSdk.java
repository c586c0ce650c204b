/*
 * Declares analytics hooks: pre-init and init with a Context, policy consent result, user login
 * and logout.
 */
package app.bridge;

import android.content.Context;

public interface AnalyticsSdk {
    void init(Context ctx);

    void preInit(Context ctx);

    void submitPolicyGrantResult(boolean granted);

    void umengLogin(String userId);

    void umengLogout();
}
