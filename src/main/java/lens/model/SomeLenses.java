/*
 * Non-empty list of lenses carried as a SnapResult; equality and hash follow the list.
 */
package lens.model;

import j$.util.Objects;

import java.util.List;

public final class SomeLenses extends SnapResult {

  public final List lenses;

  public SomeLenses(List lenses) {
    this.lenses = lenses;
    // The field is set before the check, but the throw aborts construction, so no SomeLenses with
    // an empty list is returned; a null list fails here with NullPointerException.
    if (lenses.isEmpty()) {
      throw new IllegalStateException("Provided lenses list is empty");
    }
  }

  @Override public final boolean equals(Object o) {
    if (this == o)
      return true;
    Class cls = o != null ? o.getClass() : null;
    if (!SomeLenses.class.equals(cls))
      return false;
    SomeLenses other = (SomeLenses) o;
    if (!Objects.equals(lenses,
        other.lenses))
      return false;
    return true;
  }

  @Override public final int hashCode() {
    return this.lenses.hashCode();
  }

  @Override public final String toString() {
    return "Some(lenses=" + this.lenses + ")";
  }

}
