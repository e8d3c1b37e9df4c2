/*
 * Captures a generic type at runtime, from an anonymous subclass's type argument or a given Type,
 * canonicalizes it through SharedUtils, and caches its raw class and hash; equals compares
 * canonical types with SharedUtils.typesEqual.
 */
package com.belrorix.camerakit.internal;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class TypeToken<T> {

    public final Type type;
    public final Class rawType;
    public final int hash;


    public TypeToken() {
        Type superClass = this.getClass().getGenericSuperclass();
        boolean noType = (superClass instanceof Class);
        if (noType){
            // A direct new TypeToken<X>() has a plain Class superclass with no type argument, so
            // only a subclass such as new TypeToken<List<String>>() {} gets past this.
            throw new RuntimeException("Missing type parameter.");
        }
        ParameterizedType parameterizedType = (ParameterizedType) superClass;
        Type hosted= SharedUtils.canonicalize(parameterizedType.getActualTypeArguments()[0]);
        Class raw = SharedUtils.rawTypeOf(hosted);
        int hashCode = hosted.hashCode();
        this.type=hosted;
        this.rawType=raw;
        this.hash=hashCode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof TypeToken) {
            Type wrapped = ((TypeToken) obj).type;
            return SharedUtils.typesEqual(this.type, wrapped);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }

    @Override
    public final String toString() {
        return SharedUtils.typeToString(type);
    }


    public TypeToken(Type rawType2) {
        // getClass() throws NullPointerException on a null argument before any work is done.
        rawType2.getClass();
          Type inner=SharedUtils.canonicalize(rawType2);
        Class klass = SharedUtils.rawTypeOf(inner);
        int hash = inner.hashCode();
        this.type=inner;
        this.rawType=klass;
        this.hash=hash;
    }

}
