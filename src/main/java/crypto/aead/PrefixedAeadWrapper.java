/*
 * Aead that spans a whole keyset. encrypt uses the primary entry and puts that handle's getBytes
 * output in front of its ciphertext. decrypt reads the first five bytes as a prefix and tries each
 * key listed under it on the rest, then tries every raw-prefix key on the full input.
 */
package crypto.aead;

import commons.CloseableUtils;

import crypto.kms.Aead;
import crypto.kms.SerializedKeyHandle;

import errors.ErrorUtils;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.List;

import keyset.KeysetView;

public final class PrefixedAeadWrapper implements Aead {
    public final KeysetView keyset;

    public PrefixedAeadWrapper(KeysetView keysetView) {
        this.keyset = keysetView;
    }

    @Override // crypto.kms.Aead
    public final byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        // The primary must be a SerializedKeyHandle holding an Aead key, or the casts throw
        // ClassCastException.
        SerializedKeyHandle serializedKeyHandle = (SerializedKeyHandle) this.keyset.primary;
        return CloseableUtils.concatenate(new byte[][]{serializedKeyHandle.getBytes(), ((Aead) serializedKeyHandle.key).encrypt(plaintext, associatedData)});
    }

    @Override // crypto.kms.Aead
    public final byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        KeysetView keysetView = this.keyset;
        // Inputs of five bytes or fewer skip this step, since they cannot carry a prefix plus a
        // non-empty payload.
        if (ciphertext.length > 5) {
            byte[] prefix = Arrays.copyOfRange(ciphertext, 0, 5);
            byte[] payload = Arrays.copyOfRange(ciphertext, 5, ciphertext.length);
            for (SerializedKeyHandle handle : (List<SerializedKeyHandle>) keysetView.getEntries(prefix)) {
                try {
                    return ((Aead) handle.key).decrypt(payload, associatedData);
                } catch (GeneralSecurityException e) {
                    // A failure here is only logged, so a later key with the same prefix can still
                    // succeed.
                    AeadWrapperFactory.logger.info("ciphertext prefix matches a key, but cannot decrypt: " + e.toString());
                }
            }
        }
        // Keys without an output prefix are tried on the whole ciphertext
        for (SerializedKeyHandle serializedKeyHandle : (List<SerializedKeyHandle>) keysetView.getEntries(ErrorUtils.RAW_PREFIX)) {
            try {
                return ((Aead) serializedKeyHandle.key).decrypt(ciphertext, associatedData);
            } catch (GeneralSecurityException ignored) {
            }
        }
        // Reached when no key decrypts, including when neither lookup returns any entries.
        throw new GeneralSecurityException("decryption failed");
    }
}
