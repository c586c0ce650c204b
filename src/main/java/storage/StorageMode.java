/*
 * Two storage modes, LOCAL and STRICT, with ordinals 0 and 1.
 */
package storage;

public enum StorageMode {
    LOCAL,
    STRICT;

    StorageMode() {
    }
}
