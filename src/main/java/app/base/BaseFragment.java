package app.base;

/**
 * An entry of a ValueTree of kind 4, which keeps its entries in the order of descriptor.order.
 */
public class BaseFragment {
    public final Descriptor descriptor;

    public BaseFragment(Descriptor descriptor) {
        this.descriptor = descriptor;
    }

    /** What an entry is sorted by. */
    public static final class Descriptor {
        public final int order;

        public Descriptor(int order) {
            this.order = order;
        }
    }
}
