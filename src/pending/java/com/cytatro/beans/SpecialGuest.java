/*
 * Holds a special guest's code, name, points and passes as strings, along with a list of history
 * entries.
 */
package com.cytatro.beans;

import java.util.List;

public class SpecialGuest extends CytatroRecord {

    private String iecode;
    private String name;
    private String points;
    private String passes;
    private List<HistorySpecialGuest> history;

    public SpecialGuest(){}

    /**
     * Stores the given history list itself, so later changes to that list show here.
     */
    public SpecialGuest(String iecode, String name, String points,String passes, List<HistorySpecialGuest> history) {
        this.iecode = iecode;
        this.name = name;
        this.points = points;
        this.passes = passes;
        this.history = history;
    }

    public String getIecode() {
        return iecode;
    }

    public void setIecode(String iecode) {
        this.iecode = iecode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public List<HistorySpecialGuest> getHistory() {
        return history;
    }

    public void setHistory(List<HistorySpecialGuest> history) {
        this.history = history;
    }

    public String getPasses() {
        return passes;
    }

    public void setPasses(String passes) {
        this.passes = passes;
    }
}
