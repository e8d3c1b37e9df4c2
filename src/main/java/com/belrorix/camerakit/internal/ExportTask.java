// Stands for the camera SDK's diagnostics export task: writes the exported zip's bytes to the uri the
// exporting activity hands back, and tells the subscription's emitter how it ended.
package com.belrorix.camerakit.internal;

import android.content.Context;
import android.net.Uri;
import java.io.IOException;
import java.io.OutputStream;

public final class ExportTask {
    public final Context context;
    public final Emitter emitter;
    public final byte[] bytes;
    public final int kind;

    public ExportTask(Context context, Emitter emitter, byte[] bytes, int kind) {
        this.context = context;
        this.emitter = emitter;
        this.bytes = bytes;
        this.kind = kind;
    }

    /** With no uri nothing was exported and the stream ends empty; else the bytes go to the uri, which is emitted. */
    public void onResult(Uri uri) {
        if (uri == null) {
            emitter.complete();
            return;
        }
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            if (out == null) {
                throw new IOException("No stream for " + uri);
            }
            out.write(bytes);
        } catch (IOException e) {
            emitter.fail(e);
            return;
        }
        emitter.emit(uri);
        emitter.complete();
    }
}
