// Stands for the camera SDK's action bound to a context: kind 22 writes the diagnostics archive bytes to the named file in the app's files folder.
package com.belrorix.camerakit.internal;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

public final class ContextAction implements Runnable {
    public final Context context;
    public final String fileName;
    public final byte[] data;
    public final int kind;

    public ContextAction(Context context, String fileName, byte[] data, int kind) {
        this.context = context;
        this.fileName = fileName;
        this.data = data;
        this.kind = kind;
    }

    @Override
    public void run() {
        File file = new File(context.getFilesDir(), fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
