/*
 * One class serves four unrelated jobs picked by the constructor, which sets activeTool and gives
 * owner, editFields, state and flag a different meaning for each, and each method casts those
 * fields to the types its matching constructor stored. Editing instances work with DiskLruCache
 * and CacheEntry under the cache's lock, and flag marks the editor closed. Description instances
 * keep a linked chain of holders that addField extends and toString walks. Message-writing
 * instances hold an entry iterator plus the pending entry, and writeUntil drains them in order.
 */
package app.cache;

import android.content.Context;

import com.chuckerteam.chucker.internal.data.entity.HttpTransaction;
import com.chuckerteam.chucker.internal.data.room.ChuckerDatabase;
import com.google.crypto.tink.shaded.protobuf.k0_2;
import com.google.crypto.tink.shaded.protobuf.n1_2;

import ie.d0_2;
import ie.i_2;
import ie.l_2;
import ie.m0_2;
import ie.n0_2;
import ie.o_2;
import ie.p_2;

import java.io.IOException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kf.x_2;

import okio.FileSystem;
import okio.Path;

import app.bridge2.u_2;

import z0.e0_2;

/**
 * Shared holder whose behavior depends on activeTool: 0 edits a cache entry, 1 collects
 * HTTP transactions, 2 builds a name/value description, 3 writes map entries to an output.
 */
public final class CacheEditor {
    /**
     * Per mode: the DiskLruCache (0), the value from ta.c_2.c() (1), the tail holder of the chain
     * (2), or the source message (3).
     */
    public Object owner;
    /**
     * Per mode: the CacheEntry being edited, an h2.j_2, the class name printed first, or the entry
     * iterator.
     */
    public final Object editFields;
    public int activeTool;
    /**
     * Per mode: a written flag per file index, a u_2, the chain's head holder, or the entry to
     * write next, which is null once the entries run out.
     */
    public Object state;
    /**
     * Per mode: editor closed, the constructor argument, omit null values, or message-set format;
     * the mode 3 constructors set it to false.
     */
    public boolean flag;

    public CacheEditor(DiskLruCache diskLruCache, CacheEntry cacheEntryEditFields) {
        this.activeTool = 0;
        this.owner = diskLruCache;
        this.editFields = cacheEntryEditFields;
        diskLruCache.getClass();
        // Two slots, matching the two files per entry that CacheEntry creates; dirtyFile sets a
        // slot when it hands out that file.
        this.state = new boolean[2];
    }

    public CacheEditor(Context context, boolean flag, int retentionPeriod) {
        this.activeTool = 1;
        tb.a_2.K(context, "context");
        r6.c_2.n(retentionPeriod, "retentionPeriod");
        this.flag = flag;
        this.editFields = new h2.j_2(context, retentionPeriod);
        this.state = new u_2(context);
        this.owner = ta.c_2.c();
        // The shared database repository is created only once.
        if (ub.d_2.g == null) {
            e0_2 builder = cc.a_2.y(context, ChuckerDatabase.class, "chucker.db");
            builder.j = false;
            builder.k = true;
            ChuckerDatabase database = (ChuckerDatabase) builder.b();
            ub.d_2.g = new r2.c_2(database);
        }
    }

    public CacheEditor(Context context) {
        // Delegates with flag true and a retention value of 3.
        this(context, true, 3);
    }

    /**
     * Appends a holder after the current tail and makes it the new tail, so fields print in
     * insertion order; the value goes in b and the name in a.
     */
    public final void addField(Object obj, String str) {
        uh.b_2 holder = new uh.b_2(7);
        ((uh.b_2) this.owner).c = holder;
        this.owner = holder;
        holder.b = obj;
        holder.a = str;
    }

    /**
     * A second call throws. The edit is completed only if the entry's currentEditor passes the
     * check against this editor; either way the editor is then closed, so an editor that is no
     * longer current just closes.
     */
    public final void commit(boolean success) throws IOException {
        DiskLruCache diskLruCache = (DiskLruCache) this.owner;
        synchronized (diskLruCache) {
            if (this.flag) {
                throw new IllegalStateException("editor is closed".toString());
            }
            CacheEntry cacheEntry = (CacheEntry) this.editFields;
            if (tb.a_2.s(cacheEntry.currentEditor, this)) {
                DiskLruCache.completeEdit(diskLruCache, this, success);
            }
            this.flag = true;
        }
    }

    public final Path dirtyFile(int index) throws IOException {
        DiskLruCache diskLruCache = (DiskLruCache) this.owner;
        synchronized (diskLruCache) {
            if (this.flag) {
                throw new IllegalStateException("editor is closed".toString());
            }
            ((boolean[]) this.state)[index] = true;
            Path path = (Path) ((CacheEntry) this.editFields).dirtyFiles.get(index);
            FileSystem fileSystem = diskLruCache.fileSystem;
            // Opening a sink creates the dirty file, so the returned path exists.
            if (!fileSystem.exists(path)) {
                g2.e_2.a(fileSystem.sink(path));
            }
            return path;
        }
    }

    public final void submitTransaction(HttpTransaction transaction) {
        tb.a_2.K(transaction, "transaction");
        // owner must hold the x_2 stored by the Context constructor; the transaction and this
        // editor are wrapped in an h2.f_2 and passed with it to v4.a_2.P.
        v4.a_2.P((x_2) this.owner, null, new h2.f_2(transaction, this, null), 3);
    }

    @Override
    public final String toString() {
        switch (this.activeTool) {
            case 2:
                boolean omitNulls = this.flag;
                StringBuilder sb = new StringBuilder(32);
                sb.append((String) this.editFields);
                sb.append('{');
                // The head holder is the placeholder made by the constructor, so printing starts
                // at its successor.
                uh.b_2 holder = (uh.b_2) ((uh.b_2) this.state).c;
                String separator = "";
                while (holder != null) {
                    Object value = holder.b;
                    // With omitNulls set, null values are skipped entirely, and the separator is
                    // added only before printed fields.
                    if (!omitNulls || value != null) {
                        sb.append(separator);
                        String name = (String) holder.a;
                        if (name != null) {
                            sb.append(name);
                            sb.append('=');
                        }
                        if (value == null || !value.getClass().isArray()) {
                            sb.append(value);
                        } else {
                            // Wrapping the array in a one-element array and cutting the outer
                            // brackets prints its contents, nested arrays included: int[]{1, 2}
                            // gives "[[1, 2]]", trimmed to "[1, 2]". With name Foo, a=true and
                            // b=null the result is Foo{a=true, b=null}.
                            String text = Arrays.deepToString(new Object[]{value});
                            sb.append(text, 1, text.length() - 1);
                        }
                        separator = ", ";
                    }
                    holder = (uh.b_2) holder.c;
                }
                sb.append('}');
                return sb.toString();
            default:
                return super.toString();
        }
    }

    public CacheEditor(o_2 message) {
        this(message, 0);
    }

    /**
     * Starts on the first entry of the message's field map, or leaves state null when the map is
     * empty.
     */
    public CacheEditor(o_2 message, int mode) {
        this.activeTool = 3;
        this.owner = message;
        l_2 fields = message.a;
        d0_2 map = fields.a;
        // When fields.c is set, the plain iterator is wrapped in a k0_2 before use.
        Iterator iterator = (fields.c ? new k0_2(((n1_2) map.e()).iterator(), 1) : ((n1_2) map.e()).iterator());
        this.editFields = iterator;
        if (iterator.hasNext()) {
            this.state = (Map.Entry) iterator.next();
        }
        this.flag = false;
    }

    /**
     * Writes pending entries in iteration order while the descriptor number (b) is below end, and
     * stops at the first one that is not, keeping it in state for the next call. An entry numbered
     * 7 ahead of one numbered 3 therefore holds back both until end exceeds 7.
     */
    public final void writeUntil(int end, i_2 output) {
        while (true) {
            Object entry = this.state;
            if (((Map.Entry) entry) == null || ((p_2) ((Map.Entry) entry).getKey()).b >= end) {
                return;
            }
            p_2 descriptor = (p_2) ((Map.Entry) this.state).getKey();
            boolean messageSetFormat = this.flag;
            int size = 0;
            // A non-repeated message field in message-set format is written as an item: its field
            // number and the message go between the calls that take 3 and 4.
            if (messageSetFormat && descriptor.c.a == n0_2.MESSAGE && !descriptor.d) {
                ie.c_2 message = (ie.c_2) ((Map.Entry) this.state).getValue();
                output.x(1, 3);
                output.x(2, 0);
                output.v(descriptor.b);
                output.o(3, message);
                output.x(1, 4);
            } else {
                Object value = ((Map.Entry) this.state).getValue();
                m0_2 fieldType = descriptor.c;
                boolean repeated = descriptor.d;
                int number = descriptor.b;
                if (repeated) {
                    List list = (List) value;
                    // A packed list is walked twice: first to sum the element sizes, which are
                    // written as one length ahead of the elements, then to write the elements
                    // without per-element numbers.
                    if (descriptor.e) {
                        output.x(number, 2);
                        Iterator sizeIterator = list.iterator();
                        while (sizeIterator.hasNext()) {
                            size += l_2.c(fieldType, sizeIterator.next());
                        }
                        output.v(size);
                        Iterator packedIterator = list.iterator();
                        while (packedIterator.hasNext()) {
                            l_2.m(output, fieldType, packedIterator.next());
                        }
                    } else {
                        // An unpacked list writes each element with its own field number.
                        Iterator elementIterator = list.iterator();
                        while (elementIterator.hasNext()) {
                            l_2.l(output, fieldType, number, elementIterator.next());
                        }
                    }
                } else {
                    l_2.l(output, fieldType, number, value);
                }
            }
            // The iterator advances after every written entry; a null state ends this call and
            // every later one at once.
            Iterator entries = (Iterator) this.editFields;
            if (entries.hasNext()) {
                this.state = (Map.Entry) entries.next();
            } else {
                this.state = null;
            }
        }
    }

    public CacheEditor(String className, int mode) {
        this(className);
    }

    public CacheEditor(String className) {
        this.activeTool = 2;
        // owner and state start as the same placeholder holder: owner then follows the tail for
        // addField, while state keeps the head for toString.
        this.owner = this.state = new uh.b_2(7);
        this.flag = false;
        this.editFields = className;
    }

    public final void putBoolean(String key, boolean value) {
        // Stored as the string "true" or "false", so toString prints it like any other value.
        String str = String.valueOf(value);
        addField(str, key);
    }
}
