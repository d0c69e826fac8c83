/*
 * Each instance reads or creates its key once, in the constructor, and both encrypt and decrypt
 * use that key. A stored value is Base64 of 12 IV bytes followed by the GCM cipher text, which
 * ends with a 16-byte tag; decrypt splits the bytes at 12. Instances built with the same keyName
 * share the key once it is stored.
 */
package com.ralnotra.mcdcoreapp.common

import android.content.Context
import android.util.Base64
import java.security.GeneralSecurityException
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Encrypts the values of the local cache with AES-GCM. The key is made on first use and kept in the
 * app's private preferences file named by keyName; each value gets a fresh IV, stored in front of
 * the cipher text, and the result is Base64 text.
 */
open class Crypto @JvmOverloads constructor(context: Context, keyName: String = "mcd_crypto") {

    private val key: SecretKey

    init {
        val preferences = context.getSharedPreferences(keyName, Context.MODE_PRIVATE)
        val stored = preferences.getString(KEY_PREFERENCE, null)
        key = if (stored != null) {
            // A 256-bit key is 32 bytes, kept as 44 Base64 characters.
            SecretKeySpec(Base64.decode(stored, Base64.NO_WRAP), ALGORITHM)
        } else {
            val generator = KeyGenerator.getInstance(ALGORITHM)
            generator.init(KEY_BITS)
            val generated = generator.generateKey()
            // apply writes the key in the background; this instance uses the generated key at
            // once.
            preferences.edit().putString(KEY_PREFERENCE, Base64.encodeToString(generated.encoded, Base64.NO_WRAP)).apply()
            generated
        }
    }

    @Throws(GeneralSecurityException::class)
    fun encrypt(plainText: String?): String {
        // A fresh random 12-byte IV for each value, so the same text encrypts to different output
        // each time.
        val iv = ByteArray(IV_BYTES)
        SecureRandom().nextBytes(iv)
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, key, GCMParameterSpec(TAG_BITS, iv))
        // Null is encrypted as "". For example "abc" gives 3 + 16 tag bytes, plus 12 IV bytes,
        // which is 31 bytes or 44 Base64 characters.
        val encrypted = cipher.doFinal((plainText ?: "").toByteArray(Charsets.UTF_8))
        return Base64.encodeToString(iv + encrypted, Base64.NO_WRAP)
    }

    @Throws(GeneralSecurityException::class)
    fun decrypt(cipherText: String?): String {
        val bytes = try {
            // Bad Base64 is raised as GeneralSecurityException, as the other failures are.
            Base64.decode(cipherText ?: "", Base64.NO_WRAP)
        } catch (e: IllegalArgumentException) {
            throw GeneralSecurityException(e)
        }
        // Rejects input with no bytes after the IV.
        if (bytes.size <= IV_BYTES) {
            throw GeneralSecurityException("value too short")
        }
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(TAG_BITS, bytes, 0, IV_BYTES))
        // doFinal checks the tag, so changed bytes or another key make it throw rather than return
        // wrong text.
        return String(cipher.doFinal(bytes, IV_BYTES, bytes.size - IV_BYTES), Charsets.UTF_8)
    }

    companion object {
        private const val ALGORITHM = "AES"
        private const val TRANSFORMATION = "AES/GCM/NoPadding"
        private const val KEY_PREFERENCE = "key"
        private const val KEY_BITS = 256
        private const val IV_BYTES = 12
        private const val TAG_BITS = 128
    }
}
