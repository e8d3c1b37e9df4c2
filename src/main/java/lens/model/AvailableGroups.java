/*
 * Request value naming a set of lens group ids, with equality, hashing and a readable form based
 * only on that set.
 */
package lens.model;

import com.google.android.gms.internal.measurement.y3_2;

import j$.util.Objects;

import java.util.Set;

/**
 * Request [SnapResult]s for the provided lens [groupIds].
 */
public final class AvailableGroups extends y3_2 {

  public final Set groupIds;

  public AvailableGroups(Set groupIds) {
    this.groupIds = groupIds;
  }

  @Override public final boolean equals(Object o) {
    if (this == o)
      return true;
    Class cls = o != null ? o.getClass() : null;
    // Equality needs the exact same class, so null or a subclass instance is never equal; the sets
    // are compared with Set equality, so element order plays no part.
    if (!AvailableGroups.class.equals(cls))
      return false;
    AvailableGroups other = (AvailableGroups) o;
    if (!Objects.equals(groupIds, other.groupIds))
      return false;
    return true;
  }

  @Override public final int hashCode() {
    // groupIds must be non-null for hashing, while equals accepts null on both sides.
    return groupIds.hashCode();
  }

  @Override public final String toString() {
    return "Available(groupIds=" + this.groupIds + ")";
  }

}
