/*
 * One selectable media entry with id, icon URI, crop area, label and selection flag, compared
 * field by field.
 */
package lens.model;

import android.graphics.RectF;

import com.belrorix.camerakit.internal.qq1;

import j$.util.Objects;

public final class MediaItem extends PickerItem {

  public final String id;

  public final String iconUri;

  public final RectF cropRect;

  public final String label;

  public final boolean selected;

  public MediaItem(String id, String iconUri, RectF cropRect, String label, boolean selected) {
    this.id = id;
    this.iconUri = iconUri;
    this.cropRect = cropRect;
    this.label = label;
    this.selected = selected;
  }

  @Override public final boolean equals(Object o) {
    if (this == o)
      return true;
    Class cls = o != null ? o.getClass() : null;
    if (!MediaItem.class.equals(cls))
      return false;
    MediaItem other = (MediaItem) o;
    if (!Objects.equals(this.id, other.id))
      return false;
    if (!Objects.equals(this.iconUri, other.iconUri))
      return false;
    if (this.selected != other.selected)
      return false;
    // RectF is compared through its own equals, which checks its four edges.
    if (!Objects.equals(this.cropRect, other.cropRect))
      return false;
    if (!Objects.equals(this.label, other.label))
      return false;
    return true;
  }

  @Override public final int hashCode() {
    // id and label must be non-null, while a null iconUri or cropRect and a false selected add no
    // step: id "a" (97) with label "b" (98) hashes to 97 * 31 + 98 = 3105, and with selected true
    // to 3008 * 31 + 98 = 93346.
    int hash = this.id.hashCode();
    if (this.iconUri != null) {
      hash = hash * 31 + this.iconUri.hashCode();
    }
    if (this.selected) {
      hash = hash * 31 + 1;
    }
    if (this.cropRect != null) {
      hash = hash * 31 + this.cropRect.hashCode();
    }
    return this.label.hashCode() + hash * 31;
  }

  @Override public final String toString() {
    // Fields print in a different order than the constructor takes them.
    return qq1.j(new StringBuilder("MediaPicker.View.Item.Media(id=")
        .append(this.id)
        .append(", iconUri=")
        .append(this.iconUri)
        .append(", selected=")
        .append(this.selected)
        .append(", cropRect=")
        .append(this.cropRect)
        .append(", label="), this.label, ')');
  }

}
