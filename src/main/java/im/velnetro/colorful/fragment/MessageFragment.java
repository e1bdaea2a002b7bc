package im.velnetro.colorful.fragment;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.velnetro.api.domain.UserRole;

import im.velnetro.colorful.activity.ChatActivity;
import im.velnetro.colorful.activity.LiveVideoListActivity;
import im.velnetro.colorful.activity.MainActivity;
import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.bean.MessageObj;
import im.velnetro.colorful.callback.ActionListener;
import im.velnetro.colorful.callback.ListenerRegistry;
import im.velnetro.colorful.callback.MessageSyncListener;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.db.bean.MessageConversation;
import im.velnetro.colorful.db.manager.ConversationManager;
import im.velnetro.colorful.util.JsonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 消息会话列表 (联系人页签的第一页)
 */
public class MessageFragment extends BaseFragment implements AdapterView.OnItemClickListener, MessageSyncListener {

    public static final String MSG_UNREAD_COUNT_ACTION = "im.velnetro.colorful.fragment.MessageFragment.MSG_UNREAD_COUNT_ACTION";

    MessageConversationAdapter adapter;
    private List<MessageConversation> conversations = new ArrayList<MessageConversation>();
    private ListView listView;
    private View emptyView;
    private ActionListener callback;
    private LocalBroadcastManager broadcastManager;
    private UnreadCountReceiver unreadCountReceiver;
    private Handler handler = new Handler();
    private Runnable reloadRunnable = new Runnable() {
        @Override
        public void run() {
            refreshConversations(false);
        }
    };

    /** 置顶的会话在前 (后置顶的更靠前), 其余保持按最新消息时间排列 */
    private static final Comparator<MessageConversation> TOP_ORDER = new Comparator<MessageConversation>() {
        @Override
        public int compare(MessageConversation lhs, MessageConversation rhs) {
            return rhs.getTopOrder() - lhs.getTopOrder();
        }
    };

    /**
     * 未读数变化时通知的对象 (所在的 ContactsPagerFragment)
     */
    public void setCallback(ActionListener callback) {
        this.callback = callback;
    }

    /**
     * 从数据库重新加载当前角色的会话
     */
    public void refreshConversations(boolean scrollToTop) {
        UserRole role = ColorfulApplication.getCurrentRole();
        conversations.clear();
        if (role != null && role.getId() != null) {
            List<MessageConversation> list = ConversationManager.getConversationListOrderByLatestTime2(role.getId());
            if (list != null) {
                conversations.addAll(list);
            }
        }
        Collections.sort(conversations, TOP_ORDER);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            emptyView.setVisibility(conversations.isEmpty() ? View.VISIBLE : View.GONE);
            if (scrollToTop) {
                listView.setSelection(0);
            }
        }
        notifyUnreadCount();
    }

    final MessageConversation findConversation(String channelId) {
        if (channelId == null) {
            return null;
        }
        for (MessageConversation conversation : conversations) {
            if (channelId.equals(conversation.getChannelId())) {
                return conversation;
            }
        }
        return null;
    }

    final void removeConversation(String channelId) {
        MessageConversation conversation = findConversation(channelId);
        if (conversation != null) {
            conversations.remove(conversation);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
                emptyView.setVisibility(conversations.isEmpty() ? View.VISIBLE : View.GONE);
            }
            notifyUnreadCount();
        }
    }

    /**
     * 会话未读消息总数 (直播入口只显示红点, 不计数)
     */
    public int getUnreadCount() {
        int count = 0;
        for (MessageConversation conversation : conversations) {
            if (!"live_video".equals(conversation.getChannelId()) && conversation.getUnreadNumber() > 0) {
                count += conversation.getUnreadNumber();
            }
        }
        return count;
    }

    /**
     * 把未读数显示到"消息"页签和底部"联系人"页签上
     */
    public void notifyUnreadCount() {
        if (callback != null) {
            callback.onAction();
        }
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).setUnreadCount(getUnreadCount());
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView != null) {
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
            return rootView;
        }
        rootView = inflater.inflate(R.layout.fragment_message, container, false);
        listView = (ListView) rootView.findViewById(R.id.conversation_list);
        emptyView = rootView.findViewById(R.id.conversation_empty_tv);
        adapter = new MessageConversationAdapter(this, getActivity(), 0, conversations);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (unreadCountReceiver == null) {
            broadcastManager = LocalBroadcastManager.getInstance(getActivity());
            unreadCountReceiver = new UnreadCountReceiver(this);
            broadcastManager.registerReceiver(unreadCountReceiver, new IntentFilter(MSG_UNREAD_COUNT_ACTION));
            ListenerRegistry.getInstance().addListener(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshConversations(false);
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(reloadRunnable);
        ListenerRegistry.getInstance().removeListener(this);
        if (broadcastManager != null && unreadCountReceiver != null) {
            broadcastManager.unregisterReceiver(unreadCountReceiver);
        }
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position < 0 || position >= conversations.size()) {
            return;
        }
        MessageConversation conversation = conversations.get(position);
        if ("live_video".equals(conversation.getChannelId())) {
            startActivity(new Intent(getActivity(), LiveVideoListActivity.class));
            return;
        }
        Intent intent = new Intent(getActivity(), ChatActivity.class);
        intent.putExtra("from", 2);
        intent.putExtra("type", conversation.getType());
        intent.putExtra("obj", JsonUtils.toJson(conversation));
        startActivity(intent);
    }

    // 聊天界面里收发消息、会话设置变化: 回到主线程重新加载列表

    @Override
    public void onMessageReceived(MessageObj message) {
        handler.post(reloadRunnable);
    }

    @Override
    public void onRawMessage(String rawMessage) {
    }

    @Override
    public void onConversationChanged(MessageConversation record) {
        handler.post(reloadRunnable);
    }

    @Override
    public void onConversationUpdated(MessageConversation state, String cid) {
        handler.post(reloadRunnable);
    }
}
