/*
 * Contract for byte transforms that either return an output array or fill one the caller supplies,
 * reporting failure as GeneralSecurityException.
 */
package crypto.kms;

import java.security.GeneralSecurityException;

public interface ByteTransform {

    byte[] transform(byte[] in) throws GeneralSecurityException;

    void process(byte[] in, byte[] out) throws GeneralSecurityException;
}
