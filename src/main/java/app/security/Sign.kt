package app.security

import java.security.MessageDigest

/** The report sign: the SHA-256 of this text as lower-case hex. */
fun String.toSign(): String =
    MessageDigest.getInstance("SHA-256").digest(toByteArray()).joinToString("") { "%02x".format(it) }
