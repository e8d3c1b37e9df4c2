/*
 * Stand-in for a crash-report SDK's metadata store (the crash-report service is not rebuilt): the
 * files a session's user data, custom keys and entries are written to, as JSON.
 */
package store;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MetaDataStore {
    public static final Charset charset = StandardCharsets.UTF_8;

    /** Where each session's files lie. */
    public static final class FileStore {
        private final File root;

        public FileStore(File root) {
            this.root = root;
        }

        public File getSessionFile(String sessionId, String name) {
            File dir = new File(new File(root, "sessions"), sessionId);
            dir.mkdirs();
            return new File(dir, name);
        }
    }

    public final FileStore fileStore;

    public MetaDataStore(FileStore fileStore) {
        this.fileStore = fileStore;
    }

    /** Writes a session's custom keys, or its internal ones. */
    public void writeKeyData(String sessionId, Map<String, ?> keys, boolean internal) {
        write(fileStore.getSessionFile(sessionId, internal ? "internal-keys" : "keys"), new JSONObject(keys).toString());
    }

    /** Writes a session's entries. */
    public void writeEntries(String sessionId, List<?> entries) {
        write(fileStore.getSessionFile(sessionId, "entries"), new JSONArray(entries).toString());
    }

    private static void write(File file, String text) {
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), charset)) {
            writer.write(text);
        } catch (IOException e) {
            android.util.Log.e("FirebaseCrashlytics", "Error writing " + file.getName(), e);
        }
    }
}
