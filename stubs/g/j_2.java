/*
 * Stand-in: androidx.activity's ActivityResultRegistryOwner under the short name the minified code names
 * (g.j_2): a gives its registry, whose d registers a launcher on the served ActivityResultRegistry.
 */
package g;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;

public interface j_2 {
    Registry a();

    final class Registry {
        private final ActivityResultRegistry registry;

        public Registry(ActivityResultRegistry registry) {
            this.registry = registry;
        }

        public <I, O> ActivityResultLauncher<I> d(String key, ActivityResultContract<I, O> contract, ActivityResultCallback<O> callback) {
            return registry.register(key, contract, callback);
        }
    }
}
