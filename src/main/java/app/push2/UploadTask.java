/*
 * Runs one of three scheduled jobs chosen by type. One is a config sync that sends the client's
 * misc and plugin config as a Notification message. The other two upload the event log or perf
 * data. Each upload job checks the matching PushManager config flag, hands an UploadJob to
 * PushManager's executor, and logs rather than throws on failure. getJobId gives each type a fixed
 * id.
 */
package app.push2;

import android.content.Context;

import com.xiaomi.push.service.g2_2;
import com.xiaomi.push.service.m0_2;

import java.nio.ByteBuffer;
import java.util.BitSet;

import logging.Logger2;
import pushcore.BaseTask;
import app.chucker.ConfigSync;
import app.chucker.ConfigType;
import app.chucker.MessageType;
import app.chucker.PushMessage;
import app.chucker.UploadJob;
import stats.PushManager;
import push.util.CommonUtils;

public final class UploadTask extends BaseTask {
   /** 0 syncs the client config, 1 uploads events, anything else uploads perf data */
   public final int type;
   public final Context context;

   /**
    * Checks if upload is enabled based on the task type.
    * @return true if enabled; false otherwise
    */
   public final boolean isUploadEnabled() {
      // Type 0 also lands in the default branch and reads perfEnabled, though run never consults
      // this check for type 0.
      switch(type) {
         case 1:
            return PushManager.getInstance(context).getConfig().enabled;
         default:
            return PushManager.getInstance(context).getConfig().perfEnabled;
      }
   }

   @Override
   public final void run() {
      switch(type) {
         case 0:
            m0_2 configStore = m0_2.h(context);
            ConfigSync configSync = new ConfigSync();
            configSync.miscConfig = g2_2.e(configStore, ConfigType.MISC_CONFIG);
            BitSet bitSet = configSync.presence;
            // Each presence bit is set right after its field: bit 0 for miscConfig and bit 1 for
            // pluginConfig.
            bitSet.set(0, true);
            configSync.pluginConfig = g2_2.e(configStore, ConfigType.PLUGIN_CONFIG);
            bitSet.set(1, true);
            // Sent with id "-1" and a null third argument to send; the payload is the Thrift
            // serialization of configSync.
            PushMessage pushMessage = new PushMessage("-1", false);
            pushMessage.category = "daily_check_client_config";
            pushMessage.payload = ByteBuffer.wrap(CommonUtils.serializeThrift(configSync));
            MessageSender.getInstance(context).send(pushMessage, MessageType.Notification, null);
            break;
         case 1:
            try {
               if(isUploadEnabled()) {
                  Logger2.info(context.getPackageName() + " begin upload event");
                  PushManager pushManager = PushManager.getInstance(context);
                  // The enabled flag is read again from a fresh getConfig call before the job is
                  // built.
                  if(pushManager.getConfig().enabled) {
                     UploadJob uploadJob = new UploadJob();
                     uploadJob.context = pushManager.context;
                     // Uses eventKey here, whereas the default branch uses perfKey with the same
                     // executor.
                     uploadJob.logKey = pushManager.eventKey;
                     pushManager.executor.execute(uploadJob);
                  }
               }
            } catch(Exception ex) {
               // Exceptions are logged so that a failed upload does not escape run.
               Logger2.error(ex);
            }
            break;
         default:
            try {
               if(isUploadEnabled()) {
                  PushManager pushManager = PushManager.getInstance(context);
                  if(pushManager.getConfig().perfEnabled) {
                     UploadJob uploadJob = new UploadJob();
                     uploadJob.logKey = pushManager.perfKey;
                     uploadJob.context = pushManager.context;
                     pushManager.executor.execute(uploadJob);
                  }
                  Logger2.info(context.getPackageName() + " perf begin upload");
               }
            } catch(Exception ex) {
               Logger2.warn("fail to send perf data. " + ex);
            }
      }
   }
   public UploadTask(Context context, int type) {
      this.type = type;
      this.context = context;
   }
   @Override
   public final String getJobId() {
      // Every type other than 0 and 1 shares "100887", matching the default perf branch of run.
      switch(type) {
         case 0:
            return "2";
         case 1:
            return "100886";
         default:
            return "100887";
      }
   }
}
