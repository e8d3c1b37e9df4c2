/*
 * Converter contract: it reports a source type descriptor, builds a value from a ValueReader, and
 * writes a value to a ValueWriter.
 */
package app.annotations;

import app.codec.ValueReader;
import app.codec.ValueWriter;
import app.descriptors.TypeDescriptor;

public interface Adapter {
  TypeDescriptor getSource();

  Object convert(ValueReader trigger);

  void bind(ValueWriter view, Object argument);
}
