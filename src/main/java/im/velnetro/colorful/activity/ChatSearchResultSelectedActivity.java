package im.velnetro.colorful.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import im.velnetro.colorful.adapter.ChatListAdapter;
import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.bean.MessageObj;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.db.manager.DbMessageManager;
import im.velnetro.colorful.widget.LoadingFooter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 搜索结果选中的那条消息和它前后的聊天记录（channel_id、role_id、auto_id）。
 * 列表新的在上：下拉加载更新的消息，滑到底加载更早的消息。
 */
public class ChatSearchResultSelectedActivity extends NavigationBarActivity {

    /** 每次从数据库读取的条数（DbMessageManager 的查询每次 10 条） */
    private static final int PAGE_SIZE = 10;

    PullToRefreshListView resultList;
    LoadingFooter footer;
    Handler handler = new Handler();
    boolean hasOlder;
    boolean hasNewer;
    private String channelId;
    private long roleId;
    private final List<MessageObj> messages = new ArrayList<MessageObj>();
    private ChatListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_search_result_selected);
        setNavigationTitle("聊天记录");
        channelId = getIntent().getStringExtra("channel_id");
        roleId = getIntent().getLongExtra("role_id", ColorfulApplication.getCurrentRole().getId());
        long autoId = getIntent().getLongExtra("auto_id", -1L);

        resultList = (PullToRefreshListView) findViewById(R.id.chat_search_result_list);
        footer = new LoadingFooter(this);
        adapter = new ChatListAdapter(this, messages);
        resultList.setAdapter(adapter);
        resultList.setOnRefreshListener(new ChatSearchRefreshListener(this));
        resultList.setOnLastItemVisibleListener(new ChatSearchLoadMoreListener(this));
        resultList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

        // 选中的消息和它之后的（新的在上）
        List<MessageObj> newer = DbMessageManager.searchMessageObjListByChannelId(roleId, channelId, autoId);
        hasNewer = newer.size() >= PAGE_SIZE;
        Collections.reverse(newer);
        messages.addAll(newer);
        // 它之前的
        List<MessageObj> older = DbMessageManager.searchUpMessageObjListByChannelId(roleId, channelId, autoId);
        hasOlder = older.size() >= PAGE_SIZE;
        Collections.reverse(older);
        messages.addAll(older);
        adapter.notifyDataSetChanged();
        ((ListView) resultList.getRefreshableView()).setSelection(Math.max(0, newer.size() - 1));
    }

    /** 加载列表最上面那条之后的消息 */
    final void loadNewer() {
        if (messages.isEmpty() || messages.get(0).autoID == null) {
            hasNewer = false;
            return;
        }
        List<MessageObj> newer = DbMessageManager.searchMessageObjListByChannelId(roleId, channelId,
                messages.get(0).autoID + 1);
        hasNewer = newer.size() >= PAGE_SIZE;
        Collections.reverse(newer);
        messages.addAll(0, newer);
        adapter.notifyDataSetChanged();
        ((ListView) resultList.getRefreshableView()).setSelection(newer.size());
    }

    /** 加载列表最下面那条之前的消息 */
    final void loadOlder() {
        if (messages.isEmpty() || messages.get(messages.size() - 1).autoID == null) {
            hasOlder = false;
            return;
        }
        List<MessageObj> older = DbMessageManager.searchUpMessageObjListByChannelId(roleId, channelId,
                messages.get(messages.size() - 1).autoID);
        hasOlder = older.size() >= PAGE_SIZE;
        Collections.reverse(older);
        messages.addAll(older);
        adapter.notifyDataSetChanged();
    }
}
