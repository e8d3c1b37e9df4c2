/*
 * Persists a state and its areas in two tables linked by the state's id. save writes an extra area
 * that stands for the whole state, then each listed area tagged with the state id, then the state
 * row; getAll reads the states back and refills each one's areas from the Area table.
 */
package com.cytatro.beans;

import android.util.Log;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;

import java.io.Serializable;
import java.util.List;

@Table(name = "State")
public class State extends CytatroRecord implements Serializable, Cloneable {

    @Column(name = "state_id")
    private String id;
    @Column(name = "name")
    private String name;
    @Column(name = "areas")
    private List<Area> areas;

    public State() {}

    public State(String id, String name, List<Area> areas) {
        this.id = id;
        this.name = name;
        this.areas = areas;
    }

    public String getStateId() {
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

    public List<Area> getAreas() {
        return areas;
    }

    public void setAreas(List<Area> areas) {
        this.areas = areas;
    }

    @Override
    public Long save() {
        Area fullArea = new Area();
        fullArea.setId(this.id);
        fullArea.setState_id(id);
        fullArea.setName("Todo " + name);
        fullArea.setFullArea(true);
        fullArea.save();
        
        // areas must be non-null here; each area is saved after its state_id is set so getAll can
        // find it again.
        for(Area area : getAreas()){
            area.setState_id(id);
            area.save();
            Log.d("Cytatro_Log", "Area saved: "+area.getName() + " " + area.getAreaId());
        }
        return super.save();
    }

    /**
     * Each state triggers one extra query to load its areas by state_id.
     */
    public static List<State> getAll() {
        List<State> states = new Select().from(State.class).execute();
        for(State s : states){
            s.retrieveAreas();
        }
        return states;
    }

    private void retrieveAreas(){
        this.areas = new Select().from(Area.class).where("state_id = ?", id).execute();
    }

    public static void deleteAll() {
        new Delete().from(State.class).execute();
        // Areas are removed with their states so no area is left without a state.
        Area.deleteAll();
    }

    @Override
    public State clone() throws CloneNotSupportedException {
        return (State)super.clone();
    }
}
