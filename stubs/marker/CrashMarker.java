// Stand-in for the embedded crash reporter's crash marker (not rebuilt): the file store and the file name of the marker a crash leaves.
package marker;

public final class CrashMarker {
    public final Object store;
    public final Object fileName;

    public CrashMarker(Object store, Object fileName) {
        this.store = store;
        this.fileName = fileName;
    }
}
