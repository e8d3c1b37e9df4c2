/*
 * Pair of two SeekPoint values with value equality, a matching hash and a short bracketed string
 * form.
 */
package com.belrorix.camerakit.internal;

public final class BinaryPair {

    public final SeekPoint first;

    public final SeekPoint second;

    public BinaryPair(SeekPoint first, SeekPoint second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object o) {
        boolean result;
        if (this == o) {
            result = true;
        } else if (o == null) {
            result = false;
        } else if (BinaryPair.class != o.getClass()) {
            result = false;
        } else {
            BinaryPair that = (BinaryPair) o;
            if (!this.first.equals(that.first) || !this.second.equals(that.second)) {
                result = false;
            } else {
                result = true;
            }
        }
        return result;
    }

    @Override
    public final int hashCode() {
        // Computes 31 * hash(first) + hash(second); for example, hashes 2 and 5 give 67.
        return second.hashCode() + (this.first.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder append = new StringBuilder("[").append(this.first);
        // When both points are equal only one is printed, as "[a]"; otherwise the output is "[a,
        // b]".
        String str = this.first.equals(this.second) ? "" : ", " + this.second;
        return CodeStrings.appendPair(append, str, "]");
    }
}
