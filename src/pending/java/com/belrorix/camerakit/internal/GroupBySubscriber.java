package com.belrorix.camerakit.internal;

import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * An observer that routes items into groups keyed by a key selector and emits each newly created
 * group downstream. The count tracks the open groups plus the main subscription.
 */
public final class GroupBySubscriber extends AtomicInteger implements StreamObserver, Cancellable3 {

  public static final Object NULL_KEY = new Object();

  public final StreamObserver downstream;
  public final wq_2 keySelector;
  public final GlSslAdapter valueMapper;
  public final int bufferSize;

  public final ConcurrentHashMap<Object, Subscriber2> groups;
  public final AtomicBoolean cancelled = new AtomicBoolean();
  public Cancellable3 upstream;

  public GroupBySubscriber(StreamObserver actual, wq_2 keySelector, int bufferSize) {
    this.downstream = actual;
    this.keySelector = keySelector;
    this.valueMapper = FunctionConstants.VALUE_MAPPER;
    this.bufferSize = bufferSize;
    this.groups = new ConcurrentHashMap<Object, Subscriber2>();
    // Starts at 1 for the main subscription; each open group adds 1, and upstream is cancelled
    // only when the count reaches 0.
    this.lazySet(1);
  }

  @Override
  public void g(final Cancellable3 upstream) {
    if (ff0.d(this.upstream, upstream)) {
      this.upstream = upstream;
      downstream.g(this);
    }
  }

  @Override
  public void a(Object t) {
    Object key;

    try {
      key = keySelector.a_6(t);
    } catch (Throwable ex) {
      ud0.A(ex);
      upstream.cancel();
      e(ex);
      return;
    }

    // Maps a null key to NULL_KEY before touching the map, because ConcurrentHashMap throws on
    // null keys.
    Object mapKey = key != null ? key : NULL_KEY;
    Subscriber2 g = groups.get(mapKey);
    boolean newGroup;
    if (g == null) {
      // if the main has been cancelled, stop creating groups
      // and skip this value
      if (cancelled.get()) {
        return;
      }

      GroupState state = new GroupState(bufferSize, this, key);
      g = new Subscriber2(key, state);
      groups.put(mapKey, g);

      // The new group holds a count, so cancelling the main alone does not cancel upstream while
      // this group is open.
      getAndIncrement();

      newGroup = true;
    } else {
      newGroup = false;
    }

    try {
      // Runs after the group is created, so on failure a new group is still emitted downstream
      // before the error.
      Objects.requireNonNull(t, "The value supplied is null");
    } catch (Throwable ex) {
      ud0.A(ex);
      upstream.cancel();
      if (newGroup) {
        downstream.a(g);
      }
      e(ex);
      return;
    }

    // Insert the value into the group's queue
    GroupState groupState = g.state;
    groupState.queue.offer(t);
    groupState.drain();

    if (newGroup) {
      downstream.a(g);
      // Complete the new group right away if nobody subscribed to it while it was emitted.
      GroupState emitted = g.state;
      // Only the thread that moves once from 0 to 2 abandons the group; its queued value was
      // already offered and drained above.
      if (emitted.once.get() == 0 && emitted.once.compareAndSet(0, 2)) {
        Object abandonKey = key != null ? key : NULL_KEY;
        this.groups.remove(abandonKey);

        // Releases the abandoned group's count; if the main was already cancelled, this may be the
        // last one.
        if (decrementAndGet() == 0) {
          upstream.cancel();
        }

        GroupState abandoned = g.state;
        abandoned.done = true;
        abandoned.drain();
      }
    }
  }

  @Override
  public void e(Throwable t) {
    // Copies and clears the map first, then fails every group, and signals downstream last.
    ArrayList<Subscriber2> snapshot = new ArrayList<Subscriber2>(groups.values());
    groups.clear();

    for (Subscriber2 group : snapshot) {
      GroupState state = group.state;
      state.error = t;
      state.done = true;
      state.drain();
    }

    downstream.e(t);
  }

  @Override
  public void d() {
    ArrayList<Subscriber2> snapshot = new ArrayList<Subscriber2>(groups.values());
    groups.clear();

    for (Subscriber2 group : snapshot) {
      GroupState state = group.state;
      state.done = true;
      state.drain();
    }

    downstream.d();
  }

  @Override
  public void cancel() {
    // the upstream is cancelled once neither the main nor any group is open
    if (cancelled.compareAndSet(false, true)) {
      // The flag makes the main's single count drop only once, even if cancel is called
      // repeatedly.
      if (decrementAndGet() == 0) {
        upstream.cancel();
      }
    }
  }

  @Override
  public boolean isCancelled() {
    return cancelled.get();
  }
}
