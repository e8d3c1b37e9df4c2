/*
 * A Callable run on the HeartbeatController executor. Kind 0 drains all stored entries into an
 * encoded header string, and any other kind appends one entry with the current time and the user
 * agent. Both lock the controller, the same monitor that dueStatus uses.
 */
package gif.encoder;

import android.util.Base64OutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import platform.HeartbeatInfo;

public final class HeartbeatTask implements Callable {
    public final int kind;
    public final HeartbeatController controller;

    public HeartbeatTask(HeartbeatController controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    /**
     * Builds an object with a heartbeats array of agent/dates entries plus version "2", gzips its
     * UTF-8 bytes and Base64-encodes them. An empty store still yields a payload with an empty
     * array.
     */
    private final Object encodeHeartbeats() throws IOException, JSONException {
        synchronized (this.controller) {
            BillingCacheStore store = (BillingCacheStore) this.controller.storage.get();
            ArrayList arrayList = store.readAll();
            // Entries are cleared right after reading and before encoding, so if JSON building or
            // compression throws, the read entries are not put back.
            store.clearAll();
            JSONArray jSONArray = new JSONArray();
            for (int i = 0; i < arrayList.size(); i++) {
                CinemaArea entry = (CinemaArea) arrayList.get(i);
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("agent", entry.agent);
                jSONObject.put("dates", new JSONArray(entry.dates));
                jSONArray.put(jSONObject);
            }
            JSONObject payload = new JSONObject();
            payload.put("heartbeats", jSONArray);
            payload.put("version", "2");
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // Flags 11 = NO_PADDING | NO_WRAP | URL_SAFE; the JSON is gzipped, then Base64-encoded.
            try (Base64OutputStream base64OutputStream = new Base64OutputStream(byteArrayOutputStream, 11);
                    GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(base64OutputStream)) {
                gZIPOutputStream.write(payload.toString().getBytes("UTF-8"));
            }
            // The buffer is read only after the try block, once closing the gzip stream has
            // written its trailer and the Base64 stream has flushed.
            return byteArrayOutputStream.toString("UTF-8");
        }
    }

    @Override
    public final Object call() throws IOException, JSONException {
        switch (this.kind) {
            case 0:
                return encodeHeartbeats();
            default:
                synchronized (this.controller) {
                    ((BillingCacheStore) this.controller.storage.get()).add(System.currentTimeMillis(), ((HeartbeatInfo) this.controller.userAgentProvider.get()).getUserAgent());
                }
                return null;
        }
    }
}
