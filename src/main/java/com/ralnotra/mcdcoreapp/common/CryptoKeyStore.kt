package com.ralnotra.mcdcoreapp.common

import android.content.Context

/**
 * Encrypts the saved login credentials under a key of their own, apart from the other cached
 * values.
 */
class CryptoKeyStore(context: Context) : Crypto(context, "mcd_credentials_key")
