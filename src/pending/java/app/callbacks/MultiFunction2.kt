/*
 * Packs many unrelated two-argument callbacks into one Function2, with kind choosing the branch on
 * every invoke. Each branch casts its arguments to the types it expects, so a mismatched argument
 * throws ClassCastException instead of falling through. Branches cover flag checks, validation
 * results passed to js.a_2, folds over gt.i_2 and gt.g_2 values, forwarding of intrinsic sizes,
 * and a sweep that copies non-empty saved states out of a slot table.
 */
package app.callbacks

import com.cytatro.R

/**
 * Two-argument function whose behaviour is selected by [kind].
 */
class MultiFunction2(
    val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            // Returns the first argument and ignores the second, so ("a", "b") gives "a".
            0 -> {
                val _name = p1 as String
                val key = p2 as String
                _name
            }
            // Both casts still run and throw on wrong types, but the result is always Unit.
            1 -> {
                val message = p1 as String
                val error = p2 as Throwable
                Unit
            }
            // True only when both flags are false: (false, false) gives true, and any true flag
            // gives false.
            2 -> {
                val google_status = p1 as Boolean
                val plmn_status = p2 as Boolean;
                !google_status && !plmn_status
            }
            // Kinds 3, 6 and 10 call js.a_2 with the arguments in the order (Boolean, String);
            // kind 8 expects the string first.
            3 -> {
                val isValid = p1 as Boolean
                val value = p2 as String
                js.a_2(value, isValid)
            }
            // Calls c for its effect and then returns the same element, so the caller gets back
            // what it passed in.
            4 -> {
                val element = p1 as es.h_2
                val flag = p2 as Boolean
                element.c(flag)
                element
            }
            // Builds the blank-and-required error only when the flag is true and the number is
            // null, so (true, null) gives an error and (true, 5) gives null.
            5 -> {
                val google_status = p1 as Boolean
                val plmn_status = p2 as Int?
                if (google_status && plmn_status == null) es.r1_2(R.string.stripe_blank_and_required, null) else null
            }
            6 -> {
                val isValid = p1 as Boolean
                val serializedValue = p2 as String
                js.a_2(serializedValue, isValid)
            }
            7 -> {
                val value = p1 as String
                val formatter = p2 as es.e3_2
                formatter.e(value)
            }
            8 -> {
                val rawFieldValue = p1 as String
                val isValid = p2 as Boolean
                js.a_2(rawFieldValue, isValid)
            }
            // i() is evaluated before takeIf, so it runs even when showMessage is false and the
            // result is null.
            9 -> {
                val showMessage = p1 as Boolean
                val fieldState = p2 as es.o4_2
                fieldState.i().takeIf { showMessage }
            }
            10 -> {
                val isValid = p1 as Boolean
                val value = p2 as String
                js.a_2(value, isValid)
            }
            11 -> {
                val googleStatus = p1 as Boolean
                val it = p2 as gt.g_2
                googleStatus
            }
            // Kinds 12 and 13 do the same thing: they combine the context with the element through
            // plus.
            12 -> {
                val context = p1 as gt.i_2
                val element = p2 as gt.g_2
                context.plus(element)
            }
            13 -> {
                val context = p1 as gt.i_2
                val element = p2 as gt.g_2
                context.plus(element)
            }
            14 -> {
                val ep = p1 as g2.b_2
                val epList = p2 as g2.d_2
                val savedStates = epList.a
                val registries = epList.b
                val keys = registries.b
                val values = registries.c
                val metadata = registries.a
                // Walks the occupied slots of the registry table, eight control bytes per word,
                // keeping each non-empty saved state and dropping the empty ones.
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var i = 0
                    while (true) {
                        var slot = metadata[i]
                        // A word is skipped only when all eight control bytes have the high bit
                        // set and the low bit clear; otherwise its bytes are checked one at a
                        // time.
                        if (slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                            // For every word before the last, (i - lastIndex) is negative, its
                            // inv() is non-negative and ushr 31 gives 0, so count is 8; at i ==
                            // lastIndex, 0.inv() is -1, ushr 31 gives 1, and only 7 bytes are
                            // read.
                            val count = 8 - (i - lastIndex).inv().ushr(31)
                            for (j in 0 until count) {
                                // A low byte under 128 marks an occupied slot, whose index is the
                                // word number times eight plus the byte position; for example,
                                // word 2, byte 3 gives index 19.
                                if (slot and 0xffL < 128L) {
                                    val index = (i shl 3) + j
                                    val key = keys[index]
                                    val saved = (values[index] as g2.f_2).c()
                                    // Removing the key when the result is empty leaves savedStates
                                    // holding only non-empty entries.
                                    if (saved.isEmpty()) {
                                        savedStates.remove(key)
                                    } else {
                                        savedStates.put(key, saved)
                                    }
                                }
                                slot = slot shr 8
                            }
                            // Only the last word yields a count of 7, so this ends the sweep once
                            // that word is done.
                            if (count != 8) {
                                break
                            }
                        }
                        if (i == lastIndex) {
                            break
                        }
                        i++
                    }
                }
                // An empty map is reported as null.
                if (savedStates.isEmpty()) null else savedStates
            }
            15 -> {
                val googleStatus = p1 as g2.b_2
                p2
            }
            16 -> {
                val value = p1
                val flag = p2
                ct.k(value, flag)
            }
            17 -> {
                val item = p1
                val element = p2
                ct.k(item, element)
            }
            // The first argument is only cast; a null managed value gives false.
            18 -> {
                val config = p1 as yq.a_2?
                val managed = p2 as uo.j_2?
                managed?.c ?: false
            }
            // A null subscription gives false. With an empty list the result is false, with one
            // item it needs both multiPackage and a Full or Partial status, and with two or more
            // items the status alone decides.
            19 -> {
                val paymentMethods = p1 as List<*>
                val subscription_id = p2 as uo.j_2?
                val x_api_key = paymentMethods.size
                subscription_id?.let { thirdPartySource ->
                    val status = thirdPartySource.a
                    val isHighValue = status == km.b_2.Full || status == km.b_2.Partial
                    val multiPackage = thirdPartySource.b
                    when (x_api_key) {
                        0 -> false
                        1 -> multiPackage && isHighValue
                        else -> isHighValue
                    }
                } ?: false
            }
            // Yields config.b only when info, its w0 and config are all non-null and w0.d is true;
            // in every other case the result is null.
            20 -> {
                val config = p1 as yq.a_2?
                val info = p2 as uo.n_2?
                info?.w0?.takeIf { it.d }?.takeIf { config != null }?.let { config?.b }
            }
            // Kinds 21 to 24 each pass the int to a different method of the measurable: b, r, S
            // and s.
            21 -> {
                val intrinsicMeasurable = p1 as g3.n0_2
                val width = p2 as Int
                intrinsicMeasurable.b(width)
            }
            22 -> {
                val intrinsicMeasurable = p1 as g3.n0_2
                val horizontalScore = p2 as Int
                intrinsicMeasurable.r(horizontalScore)
            }
            23 -> {
                val intrinsicMeasurable = p1 as g3.n0_2
                val x_api_key = p2 as Int
                intrinsicMeasurable.S(x_api_key)
            }
            24 -> {
                val intrinsicMeasurable = p1 as g3.n0_2
                val horizontalScore = p2 as Int
                intrinsicMeasurable.s(horizontalScore)
            }
            // Joins elements with ", ": starting from "", element A gives "A", then B gives "A,
            // B".
            25 -> {
                val acc = p1 as String
                val element = p2 as gt.g_2
                if (acc.isEmpty()) element.toString() else "$acc, $element"
            }
            26 -> {
                val acc = p1 as gt.i_2
                val element = p2 as gt.g_2
                // Adds the element while keeping the interceptor last in the combined context.
                acc.minusKey(element.key).let { minusKey ->
                    if (minusKey === gt.j_2.a) {
                        element
                    } else {
                        val interceptor =
                            minusKey[gt.e_2.a] as gt.f_2?
                        if (interceptor == null) {
                            gt.c_2(element, minusKey)
                        } else {
                            // The interceptor is taken out and re-wrapped outermost, so it stays
                            // last however many elements are added.
                            val left = minusKey.minusKey(gt.e_2.a)
                            if (left === gt.j_2.a) {
                                gt.c_2(interceptor, element)
                            } else {
                                gt.c_2(
                                    interceptor,
                                    gt.c_2(element, left),
                                )
                            }
                        }
                    }
                }
            }
            // Each call adds one to the running count, whatever the element is.
            27 -> {
                val count = p1 as Int
                val it = p2 as gt.g_2
                count + 1
            }
            28 -> {
                val prev = p1 as? Int
                val element = p2 as gt.g_2
                // Elements that are not eu.a2_2 leave the accumulator unchanged. A null previous
                // value counts as 1, so the first match gives 2, while a previous 0 returns the
                // element itself.
                if (element !is eu.a2_2) {
                    return p1
                }

                val count = prev ?: 1
                if (count == 0) element else count + 1
            }
            else -> {
                // Keeps the first eu.a2_2 seen: p1 when it is non-null, otherwise p2 if it is one,
                // and null otherwise.
                val gmsIds = p1 as eu.a2_2?
                val it = p2 as gt.g_2?
                gmsIds ?: (it as? eu.a2_2)
            }
        }
    }
}
