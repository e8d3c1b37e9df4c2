/*
 * Local ActiveAndroid table of extra cinema details (neighborhood, address and phone), tied to a
 * cinema through cinema_id rather than the row id. Cinema.save fills cinema_id before saving it,
 * and findById returns null when no row matches.
 */
package com.cytatro.beans;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;

@Table(name = "CinemaInfo")
public class CinemaInfo extends CytatroRecord {

    @Column(name = "neighborhood")
    public String neighborhood;

    @Column(name = "address")
    public String address;

    @Column(name = "phone")
    public String phone;

    @Column(name = "cinema_id")
    public long cinema_id;

    public static void DeleteAll() {
        new Delete().from(CinemaInfo.class).execute();
    }

    public static CinemaInfo findById(long id) {
        return new Select().from(CinemaInfo.class).where("cinema_id = ? ", id).executeSingle();
    }
}
