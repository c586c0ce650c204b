/*
 * Declares one method, taking a Context, that callers use to start the about-us screen.
 */
package app.bridge;

import android.content.Context;

public interface AboutUsLauncher {
    void startAboutUs(Context ctx);
}
