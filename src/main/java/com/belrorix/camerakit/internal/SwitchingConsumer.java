package com.belrorix.camerakit.internal;

public final class SwitchingConsumer implements ValueConsumer {
   public SwitchingConsumer(PublishRelay target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void accept(Object event) {
      // Kind 0 expects BaseConfig and every other kind expects MediaEvent; any other event type
      // throws ClassCastException.
      switch (this.kind) {
         case 0:
        	 target.onNext((BaseConfig) event);
        	 break;
         default:
            this.target.onNext((MediaEvent) event);
      }
   }

   public final int kind;
   public final PublishRelay target;
}
