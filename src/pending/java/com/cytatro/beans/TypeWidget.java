/*
 * Persists labels for widgets in the TypeWidget table, with the same column layout as Type.
 */
package com.cytatro.beans;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;

import java.io.Serializable;

@Table(name = "TypeWidget")
public class TypeWidget extends CytatroRecord implements Serializable{
    /**
     * String constant meant for the model_type column.
     */
    public static final String TAG_MODEL_VERSION = "version";

    @Column(name = "relation_id")
    public long id;

    @Column(name = "label")
    public String label;

    @Column(name = "model_type")
    public String model;


    /**
     * Removes every TypeWidget row at once.
     */
    public static void deleteAll() {
        new Delete().from(TypeWidget.class).execute();
    }

}
