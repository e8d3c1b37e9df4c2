/*
 * Gives an address group an order-independent identity. Each socket address becomes its string
 * form, the strings are sorted, and the hash is computed once in the constructor. equals and
 * hashCode use those sorted strings, so groups listing the same addresses in a different order are
 * equal.
 */
package com.belrorix.camerakit.internal;

import java.net.SocketAddress;
import java.util.Arrays;
import java.util.List;

public final class SocketAddressSet {
    public final String[] addresses;
    public final int hash;

    public SocketAddressSet(AddressGroup resolveResult) {
        Checks.checkNotNull(resolveResult, "");
        List<SocketAddress> addrs = resolveResult.addresses;
        this.addresses = new String[addrs.size()];
        int addressIndex = 0;
        for (SocketAddress address : addrs) {
            this.addresses[addressIndex] = address.toString();
            addressIndex++;
        }

        // Sorting before hashing removes any dependence on resolution order: [b, a] and [a, b]
        // both become [a, b]. Duplicates are kept, so [a, a] and [a] differ.
        Arrays.sort(this.addresses);
        this.hash = Arrays.hashCode(this.addresses);
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (!(o instanceof SocketAddressSet)) {
            return false;
        }
        SocketAddressSet that = (SocketAddressSet) o;
        // The cached hash acts as a cheap mismatch test before the full array comparison.
        return (that.hash == this.hash &&
                that.addresses.length == addresses.length &&
                Arrays.equals(that.addresses, this.addresses));
    }

    public final int hashCode() {
        return this.hash;
    }

    public final String toString() {
        return Arrays.toString(addresses);
    }
}
