/*
 * Holds a fixed table of static adapters and adapter factories that bind Java value types to
 * PrimitiveAdapter instances, all built once, in declaration order, when the class is first
 * initialized. Type-bound entries take one of three forms: TypeMatchAdapterFactory for a single
 * class, TypeAdapterFactoryImpl pairing a primitive type with its boxed class, and
 * CalendarTypeAdapterFactory, which receives no class here. The remaining fields are bare
 * PrimitiveAdapter instances with no type bound in this class.
 */
package com.belrorix.camerakit.internal;

import java.net.InetAddress;
import java.net.URI;
import java.net.URL;
import java.util.BitSet;
import java.util.Currency;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicIntegerArray;

public abstract class TypeAdapters {

    /**
     * Class, BitSet, the three atomic types and Currency have their adapter wrapped in
     * NullSafeAdapter; the String, StringBuilder, StringBuffer, URL, URI, InetAddress, UUID and
     * Locale entries pass the PrimitiveAdapter directly.
     */
    public static final TypeMatchAdapterFactory CLASS_ADAPTER = new TypeMatchAdapterFactory(Class.class,
            new NullSafeAdapter(new PrimitiveAdapter(15), 3), 0);
    public static final TypeMatchAdapterFactory BIT_SET_ADAPTER = new TypeMatchAdapterFactory(BitSet.class,
            new NullSafeAdapter(new PrimitiveAdapter(24), 3), 0);
    /**
     * Stands alone beside BOOLEAN_FACTORY, which binds both boolean and Boolean to its own
     * separate adapter.
     */
    public static final PrimitiveAdapter BOOLEAN_AS_STRING_ADAPTER = new PrimitiveAdapter(2);
    /**
     * Registering Boolean.TYPE and Boolean.class together lets one factory answer for both the
     * primitive and the boxed form; byte, short, int and char follow the same pattern.
     */
    public static final TypeAdapterFactoryImpl BOOLEAN_FACTORY = new TypeAdapterFactoryImpl(Boolean.TYPE, Boolean.class,
            new PrimitiveAdapter(27));
    public static final TypeAdapterFactoryImpl BYTE_FACTORY = new TypeAdapterFactoryImpl(Byte.TYPE, Byte.class,
            new PrimitiveAdapter(4));
    public static final TypeAdapterFactoryImpl SHORT_FACTORY = new TypeAdapterFactoryImpl(Short.TYPE, Short.class,
            new PrimitiveAdapter(6));
    public static final TypeAdapterFactoryImpl INTEGER_FACTORY = new TypeAdapterFactoryImpl(
            Integer.TYPE, Integer.class, new PrimitiveAdapter(8));
    public static final TypeMatchAdapterFactory ATOMIC_INTEGER_ADAPTER = new TypeMatchAdapterFactory(
            AtomicInteger.class, new NullSafeAdapter(new PrimitiveAdapter(10), 3), 0);
    public static final TypeMatchAdapterFactory ATOMIC_BOOLEAN_ADAPTER = new TypeMatchAdapterFactory(
            AtomicBoolean.class, new NullSafeAdapter(new PrimitiveAdapter(12), 3), 0);
    public static final TypeMatchAdapterFactory ATOMIC_INTEGER_ARRAY_ADAPTER = new TypeMatchAdapterFactory(
            AtomicIntegerArray.class, new NullSafeAdapter(new PrimitiveAdapter(25), 3), 0);
    /**
     * The long, float and double adapters, like the two big-number adapters below, are plain
     * instances not bound to any type by a factory here.
     */
    public static final PrimitiveAdapter LONG_ADAPTER = new PrimitiveAdapter(1);
    public static final  PrimitiveAdapter FLOAT_ADAPTER = new PrimitiveAdapter(3);
    public static final PrimitiveAdapter DOUBLE_ADAPTER = new PrimitiveAdapter(26);
    public static final TypeAdapterFactoryImpl CHARACTER_FACTORY = new TypeAdapterFactoryImpl(Character.TYPE,
            Character.class, new PrimitiveAdapter(5));
    public static final PrimitiveAdapter BIG_DECIMAL_ADAPTER = new PrimitiveAdapter(9);
    public static final PrimitiveAdapter BIG_INTEGER_ADAPTER = new PrimitiveAdapter(11);
    public static final TypeMatchAdapterFactory STRING_ADAPTER = new TypeMatchAdapterFactory(String.class,
            new PrimitiveAdapter(7), 0);
    public static final TypeMatchAdapterFactory STRING_BUILDER_ADAPTER = new TypeMatchAdapterFactory(
            StringBuilder.class, new PrimitiveAdapter(13), 0);
    public static final TypeMatchAdapterFactory STRING_BUFFER_ADAPTER = new TypeMatchAdapterFactory(
            StringBuffer.class, new PrimitiveAdapter(14), 0);
    public static final TypeMatchAdapterFactory URL_ADAPTER = new TypeMatchAdapterFactory(URL.class,
            new PrimitiveAdapter(16), 0);
    public static final TypeMatchAdapterFactory URI_ADAPTER = new TypeMatchAdapterFactory(URI.class,
            new PrimitiveAdapter(17), 0);
    public static final TypeMatchAdapterFactory INET_ADDRESS_ADAPTER = new TypeMatchAdapterFactory(InetAddress.class,
            new PrimitiveAdapter(18), 1);
    public static final TypeMatchAdapterFactory UUID_ADAPTER = new TypeMatchAdapterFactory(UUID.class,
            new PrimitiveAdapter(19), 0);
    public static final TypeMatchAdapterFactory CURRENCY_ADAPTER = new TypeMatchAdapterFactory(Currency.class,
            new NullSafeAdapter(new PrimitiveAdapter(20), 3), 0);
    /**
     * Calendar is the only entry built through CalendarTypeAdapterFactory, which takes an adapter
     * and an int but no class.
     */
    public static final CalendarTypeAdapterFactory CALENDAR_ADAPTER = new CalendarTypeAdapterFactory(new PrimitiveAdapter(21), 1);
    public static final  TypeMatchAdapterFactory LOCALE_ADAPTER = new TypeMatchAdapterFactory(Locale.class,
            new PrimitiveAdapter(22), 0);
    public static final TypeMatchAdapterFactory JSON_ELEMENT_ADAPTER = new TypeMatchAdapterFactory(BaseMessage6.class,
            new PrimitiveAdapter(23), 1);
    /**
     * AdapterLookup is the only field here whose constructor receives neither an adapter nor a
     * type.
     */
    public static final AdapterLookup TYPE_ADAPTER_FACTORY = new AdapterLookup(5);

}
