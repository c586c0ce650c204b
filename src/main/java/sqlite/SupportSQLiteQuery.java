package sqlite;

import androidx.annotation.NonNull;

import z0.ProgramBinder;

/**
 * A query made of SQL text and the arguments it binds.
 */
public interface SupportSQLiteQuery {

  /**
   * The SQL query. This query can have placeholders(?) for bind arguments.
   *
   * @return The SQL query to send to SQLite.
   */
  @NonNull
  String getSql();

  /**
   * Binds the arguments of the query to the given program.
   *
   * @param statement The program that runs the query.
   */
  void bindTo(@NonNull ProgramBinder statement);
}
