/*
 * Stand-in for an analytics SDK's on-device model runner (the model and its engine are not
 * rebuilt): no model is loaded, so no task gives a prediction.
 */
package model;

public final class ModelRunner {
    private ModelRunner() {
    }

    /** The predicted category for each input of the given task, or null without a model. */
    public static String[] predict(int task, float[][] dense, String[] texts) {
        return null;
    }
}
