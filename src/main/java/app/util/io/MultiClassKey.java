/*
 * Key built from up to three classes, used for equality and hashing. The first two classes are
 * required, while a null third class hashes as 0.
 */
package app.util.io;

public final class MultiClassKey {
    public Class firstClass;
    public Class secondClass;
    public Class thirdClass;

    public MultiClassKey(Class cls, Class cls2, Class cls3) {
        this.firstClass = cls;
        this.secondClass = cls2;
        this.thirdClass = cls3;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (MultiClassKey.class != obj.getClass()) {
            return false;
        }
        MultiClassKey multiClassKey = (MultiClassKey) obj;
        // The first two classes are compared with equals on this key's fields, so a null first or
        // second class here throws.
        if (!this.firstClass.equals(multiClassKey.firstClass) || !this.secondClass.equals(multiClassKey.secondClass)) {
            return false;
        }
        return BillingCacheMaps.areEqual(this.thirdClass, multiClassKey.thirdClass);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Uses the 31-multiplier scheme: (first × 31 + second) × 31 + third, where a null third
        // adds 0.
        int result = (this.secondClass.hashCode() + this.firstClass.hashCode() * 31) * 31;
        Class cls = this.thirdClass;
        return result + (cls != null ? cls.hashCode() : 0);
    }

    @Override // java.lang.Object
    public final String toString() {
        // The third class is left out of the text.
        return "MultiClassKey{first=" + this.firstClass + ", second=" + this.secondClass + "}";
    }

    /**
     * Fields are mutable and set after this constructor; changing them while the key sits in a
     * hash map changes its hash and loses the entry.
     */
    public MultiClassKey() {
    }
}
