/*
 * Lists three event identifiers: back, Facebook registration, form registration.
 */
package com.cytatro.enums;

public enum EventId {
    BACK,
    REGISTER_FACEBOOK,
    REGISTER_FORM,
}
