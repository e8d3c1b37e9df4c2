/*
 * Gson type adapter factory whose create method picks an adapter by kind and returns null whenever
 * the requested type does not fit, so Gson moves on to its next factory. The map and collection
 * kinds resolve the requested type's generic arguments, get the element adapters from gson and a
 * producer from constructorConstructor, and hand these to MapAdapter or CollectionAdapter.
 * bindJsonAdapter is public static and takes its own constructorConstructor, so it needs no
 * factory instance.
 */
package com.belrorix.camerakit.internal;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Type adapter factory for {@code @JsonAdapter}-annotated types (kind 0),
 * maps (kind 1) and collections (any other kind).
 */
public final class CollectionMapAdapterFactory implements TypeAdapterFactory {
    public final int kind;
  public final MultiplexedDelegate constructorConstructor;

  public CollectionMapAdapterFactory(MultiplexedDelegate constructorConstructor, int kind) {
      this.kind = kind;
    this.constructorConstructor = constructorConstructor;
  }

    @Override
    public final TypeAdapter create(Gson gson, TypeToken type) {
        switch (this.kind) {
            case 0: {
                // The annotation is read from the raw class only; types without it are declined
                // with null.
                JsonAdapter annotation = (JsonAdapter) type.rawType.getAnnotation(JsonAdapter.class);
                if (annotation == null) {
                    return null;
                }
                return bindJsonAdapter(constructorConstructor, gson, type, annotation);
            }
            case 1: {
                Type requestedType = type.type;
                if (!Map.class.isAssignableFrom(type.rawType)) {
                    return null;
                }
                Class rawTypeOfSrc = GsonTypes.getRawType(requestedType);
                final Type[] keyAndValueTypes;
                // Properties is fixed to String keys and values without resolving its generics.
                if (requestedType == Properties.class) {
                    keyAndValueTypes = new Type[] { String.class, String.class };
                } else {
                    // For a wildcard such as ? extends Map<String, Integer>, the upper bound is
                    // resolved instead.
                    if (requestedType instanceof WildcardType) {
                        requestedType = ((WildcardType) requestedType).getUpperBounds()[0];
                    }
                    if (!Map.class.isAssignableFrom(rawTypeOfSrc)) {
                        throw new IllegalArgumentException();
                    }
                    // Resolves the type's Map supertype, e.g. a class extending HashMap<String,
                    // Long> yields [String, Long]. A raw Map is not parameterized and falls back
                    // to [Object, Object].
                    Type resolvedType = GsonTypes.resolve(requestedType, rawTypeOfSrc, GsonTypes.getGenericSupertype(requestedType, rawTypeOfSrc, Map.class), new HashMap<>());
                    keyAndValueTypes = resolvedType instanceof ParameterizedType ? ((ParameterizedType) resolvedType).getActualTypeArguments() : new Type[] { Object.class, Object.class };
                }
                // Boolean keys use a string-based adapter because JSON object names are strings;
                // other keys use gson's adapter for their declared type.
                final TypeAdapter keyAdapter = (keyAndValueTypes[0] == Boolean.TYPE || keyAndValueTypes[0] == Boolean.class) ? TypeAdapters.BOOLEAN_AS_STRING : gson.getAdapter(new TypeToken<>(keyAndValueTypes[0]));
                final TypeAdapter valueAdapter = gson.getAdapter(new TypeToken<>(keyAndValueTypes[1]));
                final Producer constructor = constructorConstructor.newAdapter(type);
                // MapAdapter receives this factory, both declared types, their adapters and a
                // producer made by constructorConstructor for the full requested type.
                return new MapAdapter(this, gson, keyAndValueTypes[0], keyAdapter, keyAndValueTypes[1], valueAdapter, constructor);
            }
            default: {
                Type elementType;
                Type collectionType = type.type;
                if (!Collection.class.isAssignableFrom(type.rawType)) {
                    return null;
                }
                // Elements are resolved like map entries. Wildcard upper bounds are taken both
                // before and after resolving the Collection supertype, e.g. List<Integer> gives
                // Integer, and a raw collection reads its elements as Object.
                if (collectionType instanceof WildcardType) {
                    collectionType = ((WildcardType) collectionType).getUpperBounds()[0];
                }
                Class rawTypeOfSrc2 = type.rawType;
                if (!Collection.class.isAssignableFrom(rawTypeOfSrc2)) {
                    throw new IllegalArgumentException();
                }
                Type resolvedType2 = GsonTypes.resolve(collectionType, rawTypeOfSrc2, GsonTypes.getGenericSupertype(collectionType, rawTypeOfSrc2, Collection.class), new HashMap<>());
                if (resolvedType2 instanceof WildcardType) {
                    resolvedType2 = ((WildcardType) resolvedType2).getUpperBounds()[0];
                }
                if (resolvedType2 instanceof ParameterizedType) {
                    elementType = ((ParameterizedType) resolvedType2).getActualTypeArguments()[0];
                } else {
                    elementType = Object.class;
                }
                TypeAdapter typeAdapter = gson.getAdapter(new TypeToken<>(elementType));
                final TypeAdapter typeAdapter2 = typeAdapter;
                Producer constructor2 = constructorConstructor.newAdapter(type);
                return new CollectionAdapter(gson, elementType, typeAdapter2, constructor2);
            }
        }
    }

  /**
   * Returns the adapter produced for {@code annotation}'s {@linkplain JsonAdapter#value() value()},
   * made null-safe when the annotation asks for it.
   */
  public static TypeAdapter bindJsonAdapter(MultiplexedDelegate constructorConstructor, Gson gson, TypeToken type,
      JsonAdapter annotation) {
    Class value = annotation.value();
    Producer constructor = constructorConstructor.newAdapter(new TypeToken<>(value));
    // The instance comes from the annotation's class, not from the annotated type; a factory
    // instance is then asked for an adapter for the annotated type itself.
    Object instance = constructor.getValue();
    TypeAdapter typeAdapter;
    if (instance instanceof TypeAdapter) {
      typeAdapter = (TypeAdapter) instance;
    } else if (instance instanceof TypeAdapterFactory) {
      typeAdapter = ((TypeAdapterFactory) instance).create(gson, type);
    } else {
      throw new IllegalArgumentException("Invalid attempt to bind an instance of "
          + instance.getClass().getName() + " as a @JsonAdapter for " + GsonTypes.typeToString(type.type)
          + ". @JsonAdapter value must be a TypeAdapter, TypeAdapterFactory,"
          + " JsonSerializer or JsonDeserializer.");
    }

    // A factory may return null. In that case null is returned unwrapped, and the nullSafe
    // wrapping applies only to a real adapter.
    if (typeAdapter != null && annotation.nullSafe()) {
      typeAdapter = new NullSafeAdapter(typeAdapter, 3);
    }

    return typeAdapter;
  }
}
