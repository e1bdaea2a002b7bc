/*
 * Settings for a club's group chat: pin and new-message switches, history search, clearing
 * history, and leaving the club. Switch states are kept in the notifyOn and topOn fields. Each
 * toggle is persisted through ConversationManager and sent to every ListenerRegistry listener,
 * unless no conversation was stored. Clearing history and leaving both go through confirmation
 * dialogs, and loadClub sends the leave request for clubId. Back and the left navigation button
 * both return RESULT_OK with the clearMsgs and quitGroup flags.
 */
package im.velnetro.colorful.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.velnetro.api.request.ClubsMembersLeaveCall;
import com.velnetro.api.request.ClubsMembersLeaveRequest;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.callback.ListenerRegistry;
import im.velnetro.colorful.callback.MessageSyncListener;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.db.bean.MessageConversation;
import im.velnetro.colorful.db.manager.ConversationManager;
import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

public class ClubDetailsActivity extends NavigationBarActivity {
    @Override
    public void onBackPressed() {
        finishWithResult();
    }

    @Override
    public void onNavigationLeftClick() {
        finishWithResult();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvSearchMsg:
                Intent it = new Intent();
                it.putExtra("channel_id", channelId);
                it.putExtra("role_id",
                    conversation.getRoleId() != 0 ? conversation.getRoleId() : ColorfulApplication.getCurrentRole().getId());
                startActivityWithNormalAnimation(this, ChatRecordSearchActivity.class, it);
                break;
            case R.id.ivIsTop:
            case R.id.setTopPanel:
                // 置顶会话
                topOn = !topOn;
                setTopSwitch(topOn);
                ConversationManager.setConversationTop(ColorfulApplication.getCurrentRole().getId(), channelId, topOn);
                // An id of -1 marks the placeholder built in onCreate, so listeners are told only
                // about a stored conversation.
                if (conversation.getId() != -1) {
                    for (MessageSyncListener l : ListenerRegistry.getInstance().getListeners()) {
                        l.onConversationChanged(conversation);
                    }
                }
                break;
            case R.id.ivNotifyNewMsg:
            case R.id.msgNotifyPanel:
                // 新消息通知开关
                notifyOn = !notifyOn;
                setNotifySwitch(notifyOn);
                // The object is updated first, so listeners receive the new alert flag.
                conversation.setIsNotify(notifyOn);
                ConversationManager.updateConversationNotify2(ColorfulApplication.getCurrentRole().getId(), channelId, notifyOn);
                if (conversation.getId() != -1) {
                    for (MessageSyncListener l : ListenerRegistry.getInstance().getListeners()) {
                        l.onConversationChanged(conversation);
                    }
                }
                break;
            case R.id.tvClearMsg:
                // 清空聊天记录
                TextButtonsDialog textButtonsDialogClearChat = new TextButtonsDialog().show(this);
                textButtonsDialogClearChat.setTitle("确定清空当前聊天记录？");
                textButtonsDialogClearChat.addButton("否", new ClubDetailsCancelListener(this, textButtonsDialogClearChat));
                textButtonsDialogClearChat.addButton("是", new ClubDetailsClearChatListener(this, textButtonsDialogClearChat));

                break;
            case R.id.quit_club_btn:

                // "取消" only dismisses the dialog; "确定" is handled by ClubDetailsQuitListener.
                TextButtonsDialog textButtonsDialogQuiteGroup = new TextButtonsDialog().show(this);
                textButtonsDialogQuiteGroup.setTitle("如果退出，本地聊天记录将会被删除？");
                textButtonsDialogQuiteGroup.addButton("取消", new ClubDetailsDismissListener(this, textButtonsDialogQuiteGroup));
                textButtonsDialogQuiteGroup.addButton("确定", new ClubDetailsQuitListener(this, textButtonsDialogQuiteGroup));
                break;
            default:
                super.onClick(v);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_club_details);
        setNavigationTitle(getString(R.string.group_settings));
        channelId = getIntent().getStringExtra("channel_id");
        conversation = ConversationManager.getConversationByChannelId2(ColorfulApplication.getCurrentRole().getId(), channelId);
        if (conversation == null) {
            conversation = new MessageConversation();
            // -1 marks this conversation as not stored; onClick checks for it before notifying
            // listeners.
            conversation.setId((long)-1);
            notifyOn = false;
            topOn = false;
        } else {
            notifyOn = conversation.getIsNotify();
            topOn = conversation.getTopOrder() > 0;
        }
        // Defaults to 0 when "apiCid" is absent; loadClub sends it as the club id.
        clubId = getIntent().getLongExtra("apiCid", 0);
        clubRole = getIntent().getIntExtra("club_role", 1);
        // Only roles other than 1 see the leave button, and its click listener is set only in that
        // case.
        if (clubRole != 1) {
            findViewById(R.id.quit_club_btn).setVisibility(View.VISIBLE);
            findViewById(R.id.quit_club_btn).setOnClickListener(this);
        }
        notifySwitchView = (ImageView) findViewById(R.id.ivNotifyNewMsg);
        notifySwitchView.setOnClickListener(this);
        setNotifySwitch(notifyOn);
        topSwitchView = (ImageView) findViewById(R.id.ivIsTop);
        topSwitchView.setOnClickListener(this);
        setTopSwitch(topOn);
        findViewById(R.id.tvSearchMsg).setOnClickListener(this);
        findViewById(R.id.tvClearMsg).setOnClickListener(this);
        findViewById(R.id.msgNotifyPanel).setOnClickListener(this);
        findViewById(R.id.setTopPanel).setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void setTopSwitch(boolean set) {
        if (set) {
            topSwitchView.setImageResource(R.drawable.switch_open);
        } else {
            topSwitchView.setImageResource(R.drawable.switch_close);
        }
    }

    private void setNotifySwitch(boolean set) {
        if (set) {
            notifySwitchView.setImageResource(R.drawable.switch_open);
        } else {
            notifySwitchView.setImageResource(R.drawable.switch_close);
        }
    }

    final void loadClub() {
        ClubsMembersLeaveRequest param = new ClubsMembersLeaveRequest(ColorfulApplication.getLoginToken());
        param.setCid(clubId);
        // Both callbacks receive this activity twice: as the owner and as the request context.
        executeRequest(new ClubsMembersLeaveCall(param, new ClubQuitCallback(this, this), new ClubQuitErrorCallback(this, this)));
    }

    final void finishWithResult() {
        Intent data = new Intent();
        // Both flags are false unless set before finishing, so a plain back press reports neither
        // clearing history nor leaving.
        data.putExtra("isClearMsgs", clearMsgs);
        data.putExtra("isQuitGroup", quitGroup);
        setResult(RESULT_OK, data);
        finish();
    }

    long clubId;
    String channelId;
    /**
     * Package-private flags that finishWithResult reports as "isClearMsgs" and "isQuitGroup".
     */
    boolean clearMsgs, quitGroup;
    private boolean notifyOn = false;
    private boolean topOn = false;
    MessageConversation conversation;
    private ImageView notifySwitchView, topSwitchView;
    private int clubRole = 1;
    private boolean loaded = false;

}
