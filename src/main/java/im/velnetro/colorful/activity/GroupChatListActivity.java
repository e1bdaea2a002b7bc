/*
 * Lists the saved group chats of the current role and, depending on the intent's type, lets the
 * user forward content to one of them. Loading starts with GroupChatLoadTask, held in loadTask so
 * onDestroy can cancel it. requestGroupChats asks the server for the role's groups by nickname.
 * The item listeners and callbacks receive the activity and work on its items list and adapter.
 * When an item is picked, confirmForward opens a yes/no dialog whose listeners carry the payload
 * for that type.
 */
package im.velnetro.colorful.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.velnetro.api.request.RoleGroupQueryRequest;
import com.velnetro.api.request.RoleGroupQueryTask;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.db.bean.GroupChatListItem;
import im.velnetro.colorful.db.bean.MessageConversation;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.EmptyViewUtils;
import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

import java.util.ArrayList;
import java.util.List;

public class GroupChatListActivity extends NavigationBarActivity {

    private ListView listView;
    Intent intent;
    String interestName;
    /**
     * Defaults to 0 when the intent has no "type" extra, so the screen acts as a plain list with
     * long-click enabled.
     */
    int type = 0;
    List<GroupChatListItem> items = new ArrayList<GroupChatListItem>();
    /**
     * Made when the field is initialized, before onCreate runs, and given the activity as its
     * context.
     */
    BaseAdapter adapter = new GroupChatListAdapter(this);
    private AsyncTask loadTask;

    final void showEmptyView() {
        // Adds the empty-state view at most once, next to the list in its parent.
        if (listView.getEmptyView() == null) {
            View view = EmptyViewUtils.createEmptyView(mLayoutInflater,
                    "你可以通过群聊中的“保存到通讯录”选项，将其保存到这里");
            ((ViewGroup) listView.getParent()).addView(view);
            listView.setEmptyView(view);
        }
    }

    /**
     * The type picks the payload and listener pair. Type 2 reads "feed_string", 3 reads "news" and
     * 8 reads "card_obj" from the intent. Types 4, 5, 6 and 7 pass only the conversation to their
     * listeners. A null conversation, or a type not listed, shows no dialog.
     */
    final void confirmForward(MessageConversation conversation, int type) {
        if (conversation != null) {
            switch (type) {
                case 2: {
                    final String feedId = intent.getStringExtra("feed_string");
                    // The dialog is shown first and then given its title and its two buttons: "否"
                    // (no) cancels and "是" (yes) sends.
                    final TextButtonsDialog forwardFeedDialog = new TextButtonsDialog()
                            .show(GroupChatListActivity.this);
                    forwardFeedDialog.setTitle("确定发送给：" + conversation.getName());
                    forwardFeedDialog.addButton("否", new FeedShareCancelListener(this, forwardFeedDialog));
                    forwardFeedDialog.addButton("是",
                            new FeedShareClickListener(this, forwardFeedDialog, feedId, conversation));
                }
                break;
                case 3: {
                    final String news = intent.getStringExtra("news");
                    final TextButtonsDialog forwardNewsDialog = new TextButtonsDialog()
                            .show(GroupChatListActivity.this);
                    forwardNewsDialog.setTitle("确定发送给：" + conversation.getName());
                    forwardNewsDialog.addButton("否", new ArticleShareCancelListener(this, forwardNewsDialog));
                    forwardNewsDialog.addButton("是",
                            new ArticleShareClickListener(this, forwardNewsDialog, news, conversation));
                }
                break;
                case 8: {
                    final String json = intent.getStringExtra("card_obj");
                    final TextButtonsDialog forwardCardDialog = new TextButtonsDialog()
                            .show(GroupChatListActivity.this);
                    forwardCardDialog.setTitle("确定发送给：" + conversation.getName());
                    forwardCardDialog.addButton("否", new CommonCardShareCancelListener(this, forwardCardDialog));
                    forwardCardDialog.addButton("是",
                            new CommonCardShareClickListener(this, forwardCardDialog, json, conversation));
                }
                break;
                case 4: {
                    final TextButtonsDialog forwardActivityDialog = new TextButtonsDialog()
                            .show(GroupChatListActivity.this);
                    forwardActivityDialog.setTitle("确定发送给：" + conversation.getName());
                    forwardActivityDialog.addButton("否", new ContactPickCancelListener(this, forwardActivityDialog));
                    forwardActivityDialog.addButton("是",
                            new ContactPickClickListener(this, forwardActivityDialog, conversation));
                }
                break;
                case 5: {
                    final TextButtonsDialog forwardVideoDialog = new TextButtonsDialog()
                            .show(GroupChatListActivity.this);
                    forwardVideoDialog.setTitle("确定发送给：" + conversation.getName());
                    forwardVideoDialog.addButton("否", new OperateCardCancelListener(this, forwardVideoDialog));
                    forwardVideoDialog.addButton("是",
                            new OperateCardShareClickListener(this, forwardVideoDialog, conversation));
                }
                break;
                case 6: {
                    final TextButtonsDialog forwardRadioDialog = new TextButtonsDialog()
                            .show(GroupChatListActivity.this);
                    forwardRadioDialog.setTitle("确定发送给：" + conversation.getName());
                    forwardRadioDialog.addButton("否", new ImageShareCancelListener(this, forwardRadioDialog));
                    forwardRadioDialog.addButton("是",
                            new ImageShareClickListener(this, forwardRadioDialog, conversation));
                }
                break;
                case 7: {
                    final TextButtonsDialog forwardTextDialog = new TextButtonsDialog()
                            .show(GroupChatListActivity.this);
                    forwardTextDialog.setTitle("确定发送给：" + conversation.getName());
                    forwardTextDialog.addButton("否", new TextShareCancelListener(this, forwardTextDialog));
                    forwardTextDialog.addButton("是",
                            new TextShareClickListener(this, forwardTextDialog, conversation));
                }
                break;
            }
        }
    }

    private void startLoadTask() {
        // The reference is kept so that onDestroy can cancel this task.
        loadTask = new GroupChatLoadTask(this);
        AppUtils.executeAsyncTask(loadTask);
    }

    final void requestGroupChats() {
        RoleGroupQueryRequest request = new RoleGroupQueryRequest(ColorfulApplication.getLoginToken());
        // The server is asked for groups by the current role's nickname, not by its id.
        request.setRoleName(ColorfulApplication.getCurrentRole().getNickname());
        RoleGroupQueryTask task = new RoleGroupQueryTask(request, new RoleGroupQueryCallback(this, this), new GroupChatListErrorCallback(this, this));
        executeRequest(task, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_chat_list);
        setNavigationTitle(getString(R.string.group_chat));
        intent = getIntent();
        interestName = intent.getStringExtra("interest_name");
        type = intent.getIntExtra("type", 0);
        listView = (ListView) findViewById(R.id.group_list);
        listView.setAdapter(adapter);
        // Long-click is set up only when the screen is not picking a forward target of type 2, 3,
        // 4, 5 or 8. For example, type 0 or 6 gets the long-click listener and type 5 does not.
        if (type != 4 && type != 2 && type != 3 && type != 5 && type != 8) {
            listView.setOnItemLongClickListener(new GroupChatLongClickListener(this));
        }
        listView.setOnItemClickListener(new GroupChatItemClickListener(this));
        startLoadTask();
    }

    @Override
    protected void onDestroy() {
        if (loadTask != null) {
            // Cancels with interruption before the activity is torn down.
            loadTask.cancel(true);
        }
        super.onDestroy();
    }
}
