/*
 * Serves a single content Uri through the AssetOpener interface and opens it with a
 * ContentResolver. Any requested string that starts with the Uri's text is accepted. Both open
 * methods, however, always open the stored Uri and use the argument only in their error text. Each
 * opened stream or descriptor is wrapped and added to a CompositeDisposable. release() disposes
 * that composite, after which isReleased() reports true and matchesUri and canHandle return false.
 */
package com.belrorix.camerakit.internal;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import app.viewmodels.LayoutUtilsKt;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class ContentUriDataSource implements AssetOpener {
    public final ContentResolver contentResolver;
    public final Uri contentUri;
    /**
     * Metadata comes from this Lazy, which wraps a LensComponentProvider bound to this instance.
     * getMetadata reads it for any argument.
     */
    public final Lazy metadataLazy = new Lazy(new LensComponentProvider(this, 7));
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Fixed at 1 and returned by getVersion.
     */
    public final int version = 1;

    public ContentUriDataSource(ContentResolver contentResolver, Uri uri) {
        this.contentResolver = contentResolver;
        this.contentUri = uri;
    }

    @Override // com.belrorix.camerakit.internal.AssetOpener
    public boolean canHandle(String str) {
        InternalUtils.checkParameterNotNull(str, "uri");
        // Delegates to matchesUri, so it also turns false once the source is released.
        return matchesUri(str);
    }

    @Override // com.belrorix.camerakit.internal.AssetOpener
    public List getDependencies(String str) {
        // Reports no dependencies, whatever the argument.
        return DefaultItem.EMPTY;
    }

    @Override // com.belrorix.camerakit.internal.AssetOpener
    public FileDescriptorHolder getMetadata(String str) {
        InternalUtils.checkParameterNotNull(str, "uri");
        return (FileDescriptorHolder) this.metadataLazy.getValue();
    }

    @Override // com.belrorix.camerakit.internal.AssetOpener
    public int getSourceCount(String str) {
        // Always reports one source.
        return 1;
    }

    @Override // com.belrorix.camerakit.internal.AssetOpener
    public int getVersion() {
        return this.version;
    }

    @Override // com.belrorix.camerakit.internal.AssetOpener
    public boolean isReleased() {
        return this.compositeDisposable.disposed;
    }

    @Override // com.belrorix.camerakit.internal.AssetOpener
    public boolean matchesUri(String str) {
        InternalUtils.checkParameterNotNull(str, "uri");
        // A released source matches nothing.
        if (this.compositeDisposable.disposed) {
            return false;
        }
        String uri2 = this.contentUri.toString();
        InternalUtils.checkExpressionNotNull(uri2, "contentUri.toString()");
        return StringUtils.startsWith(str, uri2, false);
    }

    @Override // com.belrorix.camerakit.internal.AssetOpener
    public AssetFileDescriptor openAssetFileDescriptor(String str) throws IOException {
        AssetFileDescriptor openAssetFileDescriptor;
        // Opens contentUri in read-only mode "r". A null result becomes an IOException that names
        // the requested string.
        if ((openAssetFileDescriptor = this.contentResolver.openAssetFileDescriptor(this.contentUri, "r")) != null) {
            // Registering the wrapped descriptor means release() reaches it too when it disposes
            // the composite.
            DisposableHolder disposable = Assertions.toDisposable(openAssetFileDescriptor);
            CompositeDisposable compositeDisposable = this.compositeDisposable;
            InternalUtils.checkNotNull(compositeDisposable, "compositeDisposable");
            compositeDisposable.add(disposable);
            return openAssetFileDescriptor;
        }
        throw new IOException(LayoutUtilsKt.concatWithChar('.', "Can't open AssetFileDescriptor for ", str));
    }

    @Override // com.belrorix.camerakit.internal.AssetOpener
    public InputStream openInputStream(String str) throws IOException {
        InputStream openInputStream;
        InternalUtils.checkParameterNotNull(str, "uri");
        // Same flow as openAssetFileDescriptor, but for a stream. Each call opens a new stream and
        // adds another entry to the composite.
        if ((openInputStream = this.contentResolver.openInputStream(this.contentUri)) != null) {
            DisposableHolder disposable = Assertions.toDisposable(openInputStream);
            CompositeDisposable compositeDisposable = this.compositeDisposable;
            InternalUtils.checkNotNull(compositeDisposable, "compositeDisposable");
            compositeDisposable.add(disposable);
            return openInputStream;
        }
        throw new IOException(LayoutUtilsKt.concatWithChar('.', "Can't open inputStream for ", str));
    }

    @Override // com.belrorix.camerakit.internal.AssetOpener
    public void release() {
        // Disposes the composite that holds every opened resource. isReleased and matchesUri read
        // its disposed flag.
        this.compositeDisposable.dispose();
    }

    @Override // com.belrorix.camerakit.internal.AssetOpener
    public String getContentUriString(String str) {
        // Returns contentUri's text whatever the argument, even when the argument is a longer
        // string that only starts with it.
        InternalUtils.checkParameterNotNull(str, "uri");
        String uri2 = this.contentUri.toString();
        InternalUtils.checkExpressionNotNull(uri2, "contentUri.toString()");
        return uri2;
    }
}
