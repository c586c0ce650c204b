/*
 * An integer version whose components are copied from the given array, so later changes to that
 * array do not affect it.
 */
package app.version;

import app.binaryversion.IntVersion;
import java.util.Arrays;

public final class Version extends IntVersion {

    public static final Version CURRENT = new Version(1, 0, 7);

    static {
        // builds an empty version and discards it
        new Version();
    }

    public Version(int... versionArray) {
        super(Arrays.copyOf(versionArray, versionArray.length));
    }

}
