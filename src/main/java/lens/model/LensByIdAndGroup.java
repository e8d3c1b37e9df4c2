/*
 * Request value naming one lens id inside one group id, compared and hashed on both ids.
 */
package lens.model;

import com.google.android.gms.internal.measurement.y3_2;
import com.belrorix.camerakit.internal.qq1;

import j$.util.Objects;

/**
 * Request [SnapResult]s by lens [id] within the lens [groupId].
 */
public final class LensByIdAndGroup extends y3_2 {

  public final String lensId;

  public final String groupId;

  public LensByIdAndGroup(String lensId, String groupId) {
    this.lensId = lensId;
    this.groupId = groupId;
  }

  @Override public final boolean equals(Object o) {
    if (this == o)
      return true;
    Class cls = o != null ? o.getClass() : null;
    // Only the exact class matches, so a subclass instance or an AvailableGroups is never equal.
    if (!LensByIdAndGroup.class.equals(cls))
      return false;
    LensByIdAndGroup other = (LensByIdAndGroup) o;
    if (!Objects.equals(lensId, other.lensId))
      return false;
    if (!Objects.equals(groupId, other.groupId))
      return false;
    return true;
  }

  @Override public final int hashCode() {
    // Both ids must be non-null; lensId "a" (97) with groupId "b" (98) hashes to 97 * 31 + 98 =
    // 3105, while the swapped pair gives 3135.
    return this.groupId.hashCode() + this.lensId.hashCode() * 31;
  }

  @Override public final String toString() {
    return qq1.k(new StringBuilder("ById(id='")
        .append(this.lensId)
        .append("', groupId='"), this.groupId, "')");
  }

}
