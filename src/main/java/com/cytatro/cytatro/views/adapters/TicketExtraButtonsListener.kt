/*
 * Empty listener contract for extra ticket buttons, declaring no callbacks.
 */
package com.cytatro.cytatro.views.adapters

interface TicketExtraButtonsListener
