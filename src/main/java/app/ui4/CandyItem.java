/*
 * Immutable value for one candy product row, with equality, hashing and text built from all six
 * fields.
 */
package app.ui4;

public final class CandyItem {
  public final String id;
  public final String name;
  public final String price;
  public final String thumbUrl;
  public final boolean isFavorite;
  public final boolean isInCart;

  public CandyItem(String id, String name, String price, String thumbUrl, boolean isFavorite,
      boolean isInCart) {
    this.id = id;
    this.name = name;
    this.price = price;
    this.thumbUrl = thumbUrl;
    this.isFavorite = isFavorite;
    this.isInCart = isInCart;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof CandyItem)) return false;
    CandyItem other = (CandyItem) obj;
    // Compares field by field. A null String field throws NullPointerException here, so every
    // string passed to the constructor must be non-null.
    return id.equals(other.id)
        && name.equals(other.name)
        && price.equals(other.price)
        && thumbUrl.equals(other.thumbUrl)
        && isFavorite == other.isFavorite
        && isInCart == other.isInCart;
  }

  @Override
  public final int hashCode() {
    int result = id.hashCode();
    int result1 = 31 * result + name.hashCode();
    // Uses the usual 31-multiplier chain over the fields. Booleans map to 1231 for true and 1237
    // for false, the same values Boolean.hashCode gives, so equal items get equal hashes.
    return 31 * (31 * (31 * (31 * result1 + price.hashCode()) + thumbUrl.hashCode()) +
        (isFavorite ? 1231 : 1237)) + (isInCart ? 1231 : 1237);
  }

  @Override
  public final String toString() {
    // Builds text in the form CandyItem(id=..., name=..., price=..., thumbUrl=..., isFavorite=...,
    // isInCart=...).
    StringBuilder sbc = new StringBuilder("CandyItem(id=");
    sbc.append(id);
    sbc.append(", name=");
    sbc.append(name);
    sbc.append(", price=");
    sbc.append(price);
    sbc.append(", thumbUrl=");
    sbc.append(thumbUrl);
    sbc.append(", isFavorite=");
    sbc.append(isFavorite);
    sbc.append(", isInCart=");
    sbc.append(isInCart);
    sbc.append(")");
    return sbc.toString();
  }
}
