// Stand-in for a part of the event transport runtime that Google's SDKs embed (not served on Maven Central),
// under the name the minified code imports: where events wait for upload.
package store;

public interface EventStore {
}
