/*
 * Points the manager at the points service URL, then handleResponse parses response.result on a
 * background AsyncTask into a List<Point>. onPostExecute, on the main thread, hands the list to
 * the PointsManagerInterface callback. A JsonParseException is stored in the task's own fields and
 * sent through onRequestError, which also notifies the callback's onError. With a null callback,
 * results and errors go no further than the superclass.
 */
package com.cytatro.services.manager;

import android.content.Context;
import android.os.AsyncTask;

import com.cytatro.beans.Point;
import com.cytatro.services.BaseManagerInterface;
import com.cytatro.services.ServiceCatalog;
import com.cytatro.services.volley.BaseResponse;
import com.cytatro.util.GsonUtil;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Fetches the user's points entries, parsed from the whole response body as a list.
 */
public class PointsManager extends SimpleManager {

    private PointsManagerInterface pointsManagerInterface;

    public interface PointsManagerInterface extends BaseManagerInterface {
        public void onDataSuccess(List<Point> events);
    }

    public PointsManager(Context context, PointsManagerInterface pointsInterface) {
        super(context);
        this.serviceUrl = ServiceCatalog.meIePoints();
        this.pointsManagerInterface = pointsInterface;
        method = 0;
    }

    @Override
    protected void onExecuteRequest() {
    }

    @Override
    protected void handleResponse(final BaseResponse response) {
        new AsyncTask<Void, Void, List<Point>>() {

            // Written in doInBackground and read in onPostExecute; AsyncTask makes the background
            // writes visible on the main thread.
            private boolean parseFailed;
            private String parseError;

            @Override
            protected List<Point> doInBackground(Void... params) {
                // A parse exception is caught here and reported as an error after execution.
                List<Point> events;
                try {
                    events = GsonUtil.getInstance().<List<Point>>fromJson(response.result, new TypeToken<List<Point>>() {
                    }.getType());
                } catch (JsonParseException e) {
                    parseFailed = true;
                    parseError = e.getMessage();
                    // Returning null here is told apart from a JSON null body only by parseFailed.
                    return null;
                }


                return events;
            }

            @Override
            protected void onPostExecute(List<Point> events) {
                super.onPostExecute(events);
                // The flag is checked first, so a failed parse never reaches onDataSuccess.
                if (parseFailed) {
                    onRequestError(parseError);
                    return;
                }
                if (pointsManagerInterface != null) {
                    // Receives null if the body is the JSON literal null.
                    pointsManagerInterface.onDataSuccess(events);
                }
            }

        }.execute();

    }

    @Override
    protected void onRequestError(String errorMessage) {
        // The superclass handling runs before the callback is told of the error.
        super.onRequestError(errorMessage);
        if (pointsManagerInterface != null) {
            pointsManagerInterface.onError(errorMessage);
        }
    }
}
