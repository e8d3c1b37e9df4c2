/*
 * Base for the app's ActiveAndroid models; it logs each model's id at debug level before every
 * save.
 */
package com.cytatro.beans;

import com.activeandroid.Model;
import com.activeandroid.util.Log;

import java.io.Serializable;

public class CytatroRecord extends Model implements Serializable {

    private static final long serialVersionUID = 1L;

    @Override
    public Long save() {
	Log.d("Saving model id: " + this.getId());
	return super.save();
    }
}
