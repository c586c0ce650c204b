/*
 * Static helpers for a push client. They turn connection, bind, channel and GSLB failures into
 * ErrorStat records through getErrorCode, and they write and read Thrift ChannelInfo objects. They
 * also report message sizes and coordination counts as tiny-data, sign and send slim BIND packets,
 * and route awake events either to the push service or through a scheduled ping. Smaller helpers
 * cover hashing, random keys, int and byte conversion, stream reading, moving log files, launch
 * throttling, Android attribute lookup, native library loading and read-only collection copies.
 * Native loading needs initNativeLoader before loadNativeLibrary, and loaderDelegate is the only
 * shared field guarded by the class lock; the coordination counters and the cached network type
 * are plain statics.
 */
package push.util;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.e1_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.q1_2;
import androidx.lifecycle.h1_2;

import app.chucker.AckMessage;
import app.chucker.ActionType;
import app.chucker.AppException;
import app.chucker.Base64Coder;
import app.chucker.BinaryProtocol;
import app.chucker.BindRequest;
import app.chucker.ChannelInfo;
import app.chucker.CommandRequest;
import app.chucker.CommandResult;
import app.chucker.CommandTypes;
import app.chucker.Connection;
import app.chucker.ErrorStat;
import app.chucker.ErrorType;
import app.chucker.Extension;
import app.chucker.HostFallback;
import app.chucker.HostManager;
import app.chucker.HostStat;
import app.chucker.JobScheduler;
import app.chucker.LogFileFilter;
import app.chucker.MemoryBuffer;
import app.chucker.MessageType;
import app.chucker.MessageTypeSwitch;
import app.chucker.NetworkTypeCache;
import app.chucker.NetworkUtils;
import app.chucker.Packet;
import app.chucker.ProtocolBase;
import app.chucker.ProtocolFactory;
import app.chucker.PushContainer;
import app.chucker.PushMessage;
import app.chucker.StreamTransport;
import app.chucker.TaggedHolder;
import app.chucker.TimeUtils;
import app.chucker.TinyDataItem;
import app.chucker.TinyDataUploader;
import app.chucker.WheelAdapter;
import app.chucker.XmppError;
import app.chucker.XmppException;

import app.crash.report.AesUtils;

import app.push2.AccountHolder;
import app.push2.AwakePingTask;
import app.push2.PushSyncer;

import app.report.StateRunnable;

import app.util3.AppUtils;

import base.Checks;
import base.PushManager;

import cache.CompositeCacheKey;
import cache.ImageCacheKey;

import callbacks.Callback;

import collect.CollectionsKt;
import collect.EmptyList;
import collect.EmptyMap;

import color.ComplexColor;

import com.facebook.soloader.SoLoader;
import com.xiaomi.push.service.XMPushService;
import com.xiaomi.push.service.c0_2;
import com.xiaomi.push.service.e2_2;
import com.xiaomi.push.service.f2_2;
import com.xiaomi.push.service.g2_2;
import com.xiaomi.push.service.m0_2;
import com.xiaomi.push.service.t0_2;

import contexts.CoroutineContext;

import coroutines.CoroutineScope;
import coroutines.Dispatchers;
import coroutines.JobImpl;

import delegates.SwitchDelegate;

import dispatch.MainDispatcherLoader;

import drawable.TintHelper;

import encrypt.EncryptLog;

import handler.HandlerContext;

import http.HttpHelper;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.MalformedURLException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.channels.FileLock;
import java.security.InvalidParameterException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeMap;

import lazy.FactoryProducer;

import logging.Logger2;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

import parse.NumberUtils;

import result.Failure;

import scheduler.TaskScheduler;

import scheduling.DefaultScheduler;

import solver.goal.StateScore;

import sqlite.Database;
import sqlite.SqlQuery;

import stats.StatEvent;

import task.CallbackRunnable;

import thrift.ThriftProtocol;

import typeinfo.ModelClass;
import typeinfo.TinyDataTypes;

import v2.Supplier;

import v4.Supervisor;

import view.Scope;

/**
 * Subclasses implement the two abstract hooks. The instance methods post a StateRunnable or a
 * CallbackRunnable, with this object as its argument, to the main looper. They do not run it on
 * the caller's thread.
 */
public abstract class CommonUtils implements Callback {
    /**
     * Holds the delegate set once by initNativeLoader and read by loadNativeLibrary. Every read
     * and write happens while holding the CommonUtils.class lock.
     */
    public static PicInfoSerializer loaderDelegate = null;
    /**
     * Stays null until recordCoordStat first derives it from the account id. After that the value
     * is reused for the life of the process.
     */
    public static Boolean coordEnabled = null;
    /**
     * Day index (epoch millis / 86400000) of the last counter reset. The starting value of -1
     * makes the first recordCoordStat call reset the counter.
     */
    public static long lastDayStamp = -1;
    /**
     * Counts the coordination stats sent since lastDayStamp. recordCoordStat compares it with an
     * allowance that grows by three per hour.
     */
    public static int dailyCoordCount = 0;
    public static int extraCounter;
    public static final TaskScheduler taskScheduler = new TaskScheduler(26);

    /**
     * Writes channelInfo through a protocol from ProtocolFactory(0) into an in-memory stream and
     * returns the bytes. Returns null for null input or when write throws AppException, so callers
     * must check for null before sending.
     */
    public static byte[] serializeThrift(ChannelInfo channelInfo)
    {
        if (channelInfo == null) {
            return null;
        }

        try
        {
            ProtocolFactory protocolFactory = new ProtocolFactory(0);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            ThriftProtocol protocol = protocolFactory.getProtocol(new StreamTransport(byteArrayOutputStream));
            byteArrayOutputStream.reset();
            channelInfo.write(protocol);
            return byteArrayOutputStream.toByteArray();
        }
        catch (AppException appException)
        {
            Logger2.error("convertThriftObjectToBytes catch TException.", appException);
            return null;
        }
    }


    /**
     * Returns size random bytes. If neither generator can be obtained or used, it returns a
     * zero-length array, so callers that need exactly size bytes must check the length.
     */
    public static byte[] getSecureRandomBytes(int size)
    {
        byte bytes[] = new byte[size];

        SecureRandom secureRandom = null;
        try
        {
            // getInstanceStrong only exists from API 26. On older devices, or when it throws,
            // secureRandom stays null and the SHA1PRNG fallback below is used.
            if (Build.VERSION.SDK_INT >= 26) {
                secureRandom = SecureRandom.getInstanceStrong();
            }
        } catch (NoSuchAlgorithmException e3) {
            EncryptLog.error("EncryptUtil", "getSecureRandomBytes: NoSuchAlgorithmException");
        }

        try
        {

            if (secureRandom == null) {
                secureRandom = SecureRandom.getInstance("SHA1PRNG");
            }
            secureRandom.nextBytes(bytes);
        }
        catch (NoSuchAlgorithmException e)
        {
            EncryptLog.error("EncryptUtil", "getSecureRandomBytes getInstance: NoSuchAlgorithmException");
            // The failure path replaces the buffer with an empty array rather than returning a
            // partly filled one.
            bytes = new byte[0];
        }
        catch (Exception e2)
        {
            EncryptLog.error("EncryptUtil", "getSecureRandomBytes getInstance: exception : " + e2.getMessage());
            bytes = new byte[0];
        }
        return bytes;
    }

    /**
     * Classifies a connection failure. getErrorCode produces a small code, the code is offset by
     * 20000 and looked up with ErrorType.fromCode, and a zero code means CONN_XMPP_ERR. The text
     * "SimpleName:message" is kept only for the three general types, so specific types carry no
     * message.
     */
    public static ErrorStat buildConnError(Exception exception)
    {
        Throwable throwable = exception;
        if (exception instanceof XmppException)
        {
            Throwable wrapped = ((XmppException) exception).wrapped;
            if (wrapped != null)
            {
                throwable = wrapped;
            }
        }
        ErrorStat stat = new ErrorStat();
        String exceptionMessage = throwable.getMessage();
        // Prefers the cause's message and falls back to the throwable's own message when there is
        // no cause.
        String causeMessage = throwable.getCause() != null ? throwable.getCause().getMessage() : exceptionMessage;

        int errorCode = getErrorCode(throwable);
        String exMsg = throwable.getClass().getSimpleName() + ":" + causeMessage;

        ErrorType errType = ErrorType.CONN_BOSH_ERR;
        ErrorType xmppErrType = ErrorType.CONN_XMPP_ERR;
        if (errorCode != 0)
        {
            // Example: a SocketTimeoutException gives 105 from getErrorCode, and
            // ErrorType.fromCode(20105) is looked up.
            errorCode += 20000;
            if ((stat.type = ErrorType.fromCode(errorCode)) == errType)
            {
                // When the code maps to CONN_BOSH_ERR, an UnknownHostException cause narrows the
                // type to CONN_BOSH_UNKNOWNHOST.
                Throwable cause = throwable.getCause();
                if (cause != null && cause instanceof UnknownHostException)
                {
                    stat.type = ErrorType.CONN_BOSH_UNKNOWNHOST;
                }
            }
        }
        else
        {
            stat.type = xmppErrType;
        }

        // stat.type is read back as an ErrorType here. Any type other than the three listed leaves
        // stat.message unset.
        ErrorType type = (ErrorType) stat.type;
        if ((type == ErrorType.CONN_TCP_ERR_OTHER) ||
                (type == xmppErrType) ||
                (type == errType))
        {
            stat.message = exMsg;
        }
        return stat;
    }

    /**
     * Logs the awake data for every extension kind, but only kind 5 acts on it. For event type
     * 1007 it builds an awake_app_response PushMessage with event_type 9999 and the original
     * awake_info. Outside the push process it ships the message to the service in an intent.
     * Inside the push process it schedules a repeating AwakePingTask when the switch is on.
     * Nothing happens when the XmppError instance has no extension.
     */
    public static void handleAwakeInfo(Context context, HashMap awakeData) {
        Extension extension = (Extension) XmppError.getInstance(context).extension;
        if (extension != null)
        {
            switch (((SwitchDelegate) extension).kind)
            {
                case 5:
                    Logger2.info("MoleInfo：　" + formatAwakeInfo(awakeData));
                    String eventType = (String) awakeData.get("event_type");
                    String awakeInfo = (String) awakeData.get("awake_info");
                    // The event type is compared as a string, so the map must hold "1007" as text,
                    // not as an Integer.
                    if (String.valueOf(1007).equals(eventType)) {
                        Logger2.info("aw_ping : send aw_ping cmd and content to push service from 3rd app");
                        HashMap MetaMap = new HashMap();
                        MetaMap.put("awake_info", awakeInfo);
                        MetaMap.put("event_type", String.valueOf(9999));
                        MetaMap.put("description", "ping message");
                        PushMessage pushMessage = new PushMessage();
                        pushMessage.appId = AccountHolder.getInstance(context).getAppId();
                        pushMessage.packageName = context.getPackageName();
                        pushMessage.type = "awake_app_response";
                        pushMessage.id = com.facebook.imagepipeline.nativecode.b_2.f();
                        pushMessage.extra = MetaMap;

                        // The switch and the frequency come from config keys 85 and 86. The
                        // defaults are false and 0.
                        boolean switch2 = m0_2.h(context).l(85, false);
                        int fre = m0_2.h(context).g(86, 0);

                        // A frequency from 0 to 29 is raised to 30. For example, 10 becomes 30 and
                        // 45 stays 45.
                        if ((fre >= 0) && (fre < 30)) {
                            Logger2.warn("aw_ping: frquency need > 30s.");
                            fre = 30;
                        }
                        // A negative frequency turns the ping off whatever the switch said, and
                        // that frequency is still passed on in the intent extras.
                        if (fre < 0) {
                            switch2 = false;
                        }

                        if (!AesUtils.isPushProcess()) {
                            // The message is serialized before the intent is built. A null payload
                            // ends the case without sending anything.
                            byte[] arrByte = serializeThrift(pushMessage);
                            if (arrByte == null) {
                                Logger2.info("send message fail, because msgBytes is null.");
                                break;
                            }
                            Intent intent = new Intent();
                            intent.setAction("action_help_ping");
                            intent.putExtra("extra_help_ping_switch", switch2);
                            intent.putExtra("extra_help_ping_frequency", fre);
                            intent.putExtra("mipush_payload", arrByte);
                            intent.putExtra("com.xiaomi.mipush.MESSAGE_CACHE", true);
                            PushSyncer pushSyncer = PushSyncer.getInstance(context);
                            // Copies the component and other target details from the service
                            // intent into this intent, so sendServiceIntent reaches the push
                            // service.
                            intent.fillIn(pushSyncer.createServiceIntent(), 24);
                            pushSyncer.sendServiceIntent(intent);
                            break;
                        }
                        // In the push process a job is only scheduled when the switch is on. With
                        // the switch off this branch does nothing.
                        if (switch2) {
                            JobScheduler.getInstance(context.getApplicationContext()).scheduleRepeating(new AwakePingTask(context, pushMessage), fre, 0);
                        }
                    }
                    break;
                default:
                    Logger2.info("MoleInfo：　" + formatAwakeInfo(awakeData));
                    break;
            }
        }
    }

    /**
     * Classifies a bind failure by the code from getErrorCode. 105, 109, 110 and 199 map to the
     * matching BIND_TCP types, 499 maps to the BOSH types, and any other code, including 0 and
     * 399, maps to BIND_XMPP_ERR. The message is kept only for the three general types.
     */
    public static ErrorStat buildBindError(Exception exception) {

        ErrorStat stat = new ErrorStat();
        Throwable throwable = exception;
        if (exception instanceof XmppException)
        {
            Throwable wrapped = ((XmppException) exception).wrapped;
            if (wrapped != null) {
                throwable = wrapped;
            }
        }

        String exceptionMessage = throwable.getMessage();
        // The cause's message replaces the throwable's own message whenever a cause exists. Both
        // the item-not-found prefix test and exMsg use this text.
        if (throwable.getCause() != null) {
            exceptionMessage = throwable.getCause().getMessage();
        }
        int errorCode = getErrorCode(throwable);
        String exMsg = throwable.getClass().getSimpleName() + ":" + exceptionMessage;
        ErrorType errType = ErrorType.BIND_XMPP_ERR;

        switch (errorCode)
        {
            case 105:
                errType = ErrorType.BIND_TCP_READ_TIMEOUT;
                stat.type = errType;
                break;
            case 109:
                errType = ErrorType.BIND_TCP_CONNRESET;
                stat.type = errType;
                break;
            case 110:
                errType = ErrorType.BIND_TCP_BROKEN_PIPE;
                stat.type = errType;
                break;
            case 499:
                errType = ErrorType.BIND_BOSH_ERR;
                stat.type = errType;
                // The prefix test narrows a BOSH error to BIND_BOSH_ITEM_NOT_FOUND. Because that
                // type is not among the general ones, it carries no message.
                if(exceptionMessage.startsWith("Terminal binding condition encountered: item-not-found"))
                {
                    errType = ErrorType.BIND_BOSH_ITEM_NOT_FOUND;
                    stat.type = errType;
                }
                break;
            case 199:
                errType = ErrorType.BIND_TCP_ERR;
                stat.type = errType;
                break;
            default:
                stat.type = errType;
                break;
        }

        if ((stat.type == ErrorType.BIND_TCP_ERR) ||
                (stat.type == ErrorType.BIND_XMPP_ERR) ||
                (stat.type == ErrorType.BIND_BOSH_ERR))
        {
            stat.message = exMsg;
        }
        return stat;
    }

    /**
     * Builds the lazy view-model holder from the class and the three producers. Note the order:
     * h1_2 takes factoryProducer before extrasProducer, unlike this method's parameters. The
     * fragment argument is not passed on.
     */
    public static final h1_2 createViewModelLazy(Fragment fragment, ModelClass viewModelClass, q1_2 storeProducer, Supplier extrasProducer, FactoryProducer factoryProducer) {
        return new h1_2(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    /**
     * Same mapping as buildBindError but with CHANNEL types. Unlike the bind and GSLB versions it
     * uses the throwable's own message, never the cause's, both for the prefix test and for the
     * stored text.
     */
    public static ErrorStat buildChannelError(Exception exception)
    {
        ErrorStat stat = new ErrorStat();

        Throwable throwable = exception;
        if (exception instanceof XmppException) {
            Throwable wrapped = ((XmppException) exception).wrapped;
            if (wrapped != null) throwable = wrapped;
        }

        String exceptionMessage = throwable.getMessage();
        int errorCode = getErrorCode(throwable);
        String exMsg = throwable.getClass().getSimpleName() + ":" + exceptionMessage;
        ErrorType errType = ErrorType.CHANNEL_XMPPEXCEPTION;
        switch (errorCode)
        {
            case 199:
                errType = ErrorType.CHANNEL_TCP_ERR;
                stat.type = errType;
                break;
            case 105:
                errType = ErrorType.CHANNEL_TCP_READTIMEOUT;
                stat.type = errType;
                break;
            case 109:
                errType = ErrorType.CHANNEL_TCP_CONNRESET;
                stat.type = errType;
                break;
            case 110:
                errType = ErrorType.CHANNEL_TCP_BROKEN_PIPE;
                stat.type = errType;
                break;
            case 499:
                errType = ErrorType.CHANNEL_BOSH_EXCEPTION;
                stat.type = errType;
                if(exceptionMessage.startsWith("Terminal binding condition encountered: item-not-found"))
                {
                    errType = ErrorType.CHANNEL_BOSH_ITEMNOTFIND;
                    stat.type = errType;
                }
                break;

            default:
                stat.type = errType;
                break;
        }
        if ((stat.type == ErrorType.CHANNEL_TCP_ERR) ||
                (stat.type == ErrorType.CHANNEL_XMPPEXCEPTION) ||
                (stat.type == ErrorType.CHANNEL_BOSH_EXCEPTION))
        {
            stat.message = exMsg;
        }
        return stat;
    }

    /**
     * Deletes a file or a directory tree depth-first, so children are removed before their parent
     * directory. A directory whose listing returns null reports false and nothing in it is
     * touched. A plain file reports true whatever delete returns.
     */
    public static boolean deleteRecursively(File file)
    {
        if (file.isDirectory())
        {
            File[] childFileList = file.listFiles();
            if (childFileList == null)
            {
                return false;
            }
            boolean ret = true;
            // Every child is attempted even after one fails. ret only records whether all of them
            // succeeded so far.
            for (File child : childFileList) {
                if (!deleteRecursively(child) || (!ret))
                {
                    ret = false;
                } else  {
                    ret = true;
                }
            }
            // The directory itself is deleted even if a child failed. The result is true only when
            // both the children and the directory went away.
            return file.delete() && ret;
        }
        file.delete();
        return true;
    }

    /**
     * Reads a color attribute only when the XML tag names it in the android namespace. A plain
     * color value gives a ComplexColor with just that color. Otherwise the referenced resource is
     * inflated, and any failure to inflate falls back to a ComplexColor holding 0.
     */
    public static ComplexColor getNamedComplexColor(TypedArray typedArray, XmlPullParser parser, Resources.Theme theme, String attrName, int resId)
    {
        if (hasAndroidAttr(parser, attrName))
        {
            TypedValue value = new TypedValue();
            typedArray.getValue(resId, value);
            int type = value.type;
            // types 28..31 hold a plain color value
            if (type >= 28 && type <= 31)
            {
                int data = value.data;
                return new ComplexColor(null, null, data, 1);
            }
            Resources resources = typedArray.getResources();
            // The resource id falls back to 0 when the attribute is not a reference. Inflating id
            // 0 fails and ends in the catch block below.
            int resourceId = typedArray.getResourceId(resId, 0);
            ComplexColor complexColor;
            try
            {
                complexColor = ComplexColor.inflate(resources, resourceId, theme);
            }
            catch (Exception e)
            {
                Log.e("ComplexColorCompat", "Failed to inflate ComplexColor.", e);
                complexColor = null;
            }
            if (complexColor != null)
            {
                return complexColor;
            }
        }
        // Used both when the attribute is absent and when inflation failed or gave null.
        return new ComplexColor(null, null, 0, 1);
    }

    /**
     * Like the other getNamed helpers, this one returns the default without touching the
     * TypedArray when the parser has no such android attribute. The getNamedString variant returns
     * null instead of a default.
     */
    public static float getNamedFloat(TypedArray typedArray, XmlPullParser parser, String attrName, int resId, float defaultValue)
    {
        if (!hasAndroidAttr(parser, attrName))
        {
            return defaultValue;
        }
        return typedArray.getFloat(resId, defaultValue);
    }

    public static int getNamedInt(TypedArray typedArray, XmlPullParser parser, String attrName, int resId, int defaultValue)
    {
        if (!hasAndroidAttr(parser, attrName))
        {
            return defaultValue;
        }
        return typedArray.getInt(resId, defaultValue);
    }

    public static String getNamedString(TypedArray typedArray, XmlResourceParser parser, String attrName, int resId)
    {
        if (!hasAndroidAttr(parser, attrName))
        {
            return null;
        }
        return typedArray.getString(resId);
    }

    /**
     * Checks for the attribute under the android namespace only. An attribute written without that
     * prefix counts as absent.
     */
    public static boolean hasAndroidAttr(XmlPullParser parser, String attr)
    {
        String value = parser.getAttributeValue("http://schemas.android.com/apk/res/android", attr);
        return value != null;
    }

    /**
     * Installs the loader delegate once. The unlocked check returns early if a delegate is already
     * set. The check inside the lock throws when a delegate is present there, which covers another
     * thread having set one between the two checks.
     */
    public static void initNativeLoader(SwitchDelegate delegate)
    {
        if (isNativeLoaderInited())
        {
            return;
        }
        synchronized (CommonUtils.class)
        {
            if (loaderDelegate != null)
            {
                throw new IllegalStateException("Cannot re-initialize NativeLoader.");
            }
            loaderDelegate = delegate;
        }
    }

    // Tries each resolver address, records its result and returns the first non-empty answer.
    public static String probeBestHost(Context context) {
        // Holds the answer from the latest fetch. On the fall-through path it is returned as it
        // stands, so offline or all-failed calls give null or an empty string.
        String fastestServerHost = null;
        HttpHelper prober = new HttpHelper();
        if (NetworkUtils.isNetworkConnected(context))
        {
            try
            {
                new ArrayList<>();

                HostManager discover = HostManager.getInstance();
                if (TextUtils.isEmpty("https://resolver.msg.xiaomi.net/psc/?t=a")) {
                    throw new IllegalArgumentException("the url is empty");
                }
                HostFallback tracker =
                        discover.getFallback(
                                new URL("https://resolver.msg.xiaomi.net/psc/?t=a").getHost(),
                                true);
                // The tracker returns the candidate URLs for the resolver host in its own
                // preferred order.
                ArrayList ipList = tracker.getUrls("https://resolver.msg.xiaomi.net/psc/?t=a");

                // Makes sure the plain resolver URL is always tried. When it is missing it is
                // appended and tried last.
                if (!ipList.contains("https://resolver.msg.xiaomi.net/psc/?t=a"))
                {
                    ipList.add("https://resolver.msg.xiaomi.net/psc/?t=a");
                }
                Iterator iterator = ipList.iterator();

                while (iterator.hasNext()) {
                    String url = (String) iterator.next();
                    long startTime = System.currentTimeMillis();
                    try
                    {
                        fastestServerHost = HttpHelper.fetch(context, url, null);

                        if (!TextUtils.isEmpty(fastestServerHost))
                        {
                            long time = System.currentTimeMillis() - startTime;
                            // Every attempt, whether it succeeds, returns empty or throws, records
                            // an estimated byte count from calcPacketSize and the elapsed time.
                            // Success is recorded with code 0 and failure with -1.
                            long deflation = calcPacketSize(prober, url, null, fastestServerHost);
                            try {
                                tracker.recordStat(new URL(url).getHost(), new HostStat(0, time, deflation, null));
                            } catch (MalformedURLException e) {
                            }
                            // Returns on the first non-empty answer, so later URLs are never
                            // tried.
                            return fastestServerHost;
                        }
                        long time = System.currentTimeMillis() - startTime;
                        long deflation = calcPacketSize(prober, url, null, fastestServerHost);
                        try {
                            tracker.recordStat(new URL(url).getHost(), new HostStat(-1, time, deflation, null));
                        } catch (MalformedURLException e) {
                        }
                    }
                    catch (IOException e) {
                        long time = System.currentTimeMillis() - startTime;
                        long deflation = calcPacketSize(prober, url, null, fastestServerHost);
                        try {
                            // The IOException is stored with the stat so the tracker can take the
                            // failure into account. The loop then moves on to the next URL.
                            tracker.recordStat(new URL(url).getHost(), new HostStat(-1, time, deflation, e));
                        } catch (MalformedURLException e2) {
                        }
                        e.printStackTrace();
                    }
                }
            }
            catch (MalformedURLException localmalformedURLException)
            {
                localmalformedURLException.printStackTrace();
            }
        }
        return fastestServerHost;
    }

    /**
     * Takes the class lock so it sees a delegate written by initNativeLoader on another thread.
     */
    public static boolean isNativeLoaderInited()
    {
        synchronized (CommonUtils.class)
        {
            return loaderDelegate != null;
        }
    }

    /**
     * Loads a native library through the installed delegate. It throws IllegalStateException when
     * initNativeLoader has not run. The delegate is read under the lock, but the load itself runs
     * outside it.
     */
    public static boolean loadNativeLibrary(String platformLibName) {

        PicInfoSerializer delegate;

        synchronized (CommonUtils.class) {
            delegate = loaderDelegate;
            if (delegate == null) {
                throw new IllegalStateException(
                        "NativeLoader has not been initialized.  To use standard native library loading, call NativeLoader.init(new SystemDelegate()).");
            }
        }

        // Delegate kind 7 loads through SoLoader and returns its result. Any other kind uses
        // System.loadLibrary and returns true, so a failure there surfaces only as a thrown error.
        switch (((SwitchDelegate) delegate).kind)
        {
        case 7:
            return SoLoader.n(0, platformLibName);
        default:
            System.loadLibrary(platformLibName);
            return true;
        }
    }

    /**
     * Joins the elements with commas. Null input gives null, an empty collection gives "", and one
     * element gives its toString. With several elements a null one adds nothing between the
     * commas, so ["a", null, "b"] gives "a,,b".
     */
    public static String joinValues(Collection values)
    {
        String joined = null;
        if (values == null)
        {
            return null;
        }
        Iterator localIterator = values.iterator();
        if (localIterator != null)
        {
            if (!localIterator.hasNext())
            {
                joined = "";
            }
            else
            {
                // With a single element the result comes from first.toString(), with no null
                // check.
                Object first = localIterator.next();
                if (!localIterator.hasNext()) {
                    joined = first.toString();
                } else {
                    StringBuffer localStringBuffer = new StringBuffer(256);
                    if (first != null) {
                        localStringBuffer.append(first);
                    }
                    while (localIterator.hasNext())
                    {
                        localStringBuffer.append(",");
                        Object next = localIterator.next();
                        if (next != null) {
                            localStringBuffer.append(next);
                        }
                    }
                    joined = localStringBuffer.toString();
                }
            }
        }
        return joined;
    }

    /**
     * Without a theme the attributes are resolved against the resources only. With a theme they
     * are styled, with no default style attribute or resource.
     */
    public static TypedArray obtainAttributes(Resources resources, Resources.Theme theme, AttributeSet attributeSet, int[] attrs)
    {
        if (theme == null) {
            return resources.obtainAttributes(attributeSet, attrs);
        }
        return theme.obtainStyledAttributes(attributeSet, attrs, 0, 0);
    }

    public static void walkParents(View view, EditorInfo editorInfo, InputConnection inputConnection)
    {
        if ((inputConnection != null) && (editorInfo.hintText == null)) {
            // climbs the view parents without using them
            for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
            }
        }
    }

    /**
     * GSLB counterpart of buildConnError. A non-zero code is offset by 10000 and looked up. If
     * that lookup gives null, or no type was set, the type becomes GSLB_TCP_ERR_OTHER, which is
     * also the only type that keeps the "SimpleName:message" text.
     */
    public static ErrorStat buildGslbError(IOException ex)
    {
        Throwable throwable = ex;
        if ((Object) ex instanceof XmppException)
        {
            // The double cast through Object is needed because the compiler treats a conversion
            // from IOException to XmppException as impossible.
            Throwable wrapped = ((XmppException) (Object) ex).wrapped;
            if (wrapped != null)
                throwable = wrapped;
        }

        ErrorStat stat = new ErrorStat();

        String exceptionMessage = throwable.getMessage();
        if (throwable.getCause() != null)
            exceptionMessage = throwable.getCause().getMessage();

        String exMsg = throwable.getClass().getSimpleName() + ":" + exceptionMessage;
        int errorCode = getErrorCode(throwable);

        if(errorCode!=0)
        {
            // Example: a refused connection gives 103, and 10103 is looked up.
            int errCode = errorCode + 10000;
            stat.type = ErrorType.fromCode(errCode);
        }

        if ((ErrorType) stat.type == null)
        {
            stat.type = ErrorType.GSLB_TCP_ERR_OTHER;
        }

        if ((ErrorType) stat.type == ErrorType.GSLB_TCP_ERR_OTHER)
        {
            stat.message = exMsg;
        }

        return stat;
    }

    /**
     * Adds up a state score. The base comes from StateScore for the package, then 4 is added while
     * charging or full, 8 while the keyguard restricts input, and 16 when h0_2.m() is true. For
     * example, a base of 1 while charging and locked gives 1 + 4 + 8 = 13.
     */
    public static short getDeviceStateFlags(Context context, PushContainer miPushCommand)
    {

        int score = 0;

        score = score + StateScore.score(com.facebook.imagepipeline.nativecode.b_2.d(context, miPushCommand.packageName, false));
        IntentFilter localIntentFilter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
        Intent batteryIntent = null;
        try
        {
            // Registering a null receiver for the sticky battery broadcast only returns the last
            // battery intent; no receiver is left registered. A failure leaves the intent null and
            // skips the charging bonus.
            batteryIntent = context.registerReceiver(null, localIntentFilter);
        }
        catch (Exception localException)
        {
        }
        if (batteryIntent != null)
        {
            int status = batteryIntent.getIntExtra("status", -1);
            // charging or full
            if ((status == 2) || (status == 5)) {
                score = score + 4;
            }
        }
        boolean inKeyguard;
        try
        {
            // A missing keyguard service or any other exception counts as not locked, so no bonus
            // is added.
            inKeyguard = ((KeyguardManager) context.getSystemService("keyguard")).inKeyguardRestrictedInputMode();
        }
        catch (Exception localException1)
        {
            Logger2.exception(localException1);
            inKeyguard = false;
        }
        if (inKeyguard)
        {
            score = score + 8;
        }
        com.xiaomi.push.service.h0_2.k(context);
        if (com.xiaomi.push.service.h0_2.m())
        {
            score = score + 16;
        }
        // The sum is narrowed to short, so only its low 16 bits are kept.
        return (short)score;
    }


    /**
     * Reports one size event unless eventCode or contentSize is not positive. The size is scaled
     * by network type, and events carrying UploadTinyData's own stat code are skipped. The network
     * type is cached in NetworkTypeCache for the process.
     */
    public static void reportTinyData(int eventCode, int contentSize, Context session, String packageName)
    {
        if ((eventCode > 0) && (contentSize > 0))
        {
            // The lookup only runs while the cached value is -1. An unknown result therefore stays
            // -1 and is retried on the next call.
            if (NetworkTypeCache.networkType == -1)
            {
                int t = -1;
                NetworkInfo networkInfo;
                try
                {

                    ConnectivityManager connectivityManager = (ConnectivityManager) session.getSystemService("connectivity");
                    if (connectivityManager != null) {

                        networkInfo = connectivityManager.getActiveNetworkInfo();
                        if (networkInfo != null) {
                            t = networkInfo.getType();
                        }
                    }
                } catch (Exception localException) {
                }

                NetworkTypeCache.networkType = t;
            }
            int networkType = NetworkTypeCache.networkType;
            int reportSize = -1;
            // Example: 100 bytes gives 100*13/10 = 130 on mobile and 100*11/10 = 110 on any other
            // known network. An unknown network leaves -1, and the size check below then drops the
            // event.
            if (-1 != networkType)
            {
                // network type 0 is mobile
                reportSize = contentSize * (networkType == 0 ? 13 : 11) / 10;
            }

            if (eventCode != TinyDataTypes.getStatCode(ActionType.UploadTinyData))
            {
                WheelAdapter wheelAdapter = WheelAdapter.getInstance(session.getApplicationContext());
                long size = reportSize;
                // eventCode is already known to be positive, so in practice this test only filters
                // out the -1 size from an unknown network.
                if (eventCode >= 0 && size >= 0L)
                {
                    StatEvent event = new StatEvent();
                    event.production = 1000;
                    event.reportType = 1000;
                    event.clientInterfaceId = "P100000";
                    event.code = eventCode;
                    event.count = 1L;
                    event.perfValue = size;
                    event.packageName = packageName;
                    event.sdkVersion = "5_1_0-C";
                    wheelAdapter.report(event);
                }
            }
        }
    }


    /**
     * Always throws. Errors and RuntimeExceptions are rethrown unchanged, and any other Throwable
     * is wrapped in a RuntimeException. The catch block passes each of these through sneakyThrow,
     * so the caller sees exactly the throwable thrown in the try block.
     */
    public static void throwUnchecked(Throwable throwable)
    {
        try
        {
            if (Error.class.isInstance(throwable)) {
                throw ((Throwable)Error.class.cast(throwable));
            }
            if (!RuntimeException.class.isInstance(throwable)) {
                throw new RuntimeException(throwable);
            }
            throw ((Throwable)RuntimeException.class.cast(throwable));
        }
        catch (Throwable thrown) { throw sneakyThrow(thrown); }
    }

    /**
     * Hands an e1_2 built from the arguments to the app's JobScheduler with a delay of 0. It runs
     * later, not on the caller's stack.
     */
    public static void postJob(Context context, String name, int code, String value)
    {
        e1_2 e1 = new e1_2(context, name, code, value);

        JobScheduler.getInstance(context).scheduleDelayed(e1, 0);
    }

    public static boolean isEmptyList(ArrayList list)
    {
        return (list == null) || (list.isEmpty());
    }

    public static final Cursor queryCursor(Database db, SqlQuery sqLiteQuery)
    {
        return db.query(sqLiteQuery, null);
    }

    /**
     * Passes size secure random bytes to AppUtils.toHex. If the generator fails, that call
     * receives an empty array.
     */
    public static String randomBase64(int size)
    {
        return AppUtils.toHex(getSecureRandomBytes(size));
    }

    /**
     * Takes characters 8 to 23 of the 32-character MD5 hex string, 16 characters in all. It throws
     * if md5Hex returns null.
     */
    public static String md5Middle16(String text)
    {
        return md5Hex(text).subSequence(8, 24).toString();
    }

    /**
     * Hashes the UTF-8 bytes with SHA1 and formats the digest as an unsigned number in uppercase
     * hex, zero-padded to at least 32 digits. Null input gives null. A missing algorithm returns
     * the input text unchanged.
     */
    public static String sha1Hex32(String text)
    {
        if (text != null)
        {
            try
            {
                MessageDigest md = MessageDigest.getInstance("SHA1");
                md.update(toUtf8Bytes(text));
                return String.format("%1$032X", new BigInteger(1, md.digest()));
            }
            catch (NoSuchAlgorithmException e)
            {
                return text;
            }

        }
        return null;
    }

    /**
     * Makes a raw binder call with transaction code 1. It writes the interface token, then the
     * package name, the signature and the literal "OUID", and reads back one string. readException
     * rethrows an exception raised on the remote side. Both parcels come from a pool and are
     * recycled in finally even when transact throws.
     */
    public static String getOuid(IBinder iBinder, String packageName, String signature) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.heytap.openid.IOpenID");

            obtain.writeString(packageName);
            obtain.writeString(signature);
            obtain.writeString("OUID");
            iBinder.transact(1, obtain, obtain2, 0);
            obtain2.readException();
            return obtain2.readString();
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    /**
     * Same raw call pattern with transaction code 1 and no arguments after the token. Checked
     * RemoteExceptions escape unchecked through sneakyThrow.
     */
    public static String getOAID(IBinder iBinder) {
        try {
            Parcel obtain = Parcel.obtain();
            Parcel obtain2 = Parcel.obtain();
            try {
                obtain.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
                iBinder.transact(1, obtain, obtain2, 0);
                obtain2.readException();
                return obtain2.readString();
            } finally {
                obtain2.recycle();
                obtain.recycle();
            }
        } catch (Throwable thrown) { throw sneakyThrow(thrown); }
    }

    /**
     * Calls transaction code 2 on the same interface and reads one int, which is then discarded.
     * Remote exceptions still propagate through readException.
     */
    public static void queryLimitAdTracking(IBinder iBinder) {
        try {
            Parcel obtain = Parcel.obtain();
            Parcel obtain2 = Parcel.obtain();
            try {
                obtain.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
                iBinder.transact(2, obtain, obtain2, 0);
                obtain2.readException();
                obtain2.readInt();
            } finally {
                obtain2.recycle();
                obtain.recycle();
            }
        } catch (Throwable thrown) { throw sneakyThrow(thrown); }
    }

    public static final boolean isDefaultScope(Scope scope) {
        return Checks.areEqual(scope, Scope.DEFAULT);
    }

    /**
     * Delegates directly, so it throws just as loadNativeLibrary does when no loader is installed.
     */
    public static boolean loadLibraryQuietly(String libraryName)
    {
        return loadNativeLibrary(libraryName);
    }

    /**
     * Reads the stream in 4096-byte chunks until read returns -1 and returns everything read. The
     * stream is left open for the caller to close.
     */
    public static byte[] readAllBytes(InputStream inputStream) throws IOException
    {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] arrayOfByte = new byte[4096];
        do
        {
            int i = inputStream.read(arrayOfByte, 0, 4096);
            if (i < 0) {
                break;
            }
            bos.write(arrayOfByte, 0, i);
        } while (true);
        return bos.toByteArray();
    }

    /**
     * Sends the awake data back as an awake_app_response notification. Extension kind 5 goes
     * through PushSyncer.sendMessage. Any other kind serializes a g2_2.o envelope and sends it
     * only when the context is the XMPushService itself; otherwise the payload is built and only
     * logged.
     */
    public static void sendAwakeData(Context context, HashMap awakeData)
    {
        Extension extension = (Extension) XmppError.getInstance(context).extension;
        if (extension != null)
        {
            SwitchDelegate delegate = (SwitchDelegate) extension;
            MessageType notification = MessageType.Notification;
            switch (delegate.kind)
            {
                case 5: {
                    PushMessage pushMessage = new PushMessage();
                    pushMessage.appId = XmppError.getInstance(context).getAppId();
                    pushMessage.packageName = XmppError.getInstance(context).packageName;
                    pushMessage.type = "awake_app_response";
                    pushMessage.id = com.facebook.imagepipeline.nativecode.b_2.f();
                    pushMessage.extra = awakeData;
                    PushSyncer.getInstance(context).sendMessage(pushMessage, notification, true, true, null, true);
                    Logger2.info("MoleInfo：　send data in app layer");
                    break;
                }
                default: {
                    PushMessage pushMessage = new PushMessage();
                    pushMessage.appId = XmppError.getInstance(context).getAppId();
                    pushMessage.packageName = XmppError.getInstance(context).packageName;
                    pushMessage.type = "awake_app_response";
                    pushMessage.id = com.facebook.imagepipeline.nativecode.b_2.f();
                    pushMessage.extra = awakeData;
                    // serializeThrift can return null, and that null is passed straight on to the
                    // service call below.
                    byte[] payload = serializeThrift(g2_2.o(pushMessage.packageName, pushMessage.appId, pushMessage, notification, true));

                    if ((context instanceof XMPushService)) {
                        Logger2.info("MoleInfo : send data directly in pushLayer " + pushMessage.id);
                        ((XMPushService)context).a(context.getPackageName(), payload, true);
                        break;
                    }
                    Logger2.info("MoleInfo : context is not correct in pushLayer " + pushMessage.id);
                    break;
                }
            }
        }
    }

    public static void putIfNotNull(Map map, String key, String value) {
        if (!(map == null || value == null)) {
            map.put(key, value);
        }
    }

    /**
     * Big-endian split, most significant byte first. For example, 0x01020304 gives {1, 2, 3, 4}.
     */
    public static byte[] intToBytes(int value)
    {
        return new byte[] { (byte)(value >> 24), (byte)(value >> 16), (byte)(value >> 8), (byte)value };
    }

    /**
     * Inverse of intToBytes. The array must hold exactly 4 bytes, or IllegalArgumentException is
     * thrown.
     */
    public static int bytesToInt(byte[] bytes)
    {
        if (bytes.length != 4) {
            throw new IllegalArgumentException("the length of bytes must be 4");
        }
        // Masking with 0xFF stops each byte from being sign-extended. For example, {-1, 0, 0, 0}
        // gives 0xFF000000, which is -16777216.
        return (bytes[0] & 0xFF) << 24 | (bytes[1] & 0xFF) << 16 | (bytes[2] & 0xFF) << 8 | bytes[3] & 0xFF;
    }

    /**
     * Hashes the key's URI string as UTF-8 with SHA-1 and encodes the digest as unpadded, URL-safe
     * Base64. The 20-byte digest always encodes to 27 characters.
     */
    public static String sha1Base64(ImageCacheKey cacheKey)
            throws UnsupportedEncodingException
    {
        byte[] bytes = cacheKey.getUriString().getBytes("UTF-8");
        try
        {
            MessageDigest localMessageDigest = MessageDigest.getInstance("SHA-1");
            localMessageDigest.update(bytes, 0, bytes.length);
            // 11 = URL_SAFE | NO_WRAP | NO_PADDING
            return Base64.encodeToString(localMessageDigest.digest(), 11);
        }
        catch (NoSuchAlgorithmException e)
        {
            throw new RuntimeException(e);
        }
    }

    /**
     * Replaces every character whose 1-based position is a multiple of the interval with '*'. Null
     * or empty input gives "". Strings of 3 or more characters use an interval of 3, so "abcdef"
     * becomes "ab*de*".
     */
    public static String maskString(final String str) {
        int interval = 3;
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        int len = str.length();
        StringBuilder sb = new StringBuilder();
        // For lengths 1 and 2, len/3 is 0, so the interval becomes 1 and every character is
        // masked: "ab" becomes "**".
        if (len < 3) {
            int i = len / 3;
            if (i > 1) {
                interval = i;
            } else {
                interval = 1;
            }
        }
        for (int j = 0; j < len; j++) {
            if ((j + 1) % interval == 0) {
                sb.append("*");
            } else {
                sb.append(str.charAt(j));
            }
        }
        return sb.toString();
    }


    /**
     * Throttles launches across apps through a shared file of key:value lines. Returns false,
     * writing nothing, when another package recorded a "23" launch too recently. Otherwise it
     * rewrites the file with every non-"23" line plus this app's new record and returns true.
     * Returns true without writing when the file is missing and cannot be created.
     */
    public static boolean checkLaunchRecord(Context context, long intervalInSecond) {
        File file = new File(context.getExternalFilesDir(null),"/.vdevdir/");

        File launchFrequencyProtectionFile = new File(file, "lcfp");
        ArrayList<String> launchRecords = new ArrayList<>();
        long currentTimeMillis = System.currentTimeMillis();

        String packageName = context.getPackageName();
        // The record format is "23:package,millis". It is appended after the read so that this
        // app's earlier record is replaced rather than duplicated.
        String str3 = "23:" + packageName + "," + currentTimeMillis;

        if (launchFrequencyProtectionFile.exists()) {
            BufferedReader bufferedReader = null;
            try {
                bufferedReader = new BufferedReader(new FileReader(launchFrequencyProtectionFile));

                while (true) {

                    String line = bufferedReader.readLine();
                    if (line == null) {
                        break;
                    }
                    // Lines that do not split into exactly two parts on ':' are dropped, because
                    // they are neither checked nor kept.
                    String[] split = line.split(":");
                    if (split.length != 2) {
                        continue;
                    }
                    if (TextUtils.equals(split[0], "23")) {
                        String[] split2 = split[1].split(",");

                        if (split2.length != 2) {
                            continue;
                        }
                        // "23" records are never carried over, so records from other packages are
                        // also dropped when the file is rewritten. A timestamp that does not parse
                        // throws and ends up in the catch block below.
                        long currentTimeMillis2 = Long.parseLong(split2[1]);
                        // another app launched within 90% of the interval
                        if (!TextUtils.equals(split2[0], context.getPackageName())
                                && Math.abs(currentTimeMillis - currentTimeMillis2) < 1000L * intervalInSecond * 0.9F) {
                            return false;
                        }
                    } else {
                        launchRecords.add(line);
                    }
                }
            } catch (Exception e) {
                // After a read error every record kept so far is discarded, and the rewrite keeps
                // only this app's new record. The window check in the loop is 0.9 × interval: for
                // 60 seconds that is 54000 ms.
                launchRecords.clear();
            } finally {
                Checks.closeQuietly(bufferedReader);
            }

        } else if (!Checks.createFileIfMissing(launchFrequencyProtectionFile)) {
            return true;
        }
        launchRecords.add(str3);
        BufferedWriter bufferedWriter = null;
        try {
            // FileWriter truncates the file first, so the written list replaces the old content.
            // Each line is flushed as soon as it is written.
            bufferedWriter = new BufferedWriter(new FileWriter(launchFrequencyProtectionFile));

            Iterator it = launchRecords.iterator();
            while (it.hasNext()) {
                String line = (String) it.next();
                bufferedWriter.write(line);
                bufferedWriter.newLine();
                bufferedWriter.flush();
            }


        } catch (IOException e) {

            Logger2.debug(e.toString());

        } finally {

            Checks.closeQuietly(bufferedWriter);
        }

        return true;


    }


    /**
     * Maps a throwable, after unwrapping an XmppException, to a numeric code that the build*Error
     * methods turn into ErrorTypes. It matches on type first and then on message text. A
     * SocketException with no matching text gives 199, an unmatched XmppException gives 399, and
     * anything else gives 0.
     */
    public static int getErrorCode(Throwable t)
    {
        Throwable t1 = t;
        boolean isX = false;
        if (t instanceof XmppException)
        {
            isX = true;
            Throwable throwable1 = ((XmppException)t).wrapped;
            t1=t;
            if(throwable1 != null)
            {
                t1 = throwable1;
            }
        }

        String message = t1.getMessage();
        // The cause's message takes precedence, so the text tests below look at the root message
        // from the socket layer.
        if (t1.getCause() != null) message = t1.getCause().getMessage();

        // SocketTimeoutException is not a SocketException, so it needs this separate test. It
        // shares code 105 with the "Connection timed out" text below.
        if ((t1 instanceof SocketTimeoutException)) return 105;

        // The order of the tests matters when a message contains more than one phrase, because the
        // first phrase that matches decides the code.
        if ((t1 instanceof SocketException))
        {
            if (message.indexOf("Network is unreachable") != -1) return 102;
            if (message.indexOf("Connection refused") != -1) return 103;
            if (message.indexOf("Connection timed out") != -1) return 105;
            if (message.endsWith("EACCES (Permission denied)")) return 101;
            if (message.indexOf("Connection reset by peer") != -1) return 109;
            if (message.indexOf("Broken pipe") != -1) return 110;
            if (message.indexOf("No route to host") != -1) return 104;
            if (message.endsWith("EINVAL (Invalid argument)")) return 106;
            return 199;
        }
        if ((t1 instanceof UnknownHostException)) return 107;
        if (isX) return 399;
        return 0;
    }

    /**
     * Hashes the text's default-charset bytes with MD5 and returns 32 lowercase hex characters.
     * Returns null only when MD5 is unavailable.
     */
    public static String md5Hex(String text)
    {
        MessageDigest md5;
        try
        {
            md5 = MessageDigest.getInstance("MD5");
        }
        catch (NoSuchAlgorithmException e)
        {
            return null;
        }
        StringBuffer sb = new StringBuffer();
        md5.update(text.getBytes());
        byte[] arrayOfByte = md5.digest();
        for (int i = 0; i < arrayOfByte.length; i++)
        {
            byte b = arrayOfByte[i];
            // The expression gives the unsigned byte value. For example, byte -1 becomes 127 + 128
            // = 255, giving "ff", and byte 10 gives "0a" thanks to the zero prefix.
            int value = (b & 0x7f) + (b < 0 ? 128 : 0);
            sb.append((value < 16 ? "0" : "") + Integer.toHexString(value).toLowerCase());
        }
        return sb.toString();
    }

    /**
     * Null or empty input gives null, not "". If UTF-8 is unsupported, the platform default
     * charset is used instead.
     */
    public static String bytesToUtf8(byte[] buffer) {
        String str = null;
        if (buffer != null && buffer.length > 0) {
            try {
                str = new String(buffer, "UTF-8");
                return str;
            } catch (UnsupportedEncodingException e) {
                str = new String(buffer);
            }
        }
        return str;
    }

    /**
     * Reads until length bytes have been read or the stream ends. It returns the count actually
     * read, which can be smaller than length at end of stream; no EOF exception is thrown.
     */
    public static int readFully(InputStream inputStream, byte[] buffer, int length) throws IOException {
        int totalBytesRead = 0;
        while (true) {
            if (totalBytesRead < length) {
                int bytesRead = inputStream.read(buffer, 0 + totalBytesRead, length - totalBytesRead);
                if (bytesRead < 0) {
                    break;
                }
                totalBytesRead += bytesRead;
            } else {
                break;
            }
        }
        return totalBytesRead;
    }

    /**
     * Copies each entry into a JSONObject and returns its text. A JSONException stops the loop, so
     * the entries added before the failing key are still returned.
     */
    public static String mapToJson(HashMap map) {
        JSONObject json = new JSONObject();
        Set<String> keys = map.keySet();
        try {
            for (String key : keys) {
                json.put(key, map.get(key));
            }
        } catch (JSONException e) {
            Logger2.exception(e);
        }
        return json.toString();
    }

    /**
     * Builds a compact JSON summary for logging. Missing event_type or description values become
     * the string "null" through concatenation. A valid awake_info adds the plan, flow, job and
     * message ids, with awake_app as "A", awakened_app as "B" and awake_type as "module". Keys
     * missing from that JSON also become "null".
     */
    public static String formatAwakeInfo(HashMap awakeData)
    {
        HashMap localHashMap = new HashMap();
        localHashMap.put("event_type", "" + (String) awakeData.get("event_type"));
        localHashMap.put("description", "" + (String) awakeData.get("description"));
        String awakeInfo = (String) awakeData.get("awake_info");
        // When awake_info is empty or not valid JSON, only event_type and description are
        // returned.
        if (!TextUtils.isEmpty(awakeInfo)) {
            try
            {
                JSONObject awakeJson = new JSONObject(awakeInfo);
                localHashMap.put("__planId__", String.valueOf(awakeJson.opt("__planId__")));
                localHashMap.put("flow_id", String.valueOf(awakeJson.opt("flow_id")));
                localHashMap.put("jobkey", String.valueOf(awakeJson.opt("jobkey")));
                localHashMap.put("msg_id", String.valueOf(awakeJson.opt("msg_id")));
                localHashMap.put("A", String.valueOf(awakeJson.opt("awake_app")));
                localHashMap.put("B", String.valueOf(awakeJson.opt("awakened_app")));
                localHashMap.put("module", String.valueOf(awakeJson.opt("awake_type")));
            }
            catch (JSONException e)
            {
                Logger2.exception(e);
            }
        }
        return CommonUtils.mapToJson(localHashMap);
    }

    /**
     * Moves the files accepted by LogFileFilter(0) from one external-files subdirectory to
     * another. Each file is handled while holding an exclusive lock on a sidecar ".lock" file,
     * copied to a name with the batch timestamp appended, then deleted. Both directories are
     * created if missing. If the old directory did not exist, it is created and there is nothing
     * to move.
     */
    public static void moveExternalFiles(Context context, String oldPath, String newPath) {
        File dstDir = context.getExternalFilesDir(newPath);
        if (dstDir == null) {
            return;
        }
        if (!dstDir.exists()) {
            dstDir.mkdirs();
        }
        File oldDir = context.getExternalFilesDir(oldPath);
        if (oldDir == null) {
            return;
        }
        if (!oldDir.exists()) {
            oldDir.mkdirs();
            return;
        }
        File[] files = oldDir.listFiles(new LogFileFilter(0));
        if (files != null && files.length > 0) {
            long currentTimeMillis = System.currentTimeMillis();
            FileLock fileLock = null;
            RandomAccessFile randomAccessFile = null;
            File lockFile = null;
            for (File file : files) {
                try {
                    if (file != null && !TextUtils.isEmpty(file.getAbsolutePath())) {
                        lockFile = new File(file.getAbsolutePath() + ".lock");
                        Checks.createFileIfMissing(lockFile);
                        randomAccessFile = new RandomAccessFile(lockFile, "rw");
                        fileLock = randomAccessFile.getChannel().lock();
                        // Every file in one call gets the same millisecond suffix, so "a.log"
                        // becomes "a.log<millis>" in the destination.
                        File dstFile = new File(dstDir.getAbsolutePath() + File.separator + file.getName() + currentTimeMillis);

                        try {
                            Checks.copyFile(file, dstFile);
                        } catch (IOException e2) {
                            // When the copy fails, both the source and the partial copy are
                            // deleted, so that file's data is lost rather than left behind twice.
                            e2.printStackTrace();
                            file.delete();
                            dstFile.delete();
                        }
                        // The source is removed whether or not the copy succeeded.
                        file.delete();
                    }
                } catch (Exception e) {
                    Logger2.exception(e);
                } finally {
                    // The lock is released, the sidecar file closed and then deleted, one file at
                    // a time. An exception in one file does not stop the others.
                    if (fileLock != null && fileLock.isValid()) {
                        try {
                            fileLock.release();
                        } catch (IOException e6) {
                            Logger2.exception(e6);
                        }
                    }
                    Checks.closeQuietly(randomAccessFile);
                    if (lockFile != null) {
                        lockFile.delete();
                    }
                }
            }
        }
    }

    /**
     * Returns the stored report key, creating it on first use. The read happens under the holder's
     * lock, and any read failure is treated as an empty key. A new key is 20 random characters
     * stored through saveReportKey. The check and the save happen outside the lock, so two threads
     * can both create a key.
     */
    public static String getOrCreateReportKey(Context context) {
        TaggedHolder holder = TaggedHolder.getInstance(context);
        String string_value = "";
        synchronized (holder) {
            try {
                string_value = ((Context) holder.context).getSharedPreferences("sp_client_report_status", 4)
                        .getString("sp_client_report_key", "");
            } catch (Throwable e) {
            }
        }
        if (TextUtils.isEmpty(string_value)) {
            string_value = randomAlphanumeric(20);
            TaggedHolder.getInstance(context).saveReportKey(string_value);
        }
        return string_value;
    }

    /**
     * Picks count characters uniformly from the 62 ASCII letters and digits using
     * java.util.Random, not SecureRandom. A count of 0 gives "".
     */
    public static String randomAlphanumeric(int count)
    {
        Random random = new Random();
        StringBuffer strBuffer = new StringBuffer();
        for (int i = 0; i < count; i++) {
            strBuffer.append("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789".charAt(random.nextInt("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789".length())));
        }
        return strBuffer.toString();
    }

    public static void setDrawableTint(Drawable drawable, int tint)
    {
        TintHelper.setTint(drawable, tint);
    }

    public static void setDrawableTintList(Drawable drawable, ColorStateList colorStateList)
    {
        TintHelper.setTintList(drawable, colorStateList);
    }

    public static void setDrawableTintMode(Drawable drawable, PorterDuff.Mode mode)
    {
        TintHelper.setTintMode(drawable, mode);
    }

    /**
     * Returns false only when the existing file is larger than the configured maxFileSize or its
     * length cannot be read. A missing file is created and reported as usable.
     */
    public static boolean isFileReusable(Context context, String str) {
        File file = new File(str);
        boolean isReadable = true;
        long j = PushManager.getInstance(context).getConfig().maxFileSize;
        if (file.exists()) {
            try {
                if (file.length() > j) {
                    isReadable = false;
                }
            } catch (Exception e) {
                Logger2.exception(e);
                isReadable = false;
            }
        } else {
            Checks.createFileIfMissing(file);
        }
        return isReadable;
    }

    /**
     * Sends a coord_up or coord_down stat, but only for accounts enabled by their id. Sending is
     * also capped by a daily allowance of three stats per hour elapsed. Other stat names send
     * nothing but still use up the allowance.
     */
    public static void recordCoordStat(XMPushService context, String corordStat, c0_2 configuration) {
        if (context != null && configuration != null) {
            // The user id is the part of the account before '@'. Only ids whose last three
            // characters parse to a number below 1 are enabled, which means "000". Short ids and
            // ids that do not parse, which use the fallback of 1, are disabled.
            if (coordEnabled == null) {
                f2_2 connectionConfig = g2_2.h(context);
                String account;
                String[] split;
                String user_id;
                if (connectionConfig != null && !TextUtils.isEmpty(account = connectionConfig.a)
                        && (split = account.split("@")).length > 0) {
                    user_id = split[0];
                } else {
                    user_id = null;
                }
                coordEnabled = !TextUtils.isEmpty(user_id) && user_id.length() >= 3
                        && NumberUtils.toInt(user_id.substring(user_id.length() - 3), 1) < 1;
            }
            if (!coordEnabled) {
                return;
            }
            TimeZone timeZone = TimeUtils.timeZone;
            // Dividing epoch millis by 86400000 gives a UTC day number. The counter resets once
            // that number has moved forward by at least one day.
            long timeInMillis = (Calendar.getInstance(timeZone).getTimeInMillis() / 86400000L);
            if (timeInMillis - lastDayStamp >= 1L) {
                dailyCoordCount = 0;
                lastDayStamp = timeInMillis;
            }
            // UTC hour shifted by eight hours
            int hour = (int) (Calendar.getInstance(timeZone).getTimeInMillis() / 3600000L % 24L + 8L);
            // Stats are only sent while the shifted hour is between 8 and 24. The allowance is
            // (hour - 8 + 1) × 3: at hour 8, 3 stats are allowed, and at hour 10, 9 are allowed.
            if (!(hour >= 8 && hour <= 24 && ((hour - 8) + 1) * 3 - dailyCoordCount > 0)) {
                return;
            }
            String category;
            if (corordStat.equals("coord_down")) {
                category = "category_coord_down";
                sendCoordStat(context, category, "coord_down", configuration);
            } else if (corordStat.equals("coord_up")) {
                category = "category_coord_up";
                sendCoordStat(context, category, "coord_up", configuration);
            }
            dailyCoordCount++;
        }
    }

    /**
     * Wraps the eight fields of coordInfo as strings in a tiny-data item with the given category
     * and name. It sets fixed package names and passes the item to com.xiaomi.push.service.h1_2.a.
     * Null arguments send nothing.
     */
    public static void sendCoordStat(XMPushService context, String category, String corordStat, c0_2 coordInfo) {
        if (context != null && coordInfo != null) {
            TinyDataItem tinyDataItem = new TinyDataItem();
            tinyDataItem.category = category;
            tinyDataItem.name = corordStat;
            tinyDataItem.pkgName = "com.xiaomi.xmsf";
            tinyDataItem.sourcePackage = "com.xiaomi.xmsf";
            HashMap hashMap = new HashMap();
            hashMap.put("chid", String.valueOf(coordInfo.a));
            hashMap.put("screen_on", String.valueOf(coordInfo.c));
            hashMap.put("wifi", String.valueOf(coordInfo.d));
            hashMap.put("rx_msg", String.valueOf(coordInfo.e));
            hashMap.put("enqueue", String.valueOf(coordInfo.f));
            hashMap.put("num", String.valueOf(coordInfo.b));
            hashMap.put("run", String.valueOf(coordInfo.g));
            hashMap.put("send", String.valueOf(coordInfo.h));
            tinyDataItem.extras = hashMap;
            com.xiaomi.push.service.h1_2.a(context, tinyDataItem);
        }
    }


    /**
     * Builds and sends a BIND packet. Optional token and attribute fields are set only when
     * non-empty, kick is always set, and the method falls back to the SASL method string. For the
     * two PASS methods a SHA1 signature is computed over the sorted parameter map. For any other
     * method the signature stays null but hasSignature is still set.
     */
    public static void bindSlim(t0_2 binderConfig, String str, Connection connection) throws XmppException {
        BindRequest bindRequest = new BindRequest();
        if (!TextUtils.isEmpty(binderConfig.c)) {
            String token = binderConfig.c;
            bindRequest.hasToken = true;
            bindRequest.token = token;
        }

        if (!TextUtils.isEmpty(binderConfig.f)) {
            String clientAttrs = binderConfig.f;
            bindRequest.hasClientAttrs = true;
            bindRequest.clientAttrs = clientAttrs;
        }
        if (!TextUtils.isEmpty(binderConfig.g)) {
            String cloudAttrs = binderConfig.g;
            bindRequest.hasCloudAttrs = true;
            bindRequest.cloudAttrs = cloudAttrs;
        }
        String kick = binderConfig.e ? "1" : "0";
        bindRequest.hasKick = true;
        bindRequest.kick = kick;

        if (!TextUtils.isEmpty(binderConfig.d)) {
            String method = binderConfig.d;
            bindRequest.hasMethod = true;
            bindRequest.method = method;
        } else {
            bindRequest.hasMethod = true;
            bindRequest.method = "XIAOMI-SASL";
        }

        Packet packet = new Packet();
        packet.setFrom(binderConfig.b);
        // The channel id must be a decimal number, or parseInt throws NumberFormatException before
        // anything is sent.
        packet.setChannelId(Integer.parseInt(binderConfig.h));
        packet.clientInfo = binderConfig.a;
        packet.setCommand("BIND", null);
        packet.setPacketId(packet.getPacketId());
        Logger2.info("[Slim]: bind id=" + packet.getPacketId());


        // These entries are only used as signature input. Fixed keys keep the signed text stable,
        // and an empty attribute is written as "" rather than left out.
        Map HashMap = new HashMap();
        HashMap.put("challenge", str);
        HashMap.put("token", binderConfig.c);
        HashMap.put("chid", binderConfig.h);
        HashMap.put("from", binderConfig.b);
        HashMap.put("id", packet.getPacketId());
        HashMap.put("to", "xiaomi.com");
        if (binderConfig.e) {
            HashMap.put("kick", "1");
        } else {
            HashMap.put("kick", "0");
        }

        if (!TextUtils.isEmpty(binderConfig.f)) {
            HashMap.put("client_attrs", binderConfig.f);
        } else {
            HashMap.put("client_attrs", "");
        }
        if (!TextUtils.isEmpty(binderConfig.g)) {
            HashMap.put("cloud_attrs", binderConfig.g);
        } else {
            HashMap.put("cloud_attrs", "");
        }
        String signature = null;
        if ("XIAOMI-PASS".equals(binderConfig.d) || "XMPUSH-PASS".equals(binderConfig.d)) {
            String method = binderConfig.d;
            String security = binderConfig.i;
            // The PASS methods need a security value, and a missing or empty one fails before
            // hashing.
            if (TextUtils.isEmpty(security)) {
                throw new InvalidParameterException("security is not nullable");
            }

            ArrayList arrayList = new ArrayList();
            if (method != null)
                arrayList.add(method.toUpperCase());
            if (!HashMap.isEmpty()) {
                // The TreeMap sorts entries by key: challenge, chid, client_attrs, cloud_attrs,
                // from, id, kick, to, token. A null token is formatted as the text "null".
                for (Object item : new TreeMap(HashMap).entrySet()) {
                    Map.Entry entry = (Map.Entry) item;
                    arrayList.add(String.format("%s=%s", new Object[]{entry.getKey(), entry.getValue()}));
                }
            }
            // The signed text is the uppercase method, the pairs and then the security value,
            // joined with '&'. For example: "M&challenge=c&chid=5&...&token=t&s".
            arrayList.add(security);
            StringBuilder sb = new StringBuilder();
            boolean z = true;
            Iterator it = arrayList.iterator();

            while (it.hasNext()) {
                String part = (String) it.next();
                if (!z) {
                    sb.append('&');
                }
                sb.append(part);
                z = false;
            }
            String joined = sb.toString();

            try {
                MessageDigest instance = MessageDigest.getInstance("SHA1");
                // The SHA1 digest of the UTF-8 text is encoded with Base64Coder. Any hashing
                // failure becomes an IllegalStateException.
                signature = String.valueOf(Base64Coder.encode(instance.digest(joined.getBytes("UTF-8"))));
            } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
                Logger2.error("CloudCoder.hash4SHA1 ", e);
                throw new IllegalStateException("failed to SHA1");
            } catch (Exception e2) {
                Logger2.error("CloudCoder.hash4SHA1 ", e2);
                throw new IllegalStateException("failed to SHA1");
            }
        } else {
            "XIAOMI-SASL".equals(binderConfig.d);
        }
        bindRequest.hasSignature = true;
        bindRequest.signature = signature;
        packet.setPayload(bindRequest.toByteArray(), null);
        connection.send(packet);
    }


    /**
     * Returns a read-only list. Size 0 gives the shared EmptyList, size 1 gives a singleton list,
     * and larger sizes give an unmodifiable copy, so later changes to builder do not show through.
     */
    public static final List toUnmodifiableList(List builder) {
        int size = builder.size();
        return size != 0 ? size != 1 ? Collections.unmodifiableList(new ArrayList((Collection) builder)) : Collections.singletonList(CollectionsKt.first(builder)) : EmptyList.INSTANCE;
    }

    /**
     * Same pattern for maps. The copy is a LinkedHashMap, so iteration keeps builder's insertion
     * order.
     */
    public static final Map toUnmodifiableMap(Map builder) {
        int size = builder.size();
        Map unmodifiable;
        if (size != 0) {
            if (size != 1) {
                unmodifiable = Collections.unmodifiableMap(new LinkedHashMap(builder));
            } else {
                Map.Entry entry = (Map.Entry) CollectionsKt.first(builder.entrySet());
                unmodifiable = Collections.singletonMap(entry.getKey(), entry.getValue());
            }
        } else {
            unmodifiable = EmptyMap.INSTANCE;
        }
        return unmodifiable;
    }

    /**
     * Estimates the bytes used by one request from the URL length and the UTF-8 response size.
     * Example: URL length 40 with a 2-byte response gives (245/1448)*132 + 1080 + 40 + 2 = 1122.
     * With 1500 response bytes it gives 1*132 + 1080 + 40 + 1500 = 2752.
     */
    public static int calcPacketSize(HttpHelper annProber, String str, ArrayList arrayList, String str2) {
        int length = str.length();
        int len = 0;
        if (!TextUtils.isEmpty(str2)) {
            try {
                len = str2.getBytes("UTF-8").length;
            } catch (UnsupportedEncodingException e) {
            }
        }
        return ((len + 243) / 1448) * 132 + 1080 + length + len;
    }

    /**
     * Returns the scope stored on the view model under the job key, or creates one from a
     * supervisor job and the main dispatcher's immediate variant. setTagIfAbsent returns any scope
     * stored first, so concurrent callers end up sharing one scope.
     */
    public static final CoroutineScope getViewModelScope(final androidx.lifecycle.g1_2 viewModel) {
        CoroutineScope coroutineScope = (CoroutineScope) viewModel.getTag("androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY");
        if (coroutineScope != null) {
            return coroutineScope;
        }
        JobImpl job = Supervisor.supervisorJob();
        DefaultScheduler defaultDispatcher = Dispatchers.Default;
        CoroutineContext coroutineContext = job.plus(((HandlerContext) MainDispatcherLoader.dispatcher).immediate);
        Object scope = viewModel.setTagIfAbsent("androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY",
                new androidx.lifecycle.e_2(coroutineContext));
        return (CoroutineScope) scope;
    }

    /**
     * Returns the UTF-8 MD5 hash as 32 uppercase hex digits; the zero padding keeps leading zeros.
     * Null or empty input gives "". If MD5 is unavailable, the input itself is returned.
     */
    public static String md5Hex32(String str) {
        String str2 = "";
        if (TextUtils.isEmpty(str)) {
            return str2;
        }
        try {
            MessageDigest instance = MessageDigest.getInstance("MD5");
            instance.update(toUtf8Bytes(str));
            return String.format("%1$032X", new Object[]{new BigInteger(1, instance.digest())});
        } catch (NoSuchAlgorithmException unused) {
            return str;
        }
    }

    /**
     * Falls back to the platform default charset only if UTF-8 is unsupported.
     */
    public static byte[] toUtf8Bytes(String str) {
        try {
            return str.getBytes("UTF-8");
        } catch (UnsupportedEncodingException unused) {
            return str.getBytes();
        }
    }

    /**
     * Turns a cache key into lookup strings. A composite key gives one SHA-1 Base64 string per
     * sub-key, in order. A single key gives one entry: the raw URI string when it is a debug
     * resource id, otherwise its hash. The checked encoding exception is rethrown as a
     * RuntimeException.
     */
    public static ArrayList toStringList(ImageCacheKey cacheKey) {
        ArrayList arrayList;
        try {
            if (cacheKey instanceof CompositeCacheKey) {
                List list = ((CompositeCacheKey) cacheKey).keys;
                arrayList = new ArrayList(list.size());
                for (int i = 0; i < list.size(); i++) {
                    arrayList.add(sha1Base64((ImageCacheKey) list.get(i)));
                }
            } else {
                arrayList = new ArrayList(1);
                arrayList.add(cacheKey.isResourceIdForDebugging() ? cacheKey.getUriString() : sha1Base64(cacheKey));
            }
            return arrayList;
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Reports a container's size under the stat code of its action: value + 1000, or -1 when the
     * value is not positive, which reportTinyData then ignores. For example, value 5 gives 1005. A
     * size of 0 or less is replaced by the serialized length, or 0 if serialization fails.
     */
    public static void reportNotificationSize(String str, Context context, PushContainer container, int i) {
        if (context != null) {
            MessageType messageType = container.action;
            if (messageType != null) {
                int statCode = messageType.value;
                if (statCode <= 0) {
                    statCode = -1;
                } else {
                    statCode += 1000;
                }
                if (i <= 0) {
                    byte[] serializeThrift = serializeThrift(container);
                    i = serializeThrift == null ? 0 : serializeThrift.length;
                }
                reportTinyData(statCode, i, context, str);
            }
        }
    }

    /**
     * Fills destObject from src using a binary protocol over an in-memory buffer. A null src is
     * rejected with AppException. The length check runs before reading, and checked exceptions
     * escape unchecked through sneakyThrow.
     */
    public static void deserializeThrift(ChannelInfo destObject, byte[] src) {
        try {
            if (src == null) {
                throw new AppException("the message byte is empty.");
            }
            int len = src.length;
            MemoryBuffer bArrMemoryBuffer = new MemoryBuffer();
            ProtocolBase xTHttpFactory = new BinaryProtocol(bArrMemoryBuffer, true, true);
            if (len != 0) {
                xTHttpFactory.checkReadLength(len);
            }
            int length = src.length;
            // Points the buffer at the whole array with no copy, so src must not change while read
            // runs.
            bArrMemoryBuffer.buffer = src;
            bArrMemoryBuffer.position = 0;
            bArrMemoryBuffer.limit = length + 0;
            destObject.read(xTHttpFactory);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Chooses a stat code from the message type and, for some types, from the payload, then
     * reports size i through reportTinyData. A code of -1 or below makes that call a no-op.
     */
    public static void reportPerfStat(String str, Context context, ChannelInfo channelinfo, MessageType messageType, int i) {
        int messageCase = MessageTypeSwitch.CASES[messageType.ordinal()];
        int statCode = -1;
        int command = messageType.value;
        switch (messageCase) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
                // Cases 1 to 10 report value + 1000 for positive values, for example 3 gives 1003,
                // and leave -1 otherwise.
                if (command > 0) {
                    command += 1000;
                    statCode = command;
                }
                break;
            case 11:
                if (command > 0) {
                    command += 1000;
                } else {
                    command = -1;
                }
                // For case 11 a known AckMessage type gives that type's tiny-data code. Any other
                // ack falls back to the adjusted command.
                if (channelinfo != null) {
                    try {
                        if (channelinfo instanceof AckMessage) {
                            String type = ((AckMessage) channelinfo).type;
                            if (!TextUtils.isEmpty(type) && TinyDataTypes.getStatCode(TinyDataTypes.fromName(type)) != -1) {
                                statCode = TinyDataTypes.getStatCode(TinyDataTypes.fromName(type));
                                break;
                            }
                            statCode = command;
                            break;
                        }
                        if (channelinfo instanceof PushMessage) {
                            String type = ((PushMessage) channelinfo).type;
                            if (!TextUtils.isEmpty(type)) {
                                // A known PushMessage type replaces the command code. An
                                // UploadTinyData message breaks out with statCode still -1, so its
                                // own upload is never reported.
                                if (TinyDataTypes.getStatCode(TinyDataTypes.fromName(type)) != -1) {
                                    command = TinyDataTypes.getStatCode(TinyDataTypes.fromName(type));
                                }
                                if (ActionType.UploadTinyData.equals(TinyDataTypes.fromName(type))) {
                                    break;
                                }
                            }
                        }
                    } catch (Exception e) {
                        statCode = command;
                        Logger2.debug("PERF_ERROR : parse Notification type error");
                        break;
                    }
                }
                statCode = command;
                break;
            case 12:
                if (command > 0) {
                    command += 1000;
                } else {
                    command = -1;
                }
                if (channelinfo != null) {
                    try {
                        String commandName;
                        // For case 12 a CommandRequest or CommandResult with a known command name
                        // uses CommandTypes' code. Every other case falls back to the adjusted
                        // command.
                        if (channelinfo instanceof CommandRequest) {
                            commandName = ((CommandRequest) channelinfo).command;
                            if (TextUtils.isEmpty(commandName) || CommandTypes.getStatCode(commandName) == -1) {
                                statCode = command;
                                break;
                            }
                        } else {
                            if (!(channelinfo instanceof CommandResult)) {
                                statCode = command;
                                break;
                            }
                            commandName = ((CommandResult) channelinfo).command;
                            if (TextUtils.isEmpty(commandName) || CommandTypes.getStatCode(commandName) == -1) {
                                statCode = command;
                                break;
                            }
                        }
                        statCode = CommandTypes.getStatCode(commandName);
                        break;
                    } catch (Exception e2) {
                        Logger2.debug("PERF_ERROR : parse Command type error");
                    }
                }
                statCode = command;
                break;
            // Message types outside the mapped cases keep -1 and report nothing.
            default:
                break;
        }
        reportTinyData(statCode, i, context, str);
    }


    /**
     * Fills in defaults on each item, groups the items by source package and queues one e2_2
     * upload task per non-empty group. The uploader must be an e2_2, or the cast throws. An empty
     * input list only logs.
     */
    public static void uploadTinyData(Context context, TinyDataUploader uploader, ArrayList arrayList) {
        HashMap itemsUploading;
        if (arrayList.size() == 0) {
            itemsUploading = null;
        } else {
            itemsUploading = new HashMap();
            for (TinyDataItem tinyDataItem : (ArrayList<TinyDataItem>) arrayList) {
                // Items from the SDK are moved to the SDK channel. A missing id is generated.
                if (tinyDataItem.fromSdk) {
                    tinyDataItem.channel = "push_sdk_channel";
                }
                if (TextUtils.isEmpty(tinyDataItem.id)) {
                    tinyDataItem.id = com.xiaomi.push.service.g1_2.a();
                }
                // The timestamp is overwritten with the current time even when the item already
                // had one.
                tinyDataItem.setTimestamp(System.currentTimeMillis());
                if (TextUtils.isEmpty(tinyDataItem.pkgName)) {
                    tinyDataItem.pkgName = context.getPackageName();
                }
                // Defaults are applied in order: package first, then source package. An item with
                // neither ends up with this app's package name for both.
                if (TextUtils.isEmpty(tinyDataItem.sourcePackage)) {
                    tinyDataItem.sourcePackage = tinyDataItem.pkgName;
                }
                ArrayList arrayTmpList = (ArrayList) itemsUploading.get(tinyDataItem.sourcePackage);
                if (arrayTmpList == null) {
                    arrayTmpList = new ArrayList();
                    itemsUploading.put(tinyDataItem.sourcePackage, arrayTmpList);
                }
                arrayTmpList.add(tinyDataItem);
            }
        }
        if (itemsUploading == null || itemsUploading.size() == 0) {
            Logger2.info("TinyData TinyDataCacheUploader.uploadTinyData itemsUploading == null || itemsUploading.size() == 0  ts:" + System.currentTimeMillis());
            return;
        }
        Set<Map.Entry> itemsCached = itemsUploading.entrySet();

        for (Map.Entry entry : itemsCached) {
            // Each group is handled on its own, so an exception while queuing one group skips only
            // that group.
            try {
                ArrayList arrayList2 = (ArrayList) entry.getValue();
                if (!(arrayList2 == null || arrayList2.size() == 0)) {
                    TinyDataItem tinyDataItem2 = (TinyDataItem) arrayList2.get(0);
                    String str = tinyDataItem2.pkgName;
                    String str2 = (String) entry.getKey();
                    e2_2 mST = (e2_2) uploader;
                    com.xiaomi.push.service.u_2 q = new com.xiaomi.push.service.u_2(mST, str, arrayList2, str2);
                    mST.a.a(q);
                }
            } catch (Exception e3) {
            }
        }
    }

    /**
     * Posts a StateRunnable(code, 0, this) to the main looper. The call returns at once, before it
     * runs.
     */
    public void postIntOnMain(int code) {
        new Handler(Looper.getMainLooper()).post(new StateRunnable(code, 0, this));
    }

    /**
     * Returns normally unless value is a Failure. A Failure with an exception rethrows that
     * exception unchecked. One without an exception calls Failure.reportNull(1) and then throws
     * null, which the language turns into a NullPointerException.
     */
    public static void throwIfError(Object value)
    {
        try
        {
            if ((value instanceof Failure))
            {
                Throwable localException = ((Failure) value).exception;
                if (localException != null)
                {
                    throw localException;
                }
                Failure.reportNull(1);
                throw null;
            }
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Posts a CallbackRunnable(this, 1, typeface) to the main looper and returns at once.
     */
    public void postTypefaceOnMain(Typeface typeface) {
        new Handler(Looper.getMainLooper()).post(new CallbackRunnable(this, 1, typeface));
    }


    public abstract void onCodeChanged(int errorCode);
    public abstract void onFontLoaded(Typeface typeface);

    /**
     * Generic erasure lets any Throwable, checked ones included, be thrown without a throws
     * clause. The method never returns; callers write "throw sneakyThrow(t)" only so the compiler
     * sees that the path ends.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
