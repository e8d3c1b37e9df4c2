/*
 * Empty listener interface with no members to implement.
 */
package com.cytatro.cytatro.views.others

interface PaymentItemListener {
}
