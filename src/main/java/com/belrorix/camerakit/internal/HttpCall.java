// Stands for the camera SDK HTTP client's call: one request, run at most once, fetched over HttpURLConnection.
package com.belrorix.camerakit.internal;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class HttpCall implements Call {
    public final Object client;
    public final WebRequest originalRequest;
    public final boolean forWebSocket;
    public final AtomicBoolean executed = new AtomicBoolean(false);
    /**
     * The connection of the running fetch, kept so that cancel, possibly on another thread, can
     * reach it; volatile so that thread sees the latest one.
     */
    private volatile HttpURLConnection connection;
    private volatile boolean canceled;

    public HttpCall(Object client, WebRequest originalRequest, boolean forWebSocket) {
        this.client = client;
        this.originalRequest = originalRequest;
        this.forWebSocket = forWebSocket;
    }

    @Override
    public void cancel() {
        // The flag is set before disconnecting, so a fetch that has not yet opened its connection
        // fails at its canceled check, while one already connected has that connection closed.
        this.canceled = true;
        HttpURLConnection current = this.connection;
        if (current != null) {
            current.disconnect();
        }
    }

    /** Ends the call with the given failure: no response will come, its connection is closed. */
    public IOException fail(IOException failure) {
        // Answers the same exception unchanged, so the caller can throw what this returns.
        cancel();
        return failure;
    }

    /** Sends the request and reads the whole response: code, message, header fields and body. */
    public HttpResult fetchResponse() throws IOException {
        if (this.canceled) {
            throw new IOException("Canceled");
        }
        // openConnection does not yet contact the server; getResponseCode below sends the request
        // and waits for the status line.
        HttpURLConnection conn = (HttpURLConnection) new URL(this.originalRequest.url.url).openConnection();
        this.connection = conn;
        try {
            // Taken before getResponseCode, so it marks when the request went out rather than when
            // the reply came.
            long sentRequestAtMillis = System.currentTimeMillis();
            int code = conn.getResponseCode();
            List<String> namesAndValues = new ArrayList<>();
            for (Map.Entry<String, List<String>> field : conn.getHeaderFields().entrySet()) {
                // HttpURLConnection reports the status line under a null key; skipping it leaves
                // only real header fields.
                if (field.getKey() == null) {
                    continue;
                }
                // Each value of a field becomes its own name and value pair, so two Set-Cookie
                // values add four entries, the flat layout Headers reads with the name at 2 * i.
                for (String value : field.getValue()) {
                    namesAndValues.add(field.getKey());
                    namesAndValues.add(value);
                }
            }
            // Status 400 and above is read from the error stream, which can be null when there is
            // no body; the body then stays null.
            InputStream in = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
            BodyContent body = null;
            if (in != null) {
                try {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                    }
                    body = new BodyContent(out.toByteArray());
                } finally {
                    in.close();
                }
            }
            // The protocol is always reported as HTTP/1.1, and the handshake, related responses
            // and exchange are left null.
            return new HttpResult(this.originalRequest, HttpProtocol.HTTP_1_1, conn.getResponseMessage(), code, null,
                    new Headers(namesAndValues.toArray(new String[0])), body, null, null, null, sentRequestAtMillis,
                    System.currentTimeMillis(), null);
        } finally {
            // The connection is closed whether the response was read fully or reading threw.
            conn.disconnect();
        }
    }
}
