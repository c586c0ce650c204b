/*
 * TaskHost is one class that plays many roles, chosen by the int type and by what each constructor
 * stores in the two untyped slots, first and second. The shown roles are: turning SLA events into
 * query-string payloads, saving them to the t_sla table, posting them in batches and deleting them
 * once the server answers 200; an HTTP POST helper that counts traffic; image-pipeline helpers
 * that pump a network stream, transcode frames, count cache hits and report leaked references; key
 * helpers that read, check and serialize key material; and window-insets listeners. Every method
 * casts first and second to the types its role expects, so calling a method on an instance built
 * for another role fails with a ClassCastException. The static helpers keep no instance state.
 */
package app.report;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.ColorSpace;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.c0_2;
import androidx.core.view.g2_2;
import androidx.core.view.o2_2;
import androidx.viewpager.widget.ViewPager;

import com.facebook.imagepipeline.producers.e1_2;
import com.facebook.imagepipeline.producers.f1_2;
import com.facebook.imagepipeline.producers.g0_2;
import com.facebook.imagepipeline.producers.h1_2;
import com.facebook.imagepipeline.producers.m0_2;
import com.facebook.imagepipeline.producers.x0_2;
import com.facebook.imagepipeline.producers.y0_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.crypto.tink.shaded.protobuf.i0_2;
import com.google.crypto.tink.shaded.protobuf.z_2;
import com.google.gson.internal.w_2;

import agconnect.ConfigSource;
import agconnect.HexUtils;
import app.crash.report.AesUtils;
import app.crash.report.CrashContext;
import app.crash.report.DeviceInfo;
import app.crash.report.SlaEvent;
import app.crash.report.TaskExecutor;
import app.crash.report.ThreadInit;
import app.crash.report.UploadRecord;
import app.crash.report.UploadStats;
import app.proto.KeyRecord;
import app.proto.MaterialType;
import app.push2.NetworkUtils;
import app.push2.SideSheetCalculator;
import app.support.DispatchTask;
import app.support.TaskResult;
import app.util3.AppUtils;
import app.utils.FileUtils;
import binding.BindingDependencies;
import cachekey.ResourceKey;
import cancel.CancelListener;
import collect.ExtrasMap;
import compat.InsetsComposer;
import diskstore.DiskStore;
import diskstore.StoredEntry;
import diskstore.StoredFileInfo;
import filetree.TreeVisitor;
import graphics.InsetValues;
import imaging.EncodedFrame;
import keyfactory.KeyFactorySpec;
import keymanager.InternalKeyManager;
import keystore.KeyStoreSupport;
import lifecycle.LifecycleOwners;
import logging.ErrorUtils;
import logs.SdkLog;
import memcache.CacheEntry;
import memcache.CacheTracker;
import memcache.MemoryStore;
import memcache.SizeMeasurer;
import memory.BufferPool;
import memory.MessageSender;
import memory.PooledOutputStream;
import memory.ReusablePool;
import predicate.EntryFilter;
import refs.DefaultSharedRef;
import refs.LeakReporter;
import refs.RefHolder;
import refs.SharedRef;
import request.FetchRequest;
import results.TranscodeResult;
import sheet.InsetsCallback;
import storage.AppDatabase;
import tasks.CancellableTask;
import transcode.Transcoder;
import transcode.TranscoderFactory;
import transport.Transport;
import viewutil.PaddingSnapshot;
import viewutil.ViewHelper;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.CharConversionException;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.net.URLEncoder;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.spec.InvalidKeySpecException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implementing many callback interfaces lets one object be passed wherever any of them is
 * expected. Only the interface methods that match the slots set by the chosen constructor can
 * succeed.
 */
public final class TaskHost
    implements CancelListener,
        c0_2,
        TreeVisitor,
        MemoryStore,
        SizeMeasurer,
        LeakReporter,
        y0_2,
        m0_2,
        com.google.gson.internal.n_2 {

  public static TaskHost sharedInstance;

  // Selects which role this instance plays.
  public int type;

  /**
   * Second role slot, for example a Handler, CacheTracker, DiskStore, byte buffer or derived key;
   * postWithRedirects replaces it with the response headers after a 200.
   */
  public Object second;

  /**
   * First role slot, for example a wrapped MemoryStore, SharedPreferences, Context, Rect or fetch
   * state.
   */
  public Object first;

  /**
   * Arguments are stored in the order given; the (Object, Object, int) constructor below swaps
   * them instead.
   */
  public TaskHost(Object first, int type, Object second) {
    this.type = type;
    this.first = first;
    this.second = second;
  }

  /**
   * Builds the body of an SQL IN list from UploadRecord ids, for example ids a and b'c give
   * 'a','b''c'. An empty iterable gives "", and any element that is not an UploadRecord throws
   * ClassCastException.
   */
  public static String toQuotedList(Iterable iterable) {
    Iterator it = iterable.iterator();
    if (!it.hasNext()) {
      return "";
    }
    StringBuilder sb = new StringBuilder("'");
    // Single quotes are doubled so an id cannot end the SQL literal.
    sb.append(String.valueOf(((UploadRecord) it.next()).id).replace("'", "''"));
    sb.append("'");
    while (it.hasNext()) {
      sb.append(",'");
      sb.append(String.valueOf(((UploadRecord) it.next()).id).replace("'", "''"));
      sb.append("'");
    }
    return sb.toString();
  }

  /**
   * Keeps only the first value of each header, so repeated headers lose their later values. It
   * returns null rather than an empty map when the connection reports no headers.
   */
  public static HashMap getHeaderMap(HttpURLConnection httpURLConnection) {
    HashMap hashMap = new HashMap();
    Map headerFields = httpURLConnection.getHeaderFields();
    if (headerFields == null || headerFields.size() == 0) {
      return null;
    }
    Iterator it = headerFields.keySet().iterator();
    while (it.hasNext()) {
      String key = (String) it.next();
      List list = (List) headerFields.get(key);
      if (list.size() > 0) {
        hashMap.put(key, list.get(0));
      }
    }
    return hashMap;
  }

  /**
   * Reads the whole response body in 1 KiB chunks and returns it as one array. A read that returns
   * 0 also ends the loop. Any Throwable is logged, falling back to printStackTrace when SdkLog
   * declines it, and null is returned; the stream is closed on both paths.
   */
  public static byte[] readBody(HttpURLConnection httpURLConnection) {
    BufferedInputStream bufferedInputStream = null;
    byte[] byteArray;
    try {
      bufferedInputStream = new BufferedInputStream(httpURLConnection.getInputStream());
      ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
      byte[] buffer = new byte[1024];
      while (true) {
        int read = bufferedInputStream.read(buffer);
        if (read <= 0) {
          break;
        }
        byteArrayOutputStream.write(buffer, 0, read);
      }
      byteArrayOutputStream.flush();
      byteArray = byteArrayOutputStream.toByteArray();
    } catch (Throwable th) {
      try {
        if (!SdkLog.logThrowable(2, th)) {
          th.printStackTrace();
        }
      } finally {
        if (bufferedInputStream != null) {
          try {
            bufferedInputStream.close();
          } catch (Throwable closeError) {
            closeError.printStackTrace();
          }
        }
      }
      return null;
    }
    try {
      bufferedInputStream.close();
    } catch (Throwable th) {
      th.printStackTrace();
    }
    return byteArray;
  }

  /**
   * Posts at most 30 stored records in one JSON envelope and deletes them only after a 200 answer.
   * Records past the first 30 are neither sent nor deleted, so they stay in t_sla.
   */
  public static void reportBatch(List list) {
    if (list == null || list.isEmpty()) {
      SdkLog.log(1, "sla batch report data is empty");
      return;
    }
    SdkLog.log(1, "sla batch report list size:%s", Integer.valueOf(list.size()));

    // Cap the batch size first
    if (list.size() > 30) {
      // subList is a view over the caller's list; the same view is passed on to deleteBatch, so
      // only the records that were sent are deleted.
      list = list.subList(0, 30);
    }

    ArrayList payloads = new ArrayList();
    Iterator it = list.iterator();
    while (it.hasNext()) {
      payloads.add(((UploadRecord) it.next()).payload);
    }

    Pair pair;
    try {
      HashMap hashMap = new HashMap();
      hashMap.put("Atta-Type", "batch-report");
      JSONObject jSONObject = new JSONObject();
      jSONObject.put("attaid", "ATTA_ID_PLACEHOLDER");
      jSONObject.put("token", "ATTA_TOKEN_PLACEHOLDER");
      jSONObject.put("type", "batch");
      jSONObject.put("version", "v1.0.0");

      JSONArray jSONArray = new JSONArray();
      Iterator payloadIt = payloads.iterator();
      while (payloadIt.hasNext()) {
        jSONArray.put((String) payloadIt.next());
      }
      jSONObject.put("datas", jSONArray);
      // The returned Pair must hold an Integer code in first, because the result check below
      // unboxes it.
      pair = Transport.post(jSONObject.toString(), hashMap);

    } catch (Throwable th) {
      SdkLog.logThrowable(3, th);

      // A thrown error becomes code -1, which never equals 200, so the records stay stored.
      pair = new Pair(-1, th.getMessage());
    }

    SdkLog.log(
        1,
        "sla batch report result, rspCode:%s rspMsg:%s",
        pair.first,
        pair.second);
    // Any code other than 200 leaves the rows in place.
    if (((Integer) pair.first).intValue() == 200) {
      deleteBatch(list);
    }
  }

  /**
   * Deletes the given records by _id with one WHERE clause, for example _id in
   * ('e1-launch','e2-exit'). Errors are logged and not rethrown, so a failed delete leaves the
   * rows for a later batch.
   */
  public static void deleteBatch(List list) {
    if (list.isEmpty()) {
      SdkLog.log(1, "sla batch delete list is null");
      return;
    }
    SdkLog.log(1, "sla batch delete list size:%s", Integer.valueOf(list.size()));
    try {
      String where = "_id in (" + toQuotedList(list) + ")";
      SdkLog.log(1, "sla batch delete where:%s", where);
      ThreadInit.getInstance().delete("t_sla", where);
    } catch (Throwable th) {
      SdkLog.logThrowable(3, th);
    }
  }

  /**
   * Copies the network stream into a pooled output stream and reports progress after each chunk
   * that holds data. With a known length the progress is bytes/length, so 25,000 of 100,000 gives
   * 0.25. With length 0 or less it is 1 - e^(-bytes/50000), so 50,000 bytes gives about 0.632 and
   * the value only nears 1.
   */
  public final void pumpStream(InputStream inputStream, int length) throws IOException {
    LifecycleOwners.trace();
    x0_2 producer = (x0_2) this.second;
    g0_2 fetchState = (g0_2) this.first;
    Object factory = producer.b;
    PooledOutputStream output;
    // Sizing the pooled stream up front when the length is known avoids regrowing it as chunks
    // arrive.
    if (length > 0) {
      output = new PooledOutputStream(((MessageSender) factory).pool, length);
    } else {
      output = new PooledOutputStream(((MessageSender) factory).pool);
    }
    ReusablePool bufferPool = (BufferPool) producer.c;
    // A 16 KiB buffer is borrowed from the pool; the finally block must return it, or the pool
    // loses it.
    byte[] temporaryBuffer = (byte[]) bufferPool.get(16384);
    try {
      while (true) {
        int bytesRead = inputStream.read(temporaryBuffer);
        if (bytesRead < 0) {
          break;
        }
        // A read of 0 bytes is not end of stream; it only skips the write and the progress update.
        if (bytesRead > 0) {
          output.write(temporaryBuffer, 0, bytesRead);
          producer.e(output, fetchState);
          int totalBytes = output.count;
          float progress =
              length > 0
                  ? (float) totalBytes / length
                  : 1.0F - (float) Math.exp(-totalBytes / 50000.0);
          ((com.facebook.imagepipeline.producers.c_2) fetchState.a).i(progress);
        }
      }
      ((com.facebook.imagepipeline.producers.d_2) producer.d).onFetchCompletion(fetchState, output.count);
      // The completion callback runs before the producer receives the final output; both happen
      // only after end of stream.
      producer.d(output, fetchState);
    } finally {
      bufferPool.release(temporaryBuffer);
      output.close();
    }
    LifecycleOwners.trace();
  }

  /**
   * Status 0 posts the result value to the handler; any other status posts the status code
   * instead. Both paths run on the handler's thread, not on the caller's.
   */
  public final void postResult(TaskResult result) {
    int status = result.status;
    if (status == 0) {
      SideSheetCalculator calculator = (SideSheetCalculator) this.first;
      Handler handler = (Handler) this.second;
      handler.post(new DispatchTask(0, this, calculator, result.value));
    } else {
      SideSheetCalculator calculator = (SideSheetCalculator) this.first;
      Handler handler = (Handler) this.second;
      handler.post(new androidx.activity.f_2(this, calculator, status, 3));
    }
  }

  /**
   * Reads the keyset stored as hex under the key held in second. A missing value throws
   * FileNotFoundException; a non-string value or bad hex is turned into CharConversionException.
   * The instance must come from the context constructor with a type other than 24, since that type
   * stores an Editor rather than SharedPreferences.
   */
  public final byte[] readKeysetFromPrefs() throws CharConversionException, FileNotFoundException {
    try {
      String string = ((SharedPreferences) this.first).getString((String) this.second, null);
      if (string == null) {
        throw new FileNotFoundException(String.format("can't read keyset; the pref value %s does not exist", (String) this.second));
      }
      return NetworkUtils.decodeHex(string);
    } catch (ClassCastException | IllegalArgumentException unused) {
      throw new CharConversionException(String.format("can't read keyset; the pref value %s is not a valid hex string", (String) this.second));
    }
  }

  /**
   * Void is rejected here even though the constructor accepts it. The key is validated before the
   * primitive is built, so an invalid key never reaches getPrimitive.
   */
  public final Object createPrimitive(com.google.crypto.tink.shaded.protobuf.b_2 key) throws GeneralSecurityException {
    if (Void.class.equals((Class) this.second)) {
      throw new GeneralSecurityException("Cannot create a primitive for Void");
    }
    ((InternalKeyManager) this.first).validateKey(key);
    return ((InternalKeyManager) this.first).getPrimitive(key, (Class) this.second);
  }

  /**
   * Delegates to the wrapped store and tells the tracker whether the lookup hit; a null ref counts
   * as a miss.
   */
  @Override
  public final SharedRef get(ResourceKey key) {
    SharedRef ref = ((MemoryStore) this.first).get(key);
    if (ref == null) {
      ((CacheTracker) this.second).onMiss(key);
    } else {
      ((CacheTracker) this.second).onHit(key);
    }
    return ref;
  }

  /**
   * The cache charges an entry by the size of the value it holds, measured by the wrapped
   * SizeMeasurer.
   */
  @Override
  public final int sizeOf(Object obj) {
    CacheEntry entry = (CacheEntry) obj;
    return ((SizeMeasurer) this.first).sizeOf(entry.valueRef.get());
  }

  /**
   * Collects into the list in first only the files that DiskStore parses with type ".cnt"; files
   * with no parsed info are skipped.
   */
  @Override
  public final void visitFile(File file) {
    StoredFileInfo info = DiskStore.parseFileInfo((DiskStore) this.second, file);
    if (info != null && info.type == ".cnt") {
      ((List) this.first).add(new StoredEntry(info.resourceId, file));
    }
  }

  /**
   * Logs a reference that was finalized while still open. The message holds the identity hashes of
   * this host and of the holder, printed in hex by %x (255 prints as ff), the held value's class
   * name or "<value is null>", and the stack of the given Throwable or an empty string.
   */
  @Override
  public final void reportLeak(RefHolder holder, Throwable th) {
    ((Transport) this.first).getClass();
    Object value = holder.get();
    String name = value != null ? value.getClass().getName() : "<value is null>";
    Object[] objArr = new Object[4];
    objArr[0] = Integer.valueOf(System.identityHashCode(this));
    objArr[1] = Integer.valueOf(System.identityHashCode(holder));
    objArr[2] = name;
    String stackTrace;
    if (th == null) {
      stackTrace = "";
    } else {
      StringWriter writer = new StringWriter();
      th.printStackTrace(new PrintWriter(writer));
      stackTrace = writer.toString();
    }
    objArr[3] = stackTrace;
    ErrorUtils.logFormatted("Fresco", "Finalized without closing: %x %x (type = %s).\nStack:\n%s", objArr);
  }

  /**
   * Transcodes the frame with the transcoder chosen for its format, at quality 85 with the
   * request's rotation and resize options, and passes the result on as a new frame. ensureParsed
   * must run first because the transcoder is picked from image.format.
   */
  @Override
  public final void g(EncodedFrame image, int status) {
    h1_2 job = (h1_2) this.second;
    TranscoderFactory transcoderFactory = job.d;
    image.ensureParsed();
    Transcoder transcoder = transcoderFactory.createImageTranscoder(image.format, ((h1_2) this.second).c);
    transcoder.getClass();
    com.facebook.imagepipeline.producers.q consumer = job.b;
    e1_2 context = job.e;
    com.facebook.imagepipeline.producers.e_2 baseContext = (com.facebook.imagepipeline.producers.e_2) context;
    baseContext.d.e(context, "ResizeAndRotateProducer");
    FetchRequest request = baseContext.a;
    MessageSender sender = job.h.b;
    PooledOutputStream output = new PooledOutputStream(sender.pool);
    ExtrasMap extras = null;
    try {
      TranscodeResult result = transcoder.transcode(image, output, request.getRotationOptions(), request.getResizeOptions(), 85);
      // Result status 2 is treated as failure and goes through the catch below, so the listener
      // hears of it with no extras.
      if (result.status == 2) {
        throw new RuntimeException("Error while transcoding the image");
      }
      extras = job.m(image, request.getResizeOptions(), result, transcoder.getIdentifier());
      DefaultSharedRef ref = SharedRef.of(output.toBuffer());
      try {
        EncodedFrame transcoded = new EncodedFrame(ref);
        transcoded.format = AesUtils.transcodedFormat;
        try {
          transcoded.parseMetadata();
          ((com.facebook.imagepipeline.producers.e_2) context).d.j(context, "ResizeAndRotateProducer", extras);
          // A result status other than 1 adds bit 16 to the status passed on; for example status 1
          // becomes 17.
          if (result.status != 1) {
            status |= 16;
          }
          ((com.facebook.imagepipeline.producers.c_2) consumer).g(status, transcoded);
        } finally {
          // The nested finally blocks close the new frame, then its buffer ref, then the pooled
          // output; the consumer must take its own reference during the call.
          EncodedFrame.closeSafely(transcoded);
        }
      } finally {
        SharedRef.closeSafely(ref);
      }
    } catch (Exception e) {
      ((com.facebook.imagepipeline.producers.e_2) context).d.k(context, "ResizeAndRotateProducer", e, extras);
      // The error reaches the consumer only when the static check on the incoming status passes;
      // the listener is told of every failure.
      if (com.facebook.imagepipeline.producers.c_2.a(status)) {
        ((com.facebook.imagepipeline.producers.c_2) consumer).e(e);
      }
    } finally {
      output.close();
    }
  }

  /**
   * The put is counted before delegating; the returned ref comes from the wrapped store.
   */
  @Override
  public final SharedRef cache(ResourceKey key, SharedRef ref) {
    ((CacheTracker) this.second).onPut(key);
    return ((MemoryStore) this.first).cache(key, ref);
  }

  /**
   * Turns each SlaEvent into a query-string payload, saves it to t_sla and then starts a batch
   * report. Null events, events with an empty type, or a missing CrashContext are logged and
   * skipped. first must hold a SimpleDateFormat, which the type 29 constructor provides.
   */
  public final void reportEvents(List events) {
    if (events == null || events.isEmpty()) {
      SdkLog.log(2, "sla batch report event is null");
      return;
    }
    SdkLog.log(1, "sla batch report event size:%s", Integer.valueOf(events.size()));

    // Convert events to UploadRecords
    ArrayList uploadRecords = new ArrayList();
    Iterator it = events.iterator();
    while (it.hasNext()) {
      UploadRecord uploadRecord = null;
      SlaEvent event = (SlaEvent) it.next();
      if (event == null) {
        SdkLog.log(2, "sla convert event is null");
      } else {
        String eventType = event.eventType;
        if (!TextUtils.isEmpty(eventType)) {
          CrashContext comInfo = CrashContext.getInstance();
          if (comInfo == null) {
            SdkLog.log(2, "sla convert failed because ComInfoManager is null");
          } else {
            // The payload starts with "&", so it is a run of key=value pairs ready to be appended
            // to other parameters.
            StringBuilder sb = new StringBuilder("&app_version=");
            sb.append(comInfo.appVersion);
            sb.append("&app_name=");
            sb.append(comInfo.appName);
            sb.append("&app_bundle_id=");
            sb.append(comInfo.bundleId);
            sb.append("&client_type=android&user_id=");
            sb.append("unknown");
            sb.append("&sdk_version=");
            // This runs before sdkVersion is read into the payload.
            comInfo.updateSdkVersion();
            BindingDependencies.appendAll(sb, comInfo.sdkVersion, "&event_code=", eventType, "&event_result=");
            sb.append(event.success ? 1 : 0);

            // Format timestamp
            SimpleDateFormat simpleDateFormat = (SimpleDateFormat) this.first;
            long eventTime = event.eventTime;
            sb.append("&event_time=");
            sb.append(simpleDateFormat.format(new Date(eventTime)));
            sb.append("&event_cost=");
            sb.append(event.cost);
            sb.append("&device_id=");
            sb.append(comInfo.getDeviceId());
            sb.append("&debug=");
            sb.append(comInfo.debugMode ? 1 : 0);
            sb.append("&param_0=");
            String from = event.from;
            sb.append(from);
            sb.append("&param_1=");
            String eventId = event.eventId;
            sb.append(eventId);
            sb.append("&param_2=ext&param_4=");
            String param4 = null;
            if (FileUtils.isEmpty(null)) {
              param4 = comInfo.param4;
            }
            sb.append(param4);
            String message = sb.toString(); // Full event message

            // Append additional parameters if needed
            String uploadMessage = event.uploadMessage;
            // param_3 is appended only when an upload message is set.
            if (!TextUtils.isEmpty(uploadMessage)) {
              message = com.bumptech.glide.load.resource.bitmap.b_2.k(message, "&param_3=", uploadMessage);
            }

            // Log final event message
            SdkLog.log(
                1,
                "sla convert eventId:%s eventType:%s, eventTime:%s success:%s cost:%s from:%s uploadMsg:",
                eventId,
                eventType,
                Long.valueOf(eventTime),
                Boolean.valueOf(event.success),
                Long.valueOf(event.cost),
                from,
                uploadMessage);

            // The row id is eventId-eventType, for example e1 and launch give e1-launch, so the
            // same pair of values always maps to the same _id.
            String recordId = eventId + "-" + eventType;
            UploadRecord newRecord = new UploadRecord();
            uploadRecord = newRecord;
            newRecord.id = recordId;
            newRecord.timestamp = eventTime;
            newRecord.payload = message;
          }
        } else {
          SdkLog.log(2, "sla convert event is null");
        }
      }
      if (uploadRecord != null) {
        uploadRecords.add(uploadRecord); //保存到同一列表中。
      }
    }

    // Save records in DB
    ArrayList dbRecords = uploadRecords;
    Iterator dbIt = dbRecords.iterator();
    while (dbIt.hasNext()) {
      UploadRecord record = (UploadRecord) dbIt.next();
      SdkLog.log(1, "sla save id:%s time:%s msg:%s", record.id, Long.valueOf(record.timestamp), record.payload);
      try {
        // Columns are _id for the id, _tm for the event time and _dt for the payload. A failed
        // insert is logged, and the loop goes on to the next record.
        ContentValues contentValues = new ContentValues();
        contentValues.put("_id", record.id);
        contentValues.put("_tm", Long.valueOf(record.timestamp));
        contentValues.put("_dt", record.payload);
        ThreadInit.getInstance().insert("t_sla", contentValues);
      } catch (Throwable th) {
        SdkLog.logThrowable(3, th);
      }
    }

    // Batch report
    dispatchReport(dbRecords);
  }

  /**
   * Sends body as a POST and returns the response bytes on a 200, storing that response's first
   * header values in second. Any other outcome returns null. stats.sentBytes grows by the body
   * length before the connection is opened, so failed attempts still count. receivedBytes grows by
   * the body length on a 200 and by the Content-Length on other codes.
   */
  public final byte[] postWithRedirects(String url, byte[] body, UploadStats stats, HashMap headers) {
    if (url == null) {
      SdkLog.log(3, "Failed for no URL.");
      return null;
    }
    long length = body.length;
    SdkLog.log(1, "request: %s, send: %d (pid=%d | tid=%d)", url, Long.valueOf(length), Integer.valueOf(android.os.Process.myPid()), Integer.valueOf(android.os.Process.myTid()));
    String destUrl = url;
    int tryCount = 0;
    int redirectCount = 0;
    boolean redirected = false;
    // A single attempt is made; a redirect only records the new target.
    while (tryCount <= 0 && redirectCount <= 0) {
      // After a redirect the try counter and backoff are skipped. Otherwise the first pass raises
      // tryCount to 1, which ends the loop once the pass is over.
      if (redirected) {
        redirected = false;
      } else {
        tryCount++;
        if (tryCount > 1) {
          SdkLog.log(1, "try time: ".concat(String.valueOf(tryCount)));
          // Backoff before a repeated try is 10,000 to 19,999 ms.
          SystemClock.sleep(new Random(System.currentTimeMillis()).nextInt(10000) + 10000L);
        }
      }
      Context context = (Context) this.first;
      String networkType = DeviceInfo.getNetworkType(context);
      if (networkType == null) {
        SdkLog.log(2, "Failed to request for network not avail");
        // tryCount is already 1 here, so continue ends the loop and the method returns null.
        continue;
      }
      stats.getClass();
      stats.sentBytes += length;
      HttpURLConnection httpURLConnection;
      if (destUrl == null) {
        SdkLog.log(3, "destUrl is null.");
        httpURLConnection = null;
      } else {
        HttpURLConnection openedConnection;
        try {
          URL target = new URL(destUrl);
          // A network type containing "wap" in any case is sent through the http.proxyHost and
          // http.proxyPort system properties. A missing port makes parseInt throw, which is caught
          // and leaves no connection.
          if (networkType.toLowerCase(Locale.US).contains("wap")) {
            InetSocketAddress inetSocketAddress = new InetSocketAddress(System.getProperty("http.proxyHost"), Integer.parseInt(System.getProperty("http.proxyPort")));
            openedConnection = (HttpURLConnection) target.openConnection(new Proxy(Proxy.Type.HTTP, inetSocketAddress));
          } else {
            openedConnection = (HttpURLConnection) target.openConnection();
          }
          // Redirects are not followed automatically, so 3xx codes reach the handling below.
          openedConnection.setConnectTimeout(30000);
          openedConnection.setReadTimeout(10000);
          openedConnection.setDoOutput(true);
          openedConnection.setDoInput(true);
          openedConnection.setRequestMethod("POST");
          openedConnection.setUseCaches(false);
          openedConnection.setInstanceFollowRedirects(false);
        } catch (Throwable th) {
          if (!SdkLog.logThrowable(2, th)) {
            th.printStackTrace();
          }
          openedConnection = null;
        }
        if (openedConnection == null) {
          SdkLog.log(3, "Failed to get HttpURLConnection object.");
          httpURLConnection = null;
        } else {
          try {
            openedConnection.setRequestProperty("wup_version", "3.0");
            if (headers.size() > 0) {
              for (Map.Entry entry : (Set<Map.Entry>) headers.entrySet()) {
                // Header values are URL-encoded as UTF-8 (a b becomes a+b); header names are used
                // as given.
                openedConnection.setRequestProperty((String) entry.getKey(), URLEncoder.encode((String) entry.getValue(), "utf-8"));
              }
            }
            // Both A37 and A38 carry the encoded network type.
            openedConnection.setRequestProperty("A37", URLEncoder.encode(networkType, "utf-8"));
            openedConnection.setRequestProperty("A38", URLEncoder.encode(networkType, "utf-8"));
            openedConnection.getOutputStream().write(body);
            httpURLConnection = openedConnection;
          } catch (Throwable th) {
            if (!SdkLog.logThrowable(2, th)) {
              th.printStackTrace();
            }
            SdkLog.log(3, "Failed to upload, please check your network.");
            httpURLConnection = null;
          }
        }
      }
      if (httpURLConnection == null) {
        SdkLog.log(1, "Failed to execute post.");
        stats.receivedBytes += 0L;
        continue;
      }
      try {
        int responseCode = httpURLConnection.getResponseCode();
        SdkLog.log(1, "response code ".concat(String.valueOf(responseCode)));
        if (responseCode == 200) {
          // This replaces whatever the constructor left in second; for the Context constructor
          // second is null until this point.
          this.second = getHeaderMap(httpURLConnection);
          byte[] response = readBody(httpURLConnection);
          long received = response == null ? 0L : response.length;
          stats.receivedBytes += received;
          return response;
        }
        // Only 301, 302, 303 and 307 count as redirects. A redirect without Location returns null
        // at once.
        if (responseCode == 301 || responseCode == 302 || responseCode == 303 || responseCode == 307) {
          String location = httpURLConnection.getHeaderField("Location");
          if (location == null) {
            SdkLog.log(3, "Failed to redirect: %d".concat(String.valueOf(responseCode)));
            return null;
          }
          redirectCount++;
          SdkLog.log(1, "redirect code: %d ,to:%s", Integer.valueOf(responseCode), location);
          destUrl = location;
          tryCount = 0;
          redirected = true;
        }
        // Reached for every code other than 200. A Content-Length of -1 (unknown) adds 0.
        long contentLength = httpURLConnection.getContentLength();
        stats.receivedBytes += contentLength < 0L ? 0L : contentLength;
      } catch (IOException e) {
        if (!SdkLog.logThrowable(2, e)) {
          e.printStackTrace();
        }
      } finally {
        try {
          // The connection is dropped in every case, even after an IOException.
          httpURLConnection.disconnect();
        } catch (Throwable th) {
          if (!SdkLog.logThrowable(2, th)) {
            th.printStackTrace();
          }
        }
      }
    }
    return null;
  }

  /**
   * Type 5 spreads the pager's insets to its children and returns them with each side reduced to
   * the smallest value seen. Any other type applies insets to a sheet view as padding and margins.
   */
  @Override
  public final o2_2 p(View view, o2_2 insets) {
    switch (this.type) {
      case 5:
        {
          o2_2 applied = androidx.core.view.g1_2.k(view, insets);
          if (!applied.a.m()) {
            // rect starts at the pager's own insets. For example, a pager left of 24 and children
            // returning 24 and 0 give a left of 0.
            Rect rect = (Rect) this.first;
            rect.left = applied.c();
            rect.top = applied.e();
            rect.right = applied.d();
            rect.bottom = applied.b();
            int childCount = ((ViewPager) this.second).getChildCount();
            for (int i = 0; i < childCount; i++) {
              o2_2 childInsets = androidx.core.view.g1_2.b(((ViewPager) this.second).getChildAt(i), applied);
              rect.left = Math.min(childInsets.c(), rect.left);
              rect.top = Math.min(childInsets.e(), rect.top);
              rect.right = Math.min(childInsets.d(), rect.right);
              rect.bottom = Math.min(childInsets.b(), rect.bottom);
            }
            int left = rect.left;
            int top = rect.top;
            int right = rect.right;
            int bottom = rect.bottom;
            InsetsComposer composer = new InsetsComposer(applied);
            InsetValues values = InsetValues.of(left, top, right, bottom);
            ((g2_2) composer.impl).g(values);
            applied = composer.build();
          }
          return applied;
        }
      default:
        {
          // Default role: first holds the sheet callback and second holds the view's original
          // padding.
          InsetsCallback callback = (InsetsCallback) this.first;
          PaddingSnapshot padding = (PaddingSnapshot) this.second;
          int start = padding.start;
          InsetValues systemInsets = insets.a(7);
          InsetValues mandatoryInsets = insets.a(32);
          BottomSheetBehavior behavior = (BottomSheetBehavior) callback.behavior;
          behavior.w = systemInsets.top;
          boolean rtl = ViewHelper.isLayoutRtl(view);
          int paddingBottom = view.getPaddingBottom();
          int paddingLeft = view.getPaddingLeft();
          int paddingRight = view.getPaddingRight();
          boolean fitBottom = behavior.o;
          // Each padding side is recomputed only when the matching behavior flag is set; otherwise
          // the view's current padding is kept. Bottom padding is the bottom inset plus the
          // original bottom padding.
          if (fitBottom) {
            paddingBottom = (behavior.v = insets.b()) + padding.bottom;
          }
          boolean fitLeft = behavior.p;
          int end = padding.end;
          int insetLeft = systemInsets.left;
          // In RTL the left padding is built from the original end padding, and the right from the
          // start padding. For example, in LTR a start of 16 and a left inset of 24 give 40.
          if (fitLeft) {
            paddingLeft = (rtl ? end : start) + insetLeft;
          }
          boolean fitRight = behavior.q;
          int insetRight = systemInsets.right;
          if (fitRight) {
            paddingRight = (!rtl ? end : start) + insetRight;
          }
          ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
          boolean marginsChanged = false;
          // Each margin is written only when its flag is set and the value differs, so
          // setLayoutParams, and the layout pass it triggers, runs only on a real change.
          if (behavior.s && layoutParams.leftMargin != insetLeft) {
            layoutParams.leftMargin = insetLeft;
            marginsChanged = true;
          }
          if (behavior.t && layoutParams.rightMargin != insetRight) {
            layoutParams.rightMargin = insetRight;
            marginsChanged = true;
          }
          if (behavior.u && layoutParams.topMargin != systemInsets.top) {
            layoutParams.topMargin = systemInsets.top;
            marginsChanged = true;
          }
          if (marginsChanged) {
            view.setLayoutParams(layoutParams);
          }
          view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
          boolean gestureInsets = callback.gestureInsets;
          if (gestureInsets) {
            behavior.m = mandatoryInsets.bottom;
          }
          // The behavior's J() is called only when the bottom padding or the gesture inset was
          // updated.
          if (fitBottom || gestureInsets) {
            behavior.J();
          }
          return insets;
        }
    }
  }

  /**
   * True when the cache key contains the Uri held in first.
   */
  public final boolean matchesUri(Object entity) {
    return ((ResourceKey) entity).containsUri((Uri) this.first);
  }

  /**
   * From the main thread the network post and database delete are handed to TaskExecutor; from any
   * other thread they run at once on the caller's thread and block it.
   */
  public final void dispatchReport(ArrayList list) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
      TaskExecutor.getInstance().execute(new androidx.appcompat.widget.k_2(this, 9, list));
    } else {
      reportBatch(list);
    }
  }

  /**
   * Creates a new key from a serialized key format and wraps it with its type URL and material
   * type. The format is parsed and validated before any key is created. A parse error is turned
   * into GeneralSecurityException.
   */
  public final KeyRecord wrapKeyset(com.google.crypto.tink.shaded.protobuf.m_2 format) throws GeneralSecurityException {
    try {
      SideSheetCalculator sideSheetCalculator = new SideSheetCalculator(17, ((InternalKeyManager) this.first).keyFactory());
      com.google.crypto.tink.shaded.protobuf.c0_2 parsedFormat = ((KeyFactorySpec) sideSheetCalculator.payload).parseFormat(format);
      ((KeyFactorySpec) sideSheetCalculator.payload).validateFormat(parsedFormat);
      com.google.crypto.tink.shaded.protobuf.c0_2 key = ((KeyFactorySpec) sideSheetCalculator.payload).createKey(parsedFormat);
      z_2 builder = KeyRecord.newBuilder();
      String typeUrl = ((InternalKeyManager) this.first).getKeyType();
      builder.c();
      KeyRecord.setTypeUrl((KeyRecord) builder.b, typeUrl);
      com.google.crypto.tink.shaded.protobuf.l_2 value;
      try {
        int size = key.a();
        // A type 25 host gives a byte buffer of exactly the key's serialized size together with an
        // output stream over it.
        TaskHost output = new TaskHost(size, (Object) null);
        key.e((com.google.crypto.tink.shaded.protobuf.p_2) output.first);
        com.google.crypto.tink.shaded.protobuf.p_2 stream = (com.google.crypto.tink.shaded.protobuf.p_2) output.first;
        // Any difference between the stream's two counters after writing throws, so a short or
        // overlong serialization never reaches the record.
        if (stream.c - stream.d != 0) {
          throw new IllegalStateException("Did not write as much data as expected.");
        }
        value = new com.google.crypto.tink.shaded.protobuf.l_2((byte[]) output.second);
      } catch (IOException e) {
        throw new RuntimeException(key.c("ByteString"), e);
      }
      builder.c();
      KeyRecord.setValue((KeyRecord) builder.b, value);
      MaterialType materialType = ((InternalKeyManager) this.first).getMaterialType();
      builder.c();
      KeyRecord.setMaterialType((KeyRecord) builder.b, materialType);
      return (KeyRecord) builder.a();
    } catch (i0_2 e) {
      throw new GeneralSecurityException("Unexpected proto", e);
    }
  }

  /**
   * Creates an instance of the Class held in first; any failure is wrapped in a RuntimeException
   * that names the class.
   */
  @Override
  public final Object x() {
    try {
      return w_2.a.b((Class) this.first);
    } catch (Exception e) {
      throw new RuntimeException("Unable to create instance of " + ((Class) this.first) + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e);
    }
  }

  /**
   * The listener is told of the cancellation before the consumer.
   */
  public final void onFetchCancelled() {
    g0_2 fetchState = (g0_2) this.first;
    fetchState.a().f(fetchState.b, "NetworkFetchProducer");
    ((com.facebook.imagepipeline.producers.c_2) fetchState.a).c();
  }

  /**
   * The listener hears of the failure and then of the finished request with false, the context is
   * tagged "network", and only then does the consumer receive the error.
   */
  public final void onFetchFailed(Throwable error) {
    g0_2 fetchState = (g0_2) this.first;
    f1_2 listener = fetchState.a();
    e1_2 context = fetchState.b;
    listener.k(context, "NetworkFetchProducer", error, null);
    fetchState.a().d(context, "NetworkFetchProducer", false);
    ((com.facebook.imagepipeline.producers.e_2) context).j("network");
    ((com.facebook.imagepipeline.producers.c_2) fetchState.a).e(error);
  }

  /**
   * Note the swap: the first argument goes into second and the second argument into first.
   */
  public TaskHost(Object first, Object second, int type) {
    this.type = type;
    this.second = first;
    this.first = second;
  }

  /**
   * Type 27 derives an AES key from four hex parts read from the config, using 10000 as the
   * iteration count. If any part is missing, second stays null. Bad hex or a failed derivation is
   * logged and also leaves second null, so callers must handle a null key.
   */
  public TaskHost(ConfigSource configSource) {
    this.type = 27;
    this.first = configSource;
    try {
      String code1 = configSource.getString("/code/code1", (String) null);
      String code2 = ((ConfigSource) this.first).getString("/code/code2", (String) null);
      String code3 = ((ConfigSource) this.first).getString("/code/code3", (String) null);
      String code4 = ((ConfigSource) this.first).getString("/code/code4", (String) null);
      if (code1 != null && code2 != null && code3 != null && code4 != null) {
        byte[] bytes1 = HexUtils.hexToBytes(code1);
        byte[] bytes2 = HexUtils.hexToBytes(code2);
        byte[] bytes3 = HexUtils.hexToBytes(code3);
        byte[] bytes4 = HexUtils.hexToBytes(code4);
        this.second = AppUtils.deriveAesKey(bytes1, bytes2, bytes3, bytes4, 10000);
      }
    } catch (NoSuchAlgorithmException | InvalidKeySpecException | IllegalArgumentException unused) {
      Log.e("ExclamationMark", "Exception when reading the 'K&I' for 'Config'.");
      this.second = null;
    }
  }

  /**
   * Type 3 pairs the database with a set that compares members by identity (==), so two equal but
   * distinct objects are both kept.
   */
  public TaskHost(AppDatabase database) {
    this.type = 3;
    SdkLog.checkNotNullParameter(database, "database");
    this.first = database;
    Set setNewSetFromMap = Collections.newSetFromMap(new IdentityHashMap());
    SdkLog.checkNotNullExpressionValue(setNewSetFromMap, "newSetFromMap(IdentityHashMap())");
    this.second = setNewSetFromMap;
  }

  /**
   * Type 18 gets two Rects, type 20 gets nothing, type 22 loads the Android key store into second,
   * and type 29 gets the event-time formatter and a Transport. Any other type gets only an empty
   * HashMap in second, with first left null.
   */
  public TaskHost(int type, BindingDependencies bindingDependencies) throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
    this.type = type;
    if (type == 18) {
      this.first = new Rect();
      this.second = new Rect();
      return;
    }
    if (type == 20) {
      return;
    }
    if (type != 22) {
      if (type != 29) {
        this.second = new HashMap();
        return;
      }
      this.first = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS", Locale.US);
      this.second = new Transport(2);
      return;
    }
    this.first = null;
    this.second = null;
    int keyStoreLevel = KeyStoreSupport.level;
    try {
      KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
      this.second = keyStore;
      keyStore.load(null);
    } catch (GeneralSecurityException | IOException e) {
      // A key store that cannot be created or loaded makes this constructor throw
      // IllegalStateException.
      throw new IllegalStateException(e);
    }
  }

  /**
   * The size pair is kept only when both dimensions are set; for example (100, -1) stores null.
   */
  public TaskHost(int width, int height, ColorSpace colorSpace) {
    this.type = 17;
    this.first = width != -1 && height != -1 ? new Pair<>(Integer.valueOf(width), Integer.valueOf(height)) : null;
    this.second = colorSpace;
  }

  /**
   * Builds the type 29 reporter, with its formatter and Transport, through the int constructor.
   */
  public TaskHost(Object obj) throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
    this(29, null);
  }

  /**
   * Type 21 accepts only a primitive class that the manager has a factory for, or Void; any other
   * class throws IllegalArgumentException.
   */
  public TaskHost(InternalKeyManager keyManager, Class primitiveClass) {
    this.type = 21;
    if (((Map) keyManager.primitiveFactories).keySet().contains(primitiveClass) || Void.class.equals(primitiveClass)) {
      this.first = keyManager;
      this.second = primitiveClass;
      return;
    }
    throw new IllegalArgumentException(String.format("Given internalKeyMananger %s does not support primitive class %s", keyManager.toString(), primitiveClass.getName()));
  }

  /**
   * Both branches use the "utils_sp" preferences file. Type 24 stores an Editor in first for
   * writing; any other type stores the SharedPreferences for reading.
   */
  public TaskHost(Context context, String key, int type) {
    this.type = type;
    if (type != 24) {
      this.second = key;
      this.first = context.getApplicationContext().getSharedPreferences("utils_sp", 0);
      return;
    }
    this.second = key;
    SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences("utils_sp", 0);
    this.first = sharedPreferences.edit();
  }

  /**
   * Type 28 is the HTTP poster; second stays null until a 200 response stores headers in it.
   */
  public TaskHost(Context context) {
    this.type = 28;
    this.second = null;
    this.first = context;
  }

  /**
   * Fills parallel arrays of colors and stop positions; positions must have at least as many
   * entries as colors or the loop throws IndexOutOfBoundsException.
   */
  public TaskHost(ArrayList colors, ArrayList positions) {
    this.type = 0;
    int size = colors.size();
    this.first = new int[size];
    this.second = new float[size];
    for (int i = 0; i < size; i++) {
      ((int[]) this.first)[i] = ((Integer) colors.get(i)).intValue();
      ((float[]) this.second)[i] = ((Float) positions.get(i)).floatValue();
    }
  }

  /**
   * Two colors are placed at positions 0 and 1.
   */
  public TaskHost(int startColor, int endColor) {
    this.type = 0;
    this.first = new int[]{startColor, endColor};
    this.second = new float[]{0.0f, 1.0f};
  }

  /**
   * Three colors are placed evenly at 0, 0.5 and 1.
   */
  public TaskHost(int startColor, int centerColor, int endColor) {
    this.type = 0;
    this.first = new int[]{startColor, centerColor, endColor};
    this.second = new float[]{0.0f, 0.5f, 1.0f};
  }

  /**
   * Type 6 starts an empty list that visitFile fills with the stored entries it finds.
   */
  public TaskHost(DiskStore diskStore) {
    this.type = 6;
    this.second = diskStore;
    this.first = new ArrayList();
  }

  public TaskHost(DiskStore diskStore, int unused) {
    this(diskStore);
  }

  /**
   * Type 5 keeps a reusable Rect that each insets pass overwrites.
   */
  public TaskHost(ViewPager viewPager) {
    this.type = 5;
    this.second = viewPager;
    this.first = new Rect();
  }

  public TaskHost(int size, Object unused) {
    this(size);
  }

  /**
   * Type 25 sizes the buffer exactly, so wrapKeyset can check that serialization filled it with no
   * space left over.
   */
  public TaskHost(int size) {
    this.type = 25;
    byte[] buffer = new byte[size];
    this.second = buffer;
    this.first = new com.google.crypto.tink.shaded.protobuf.p_2(buffer, size);
  }

  /**
   * Returns the hex digits inside a leading [! ... ] tag, so "[!0aF3]rest" gives "0aF3". A tag
   * with no digits, text without a leading tag, or a matcher error all give "".
   */
  public static String extractRawString(String text) {
    try {
      Matcher matcher = Pattern.compile("^\\[!([A-Fa-f0-9]*)]").matcher(text);
      if (matcher.find()) {
        return matcher.group(1);
      }
      return "";
    } catch (IllegalStateException | IndexOutOfBoundsException unused) {
      Log.e("ExclamationMark", "getRawString exception");
      return "";
    }
  }

  /**
   * Delegates straight to the wrapped store; unlike get and cache, the tracker is not told.
   */
  @Override
  public final boolean contains(TaskHost predicate) {
    return ((MemoryStore) this.first).contains(predicate);
  }

  @Override
  public final int removeAll(EntryFilter filter) {
    return ((MemoryStore) this.first).removeAll(filter);
  }

  /**
   * Only dereferences the transport in first and reports nothing.
   */
  @Override
  public final void checkReporter() {
    ((Transport) this.first).getClass();
  }

  /**
   * Directories are ignored; only visitFile collects anything.
   */
  @Override
  public final void enterDirectory(File file) {
  }

  @Override
  public final void leaveDirectory(File file) {
  }

  /**
   * Forwards cancellation to the task held in first.
   */
  @Override
  public final void onCancel() {
    ((CancellableTask) this.first).cancel();
  }
}
