// The camera SDK's prompt outcomes: accepted, or rejected by dismissing or declining.
package com.belrorix.camerakit.internal;

public final class PromptResult {
    private PromptResult() {
    }

    public interface Outcome {
    }

    public static final class Accepted implements Outcome {
        public static final Accepted INSTANCE = new Accepted();

        private Accepted() {
        }
    }

    public enum Rejected implements Outcome {
        DISMISSED,
        DECLINED
    }
}
