/*
 * Background load of the current role's saved group list for GroupChatListActivity. doInBackground
 * reads the groups from GroupListManager into a field. onPostExecute then runs on the main thread,
 * copies them into activity.items, refreshes the adapter and calls requestGroupChats. As a result,
 * the stored copy is shown first and the network request follows.
 */
package im.velnetro.colorful.activity;

import android.os.AsyncTask;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.db.bean.GroupChatListItem;
import im.velnetro.colorful.db.bean.MessageConversation;
import im.velnetro.colorful.db.manager.GroupListManager;

import java.util.ArrayList;
import java.util.List;

class GroupChatLoadTask extends AsyncTask {
    final GroupChatListActivity activity;
    private List<GroupChatListItem> loadedGroups;

    GroupChatLoadTask(GroupChatListActivity activity) {
        this.activity = activity;
    }

    protected ArrayList<MessageConversation> loadConversations(Object... arrayOfParam) {
        loadedGroups = GroupListManager.getGroupListByMyRoleId2(ColorfulApplication.getCurrentRole().getId());

        // The groups reach the main thread through the loadedGroups field; the returned value is
        // null.
        return null;
    }

    protected void showConversations(List<MessageConversation> conversations) {
        activity.items.clear();
        // A null read leaves the list cleared, and requestGroupChats still runs afterwards.
        if (loadedGroups != null) {
            activity.items.addAll(loadedGroups);
        }
        activity.adapter.notifyDataSetChanged();
        activity.requestGroupChats();

        super.onPostExecute(conversations);
    }

    @Override
    protected Object doInBackground(Object... arrayOfParam) {
        return loadConversations(arrayOfParam);
    }

    @Override
    protected void onPostExecute(Object object) {
        showConversations((List<MessageConversation>) object);
    }
}
