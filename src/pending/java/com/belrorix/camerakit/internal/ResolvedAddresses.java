/*
 * Immutable value grouping an address list, attributes and a service config. Equality, hashing and
 * the string form are all built from those same three fields.
 */
package com.belrorix.camerakit.internal;

import j$.util.DesugarCollections;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ResolvedAddresses {

  public final List addresses;
  public final IdentityMapHolder attributes;
  public final ServiceConfig serviceConfig;

  public ResolvedAddresses(List addresses, IdentityMapHolder attributes, ServiceConfig serviceConfig) {
    // Copies the list before wrapping it read-only, so later changes to the caller's list are not
    // seen here.
    this.addresses = DesugarCollections.unmodifiableList(new ArrayList(addresses));
    Assertions.checkNotNull(attributes, "attributes");
    this.attributes = attributes;
    this.serviceConfig = serviceConfig;
  }

  public boolean equals(Object obj) {
    if (!(obj instanceof ResolvedAddresses)) {
      return false;
    } else {
      ResolvedAddresses that = (ResolvedAddresses)obj;
      return AbstractKeyValueMatcher.equal(this.addresses, that.addresses) && AbstractKeyValueMatcher.equal(this.attributes, that.attributes) && AbstractKeyValueMatcher.equal(this.serviceConfig, that.serviceConfig);
    }
  }

  public int hashCode() {
    // Hashes the same three fields that equals compares, so equal instances get equal hash codes.
    return Arrays.hashCode(new Object[]{this.addresses, this.attributes, this.serviceConfig});
  }

  public String toString() {
    // The output is the class's simple name followed by the three fields as named entries, in
    // declaration order.
    ObjectFormatting.MultiRoleHelper helper = new ObjectFormatting.MultiRoleHelper(ResolvedAddresses.class.getSimpleName());
    helper.appendEntry(this.addresses, "addresses");
    helper.appendEntry(this.attributes, "attributes");
    helper.appendEntry(this.serviceConfig, "serviceConfig");
    return helper.toString();
  }

}
