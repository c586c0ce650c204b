/*
 * Loading the class registers a key format built with argument 9 and an AeadWrapperFactory key
 * manager with BaseTask.
 */
package crypto.aead;

import app.proto.ProtoFieldNumbers;

import crypto.kms.BaseTask;

import keyformat.KeyFormatFactory;

import java.security.GeneralSecurityException;

public abstract class AeadRegistrar {
    public static final int NONE;

    static {
        NONE = 0;
        new KeyFormatFactory(9);
        int fieldNumber = ProtoFieldNumbers.CONFIG_NAME_FIELD_NUMBER;
        try {
            BaseTask.registerKeyFormat(new KeyFormatFactory(9), true);
            BaseTask.registerKeyManager(new AeadWrapperFactory());
        } catch (GeneralSecurityException e) {
            // A failed registration surfaces as a class-initialization error, so later uses of the
            // class fail too.
            throw new ExceptionInInitializerError(e);
        }
    }
}
