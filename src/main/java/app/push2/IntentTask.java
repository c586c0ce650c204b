package app.push2;

import android.content.Context;
import android.content.Intent;

import com.xiaomi.mipush.sdk.PushMessageHandler;

import logging.Logger2;

/** A runnable that dispatches an intent. */
public final class IntentTask implements Runnable {
   /** 0 hands the intent to PushMessageHandler, anything else starts it as a service */
   public final int type;
   public final Context context;
   public final Intent intent;
   @Override
   public final void run() {
      switch(type) {
         case 0:
            // Errors from this path are not caught here.
            PushMessageHandler.b(context, intent);
            break;
         default:
            try{
                // startService can throw, for example IllegalStateException when a background
                // start is refused. Only the message is logged, and the task ends.
                context.startService(intent);
            } catch(Exception e) {
               Logger2.log(e.getMessage());
            }
      }
   }
   public IntentTask(Context context, Intent intent, int type) {
      this.type = type;
      this.context = context;
      this.intent = intent;
   }
}
