/*
 * Gson adapter for values typed only as Object. read builds an ArrayList, FieldSet, String,
 * Double, Boolean or null from the next JSON token and recurses into arrays and objects. write
 * defers to gson's adapter for the value's runtime class.
 */
package com.belrorix.camerakit.internal;

import java.util.ArrayList;

/**
 * Adapts types whose static type is only 'Object'. Uses getClass() on
 * serialization and a primitive/Map/List on deserialization.
 */
public final class ObjectTypeAdapter extends TypeAdapter {
  public static final AdapterLookup FACTORY = new AdapterLookup(0);

  public final Gson gson;

  public ObjectTypeAdapter(Gson gson) {
    this.gson = gson;
  }

  @Override public final Object read(JsonReader in) {
    int peek = in.peek();

    switch (TokenSwitchMap.ordinals[EnumSupport.FieldNumbers.ordinal(peek)]) {
      case 1: {
        ArrayList list = new ArrayList<>();

        in.beginArray();
        while (in.hasNext()) {
          list.add(read(in));
        }
        in.endArray();
        return list;
      }

      case 2: {
        FieldSet object = new FieldSet();
        in.beginObject();
        while (in.hasNext()) {
          object.put(in.nextName(), read(in));
        }
        in.endObject();
        return object;
      }

      case 3:
        return in.nextString();

      case 4:
        // Every JSON number becomes a double, so 3 reads back as 3.0.
        return in.nextDouble();

      case 5:
        return in.nextBoolean();

      case 6:
        in.nextNull();
        return null;

      default:
        throw new IllegalStateException();
    }
  }

  @Override public final void write(JsonWriter out, Object value) {
    if (value == null) {
      out.nullValue();
      return;
    }

    TypeAdapter typeAdapter = gson.getAdapter(new TypeToken<>(value.getClass()));
    // A value whose runtime class resolves back to this adapter would make write recurse without
    // end, so an empty JSON object is written instead.
    if (typeAdapter instanceof ObjectTypeAdapter) {
      out.beginObject();
      out.endObject();
      return;
    }

    typeAdapter.write(out, value);
  }
}
