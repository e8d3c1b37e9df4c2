/*
 * Builds one of two keyboard streams for a TextInputController, chosen by kind. Kind 0 merges two
 * pipelines over the controller's requestKeyboardSubject, both observed on the cameraState
 * scheduler. The first keeps previewing events, passes them through distinctUntilChanged with
 * IS_ON_RESUME and maps them through StreamTransformer mode 1. The second keeps typing events and
 * maps them through mode 0. Any other kind wraps dismissKeyboardSubject in an OperatorSubscriber
 * with mode 3.
 */
package com.belrorix.camerakit.internal;

public final class MergeSupplier extends AbstractSupplier implements ValueProvider3 {
    
    public final int kind;
    
    public final TextInputController owner;

    public MergeSupplier(TextInputController textInputController, int kind) {
        super(0);
        this.kind = kind;
        this.owner = textInputController;
    }

    /**
     * Each call constructs a new stream or subscriber, and nothing is cached between calls.
     */
    @Override
    public final Object getValue2() {

        switch(this.kind) {

            case 0:

                TextInputController controller = this.owner;
                Observable3 requestKeyboardSubject = controller.requestKeyboardSubject;
                LensStateHolder qualifiedSchedulers = controller.qualifiedSchedulers;

                return Observable3.merge(
                        requestKeyboardSubject.observeOn(qualifiedSchedulers.cameraState)
                                .filter(PercentCodec.USER_IS_PREVIEWING)
                                .distinctUntilChanged(PercentCodec.IS_ON_RESUME)
                                .flatMap(new StreamTransformer(controller, 1)),
                        requestKeyboardSubject.observeOn(qualifiedSchedulers.cameraState)
                                .filter(PercentCodec.USER_IS_TYPING)
                                .flatMap(new StreamTransformer(controller, 0))).share();

            default:
                PublishRelay relay = this.owner.dismissKeyboardSubject;
                OperatorSubscriber operatorSubscriber = new OperatorSubscriber(relay, 3);
                return operatorSubscriber;
        }

    }
}
