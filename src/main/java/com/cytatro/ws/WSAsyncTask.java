/*
 * Base class for background web-service calls: subclasses do the work and return a WSResult. When
 * both a listener and a context are set, a loading dialog that cannot be cancelled is shown before
 * the work and dismissed afterward. On SUCCESS the subclass's updateDataManager runs first, and
 * then the listener receives this task's TaskId. FAILURE forwards errorCode and errorMsg, and
 * OFFLINE forwards only the message.
 */
package com.cytatro.ws;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.cytatro.listeners.TaskListener;

public abstract class WSAsyncTask extends AsyncTask<String, Integer, WSResult> {

    public final String TAG_ERROR_MESSAGE = "error";
    public final String TAG_ERROR_CODE = "errorcode";
    /**
     * These are passed to the listener on FAILURE or OFFLINE. They start as empty strings rather
     * than null.
     */
    protected String errorMsg = "";
    protected String errorCode = "";
    ProgressDialog pd;
    protected Context mContext;
    private TaskListener mListener;
    private TaskId taskId;

    public WSAsyncTask(Context context, TaskListener listener, TaskId tid) {
        setmContext(context);
        setmListener(listener);
        setTaskId(tid);
    }

    public TaskId getTaskId() {
        return taskId;
    }

    public void setTaskId(TaskId taskId) {
        this.taskId = taskId;
    }

    @Override
    protected void onPreExecute() {
        // The dialog needs a context to attach to. Without a listener, no result is ever reported,
        // so no dialog is shown either.
        if (mListener != null && mContext != null) {
            pd = new ProgressDialog(mContext, ProgressDialog.THEME_TRADITIONAL);
            pd.setCancelable(false);
            pd.setMessage("Cargando...");
            pd.show();
        }
    }

    @Override
    protected void onPostExecute(WSResult result) {
        super.onPostExecute(result);
        if (mListener != null) {
            switch (result) {

                case SUCCESS:
                    // The data manager is refreshed before the listener is told of success, so the
                    // listener can read the new data.
                    updateDataManager();
                    getmListener().success(taskId);
                    Log.i("Cytatro-DataManager", "Data Updated");
                    break;
                case FAILURE:
                    getmListener().failure(errorCode, errorMsg);
                    break;
                case OFFLINE:
                    // OFFLINE has no server error code, so an empty code is sent along with the
                    // current message.
                    getmListener().failure("", getErrorMsg());
                    break;
                default:
                    break;
            }
            // This check mirrors the context check in onPreExecute. Inside the listener branch, it
            // is the case where pd was created.
            if (mContext != null)
                pd.dismiss();
        }
    }

    /**
     * Actualiza el DataManager con el resultado del WebService.
     */
    public abstract void updateDataManager();


    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public Context getmContext() {
        return mContext;
    }

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    public TaskListener getmListener() {
        return mListener;
    }

    public void setmListener(TaskListener mListener) {
        this.mListener = mListener;
    }

}
