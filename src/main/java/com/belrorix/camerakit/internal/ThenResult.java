// Stands for the camera SDK's "then" result: the first source runs to its end, then the second one's result
// is the result; an error of the first ends it without running the second.
package com.belrorix.camerakit.internal;

public final class ThenResult extends AsyncResult {
    public final AsyncResult next;
    public final Observable4 first;

    public ThenResult(AsyncResult next, Observable4 first) {
        this.next = next;
        this.first = first;
    }

    @Override
    public void subscribeActual(an1 observer) {
        AsyncResult.Handle handle = new AsyncResult.Handle();
        observer.g(handle);
        AsyncResult.Forward forward = new AsyncResult.Forward(observer, handle);
        this.first.subscribe(new an1() {
            @Override
            public void g(sa2 disposable) {
                handle.set(disposable::c);
            }

            @Override
            public void c_3(Object ignored) {
                if (!handle.x()) {
                    next.subscribe(forward);
                }
            }

            @Override
            public void e(Throwable error) {
                forward.e(error);
            }
        });
    }
}
