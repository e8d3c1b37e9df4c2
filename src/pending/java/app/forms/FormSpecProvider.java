/*
 * A Parcelable source that builds a FormSpec from a flag and SpecOptions.
 */
package app.forms;

import android.os.Parcelable;

import app.model.FormSpec;

import app.options.SpecOptions;

public interface FormSpecProvider extends Parcelable {
    FormSpec createFormSpec(boolean flag, SpecOptions options);
}
