/*
 * Immutable value pairing a connectivity code with a millisecond timestamp. equals and hashCode
 * both use the two fields, so records with the same code and time are interchangeable as keys.
 * toString names codes 1 to 4.
 */
package com.belrorix.camerakit.internal;

import support.SyntheticHelpers;

public final class NetworkInfoRecord extends AbstractSignal {

    public final int connectivity;

    /**
     * Timestamp in milliseconds, as returned by getTimeMillis.
     */
    public final long timestamp;

    public NetworkInfoRecord(int i, long j) {
        this.timestamp = j;
        CodeStrings.checkNotNullWithMessage(i, "connectivity");
        this.connectivity = i;
    }

    /**
     * Returns the stored timestamp field; no clock is read.
     */
    public final long getTimeMillis() {
        return this.timestamp;
    }

    /**
     * Because the class is final, the instanceof test admits only NetworkInfoRecord itself. Two
     * records are equal only when code and timestamp both match, so (3, 1000) and (3, 1001)
     * differ.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkInfoRecord)) {
            return false;
        }
        NetworkInfoRecord networkInfo2 = (NetworkInfoRecord) obj;
        if (this.connectivity != networkInfo2.connectivity) {
            return false;
        }
        if (this.timestamp != networkInfo2.timestamp) {
            return false;
        }
        return true;
    }


    public final int hashCode() {
        // Folds the high and low 32 bits of the timestamp. Example: 0x1_00000002 gives 1 ^ 2 = 3.
        return (SyntheticHelpers.ordinal(this.connectivity) * 31) + ((int) (this.timestamp ^ (this.timestamp >>> 32)));
    }


    public final String toString() {
        StringBuilder sb = new StringBuilder("NetworkInfo(connectivity=");
        String str = "null";
        // Only codes 1 to 4 have names. Any other value prints as "null".
        switch (this.connectivity) {
            case 1:
                str = "UNKNOWN";
                break;

            case 2:
                str = "MOBILE";
                break;

            case 3:
                str = "WIFI";
                break;

            case 4:
                str = "UNREACHABLE";
                break;
        }
        sb.append(str);
        sb.append(", timestamp=");
        sb.append(this.timestamp);
        sb.append(')');
        return sb.toString();
    }
}
