// Stand-in for a part of the event transport runtime that Google's SDKs embed (not served on Maven Central),
// under the name the minified code imports: where events wait for upload.
package store;

import transport.EventEncoder;
import transport.UploadContext;

public interface EventStore {
    /** Keeps the event until its backend's events are uploaded. */
    void persist(UploadContext context, EventEncoder event);
}
