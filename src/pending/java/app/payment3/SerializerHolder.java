/*
 * Returns the value of k.a, read via ct.h_2.getValue() and cast to pu.a_2.
 */
package app.payment3;

import app.payment3.k;

public final class SerializerHolder {
    public final pu.a_2 serializer() {
        return (pu.a_2) ((ct.h_2) k.a).getValue();
    }
}
