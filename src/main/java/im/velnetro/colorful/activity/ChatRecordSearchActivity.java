package im.velnetro.colorful.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.bean.MessageObj;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.db.manager.DbMessageManager;
import im.velnetro.colorful.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 在一个会话里搜索聊天记录（channel_id、role_id），点一条结果看它前后的消息
 */
public class ChatRecordSearchActivity extends NavigationBarActivity implements TextWatcher,
        TextView.OnEditorActionListener, AdapterView.OnItemClickListener {

    private String channelId;
    private long roleId;
    private EditText searchInput;
    private TextView emptyView;
    private final List<MessageObj> results = new ArrayList<MessageObj>();
    private SearchResultAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_record_search);
        setNavigationTitle("查找聊天记录");
        channelId = getIntent().getStringExtra("channel_id");
        roleId = getIntent().getLongExtra("role_id", ColorfulApplication.getCurrentRole().getId());

        searchInput = (EditText) findViewById(R.id.chat_record_search_input);
        emptyView = (TextView) findViewById(R.id.chat_record_search_empty);
        ListView resultList = (ListView) findViewById(R.id.chat_record_search_list);
        adapter = new SearchResultAdapter(this, this, R.layout.item_msg_search_list, results);
        resultList.setAdapter(adapter);
        resultList.setOnItemClickListener(this);
        // 没有结果时的提示盖在列表上，不让点击穿透
        emptyView.setOnTouchListener(new TouchConsumeListener(this));
        searchInput.addTextChangedListener(this);
        searchInput.setOnEditorActionListener(this);
    }

    private void search(String keyword) {
        results.clear();
        if (keyword.length() > 0) {
            List<MessageObj> found = DbMessageManager.getMessageObjListByChannelIdAndKeyWords(roleId, channelId, keyword);
            if (found != null) {
                results.addAll(found);
            }
        }
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(keyword.length() > 0 && results.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        search(s.toString().trim());
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            AppUtils.hideKeyboard(this);
            search(v.getText().toString().trim());
            return true;
        }
        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MessageObj message = (MessageObj) parent.getItemAtPosition(position);
        if (message == null || message.autoID == null) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("channel_id", channelId);
        intent.putExtra("role_id", roleId);
        intent.putExtra("auto_id", message.autoID.longValue());
        startActivityWithNormalAnimation(this, ChatSearchResultSelectedActivity.class, intent);
    }
}
