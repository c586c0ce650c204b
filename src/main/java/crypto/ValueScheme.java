package crypto;

/** Value encryption scheme of encrypted preferences (androidx.security.crypto's PrefValueEncryptionScheme). */
public enum ValueScheme { AES256_GCM }
