package crypto;

/** Key encryption scheme of encrypted preferences (androidx.security.crypto's PrefKeyEncryptionScheme). */
public enum KeyScheme { AES256_SIV }
