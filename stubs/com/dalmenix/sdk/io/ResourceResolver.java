// Stand-in for the lens engine's resource resolver (part of the native core's stand-in, see
// LSCoreManagerWrapper): what the core reads lens resources through.
package com.dalmenix.sdk.io;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import java.io.IOException;

public interface ResourceResolver {
    /** Opens the file descriptor of the resource at the uri (the media player's resource data source reads it). */
    AssetFileDescriptor openResourceFd(Uri uri) throws IOException;
}
