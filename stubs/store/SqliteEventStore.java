// Stand-in for a part of the event transport runtime that Google's SDKs embed (not served on Maven Central),
// under the name the minified code imports: the event store in an SQLite database.
package store;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import transport.EventEncoder;
import transport.UploadContext;

public class SqliteEventStore implements EventStore {
    private final SQLiteOpenHelper helper;

    public SqliteEventStore(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    public SQLiteDatabase getDatabase() {
        return helper.getWritableDatabase();
    }

    @Override
    public void persist(UploadContext context, EventEncoder event) {
        SQLiteDatabase db = getDatabase();
        db.execSQL("CREATE TABLE IF NOT EXISTS events (backend_name TEXT NOT NULL, priority INTEGER NOT NULL, name TEXT, payload BLOB)");
        ContentValues values = new ContentValues();
        values.put("backend_name", context.backendName);
        values.put("priority", context.priority.ordinal());
        values.put("name", event.name);
        values.put("payload", event.payload);
        db.insert("events", null, values);
    }
}
