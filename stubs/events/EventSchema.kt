// Stand-in for the event store's database helper of Google's datatransport library (not served on
// Maven Central, and its event upload to Google's service is not rebuilt): it opens the named
// SQLite database at the given schema version, with no tables of its own.
package events

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class EventSchema(version: Int, context: Context, name: String) : SQLiteOpenHelper(context, name, null, version) {
    override fun onCreate(db: SQLiteDatabase) {
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    companion object {
        const val VERSION = 1
    }
}
