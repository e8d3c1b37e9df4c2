/*
 * A key for the full URL string. equals and hashCode use only url, while host and port are copied
 * from the parsed URL.
 */
package com.belrorix.camerakit.internal;

public final class HttpUrlKey {

    /**
     * Returns 0 to 15 for ASCII hex digits in either case and -1 for any other char. For example,
     * 'b' gives 11 and 'G' gives -1.
     */
    public static int hexDigitValue(char c) {
        if (c >= 0x30 && c <= 0x39) return c - 0x30;
        if (c >= 0x61 && c <= 0x66) return c - 0x61 + 10;
        if (c >= 0x41 && c <= 0x46) return c - 0x41 + 10;
        return -1;
    }

    public final String url;
    public final String host;
    public final int port;

    public HttpUrlKey(ParsedUrl uri) {
        host = uri.host;
        int p = uri.port;
        // A parsed port of -1 is stored as 443.
        port = p == -1 ? 443 : p;
        url = uri.toString();
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof HttpUrlKey && ((HttpUrlKey) o).url.equals(url);
    }

    @Override
    public final int hashCode() {
        return url.hashCode();
    }

    @Override
    public final String toString() {
        return url;
    }
}
