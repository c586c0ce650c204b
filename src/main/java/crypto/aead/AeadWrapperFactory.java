/*
 * Key manager factory that reports Aead as both its key class and its primitive class, and turns
 * each keyset view into a PrefixedAeadWrapper around it.
 */
package crypto.aead;

import crypto.kms.Aead;
import crypto.kms.KeyManagerFactory;

import java.util.logging.Logger;

import keyset.KeysetView;

public final class AeadWrapperFactory implements KeyManagerFactory {
    /**
     * PrefixedAeadWrapper logs its prefix-matched decryption failures through this logger.
     */
    public static final Logger logger = Logger.getLogger(AeadWrapperFactory.class.getName());

    @Override // crypto.kms.KeyManagerFactory
    public final Class getKeyClass() {
        return Aead.class;
    }

    @Override // crypto.kms.KeyManagerFactory
    public final Object getPrimitive(KeysetView keysetView) {
        return new PrefixedAeadWrapper(keysetView);
    }

    @Override // crypto.kms.KeyManagerFactory
    public final Class getPrimitiveClass() {
        return Aead.class;
    }
}
