/*
 * Packs several small consumers into one class, where the integer kind picks what accept does with
 * each value. The branches set a View's visibility, forward a value to a consumer taken from a
 * pair, rethrow or log throwables, log disposables, set the DefaultSchedulers flag, or report an
 * error to the global hook, while kind 8 does nothing. The static constants are shared instances
 * for kinds 0 to 7.
 */
package com.belrorix.camerakit.internal;

import android.view.View;

public final class Consumers implements ValueConsumer {
    public static final Consumers SET_VISIBILITY = new Consumers(0);
    public static final Consumers ACCEPT_PAIR = new Consumers(1);
    public static final Consumers RETHROW = new Consumers(2);
    public static final Consumers DISPATCH = new Consumers(3);
    public static final Consumers LOG_EVENT = new Consumers(4);
    public static final Consumers FAIL_ON_NULL = new Consumers(5);
    public static final Consumers LOG_ERROR = new Consumers(6);
    public static final Consumers LOG_IT = new Consumers(7);
    /**
     * Picks the branch in accept and toString; kinds 8 to 10 have no constant and need the int
     * constructor, and any kind above 10 falls to the default branch.
     */
    public final int kind;

    public Consumers(int kind) {
        this.kind = kind;
    }

    /**
     * The holder is ignored and the kind is fixed at 11, so accept only unboxes the value as a
     * Boolean, which throws NullPointerException on null.
     */
    public Consumers(ControllerState.Holder holder) {
        this.kind = 11;
    }

    @Override
    public String toString() {
        // Only kind 8, the no-op consumer, gets a readable name; every other kind uses Object's
        // identity string.
        switch (kind) {
            case 8:
                return "EmptyConsumer";
            default:
                return super.toString();
        }
    }

    private final void ignore(Object o) {
    }

    @Override
    public final void accept(Object o) {
        switch (kind) {
            case 0:
                // Kind 0 expects a pair of a View and an Integer; a null visibility fails the
                // check before setVisibility runs.
                Pair2 visibilityPair = (Pair2) o;
                Preconditions.checkParameterNotNull((Object) visibilityPair, "<name for destructuring parameter 0>");
                View view = (View) visibilityPair.first;
                Integer visibility = (Integer) visibilityPair.second;
                Preconditions.checkValueNotNull((Object) visibility, "visibility");
                view.setVisibility(visibility.intValue());
                return;
            case 1:
                Pair2 pair = (Pair2) o;
                Preconditions.checkParameterNotNull((Object) pair, "<name for destructuring parameter 0>");
                ValueConsumer rendererSurface = (ValueConsumer) pair.first;
                RenderedTexture renderedTexture = (RenderedTexture) pair.second;
                rendererSurface.accept(renderedTexture);
                return;
            case 2:
                Throwable thrown = (Throwable) o;
                Preconditions.checkParameterNotNull((Object) thrown, "error");
                // rethrow never returns, and the throw keyword lets the compiler treat this branch
                // as ending.
                throw Consumers.<RuntimeException>rethrow(thrown);
            case 3:
                Pair2 actionPair = (Pair2) o;
                Preconditions.checkParameterNotNull((Object) actionPair, "<name for destructuring parameter 0>");
                ((ValueConsumer) actionPair.first).accept(actionPair.second);
                return;
            case 4:
                Preconditions.checkParameterNotNull((Disposable) o, "it");
                Logger2.logWarn("EventAggregator");
                return;
            case 5:
                Pair2 rawData = (Pair2) o;
                Preconditions.checkParameterNotNull((Object) rawData, "<name for destructuring parameter 0>");
                if (rawData.first == null) {
                    LensRepositoryResult.Message message = (LensRepositoryResult.Message) rawData.second;
                    throw null;
                } else {
                    throw new ClassCastException();
                }
            case 6:
                Throwable error = (Throwable) o;
                Preconditions.checkParameterNotNull((Object) error, "error");
                Logger2.logTrace();
                return;
            case 7:
                Preconditions.checkParameterNotNull((Disposable) o, "it");
                Logger2.logWarn("EventAggregator");
                return;
            case 8:
                return;
            case 9:
                // Kind 9 writes a static field, so the new flag is seen everywhere
                // DefaultSchedulers.enabled is read.
                boolean copyReportedError = ((Boolean) o).booleanValue();
                DefaultSchedulers defaultSchedulers = DefaultSchedulers.INSTANCE;
                DefaultSchedulers.enabled = copyReportedError;
                return;
            case 10:
                Throwable throwable = (Throwable) o;
                // Kind 10 wraps the throwable, so the global hook receives it as an unhandled
                // error and not as the bare cause.
                Plugins.onError(new UnhandledErrorException(throwable));
                return;
            default:
                ((Boolean) o).booleanValue();
        }
    }

    // Throws a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable, checked or not, leaves
        // unchanged; the caller picks RuntimeException as T.
        throw (T) thrown;
    }
}
