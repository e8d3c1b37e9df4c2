package app.debits

import android.os.Parcelable

/**
 * The outcome of the hosted auth flow, handed back to the caller in the result intent.
 */
interface AuthResult : Parcelable
