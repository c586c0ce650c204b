package sqlite;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tb.a_2;

/**
 * Immutable configuration for a SQLite database.
 */
public final class DatabaseConfiguration {
    @NonNull
    public final Context context;
    @Nullable
    public final String name;
    @NonNull
    public final ProtoMessage callback;
    public final boolean useAsync;
    public final boolean multiProcess;

    /**
     * Creates a configuration with the given values.
     *
     * @param context  Context needed to open the database.
     * @param name     Name of the database.
     * @param callback The callback for the database.
     */
    public DatabaseConfiguration(@NonNull Context context, String name, @NonNull ProtoMessage callback) {
        a_2.K(context, "context");
        this.context = context;
        // name is stored as given and may be null.
        this.name = name;
        this.callback = callback;
        // This constructor always leaves both multi-process and async use turned off.
        this.multiProcess = false;
        this.useAsync = false;
    }

}
