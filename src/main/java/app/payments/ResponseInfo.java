/*
 * Holds a response URL and whether its content type string starts with "application/json"; a null
 * content type gives false.
 */
package app.payments;

import app.dispatch4.StringPrefixChecks;

public final class ResponseInfo
{
    public final boolean responseHasContent;
    public final String url;

    public ResponseInfo(final String url, final String s) {
        this.url = url;
        // True when the content type is JSON.
        this.responseHasContent = (s != null && StringPrefixChecks.hasPrefix(s, "application/json"));
    }
}
