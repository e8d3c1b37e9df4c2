/*
 * Declares an empty package-private interface with no methods or constants.
 */
package androidx.text.emoji.flatbuffer;

interface ReadBuf {
}
