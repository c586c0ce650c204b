/*
 * Bundles several unrelated helpers in one class: each constructor sets kind, target and value,
 * and each method casts target to the type it expects, so a method works only on an instance built
 * by the matching constructor. Device-identifier instances probe installed identifier services in
 * a fixed order and store the chosen supplier and its numeric code. Writer instances hold a shared
 * StringBuilder plus an indent depth, and nested values are written by child instances one level
 * deeper on the same builder. Other instances back a dialog builder, a bounded recent-key set, a
 * pooled-buffer stream copier, a keyed digest and a fixed-size object stack.
 */
package app.chucker;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ListAdapter;

import androidx.appcompat.app.AlertController$RecycleListView;

import app.crash.report.AesUtils;
import app.crash.report.SerializableStruct;
import device.DeviceIdSupplier;
import fallback.DefaultSupplier;
import log.Logger2;
import mdid.MdidLoader;
import push.util.CommonUtils;

import com.chuckerteam.chucker.internal.data.room.ChuckerDatabase_Impl;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class DataHelper implements Supplier, h0.w_2 {
    /**
     * Written under double-checked locking in getSharedInstance; volatile makes a fully built
     * instance visible to threads that skip the lock.
     */
    public static volatile DataHelper instance;
    /**
     * Lazily created by getInstance without any locking, separately from instance.
     */
    public static DataHelper legacyInstance;
    // Selects which of the behaviours below this instance provides.
    public int kind;
    /**
     * Holds the object this kind works on, such as a supplier, StringBuilder, pool, digest, dialog
     * params, array or set; callers cast it on use.
     */
    public Object target;
    /**
     * Meaning depends on kind: indent depth for writers, supplier code, digest or buffer size,
     * capacity, array offset, next free slot, or cached setting.
     */
    public int value;

    public DataHelper() {
        // Only kind is set, so target stays null and value stays 0 until assigned directly.
        this.kind = 8;
    }

    public DataHelper(int value, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    /**
     * Fails fast on a null identifier; target becomes the digest that ch.f_2.a returns for it, and
     * value becomes the output and key length that computeMac and digest rely on.
     */
    public DataHelper(int digestSize, bg.r_2 digestOid) {
        this.kind = 15;
        if (digestOid == null) {
            throw new NullPointerException("digest == null");
        }
        this.target = ch.f_2.a(digestOid);
        this.value = digestSize;
    }

    /**
     * Type 1 builds dialog params, type 12 keeps the application context for getDeviceProvisioned,
     * and any other type picks an identifier supplier; extra is not read.
     */
    public DataHelper(Context context, int type, int extra) {
        this.kind = type;
        if (type != 1) {
            if (type != 12) {
                // Probes run in order and the first success wins; the code chosen is stored both
                // in CommonUtils.pendingCount and in value, which addIdsTo later reports as
                // oaid_type.
                if (AesUtils.isAvailable()) {
                    CommonUtils.pendingCount = 1;
                    this.target = new DeviceIdSupplier(context, 3);
                } else {
                    boolean huawei = false;
                    try {
                        // Flag bit 1 of applicationInfo.flags is the system-app flag, so only a
                        // preinstalled package counts; a missing package throws and is treated as
                        // absent.
                        PackageInfo packageInfo = context.getPackageManager().getPackageInfo("com.huawei.hwid", 128);
                        huawei = (packageInfo.applicationInfo.flags & 1) != 0;
                        // Records on the supplier class whether the installed version code reaches
                        // the threshold, before the supplier is created.
                        HuaweiIdSupplier.newVersion = packageInfo.versionCode >= 20602000;
                    } catch (Exception e) {
                        huawei = false;
                    }
                    if (huawei) {
                        CommonUtils.pendingCount = 2;
                        this.target = new HuaweiIdSupplier(context);
                    } else {
                        boolean oppo = false;
                        try {
                            PackageInfo packageInfo = context.getPackageManager().getPackageInfo("com.heytap.openid", 128);
                            if (packageInfo != null) {
                                int pV = 1;
                                long longVersionCode;
                                // getLongVersionCode exists only from API 28; older releases fall
                                // back to the int versionCode.
                                if (Build.VERSION.SDK_INT >= 28) {
                                    longVersionCode = packageInfo.getLongVersionCode();
                                } else {
                                    longVersionCode = packageInfo.versionCode;
                                }
                                boolean z = (packageInfo.applicationInfo.flags & 1) != 0;
                                // A long version code below 1 marks the older variant, so
                                // newVersion is false only in that case.
                                if (longVersionCode < 1) {
                                    pV = 0;
                                }
                                OppoIdSupplier.newVersion = pV != 0;
                                oppo = z;
                            }
                        } catch (Exception e) {
                            oppo = false;
                        }
                        if (oppo) {
                            CommonUtils.pendingCount = 4;
                            this.target = new OppoIdSupplier(context);
                        } else {
                            String providerUri = VivoIdSupplier.providerUri;
                            boolean vivo = false;
                            try {
                                // This probe resolves a content provider authority rather than a
                                // package, and again requires the system-app flag.
                                ProviderInfo query = context.getPackageManager().resolveContentProvider(
                                        Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/").getAuthority(), 128);
                                if (query != null) {
                                    vivo = (query.applicationInfo.flags & 1) != 0;
                                }
                            } catch (Exception e) {
                                vivo = false;
                            }
                            if (vivo) {
                                CommonUtils.pendingCount = 5;
                                this.target = new VivoIdSupplier(context);
                            } else {
                                boolean check = false;
                                try {
                                    // Loads the class reflectively and initialises the loader with
                                    // it; any Throwable, including linkage errors, is logged and
                                    // falls through to the default supplier.
                                    Class cls = JsonOutput.loadClass(context, "com.bun.miitmdid.core.JLibrary");
                                    if (cls != null) {
                                        MdidLoader.init(context, cls);
                                        check = true;
                                    }
                                } catch (Throwable th) {
                                    Logger2.log("mdid:check error " + th);
                                    check = false;
                                }
                                if (check) {
                                    CommonUtils.pendingCount = 3;
                                    this.target = new MsaIdSupplier(context);
                                } else {
                                    // Code 0 with DefaultSupplier is the fallback when no probe
                                    // succeeds.
                                    CommonUtils.pendingCount = 0;
                                    this.target = new DefaultSupplier(6);
                                }
                            }
                        }
                    }
                }
                this.value = CommonUtils.pendingCount;
                Logger2.log("create id manager is: " + this.value);
                return;
            }
            // The type 12 path leaves value at 0 so getDeviceProvisioned knows it has not read the
            // setting yet.
            this.value = 0;
            this.target = context.getApplicationContext();
            return;
        }
        // The theme is resolved once from 0 and then passed through f.j_2.f again for the wrapper,
        // while value keeps the first result for createDialog.
        int theme = f.j_2.f(0, context);
        this.target = new f.f_2(new ContextThemeWrapper(context, f.j_2.f(theme, context)));
        this.value = theme;
    }

    public DataHelper(s4.p_2 byteArrayPool) {
        this(byteArrayPool, 0);
    }

    /**
     * bufferSize is not read; value is always 16384, the chunk size copyStream borrows and reads.
     */
    public DataHelper(s4.p_2 byteArrayPool, int bufferSize) {
        this.kind = 6;
        // kf.y_2.j receives the constant true before the fields are set.
        kf.y_2.j(true);
        this.value = 16384;
        this.target = byteArrayPool;
    }

    public DataHelper(ChuckerDatabase_Impl chuckerDatabase_Impl) {
        this.kind = 5;
        this.target = chuckerDatabase_Impl;
        this.value = 9;
    }

    /**
     * Type 4 makes an int array read from its upper half, type 7 a bounded recent-key set, and any
     * other type a fixed-size Object stack for push.
     */
    public DataHelper(int size, int type) {
        this.kind = type;
        if (type != 4) {
            if (type != 7) {
                // Only the stack path checks size; for it value stays 0 as the next free slot.
                if (size <= 0) {
                    throw new IllegalArgumentException("The max pool size must be > 0");
                }
                this.target = new Object[size];
                return;
            }
            // value keeps the capacity that touchRecent compares against.
            this.target = new LinkedHashSet<>(size);
            this.value = size;
            return;
        }
        this.target = new int[size];
        // The offset getIntAt adds; for size 8 it is 4, and integer division gives 3 for size 7.
        this.value = size / 2;
    }

    public DataHelper(Context context, int theme) {
        this.kind = 1;
        this.target = new f.f_2(new ContextThemeWrapper(context, f.j_2.f(theme, context)));
        this.value = theme;
    }

    public DataHelper(int status, e0.i_2[] items) {
        this.kind = 3;
        this.value = status;
        this.target = items;
    }

    /**
     * The application context is passed so the singleton does not hold an activity; type 0 runs
     * the identifier-supplier probes.
     */
    public static DataHelper getSharedInstance(Context context) {
        if (instance == null) {
            synchronized (DataHelper.class) {
                if (instance == null) {
                    instance = new DataHelper(context.getApplicationContext(), 0, 0);
                }
            }
        }
        return instance;
    }

    public static DataHelper getInstance(Context context) {
        if (legacyInstance == null) {
            // Type 12 keeps only the application context; concurrent first calls may each build an
            // instance, and the last write wins.
            legacyInstance = new DataHelper(context, 12, 0);
        }
        return legacyInstance;
    }

    // Compares the expected schema of the transactions table with the one found in the database.
    public static f.s0_2 validateTransactionsTable(f1.c_2 db) {
        // Builds the expected shape: 30 columns, with id as primary key at position 1, the four
        // boolean-like INTEGER columns marked not null, and no foreign keys or indices.
        HashMap columns = new HashMap(30);
        columns.put("id", new b1.a_2("id", "INTEGER", true, 1, null, 1));
        columns.put("requestDate", new b1.a_2("requestDate", "INTEGER", false, 0, null, 1));
        columns.put("responseDate", new b1.a_2("responseDate", "INTEGER", false, 0, null, 1));
        columns.put("tookMs", new b1.a_2("tookMs", "INTEGER", false, 0, null, 1));
        columns.put("protocol", new b1.a_2("protocol", "TEXT", false, 0, null, 1));
        columns.put("method", new b1.a_2("method", "TEXT", false, 0, null, 1));
        columns.put("url", new b1.a_2("url", "TEXT", false, 0, null, 1));
        columns.put("host", new b1.a_2("host", "TEXT", false, 0, null, 1));
        columns.put("path", new b1.a_2("path", "TEXT", false, 0, null, 1));
        columns.put("scheme", new b1.a_2("scheme", "TEXT", false, 0, null, 1));
        columns.put("responseTlsVersion", new b1.a_2("responseTlsVersion", "TEXT", false, 0, null, 1));
        columns.put("responseCipherSuite", new b1.a_2("responseCipherSuite", "TEXT", false, 0, null, 1));
        columns.put("requestPayloadSize", new b1.a_2("requestPayloadSize", "INTEGER", false, 0, null, 1));
        columns.put("requestContentType", new b1.a_2("requestContentType", "TEXT", false, 0, null, 1));
        columns.put("requestHeaders", new b1.a_2("requestHeaders", "TEXT", false, 0, null, 1));
        columns.put("requestHeadersSize", new b1.a_2("requestHeadersSize", "INTEGER", false, 0, null, 1));
        columns.put("requestBody", new b1.a_2("requestBody", "TEXT", false, 0, null, 1));
        columns.put("isRequestBodyEncoded", new b1.a_2("isRequestBodyEncoded", "INTEGER", true, 0, null, 1));
        columns.put("responseCode", new b1.a_2("responseCode", "INTEGER", false, 0, null, 1));
        columns.put("responseMessage", new b1.a_2("responseMessage", "TEXT", false, 0, null, 1));
        columns.put("error", new b1.a_2("error", "TEXT", false, 0, null, 1));
        columns.put("responsePayloadSize", new b1.a_2("responsePayloadSize", "INTEGER", false, 0, null, 1));
        columns.put("responseContentType", new b1.a_2("responseContentType", "TEXT", false, 0, null, 1));
        columns.put("responseHeaders", new b1.a_2("responseHeaders", "TEXT", false, 0, null, 1));
        columns.put("responseHeadersSize", new b1.a_2("responseHeadersSize", "INTEGER", false, 0, null, 1));
        columns.put("responseBody", new b1.a_2("responseBody", "TEXT", false, 0, null, 1));
        columns.put("isResponseBodyEncoded", new b1.a_2("isResponseBodyEncoded", "INTEGER", true, 0, null, 1));
        columns.put("responseImageData", new b1.a_2("responseImageData", "BLOB", false, 0, null, 1));
        columns.put("graphQlDetected", new b1.a_2("graphQlDetected", "INTEGER", true, 0, null, 1));
        columns.put("graphQlOperationName", new b1.a_2("graphQlOperationName", "TEXT", false, 0, null, 1));
        HashSet foreignKeys = new HashSet(0);
        HashSet indices = new HashSet(0);
        b1.e_2 expectedInfo = new b1.e_2(columns, foreignKeys, indices);

        Cursor tableInfoCursor = (Cursor) db.a("PRAGMA table_info(`transactions`)");
        Map columns2;
        try {
            // A cursor with no columns yields kc.t_2.a instead of a freshly built map.
            if (tableInfoCursor.getColumnCount() <= 0) {
                columns2 = kc.t_2.a;
            } else {
                int nameIndex = tableInfoCursor.getColumnIndex("name");
                int typeIndex = tableInfoCursor.getColumnIndex("type");
                int notNullIndex = tableInfoCursor.getColumnIndex("notnull");
                int pkIndex = tableInfoCursor.getColumnIndex("pk");
                int defaultValueIndex = tableInfoCursor.getColumnIndex("dflt_value");
                lc.f_2 result = new lc.f_2();
                while (tableInfoCursor.moveToNext()) {
                    String name = tableInfoCursor.getString(nameIndex);
                    String type = tableInfoCursor.getString(typeIndex);
                    boolean notnull = tableInfoCursor.getInt(notNullIndex) != 0;
                    int primaryKeyPosition = tableInfoCursor.getInt(pkIndex);
                    String defaultValue = tableInfoCursor.getString(defaultValueIndex);
                    tb.a_2.J(name, "name");
                    tb.a_2.J(type, "type");
                    result.put(name, new b1.a_2(name, type, notnull, primaryKeyPosition, defaultValue, 2));
                }
                // The map is finished with c() and flagged through l before it is used as the
                // actual column set.
                result.c();
                result.l = true;
                columns2 = result;
            }
        } catch (Throwable th) {
            // va.c_2.B gets the cursor and the throwable before rethrowing, and gets the cursor
            // with null on success, so both paths reach it.
            va.c_2.B(tableInfoCursor, th);
            throw th;
        }
        va.c_2.B(tableInfoCursor, null);

        Cursor foreignKeyCursor = (Cursor) db.a("PRAGMA foreign_key_list(`transactions`)");
        lc.i_2 foreignKeys2;
        try {
            // The id and seq columns are looked up twice under different names; both pairs refer
            // to the same cursor columns.
            int foreignKeyIndex = foreignKeyCursor.getColumnIndex("id");
            int sequenceIndex = foreignKeyCursor.getColumnIndex("seq");
            int tableFKIndex = foreignKeyCursor.getColumnIndex("table");
            int onDeleteIndex = foreignKeyCursor.getColumnIndex("on_delete");
            int onUpdateIndex = foreignKeyCursor.getColumnIndex("on_update");
            int idIndex = foreignKeyCursor.getColumnIndex("id");
            int seqIdIndex = foreignKeyCursor.getColumnIndex("seq");
            int fromIndex = foreignKeyCursor.getColumnIndex("from");
            int toIndex = foreignKeyCursor.getColumnIndex("to");
            lc.b_2 idHolder = new lc.b_2();
            // The first pass gathers every (id, seq, from, to) row so that composite keys can be
            // grouped by id later.
            while (foreignKeyCursor.moveToNext()) {
                int id = foreignKeyCursor.getInt(idIndex);
                int seq = foreignKeyCursor.getInt(seqIdIndex);
                String from = foreignKeyCursor.getString(fromIndex);
                tb.a_2.J(from, "cursor.getString(fromColumnIndex)");
                String to = foreignKeyCursor.getString(toIndex);
                tb.a_2.J(to, "cursor.getString(toColumnIndex)");
                idHolder.add(new b1.c_2(id, seq, from, to));
            }
            va.c_2.t(idHolder);
            List fkIdColumns = kc.q.R1(idHolder);
            // Rewinds to before the first row so the second pass scans all rows again.
            foreignKeyCursor.moveToPosition(-1);
            foreignKeys2 = new lc.i_2();
            while (foreignKeyCursor.moveToNext()) {
                // Only seq 0 rows start a key; the other rows of a composite key were already
                // gathered in the first pass. For id 0 with rows seq 0 and 1, the seq 0 row
                // collects both from/to pairs.
                if (foreignKeyCursor.getInt(sequenceIndex) != 0) {
                    continue;
                }
                int id2 = foreignKeyCursor.getInt(foreignKeyIndex);
                ArrayList fkCols = new ArrayList();
                ArrayList refCols = new ArrayList();
                ArrayList matching = new ArrayList();
                for (Object item : fkIdColumns) {
                    if (((b1.c_2) item).a == id2) {
                        matching.add(item);
                    }
                }
                for (Object item : matching) {
                    b1.c_2 column = (b1.c_2) item;
                    fkCols.add(column.c);
                    refCols.add(column.d);
                }
                String resolvedFKTableName = foreignKeyCursor.getString(tableFKIndex);
                tb.a_2.J(resolvedFKTableName, "cursor.getString(tableColumnIndex)");
                String onDelete = foreignKeyCursor.getString(onDeleteIndex);
                tb.a_2.J(onDelete, "cursor.getString(onDeleteColumnIndex)");
                String onUpdate = foreignKeyCursor.getString(onUpdateIndex);
                tb.a_2.J(onUpdate, "cursor.getString(onUpdateColumnIndex)");
                foreignKeys2.add(new b1.b_2(resolvedFKTableName, onDelete, onUpdate, fkCols, refCols));
            }
            tb.a_2.x(foreignKeys2);
        } catch (Throwable th) {
            va.c_2.B(foreignKeyCursor, th);
            throw th;
        }
        va.c_2.B(foreignKeyCursor, null);

        Cursor indexListCursor = (Cursor) db.a("PRAGMA index_list(`transactions`)");
        lc.i_2 indices2;
        try {
            int nameIndex2 = indexListCursor.getColumnIndex("name");
            int originIndex = indexListCursor.getColumnIndex("origin");
            int uniqueIndex = indexListCursor.getColumnIndex("unique");
            // If any needed column is missing, indices stay null for the whole table instead of an
            // empty set.
            if (nameIndex2 == -1 || originIndex == -1 || uniqueIndex == -1) {
                indices2 = null;
            } else {
                indices2 = new lc.i_2();
                while (indexListCursor.moveToNext()) {
                    // Keeps only indices whose origin is "c", which SQLite uses for CREATE INDEX,
                    // so those made by UNIQUE or PRIMARY KEY constraints are ignored.
                    if (!tb.a_2.s("c", indexListCursor.getString(originIndex))) {
                        continue;
                    }
                    String name2 = indexListCursor.getString(nameIndex2);
                    boolean unique = indexListCursor.getInt(uniqueIndex) == 1;
                    tb.a_2.J(name2, "name");
                    Cursor indexInfoCursor = (Cursor) db.a("PRAGMA index_xinfo(`" + name2 + "`)");
                    b1.d_2 indexInfo;
                    try {
                        int seqnoColumnIndex = indexInfoCursor.getColumnIndex("seqno");
                        int cidColumnIndex = indexInfoCursor.getColumnIndex("cid");
                        int nameColumnIndex = indexInfoCursor.getColumnIndex("name");
                        int descColumnIndex = indexInfoCursor.getColumnIndex("desc");
                        if (seqnoColumnIndex == -1 || cidColumnIndex == -1 || nameColumnIndex == -1 || descColumnIndex == -1) {
                            indexInfo = null;
                        } else {
                            TreeMap columnsMap = new TreeMap();
                            TreeMap ordersMap = new TreeMap();
                            while (indexInfoCursor.moveToNext()) {
                                // Negative cid rows, which SQLite uses for the rowid and for
                                // expressions in index_xinfo, are skipped.
                                if (indexInfoCursor.getInt(cidColumnIndex) < 0) {
                                    continue;
                                }
                                int seq2 = indexInfoCursor.getInt(seqnoColumnIndex);
                                String columnName = indexInfoCursor.getString(nameColumnIndex);
                                String order = indexInfoCursor.getInt(descColumnIndex) > 0 ? "DESC" : "ASC";
                                Integer num = seq2;
                                tb.a_2.J(columnName, "columnName");
                                // TreeMaps keyed by seqno return columns and orders in index
                                // position order, whatever the cursor order.
                                columnsMap.put(num, columnName);
                                ordersMap.put(seq2, order);
                            }
                            Collection values = columnsMap.values();
                            tb.a_2.J(values, "columnsMap.values");
                            List columns3 = kc.q.W1((Iterable) values);
                            Collection values2 = ordersMap.values();
                            tb.a_2.J(values2, "ordersMap.values");
                            List orders2 = kc.q.W1((Iterable) values2);
                            indexInfo = new b1.d_2(name2, unique, columns3, orders2);
                        }
                    } catch (Throwable th) {
                        va.c_2.B(indexInfoCursor, th);
                        throw th;
                    }
                    va.c_2.B(indexInfoCursor, null);
                    // One unreadable index makes the whole index set null and stops the scan.
                    if (indexInfo == null) {
                        indices2 = null;
                        break;
                    }
                    indices2.add(indexInfo);
                }
                if (indices2 != null) {
                    tb.a_2.x(indices2);
                }
            }
        } catch (Throwable th) {
            va.c_2.B(indexListCursor, th);
            throw th;
        }
        va.c_2.B(indexListCursor, null);

        b1.e_2 actualInfo = new b1.e_2(columns2, foreignKeys2, indices2);
        // On mismatch the result carries both descriptions, so the message shows expected and
        // found shapes side by side.
        if (!expectedInfo.equals(actualInfo)) {
            String message = "transactions(com.chuckerteam.chucker.internal.data.entity.HttpTransaction).\n Expected:\n"
                    + expectedInfo + "\n Found:\n" + actualInfo;
            return new f.s0_2(false, message);
        }
        return new f.s0_2(true, null);
    }

    /**
     * The key must match the digest length set at construction and the address must be 32 bytes;
     * both then go to digest with type 3.
     */
    public final byte[] computeMac(byte[] key, byte[] address) {
        if (key.length != this.value) {
            throw new IllegalArgumentException("wrong key length");
        } else if (address.length != 32) {
            throw new IllegalArgumentException("wrong address length");
        } else {
            return digest(3, key, address);
        }
    }

    /**
     * Indents to the current depth, then writes the char on its own line, as used for closing
     * brackets and braces.
     */
    public final void writeChar(char c) {
        writeIndent(null);
        ((StringBuilder) this.target).append(c).append('\n');
    }

    /**
     * Writes one value per line at this depth; composite values write a "size, [" header, children
     * one level deeper, then a closing bracket at this depth.
     */
    public final void writeValue(Object obj) {
        // A null value is written without indentation, unlike the other branches.
        if (obj == null) {
            ((StringBuilder) this.target).append("null\n");
        } else if (obj instanceof Byte) {
            byte byteValue = (Byte) obj;
            writeIndent(null);
            ((StringBuilder) this.target).append(byteValue).append('\n');
        } else if (obj instanceof Boolean) {
            boolean booleanValue = (Boolean) obj;
            writeIndent(null);
            ((StringBuilder) this.target).append(booleanValue ? 'T' : 'F').append('\n');
        } else if (obj instanceof Short) {
            short shortValue = (Short) obj;
            writeIndent(null);
            ((StringBuilder) this.target).append(shortValue).append('\n');
        } else if (obj instanceof Integer) {
            writeInt((Integer) obj, null);
        } else if (obj instanceof Long) {
            long longValue = ((Long) obj).longValue();
            writeIndent(null);
            ((StringBuilder) this.target).append(longValue).append('\n');
        } else if (obj instanceof Float) {
            float floatValue = ((Float) obj).floatValue();
            writeIndent(null);
            ((StringBuilder) this.target).append(floatValue).append('\n');
        } else if (obj instanceof Double) {
            double doubleValue = ((Double) obj).doubleValue();
            writeIndent(null);
            ((StringBuilder) this.target).append(doubleValue).append('\n');
        } else if (obj instanceof String) {
            writeString((String) obj, null);
        } else if (obj instanceof Map) {
            writeMap(null, (Map) obj);
        } else if (obj instanceof List) {
            writeArray(((List) obj).toArray());
        } else if (obj instanceof SerializableStruct) {
            SerializableStruct cborStruct = (SerializableStruct) obj;
            writeChar('{');
            cborStruct.appendFields((StringBuilder) this.target, this.value + 1);
            writeChar('}');
        } else if (obj instanceof byte[]) {
            writeBytes(null, (byte[]) obj);
        } else if (obj instanceof boolean[]) {
            boolean[] flags = (boolean[]) obj;
            // Boxes each flag so the generic array writer can handle it.
            Object[] boxed = new Object[flags.length];
            for (int i = 0; i < flags.length; i++) {
                boxed[i] = flags[i];
            }
            writeArray(boxed);
        } else if (obj instanceof short[]) {
            short[] arr = (short[]) obj;
            writeIndent(null);
            if (arr.length == 0) {
                ((StringBuilder) this.target).append(arr.length).append(", []\n");
                return;
            }
            ((StringBuilder) this.target).append(arr.length).append(", [\n");
            // The child writer shares the builder and writes one level deeper. For {5, 7} at depth
            // 1 the output is "\t2, [", "\t\t5", "\t\t7", "\t]", each on its own line.
            DataHelper sh = new DataHelper(this.value + 1, 10, (StringBuilder) this.target);
            for (short s : arr) {
                sh.writeIndent(null);
                ((StringBuilder) sh.target).append(s).append('\n');
            }
            writeChar(']');
        } else if (obj instanceof int[]) {
            int[] arr2 = (int[]) obj;
            writeIndent(null);
            if (arr2.length == 0) {
                ((StringBuilder) this.target).append(arr2.length).append(", []\n");
                return;
            }
            ((StringBuilder) this.target).append(arr2.length).append(", [\n");
            DataHelper iH = new DataHelper(this.value + 1, 10, (StringBuilder) this.target);
            for (int i : arr2) {
                iH.writeInt(i, null);
            }
            writeChar(']');
        } else if (obj instanceof long[]) {
            long[] arr3 = (long[]) obj;
            writeIndent(null);
            if (arr3.length == 0) {
                ((StringBuilder) this.target).append(arr3.length).append(", []\n");
                return;
            }
            ((StringBuilder) this.target).append(arr3.length).append(", [\n");
            DataHelper lH = new DataHelper(this.value + 1, 10, (StringBuilder) this.target);
            for (long l2 : arr3) {
                lH.writeIndent(null);
                ((StringBuilder) lH.target).append(l2).append('\n');
            }
            writeChar(']');
        } else if (obj instanceof float[]) {
            float[] arr4 = (float[]) obj;
            writeIndent(null);
            if (arr4.length == 0) {
                ((StringBuilder) this.target).append(arr4.length).append(", []\n");
                return;
            }
            ((StringBuilder) this.target).append(arr4.length).append(", [\n");
            DataHelper hH = new DataHelper(this.value + 1, 10, (StringBuilder) this.target);
            for (float f : arr4) {
                hH.writeIndent(null);
                ((StringBuilder) hH.target).append(f).append('\n');
            }
            writeChar(']');
        } else if (obj instanceof double[]) {
            double[] arr5 = (double[]) obj;
            writeIndent(null);
            if (arr5.length == 0) {
                ((StringBuilder) this.target).append(arr5.length).append(", []\n");
                return;
            }
            ((StringBuilder) this.target).append(arr5.length).append(", [\n");
            DataHelper dH = new DataHelper(this.value + 1, 10, (StringBuilder) this.target);
            for (double d : arr5) {
                dH.writeIndent(null);
                ((StringBuilder) dH.target).append(d).append('\n');
            }
            writeChar(']');
        } else if (obj.getClass().isArray()) {
            writeArray((Object[]) obj);
        } else {
            // Any other type throws, so callers must pass only the types listed above.
            throw new androidx.fragment.app.z_2("write object error: unsupport type.");
        }
    }

    /**
     * Writes value tabs, then "name: " when a name is given; a null name gives a bare indented
     * line.
     */
    public final void writeIndent(String str) {
        for (int i = 0; i < this.value; i++) {
            ((StringBuilder) this.target).append('\t');
        }
        if (str != null) {
            ((StringBuilder) this.target).append(str).append(": ");
        }
    }

    /**
     * The first argument is the text and the second the optional field name.
     */
    public final void writeString(String str, String str2) {
        writeIndent(str2);
        if (str == null) {
            ((StringBuilder) this.target).append("null\n");
        } else {
            ((StringBuilder) this.target).append(str).append('\n');
        }
    }

    /**
     * Each entry is wrapped in parentheses one level deeper, with key and value on separate lines
     * two levels deeper. A one-entry map {a=1} at depth 0 gives "1, {", "\t(", "\t\ta", "\t\t1",
     * "\t)", "}".
     */
    public final void writeMap(String str, Map map) {
        writeIndent(str);
        if (map == null) {
            ((StringBuilder) this.target).append("null\n");
        } else if (map.isEmpty()) {
            ((StringBuilder) this.target).append(map.size()).append(", {}\n");
        } else {
            ((StringBuilder) this.target).append(map.size()).append(", {\n");
            DataHelper pairValueWriter = new DataHelper(this.value + 1, 10, (StringBuilder) this.target);
            DataHelper pairPartWriter = new DataHelper(this.value + 2, 10, (StringBuilder) this.target);
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                pairValueWriter.writeChar('(');
                pairPartWriter.writeValue(entry.getKey());
                pairPartWriter.writeValue(entry.getValue());
                pairValueWriter.writeChar(')');
            }
            writeChar('}');
        }
    }

    public final void writeBytes(String str, byte[] bArr) {
        writeIndent(str);
        if (bArr == null) {
            ((StringBuilder) this.target).append("null\n");
        } else if (bArr.length == 0) {
            ((StringBuilder) this.target).append(bArr.length).append(", []\n");
        } else {
            ((StringBuilder) this.target).append(bArr.length).append(", [\n");
            DataHelper elementWriter = new DataHelper(this.value + 1, 10, (StringBuilder) this.target);
            for (byte b : bArr) {
                elementWriter.writeIndent(null);
                ((StringBuilder) elementWriter.target).append((int) b).append('\n');
            }
            writeChar(']');
        }
    }

    /**
     * The header shows the element count; each element goes through writeValue one level deeper,
     * so nested arrays and maps recurse.
     */
    public final void writeArray(Object[] objArr) {
        writeIndent(null);
        if (objArr == null) {
            ((StringBuilder) this.target).append("null\n");
        } else if (objArr.length == 0) {
            ((StringBuilder) this.target).append(objArr.length).append(", []\n");
        } else {
            ((StringBuilder) this.target).append(objArr.length).append(", [\n");
            DataHelper objGroup = new DataHelper(this.value + 1, 10, (StringBuilder) this.target);
            for (Object obj : objArr) {
                objGroup.writeValue(obj);
            }
            writeChar(']');
        }
    }

    public final void writeInt(int i, String str) {
        writeIndent(str);
        ((StringBuilder) this.target).append(i).append('\n');
    }

    /**
     * Keeps at most value keys in insertion order, oldest first. When the set is full the oldest
     * key is evicted, then key is removed and added again so it moves to the newest end. With
     * capacity 2 and [a, b], touching c leaves [b, c].
     */
    public final synchronized void touchRecent(b3.g_2 key) {
        if (((LinkedHashSet) this.target).size() == this.value) {
            ((LinkedHashSet) this.target).remove(((LinkedHashSet) this.target).iterator().next());
        }
        ((LinkedHashSet) this.target).remove(key);
        ((LinkedHashSet) this.target).add(key);
    }

    public final void copyStream(InputStream inputStream, OutputStream outputStream) throws IOException {
        // Borrows a buffer of value bytes from the pool; the finally block returns it even when a
        // read or write throws.
        byte[] acquire = (byte[]) ((s4.p_2) this.target).get(this.value);
        try {
            while (true) {
                // Reads up to value bytes at a time and writes exactly the count read; for a
                // 40000-byte stream and value 16384 that is 16384, 16384, then 7232.
                int read = inputStream.read(acquire, 0, this.value);
                if (read == -1) {
                    return;
                }
                outputStream.write(acquire, 0, read);
            }
        } finally {
            ((s4.p_2) this.target).release(acquire);
        }
    }

    public final byte[] digest(int type, byte[] key, byte[] data) {
        // The prefix from tb.a_2.T1, built from the output length and type, is absorbed first,
        // then key, then data, so any change in that order changes the result.
        byte[] prefix = tb.a_2.T1(this.value, type);
        ((ig.e_2) this.target).d(0, prefix, prefix.length);
        ((ig.e_2) this.target).d(0, key, key.length);
        ((ig.e_2) this.target).d(0, data, data.length);
        // The output length equals value; for value 32 an extendable-output digest is asked for
        // 256 bits.
        byte[] out = new byte[this.value];
        ig.e_2 coreDigest = (ig.e_2) this.target;
        // An extendable-output core is squeezed for exactly out.length * 8 bits; the extra call is
        // made first only when flag f is unset. Other cores write their fixed-size result with b.
        if (coreDigest instanceof ig.g_2) {
            jg.b_2 shake = (jg.k_2) coreDigest;
            if (!shake.f) {
                shake.i(15, 4);
            }
            shake.k(out.length * 8L, out, 0);
            shake.g();
        } else {
            coreDigest.b(0, out);
        }
        return out;
    }

    /**
     * Copies the collected params into a new dialog's controller, then applies the cancel and key
     * settings from the same params.
     */
    public f.j_2 createDialog() {
        f.j_2 alertDialog = new f.j_2(((f.f_2) this.target).a, this.value);
        f.f_2 alertParams = (f.f_2) this.target;
        f.i_2 alertController = alertDialog.e;
        // A custom title view e replaces the plain title d and the icon c, so those two are
        // applied only when e is null.
        if (alertParams.e != null) {
            alertController.z = alertParams.e;
        } else {
            if (alertParams.d != null) {
                alertController.e = alertParams.d;
                // Views that already exist are updated at once; otherwise the stored text is used
                // when the views are created.
                if (alertController.x != null) {
                    alertController.x.setText(alertParams.d);
                }
            }
            if (alertParams.c != null) {
                Drawable drawable = alertParams.c;
                alertController.v = drawable;
                alertController.u = 0;
                if (alertController.w != null) {
                    alertController.w.setVisibility(0);
                    alertController.w.setImageDrawable(drawable);
                }
            }
        }
        if (alertParams.f != null) {
            alertController.f = alertParams.f;
            if (alertController.y != null) {
                alertController.y.setText(alertParams.f);
            }
        }
        if (alertParams.g != null) {
            // -1 and -2 are the platform's positive and negative button identifiers.
            alertController.d(-1, alertParams.g, alertParams.h);
        }
        if (alertParams.i != null) {
            alertController.d(-2, alertParams.i, alertParams.j);
        }
        if (alertParams.m != null) {
            // A list is built only when an adapter is set; flag o picks the single-choice layout
            // and, further down, choice mode 1, which is single choice.
            AlertController$RecycleListView recycleListView = (AlertController$RecycleListView) alertParams.b.inflate(alertController.D, null);
            int i = alertParams.o ? alertController.E : alertController.F;
            ListAdapter listAdapter = alertParams.m;
            alertController.A = listAdapter == null ? new f.h_2(alertParams.a, i) : listAdapter;
            alertController.B = alertParams.p;
            if (alertParams.n != null) {
                // The item click listener is attached only when a listener n was supplied.
                recycleListView.setOnItemClickListener(new f.e_2(alertParams, 0, alertController));
            }
            if (alertParams.o) {
                recycleListView.setChoiceMode(1);
            }
            alertController.g = recycleListView;
        }
        // The cancelable flag k also controls whether touching outside the dialog cancels it.
        alertDialog.setCancelable(((f.f_2) this.target).k);
        if (((f.f_2) this.target).k) {
            alertDialog.setCanceledOnTouchOutside(true);
        }
        ((f.f_2) this.target).getClass();
        // Cancel and dismiss listeners are always cleared, whatever was set on the params.
        alertDialog.setOnCancelListener(null);
        ((f.f_2) this.target).getClass();
        alertDialog.setOnDismissListener(null);
        // A key listener is set only when the params hold one.
        if (((f.f_2) this.target).l != null) {
            alertDialog.setOnKeyListener(((f.f_2) this.target).l);
        }
        return alertDialog;
    }

    /**
     * value is the next free slot; a push onto a full array is silently dropped. With size 2, a
     * third push leaves the array unchanged.
     */
    public final void push(Object obj) {
        int index = this.value;
        Object[] items = (Object[]) this.target;
        if (index < items.length) {
            items[index] = obj;
            index++;
            this.value = index;
        }
    }

    /**
     * Builder setters write into the shared params object and return this, so calls can be chained
     * before show.
     */
    public DataHelper setNegativeButton(CharSequence textId, DialogInterface.OnClickListener listener) {
        ((f.f_2) this.target).i = textId;
        ((f.f_2) this.target).j = listener;
        return this;
    }

    /**
     * Clearing k also stops createDialog from enabling cancel on outside touch.
     */
    public DataHelper setNotCancelable() {
        ((f.f_2) this.target).k = false;
        return this;
    }

    public DataHelper setPositiveButton(CharSequence textId, DialogInterface.OnClickListener listener) {
        ((f.f_2) this.target).g = textId;
        ((f.f_2) this.target).h = listener;
        return this;
    }

    public DataHelper setMessage(CharSequence message) {
        ((f.f_2) this.target).f = message;
        return this;
    }

    /**
     * Builds from the current params on every call, so each call creates and shows a new dialog.
     */
    public final f.j_2 show() {
        f.j_2 create = createDialog();
        create.show();
        return create;
    }

    /**
     * A null from the chosen supplier is mapped to an empty string, so callers never see null.
     */
    @Override
    public final String getOaid() {
        String oaid = ((Supplier) this.target).getOaid();
        return oaid == null ? "" : oaid;
    }

    /**
     * A null map is ignored; otherwise oaid is put only when non-empty, and oaid_type is always
     * put as the decimal supplier code chosen at construction.
     */
    public final void addIdsTo(Map map) {
        if (map != null) {
            if (!TextUtils.isEmpty(null)) {
                map.put("udid", null);
            }
            String oaid = getOaid();
            if (!TextUtils.isEmpty(oaid)) {
                map.put("oaid", oaid);
            }
            if (!TextUtils.isEmpty(null)) {
                map.put("vaid", null);
            }
            if (!TextUtils.isEmpty(null)) {
                map.put("aaid", null);
            }
            map.put("oaid_type", String.valueOf(this.value));
        }
    }

    /**
     * A cached nonzero value is returned directly; while the value is 0 the setting is read again
     * on each call, and a failed read leaves it 0.
     */
    public final int getDeviceProvisioned() {
        int i = this.value;
        if (i != 0) {
            return i;
        }
        try {
            // Settings.Global gives 0 when the device_provisioned setting is absent.
            this.value = Settings.Global.getInt(((Context) this.target).getContentResolver(), "device_provisioned", 0);
        } catch (Exception e) {
        }
        return this.value;
    }

    /**
     * Reads from the upper half of the array; with size 8 and value 4, getIntAt(1) returns element
     * 5.
     */
    public final int getIntAt(int i) {
        return ((int[]) this.target)[i + this.value];
    }

    /**
     * Passes value to the behaviour's C method and returns true.
     */
    @Override
    public final boolean e(View view) {
        ((BottomSheetBehavior) this.target).C(this.value);
        return true;
    }

    @Override
    public final boolean isSupported() {
        // Only kind 0, the shared identifier instance, asks its supplier; every other kind returns
        // false.
        switch (this.kind) {
            case 0:
                return ((Supplier) this.target).isSupported();
            default: {
                boolean enabled = PicInfoSerializer.enabled;
                return false;
            }
        }
    }
}
