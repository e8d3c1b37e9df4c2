/*
 * Stand-in: the dependency-injection runtime's set factory under the minified name
 * app.inject.SetProvider: get builds a new set of each single provider's value and of every element
 * of each collection provider's value.
 */
package app.inject;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class SetProvider implements Factory {
    public static final int DEFAULT_SIZE = 0;

    public final List individualProviders;
    public final List collectionProviders;

    public SetProvider(List individualProviders, List collectionProviders) {
        this.individualProviders = individualProviders;
        this.collectionProviders = collectionProviders;
    }

    @Override
    public Set get() {
        Set set = new LinkedHashSet();
        for (Object p : individualProviders) {
            set.add(((app.providers.Provider2) p).get());
        }
        for (Object p : collectionProviders) {
            set.addAll((Collection) ((app.providers.Provider2) p).get());
        }
        return set;
    }
}
