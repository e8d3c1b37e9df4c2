/*
 * Immutable outcome of a pick: an optional subchannel, a required non-null status and a drop flag,
 * with value-based equality and a labelled string form.
 */
package com.belrorix.camerakit.internal;

import java.util.Arrays;

/** The result of a pick: an optional subchannel, a status and a drop flag. */
public final class PickResult {
  /**
   * Shared empty result: no subchannel, OK status, not dropped.
   */
  public static final PickResult NONE = new PickResult(null, RpcStatus.OK, false);

  public final Subchannel subchannel;
  public final RpcStatus status;
  public final boolean drop;

  public PickResult(Subchannel subchannel, RpcStatus status, boolean drop) {
    this.subchannel = subchannel;
    // Status is checked before it is assigned, so a null status fails construction; a null
    // subchannel is allowed.
    Checks.checkNotNull(status, "status");
    this.status = status;
    this.drop = drop;
  }

  /**
   * Rejects an OK status so an error result can never look successful; the result has no
   * subchannel and drop is false.
   */
  public static PickResult withError(RpcStatus error) {
    if (error.isOk()) {
      throw new IllegalArgumentException("error status shouldn't be OK");
    }
    return new PickResult(null, error, false);
  }

   @Override
  public boolean equals(Object other) {
    if (!(other instanceof PickResult)) {
      return false;
    }
    PickResult that = (PickResult) other;
    return java.util.Objects.equals(this.subchannel, that.subchannel) && java.util.Objects.equals(this.status, that.status) && java.util.Objects.equals(null, null) && (this.drop == that.drop);
  }

   @Override
  public int hashCode() {
    // Hashes the same components that equals compares, so equal results share a hash.
    return Arrays.hashCode(new Object[] {subchannel, status, null, drop});
  }

   @Override
  public String toString() {
    app.multi.helper.MultiRoleHelper helper = new app.multi.helper.MultiRoleHelper(PickResult.class.getSimpleName());
    helper.appendEntry(subchannel, "subchannel");
    helper.appendEntry(null, "streamTracerFactory");
    helper.appendEntry(status, "status");
    helper.appendEntry(String.valueOf(drop), "drop");
    return helper.toString();
  }
}
