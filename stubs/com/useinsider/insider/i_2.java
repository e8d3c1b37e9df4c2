// Stand-in for the Insider SDK's core object, under the minified name the app calls (the SDK is
// not served on Maven Central; an analytics service is not rebuilt): c is the shared instance, h
// reports an error the SDK caught, a is its fallback error reporter; j(sale, product) tells of a bought product. Errors go to the log. j tells
// whether the SDK was started, which the stand-in never is; o takes an event and logs it; l starts a
// named event (d adds a product's attributes to it); a builds a product.
package com.useinsider.insider;

import android.util.Log;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

public final class i_2 {
    public static final i_2 c = new i_2();

    public final i_2 a = this;

    public boolean j() {
        return false;
    }

    private final User user = new User();

    /** The current user: c logs them in with their identifiers (d_2). */
    public User b() {
        return user;
    }

    public static final class User {
        public d_2 identifiers;

        public void c(d_2 identifiers) {
            this.identifiers = identifiers;
            Log.d("Insider", "login " + identifiers);
        }
    }

    public void o(Object event) {
        Log.d("Insider", "event " + event);
    }

    /** Tells that a product (o_2) was added to the cart; the stand-in logs it. */
    public void e(o_2 product) {
        Log.d("Insider", "item added to cart " + product);
    }

    /** Tells that a product (o_2) was bought in the sale saleId; the stand-in logs it. */
    public void j(String saleId, o_2 product) {
        Log.d("Insider", "item purchased " + saleId + " " + product);
    }

    public void h(Throwable error) {
        Log.w("Insider", "error in Insider", error);
    }

    /** Builds a product (o_2) from its id, name, categories, image, unit price and currency. */
    public o_2 a(String id, String name, String[] taxonomy, String imageUrl, double price, String currency) {
        return new o_2(id, name, taxonomy, imageUrl, price, currency);
    }

    /** Starts an event called name: c and b set its attributes, e sends it to o. */
    public Event l(String name) {
        return new Event(this, name);
    }

    public static final class Event {
        private final i_2 insider;
        public final String name;
        public final Map<String, Object> attributes = new LinkedHashMap<>();

        Event(i_2 insider, String name) {
            this.insider = insider;
            this.name = name;
        }

        public void c(String key, String value) {
            attributes.put(key, value);
        }

        public void b(String key, String[] values) {
            attributes.put(key, Arrays.asList(values));
        }

        /** Adds a product's attributes (o_2.b) to the event. */
        public void d(Map<String, Object> product) {
            attributes.putAll(product);
        }

        public void e() {
            insider.o(this);
        }

        @Override
        public String toString() {
            return name + " " + attributes;
        }
    }
}
