/*
 * Holds the per-constant map and the reverse map that BuiltInsLazyValue builds from each m_2
 * constant.
 */
package builtins;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

public final class PrimitiveTypeMaps {
    public final Map enumMap;
    public final Map reverseMap;

    public PrimitiveTypeMaps(EnumMap enumMap, HashMap forwardMap, HashMap reverseMap) {
        this.enumMap = enumMap;
        this.reverseMap = reverseMap;
    }
}
