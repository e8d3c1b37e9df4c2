// Stand-in for a part of the event transport runtime that Google's SDKs embed (not served on Maven Central),
// under the name the minified code imports: what schedules the upload of a context's events.
package scheduling;

import transport.UploadContext;

public interface UploadScheduler {
    void scheduleJob(UploadContext context, int attemptNumber, boolean force);
}
