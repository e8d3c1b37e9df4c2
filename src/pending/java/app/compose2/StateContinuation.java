/*
 * Continuation used when InputHandler.processState suspends. It holds the parent, result and
 * label, and on resume passes itself back into processState.
 */
package app.compose2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {

   public InputHandler parent;
   public Object result;
   public int label;
   public final InputHandler receiver;


   public StateContinuation(InputHandler receiver, ContinuationImpl completion) {
      super(completion);
      this.receiver = receiver;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Only the sign bit is added here, so the state number kept in the lower bits of label is
      // unchanged when processState reads it.
      this.label |= Integer.MIN_VALUE;
      return InputHandler.processState(this.receiver, this);
   }
}
