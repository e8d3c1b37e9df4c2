/*
 * A Gson TypeAdapterFactory whose kind picks which type it serves: kind 0 returns the wrapped
 * adapter only for Number, any other kind only for Calendar or GregorianCalendar. For every other
 * type it returns null, so Gson moves on to the next factory.
 */
package com.belrorix.camerakit.internal;

import java.util.Calendar;
import java.util.GregorianCalendar;

public final class CalendarTypeAdapterFactory
  implements TypeAdapterFactory
{
  public final int kind;
  public final TypeAdapter adapter;
  
  public CalendarTypeAdapterFactory(TypeAdapter adapter, int kind)
  {
    this.kind = kind;
    this.adapter = adapter;
  }
  
  @Override
  public final TypeAdapter create(Gson gson, TypeToken typeToken)
  {
    switch (kind)
    {
    case 0: 
      return typeToken.rawType == Number.class ? (PrimitiveAdapter)adapter : null;
    default: 
      Class rawType = typeToken.rawType;
      // Matches these two exact classes only, so any other Calendar subclass gets null.
      return (rawType != Calendar.class) && (rawType != GregorianCalendar.class) ? null : (PrimitiveAdapter)adapter;
    }
  }
  
  @Override
  public String toString()
  {
    // Only kind 1 builds a descriptive string; kind 0 and any other kind fall back to Object's
    // default.
    int i = kind;
    if (i != 0)
    {
      if (i != 1) {
        return super.toString();
      }
      StringBuilder builder = new StringBuilder("Factory[type=");
      builder.append(Calendar.class.getName());
      builder.append("+");
      builder.append(GregorianCalendar.class.getName());
      builder.append(",adapter=");
      builder.append((PrimitiveAdapter)adapter);
      builder.append("]");
      return builder.toString();
    }
    return super.toString();
  }
}
