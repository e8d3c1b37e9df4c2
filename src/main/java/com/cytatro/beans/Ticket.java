/*
 * Models one ticket type for a session, with price, currency, cap, selected quantity and flags
 * held as keys of the extra map.
 */
package com.cytatro.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * Session.getCouponCode reads qty, the requires_coupon flag and code from these objects.
 */
public class Ticket implements Serializable {

    private String id;
    private String name;
    /**
     * Stored in hundredths; getPrice divides by 100, so 4550 reads as 45.5, while setPrice stores
     * its argument without scaling.
     */
    private float price;
    private String currency;
    private int cap;
    private int qty;
    private Integer pcmultiplier;
    @SerializedName("cant_combine_with")
    private String[] cantCombineWith;
    private int max;
    /**
     * Flag map whose keys alone decide the is...Type checks; the Boolean values are never read
     * here.
     */
    private HashMap<String, Boolean> extra;

    private String code;
    /**
     * Set and read only through its accessors.
     */
    private long idInternal;
    public Ticket(String id, String name, float price, String currency, int cap) {
        this.id = id;
        this.name = name;
        this.price = price;
        this.currency = currency;
        this.cap = cap;
    }

    public Ticket() {}

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getPrice() {
        return price /100;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public int getCap() {
        return cap;
    }

    public void setCap(int cap) {
        this.cap = cap;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public Integer getPcmultiplier() {
        return pcmultiplier;
    }

    public void setPcmultiplier(Integer pcmultiplier) {
        this.pcmultiplier = pcmultiplier;
    }

    public String[] getCantCombineWith() {
        return cantCombineWith;
    }

    public int getMax() {
        return max;
    }

    public HashMap<String, Boolean> getExtra() {
        return extra;
    }

    public boolean isMasterpassType() {
        return extra != null && extra.containsKey("masterpass");
    }
    
    /**
     * Marks a ticket needing a coupon; Session.getCouponCode picks the first such ticket with qty
     * above 0.
     */
    public boolean isTicketWithBenefits(){
        return extra != null && extra.containsKey("requires_coupon");
    }

    public boolean isMasterCardPassType() {
        return extra != null && extra.containsKey("master_card_pass");
    }

    public boolean couldCombineWith(List<Ticket> ticketsSelected) {
        return true;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public long getIdInternal() {
        return idInternal;
    }

    public void setIdInternal(long idInternal) {
        this.idInternal = idInternal;
    }
}
