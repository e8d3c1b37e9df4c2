/*
 * Implements many unrelated callback roles in one class: the tag in a picks the branch that each
 * switch-based method takes, and the objects in b and c supply that role's collaborators. Some
 * roles only forward to a delegate in b. Others map stream values, errors and completions onto an
 * observer, decide retries and backoff for a substream of a RetriedCall, check a WebSocket upgrade
 * response's extension header, choose an object constructor for a type token, log GO_AWAY, DATA
 * and SETTINGS frame events through a Logger, post events to a Handler, or transform a 16-byte
 * block through a lookup table. Each constructor fixes the tag and fills b and c, so a method only
 * works on an instance whose tag and collaborator types match the casts it makes. No method shown
 * here reassigns b or c. The retry role updates shared fields of the RetriedCall, and replaces its
 * state v0 only while holding the lock Z.
 */
package com.belrorix.camerakit.internal;

import android.os.Handler;
import android.os.SystemClock;

import java.util.Objects;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Collection;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ConcurrentNavigableMap;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Shared implementation of several callbacks; the value of {@code a} selects the behaviour.
 */
public final class a11 implements ub1, qn2, wq_2, do2, fc1, sl1, wz0, an1 {
    /**
     * Tag fixed at construction; the switch in a_6, c_3, d, e, g, toString and a() branches on it,
     * while the other methods ignore it. The constructors at the end of the class set tags 15, 10
     * and 20 themselves.
     */
    public final int a;
    /**
     * Second collaborator, whose type depends on the tag: for example the Level for the logging
     * methods, the RetriedCall for the retry listener, or the long[][] table read by z.
     */
    public Object c;
    /**
     * First collaborator, usually the delegate or observer that calls are forwarded to; every pure
     * forwarding method casts it to ub1.
     */
    public Object b;

    /**
     * Stores context in c and delegate in b. The four-argument constructor takes the two in the
     * opposite order, so mixing them up would make every cast in the methods fail or reach the
     * wrong object.
     */
    public a11(int tag, Object context, Object delegate) {
        a = tag;
        c = context;
        b = delegate;
    }

    /**
     * Applies the per-tag function to o. Any tag without its own case reaches the default branch,
     * which unboxes o as a Boolean, so a null or non-Boolean argument there throws.
     */
    @Override
    public Object a_6(Object o) {
        switch (a) {
            case 2:
                {
                    em0 lifecycle = (em0) o;
                    // Looks up jm1 on the incoming em0 and passes it an og2 built from b, the same
                    // lifecycle and c in mode 4.
                    return lifecycle.w(jm1.class).E(new og2((vo1) this.b, lifecycle, (ev_2) this.c, 4));
                }
            case 4:
                {
                    // Decides what follows a failure. retryState.b is the retry limit, where 0
                    // means no limit, and retryState.d counts attempts. Once d exceeds a non-zero
                    // limit, the result is z21.b if the stop flag is set and otherwise an od_2
                    // that wraps the error in an l70.
                    AtomicBoolean stopped = (AtomicBoolean) this.c;
                    Throwable throwable = (Throwable) o;
                    xr1 retryState = (xr1) this.b;
                    int maxRetries = retryState.b;
                    kj_2 result;
                    // Example: with a limit of 3 and d already 4, no further delay is scheduled
                    // and the error or the stop result is returned.
                    if (maxRetries != 0 && retryState.d > maxRetries) {
                        if (stopped.get()) {
                            result = z21.b;
                        } else {
                            l70 error = new l70(throwable);
                            result = new od_2(error, 4);
                        }
                    } else if ((Boolean) ((li_2) retryState.c.b).a(throwable)) {
                        // Exponential backoff, capped at 2^7 seconds.
                        long delay = (long) Math.pow(2.0, Math.min(retryState.d, 7));
                        // d is raised only after the delay is computed, so successive retries wait
                        // 1, 2, 4, 8 … seconds, and from d = 7 onward every wait is 128 seconds.
                        retryState.d++;
                        TimeUnit unit = TimeUnit.SECONDS;
                        jc_2 scheduler = retryState.a;
                        // Both null checks run before ce_2 is built, so a missing unit or
                        // scheduler fails fast with these messages.
                        Objects.requireNonNull(unit, "unit is null");
                        Objects.requireNonNull(scheduler, "scheduler is null");
                        // The delay becomes a ce_2 timer in seconds on scheduler retryState.a;
                        // Math.max keeps the argument non-negative.
                        result = new ce_2(Math.max(0L, delay), unit, scheduler);
                    } else if (stopped.get()) {
                        result = z21.b;
                    } else {
                        l70 error = new l70(throwable);
                        result = new od_2(error, 4);
                    }
                    return result;
                }
            case 5:
                {
                    // A non-empty incoming set is passed straight through h60.b. Only an empty set
                    // leads to loading from b, and then only when b is an sa1.
                    Collection old = (Set) o;
                    h60 result;
                    if (!old.isEmpty()) {
                        result = h60.b(old);
                    } else {
                        vf1 source = (vf1) this.b;
                        if (source instanceof sa1) {
                            // Loads through c's b.b and pairs the result with ny1.q0 inside an a31
                            // in mode 0; a source that is not an sa1 yields h60.b(e62.a) instead.
                            a31 loaded = ((fn1) this.c).b.b((sa1) source);
                            ny1 fallback = ny1.q0;
                            result = new a31(loaded, fallback, 0);
                        } else {
                            result = h60.b(e62.a);
                        }
                    }
                    return result;
                }
            case 6:
                {
                    em0 stream = (em0) o;
                    // A fresh counter is created on every application, so each incoming stream
                    // gets its own AtomicLong, shared only with the uv0 that also holds the string
                    // from b and c.
                    AtomicLong counter = new AtomicLong();
                    return stream.M(new uv0(counter, (String) this.b, (q00) this.c));
                }
            case 9:
                {
                    z10 stub = (z10) o;
                    // Passes the literal key "locationMarkerMetadata" and z2_2.Z to s20.a,
                    // together with b, the incoming stub and c.
                    return s20.a((s20) this.b, stub, (ka2) this.c, "locationMarkerMetadata", z2_2.Z);
                }
            case 11:
                {
                    eq2 properties = (eq2) o;
                    qg2 lens = properties.a;
                    ch0 owner = (ch0) this.b;
                    Object adjustment = this.c;
                    // Filters owner.c.Y with a jj built from the lens, then maps it through a uv0
                    // that carries the lens and c's adjustment. The result is wrapped in a uc_2
                    // using mapper x3_2, and finally j is given a d00 built from the same owner,
                    // lens and adjustment.
                    em0 stream = owner.c.Y.b(new jj(lens, 11)).M(new uv0(6, lens, adjustment, false));
                    x3_2 mapper = new x3_2(owner, 6);
                    return new uc_2(stream, mapper, 2).j(new d00(owner, lens, adjustment, 0));
                }
            case 14:
                {
                    pm0 config = (pm0) o;
                    h60 source;
                    // When config.a is true the p7_2 in b is given an f00 wrapping the sink from
                    // c; otherwise the constant h60.b(ng0.a) is used. Both results end up in a
                    // ph0.
                    if (config.a) {
                        h60 provider = (p7_2) this.b;
                        q5 sink = (q5) this.c;
                        source = provider.a(new f00(sink, 0));
                    } else {
                        source = h60.b(ng0.a);
                    }
                    return new ph0(source);
                }
            case 17:
                {
                    h10 stub = (h10) o;
                    ia2 client = (ia2) this.c;
                    w41 params = (w41) this.b;
                    // Builds the request from c, b and the stub as ro0 mode 0, then passes
                    // params.d.a() to b(...).
                    kj_2 request = kj_2.h(new ro0(client, params, stub, 0)).b(params.d.a());
                    // The trace name joins the prefix with params.a, so params.a equal to "abc"
                    // gives "lensBy:abc".
                    String name = "lensBy:" + params.a;
                    oj0 trace = new oj0(name, 0);
                    d8_2 handler = d01.e;
                    y6_2 traced = new y6_2(request, trace, handler);
                    l70 fallback = new l70(iq1.a);
                    // The traced request is wrapped in a c1_2 together with l70(iq1.a) in mode 3,
                    // and params.c.j is then passed to g.
                    return new c1_2(traced, fallback, 3).g(params.c.j);
                }
            case 18:
                {
                    k31 repository = (k31) this.b;
                    j22 store = repository.a;
                    zx1 request = (zx1) o;
                    r_2 result;
                    // Dispatches on the request type: a wn1 loads by key and maps the result with
                    // a uv0 that holds c and the request; a us1 writes its bytes. Both kinds run
                    // through store.b, and any other type throws a9.j0_2(7).
                    if (request instanceof wn1) {
                        ia2 key = ((wn1) request).a;
                        xy1 loader = new xy1(1, store, key);
                        p7_2 load = new l60(loader, 0).f(store.b);
                        uv0 mapper = new uv0(16, (ev_2) this.c, request, false);
                        result = new r_2(1, load, mapper);
                    } else {
                        if (!(request instanceof us1)) {
                            throw new a9.j0_2(7);
                        }
                        us1 saveRequest = (us1) request;
                        ia2 key = saveRequest.a;
                        byte[] data = saveRequest.b;
                        // The timestamp is read in milliseconds from repository.f when this
                        // function is applied, not when the i22 writer later runs.
                        long timestamp = repository.f.a(TimeUnit.MILLISECONDS);
                        i22 writer = new i22(store, key, data, timestamp);
                        result = new tc_2(writer, 3).a(store.b);
                    }
                    return result;
                }
            case 19:
                {
                    fi1 textInputView = (fi1) o;
                    e0_2 owner = (e0_2) this.b;
                    li_2 callback = (li_2) this.c;
                    // Builds ro0 in mode 1 from owner b, the incoming view and callback c, and
                    // wraps it in an op_2 in mode 2.
                    ro0 action = new ro0(owner, textInputView, callback, 1);
                    return new op_2(action, 2);
                }
            case 22:
                {
                    jl.i_2 processor = (jl.i_2) o;
                    // Combines the processor, the jl.g_2 from b and the set from c into an ac_2
                    // task in mode 4, then wraps it in ab.q_2 and op_2.
                    ac_2 task = new ac_2(processor, (jl.g_2) this.b, (Set) this.c, 4);
                    ab.q_2 callable = new ab.q_2(task);
                    return new op_2(callable, 2);
                }
            case 25:
                {
                    ii2 item = (ii2) o;
                    // Elapsed time is the clock reading of b's Z in milliseconds minus c's stored
                    // a. For example, 5000 − 3200 gives 1800, which is paired with the item in an
                    // oi1.
                    Long elapsed = ((ap2) this.b).Z.a(TimeUnit.MILLISECONDS) - ((io2) this.c).a;
                    return new oi1(item, elapsed);
                }
            default:
                {
                    u72 owner = (u72) this.b;
                    u12 result;
                    // True loads through owner.c.a using c's o(), applies a(owner.d.g) and maps
                    // the result with d01.Z; false returns the constant lp.a.
                    if ((Boolean) o) {
                        r_2 loaded = ((u12) owner.c.a(((ev_2) this.c).o())).a(owner.d.g);
                        nj mapper = d01.Z;
                        result = new r_2(3, loaded, mapper);
                    } else {
                        result = lp.a;
                    }
                    return result;
                }
        }
    }

    /**
     * Forwards to the delegate in b whatever the tag; every plain forwarder below also assumes
     * that b is a ub1.
     */
    @Override
    public void b() {
        ((ub1) b).b();
    }

    /**
     * Tag 3 sends the value to c as a do2; every other tag, 26 included, sends it to b as an an1.
     */
    @Override
    public void c_3(Object o) {
        switch (a) {
            case 3:
                ((do2) c).c_3(o);
                return;
            case 26:
                ((an1) b).c_3(o);
                return;
            default:
                ((an1) b).c_3(o);
                return;
        }
    }

    /**
     * Tag 3 forwards completion to c. Other tags emit the single value held in the p7_2 from c
     * through c_3, or an NPE with a message if that value is null; no completion call is made
     * here.
     */
    @Override
    public void d() {
        switch (a) {
            case 3:
                ((do2) this.c).d();
                return;
            default:
                {
                    an1 observer = (an1) this.b;
                    Object value = ((p7_2) this.c).c;
                    if (value == null) {
                        observer.e(new NullPointerException("The value supplied is null"));
                    } else {
                        observer.c_3(value);
                    }
                    return;
                }
        }
    }

    /**
     * Routes an error according to the tag: to c for tag 3, to b for tag 8, through the consumer
     * of the vm1 in c for tag 26, and through the fallback in c for every other tag.
     */
    @Override
    public void e(Throwable e) {
        switch (a) {
            case 3:
                ((do2) this.c).e(e);
                return;
            case 8:
                ((an1) this.b).e(e);
                return;
            case 26:
                // The vm1 consumer sees the error first. If it throws, ud0.A receives the inner
                // throwable and the observer gets an s71 listing the original error and then the
                // inner one; otherwise the observer gets the original error.
                try {
                    ((vm1) this.c).c.accept(e);
                } catch (Throwable inner) {
                    ud0.A(inner);
                    e = new s71(Arrays.asList(new Throwable[]{e, inner}));
                }
                ((an1) this.b).e(e);
                return;
            default:
                {
                    // Turns the error into a value: the mapper fallback.b is used when present,
                    // otherwise the fixed fallback.c.
                    an1 observer = (an1) this.b;
                    gx1 fallback = (gx1) this.c;
                    wq_2 mapper = fallback.b;
                    Object value;
                    if (mapper != null) {
                        try {
                            value = mapper.a_6(e);
                        } catch (Throwable inner) {
                            ud0.A(inner);
                            // If the mapper throws, the observer receives both throwables in an
                            // s71, original first, and nothing else is emitted.
                            observer.e(new s71(Arrays.asList(new Throwable[]{e, inner})));
                            return;
                        }
                    } else {
                        value = fallback.c;
                    }
                    // A null fallback value becomes an NPE whose cause is the original error; a
                    // non-null value is delivered as a normal item through c_3, with no completion
                    // call made here.
                    if (value == null) {
                        Throwable npe = new NullPointerException("Value supplied was null");
                        npe.initCause(e);
                        observer.e(npe);
                    } else {
                        observer.c_3(value);
                    }
                    return;
                }
        }
    }

    @Override
    public void f(int i) {
        ((ub1) b).f(i);
    }

    @Override
    public void flush() {
        ((ub1) b).flush();
    }

    /**
     * Tag 3 gives the disposable to ff0.b along with b as a q0_2; every other tag forwards it to
     * the observer in b.
     */
    @Override
    public void g(sa2 disposable) {
        switch (a) {
            case 3:
                ff0.b((q0_2) b, disposable);
                return;
            case 8:
                ((an1) b).g(disposable);
                return;
            case 26:
                ((an1) b).g(disposable);
                return;
            default:
                ((an1) b).g(disposable);
                return;
        }
    }

    @Override
    public void h(int i) {
        ((ub1) b).h(i);
    }

    /**
     * The IOException itself is dropped; the cp1 in b is told through g(), the same call that s
     * makes when setup fails.
     */
    @Override
    public void i(gg_2 call, IOException e) {
        ((cp1) b).g();
    }

    @Override
    public boolean isReady() {
        return ((ub1) b).isReady();
    }

    @Override
    public void j(yk_2 status) {
        ((ub1) b).j(status);
    }

    @Override
    public void k(ar0 value) {
        ((ub1) b).k(value);
    }

    @Override
    public void l(sl1 listener) {
        // Reads the o3_2 from c's j61 and calls a() on its c before the listener is wrapped.
        o3_2 clock = ((j61) this.c).b;
        ((cs2) clock.c).a();
        TimeUnit.MILLISECONDS.toNanos(System.currentTimeMillis());
        // The listener is wrapped in a uv0 with this instance before being handed to the delegate,
        // so callbacks to the listener pass through the wrapper.
        uv0 wrapped = new uv0(0, this, listener);
        ((ub1) this.b).l(wrapped);
    }

    @Override
    public void m(v91 insight) {
        ((ub1) b).m(insight);
    }

    /**
     * Header callback for one substream of a RetriedCall held in c, with the substream in b. It
     * tags retried attempts, tries to commit this substream, and, if this substream is the
     * committed one, credits the throttle and queues header delivery.
     */
    @Override
    public void n(ft2 headers) {
        // Only retried attempts carry the attempt header. Removing the key first leaves a single
        // value; for example, attempt count d = 2 sends "2".
        if (((SubstreamState) this.b).d > 0) {
            k02 key = RetriedCall.L0;
            headers.a(key);
            headers.b(key, String.valueOf(((SubstreamState) this.b).d));
        }
        RetriedCall call = (RetriedCall) this.c;
        SubstreamState substream = (SubstreamState) this.b;
        // c(substream) returns a commit task or null; a non-null task runs on the call's b
        // executor before the committed substream is checked.
        CommitTask commit = call.c(substream);
        if (commit != null) {
            call.b.execute(commit);
        }
        // v0.h holds the committed substream, so only the winning substream credits the throttle
        // and forwards its headers.
        if (((RetriedCall) this.c).v0.h == this.b) {
            lb1 throttle = ((RetriedCall) this.c).t0;
            if (throttle != null) {
                // Credit the throttle for a successful response, up to its maximum.
                int current;
                int max;
                int next;
                // Compare-and-set loop that adds throttle.c to the token count d, capped at
                // throttle.a. For example, with a = 10000, c = 100 and 9950 tokens, the count
                // becomes 10000; at the cap the loop exits without writing.
                do {
                    current = throttle.d.get();
                    max = throttle.a;
                    if (current == max) {
                        break;
                    }
                    next = throttle.c + current;
                } while (!throttle.d.compareAndSet(current, Math.min(next, max)));
            }
            ho0 executor = ((RetriedCall) this.c).c;
            // The headers are queued as a k5_2 task in mode 6 in executor.b, and executor.a() is
            // called right after queuing.
            k5_2 task = new k5_2(6, this, headers);
            executor.b.add(task);
            executor.a();
        }
    }

    /**
     * Message callback for a substream. Headers must have arrived first: state.h is checked
     * through ud0.z with the given message. Messages reaching a substream that lost the commit are
     * discarded.
     */
    @Override
    public void o(fv1 producer) {
        RetriedCallState state = ((RetriedCall) this.c).v0;
        ud0.z("Headers should be received prior to messages.", state.h != null);
        if (state.h != this.b) {
            // Not the committed substream: drain and close the pending messages.
            while (true) {
                // The slot producer.b is cleared before each message is handled, so each message
                // is taken once and the loop ends when the slot is empty.
                InputStream message = (InputStream) producer.b;
                producer.b = null;
                if (message == null) {
                    return;
                }
                cm_2.e(message);
            }
        }
        // For the committed substream the producer is queued as a k5_2 task in mode 14, the same
        // way headers are queued.
        ho0 executor = ((RetriedCall) this.c).c;
        k5_2 task = new k5_2(14, this, producer);
        executor.b.add(task);
        executor.a();
    }

    @Override
    public void p(si0 value) {
        ((ub1) b).p(value);
    }

    /**
     * Close callback for a substream. It records the status, then either finishes the call,
     * retries on a new substream (transparently or after a backoff), keeps hedging, or commits and
     * closes with the given status.
     */
    @Override
    public void q(yk_2 status, ug1 progress, ft2 trailers) {
        // Pushback sentinel: −1 means a header that could not be parsed, null means no header, and
        // any other value is the parsed number of milliseconds.
        Integer pushbackMillis = -1;
        synchronized (((RetriedCall) this.c).Z) {
            RetriedCall call = (RetriedCall) this.c;
            // Under the lock Z, v0.d replaces the call state for this substream, and the status
            // code text is appended to the insight's list u0.b.
            call.v0 = call.v0.d((SubstreamState) this.b);
            v91 insight = ((RetriedCall) this.c).u0;
            y1_2 code = status.a;
            insight.b.add(String.valueOf(code));
        }
        // When decrementing the counter y0 reaches Integer.MIN_VALUE, an ag0 task in mode 0 is
        // queued and none of the retry logic below runs.
        if (((RetriedCall) this.c).y0.decrementAndGet() == Integer.MIN_VALUE) {
            ho0 executor = ((RetriedCall) this.c).c;
            ag0 task = new ag0(this, 0);
            executor.b.add(task);
            executor.a();
            return;
        }
        SubstreamState substream = (SubstreamState) this.b;
        // A substream with flag c set is not retried: it tries to commit, and if it became the
        // committed substream, the call closes with this status.
        if (substream.c) {
            RetriedCall call = (RetriedCall) this.c;
            CommitTask commit = call.c(substream);
            if (commit != null) {
                call.b.execute(commit);
            }
            if (((RetriedCall) this.c).v0.h == this.b) {
                ((RetriedCall) this.c).e(status, progress, trailers);
                return;
            }
        } else {
            ug1 miscarried = ug1.MISCARRIED;
            // Each MISCARRIED close increments x0. The 1001st and later ones commit, and if they
            // win, close the call with status yk_2.n, the fixed description and status.c() as the
            // cause.
            if (progress == miscarried && ((RetriedCall) this.c).x0.incrementAndGet() > 1000) {
                RetriedCall call = (RetriedCall) this.c;
                CommitTask commit = call.c((SubstreamState) this.b);
                if (commit != null) {
                    call.b.execute(commit);
                }
                if (((RetriedCall) this.c).v0.h == this.b) {
                    yk_2 tooManyRetries = yk_2.n.d("Too many transparent retries. Might be a bug in gRPC").b(status.c());
                    ((RetriedCall) this.c).e(tooManyRetries, progress, trailers);
                    return;
                }
            } else {
                retry: {
                    // Retries are considered only while no substream is committed; otherwise
                    // control falls through to the commit-and-close step at the end.
                    if (((RetriedCall) this.c).v0.h == null) {
                        // A MISCARRIED close at or below the limit skips ahead to the transparent
                        // retry that reuses the same attempt count.
                        if (progress != miscarried) {
                            ug1 refused = ug1.REFUSED;
                            int hedge = 1;
                            boolean shouldRetry = false;
                            // REFUSED gets one transparent retry per call, because only the first
                            // compare-and-set of w0 from false to true succeeds. A later REFUSED
                            // close, like any other code, takes the normal retry or hedging path.
                            if (progress != refused || !((RetriedCall) this.c).w0.compareAndSet(false, true)) {
                                // DROPPED is never retried; when call.Y is set, s() runs first,
                                // and then the substream goes to commit and close.
                                if (progress == ug1.DROPPED) {
                                    RetriedCall call = (RetriedCall) this.c;
                                    if (call.Y) {
                                        call.s();
                                    }
                                    break retry;
                                }
                                ((RetriedCall) this.c).w0.set(true);
                                RetriedCall call = (RetriedCall) this.c;
                                // call.Y selects the hedging path; otherwise the retry policy in
                                // call.f decides.
                                if (call.Y) {
                                    String pushback = (String) trailers.d(RetriedCall.M0);
                                    if (pushback != null) {
                                        try {
                                            pushbackMillis = Integer.valueOf(pushback);
                                        } catch (NumberFormatException e) {
                                            // an unparsable value keeps -1
                                        }
                                    } else {
                                        pushbackMillis = null;
                                    }
                                    // The status is hedgeable when its code is in X.c.
                                    boolean hedgeable = ((RetriedCall) this.c).X.c.contains(status.a);
                                    int throttled;
                                    // A throttle token is charged when a throttle exists and the
                                    // status is hedgeable or the pushback header could not be
                                    // parsed.
                                    if (((RetriedCall) this.c).t0 != null
                                            && (hedgeable || pushbackMillis != null && pushbackMillis.intValue() < 0)) {
                                        lb1 throttle = ((RetriedCall) this.c).t0;
                                        int aboveThreshold;
                                        while (true) {
                                            int current = throttle.d.get();
                                            if (current != 0) {
                                                // Each charge removes 1000 tokens, floored at 0, and
                                                // the call counts as not throttled only if the
                                                // lowered count still exceeds throttle.b. For
                                                // example, with b = 1500, a count of 3000 leaves
                                                // 2000 and is not throttled, 2000 leaves 1000 and is
                                                // throttled, and 0 is always throttled.
                                                int decremented = current - 1000;
                                                if (!throttle.d.compareAndSet(current, Math.max(decremented, 0))) {
                                                    continue;
                                                }
                                                if (decremented > throttle.b) {
                                                    aboveThreshold = 1;
                                                    break;
                                                }
                                            }
                                            aboveThreshold = 0;
                                            break;
                                        }
                                        throttled = aboveThreshold ^ 1;
                                    } else {
                                        throttled = 0;
                                    }
                                    // A positive pushback becomes 0 when the status is hedgeable,
                                    // not throttled and status.e() is false, before being handed
                                    // to RetriedCall.i.
                                    if (hedgeable && throttled == 0 && !status.e() && pushbackMillis != null && pushbackMillis.intValue() > 0) {
                                        pushbackMillis = 0;
                                    }
                                    // Hedging continues only for a hedgeable status that is not
                                    // throttled.
                                    if (!hedgeable || throttled != 0) {
                                        hedge = 0;
                                    }
                                    if (hedge != 0) {
                                        // RetriedCall.i receives the pushback value, which may be
                                        // null, −1, 0 or a positive number of milliseconds.
                                        RetriedCall.i((RetriedCall) this.c, pushbackMillis);
                                    }
                                    Object lock = ((RetriedCall) this.c).Z;
                                    synchronized (lock) {
                                        RetriedCall owner = (RetriedCall) this.c;
                                        // Under the lock, v0.c removes this substream. If hedging
                                        // goes on and either o(v0) is true or other substreams in
                                        // v0.g remain, the method returns without committing;
                                        // otherwise it falls through to commit and close.
                                        owner.v0 = owner.v0.c((SubstreamState) this.b);
                                        if (hedge != 0) {
                                            RetriedCall hedgingCall = (RetriedCall) this.c;
                                            if (hedgingCall.o(hedgingCall.v0) || !((Collection) ((RetriedCall) this.c).v0.g).isEmpty()) {
                                                return;
                                            }
                                        }
                                        break retry;
                                    }
                                }
                                nv1 policy = call.f;
                                long delayNanos = 0L;
                                qb_2 decision;
                                // Without a retry policy, the decision is no retry with zero
                                // delay.
                                if (policy == null) {
                                    decision = new qb_2(0L, false);
                                } else {
                                    // Retryable means the policy's code set f contains this status
                                    // code.
                                    boolean retryable = policy.f.contains(status.a);
                                    String pushback = (String) trailers.d(RetriedCall.M0);
                                    if (pushback != null) {
                                        try {
                                            pushbackMillis = Integer.valueOf(pushback);
                                        } catch (NumberFormatException e) {
                                            // an unparsable value keeps -1
                                        }
                                    } else {
                                        pushbackMillis = null;
                                    }
                                    int throttled;
                                    if (((RetriedCall) this.c).t0 != null
                                            && (retryable || pushbackMillis != null && pushbackMillis.intValue() < 0)) {
                                        lb1 throttle = ((RetriedCall) this.c).t0;
                                        int aboveThreshold;
                                        while (true) {
                                            int current = throttle.d.get();
                                            if (current != 0) {
                                                int decremented = current - 1000;
                                                if (!throttle.d.compareAndSet(current, Math.max(decremented, 0))) {
                                                    continue;
                                                }
                                                if (decremented > throttle.b) {
                                                    aboveThreshold = 1;
                                                    break;
                                                }
                                            }
                                            aboveThreshold = 0;
                                            break;
                                        }
                                        throttled = aboveThreshold ^ 1;
                                    } else {
                                        throttled = 0;
                                    }
                                    RetriedCall retryingCall = (RetriedCall) this.c;
                                    // A retry needs attempts left, f.a > d + 1, and no throttling.
                                    // For example, with f.a = 3 a first attempt (d = 0) or second
                                    // attempt (d = 1) may retry, but a third (d = 2) may not.
                                    if (retryingCall.f.a > ((SubstreamState) this.b).d + 1 && throttled == 0) {
                                        if (pushbackMillis == null) {
                                            if (retryable) {
                                                double backoff = retryingCall.E0;
                                                // Without pushback, the delay is a random fraction
                                                // of the current backoff E0, and E0 then grows by
                                                // the factor f.d up to f.c. For example, E0 = 1e9
                                                // ns, f.d = 1.5 and f.c = 5e9 give a delay below 1e9
                                                // ns and a next E0 of 1.5e9.
                                                delayNanos = (long) (RetriedCall.O0.nextDouble() * backoff);
                                                RetriedCall backoffCall = (RetriedCall) this.c;
                                                double currentBackoff = backoffCall.E0;
                                                nv1 retryPolicy = backoffCall.f;
                                                backoffCall.E0 = Math.min((long) (currentBackoff * retryPolicy.d), retryPolicy.c);
                                                shouldRetry = true;
                                            }
                                        } else if (pushbackMillis.intValue() >= 0) {
                                            // A pushback of zero or more milliseconds sets the
                                            // delay exactly, resets E0 to f.b and retries even for
                                            // a status that is not retryable; an unparsable (−1)
                                            // pushback does not retry.
                                            delayNanos = TimeUnit.MILLISECONDS.toNanos(pushbackMillis.intValue());
                                            RetriedCall backoffCall = (RetriedCall) this.c;
                                            backoffCall.E0 = backoffCall.f.b;
                                            shouldRetry = true;
                                        }
                                    }
                                    decision = new qb_2(delayNanos, shouldRetry);
                                }
                                if (decision.a) {
                                    // The next substream carries attempt count d + 1; if none can
                                    // be created, nothing more happens here.
                                    SubstreamState next = ((RetriedCall) this.c).d(((SubstreamState) this.b).d + 1);
                                    if (next == null) {
                                        return;
                                    }
                                    RetriedCall scheduling;
                                    yb0 future;
                                    synchronized (((RetriedCall) this.c).Z) {
                                        scheduling = (RetriedCall) this.c;
                                        // The future is created and stored in C0 under the lock Z
                                        // before scheduling, so it is in place before the
                                        // scheduled lq_2 task can run.
                                        future = new yb0(scheduling.Z);
                                        scheduling.C0 = future;
                                    }
                                    // The retry is scheduled on call.d after decision.b
                                    // nanoseconds, and the returned ScheduledFuture is handed to
                                    // the yb0 through k.
                                    future.k(scheduling.d.schedule(new lq_2(this, future, next, 4), decision.b, TimeUnit.NANOSECONDS));
                                    return;
                                }
                                break retry;
                            }
                        }
                        // Transparent retry on a new substream with the same attempt count.
                        SubstreamState next = ((RetriedCall) this.c).d(((SubstreamState) this.b).d);
                        if (next == null) {
                            return;
                        }
                        RetriedCall call = (RetriedCall) this.c;
                        // On the hedging path, v0.b replaces the old substream with the new one
                        // under the lock so that both are never counted as active at once.
                        if (call.Y) {
                            Object lock = call.Z;
                            synchronized (lock) {
                                RetriedCall owner = (RetriedCall) this.c;
                                owner.v0 = owner.v0.b((SubstreamState) this.b, next);
                            }
                        }
                        ((RetriedCall) this.c).b.execute(new k5_2(13, this, next));
                        return;
                    }
                }
                // Every path that gives up ends here: commit this substream, and close the call
                // only if it is the committed one.
                RetriedCall call = (RetriedCall) this.c;
                CommitTask commit = call.c((SubstreamState) this.b);
                if (commit != null) {
                    call.b.execute(commit);
                }
                if (((RetriedCall) this.c).v0.h == this.b) {
                    ((RetriedCall) this.c).e(status, progress, trailers);
                }
            }
        }
    }

    @Override
    public void r(en2 value) {
        ((ub1) b).r(value);
    }

    /**
     * Handles the upgrade response. The cp1 in b checks it with e, and the exchange then supplies
     * the streams; on IOException the socket is failed through g, the response goes to b40.k, the
     * exchange's e is called with true, true and null, and nothing else runs.
     */
    @Override
    public void s(gg_2 call, d62 response) {
        com.google.android.gms.common.api.internal.q_2 exchange = response.t0;
        nc_2 streams;
        try {
            ((cp1) this.b).e(response, exchange);
            streams = exchange.a();
        } catch (IOException e) {
            ((cp1) this.b).g();
            b40.k(response);
            if (exchange != null) {
                exchange.e(true, true, null);
            }
            return;
        }
        xt1 headers = response.f;
        // The header array stores names and values alternately, so a length of 8 holds 4 headers,
        // with names at even indexes and values read through d(index).
        int headerCount = headers.a.length / 2;
        boolean compressionEnabled = false;
        Integer clientMaxWindowBits = null;
        boolean clientNoContextTakeover = false;
        Integer serverMaxWindowBits = null;
        boolean serverNoContextTakeover = false;
        boolean unexpectedValues = false;
        for (int index = 0; index < headerCount; index++) {
            String name = headers.a[index * 2];
            if (name != null && name.equalsIgnoreCase("Sec-WebSocket-Extensions")) {
                String header = headers.d(index);
                int pos = 0;
                // Walks a comma-separated list of extensions, where each extension's token ends at
                // the first ';' before its comma.
                while (pos < header.length()) {
                    int extensionEnd = b40.b(',', pos, header.length(), header);
                    int extensionTokenEnd = b40.b(';', pos, extensionEnd, header);
                    int tokenStart = b40.c(pos, extensionTokenEnd, header);
                    String extensionToken = header.substring(tokenStart, b40.q(tokenStart, extensionTokenEnd, header));
                    pos = extensionTokenEnd + 1;
                    // Only permessage-deflate is understood; any other extension token marks the
                    // response as unexpected.
                    if (extensionToken.equalsIgnoreCase("permessage-deflate")) {
                        // A repeated extension is unexpected.
                        if (compressionEnabled) {
                            unexpectedValues = true;
                        }
                        while (pos < extensionEnd) {
                            int parameterEnd = b40.b(';', pos, extensionEnd, header);
                            int equals = b40.b('=', pos, parameterEnd, header);
                            int nameStart = b40.c(pos, equals, header);
                            String parameterName = header.substring(nameStart, b40.q(nameStart, equals, header));
                            String parameterValue;
                            if (equals < parameterEnd) {
                                equals++;
                                int valueStart = b40.c(equals, parameterEnd, header);
                                parameterValue = header.substring(valueStart, b40.q(valueStart, parameterEnd, header));
                                // A value wrapped in double quotes loses one pair of them, so
                                // "\"10\"" becomes "10"; values shorter than two characters are
                                // left unchanged.
                                if (parameterValue.length() >= 2 && iy1.O(parameterValue, "\"", false) && iy1.R("\"", parameterValue)) {
                                    parameterValue = parameterValue.substring(1, parameterValue.length() - 1);
                                }
                            } else {
                                parameterValue = null;
                            }
                            pos = parameterEnd + 1;
                            if (parameterName.equalsIgnoreCase("client_max_window_bits")) {
                                if (clientMaxWindowBits != null) {
                                    unexpectedValues = true;
                                }
                                if (parameterValue != null) {
                                    // The value is parsed with iy1.P; a missing value, or a null
                                    // result, falls through to the line that marks the response as
                                    // unexpected.
                                    clientMaxWindowBits = iy1.P(parameterValue);
                                } else {
                                    clientMaxWindowBits = null;
                                }
                                if (clientMaxWindowBits != null) {
                                    continue;
                                }
                            } else {
                                // The no-context-takeover flags must appear once and without a
                                // value; breaking either rule marks the response as unexpected,
                                // but the flag is still set.
                                if (parameterName.equalsIgnoreCase("client_no_context_takeover")) {
                                    if (clientNoContextTakeover) {
                                        unexpectedValues = true;
                                    }
                                    if (parameterValue != null) {
                                        unexpectedValues = true;
                                    }
                                    clientNoContextTakeover = true;
                                    continue;
                                }
                                if (!parameterName.equalsIgnoreCase("server_max_window_bits")) {
                                    if (parameterName.equalsIgnoreCase("server_no_context_takeover")) {
                                        if (serverNoContextTakeover) {
                                            unexpectedValues = true;
                                        }
                                        if (parameterValue != null) {
                                            unexpectedValues = true;
                                        }
                                        serverNoContextTakeover = true;
                                        continue;
                                    }
                                } else {
                                    if (serverMaxWindowBits != null) {
                                        unexpectedValues = true;
                                    }
                                    if (parameterValue != null) {
                                        serverMaxWindowBits = iy1.P(parameterValue);
                                    } else {
                                        serverMaxWindowBits = null;
                                    }
                                    if (serverMaxWindowBits != null) {
                                        continue;
                                    }
                                }
                            }
                            // Reached for an unknown parameter name, or for a window-bits
                            // parameter whose value gave null.
                            unexpectedValues = true;
                        }
                        compressionEnabled = true;
                        continue;
                    }
                    unexpectedValues = true;
                }
            }
        }
        // The parsed result is stored on the socket before validation, so d is set even for a
        // response that is then rejected.
        fl1 extensions = new fl1(compressionEnabled, clientMaxWindowBits, clientNoContextTakeover, serverMaxWindowBits, serverNoContextTakeover, unexpectedValues);
        ((cp1) this.b).d = extensions;
        valid: {
            // Accepted only with no unexpected values and no client_max_window_bits, and with
            // server_max_window_bits absent or between 8 and range.b of the gt_2 built from 8, 15
            // and 1. For example, 7 is rejected.
            if (!unexpectedValues && clientMaxWindowBits == null) {
                if (serverMaxWindowBits == null) {
                    break valid;
                }
                kh_2 range = new gt_2(8, 15, 1);
                int bits = serverMaxWindowBits;
                if (8 <= bits && bits <= range.b) {
                    break valid;
                }
            }
            cp1 socket = (cp1) this.b;
            // Under the socket lock, the queue o is cleared and c is called with code 1010 and the
            // reason text; execution then still goes on into the open sequence below.
            synchronized (socket) {
                socket.o.clear();
                socket.c(1010, "unexpected Sec-WebSocket-Extensions in response header");
            }
        }
        try {
            // The name joins b40.f, " WebSocket " and e() of the gy held in the qy from c.
            String name = b40.f + " WebSocket " + ((gy) ((qy) this.c).b).e();
            ((cp1) this.b).f(name, streams);
            cp1 socket = (cp1) this.b;
            // socket.a.a may return a session; an open event is emitted only when both the session
            // and its listener d are present.
            yt_2 session = socket.a.a(socket);
            if (session != null) {
                oo_2 listener = session.d;
                if (listener != null) {
                    listener.accept(new jv1(session.b, 0, "WebSocket Open", gv1.a, va2.m, "application/json"));
                }
            }
            ((cp1) this.b).a();
            return;
        } catch (Exception e) {
            ((cp1) this.b).g();
            return;
        }
    }

    /**
     * Chooses how to create instances of a type token. An entry in the map in b under the full
     * type, checked first, or under the raw type throws ClassCastException. Otherwise an
     * accessible no-argument constructor wins, then a default for collection and map interfaces,
     * then q82.
     */
    public kg2 t(ja1 typeToken) {
        Type type = typeToken.b;
        Class rawType = typeToken.a;
        HashMap instanceCreators = (HashMap) this.b;
        if (instanceCreators.get(type) != null) {
            throw new ClassCastException();
        }
        if (instanceCreators.get(rawType) != null) {
            throw new ClassCastException();
        }
        kg2 constructor = null;
        fv1 defaultConstructor = null;
        try {
            // getDeclaredConstructor with a null parameter list looks for the no-argument
            // constructor. If it is not accessible, the kg_2 in c is given it, and it is then
            // wrapped in an fv1 in mode 19.
            AccessibleObject declaredConstructor = rawType.getDeclaredConstructor((Class[]) null);
            if (!declaredConstructor.isAccessible()) {
                ((kg_2) this.c).a(declaredConstructor);
            }
            defaultConstructor = new fv1(declaredConstructor, 19);
        } catch (NoSuchMethodException e) {
            // no default constructor; fall back to a default implementation below
        }
        if (defaultConstructor != null) {
            return defaultConstructor;
        }
        implementation: {
            // The order of checks matters: SortedSet and EnumSet are tested before Set, and
            // ConcurrentNavigableMap before ConcurrentMap and SortedMap, because it extends both.
            if (Collection.class.isAssignableFrom(rawType)) {
                if (SortedSet.class.isAssignableFrom(rawType)) {
                    constructor = new nj(2);
                } else if (EnumSet.class.isAssignableFrom(rawType)) {
                    constructor = new fv1(type, 25);
                } else if (Set.class.isAssignableFrom(rawType)) {
                    constructor = new nj(5);
                } else if (Queue.class.isAssignableFrom(rawType)) {
                    constructor = new mi_2(7);
                } else {
                    constructor = new mi_2(9);
                }
            } else if (Map.class.isAssignableFrom(rawType)) {
                if (ConcurrentNavigableMap.class.isAssignableFrom(rawType)) {
                    constructor = new nj(10);
                } else if (ConcurrentMap.class.isAssignableFrom(rawType)) {
                    constructor = new jx1(26);
                } else if (SortedMap.class.isAssignableFrom(rawType)) {
                    constructor = new jx1(27);
                } else {
                    // Only a parameterized map whose key type is not a String gets dx1(29). For
                    // example, Map<Integer, V> does, while a raw map or Map<String, V> gets nj(0).
                    if (type instanceof ParameterizedType) {
                        Class<String> stringClass = String.class;
                        Type keyType = ((ParameterizedType) type).getActualTypeArguments()[0];
                        if (!stringClass.isAssignableFrom(new ja1<>(keyType).a)) {
                            constructor = new dx1(29);
                            break implementation;
                        }
                    }
                    constructor = new nj(0);
                }
            }
        }
        if (constructor != null) {
            return constructor;
        }
        // Types that are neither a collection nor a map get a q82 built from the raw and full
        // types.
        return new q82(rawType, type);
    }

    @Override
    public String toString() {
        // Tag 0 lists the delegate in b under the label "delegate", tag 10 prints b as the url,
        // tag 20 prints the map in b, and any other tag uses Object.toString.
        switch (a) {
            case 0:
                {
                    text.DescriptionBuilder helper = new text.DescriptionBuilder(a11.class.getSimpleName());
                    helper.add((ub1) b, "delegate");
                    return helper.toString();
                }
            case 10:
                return "Request{url=" + b + "}";
            case 20:
                return ((HashMap) b).toString();
            default:
                return super.toString();
        }
    }

    /**
     * Logs a GO_AWAY event only when the Logger in b accepts the Level in c, so no text is built
     * otherwise.
     */
    public void u(int direction, int lastStreamId, ut_2 errorCode, wj debugData) {
        Logger logger = (Logger) this.b;
        Level level = (Level) this.c;
        if (logger.isLoggable(level)) {
            StringBuilder builder = new StringBuilder().append(ch_2.i(direction)).append(" GO_AWAY: lastStreamId=").append(lastStreamId)
                    .append(" errorCode=").append(errorCode).append(" length=").append(debugData.f()).append(" bytes=");
            uo1 buffer = new uo1();
            // The debug data is copied into a fresh uo1, whose byte count b decides how much is
            // shown.
            debugData.c(buffer, debugData.f());
            long size = buffer.b;
            String preview;
            // At most 64 bytes are logged.
            if (size <= 64L) {
                if (size > 2147483647L) {
                    String message = "size > Int.MAX_VALUE: " + buffer.b;
                    throw new IllegalStateException(message);
                }
                preview = buffer.q((int) size).g();
            } else {
                preview = buffer.q((int) Math.min(size, 64L)).g().concat("...");
            }
            logger.log(level, builder.append(preview).toString());
        }
    }

    public void v(int direction, int streamId, uo1 data, int length, boolean endStream) {
        Logger logger = (Logger) this.b;
        Level level = (Level) this.c;
        // Logs a DATA event the same way, previewing the payload data directly instead of a copy.
        if (logger.isLoggable(level)) {
            StringBuilder builder = new StringBuilder().append(ch_2.i(direction)).append(" DATA: streamId=").append(streamId)
                    .append(" endStream=").append(endStream).append(" length=").append(length).append(" bytes=");
            long size = data.b;
            String preview;
            // At most 64 bytes are logged.
            if (size <= 64L) {
                // The int cast needs size below Integer.MAX_VALUE; this check is only reached when
                // size is 64 or less.
                if (size > 2147483647L) {
                    String message = "size > Int.MAX_VALUE: " + data.b;
                    throw new IllegalStateException(message);
                }
                preview = data.q((int) size).g();
            } else {
                preview = data.q((int) Math.min(size, 64L)).g().concat("...");
            }
            logger.log(level, builder.append(preview).toString());
        }
    }

    /**
     * Logs a SETTINGS event, listing only the settings whose bit is set in settings.b.
     */
    public void w(int direction, pm1 settings) {
        Logger logger = (Logger) this.b;
        Level level = (Level) this.c;
        if (logger.isLoggable(level)) {
            StringBuilder builder = new StringBuilder().append(ch_2.i(direction)).append(" SETTINGS: ack=false settings=");
            EnumMap values = new EnumMap<>(bi0.class);
            for (bi0 setting : bi0.values()) {
                int bit = setting.a;
                // Bit n of the mask means slot n of settings.a holds a value. For example, a mask
                // of 0b10000 selects the setting whose a is 4. The EnumMap prints entries in enum
                // order.
                if ((1 << bit & settings.b) != 0) {
                    values.put(setting, Integer.valueOf(settings.a[bit]));
                }
            }
            logger.log(level, builder.append(values.toString()).toString());
        }
    }

    /**
     * With a null Handler in b, the event is dropped; otherwise a jf0 built from this instance and
     * the event is posted to the Handler.
     */
    public void x(b8_2 event) {
        synchronized (event) {}
        Handler handler = (Handler) this.b;
        if (handler != null) {
            handler.post(new jf0(this, event, 0));
        }
    }

    public void y(Object o) {
        Handler handler = (Handler) this.b;
        if (handler != null) {
            // The time is taken with elapsedRealtime when y is called, so the if0 task posted to
            // the Handler carries the call time, not the time the task runs.
            long elapsedRealtime = SystemClock.elapsedRealtime();
            handler.post(new if0(this, o, elapsedRealtime, 0));
        }
    }

    /** Multiplies the 16-byte block in place using the precomputed table. */
    public void z(byte[] block) {
        // The table in c must hold at least 256 rows of two longs, one row per byte value. The
        // last byte, index 15, picks the starting pair.
        long[] entry = ((long[][]) c)[block[15] & 0xff];
        long high = entry[0];
        long low = entry[1];
        // Each step, bytes 14 down to 0, shifts the 128-bit pair (high, low) right by 8 bits and
        // XORs in the row for the next byte.
        for (int i = 14; i >= 0; i--) {
            long[] row = ((long[][]) c)[block[i] & 0xff];
            // The 8 bits shifted out of low are moved to the top of carry and folded back into
            // high through shifts of 0, 1, 2 and 7.
            long carry = low << 56;
            low = (low >>> 8 | high << 56) ^ row[1];
            high = high >>> 8 ^ row[0] ^ carry ^ carry >>> 1 ^ carry >>> 2 ^ carry >>> 7;
        }
        // high is written into bytes 0–7 and low into bytes 8–15 through ht0.m, which overwrites
        // the input block.
        ht0.m(high, block, 0);
        ht0.m(low, block, 8);
    }

    /**
     * Same as the three-argument constructor but takes the delegate before the context; the
     * boolean is not stored.
     */
    public a11(int tag, Object delegate, Object context, boolean delegateFirst) {
        a = tag;
        b = delegate;
        c = context;
    }

    /**
     * Tag 16 sets up the Level FINE and the Logger named after r60 that u, v and w use, passing
     * each to ud0.x with its label. Tags 23 and 28 leave b and c null, so x and y drop every
     * event. Any other tag puts a new jd1 in c.
     */
    public a11(int tag) {
        a = tag;
        switch (tag) {
            case 16:
                {
                    Level level = Level.FINE;
                    Logger logger = Logger.getLogger(r60.class.getName());
                    ud0.x(level, "level");
                    c = level;
                    ud0.x(logger, "logger");
                    b = logger;
                    return;
                }
            case 23:
                b = null;
                c = null;
                return;
            case 28:
                return;
            default:
                c = new jd1();
                return;
        }
    }

    /**
     * Forwards to the delegate in b, as the other ub1 forwarders do.
     */
    @Override
    public void b(int i) {
        ((ub1) b).b(i);
    }

    /**
     * The argument is ignored; the result is true only when the map f of the ch0 in b has no entry
     * for the key in c.
     */
    @Override
    public boolean c(Object o) {
        return !((ch0) b).f.containsKey((kl.d_2) c);
    }

    /**
     * Tag 15 pairs a task with its ScheduledFuture; the future goes through ud0.x with the label
     * "future" before it is stored.
     */
    public a11(fd0 task, ScheduledFuture future) {
        a = 15;
        this.b = task;
        ud0.x(future, "future");
        this.c = future;
    }

    /**
     * Builds a tag-10 instance from another one: b is taken over as a p30, and the other
     * instance's jd1 is wrapped in a new cl1.
     */
    public a11(a11 other) {
        a = 10;
        b = (p30) other.b;
        jd1 headers = (jd1) other.c;
        this.c = new cl1(headers);
    }

    /**
     * Tag 20 holds the map that t checks for registered types, with kg_2.a in c as the object t
     * gives inaccessible constructors to.
     */
    public a11(HashMap instanceCreators) {
        a = 20;
        c = kg_2.a;
        this.b = instanceCreators;
    }

    @Override
    public void a(InputStream stream) {
        ((ub1) b).a(stream);
    }

    /**
     * Tag 0 forwards to the delegate. Tag 15 marks the fd0 task through its b flag, then cancels
     * the future without interrupting a run already in progress. Any other tag queues an ag0 task
     * in mode 1, but only while the RetriedCall in c reports isReady.
     */
    @Override
    public void a() {
        switch (a) {
            case 0:
                ((ub1) b).a();
                return;
            case 15:
                {
                    ((fd0) b).b = true;
                    ((ScheduledFuture) this.c).cancel(false);
                    return;
                }
            default:
                {
                    RetriedCall call = (RetriedCall) this.c;
                    if (call.isReady()) {
                        ho0 executor = call.c;
                        ag0 task = new ag0(this, 1);
                        executor.b.add(task);
                        executor.a();
                    }
                    return;
                }
        }
    }
}
