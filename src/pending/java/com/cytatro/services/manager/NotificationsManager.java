/*
 * Downloads the user's notifications, marks the ones already read locally and records how many
 * remain unread. handleResponse parses the "notifications" array on a background thread and checks
 * each id against NotificationReaded. It stores the unread count in DataManager, then hands the
 * list to the listener on the main thread. If parsing fails, the count is left unchanged and the
 * listener gets null.
 */
package com.cytatro.services.manager;

import android.content.Context;
import android.os.AsyncTask;

import com.cytatro.DataManager;
import com.cytatro.beans.Notification;
import com.cytatro.beans.NotificationReaded;
import com.cytatro.services.BaseManagerInterface;
import com.cytatro.services.ServiceCatalog;
import com.cytatro.services.volley.BaseResponse;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class NotificationsManager extends SimpleManager {

    private NotificationsManagerInterface notificationsManagerInterface;

    public interface NotificationsManagerInterface extends BaseManagerInterface {
        public void onDataNotificationsSuccess(List<Notification> notifications);
    }

    public NotificationsManager(Context context, NotificationsManagerInterface notificationInterface) {
        super(context);
        method = 0;
        serviceUrl = ServiceCatalog.notifications();
        this.notificationsManagerInterface = notificationInterface;
    }

    @Override
    protected void onExecuteRequest() {

    }


    @Override
    protected void handleResponse(final BaseResponse baseResponse) {
        new AsyncTask<Void, Void, List<Notification>>() {

            @Override
            protected List<Notification> doInBackground(Void... params) {
                List<Notification> notifications = null;
                try {
                    // A missing "notifications" key or bad JSON throws here and jumps to the
                    // catch, so neither the read flags nor the stored count are updated.
                    notifications = new Gson().fromJson(baseResponse.resultJSON.get("notifications").toString(), new TypeToken<List<Notification>>() {
                    }.getType());

                    if (notifications != null) {
                        // Count notifications that are neither read nor deleted locally
                        int notReaded = 0;
                        for (Notification not : notifications) {
                            // Read takes priority over deleted: a read item is flagged but not
                            // counted, and a deleted unread item is neither flagged nor counted.
                            // Example: ids A read, B deleted and C neither give notReaded = 1.
                            if (NotificationReaded.isRead(not.getId())) {
                                not.setReaded(true);
                            } else if (!NotificationReaded.isDeleted(not.getId())) {
                                notReaded++;
                            }
                        }
                        // The count is written from the background thread, before the listener
                        // sees the list.
                        DataManager.getInstance(mContext).setNotificationsNotReadedCount(notReaded);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return notifications;
            }

            @Override
            protected void onPostExecute(List<Notification> notifications) {
                super.onPostExecute(notifications);
                if (notificationsManagerInterface != null) {
                    notificationsManagerInterface.onDataNotificationsSuccess(notifications);
                }
            }

        }.execute();


    }

    @Override
    protected void onRequestError(String errorMessage) {
        super.onRequestError(errorMessage);
        if (notificationsManagerInterface != null) {
            notificationsManagerInterface.onError(errorMessage);
        }

    }
}
