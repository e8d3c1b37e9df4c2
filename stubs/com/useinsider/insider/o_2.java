// Stand-in for the Insider SDK's product object, under the minified name the app calls (the SDK is
// not served on Maven Central; an analytics service is not rebuilt). i_2.a builds it: a tells
// whether the required fields were given, b holds the product's attributes, e adds a custom one,
// c gives the product id and b() a copy of the attributes as they would be sent.
package com.useinsider.insider;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

public final class o_2 {
    public final boolean a;
    public final Map<String, Object> b = new LinkedHashMap<>();

    o_2(String id, String name, String[] taxonomy, String imageUrl, double price, String currency) {
        a = id != null && !id.isEmpty() && name != null && !name.isEmpty() && taxonomy != null
                && currency != null && !currency.isEmpty();
        b.put("product_id", id);
        b.put("name", name);
        b.put("taxonomy", taxonomy == null ? null : Arrays.asList(taxonomy));
        b.put("image_url", imageUrl);
        b.put("unit_price", price);
        b.put("currency", currency);
    }

    public String c() {
        return (String) b.get("product_id");
    }

    /** The product's unit price. */
    public double d() {
        return (Double) b.get("unit_price");
    }

    public o_2 e(String key, String value) {
        b.put(key, value);
        return this;
    }

    public Map<String, Object> b() {
        return new LinkedHashMap<>(b);
    }

    @Override
    public String toString() {
        return "product " + b;
    }
}
