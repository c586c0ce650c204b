package sqlite;

import androidx.annotation.NonNull;

import java.io.Closeable;

/**
 * Helper that names and opens a SQLite database.
 */
public interface SupportSQLiteOpenHelper extends Closeable {
  /**
   * Return the name of the SQLite database being opened.
   */
  String getDatabaseName();

  /**
   * Enables or disables the use of write-ahead logging for the database.
   *
   * @param enabled True if write-ahead logging should be enabled, false if it
   * should be disabled.
   */
  void setWriteAheadLoggingEnabled(boolean enabled);

  /**
   * Create and/or open a database that will be used for reading and writing.
   *
   * @return a read/write database object
   */
  @NonNull
  SupportSQLiteDatabase getWritableDatabase();
}
