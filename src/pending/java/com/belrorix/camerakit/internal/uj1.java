/*
 * Per-source observer for a combining operator. Each instance writes its value into slot b of the
 * array on the shared bf1 parent, and the parent's atomic count decides when the combiner runs.
 * The value call that brings the count to zero applies the parent's d combiner to the array,
 * clears the array and emits the result. Kind 0 sends to a do2 downstream; any other kind sends to
 * an an1 and also rejects a null combined value.
 */
package com.belrorix.camerakit.internal;

import java.util.Objects;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class uj1 extends AtomicReference implements do2, an1 {
  // Selects the downstream type: 0 for do2, anything else for an1.
  public final int a;
  public final AtomicInteger c;
  public final int b;

  public uj1(AtomicInteger parent, int index, int kind) {
    super();
    a = kind;
    this.c = parent;
    this.b = index;
  }

  @Override
  public final void c_3(Object value) {
    switch (a) {
      case 0: {
        bf1 parent = (bf1) this.c;
        Object[] values = parent.b;
        do2 downstream = (do2) parent.c;
        // The array is null once the parent has emitted or terminated, so values that arrive late
        // are dropped.
        if (values != null) {
          values[this.b] = value;
        }
        if (parent.decrementAndGet() == 0) {
          Object result;
          try {
            result = ((ny1) parent.d).a_6(values);
          } catch (Throwable e) {
            ud0.A(e);
            parent.b = null;
            downstream.e(e);
            return;
          }
          parent.b = null;
          downstream.c_3(result);
        }
        return;
      }
      default: {
        bf1 parent = (bf1) this.c;
        an1 downstream = (an1) parent.c;
        Object[] values = parent.b;
        if (values != null) {
          values[this.b] = value;
        }
        if (parent.decrementAndGet() == 0) {
          Object result;
          try {
            result = parent.d.a_6(values);
            Objects.requireNonNull(result, "The zipper returned a null value");
          } catch (Throwable e) {
            ud0.A(e);
            parent.b = null;
            downstream.e(e);
            return;
          }
          parent.b = null;
          downstream.c_3(result);
        }
        return;
      }
    }
  }

  @Override
  public void d() {
    bf1 parent = (bf1) this.c;
    // Completing without a value ends the whole combination. Only the call that finds the count
    // above zero disposes the other sources through parent.a(b) and completes downstream; later
    // calls do nothing.
    if (parent.getAndSet(0) > 0) {
      parent.a(b);
      parent.b = null;
      ((do2) parent.c).d();
    }
  }

  @Override
  public final void e(Throwable error) {
    switch (a) {
      case 0: {
        bf1 parent = (bf1) this.c;
        if (parent.getAndSet(0) > 0) {
          parent.a(b);
          parent.b = null;
          ((do2) parent.c).e(error);
        } else {
          // An error that arrives after the parent has already ended goes to dn2.N instead of
          // downstream.
          dn2.N(error);
        }
        return;
      }
      default:
        ((bf1) this.c).b(b, error);
        return;
    }
  }

  @Override
  public final void g(sa2 disposable) {
    switch (a) {
      case 0: {
        ff0.g(this, disposable);
        return;
      }
      default: {
        ff0.g(this, disposable);
        return;
      }
    }
  }
}
