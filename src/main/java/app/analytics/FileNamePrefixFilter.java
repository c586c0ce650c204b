/*
 * A FileFilter that accepts a file only when its name starts with the stored prefix; the match is
 * case-sensitive, and a null prefix throws when accept runs.
 */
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
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(namePrefix, "$prefix");
        String name = file.getName();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(name, "file.name");
        return name.startsWith(namePrefix);
    }
}
