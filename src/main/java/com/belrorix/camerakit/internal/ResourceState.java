// Stands for the SDK's resource data source state: the opened resource stream, the bytes left and the transfer listeners.
package com.belrorix.camerakit.internal;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public final class ResourceState {

    /** Opens the file descriptor behind a resource uri. */
    public interface Resources {
        AssetFileDescriptor openResourceFd(Uri uri) throws IOException;
    }

    public final Resources resources;
    public final List sources = new ArrayList();
    public int count;
    public Uri uri;
    public InputStream stream;
    public long length;
    public boolean opened;

    public ResourceState(Resources resources) {
        this.resources = resources;
    }

    /** Reads up to length bytes; -1 once the stream or the opened length is used up. */
    public final int read(byte[] buffer, int offset, int readLength) throws IOException {
        if (readLength == 0) {
            return 0;
        }
        if (this.length == 0) {
            return -1;
        }
        int toRead = this.length == -1 ? readLength : (int) Math.min(this.length, readLength);
        int read = this.stream.read(buffer, offset, toRead);
        if (read == -1) {
            return -1;
        }
        if (this.length != -1) {
            this.length -= read;
        }
        return read;
    }

    /** Ends the transfer that open started. */
    public final void close() {
        this.opened = false;
    }
}
