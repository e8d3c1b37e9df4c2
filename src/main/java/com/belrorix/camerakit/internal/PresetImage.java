/*
 * A value type for a preset image identified by id, a thumbnail URI and an index, with uri always
 * set to the shared PresetUri.INSTANCE. equals, hashCode and toString all cover the same four
 * fields, and getAsset returns the id.
 */
package com.belrorix.camerakit.internal;

public final class PresetImage
  extends MediaAssetSource
{
  public final NonEmptyString id;
  public final int index;
  public final UriBase thumbnailUri;
  public final PresetUri uri;
  
  public PresetImage(NonEmptyString id, UriBase thumbnailUri, int index)
  {
    Intrinsics.checkNotNullParameter(thumbnailUri, "thumbnailUri");
    this.id = id;
    uri = PresetUri.INSTANCE;
    this.thumbnailUri = thumbnailUri;
    this.index = index;
  }
  
  @Override
  public final boolean equals(Object other)
  {
    if (this == other) {
      return true;
    }
    if ((other instanceof PresetImage))
    {
      PresetImage image = (PresetImage)other;
      if ((Intrinsics.areEqual(id, image.id)) && (Intrinsics.areEqual(uri, image.uri)) && (Intrinsics.areEqual(thumbnailUri, image.thumbnailUri)) && (index == image.index)) {
        return true;
      }
    }
    return false;
  }
  
  @Override
  public final NonEmptyString getAsset()
  {
    return id;
  }
  
  @Override
  public final int hashCode()
  {
    // id must be non-null here since its text is read directly; equal texts hash alike.
    int i = id.text.hashCode();
    // Folds with multiplier 31 as ((idText * 31 + uri) * 31 + thumbnailUri) * 31 + index.
    return ((thumbnailUri.hashCode() + (uri.hashCode() + i * 31) * 31) * 31) + index;
  }
  
  @Override
  public final String toString()
  {
    StringBuilder builder = new StringBuilder("PresetImage(id=");
    builder.append(id);
    builder.append(", uri=");
    builder.append(uri);
    builder.append(", thumbnailUri=");
    builder.append(thumbnailUri);
    builder.append(", index=");
    return Preconditions.appendAndClose(builder, index, ')');
  }
}
