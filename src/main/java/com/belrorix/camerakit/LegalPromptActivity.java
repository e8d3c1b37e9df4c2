/*
 * Shows a legal prompt built from intent extras (an id, an HTML message and an optional title) and
 * reports a back-button dismissal by broadcast. onCreate and onNewIntent both check the extras and
 * build a PromptInput, which is held in promptInput. showPrompt renders that input and attaches a
 * PromptActionListener to the accept and close buttons. A later intent with a different input
 * replaces the prompt in place. As on the pre-prompt screen, only configuration-change restarts
 * keep the activity, and any other restore finishes at once.
 */
package com.belrorix.camerakit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.cytatro.R;
import com.belrorix.camerakit.internal.LogTree;
import com.belrorix.camerakit.internal.LogTrees;
import com.belrorix.camerakit.internal.NullChecks;
import com.belrorix.camerakit.internal.PromptInput;

import jl.PromptActionListener;

import android.text.Html;

public final class LegalPromptActivity extends Activity {
    /**
     * Set in onCreate before anything is rendered; a null here at back press or in onNewIntent is
     * reported through NullChecks.throwUninitializedProperty.
     */
    public PromptInput promptInput;

    public static final int defaultResultCode = 0;

    public final void showPrompt(PromptInput promptInput) {
        TextView findViewById = (TextView) findViewById(R.id.legal_prompt_summary);
        // The message is parsed as HTML, and LinkMovementMethod makes its links tappable. Accept
        // and close share the same input but get codes 0 and 1.
        findViewById.setText(Html.fromHtml((String) promptInput.second, 63));
        findViewById.setMovementMethod(LinkMovementMethod.getInstance());
        findViewById(R.id.legal_prompt_accept).setOnClickListener(new PromptActionListener(this, promptInput, 0));
        findViewById(R.id.legal_prompt_close).setOnClickListener(new PromptActionListener(this, promptInput, 1));
        String str = (String) promptInput.third;
        // A non-empty title is shown and hides the ghostface view; an empty one hides the title
        // and shows the ghostface. Example: an intent with no prompt_title yields "" and so shows
        // the ghostface.
        if (str.length() > 0) {
            findViewById(R.id.legal_prompt_ghostface).setVisibility(8);
            TextView textView = (TextView) findViewById(R.id.legal_prompt_title);
            textView.setVisibility(0);
            textView.setText(str);
            return;
        }
        findViewById(R.id.legal_prompt_ghostface).setVisibility(0);
        findViewById(R.id.legal_prompt_title).setVisibility(8);
    }

    @Override
    public final void onBackPressed() {
        PromptInput promptInput = this.promptInput;
        if (promptInput != null) {
            String str = (String) promptInput.first;
            Intent intent = new Intent("com.belrorix.camerakit.legal.prompt.DONE");
            // setPackage limits delivery to receivers in this app. The result is always 0, and
            // prompt_id lets a receiver match it to its prompt.
            intent.setPackage(getPackageName());
            intent.putExtra("prompt_id", str);
            intent.putExtra("prompt_result", 0);
            sendBroadcast(intent);
            finish();
            super.onBackPressed();
            return;
        }
        NullChecks.throwUninitializedProperty("promptInput");
        throw null;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LogTree[] trees = LogTrees.trees;
        LogTree.log("LegalPromptActivity");
        // Restored without a retained instance: close instead of showing a stale prompt.
        if (bundle != null && getLastNonConfigurationInstance() == null) {
            LogTree.log("LegalPromptActivity");
            finish();
            return;
        }
        Intent intent = getIntent();
        NullChecks.checkNotNull(intent, "intent");
        String stringExtra = intent.getStringExtra("prompt_id");
        // prompt_id and prompt_message are required, and a missing one ends in
        // IllegalStateException. A missing title becomes the empty string.
        if (stringExtra != null) {
            String stringExtra2 = intent.getStringExtra("prompt_message");
            if (stringExtra2 != null) {
                String stringExtra3 = intent.getStringExtra("prompt_title");
                if (stringExtra3 == null) {
                    stringExtra3 = "";
                }
                this.promptInput = new PromptInput(stringExtra, stringExtra2, stringExtra3);
                // The layout has to exist before showPrompt looks up its views.
                setContentView(R.layout.camera_kit_legal_prompt_layout);
                PromptInput promptInput = this.promptInput;
                if (promptInput != null) {
                    showPrompt(promptInput);
                    return;
                } else {
                    NullChecks.throwUninitializedProperty("promptInput");
                    throw null;
                }
            }
            throw new IllegalStateException("Missing [prompt_message] extra in the intent");
        }
        throw new IllegalStateException("Missing [prompt_id] extra in the intent");
    }

    @Override
    public final void onDestroy() {
        LogTree[] trees = LogTrees.trees;
        LogTree.log("LegalPromptActivity");
        super.onDestroy();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        NullChecks.checkParameterNotNull(intent, "intent");
        super.onNewIntent(intent);
        LogTree[] trees = LogTrees.trees;
        LogTree.log("LegalPromptActivity");
        String stringExtra = intent.getStringExtra("prompt_id");
        // The same rules as onCreate apply, so a new intent without an id or a message throws even
        // while a prompt is already showing.
        if (stringExtra != null) {
            String stringExtra2 = intent.getStringExtra("prompt_message");
            if (stringExtra2 != null) {
                String stringExtra3 = intent.getStringExtra("prompt_title");
                if (stringExtra3 == null) {
                    stringExtra3 = "";
                }
                PromptInput promptInput = new PromptInput(stringExtra, stringExtra2, stringExtra3);
                PromptInput promptInput2 = this.promptInput;
                if (promptInput2 != null) {
                    // Equal input means the prompt on screen already matches, so nothing is
                    // redrawn.
                    if (!promptInput.equals(promptInput2)) {
                        PromptInput promptInput3 = this.promptInput;
                        if (promptInput3 != null) {
                            promptInput.toString();
                            promptInput3.toString();
                            LogTree.log("LegalPromptActivity");
                            this.promptInput = promptInput;
                            showPrompt(promptInput);
                            return;
                        }
                        NullChecks.throwUninitializedProperty("promptInput");
                        throw null;
                    }
                    return;
                }
                NullChecks.throwUninitializedProperty("promptInput");
                throw null;
            }
            throw new IllegalStateException("Missing [prompt_message] extra in the intent");
        }
        throw new IllegalStateException("Missing [prompt_id] extra in the intent");
    }

    @Override
    public final Object onRetainNonConfigurationInstance() {
        LogTree[] trees = LogTrees.trees;
        LogTree.log("LegalPromptActivity");
        return new Object();
    }
}
