// Stand-in for a minified class of the Compose collection library (its open-addressing hash set),
// under the name the app's code names. It holds only the members app.callbacks3.CallbackTask uses:
// elements, and metadata with one byte a slot (below 0x80: occupied), eight slots a word.
package c1;

public class HashSlots {
    public Object[] elements;
    public long[] metadata;

    public HashSlots(Object[] elements, long[] metadata) {
        this.elements = elements;
        this.metadata = metadata;
    }
}
