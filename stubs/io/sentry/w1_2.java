/*
 * Stand-in for the minified name of a token of Sentry's JSON deserializer (in sentry 7.14 a private
 * part of io.sentry.JsonObjectDeserializer), under the name app.transcode.ValueTree names: a value
 * being built on its token stack.
 */
package io.sentry;

public interface w1_2 {
    Object getValue();
}
