// Stand-in for a part of the event transport runtime that Google's SDKs embed (not served on Maven Central),
// under the name the minified code imports: told whether an event was handed on for upload (null) or why not.
package callback;

public interface TransportCallback {
    void onSchedule(Exception error);
}
