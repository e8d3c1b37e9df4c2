/*
 * Four distinct stateless instances that differ only by identity, as equals is not overridden.
 */
package lens.model;

public final class ViewKind {

  public static final ViewKind FIRST = new ViewKind();

  public static final ViewKind SECOND = new ViewKind();

  public static final ViewKind THIRD = new ViewKind();

  public static final ViewKind FOURTH = new ViewKind();

}
