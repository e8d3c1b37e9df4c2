/*
 * Stand-in for an analytics SDK's click listener that predicts app events from a tapped view (the
 * analytics service is not rebuilt): the screen it sits on, and the views it is registered for.
 */
package classifier;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class TextClassifier {
    public static final Set<Integer> registeredSet = Collections.synchronizedSet(new HashSet<>());

    public final String screenName;

    public TextClassifier(String screenName) {
        this.screenName = screenName;
    }
}
