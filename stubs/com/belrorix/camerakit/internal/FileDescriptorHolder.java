// The SDK's metadata of a content URI: its size in bytes and its modification date ("_size",
// "date_modified").
package com.belrorix.camerakit.internal;

public final class FileDescriptorHolder {
    public final long size;
    public final long dateModified;

    public FileDescriptorHolder(long size, long dateModified) {
        this.size = size;
        this.dateModified = dateModified;
    }
}
