/*
 * Supplies a raw, untyped list of items from whatever implements it.
 */
package address;

import java.util.List;

public interface ItemListSource {
    List getItems();
}
