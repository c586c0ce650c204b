package app.analytics;

import java.io.File;
import java.io.FileFilter;

public final class FileNamePrefixFilter implements FileFilter {

    public final String prefix;

    public FileNamePrefixFilter(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public final boolean accept(File file) {
        String namePrefix = this.prefix;
        tb.a_2.K(namePrefix, "$prefix");
        String name = file.getName();
        tb.a_2.J(name, "file.name");
        // Only the file's own name is matched, never its parent directories.
        return hf.n_2.G2(name, namePrefix, false);
    }
}
