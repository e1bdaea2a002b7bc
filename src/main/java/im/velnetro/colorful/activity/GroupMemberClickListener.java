/*
 * Click handler for one cell in the group member grid; the member's uid decides the action. The
 * add cell opens a contact picker with the current members. The remove cell lets the group master
 * toggle kick icons on the others. A real member is kicked over the message service if its kick
 * icon is shown; otherwise its personal page opens. The kick reply goes to KickMemberHandler,
 * which reads this listener's adapter and member.
 */
package im.velnetro.colorful.activity;

import android.content.Intent;
import android.view.View;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.bean.GroupChatMember;
import im.velnetro.colorful.receiver.NetworkDetectorReceiver;
import im.velnetro.colorful.service.ColorfulMessageService;
import im.velnetro.colorful.util.AppUtils;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

class GroupMemberClickListener implements View.OnClickListener {

    final GroupChatSettingAdapter adapter;
    final GroupChatMember member;

    GroupMemberClickListener(GroupChatSettingAdapter _adapter, GroupChatMember _member) {
        adapter = _adapter;
        member = _member;
    }

    @Override
    public void onClick(View view) {
        // uid -100 is the "add member" placeholder item, limited to 150 members
        if (member.uid == -100L) {
            // A memberCount of 149 still opens the picker; 150 or more shows the full-group toast
            // instead.
            if (adapter.activity.memberCount < 150) {
                // All kick icons are cleared first, so remove mode ends before the picker opens.
                Iterator<GroupChatMember> iterator = adapter.activity.members.iterator();
                while (iterator.hasNext()) {
                    iterator.next().isShowKikedIcon = false;
                }
                adapter.activity.memberAdapter.notifyDataSetChanged();

                Intent intent = new Intent(adapter.activity, ContactsChooseActivity.class);
                intent.putExtra("from", 2);
                intent.putExtra("channel_id", adapter.activity.channelId);
                // The picker gets a new list, so removePlaceholders strips the special cells from
                // it without touching the list on screen.
                ArrayList<GroupChatMember> dataList = new ArrayList<GroupChatMember>();
                dataList.addAll(adapter.activity.members);
                adapter.activity.removePlaceholders(dataList);
                intent.putExtra("list", dataList);
                adapter.activity.startActivityForResult(intent, 100);
            } else {
                AppUtils.showToastSafe(adapter.activity, "已超群上限");
            }
        } else if (member.uid == -200L) {
            // uid -200 is the "remove member" placeholder; only the group master toggles the kick icons
            if(adapter.activity.createResult.master == ColorfulApplication.getLoginUserId()){
                for (GroupChatMember m : adapter.activity.members) {
                    if (m.uid != adapter.activity.createResult.master) {
                        // A null flag counts as hidden, so the first tap shows the icon and the
                        // next hides it. The master's own cell is never changed.
                        if (m.isShowKikedIcon == null || !m.isShowKikedIcon) {
                            m.isShowKikedIcon = true;
                        } else {
                            m.isShowKikedIcon = false;
                        }
                    }
                }
            }
            // The refresh also runs when a non-master taps, but then no flags have changed.
            adapter.activity.memberAdapter.notifyDataSetChanged();
        } else {
            if (member.isShowKikedIcon != null && member.isShowKikedIcon) {
                JSONObject data = new JSONObject();
                try {
                    data.put("cid", adapter.activity.channelId);
                    data.put("uid", member.uid);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The progress indicator appears only when both the service and the network are
                // up, but the kick request is sent either way.
                if (ColorfulMessageService.isConnected2() && NetworkDetectorReceiver.isNetworkAvailable()) {
                    adapter.activity.showProgress();
                }
                ColorfulMessageService.kickChannel2(data, new KickMemberHandler(this));
            } else {
                AppUtils.openPersonalPage(adapter.activity, member.rid);
            }
        }
    }
}
