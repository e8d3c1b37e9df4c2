/*
 * Builds an immutable registry of decompressors keyed by encoding name, each instance layered on a
 * previous one, plus the comma-joined ASCII bytes of the names marked for full-stream
 * decompression. DEFAULT layers ContentEncoding(1), flagged true, over an empty registry, then
 * IDENTITY, flagged false, over that result.
 */
package com.belrorix.camerakit.internal;

import j$.util.DesugarCollections;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class MessageEncoding {
    /**
     * Single-comma separator used to join the flagged encoding names.
     */
    public static final TextJoiner COMMA_JOINER = new TextJoiner(String.valueOf(','));
    public static final MessageEncoding DEFAULT;
    /**
     * ASCII bytes of the flagged names joined by commas; zero-length for the empty registry.
     */
    public final byte[] encodedNames;
    /**
     * Read-only and in insertion order; adding a name already present drops the old entry and puts
     * the new one last.
     */
    public final Map entries;

    static {
        MessageEncoding empty = new MessageEncoding();
        MessageEncoding intermediate = new MessageEncoding(new ContentEncoding(1), true, empty);
        DEFAULT = new MessageEncoding(ContentEncoding.IDENTITY, false, intermediate);
    }

    public MessageEncoding() {
        this.entries = new LinkedHashMap(0);
        this.encodedNames = new byte[0];
    }

    // Adds the given encoding on top of the entries of the previous instance
    public MessageEncoding(ContentEncoding contentEncoding, boolean z, MessageEncoding previous) {
        String encodingName = contentEncoding.encodingName();
        // A name holding a comma would break the comma-joined list, so such names reach the
        // IllegalArgumentException at the end instead.
        if (!encodingName.contains(",")) {
            int size = previous.entries.size();
            // Capacity is one more than the previous size unless the name is already present, in
            // which case the new entry replaces the old one.
            LinkedHashMap linkedHashMap = new LinkedHashMap(!previous.entries.containsKey(contentEncoding.encodingName()) ? size + 1 : size);
            // Copies every other entry, in previous order, as a new settings object; the matching
            // name is skipped so it can be re-added last.
            for (DecompressorSettings settings : (Collection<DecompressorSettings>) previous.entries.values()) {
                String encodingName2 = settings.decompressor.encodingName();
                if (!encodingName2.equals(encodingName)) {
                    linkedHashMap.put(encodingName2, new DecompressorSettings(settings.decompressor, settings.fullStreamDecompression));
                }
            }
            linkedHashMap.put(encodingName, new DecompressorSettings(contentEncoding, z));
            this.entries = DesugarCollections.unmodifiableMap(linkedHashMap);
            // Only names whose fullStreamDecompression flag is set are collected; being a HashSet,
            // their join order need not follow entry order.
            HashSet names = new HashSet(this.entries.size());
            for (Map.Entry entry : (Set<Map.Entry>) this.entries.entrySet()) {
                if (((DecompressorSettings) entry.getValue()).fullStreamDecompression) {
                    names.add((String) entry.getKey());
                }
            }
            Iterable iterable = DesugarCollections.unmodifiableSet(names);
            TextJoiner joiner = COMMA_JOINER;
            Iterator iterator = iterable.iterator();
            StringBuilder builder = new StringBuilder();
            // StringBuilder never throws IOException; the catch only satisfies Appendable's
            // signature.
            try {
                // Flagged names a and b give "a,b" or "b,a"; no flagged names leave the builder
                // empty.
                if (iterator.hasNext()) {
                    Object first = iterator.next();
                    ((Appendable) builder).append(first instanceof CharSequence ? (CharSequence) first : first.toString());
                    while (iterator.hasNext()) {
                        ((Appendable) builder).append((CharSequence) joiner.separator);
                        Object next = iterator.next();
                        ((Appendable) builder).append(next instanceof CharSequence ? (CharSequence) next : next.toString());
                    }
                }
            } catch (IOException e) {
                throw new AssertionError(e);
            }
            this.encodedNames = builder.toString().getBytes(Charset.forName("US-ASCII"));
            return;
        }
        throw new IllegalArgumentException("Comma is currently not allowed in message encoding");
    }
}
