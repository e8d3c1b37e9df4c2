// Stands for the camera SDK's file system access: a path's times, whether it exists, and its bytes.
package com.belrorix.camerakit.internal;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.attribute.BasicFileAttributes;

public class FileSystem {
    /** A path's creation and modification times, in milliseconds. */
    public static final class Stat {
        public final long createdAt;
        public final long modifiedAt;

        public Stat(long createdAt, long modifiedAt) {
            this.createdAt = createdAt;
            this.modifiedAt = modifiedAt;
        }
    }

    public Stat stat(String path) throws IOException {
        BasicFileAttributes attributes = Files.readAttributes(new File(path).toPath(), BasicFileAttributes.class);
        return new Stat(attributes.creationTime().toMillis(), attributes.lastModifiedTime().toMillis());
    }

    public boolean exists(String path) {
        return new File(path).exists();
    }

    public InputStream open(String path) throws IOException {
        return new FileInputStream(path);
    }
}
