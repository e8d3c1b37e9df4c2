/*
 * Stand-in for an analytics SDK's feature extraction for event prediction (the analytics service
 * and its model are not rebuilt): no model features are loaded, so a view gives no dense features,
 * and a predicted event is not sent.
 */
package classifier;

import org.json.JSONObject;

public final class TextClassifierUtils {
    private TextClassifierUtils() {
    }

    /** The model's dense features of a view; null while no model features are loaded. */
    public static float[] denseFeatures(String appName, JSONObject viewTree) {
        return null;
    }

    /** The text the model reads: the button's text, the screen and the app, lower case. */
    public static String textFeature(String buttonText, String screenName, String appName) {
        return (appName + " | " + screenName + ", " + buttonText).toLowerCase();
    }

    /** Logs a predicted event; the analytics service that would receive it is not rebuilt. */
    public static void processPrediction(String category, String buttonText, float[] denseFeatures) {
    }
}
