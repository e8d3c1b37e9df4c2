// Stand-in for the embedded crash reporter's file store (minified in the code; not rebuilt): the directory its
// files, such as the crash marker, are kept in.
package storage;

import java.io.File;

public final class FileStore {
    public final File directory;

    public FileStore(File directory) {
        this.directory = directory;
    }
}
