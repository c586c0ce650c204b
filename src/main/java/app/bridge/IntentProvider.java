/*
 * Declares one method that builds an Intent from a Context for callers to launch.
 */
package app.bridge;

import android.content.Context;
import android.content.Intent;

public interface IntentProvider {
    Intent getIntent(Context ctx);
}
