package sqlite;

import androidx.annotation.NonNull;

import tb.a_2;

import z0.ProgramBinder;

/**
 * A query that holds the SQL text it was constructed with and binds no arguments.
 */
public final class SimpleSQLiteQuery implements SupportSQLiteQuery {
    public final String sql;

    /**
     * Creates a SimpleSQLiteQuery with the given query.
     *
     * @param query The query to run.
     */
    public SimpleSQLiteQuery(@NonNull String query) {
        a_2.K(query, "query");
        this.sql = query;
    }

    @Override
    @NonNull
    public final String getSql() {
        return this.sql;
    }

    /**
     * Binds nothing, so any placeholders in the SQL text are left unbound when the query runs.
     */
    @Override
    public final void bindTo(@NonNull ProgramBinder programBinder) {
    }
}
