/*
 * Orders objects in one of three ways chosen by kind, using byte arrays, media items or media
 * folders.
 */
package app.support;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;
import com.luck.picture.lib.utils.SortUtils;

import java.util.Comparator;

public final class SortingComparator implements Comparator {

    public final int kind;

    @Override
    public final int compare(Object left, Object right) {
        switch (this.kind) {
            case 0:
                // Shorter arrays sort first; equal lengths compare element by element as signed
                // bytes, so {1, 2} against {1, 3} gives -1 and (byte) 0x80 sorts below 1.
                byte[] leftBytes = (byte[]) left;
                byte[] rightBytes = (byte[]) right;
                if (leftBytes.length == rightBytes.length) {
                    for (int i = 0; i < leftBytes.length; ++i) {
                        byte a2 = leftBytes[i];
                        byte b2 = rightBytes[i];
                        if (a2 != b2) {
                            return a2 - b2;
                        }
                    }
                    return 0;
                }
                return leftBytes.length - rightBytes.length;
            case 1:
                // Any kind other than 0 or 1 compares folders.
                return SortUtils.b((LocalMedia) left, (LocalMedia) right);
        }
        return SortUtils.a((LocalMediaFolder) left, (LocalMediaFolder) right);
    }

    public SortingComparator(int kind) {
        this.kind = kind;
    }

}
