/*
 * A raw HashSet subclass whose constructor copies every element of the given set.
 */
package app.io;

import java.util.HashSet;

public final class HashSetCopy extends HashSet {
    public static final int DEFAULT_VALUE = 0;

    public HashSetCopy(HashSet set) {
        super(set);
    }
}
