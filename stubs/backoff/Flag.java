// Stand-in for a part of the event transport runtime that Google's SDKs embed (not served on Maven Central),
// under the name the minified code imports: a condition an upload job waits for.
package backoff;

public enum Flag { NETWORK_UNMETERED, DEVICE_IDLE, DEVICE_CHARGING }
