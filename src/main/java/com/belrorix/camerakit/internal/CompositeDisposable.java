/*
 * Gathers disposables in an insertion-ordered set so they can be released together. A volatile
 * flag is checked first without the lock and again inside synchronized(this), so calls on an
 * already-disposed container take no lock. clear() releases the current members but keeps
 * accepting new ones. dispose() closes the container for good, after which add() releases its
 * argument at once. Member failures during dispose() are collected and thrown only after every
 * member has been released.
 */
package com.belrorix.camerakit.internal;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Holds disposables and releases them all at once. Once disposed, whatever is added is released
 * at once instead.
 */
public final class CompositeDisposable implements Disposable, Cancellable3, HandleContainer {
    /**
     * Null until the first add and again after clear or dispose; read and written only under the
     * lock.
     */
    public LinkedHashSet resources;
    public volatile boolean disposed;

    public CompositeDisposable() {
    }

    /** Starts out holding the given disposables. */
    public CompositeDisposable(Disposable... disposables) {
        this.resources = new LinkedHashSet();
        for (Disposable disposable : disposables) {
            this.resources.add(disposable);
        }
    }

    public final boolean add(Disposable disposable) {
        if (!this.disposed) {
            synchronized (this) {
                if (!this.disposed) {
                    LinkedHashSet set = this.resources;
                    if (set == null) {
                        set = new LinkedHashSet();
                        this.resources = set;
                    }
                    set.add(disposable);
                    return true;
                }
            }
        }
        // Reached only once disposed: the argument is released here so it is not left undisposed,
        // and false tells the caller it was not kept.
        disposable.dispose();
        return false;
    }

    /** Removes the disposable and releases it. */
    public final boolean remove(Disposable disposable) {
        if (delete(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }

    /** Removes the disposable without releasing it. */
    public final boolean delete(Disposable disposable) {
        if (this.disposed) {
            return false;
        }
        synchronized (this) {
            if (this.disposed) {
                return false;
            }
            LinkedHashSet set = this.resources;
            // False when nothing is held (a null set after clear) or the disposable is not a
            // member.
            return set != null && set.remove(disposable);
        }
    }

    /** Disposes the held resources and empties the container; unlike dispose(), it stays open for new ones. */
    public final void clear() {
        if (this.disposed) {
            return;
        }
        LinkedHashSet set;
        synchronized (this) {
            if (this.disposed) {
                return;
            }
            set = this.resources;
            // Members are released outside the lock. Unlike dispose(), the first member that
            // throws ends the loop, and the members after it are detached but not released.
            this.resources = null;
        }
        if (set != null) {
            for (Object item : set) {
                ((Disposable) item).dispose();
            }
        }
    }

    @Override
    public final void dispose() {
        if (this.disposed) {
            return;
        }
        LinkedHashSet set;
        synchronized (this) {
            if (this.disposed) {
                return;
            }
            // The flag is set under the lock before any release, so a concurrent add sees it and
            // disposes its own argument.
            this.disposed = true;
            set = this.resources;
            this.resources = null;
        }
        if (set == null) {
            return;
        }
        List errors = null;
        for (Object item : set) {
            try {
                ((Disposable) item).dispose();
            } catch (Throwable throwable) {
                // Fatal errors escape at once; others are gathered so the remaining members still
                // get released.
                Assertions.rethrowIfFatal(throwable);
                if (errors == null) {
                    errors = new ArrayList();
                }
                errors.add(throwable);
            }
        }
        if (errors != null) {
            // One failure is rethrown through wrapOrThrow; two failures produce a
            // MultipleFailuresException holding both.
            if (errors.size() == 1) {
                throw ExceptionHelper.wrapOrThrow((Throwable) errors.get(0));
            }
            throw new MultipleFailuresException(errors);
        }
    }

    public final boolean isDisposed() {
        return this.disposed;
    }

    /** Cancelling the set disposes it. */
    @Override
    public final void cancel() {
        // Lets the set stand wherever a Cancellable3 is expected, as in the publishing pipeline's
        // handle.
        dispose();
    }

    @Override
    public final boolean isCancelled() {
        return this.disposed;
    }
}
