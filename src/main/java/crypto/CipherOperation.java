/*
 * Single-method contract for transforming a byte array, where mode selects the operation. It
 * declares the checked javax.crypto and java.security exceptions that a cipher-backed
 * implementation may raise, so callers must handle them.
 */
package crypto;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public interface CipherOperation {
  byte[] process(int mode, byte[] data)
      throws InvalidAlgorithmParameterException,
          InvalidKeyException,
          NoSuchAlgorithmException,
          BadPaddingException,
          IllegalBlockSizeException, NoSuchPaddingException;
}
