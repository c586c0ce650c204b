/*
 * Builder subclass whose constructor seeds its parent with BaseKeyValueMessage's default instance.
 */
package app.proto;

import com.google.crypto.tink.shaded.protobuf.z_2;

public final class VersionedKeyValueBuilder extends z_2 {
    public VersionedKeyValueBuilder() {
        super(BaseKeyValueMessage.getDefaultInstance());
    }
}
