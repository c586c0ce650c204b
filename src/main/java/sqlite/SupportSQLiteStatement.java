package sqlite;

/**
 * A compiled SQL statement.
 */
public interface SupportSQLiteStatement extends SupportSQLiteProgram {

    /**
     * Execute this SQL statement and return the ID of the row inserted due to this call. The SQL
     * statement should be an INSERT for this to be a useful call.
     *
     * @return the row ID of the inserted row.
     */
    long executeInsert();

    /**
     * Execute this SQL statement, for example an UPDATE or DELETE.
     *
     * @return The number of rows the statement affected.
     */
    int executeUpdateDelete();
}
