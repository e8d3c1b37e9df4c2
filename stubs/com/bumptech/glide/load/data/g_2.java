/*
 * Stand-in for a minified merged class of Glide under the name the code calls: a rewinder of an image
 * source. From a stream, b is that stream buffered through the array pool (marked so it can be reset to
 * its start); from a file descriptor, e rewinds it and hands it back. Hands on to Glide's own classes.
 */
package com.bumptech.glide.load.data;

import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.IOException;
import java.io.InputStream;

public final class g_2 {
    public final RecyclableBufferedInputStream b;
    private final ParcelFileDescriptorRewinder descriptorRewinder;

    public g_2(InputStream stream, ArrayPool arrayPool) {
        b = new RecyclableBufferedInputStream(stream, arrayPool);
        b.mark(5242880);
        descriptorRewinder = null;
    }

    public g_2(ParcelFileDescriptor descriptor) {
        b = null;
        descriptorRewinder = new ParcelFileDescriptorRewinder(descriptor);
    }

    public ParcelFileDescriptor e() throws IOException {
        return descriptorRewinder.rewindAndGet();
    }
}
