/*
 * Turns manage-screen actions into interactor navigation, close events and analytics. The
 * constructor builds a pq.c_2 interactor over the view model and reads the current screen. It logs
 * a jq.u_2 event for a RootScreen or a jq.m_2 event for a PurchaseEventCache, and throws for
 * anything else. handleAction then dispatches on the action type. NoOpAction steps back or emits a
 * null close event, CloseAction emits its Boolean flag, and GoToScreenAction starts navigation
 * only when no other is running. eventFlow wraps the events flow for observers.
 */
package app.manage;

import app.dispatch.j0_2;

import eu.b0_2;
import eu.e0_2;

import hu.s0_2;
import hu.x0_2;
import hu.y0_2;

import app.callbacks3.f0_2;

public final class ManagePresenter {
    public final jq.a_2 analytics;
    public final pq.c_2 interactor;
    public final x0_2 events;
    public final s0_2 eventFlow;
    public final os.c_2 state;

    public ManagePresenter(b0_2 coroutineScope, ManageViewModel manageViewModel, jq.a_2 analytics) {
        pq.c_2 interactor = new pq.c_2(coroutineScope, manageViewModel, false, new t3.b0_2(10));
        this.analytics = analytics;
        this.interactor = interactor;
        // state is the interactor's own state object, so screen reads below always reflect the
        // interactor.
        this.state = this.interactor.g;
        this.events = y0_2.a(0, 6, null);
        this.eventFlow = new s0_2(this.events);
        // Invoking state.b returns the current screen; only RootScreen and PurchaseEventCache are
        // accepted.
        Object current = this.state.b.invoke();
        if (current instanceof RootScreen) {
            analytics.h(new jq.u_2(analytics.a, analytics.m, analytics.h, analytics.i, analytics.j, analytics.l, 2));
            return;
        }
        if (!(current instanceof PurchaseEventCache)) {
            throw new j0_2(13);
        }
        analytics.h(new jq.m_2(analytics.h, analytics.i, analytics.j, analytics.l, 3));
    }

    public final void handleAction(ScreenAction screenAction) {
        if (screenAction instanceof NoOpAction) {
            // Leaving a PurchaseEventCache screen logs jq.m_2 with code 2; a root screen logs
            // nothing here, and any other type throws.
            Object current = this.state.b.invoke();
            if (!(current instanceof RootScreen)) {
                if (!(current instanceof PurchaseEventCache)) {
                    throw new j0_2(13);
                }
                this.analytics.h(new jq.m_2(this.analytics.h, this.analytics.i, this.analytics.j, this.analytics.l, 2));
            }
            pq.c_2 interactor = this.interactor;
            // Step back inside the interactor when possible, otherwise close without a result.
            if (interactor.a()) {
                interactor.b();
                return;
            } else {
                // A null event, unlike the Boolean sent for CloseAction, closes the screen without
                // a callback flag.
                this.events.q(null);
                return;
            }
        }
        if (screenAction instanceof CloseAction) {
            // Same screen check and analytics as NoOpAction, but this always closes and never
            // steps back.
            Object current = this.state.b.invoke();
            if (!(current instanceof RootScreen)) {
                if (!(current instanceof PurchaseEventCache)) {
                    throw new j0_2(13);
                }
                this.analytics.h(new jq.m_2(this.analytics.h, this.analytics.i, this.analytics.j, this.analytics.l, 2));
            }
            this.events.q(Boolean.valueOf(((CloseAction) screenAction).shouldInvokeRowSelectionCallback));
            return;
        }
        // Any action other than the three handled types throws j0_2(13).
        if (!(screenAction instanceof GoToScreenAction)) {
            throw new j0_2(13);
        }
        pq.c_2 interactor = this.interactor;
        PurchaseEventCache screen = ((GoToScreenAction) screenAction).screen;
        // The task is built before the guard, even when no launch follows.
        f0_2 task = new f0_2(4, interactor, screen);
        // Only one navigation is launched at a time.
        if (!interactor.e.getAndSet(true)) {
            // getAndSet returns the old value, so only the call that flips the flag from false to
            // true launches the task in the interactor's scope.
            e0_2.w(interactor.a, null, new os.e_2(task, interactor, null, 3), 3);
        }
        // Logged on every GoToScreenAction, including ones skipped because a navigation was
        // already running.
        this.analytics.h(new jq.m_2(this.analytics.h, this.analytics.i, this.analytics.j, this.analytics.l, 3));
    }
}
