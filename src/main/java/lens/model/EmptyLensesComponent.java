/*
 * Session whose accessors return the shared default API and empty subscriber singletons; close
 * does nothing, so it can be called any number of times.
 */
package lens.model;

public final class EmptyLensesComponent implements LensesSession {

  public static final EmptyLensesComponent INSTANCE = new EmptyLensesComponent();

  @Override public final LensesApi getLensesApi() {
    return DefaultLensesApi.INSTANCE;
  }

  @Override public final void close() {}

  @Override public final LensSubscriber getSubscriber() {
    return EmptyLensSubscriber.INSTANCE;
  }

}
