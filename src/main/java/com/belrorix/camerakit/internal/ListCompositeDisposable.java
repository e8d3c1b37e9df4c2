/*
 * Holds Cancellable3 handles so they can be cancelled as one group, and lets single handles be
 * added, removed, or removed and cancelled. The list is created on first add and guarded by this
 * object's monitor. The volatile disposed flag is read once without the lock as a fast path, then
 * again under the lock before anything changes. After cancel the list is detached and never
 * rebuilt, so any later add cancels its argument at once and returns false. ListenersBus uses
 * accepts to take itself out once it ends.
 */
package com.belrorix.camerakit.internal;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public final class ListCompositeDisposable
  implements Cancellable3, SourceFilter
{
  public LinkedList disposables;
  public volatile boolean disposed;
  
  // Removes the given disposable without cancelling it.
  @Override
  public final boolean accepts(Cancellable3 disposable)
  {
    // The unlocked read only short-cuts; the check under the lock decides, since another thread
    // may cancel in between.
    if (disposed) {
      return false;
    }
    synchronized (this)
    {
      if (disposed) {
        return false;
      }
      LinkedList list = disposables;
      // The list stays null until the first add; a handle not in the list gives false and is left
      // untouched.
      if ((list == null) || (!list.remove(disposable))) {
        return false;
      }
      return true;
    }
  }
  
  @Override
  public final void cancel()
  {
    if (disposed) {
      return;
    }
    List list;
    synchronized (this)
    {
      if (disposed) {
        return;
      }
      // Setting the flag and detaching the list under the lock makes later adds see the cancelled
      // state; the handles are then cancelled outside the lock.
      disposed = true;
      list = disposables;
      disposables = null;
    }
    if (list == null) {
      return;
    }
    // Every handle is cancelled even when earlier ones throw; the failures are gathered and raised
    // only after the loop.
    ArrayList errors = null;
    for (Cancellable3 disposable : (List<Cancellable3>)list)
    {
      try
      {
        disposable.cancel();
      }
      catch (Throwable throwable)
      {
        Assertions.rethrowIfFatal(throwable);
        if (errors == null) {
          errors = new ArrayList();
        }
        errors.add(throwable);
      }
    }
    if (errors != null)
    {
      // A single failure is rethrown through wrapOrThrow; two or more, say two throwing handles
      // out of three, become one MultipleFailuresException holding both.
      if (errors.size() == 1) {
        throw ExceptionHelper.wrapOrThrow((Throwable)errors.get(0));
      }
      throw new MultipleFailuresException(errors);
    }
  }
  
  @Override
  public final boolean isCancelled()
  {
    return disposed;
  }
  
  // Removes the given disposable and cancels it.
  @Override
  public final boolean matchesAll(Cancellable3 disposable)
  {
    // When the handle is not held or the container is already cancelled, the handle is not
    // cancelled here.
    if (accepts(disposable))
    {
      disposable.cancel();
      return true;
    }
    return false;
  }
  
  // Adds the given disposable; once this container is cancelled it is cancelled right away instead.
  @Override
  public final boolean rejects(Cancellable3 disposable)
  {
    if (!disposed)
    {
      synchronized (this)
      {
        if (!disposed)
        {
          LinkedList list = disposables;
          if (list == null)
          {
            list = new LinkedList();
            disposables = list;
          }
          list.add(disposable);
          return true;
        }
      }
    }
    // Reached when the container is cancelled, whether seen before or under the lock.
    disposable.cancel();
    return false;
  }
}
