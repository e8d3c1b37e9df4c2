package jl;

import android.content.Intent;
import android.view.View;

import com.belrorix.camerakit.LegalPromptActivity;
import com.belrorix.camerakit.internal.PromptInput;

/**
 * The legal prompt's buttons: kind 0 accepts, kind 1 closes (declines, as back does). Either one
 * reports the prompt's result to the SDK and closes the screen.
 */
public final class PromptActionListener implements View.OnClickListener {
    private final LegalPromptActivity activity;
    private final PromptInput promptInput;
    private final int kind;

    public PromptActionListener(LegalPromptActivity activity, PromptInput promptInput, int kind) {
        this.activity = activity;
        this.promptInput = promptInput;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent("com.belrorix.camerakit.legal.prompt.DONE");
        intent.setPackage(activity.getPackageName());
        intent.putExtra("prompt_id", (String) promptInput.first);
        intent.putExtra("prompt_result", kind == 0 ? 1 : 0);
        activity.sendBroadcast(intent);
        activity.finish();
    }
}
