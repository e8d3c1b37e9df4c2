package com.cytatro.fragments_refactor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.cytatro.AnalyticsManager;
import com.cytatro.DataManager;
import com.cytatro.FacebookTracker;
import com.cytatro.R;
import com.cytatro.activities_refactor.MainActivity;
import com.cytatro.adapters.ExpandableListAdapterNotifications;
import com.cytatro.bases_refactor.BaseFragment;
import com.cytatro.beans.Notification;
import com.cytatro.beans.NotificationReaded;
import com.cytatro.services.manager.NotificationsManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Expandable list of messages: each group is a Notification and its single child is that
 * notification's content. The list comes from the API, while read and deleted states are stored
 * locally through NotificationReaded.
 */
public class NotificationsFragment extends BaseFragment implements
                                                       NotificationsManager.NotificationsManagerInterface,
                                                       ExpandableListAdapterNotifications.ExpandableMessagesListener{

    private View mView;

    private List<Notification> listDataHeader;

    private HashMap<Notification, String> listDataChild;

    private ExpandableListView mListExpandable;

    private ExpandableListAdapterNotifications mExpandableAdapter;

    private LinearLayout noMesaggesContainer;

    /**
     * Empty collections until the first response, so nothing is null before data arrives.
     */
    public NotificationsFragment() {
        listDataHeader = new ArrayList<Notification>();
        listDataChild = new HashMap<Notification, String>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        setTitleSection(getString(R.string.messages));

        mView = inflater.inflate(R.layout.list_expandable_general, container, false);

        mListExpandable = ((ExpandableListView) mView.findViewById(R.id.list_general));
        noMesaggesContainer = ((LinearLayout)mView.findViewById(R.id.content_no_messages));

        AnalyticsManager.getIntance(mContext).sendScreen("MENSAJES");

        FacebookTracker.trackViewedContent("MENSAJES");

        getNotifications();

        return mView;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // Group positions index listDataHeader because the adapter is built from that same list.
        mListExpandable.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                putNotificationsRead(listDataHeader.get(groupPosition), groupPosition);
            }
        });

    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        cleanActionBarIcons();
    }

    private void getNotifications() {
        showLoadingView();
        new NotificationsManager(mContext, this).executeAPIRequest();
    }

    private void setNotificationsAdapter(){

        mExpandableAdapter = new ExpandableListAdapterNotifications(mContext, listDataHeader, listDataChild, this);

        mListExpandable.setAdapter(mExpandableAdapter);
    }

    @Override
    public void onDataNotificationsSuccess(List<Notification> notificationsList) {
        dismissLoadingView();

        // Only an empty server list shows the empty-state container. If every item was deleted
        // locally, the list stays visible with no groups.
        if(!notificationsList.isEmpty()) {

            mListExpandable.setVisibility(View.VISIBLE);
            noMesaggesContainer.setVisibility(View.GONE);

            // Builds new collections, so the adapter must be recreated right after; the old one
            // still holds the previous lists.
            prepateNotificationsList(notificationsList);

            setNotificationsAdapter();

        } else {

            mListExpandable.setVisibility(View.GONE);
            noMesaggesContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onError(String err) {
        dismissLoadingView();
        Toast.makeText(mContext, err, Toast.LENGTH_SHORT).show();
    }

    private void prepateNotificationsList(List<Notification> notifications) {
        listDataHeader = new ArrayList<>();
        listDataChild = new HashMap<>();

        for(Notification n : notifications){

            // Locally deleted messages are dropped, so positions here differ from those in the
            // server list.
            if(!NotificationReaded.isDeleted(n.getId())) {
                listDataHeader.add(n);
                listDataChild.put(n, n.getContent());
            }
        }
    }

    /**
     * Only the first expansion of an unread message counts. It saves the read state, marks the
     * item, redraws and lowers the unread badge by one.
     */
    private void putNotificationsRead(Notification notification, int position) {

        if(!NotificationReaded.isRead(notification.getId())) {
            NotificationReaded notifReaded = new NotificationReaded();
            notifReaded.setNotification_id(notification.getId());
            notifReaded.setStatus(NotificationReaded.NOTIFICATION_READ);
            notifReaded.save();

            listDataHeader.get(position).setReaded(true);
            mExpandableAdapter.notifyDataSetChanged();

            refreshCountNotifications();
        }
    }

    /**
     * position must be the group's index in listDataHeader. The read flag is taken before the item
     * is removed, and the entry in listDataChild is left in place.
     */
    private void setNotificationDeleted(Notification notification, int position) {

        boolean isReaded = notification.isReaded();

        // Un mensaje sin leer se descuenta además del contador de no leídos.
        if(!isReaded) {
            refreshCountNotifications();
        }

        NotificationReaded.setNotificationDeleted(notification.getId());

        listDataHeader.remove(position);

        mExpandableAdapter.notifyDataSetChanged();

        // Runs for every deletion, read or not.
        ((MainActivity)getBaseActivity()).getNavigationDrawer().setCountNotificationsReaded();
    }

    /**
     * Lowers the stored unread count by one and never below zero, e.g. 3 becomes 2 and 0 stays 0,
     * then refreshes the drawer badge. The host must be MainActivity.
     */
    private void refreshCountNotifications() {

        int count = DataManager.getInstance(mContext).getNotificationsNotReadedCount();
        int countCurrent = 0;

        if(count > 0) {
            countCurrent = count - 1;
        }

        DataManager.getInstance(mContext).setNotificationsNotReadedCount(countCurrent);

        ((MainActivity)getBaseActivity()).getNavigationDrawer().setCountNotificationsReaded();
    }


    @Override
    public void deleteMessage(Notification notification, int position) {
        setNotificationDeleted(notification, position);
    }
}
