/*
 * Runtime annotation naming a class in with; by default that class is the Adapter interface
 * itself.
 */
package app.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Wrapped {
  Class with() default Adapter.class;
}
