/*
 * Asset opener that forwards each call to a wrapped opener, leaving only release for subclasses.
 * exists, open, isDirectory, getDescriptor and getPath reject a null uri before forwarding, while
 * list, getMode and openFd pass it straight through. The forwarding methods are final, so
 * subclasses cannot change them.
 */
package com.belrorix.camerakit.internal;

import android.content.res.AssetFileDescriptor;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public abstract class ForwardingOpener implements AssetOpener {
    public final AssetOpener opener;

    public ForwardingOpener(AssetOpener opener2) {
        // A null opener fails here at construction rather than on first use.
        Intrinsics.checkNotNullParameter(opener2, "opener");
        this.opener = opener2;
    }

    @Override
    public final boolean exists(String uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        return this.opener.exists(uri);
    }

    @Override
    public final List list(String uri) {
        return this.opener.list(uri);
    }

    @Override
    public final InputStream open(String uri) throws IOException {
        Intrinsics.checkNotNullParameter(uri, "uri");
        // An IOException from the wrapped opener propagates unchanged.
        return this.opener.open(uri);
    }

    @Override
    public final int getMode(String uri) {
        return this.opener.getMode(uri);
    }

    @Override
    public final int getType() {
        return this.opener.getType();
    }

    @Override
    public final boolean isDirectory(String uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        return this.opener.isDirectory(uri);
    }

    @Override
    public final FileDescriptorHolder getDescriptor(String uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        return this.opener.getDescriptor(uri);
    }

    @Override
    public final String getPath(String uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        return this.opener.getPath(uri);
    }

    @Override
    public final boolean isClosed() {
        return this.opener.isClosed();
    }

    @Override
    public final AssetFileDescriptor openFd(String uri) throws IOException {
        return this.opener.openFd(uri);
    }

    /**
     * Subclasses define release; none of the forwarding methods call it.
     */
    public abstract void release();
}
