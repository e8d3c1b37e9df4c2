// Stand-in for CameraX's direct executor, under the minified name the app's code names (camera-core
// is not served in this form): it runs each task at once on the calling thread. b is the shared
// instance, created on first use; kind is the case number the minified class was built with.
package m0;

import java.util.concurrent.Executor;

public class a_2 implements Executor {
    public static volatile a_2 b;

    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
