// Stands for the SDK's legal prompt update task (merged class, kind 13; behaviour read from the call shape in
// SwitchingSupplier's requestUpdate kind): the answer the legal processor source's update gives for the prompt goes to
// the prompt's interaction function as a new answer, which records it and hands it to the caller's consumer.
package com.belrorix.camerakit.internal;

import legal.LegalPrompt;
import legal.LegalPromptResult;

public final class UpdateRequestTask implements ValueConsumer {
    public final int kind;
    public final LegalProcessorSource source;
    public final LegalPrompt prompt;
    public final LegalPromptInteractionFunction callback;

    public UpdateRequestTask(LegalProcessorSource source, LegalPrompt prompt, LegalPromptInteractionFunction callback, int kind) {
        this.kind = kind;
        this.source = source;
        this.prompt = prompt;
        this.callback = callback;
    }

    @Override
    public final void accept(Object value) {
        callback.combine((LegalPromptResult) value, Boolean.TRUE);
    }
}
