/*
 * Stand-in for a minified task of the camera library, under the name the code imports: the work run
 * once a future has completed successfully.
 */
package tasks;

public interface CompletionTask {
    void run();
}
