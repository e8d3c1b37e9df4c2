/*
 * A seat in a seating layout, holding its status, grid position, row label and id; seats sort by
 * column alone.
 */
package com.cytatro.beans;

import com.cytatro.enums.SeatStatus;

import java.io.Serializable;

public class ACSeat implements Comparable<ACSeat>, Serializable {

    private SeatStatus status;

    private int col;

    private int row;

    private String row_name;

    private String idSeat;

    /**
     * Status code "0" is available, "1" is busy and any other text is a corridor; a null code
     * throws.
     */
    public ACSeat(String id, String row_name, String st) {
        this.row_name = row_name;
        this.idSeat = id;
        if (st.equalsIgnoreCase("0")) {
            this.status = SeatStatus.AVAILABLE;
        } else if (st.equalsIgnoreCase("1")) {
            this.status = SeatStatus.BUSY;
        } else {
            this.status = SeatStatus.CORRIDOR;
        }
    }

    /**
     * Builds a seat already marked selected, with no row name and with row and column left at 0.
     */
    public ACSeat(String id) {
        this.idSeat = id;
        this.status = SeatStatus.SELECTED;
    }

    public SeatStatus getStatus() {
        return status;
    }

    public void setStatus(SeatStatus status) {
        this.status = status;
    }

    public int getCol() {
        return col;
    }

    public void setCol(int col) {
        this.col = col;
    }

    public int getRow() {
        return row;
    }

    public void setRow(int row) {
        this.row = row;
    }

    public String getRow_name() {
        return row_name;
    }

    public void setRow_name(String row_name) {
        this.row_name = row_name;
    }

    public String getIdSeat() {
        return idSeat;
    }

    public void setIdSeat(String idSeat) {
        this.idSeat = idSeat;
    }

    /**
     * Compares only columns, so seats in different rows with the same column are equal; a seat in
     * col 3 sorts before one in col 5.
     */
    @Override
    public int compareTo(ACSeat another) {
        return this.getCol() < another.getCol() ? -1
                : this.getCol() > another.getCol() ? 1
                : 0;
    }
}
