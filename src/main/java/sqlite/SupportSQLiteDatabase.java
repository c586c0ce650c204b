/*
 * Declares a closeable SQLite database handle covering transactions, statement compilation, raw
 * SQL execution, cursor queries with optional cancellation, and state checks for path, open state
 * and lock ownership.
 */
package sqlite;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Closeable;
import java.util.List;

/**
 * Interface for the SQLite database to support SQL queries and manage transactions.
 */
public abstract interface SupportSQLiteDatabase extends Closeable {
    public abstract void beginTransaction();

    public abstract void beginTransactionNonExclusive();

    @NonNull
    public abstract SupportSQLiteStatement compileStatement(@NonNull String sql);

    @NonNull
    public abstract Cursor query(@NonNull SupportSQLiteQuery query);

    /**
     * Works like query but also takes a CancellationSignal that the caller can trigger to stop the
     * query.
     */
    @NonNull
    public abstract Cursor queryWithCancel(
            @NonNull SupportSQLiteQuery query,
            @NonNull CancellationSignal cancellationSignal
    );

    public abstract void endTransaction();

    public abstract void execSQL(@NonNull String sql);

    public abstract void setTransactionSuccessful();

    /**
     * Nullable, so callers must handle a null result as well as a list of attached databases.
     */
    @Nullable
    public abstract List getAttachedDbs();

    @NonNull
    public abstract String getPath();

    public abstract boolean inTransaction();

    public abstract boolean isOpen();

    public abstract boolean isDbLockedByCurrentThread();
}
