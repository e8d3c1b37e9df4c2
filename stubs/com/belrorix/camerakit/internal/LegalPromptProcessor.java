// Stands for the SDK's default legal prompt processor (its prompt screen is not rebuilt): it is attached to one prompt input at a time and accepts nothing on its own, so lenses that need the prompt stay unaccepted.
package com.belrorix.camerakit.internal;

import android.content.Context;

import com.belrorix.camerakit.LegalProcessor;

import java.io.Closeable;

public final class LegalPromptProcessor implements LegalProcessor {
    public final Context context;
    public final OutputSink businessReporter;
    public final OutputSink operationalReporter;
    public final Boolean childrenProtection;
    public volatile d70 input;

    public LegalPromptProcessor(Context context, OutputSink businessReporter, OutputSink operationalReporter, Boolean childrenProtection) {
        this.context = context;
        this.businessReporter = businessReporter;
        this.operationalReporter = operationalReporter;
        this.childrenProtection = childrenProtection;
    }

    @Override
    public Closeable D(d70 input) {
        this.input = input;
        return () -> {
            if (this.input == input) {
                this.input = null;
            }
        };
    }
}
