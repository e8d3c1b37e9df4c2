/*
 * Turns header values whose keys end in the -bin suffix from text back into bytes with
 * BaseEncoding.codec. Headers arrive as one flat array of key, value, key, value. A value with no
 * comma is decoded in place in the given array. The first value holding a comma switches to
 * building a new, longer array, in which each comma-separated piece becomes its own key and value
 * pair.
 */
package com.belrorix.camerakit.internal;

import java.util.ArrayList;
import java.util.logging.Logger;

public abstract class MetadataUtils {
   public static final byte[] binaryHeaderSuffix;
   public static final Logger logger = Logger.getLogger(MetadataUtils.class.getName());

   static {
      binaryHeaderSuffix = "-bin".getBytes(Charsets2.DEFAULT);
   }

   /**
    * Compares the last suffix.length bytes of value with suffix: for value "ab-bin" (6 bytes) and
    * the 4-byte suffix, start is 2 and bytes 2 to 5 are checked. A value shorter than the suffix
    * gives false.
    */
   public static boolean endsWith(byte[] value, byte[] suffix) {
      int start = value.length - suffix.length;
      if (start < 0) {
         return false;
      } else {
         for(int index = start; index < value.length; ++index) {
            if (value[index] != suffix[index - start]) {
               return false;
            }
         }

         return true;
      }
   }

   public static byte[][] decodeBinaryHeaders(byte[][] headers) {
      int index = 0;

      while(index < headers.length) {
         byte[] key = headers[index];
         int valueIndex = index + 1;
         // Expects an even length; with an odd one, the last key has no value and this read throws
         // ArrayIndexOutOfBoundsException.
         byte[] value = headers[valueIndex];
         byte[] suffix = binaryHeaderSuffix;
         if (endsWith(key, suffix)) {
            int position = 0;

            while(true) {
               if (position >= value.length) {
                  headers[valueIndex] = BaseEncoding.codec.decode(new String(value, Charsets2.DEFAULT));
                  break;
               }

               // 44 is ',': a binary value holding several comma-separated parts
               if (value[position] == 44) {
                  // Pairs before index were already decoded in place by earlier passes, so they
                  // are copied as they stand; the pair at index is then handled again by the loop
                  // below, split this time.
                  ArrayList result = new ArrayList(headers.length + 10);

                  for(position = 0; position < index; ++position) {
                     result.add(headers[position]);
                  }

                  while(index < headers.length) {
                     byte[] entryKey = headers[index];
                     byte[] entryValue = headers[index + 1];
                     if (!endsWith(entryKey, suffix)) {
                        result.add(entryKey);
                        result.add(entryValue);
                     } else {
                        int start = 0;

                        // end runs to one past the last byte so that the final piece is decoded
                        // too: a value "p,q" gives the pairs key, decode("p") and key,
                        // decode("q").
                        for(int end = 0; end <= entryValue.length; ++end) {
                           if (end == entryValue.length || entryValue[end] == 44) {
                              byte[] decoded = BaseEncoding.codec.decode(new String(entryValue, start, end - start, Charsets2.DEFAULT));
                              result.add(entryKey);
                              result.add(decoded);
                              start = end + 1;
                           }
                        }
                     }

                     index += 2;
                  }

                  return (byte[][])result.toArray(new byte[0][]);
               }

               ++position;
            }
         }

         index += 2;
      }

      return headers;
   }
}
