/*
 * Empty marker interface declaring no callbacks.
 */
package com.cytatro.cytatro.views.others

interface TicketItemListener {
}
