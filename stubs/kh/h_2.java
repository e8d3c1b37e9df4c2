// Stand-in for a minified class of Firebase (an executor that runs each command on the calling
// thread), under the name the app's code names (Firebase's internals are not served in this form).
// It holds only the member app.ui3.AppUiUtils uses.
package kh;

import java.util.concurrent.Executor;

public enum h_2 implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
