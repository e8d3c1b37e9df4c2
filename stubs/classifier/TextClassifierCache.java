/*
 * Stand-in for an analytics SDK's history of event predictions (the analytics service is not
 * rebuilt): the last prediction for each view path, kept for this process.
 */
package classifier;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class TextClassifierCache {
    private static final Map<String, String> predictions = new ConcurrentHashMap<>();

    private TextClassifierCache() {
    }

    public static void savePrediction(String pathId, String category) {
        predictions.put(pathId, category);
    }

    public static String queryPrediction(String pathId) {
        return predictions.get(pathId);
    }
}
