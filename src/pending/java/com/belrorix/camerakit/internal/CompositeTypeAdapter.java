/*
 * JSON type adapter covering four shapes, chosen by the constructor used and stored in kind:
 * arrays (0), enums (1), collections (2) and a checked pass-through (3, reached through the
 * default branches). delegate and typeInfo hold different objects for each kind, so read and write
 * cast them by kind and must stay in step with the constructors. Arrays and collections stream
 * each element through an ElementTypeAdapter. Enums map names through two tables built once by
 * reflection. The pass-through reads with another adapter and then checks the value's class.
 */
package com.belrorix.camerakit.internal;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.security.AccessController;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import com.google.gson.annotations.SerializedName;

public final class CompositeTypeAdapter extends TypeAdapter {
    public static final AdapterLookup FACTORY_0 = new AdapterLookup(1);
    /**
     * Per kind: an ElementTypeAdapter for arrays and collections, a constant-to-name map for
     * enums, a TypeMatchAdapterFactory for the pass-through.
     */
    public final Object delegate;
    /**
     * 0 is array, 1 enum, 2 collection, 3 checked pass-through; any value outside 0 to 2 takes the
     * default branches.
     */
    public final int kind;
    /**
     * Per kind: the array component class, the name-to-constant map, the collection Producer, or
     * the class to check against.
     */
    public final Object typeInfo;

    @Override
    public final Object read(JsonReader jv) {
        switch (this.kind) {
            case 0:
                // When peek reports 9, the value is consumed with nextNull and the result is null,
                // not an empty array.
                if (jv.peek() == 9) {
                    jv.nextNull();
                    return null;
                }
                ArrayList arrayList = new ArrayList();
                jv.beginArray();
                while (jv.hasNext()) {
                    arrayList.add(((ElementTypeAdapter) this.delegate).adapter.read(jv));
                }
                jv.endArray();
                // Elements are buffered in a list first because the array length is only known
                // after endArray; for example, [4,5,6] gives a list of three and then an array of
                // length 3 filled by index.
                int size = arrayList.size();
                Object objNewInstance = Array.newInstance((Class<?>) this.typeInfo, size);
                for (int i = 0; i < size; i++) {
                    Array.set(objNewInstance, i, arrayList.get(i));
                }
                return objNewInstance;
            case 1:
                if (jv.peek() == 9) {
                    jv.nextNull();
                    return null;
                }
                // Looks up the string in the name-to-constant map; a name with no entry yields
                // null, because HashMap.get returns null for absent keys.
                return ((HashMap) this.typeInfo).get(jv.nextString());
            case 2:
                if (jv.peek() == 9) {
                    jv.nextNull();
                    return null;
                }
                // Elements are added in reading order to the collection supplied by the Producer,
                // and that same collection is returned.
                Collection collection = (Collection) ((Producer) this.typeInfo).getValue();
                jv.beginArray();
                while (jv.hasNext()) {
                    collection.add(((ElementTypeAdapter) this.delegate).adapter.read(jv));
                }
                jv.endArray();
                return collection;
            default:
                Class cls = (Class) this.typeInfo;
                Object obj = ((TypeMatchAdapterFactory) this.delegate).adapter.read(jv);
                // A null, or an instance of the expected class, passes through; anything else
                // throws ImageLoadException naming both classes.
                if (obj == null || cls.isInstance(obj)) {
                    return obj;
                }
                throw new ImageLoadException("Expected a " + cls.getName() + " but was " + obj.getClass().getName());
        }
    }

    @Override
    public final void write(JsonWriter jw, Object object) {
        switch (this.kind) {
            case 0:
                if (object == null) {
                    jw.nullValue();
                    return;
                }
                jw.beginArray();
                int length = Array.getLength(object);
                for (int i = 0; i < length; i++) {
                    Object obj = Array.get(object, i);
                    ((ElementTypeAdapter) this.delegate).write(jw, obj);
                }
                jw.endArray();
                return;
            case 1:
                Enum enumValue = (Enum) object;
                // Writes the serialized name recorded for the constant; a null enum passes null to
                // jw.value.
                jw.value(enumValue == null ? null : (String) ((HashMap) this.delegate).get(enumValue));
                return;
            case 2:
                Collection collection = (Collection) object;
                if (collection == null) {
                    jw.nullValue();
                    return;
                }
                jw.beginArray();
                Iterator it = collection.iterator();
                while (it.hasNext()) {
                    ((ElementTypeAdapter) this.delegate).write(jw, it.next());
                }
                jw.endArray();
                return;
            default:
                ((TypeMatchAdapterFactory) this.delegate).adapter.write(jw, object);
                return;
        }
    }

    public CompositeTypeAdapter(Gson gson, TypeAdapter adapter, Class componentType) {
        this.kind = 0;
        this.delegate = new ElementTypeAdapter(gson, adapter, componentType);
        this.typeInfo = componentType;
    }

    public CompositeTypeAdapter(TypeMatchAdapterFactory factory, Class type) {
        this.kind = 3;
        this.delegate = factory;
        this.typeInfo = type;
    }

    public CompositeTypeAdapter(Gson gson, Type elementType, TypeAdapter adapter, Producer producer) {
        this.kind = 2;
        this.delegate = new ElementTypeAdapter(gson, adapter, elementType);
        this.typeInfo = producer;
    }

    public CompositeTypeAdapter(Class enumType) {
        this.kind = 1;
        this.typeInfo = new HashMap();
        this.delegate = new HashMap();
        try {
            for (Field field : enumType.getDeclaredFields()) {
                // isEnumConstant skips the enum's other declared fields, and get(null) works
                // because enum constants are static.
                if (field.isEnumConstant()) {
                    AccessController.doPrivileged(new SetAccessibleAction(field));
                    Enum constant = (Enum) field.get(null);
                    String name = constant.name();
                    SerializedName serializedName = (SerializedName) field.getAnnotation(SerializedName.class);
                    if (serializedName != null) {
                        // With value red and alternate r, reading accepts both red and r, while
                        // the reverse map stores only red, so writing that constant always emits
                        // red.
                        name = serializedName.value();
                        for (String str : serializedName.alternate()) {
                            ((HashMap) this.typeInfo).put(str, constant);
                        }
                    }
                    ((HashMap) this.typeInfo).put(name, constant);
                    ((HashMap) this.delegate).put(constant, name);
                }
            }
        } catch (IllegalAccessException e) {
            // An access failure after the privileged action is treated as impossible and rethrown
            // as an AssertionError.
            throw new AssertionError(e);
        }
    }
}
