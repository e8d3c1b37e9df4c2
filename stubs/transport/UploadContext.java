// Stand-in for a part of the event transport runtime that Google's SDKs embed (not served on Maven Central),
// under the name the minified code imports: which backend a batch of events goes to, at which priority.
package transport;

public class UploadContext {
    public final String backendName;
    public final Priority priority;
    public final byte[] extras;

    public UploadContext(String backendName, Priority priority, byte[] extras) {
        this.backendName = backendName;
        this.priority = priority;
        this.extras = extras;
    }

    public enum Priority { DEFAULT, VERY_LOW, HIGHEST }

    @Override
    public String toString() {
        return "TransportContext(" + backendName + ", " + priority + ")";
    }
}
