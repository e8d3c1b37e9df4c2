/*
 * Shows a two-step pre-prompt screen and reports a back-button exit by broadcast. onCreate reads
 * the state number from the prePromptState extra (default 0) and hands it to showPrePromptState,
 * which rewrites the title and buttons. onNewIntent can move the same instance to another state.
 * onRetainNonConfigurationInstance pairs with the restore check in onCreate so that only
 * configuration-change restarts keep the screen.
 */
package com.belrorix.camerakit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.cytatro.R;
import com.belrorix.camerakit.internal.LogTree;
import com.belrorix.camerakit.internal.LogTrees;
import com.belrorix.camerakit.internal.NullChecks;

import jl.ButtonClickListener;

public final class LegalPrePromptVariantGActivity extends Activity {
    public static final int defaultPromptState = 0;
    public int prePromptState;

    /**
     * Only states 0 and 1 change the screen; any other value leaves the views as they were, but
     * the close button is still wired. Each ButtonClickListener gets this activity and a code:
     * accept gets 2 in state 0 and 0 in state 1, neutral gets 3, negative gets 1 and close gets 4.
     */
    public final void showPrePromptState(int i) {
        Button button;
        ButtonClickListener onClickListener;
        if (i == 0) {
            ((TextView) findViewById(R.id.legal_pre_prompt_variant_g_title))
                    .setText(getString(R.string.camera_kit_pre_prompt_variant_g_adult_or_child));
            button = (Button) findViewById(R.id.legal_pre_prompt_variant_g_accept);
            button.setText(getString(R.string.camera_kit_pre_prompt_variant_g_adult));
            onClickListener = new ButtonClickListener(this, 2);
            button.setOnClickListener(onClickListener);
            ((Button) findViewById(R.id.legal_pre_prompt_variant_g_negative)).setVisibility(8);
            button = (Button) findViewById(R.id.legal_pre_prompt_variant_g_neutral);
            button.setVisibility(0);
            button.setOnClickListener(new ButtonClickListener(this, 3));
        } else if (i == 1) {
            ((TextView) findViewById(R.id.legal_pre_prompt_variant_g_title))
                    .setText(getString(R.string.camera_kit_pre_prompt_variant_g_find_your_parent));
            button = (Button) findViewById(R.id.legal_pre_prompt_variant_g_accept);
            button.setText(getString(R.string.camera_kit_pre_prompt_variant_g_i_am_guardian));
            onClickListener = new ButtonClickListener(this, 0);
            button.setOnClickListener(onClickListener);
            ((Button) findViewById(R.id.legal_pre_prompt_variant_g_neutral)).setVisibility(8);
            button = (Button) findViewById(R.id.legal_pre_prompt_variant_g_negative);
            button.setVisibility(0);
            onClickListener = new ButtonClickListener(this, 1);
            button.setOnClickListener(onClickListener);
        }
        findViewById(R.id.legal_prompt_close).setOnClickListener(new ButtonClickListener(this, 4));
    }

    @Override
    public final void onBackPressed() {
        Intent intent = new Intent("com.belrorix.camerakit.legal.coppa.pre.prompt.DONE");
        // The result is always defaultPromptState, 0, whichever state is showing.
        intent.putExtra("pre_prompt_variant_g_result", defaultPromptState);
        sendBroadcast(intent);
        finish();
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LogTree[] trees = LogTrees.trees;
        LogTree.log("LegalPrePromptVariantGActivity");
        // Restored without a retained instance: close instead of showing a stale prompt.
        if (bundle != null && getLastNonConfigurationInstance() == null) {
            LogTree.log("LegalPrePromptVariantGActivity");
            finish();
            return;
        }
        this.prePromptState = getIntent().getIntExtra("prePromptState", defaultPromptState);
        // The layout must be set before showPrePromptState looks up its views.
        setContentView(R.layout.camera_kit_legal_pre_prompt_variant_g_layout);
        showPrePromptState(this.prePromptState);
    }

    @Override
    public final void onDestroy() {
        LogTree[] trees = LogTrees.trees;
        LogTree.log("LegalPrePromptVariantGActivity");
        super.onDestroy();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        NullChecks.checkParameterNotNull(intent, "intent");
        super.onNewIntent(intent);
        LogTree[] trees = LogTrees.trees;
        LogTree.log("LegalPrePromptVariantGActivity");
        int intExtra = intent.getIntExtra("prePromptState", defaultPromptState);
        // Example: at state 0, an intent carrying 1 switches and redraws, while a repeat of 1, or
        // an intent with no extra while at 0, changes nothing.
        if (intExtra != this.prePromptState) {
            this.prePromptState = intExtra;
            showPrePromptState(intExtra);
        }
    }

    @Override
    public final Object onRetainNonConfigurationInstance() {
        LogTree[] trees = LogTrees.trees;
        LogTree.log("LegalPrePromptVariantGActivity");
        // Any non-null object works here: after a configuration change it comes back from
        // getLastNonConfigurationInstance and onCreate keeps the screen, while other restores get
        // null and finish.
        return new Object();
    }
}
