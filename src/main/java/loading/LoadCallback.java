package loading;

/**
 * Callback through which LensesComponent.Repository.a reports.
 */
public interface LoadCallback {
}
