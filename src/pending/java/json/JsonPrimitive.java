/*
 * Wraps one JSON scalar, a string, number or boolean, and each constructor rejects null.
 * getAsNumber, getAsString and getAsBigInteger convert between these forms. equals compares
 * numbers by value: integral types as long or BigInteger, other numbers as double with NaN equal
 * to NaN, a BigDecimal pair by compareTo, and strings and booleans by their own equals.
 */
package json;

import j$.util.Objects;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import jsoninternal.LazyNumber;
import jsoninternal.TypeResolver;

public final class JsonPrimitive extends JsonElement {
    public final Serializable value;

    public JsonPrimitive(String stringPrimitive) {
        Objects.requireNonNull(stringPrimitive);
        this.value = stringPrimitive;
    }

    /**
     * True for BigInteger, Long, Integer, Short and Byte; false for any other Number, such as
     * Double, BigDecimal or LazyNumber, and for non-numbers.
     */
    public static boolean isIntegral(JsonPrimitive primitive) {
        Object obj = primitive.value;
        if (!(obj instanceof Number)) {
            return false;
        }
        Number number = (Number) obj;
        return (number instanceof BigInteger) || (number instanceof Long) || (number instanceof Integer) || (number instanceof Short) || (number instanceof Byte);
    }

    public final BigInteger getAsBigInteger() {
        Object obj = this.value;
        if (obj instanceof BigInteger) {
            return (BigInteger) obj;
        }
        // Other integral values widen through long, so Integer 7 becomes BigInteger 7. Anything
        // else is parsed from its text, and new BigInteger rejects text such as 2.5 or true.
        if (isIntegral(this)) {
            return BigInteger.valueOf(getAsNumber().longValue());
        }
        String asString = getAsString();
        TypeResolver.checkNumber(asString);
        return new BigInteger(asString);
    }

    public final Number getAsNumber() {
        Object obj = this.value;
        if (obj instanceof Number) {
            return (Number) obj;
        }
        if (obj instanceof String) {
            // A String is wrapped in a LazyNumber rather than converted here; a Boolean falls
            // through to the exception.
            return new LazyNumber((String) obj);
        }
        throw new UnsupportedOperationException("Primitive is neither a number nor a string");
    }

    public final String getAsString() {
        Object obj = this.value;
        if (obj instanceof String) {
            return (String) obj;
        }
        if (obj instanceof Number) {
            return getAsNumber().toString();
        }
        if (obj instanceof Boolean) {
            return ((Boolean) obj).toString();
        }
        throw new AssertionError("Unexpected value type: " + String.valueOf(obj.getClass()));
    }

    public final boolean equals(Object obj) {
        double thisValue;
        double otherValue;
        if (this == obj) {
            return true;
        }
        if (obj == null || JsonPrimitive.class != obj.getClass()) {
            return false;
        }
        JsonPrimitive other = (JsonPrimitive) obj;
        Object v2 = other.value;
        Object v1 = this.value;
        if (v1 == null) {
            return v2 == null;
        }
        if (isIntegral(this) && isIntegral(other)) {
            // If either side is a BigInteger they compare exactly as BigIntegers; otherwise by
            // long, so Integer 5 equals Long 5.
            if ((v1 instanceof BigInteger) || (v2 instanceof BigInteger)) {
                return this.getAsBigInteger().equals(other.getAsBigInteger());
            }
            return this.getAsNumber().longValue() == other.getAsNumber().longValue();
        } else if (v1 instanceof Number && (v2 instanceof Number)) {
            if (v1 instanceof BigDecimal && (v2 instanceof BigDecimal)) {
                BigDecimal b1 = (v1 instanceof BigDecimal) ? (BigDecimal) v1 : TypeResolver.toBigDecimal(this.getAsString());
                BigDecimal b2 = (v2 instanceof BigDecimal) ? (BigDecimal) v2 : TypeResolver.toBigDecimal(other.getAsString());
                return b1.compareTo(b2) == 0;
            }
            if (v1 instanceof Number) {
                thisValue = this.getAsNumber().doubleValue();
            } else {
                thisValue = Double.parseDouble(this.getAsString());
            }
            if (v2 instanceof Number) {
                otherValue = other.getAsNumber().doubleValue();
            } else {
                otherValue = Double.parseDouble(other.getAsString());
            }
            // The NaN check is needed because NaN == NaN is false for doubles.
            return thisValue == otherValue || (Double.isNaN(thisValue) && Double.isNaN(otherValue));
        } else {
            // Strings and booleans use their own equals, so the String 1 and the Integer 1 are
            // unequal.
            return v1.equals(v2);
        }
    }

    public final int hashCode() {
        Object obj = this.value;
        if (obj == null) {
            return 31;
        }
        if (isIntegral(this)) {
            long value = getAsNumber().longValue();
            // The long is folded by XOR of its high and low halves, so 5 hashes to 5.
            return (int) (value ^ (value >>> 32));
        } else if (!(obj instanceof Number)) {
            return obj.hashCode();
        } else {
            // Non-integral numbers fold the bits of their double value the same way.
            long value2 = Double.doubleToLongBits(getAsNumber().doubleValue());
            return (int) (value2 ^ (value2 >>> 32));
        }
    }

    public JsonPrimitive(Number number) {
        Objects.requireNonNull(number);
        this.value = number;
    }

    public JsonPrimitive(Boolean bool) {
        Objects.requireNonNull(bool);
        this.value = bool;
    }
}
