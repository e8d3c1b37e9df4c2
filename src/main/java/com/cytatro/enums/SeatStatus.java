/*
 * Four states a seat can be in: available, busy, corridor, selected.
 */
package com.cytatro.enums;

public enum SeatStatus {
    AVAILABLE, BUSY, CORRIDOR, SELECTED
}
