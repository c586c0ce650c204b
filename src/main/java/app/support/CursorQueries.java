/*
 * Runs a ContentResolver query that can be cancelled, with the signal passed as a plain Object and
 * cast to CancellationSignal before the call. A value of any other type fails with
 * ClassCastException.
 */
package app.support;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.CancellationSignal;

import androidx.annotation.DoNotInline;

public abstract class CursorQueries {

    @DoNotInline
    public static Cursor queryWithCancellation(ContentResolver contentResolver, Uri uri, String[] projection, String selection, String[] selectionArgs, String orderBy, Object cancellationSignal) {
        return contentResolver.query(uri, projection, selection, selectionArgs, orderBy, (CancellationSignal) cancellationSignal);
    }

}
