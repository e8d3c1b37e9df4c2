/*
 * Serializable pair of two nullable values held in final fields, with null-safe value equality, a
 * hash based on 31, and a parenthesized string form.
 */
package com.belrorix.camerakit.internal;

import java.io.Serializable;

public final class Pair2 implements Serializable {
   public final Object first;
   public final Object second;

   public Pair2(Object first, Object second) {
      this.first = first;
      this.second = second;
   }

   @Override
   public final boolean equals(Object obj) {
      if (this == obj) {
         return true;
      }
      if (!(obj instanceof Pair2)) {
         return false;
      }

      Pair2 other = (Pair2)obj;
      // Intrinsics.areEqual compares the parts, so two pairs of nulls are equal.
      if (!Intrinsics.areEqual(this.first, other.first)) {
         return false;
      }
      else {
         return Intrinsics.areEqual(this.second, other.second);
      }
   }

   @Override
   public final int hashCode() {
      int firstHash;
      if (this.first == null) {
         firstHash = 0;
      } else {
         firstHash = this.first.hashCode();
      }

      // For example, a first hash of 2 and a second hash of 5 give 2*31+5 = 67; a null part
      // contributes 0.
      int result = firstHash * 31;
      Object second = this.second;
      int secondHash = 0;
      if (second != null) {
         secondHash = second.hashCode();
      }

      return result + secondHash;
   }

   @Override
   public final String toString() {
      // Prints as (first, second), with StringBuilder showing a null part as null.
      StringBuilder builder = new StringBuilder("(");
      Object first = this.first;
      builder.append(first);
      builder.append(", ");
      builder.append(this.second);
      builder.append(")");
      return builder.toString();
   }
}
