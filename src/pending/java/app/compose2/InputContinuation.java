/*
 * Continuation used when InputHandler.processInput suspends. It keeps the parent, tag, result and
 * label slots, and on resume re-enters processInput with a null second argument and this object.
 */
package app.compose2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class InputContinuation extends ContinuationImpl {

   public InputHandler parent;
   public String tag;
   public Object result;
   public int label;
   public final InputHandler receiver;


   public InputContinuation(InputHandler receiver, ContinuationImpl completion) {
      super(completion);
      this.receiver = receiver;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // ORing in Integer.MIN_VALUE sets only the sign bit, so the lower bits of label are kept
      // when processInput receives this continuation again.
      this.label |= Integer.MIN_VALUE;
      return InputHandler.processInput(this.receiver, null, this);
   }
}
