/*
 * A Handler whose behaviour is chosen by an integer type fixed at construction; target holds the
 * object that type acts on. Type 0 delivers dialog button clicks and dismissals. Type 2 drains a
 * pending queue, 3 acts on a wheel view, 4 forwards results to a callback, 6 completes job
 * callbacks, 7 finishes JobService jobs and 8 serves requests for a push service. Type 5 overrides
 * dispatchMessage to retry channel syncs under a per-name count limit. Every other type dispatches
 * normally through handleMessage.
 */
package app.concurrent;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.callback.ResultHandler;
import app.chucker.JobCallback;
import app.chucker.ServiceController;
import app.log.Logger;
import app.push2.MessageCounter;
import app.push2.NetworkUtils;
import app.push2.PushChannel;
import app.push2.PushSyncer;
import app.queue.PendingQueue;
import app.record.PendingRecord;
import app.result.ResultCallback;
import app.result.ResultData;
import app.util.Assertions;

import com.contrarywind.view.WheelView;
import com.xiaomi.push.service.XMPushService;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

public final class MessageHandler extends Handler {

    public final Object target;
    public final int type;

    /**
     * The caller's type must match target's runtime class, because handleMessage casts target by
     * type.
     */
    public MessageHandler(int type, Object obj) {
        super();
        this.type = type;
        this.target = obj;
    }

    public MessageHandler(Object obj, Looper looper, int type){
        super(looper);
        this.type = type;
        this.target = obj;
    }

    /**
     * The dialog is held through a WeakReference, so a queued click does not keep it reachable.
     * get() may then return null, and that null is passed to onClick as is.
     */
    public MessageHandler(DialogInterface dialogInterface) {
        super();
        this.type = 0;
        this.target = new WeakReference<>(dialogInterface);
    }

    // WheelView
    public MessageHandler(WheelView wheelView) {
        super();
        this.type = 3;
        this.target = wheelView;
    }

    /**
     * handleMessage casts target to ResultHandler, so the callback given here must also be one.
     */
    public MessageHandler(Looper looper, ResultCallback resultCallback) {
        super(looper);
        this.type = 4;
        this.target = resultCallback;
    }

    /**
     * Using the service's main looper means jobFinished runs on the main thread.
     */
    public MessageHandler(JobService jobService) {
        super(jobService.getMainLooper());
        this.type = 7;
        this.target = jobService;
    }

    @Override
    public void dispatchMessage(Message msg) {
        switch(type) {
            case 5:
                if (msg.what == 19) {
                    String name = (String) msg.obj;
                    int source = msg.arg1;
                    // obj is the name being synced and arg1 is the source channel. The count check
                    // and update happen under the MessageCounter class lock, so concurrent callers
                    // cannot interleave.
                    synchronized (MessageCounter.class) {
                        if (MessageCounter.getInstance(((PushSyncer) target).context).isRecorded(name)) {
                            // While the count is below 10, at most one next channel is asked to
                            // sync and the count rises. Once it reaches 10, the record is removed
                            // instead. For example, a name at count 9 gets one more request and
                            // moves to 10, and the next message clears it.
                            if (MessageCounter.getInstance(((PushSyncer) target).context).getCount(name) < 10) {
                                String reason = "";
                                // reason stays empty only when no data bundle is attached; if the
                                // key is absent, getString returns null.
                                if (msg.getData() != null) {
                                    reason = msg.getData().getString("third_sync_reason");
                                }
                                // Source n hands off to channel n + 1, but only if getExtra(n + 1)
                                // reads "syncing". For example, source 2 requests channel 3 with
                                // parameters built for that channel plus the reason.
                                if (source == 0 && "syncing".equals(MessageCounter.getInstance(((PushSyncer) target).context).getExtra(1))) {
                                    ((PushSyncer) target).requestSync(name, 1, true, null);
                                } else if (1 == source && "syncing".equals(MessageCounter.getInstance(((PushSyncer) target).context).getExtra(2))) {
                                    ((PushSyncer) target).requestSync(name, 2, true, null);
                                } else if (2 == source && "syncing".equals(MessageCounter.getInstance(((PushSyncer) target).context).getExtra(3))) {
                                    HashMap<String, String> huaweiParams = NetworkUtils.buildParams(((PushSyncer) target).context, PushChannel.ASSEMBLE_PUSH_HUAWEI);
                                    huaweiParams.put("third_sync_reason", reason);
                                    ((PushSyncer) target).requestSync(name, 3, false, huaweiParams);
                                } else if (3 == source && "syncing".equals(MessageCounter.getInstance(((PushSyncer) target).context).getExtra(4))) {
                                    ((PushSyncer) target).requestSync(name, 4, false, NetworkUtils.buildParams(((PushSyncer) target).context, PushChannel.ASSEMBLE_PUSH_FCM));
                                } else if (4 == source && "syncing".equals(MessageCounter.getInstance(((PushSyncer) target).context).getExtra(5))) {
                                    HashMap<String, String> cosParams = NetworkUtils.buildParams(((PushSyncer) target).context, PushChannel.ASSEMBLE_PUSH_COS);
                                    cosParams.put("third_sync_reason", reason);
                                    ((PushSyncer) target).requestSync(name, 5, false, cosParams);
                                } else if (5 == source && "syncing".equals(MessageCounter.getInstance(((PushSyncer) target).context).getExtra(6))) {
                                    HashMap<String, String> ftosParams = NetworkUtils.buildParams(((PushSyncer) target).context, PushChannel.ASSEMBLE_PUSH_FTOS);
                                    ftosParams.put("third_sync_reason", reason);
                                    ((PushSyncer) target).requestSync(name, 6, false, ftosParams);
                                }
                                // The count rises even when no branch matched, so an unmatched
                                // source still uses up an attempt.
                                MessageCounter.getInstance(((PushSyncer) target).context).incrementCount(name);
                                return;
                            }
                            // Reached once the count has hit 10; it clears the record for this
                            // name.
                            MessageCounter.getInstance(((PushSyncer) target).context).removeCount(name);
                        }
                    }
                }
                return;
            default:
                super.dispatchMessage(msg);
                return;
        }
    }

    @Override
    public void handleMessage(Message message) {
        switch(type) {
            case 0:
                switch (message.what) {
                    // These are the neutral, negative and positive button constants stored by
                    // setButton. obj is the listener, and the dialog comes from the weak
                    // reference.
                    case -3:
                    case -2:
                    case -1:
                        ((DialogInterface.OnClickListener) message.obj).onClick((DialogInterface) ((WeakReference) target).get(), message.what);
                        break;
                    // Here obj is the dialog itself, not a listener.
                    case 1:
                        ((DialogInterface) message.obj).dismiss();
                        break;
                }
                break;
            case 2:
                if (message.what == 1) {
                    PendingQueue queue = (PendingQueue) target;
                    // Drain the pending records until none are left
                    while (true) {
                        int size;
                        PendingRecord[] records;
                        // Copies and clears the pending list under the queue lock, then walks the
                        // copy outside the lock so producers can keep adding. The outer loop
                        // repeats until a snapshot is empty, and then the method returns.
                        synchronized (queue.lock) {
                            size = queue.pending.size();
                            if (size <= 0) {
                                return;
                            }
                            records = new PendingRecord[size];
                            queue.pending.toArray(records);
                            queue.pending.clear();
                        }
                        for (int i = 0; i < size; i++) {
                            PendingRecord record = records[i];
                            if (((ArrayList) record.entries).size() > 0) {
                                Assertions.check(((ArrayList) record.entries).get(0));
                                throw null;
                            }
                        }
                    }
                }
                super.handleMessage(message);
                break;
            case 3:
                switch(message.what) {
                    case 1000:
                        ((WheelView)target).invalidate();
                        break;
                    case 2000:
                        ((WheelView)target).f(2);
                        break;
                    case 3000:
                        WheelView wl = ((WheelView)target);
                        if (wl.e != null) {
                            wl.postDelayed(new androidx.activity.e_2(12, wl), 200L);
                        }
                        break;
                }
                break;
            case 4:
                // obj must be ResultData for both what values; what 1 also passes arg1 to
                // onResult.
                ResultData arguments = (ResultData) message.obj;
                switch(message.what) {
                    case 1:
                        ((ResultHandler) target).onResult(arguments, message.arg1);
                        break;
                    case 2:
                        ((ResultHandler) target).onFinished(arguments);
                        break;
                }
                break;
            case 6:
                // obj is cast before what is checked, so every message of this type must carry a
                // JobCallback or null.
                JobCallback job_Pusher = (JobCallback) message.obj;
                switch(message.what) {
                    case 1:
                        job_Pusher.complete();
                        break;
                }
                super.handleMessage(message);
                break;
            case 7:
                if (message.what == 1) {
                    JobParameters jobParameters = (JobParameters) message.obj;
                    Logger.log("Job finished " + jobParameters.getJobId());
                    ((JobService) target).jobFinished(jobParameters, false);
                    if (jobParameters.getJobId() == 1) {
                        ServiceController.setJobRunning(false);
                    }
                }
                break;
            case 8:
                // The base handler runs first. Then what 17 restarts the service with the Intent
                // in obj, and what 18 replies with a bundle holding the region string.
                super.handleMessage(message);
                if (message != null) {
                    try {
                        int what = message.what;
                        if (what == 17) {
                            Object obj = message.obj;
                            if (obj != null) {
                                Intent intent = (Intent) obj;
                                ((XMPushService) target).onStart(intent, 1);
                            }
                        } else if (what == 18) {
                            Message reply = Message.obtain(null, 0);
                            reply.what = 18;
                            Bundle bundle = new Bundle();
                            bundle.putString("xmsf_region",
                                    com.xiaomi.push.service.r_2.a(((XMPushService) target).getApplicationContext()).b());
                            reply.setData(bundle);
                            // replyTo must be set by the sender. If it is null, the resulting
                            // exception is swallowed by the catch below, along with any failure to
                            // send.
                            message.replyTo.send(reply);
                        }
                    } catch (Throwable ignored) {
                        // Failures while serving a request are ignored
                    }
                }
                break;
            default:
                super.handleMessage(message);
                break;
            case 1:
                switch(message.what) {
                    case 1:
                        Assertions.check(target);
                        throw null;
                    case 2:
                        Assertions.check(target);
                        throw null;
                    case 3:
                        Assertions.check(target);
                        throw null;
                    // Any what other than 1, 2 or 3 throws a RuntimeException that names the
                    // message.
                    default:
                        throw new RuntimeException("Unknown message " + message);
                }
        }
    }
}
