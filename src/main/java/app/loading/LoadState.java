/*
 * Two-query contract for load states: whether busy and whether ready.
 */
package app.loading;

public interface LoadState {
    boolean isBusy();

    boolean isReady();
}
