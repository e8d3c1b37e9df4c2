/*
 * Gson TypeAdapterFactory for one base class, with two modes. Mode 0 hands out the given adapter
 * only when the requested raw type is exactly that class. Any other mode accepts the class and its
 * subtypes, wrapping each in a HierarchyAdapter that holds the concrete raw type. A null return
 * lets Gson try other factories.
 */
package com.belrorix.camerakit.internal;

public final class TypeMatchAdapterFactory implements TypeAdapterFactory {
    public final Class baseType;
    public final TypeAdapter adapter;
    public final int mode;

    public TypeMatchAdapterFactory(Class cls, TypeAdapter typeAdapter, int i) {
        this.mode = i;
        this.baseType = cls;
        this.adapter = typeAdapter;
    }

    @Override
    public final TypeAdapter create(Gson gson, TypeToken typeToken) {
        int i = this.mode;
        TypeAdapter typeAdapter = this.adapter;
        Class cls = this.baseType;
        switch (i) {
            case 0:
                if (typeToken.rawType == cls) {
                    return typeAdapter;
                }
                return null;
            default:
                Class cls2 = typeToken.rawType;
                if (!cls.isAssignableFrom(cls2)) {
                    return null;
                }
                return new HierarchyAdapter(this, cls2);
        }
    }

    @Override
    public final String toString() {
        // The label names the mode: type for exact matching, typeHierarchy otherwise.
        switch (this.mode) {
            case 0:
                StringBuilder sb = new StringBuilder("Factory[type=");
                sb.append(this.baseType.getName());
                sb.append(",adapter=");
                sb.append(this.adapter);
                sb.append("]");
                return sb.toString();
            default:
                StringBuilder sb2 = new StringBuilder("Factory[typeHierarchy=");
                sb2.append(this.baseType.getName());
                sb2.append(",adapter=");
                sb2.append(this.adapter);
                sb2.append("]");
                return sb2.toString();
        }
    }
}
