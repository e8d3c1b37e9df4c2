package jl;

import android.content.Intent;
import android.view.View;

import com.belrorix.camerakit.LegalPrePromptVariantGActivity;

/**
 * The pre-prompt's buttons: kinds 0 (guardian) and 2 (adult) accept, kind 1 (negative) and kind 4
 * (close, as back does) decline; each reports the result by broadcast and closes the screen. Kind 3
 * (child) turns the screen to its "find your parent" state.
 */
public final class ButtonClickListener implements View.OnClickListener {
    private final LegalPrePromptVariantGActivity activity;
    private final int kind;

    public ButtonClickListener(LegalPrePromptVariantGActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 3) {
            activity.prePromptState = 1;
            activity.showPrePromptState(1);
            return;
        }
        Intent intent = new Intent("com.belrorix.camerakit.legal.coppa.pre.prompt.DONE");
        intent.putExtra("pre_prompt_variant_g_result", kind == 0 || kind == 2 ? 1 : LegalPrePromptVariantGActivity.defaultPromptState);
        activity.sendBroadcast(intent);
        activity.finish();
    }
}
