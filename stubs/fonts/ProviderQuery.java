/*
 * Stand-in for the query wrapper of androidx.core's FontProvider (private in the served androidx.core),
 * under the name the code imports: runs a font query against a content provider, and lets the client
 * it holds go on close.
 */
package fonts;

import android.database.Cursor;
import android.net.Uri;

public interface ProviderQuery {
    Cursor query(Uri uri, String[] projection, String[] selectionArgs);

    void close();
}
