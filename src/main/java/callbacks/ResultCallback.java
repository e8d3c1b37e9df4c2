// Stands for the camera SDK's result callback: told when the operation it waits on has failed.
package callbacks;

public interface ResultCallback {
    void fail(Throwable error);
}
