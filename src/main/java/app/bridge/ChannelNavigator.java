/*
 * Declares one method that opens a channel's main screen from a Context, given a site ID and name.
 */
package app.bridge;

import android.content.Context;

public interface ChannelNavigator {
    void startChannelMain(Context ctx, String siteId, String siteName);
}
