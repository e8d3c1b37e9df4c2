// Stand-in for a Play services client class (minified in the code), under the name the app's code names (not served, and not rebuilt):
// a plain local copy of what app.handlers.MultiHandler uses.
package apiclient

import android.os.Parcel

/** The request a data client sends, written as its bytes. */
class RequestData(@JvmField val bytes: ByteArray) {
    fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByteArray(bytes)
    }
}
