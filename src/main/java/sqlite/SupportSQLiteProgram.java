package sqlite;

import androidx.annotation.NonNull;

import java.io.Closeable;

/**
 * An interface to map Java types to the SQLite database.
 */
public interface SupportSQLiteProgram extends Closeable {
  /**
   * Bind a byte array value to the program.
   *
   * @param index The index of the parameter to bind
   * @param value The value to bind to
   */
  void bindBlob(int index, @NonNull byte[] value);

  /**
   * Bind a String value to the program.
   *
   * @param index The index of the parameter to bind
   * @param value The value to bind to
   */
  void bindString(int index, @NonNull String value);

  /**
   * Bind a long value to the program.
   *
   * @param index The index of the parameter to bind
   * @param value The value to bind
   */
  void bindLong(int index, long value);

  /**
   * Bind a null value to the program.
   *
   * @param index The index of the parameter to bind null to
   */
  void bindNull(int index);
}
