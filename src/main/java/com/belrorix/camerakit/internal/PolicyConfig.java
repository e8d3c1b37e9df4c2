/*
 * Pairs a policy name with its raw config map, and compares, hashes and prints by both values.
 */
package com.belrorix.camerakit.internal;

import java.util.Arrays;
import java.util.Map;

public final class PolicyConfig {
  public final Map rawConfigValue;
  public final String policyName;

  public PolicyConfig(Map rawConfigValue, String policyName) {
    // Each argument is checked before it is stored, policyName first.
    Checks.checkNotNull(policyName, "policyName");
    this.policyName = policyName;
    Checks.checkNotNull(rawConfigValue, "rawConfigValue");
    this.rawConfigValue = rawConfigValue;
  }

  @Override
  public final boolean equals(Object object) {
    if (object instanceof PolicyConfig) {
      PolicyConfig that = (PolicyConfig)object;
      // There is no identity shortcut; both fields are compared with equals, matching the hash
      // below.
      return this.policyName.equals(that.policyName) && this.rawConfigValue.equals(that.rawConfigValue);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Hashes the name and then the map, the same fields in the same order that equals uses.
    return Arrays.hashCode(new Object[]{this.policyName, this.rawConfigValue});
  }

  @Override
  public final String toString() {
    app.multi.helper.MultiRoleHelper helper = new app.multi.helper.MultiRoleHelper(PolicyConfig.class.getSimpleName());
    helper.appendEntry(this.policyName, "policyName");
    helper.appendEntry(this.rawConfigValue, "rawConfigValue");
    return helper.toString();
  }
}
