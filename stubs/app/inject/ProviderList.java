/*
 * Stand-in: the dependency-injection runtime's set factory under the minified name
 * app.inject.ProviderList; it is a SetProvider.
 */
package app.inject;

import java.util.List;

public final class ProviderList extends SetProvider {
    public static final int DEFAULT_SIZE = 0;

    public ProviderList(List individualProviders, List collectionProviders) {
        super(individualProviders, collectionProviders);
    }
}
