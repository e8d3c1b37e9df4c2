/*
 * Tracks per-notification status, one row per notification_id, holding either the read code or the
 * deleted code. A notification without a row counts as neither read nor deleted. Every lookup
 * selects a single row by notification_id.
 */
package com.cytatro.beans;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;

import java.util.List;

/**
 * Model for the read or deleted status of notifications
 */
@Table(name = "NotificationReaded")
public class NotificationReaded extends CytatroRecord {

    /**
     * Stored status codes; isRead and isDeleted compare the status column against these values.
     */
    public static int NOTIFICATION_READ = 1;
    public static int NOTIFICATION_DELETED = 2;

    @Column(name = "notification_id")
    private long notification_id;

    @Column(name = "status")
    private int status;

    public long getNotification_id() {
        return notification_id;
    }

    public void setNotification_id(long notification_id) {
        this.notification_id = notification_id;
    }
    public void setStatus(int status){
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Returns false when no row exists. Because a row holds one status, a notification that has
     * been deleted also reports not read.
     */
    public static boolean isRead(long id){
        NotificationReaded notification = new Select().from(NotificationReaded.class).where("notification_id = ? ", id).executeSingle();
        if(notification != null)
            return notification.getStatus() == NOTIFICATION_READ;
        else
            return false;
    }
    public static boolean isDeleted(long id){
        NotificationReaded notification = new Select().from(NotificationReaded.class).where("notification_id = ? ", id).executeSingle();
        if(notification != null)
            return notification.getStatus() == NOTIFICATION_DELETED;
        else
            return false;
    }
    /**
     * Works as an upsert: a new row is created when none exists, otherwise the existing row is
     * overwritten. This keeps one row per notification id, and a read row becomes deleted.
     */
    public static void setNotificationDeleted(long idNotifications) {
        NotificationReaded notification = new Select().from(NotificationReaded.class).where("notification_id = ? ", idNotifications).executeSingle();
        if(notification == null) {
            NotificationReaded notifDeleted = new NotificationReaded();
            notifDeleted.setNotification_id(idNotifications);
            notifDeleted.setStatus(NOTIFICATION_DELETED);
            notifDeleted.save();
        }else{
            notification.setStatus(NOTIFICATION_DELETED);
            notification.save();
        }
    }
    /**
     * Counts every row, read and deleted alike. An empty table gives 0.
     */
    public static int getNotificationsCount(){
        List<NotificationReaded> notificationsList = new Select().from(NotificationReaded.class).execute();
        if(!notificationsList.isEmpty())
            return notificationsList.size();
        else return 0;
    }
    /**
     * Removes all statuses, so every notification afterwards reads as neither read nor deleted.
     */
    public static void deleteAll(){
        new Delete().from(NotificationReaded.class).execute();
    }

}
