/*
 * Passes file operations through to the wrapped file system, except that it creates missing parent
 * directories before opening a sink, so writes into new folders succeed.
 */
package app.cache;

import java.io.IOException;

import okio.FileSystem;
import okio.ForwardingFileSystem;
import okio.Path;
import okio.Sink;

public final class DirectoryCreatingFileSystem extends ForwardingFileSystem {
    public DirectoryCreatingFileSystem(FileSystem delegate) {
        super(delegate);
    }

    @Override
    public final Sink sink(Path file, boolean mustCreate) throws IOException {
        Path parent = file.parent();
        // A path without a parent, such as a root, goes straight through.
        if (parent != null) {
            createDirectories(parent);
        }
        return super.sink(file, mustCreate);
    }
}
