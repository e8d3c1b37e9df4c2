/*
 * Pairs a source object with a kind tag. binding starts null and is assigned after construction.
 */
package app.handlers;

import app.parcel2.ComponentArguments;

public final class ComponentBinding {
  public final int kind;
  public ComponentArguments binding;
  public final Object source;

  public ComponentBinding(Object obj, int i) {
    this.kind = i;
    this.source = obj;
  }
}
