/*
 * Stand-in for the compiler's enum switch map over Sentry's JSON tokens (io.sentry.vendor.gson.stream
 * JsonToken, served in sentry 7.14), under the name app.transcode.ValueTree names: each token's
 * ordinal maps to its case, 1 for BEGIN_ARRAY through 10 for END_DOCUMENT, in the tokens' order.
 */
package io.sentry;

import io.sentry.vendor.gson.stream.JsonToken;

public final class u1_2 {
    public static final int[] $SwitchMap$io$sentry$vendor$gson$stream$b_2;

    static {
        JsonToken[] tokens = {
            JsonToken.BEGIN_ARRAY, JsonToken.END_ARRAY, JsonToken.BEGIN_OBJECT, JsonToken.END_OBJECT,
            JsonToken.NAME, JsonToken.STRING, JsonToken.NUMBER, JsonToken.BOOLEAN, JsonToken.NULL,
            JsonToken.END_DOCUMENT,
        };
        int[] map = new int[JsonToken.values().length];
        for (int i = 0; i < tokens.length; i++) {
            map[tokens[i].ordinal()] = i + 1;
        }
        $SwitchMap$io$sentry$vendor$gson$stream$b_2 = map;
    }

    private u1_2() {
    }
}
