/*
 * Runnable that delivers one boolean to a target of one of six kinds, chosen by kind: a state
 * subscriber, a camera control state, a status listener, a signal delegate, an idle timer, or a
 * camera state machine. The target is stored untyped and run casts it by kind, so kind and target
 * type must agree or run fails with a ClassCastException.
 */
package com.belrorix.camerakit.internal;

import android.os.Handler;
import camera.CameraHandle;
import camera.CameraStateMachine;
import camera.CameraTask;
import app.dispatch2.DispatchRunnable2;

public final class TaskRunnable3 implements Runnable {
    public final int kind;
    public final Object target;
    public final boolean enabled;

    public TaskRunnable3(Object obj, boolean z, int kind) {
        this.kind = kind;
        target = obj;
        enabled = z;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                StateDispatcher dispatcher = (StateDispatcher) target;
                boolean enabled = this.enabled;
                StateSubscriber subscriber = (StateSubscriber) dispatcher.auxiliary;
                int unused = r90.a;
                subscriber.onStateChanged(enabled);
                return;
            }
            case 1: {
                control.ControlState state = (control.ControlState) this.target;
                boolean enabled = this.enabled;
                // Acts only when the flag actually changes, so posting the same value again does
                // nothing.
                if (state.active != enabled) {
                    state.active = enabled;
                    if (enabled) {
                        // On activation, a pending request is submitted as a CameraTask on the
                        // camera with a follow-up on the control's executor, and pending is
                        // cleared so it runs once.
                        if (state.pending) {
                            CameraHandle camera = state.camera;
                            camera.getClass();
                            futures.FutureLink.of(da.n_2.g0(new CameraTask(camera, 1))).whenDone(new DispatchRunnable2(state, 24), state.executor);
                            state.pending = false;
                        }
                    } else {
                        // On deactivation, any waiting callback fails with
                        // ControlInactiveException and is cleared so it cannot be failed twice.
                        ControlInactiveException exception = new ControlInactiveException("The camera control has became inactive.");
                        callbacks.ResultCallback callback = state.callback;
                        if (callback != null) {
                            callback.fail(exception);
                            state.callback = null;
                        }
                    }
                    return;
                }
                return;
            }
            case 2: {
                ((status.StatusRelay) target).listener.setActive(enabled);
                return;
            }
            case 3: {
                ((signal.SignalForwarder) target).delegate.setActive(enabled);
                return;
            }
            case 4: {
                idle.IdleTimerHolder holder = (idle.IdleTimerHolder) target;
                boolean enabled = this.enabled;
                IdleTimer state = (IdleTimer) holder.timer;
                state.enabled = enabled;
                // The timer is rescheduled only after it has started. Clearing all callbacks first
                // keeps at most one timeout queued, and it is reposted with a 300000 ms delay only
                // while enabled.
                if (state.started) {
                    Handler handler = (Handler) state.handler;
                    handler.removeCallbacksAndMessages((Object) null);
                    if (state.enabled) {
                        handler.postDelayed((tasks.TimeoutTask) state.timeoutTask, 300000);
                    }
                }
                return;
            }
            default: {
                CameraStateMachine session = (CameraStateMachine) target;
                boolean enabled = this.enabled;
                session.active = enabled;
                // Only states 4 and 5 call updateState(false) on activation; in any other state,
                // or on deactivation, the flag is just recorded.
                if (enabled && (session.state == 4 || session.state == 5)) {
                    session.updateState(false);
                    return;
                }
                return;
            }
        }
    }
}
