/*
 * Stand-in for the minified name of Sentry's JSON deserializer's next-value reader (in sentry 7.14
 * a private part of io.sentry.JsonObjectDeserializer), under the name app.transcode.ValueTree
 * names: f reads the next value.
 */
package io.sentry;

public interface v1_2 {
    Object f();
}
