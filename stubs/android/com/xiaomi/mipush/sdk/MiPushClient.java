/*
 * Stand-in for the Xiaomi MiPush SDK's MiPushClient (the SDK is served by no registry here). There
 * is no MiPush cloud: each command is answered at once with success, by a broadcast to the app's
 * PushMessageReceiver (declared in the manifest for com.xiaomi.mipush.RECEIVE_MESSAGE), as the
 * SDK's service would. The registration id is a random id kept in the "mipush" preferences, so it
 * stays the same across registrations; disablePush/enablePush keep a flag there, and while push is
 * disabled registerPush answers nothing.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.Arrays;
import java.util.Collections;
import java.util.UUID;

public final class MiPushClient {
    private MiPushClient() {
    }

    public static void registerPush(Context context, String appId, String appKey) {
        SharedPreferences prefs = prefs(context);
        if (prefs.getBoolean("disabled", false)) {
            return;
        }
        if (appId == null || appId.isEmpty() || appKey == null || appKey.isEmpty()) {
            answer(context, new MiPushCommandMessage("register", Collections.<String>emptyList(), 70000001L, "appId or appKey is empty"));
            return;
        }
        String regId = prefs.getString("regId", null);
        if (regId == null) {
            regId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("regId", regId).apply();
        }
        answer(context, new MiPushCommandMessage("register", Collections.singletonList(regId), 0L, null));
    }

    public static void setAlias(Context context, String alias, String category) {
        answer(context, new MiPushCommandMessage("set-alias", Arrays.asList(alias), 0L, null));
    }

    public static void unsetAlias(Context context, String alias, String category) {
        answer(context, new MiPushCommandMessage("unset-alias", Arrays.asList(alias), 0L, null));
    }

    public static void enablePush(Context context) {
        prefs(context).edit().putBoolean("disabled", false).apply();
    }

    public static void disablePush(Context context) {
        prefs(context).edit().putBoolean("disabled", true).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("mipush", Context.MODE_PRIVATE);
    }

    private static void answer(Context context, MiPushCommandMessage message) {
        Intent intent = new Intent(PushMessageReceiver.ACTION_RECEIVE_MESSAGE)
                .setPackage(context.getPackageName())
                .putExtra(PushMessageReceiver.EXTRA_COMMAND, message);
        context.sendBroadcast(intent);
    }
}
