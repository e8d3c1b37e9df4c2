// The SDK's data source that the lens engine reads lens content through: it serves the URIs it handles as files or streams.
package com.belrorix.camerakit.internal;

import android.content.res.AssetFileDescriptor;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public interface AssetOpener {
    boolean canHandle(String uri);

    List getDependencies(String uri);

    FileDescriptorHolder getMetadata(String uri);

    int getSourceCount(String uri);

    int getVersion();

    boolean isReleased();

    boolean matchesUri(String uri);

    AssetFileDescriptor openAssetFileDescriptor(String uri) throws IOException;

    InputStream openInputStream(String uri) throws IOException;

    void release();

    String getContentUriString(String uri);
}
