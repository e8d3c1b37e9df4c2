// Stand-in for the minified toString helper the SDK's code names; it hands on to Guava's MoreObjects.ToStringHelper.
package text;

import com.google.common.base.MoreObjects;

public final class DescriptionBuilder {

    private final MoreObjects.ToStringHelper helper;

    public DescriptionBuilder(String className) {
        this.helper = MoreObjects.toStringHelper(className);
    }

    /** Adds one name=value pair (value first, as the callers pass it). */
    public DescriptionBuilder add(Object value, String name) {
        helper.add(name, value);
        return this;
    }

    @Override
    public String toString() {
        return helper.toString();
    }
}
