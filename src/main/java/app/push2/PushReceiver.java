/*
 * Relays every broadcast it receives. It builds an explicit intent aimed at PushMessageHandler,
 * copies over the original extras and action, and hands the new intent to PushMessageHandler.a.
 */
package app.push2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.xiaomi.mipush.sdk.PushMessageHandler;

public final class PushReceiver extends BroadcastReceiver {
   @Override
   public final void onReceive(Context context, Intent intent) {
      Intent newIntent = new Intent(context, PushMessageHandler.class);
      newIntent.putExtras(intent);
      newIntent.setAction(intent.getAction());
      PushMessageHandler.a(context, newIntent);
   }
}
