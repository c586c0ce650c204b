package app.io;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class Closeables {

    public static final Logger LOGGER = Logger.getLogger(Closeables.class.getName());

    /**
     * close handing exceptions.
     *
     * @param closeable Closeable object. If object is null, do nothing.
     */
    public static void closeQuietly(Closeable closeable) {

        // null check.
        if (closeable == null) {
            return;
        }
        // Only IOException is swallowed and logged; unchecked exceptions from close still reach
        // the caller.
        try {
            closeable.close();
        } catch (IOException e) {
            LOGGER.log(Level.WARNING, "IOException thrown while closing Closeable.", e);
        }
    }

    /**
     * close handing exceptions.
     *
     * @param inputStream InputStream object. If object is null, do nothing.
     */
    public static void closeUnchecked(InputStream inputStream) {
        // Same null and IOException handling as closeQuietly.
        closeQuietly(inputStream);
    }
}
