// Stand-in for a part of the event transport runtime that Google's SDKs embed (not served on Maven Central),
// under the name the minified code imports: a priority's stored number.
package codec;

import transport.UploadContext;

public final class PriorityCodec {
    private PriorityCodec() {
    }

    public static int toInt(UploadContext.Priority priority) {
        return priority.ordinal();
    }
}
