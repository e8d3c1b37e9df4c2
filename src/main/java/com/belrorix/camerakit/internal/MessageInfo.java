package com.belrorix.camerakit.internal;

public final class MessageInfo {

    public final ListHelper schema;
    public final String info;
    public final Object[] objects;
    public final int flags;

    /**
     * info must hold at least one char, and a leading char at or above 0xD800 must be followed by
     * one below it, or charAt throws.
     */
    public MessageInfo(ListHelper schema, String info, Object[] objects) {
        this.schema = schema;
        this.info = info;
        this.objects = objects;

        // The leading value is spread over chars of 13 bits each; it ends at the first char below 0xD800.
        char c = info.charAt(0);
        if (c < 55296) {
            this.flags = c;
        } else {
            int result = c & 8191;
            int shift = 13;
            int j = 1;
            while (true) {
                int k = j + 1;
                c = info.charAt(j);
                if (c < 55296) break;
                result |= (c & 8191) << shift;
                shift += 13;
                j = k;
            }
            // Example: chars 0xD801 then 0x0005 give 0x1801 | (5 << 13) = 47105. The last char is
            // not masked.
            this.flags = result | (c << shift);
        }
    }
}
