package com.belrorix.camerakit.internal;

public interface BinaryOperation {
  /**
   * Applies this binary operator to the given operands.
   *
   * @param t1 the first operand
   * @param t2 the second operand
   * @return the operator result
   */
  Object apply(Object t1, Object t2);
}
