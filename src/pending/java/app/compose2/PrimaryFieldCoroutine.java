/*
 * Suspend lambda that checks a state holder and, when the input stage is InputtingPrimaryField and
 * pending input exists, calls the controller with true and then notifies the optional handler.
 * create copies the captured controller, handler and state into a fresh instance bound to the new
 * continuation. invoke runs that copy immediately.
 */
package app.compose2;

import app.flow2.InputStage;
import ct.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import app.callbacks2.h2_2;
import app.callbacks2.l1_2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import x1.w0_2;

public final class PrimaryFieldCoroutine extends SuspendLambda implements Function2 {

   public final int variant;
   public final o2.k controller;
   public final h2_2 handler;
   public final w0_2 state;


   public PrimaryFieldCoroutine(o2.k controller, h2_2 handler, w0_2 state, Continuation continuation, int variant) {
      super(2, continuation);
      this.variant = variant;
      this.controller = controller;
      this.handler = handler;
      this.state = state;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      w0_2 state = this.state;
      // Variant 0 is copied as 0, and any other variant is copied as 1. For example, an instance
      // built with variant 5 produces a copy with variant 1.
      switch(this.variant) {
      case 0:
         return new PrimaryFieldCoroutine(this.controller, this.handler, state, continuation, 0);
      default:
         return new PrimaryFieldCoroutine(this.controller, this.handler, state, continuation, 1);
      }
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      CoroutineScope coroutineScope = (CoroutineScope)scope;
      Continuation cont = (Continuation)continuation;
      switch(this.variant) {
      case 0:
      // Both variants take this path. A new instance is created for each call, so captured fields
      // are shared but no state from a previous run carries over.
      default:
         ((PrimaryFieldCoroutine)this.create(coroutineScope, cont)).invokeSuspend(Unit.a);
         return Unit.a;
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Unit unit = Unit.a;
      h2_2 handler = this.handler;
      o2.k controller = this.controller;
      x1.h2_2 state = this.state;
      switch (this.variant) {
      case 0:
      default:
         xb.t_2.d0(result);
         // state.getValue() is read twice and cast to BaseFragment each time. The controller is
         // cast to o2.m_2, and the handler may be null, in which case only the controller is
         // called.
         if (((BaseFragment)state.getValue()).stage == InputStage.InputtingPrimaryField && ((BaseFragment)state.getValue()).pendingInput != null) {
            ((o2.m_2)controller).a(true);
            if (handler != null) {
               ((l1_2)handler).a();
            }
         }
         return unit;
      }
   }
}
