package im.velnetro.colorful.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lidroid.xutils.http.HttpHandler;
import com.velnetro.api.domain.Article;
import com.velnetro.api.domain.Club;
import com.velnetro.api.domain.UserRole;
import com.velnetro.emojilibrary.EmojiconEditText;
import com.velnetro.emojilibrary.EmojiconsFragment;
import com.velnetro.emojilibrary.OnEmojiconBackspaceClickedListener;
import com.velnetro.emojilibrary.OnEmojiconClickedListener;
import com.velnetro.emojilibrary.emoji.Emojicon;
import com.velnetro.metallica.protocol.MetallicaMessage;
import com.velnetro.metallica.socket.OnDataHandler;

import im.velnetro.colorful.adapter.ChatListAdapter;
import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.av.hls.HLSRecorderActivity;
import im.velnetro.colorful.bean.MessageBody;
import im.velnetro.colorful.bean.MessageContent;
import im.velnetro.colorful.bean.MessageGroupCreateResult;
import im.velnetro.colorful.bean.MessageObj;
import im.velnetro.colorful.bean.MessageSender;
import im.velnetro.colorful.bean.MsgQueueObj;
import im.velnetro.colorful.callback.JsonMessageListener;
import im.velnetro.colorful.callback.LocalMessageListener;
import im.velnetro.colorful.callback.MessageListener;
import im.velnetro.colorful.callback.MessageSyncListener;
import im.velnetro.colorful.callback.UrlFilter;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.config.StoragePaths;
import im.velnetro.colorful.db.bean.Contact;
import im.velnetro.colorful.db.bean.MessageConversation;
import im.velnetro.colorful.db.manager.ConversationManager;
import im.velnetro.colorful.db.manager.DbContactManager;
import im.velnetro.colorful.db.manager.DbMessageManager;
import im.velnetro.colorful.db.manager.DbServerUrlManager;
import im.velnetro.colorful.imagecompress.FileDownloader;
import im.velnetro.colorful.imagecompress.ImageUploader;
import im.velnetro.colorful.queue.MessageQueueManager;
import im.velnetro.colorful.service.ColorfulMessageService;
import im.velnetro.colorful.util.ActionRouter;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.BitmapFileSaver;
import im.velnetro.colorful.util.CardNavigator;
import im.velnetro.colorful.util.CommonPrefs;
import im.velnetro.colorful.util.DisplayUtils;
import im.velnetro.colorful.util.JsonUtils;
import im.velnetro.colorful.util.ListenerRegistry;
import im.velnetro.colorful.util.LogUtil;
import im.velnetro.colorful.util.TimeUtils;
import im.velnetro.colorful.util.media.audio.AudioRecorder;
import im.velnetro.colorful.util.upload.VideoThumbnails;
import im.velnetro.colorful.widget.VoiceImageView;
import im.velnetro.colorful.widget.dialog.CommonListDialogBuilder;
import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 聊天界面：单聊（type 1）、群聊（type 2）、俱乐部聊天（type 3）。
 * <p>
 * 进入方式（from）：1 与联系人（contact）聊天；2 打开会话（obj，MessageConversation 的 json，可带 send_text_auto 自动发一句）；
 * 3 刚建好的群聊（obj，MessageGroupCreateResult）；4 俱乐部（club_json，Club 的 json）。
 * 消息经 ColorfulMessageService 收发，并保存在本地数据库。
 */
public class ChatActivity extends NavigationBarActivity implements View.OnLongClickListener, View.OnTouchListener,
        OnEmojiconClickedListener, OnEmojiconBackspaceClickedListener {

    private static final String TAG = "ChatActivity";
    /** 直播卡片分享广播（带 current_time_flag 与本界面对应） */
    public static final String ACTION_SHARE_LIVE_CARD = "im.velnetro.colorful.ChatActivity.SHARE_LIVE_CARD";

    private static final int REQUEST_PICK_IMAGE = 101;
    private static final int REQUEST_PICK_VIDEO = 103;
    private static final int REQUEST_SETTINGS = 105;
    private static final int REQUEST_FORWARD = 107;
    private static final int REQUEST_AT_MEMBER = 108;
    private static final int REQUEST_LOCATION = 109;
    private static final int REQUEST_CARD = 110;
    /** 上传文件的来源类型 */
    private static final int UPLOAD_SOURCE_TYPE = 2;

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** 录音时长（秒） */
    static double recordDuration;
    /** 录音状态：0 空闲，1 录音中，2 已停止 */
    static int recordState;
    /** 录音音量 */
    static double recordAmplitude;

    // ---------------------------------------------------------------- 会话
    String channelId = "";
    String channelName;
    int chatType = 1;
    int enterType;
    Intent launchIntent;
    /** 俱乐部聊天的俱乐部 */
    Club group;
    /** 以当前角色以外的角色聊天（从其他角色的会话进入） */
    boolean isRoleChat;
    MessageConversation chatRole;
    boolean hasLeftChannel;
    boolean isActive;
    long currentTimeFlag;
    private MessageConversation conversation;
    private Contact contact;
    private long roleId;

    // ---------------------------------------------------------------- 消息
    List<MessageObj> messageList = new ArrayList<MessageObj>();
    ChatListAdapter adapter;
    Map<Long, String> imageSizeMap = new LinkedHashMap<Long, String>();
    List<MessageSyncListener> syncListeners;
    List<Long> targetMessageIds = new ArrayList<Long>();
    List<Integer> targetPositions = new ArrayList<Integer>();
    long lastTempId = -1;
    long lastReceivedTempId = -1;
    boolean hasMoreMessages = true;
    boolean isLoadingMessages;
    int bottomOffset;
    private List<Long> atList = new ArrayList<Long>();

    // ---------------------------------------------------------------- 界面
    ListView messageListView;
    View headerView;
    TextView tipView;
    View inputLayout;
    View selectLayout;
    View inputPanel;
    View emotionPanel;
    EmojiconEditText inputEditText;
    Button sendButton;
    ImageView moreButton;
    ImageView emotionButton;
    Button voiceButton;
    private ImageView voiceSwitchButton;
    Handler messageHandler = new ChatMessageHandler(this);

    // ---------------------------------------------------------------- 语音
    Handler recordHandler = new VoiceRecordHandler(this);
    Dialog recordDialog;
    TextView recordHintText;
    private ImageView recordVolumeView;
    AudioRecorder voiceRecorder;
    String voiceFileName;
    /** 手指上滑到了取消区域 */
    boolean touchDown;
    /** 本次按住已结束录音（到时自动发送），忽略随后的抬起 */
    boolean CANCEL_RECORDING;
    private MediaPlayer player;
    private VoiceImageView playingView;

    // ---------------------------------------------------------------- 侦听
    private final UrlFilter chatFilter = new ActiveChatFilter(this);
    private final JsonMessageListener sendResultListener = new ChatMessageListener(this);
    private final MessageListener messageReceiver = new MessageSenderListener(this);
    private final LocalMessageListener localMessageListener = new LocalMessageStatusListener(this);
    private final CardShareReceiver cardShareReceiver = new CardShareReceiver(this);

    // =======================================================================
    // 频道号

    /**
     * 单聊频道号：两个（用户，角色）按用户 id 排序后拼接，双方算出的相同
     */
    public static String buildChannelId(long uid, long rid, long myUid, long myRid) {
        String first = uid + "_" + rid;
        String second = myUid + "_" + myRid;
        if (uid < myUid || (uid == myUid && rid < myRid)) {
            return first + "_" + second;
        }
        return second + "_" + first;
    }

    /**
     * 俱乐部聊天频道号
     */
    public static String buildClubChannelId(long clubId) {
        return "club_" + clubId;
    }

    // =======================================================================
    // 在聊天界面以外发送（分享、转发）

    /**
     * 发给联系人（单聊），没有会话时新建
     */
    public static void sendMessage(MessageBody body, String nickname, String avatar, long uid, long rid) {
        UserRole role = ColorfulApplication.getCurrentRole();
        String cid = buildChannelId(uid, rid, ColorfulApplication.getLoginUserId(), role.getId());
        MessageConversation conversation = ConversationManager.getConversationByChannelId2(role.getId(), cid);
        if (conversation == null) {
            conversation = new MessageConversation();
            conversation.setChannelId(cid);
            conversation.setRoleId(role.getId());
            conversation.setReceiveRoleId(role.getId());
            conversation.setAvatar(avatar);
            conversation.setName(nickname);
            conversation.setType(1);
            conversation.setIsNotify(true);
            conversation.setLatestMsgTime(System.currentTimeMillis());
            ConversationManager.saveConversation2(conversation);
        }
        sendMessage(body, conversation);
    }

    /**
     * 发到会话：保存消息、更新会话，交给消息队列发送
     */
    public static void sendMessage(MessageBody body, MessageConversation conversation) {
        UserRole role = ColorfulApplication.findRoleById(conversation.getRoleId());
        if (role == null) {
            role = ColorfulApplication.getCurrentRole();
        }
        MessageObj message = buildMessage(body, conversation.getType(), conversation.getChannelId(), role);
        message.content.body.isShowSendTime = DbMessageManager.isLatestMessageStale(message.date,
                message.content.cid, role.getId());
        DbMessageManager.saveMessage2(message);
        if (ConversationManager.getConversationByChannelId2(role.getId(), conversation.getChannelId()) == null) {
            conversation.setRoleId(role.getId());
            ConversationManager.saveConversation2(conversation);
        }
        updateConversation(message);
        sendQueued(message, null, new MessageDataHandler(null, message));
    }

    private static MessageObj buildMessage(MessageBody body, int scope, String cid, UserRole role) {
        long now = System.currentTimeMillis();
        MessageObj message = new MessageObj();
        message.scope = scope;
        message.date = now;
        message.isUnRead = false;
        message.myRoleId = role.getId();
        message.content = new MessageContent();
        message.content.cid = cid;
        message.content.tempID = now;
        message.content.sender = new MessageSender();
        message.content.sender.uid = ColorfulApplication.getLoginUserId();
        message.content.sender.roleID = role.getId();
        message.content.sender.nick_name = role.getNickname();
        message.content.sender.avatar = role.getImgPath();
        message.content.sender.interestID = role.getInterestId() == null ? 0 : role.getInterestId();
        body.time = now;
        body.isSendingSuccess = false;
        body.isShowFailureIcon = false;
        message.content.body = body;
        return message;
    }

    private static void updateConversation(MessageObj message) {
        ConversationManager.updateConversationLatestInfo2(message.myRoleId, message.content.cid, message.date,
                ColorfulMessageService.describeMessage(message), message.content.body.type, 0, false, null,
                ColorfulApplication.getCurrentRole().getId());
    }

    /**
     * 放进消息队列发送；mediaUrls 是刚上传好的文件地址，替换消息里的本地路径（可为空）
     */
    private static void sendQueued(MessageObj message, Map<String, String> mediaUrls, OnDataHandler handler) {
        try {
            JSONObject json = new JSONObject(JsonUtils.toJson(message));
            if (mediaUrls != null) {
                JSONObject body = json.getJSONObject("content").getJSONObject("body");
                for (Map.Entry<String, String> entry : mediaUrls.entrySet()) {
                    body.put(entry.getKey(), entry.getValue());
                }
            }
            MsgQueueObj queueObj = new MsgQueueObj();
            queueObj.setTempId(message.content.tempID);
            queueObj.setMsgObj(json);
            MessageQueueManager.getInstance().send(queueObj, handler);
        } catch (JSONException e) {
            LogUtil.log(TAG, "sendQueued " + e.getMessage());
        }
    }

    /**
     * 服务器对发送的回复：更新消息的发送状态（activity 为空时只更新数据库）
     */
    static void handleChatMessage(ChatActivity activity, MessageObj message, MetallicaMessage.Message data) {
        if (data == null || data.getBodyJson() == null) {
            return;
        }
        JSONObject result = data.getBodyJson();
        MessageQueueManager.getInstance().removeByTempId(message.content.tempID);
        MessageObj target = message;
        if (activity != null) {
            try {
                // 回复在连接线程上到达，列表可能正在主线程上变化
                MessageObj shown = activity.findMessage(message.content.tempID);
                if (shown != null) {
                    target = shown;
                }
            } catch (ConcurrentModificationException e) {
                LogUtil.log(TAG, "message list changed while looking up " + message.content.tempID);
            }
        }
        if (result.optInt("code") == 200) {
            target.id = result.optLong("id");
            target.date = result.optLong("date");
            target.content.body.isSendingSuccess = true;
            target.content.body.isFileUploadSuccess = true;
            target.content.body.isShowFailureIcon = false;
            mainHandler.post(new SaveMessageTask(activity, target));
        } else {
            LogUtil.log(TAG, "send failed: " + result);
            target.content.body.isSendingSuccess = false;
            target.content.body.isShowFailureIcon = true;
            mainHandler.post(new DeleteMessageTask(activity, target));
        }
        if (activity != null) {
            activity.messageHandler.post(new RefreshAdapterTask(activity));
        }
    }

    static void onImageUploaded(ChatActivity activity, MessageObj message, String imageUrl) {
        Map<String, String> urls = new LinkedHashMap<String, String>();
        urls.put("imageUrl", imageUrl);
        activity.sendToServer(message, urls);
    }

    static void onVoiceUploaded(ChatActivity activity, MessageObj message, String voiceUrl) {
        Map<String, String> urls = new LinkedHashMap<String, String>();
        urls.put("voiceUrl", voiceUrl);
        activity.sendToServer(message, urls);
    }

    /**
     * 视频上传开始/结束：上传中不显示失败标志
     */
    static void setVideoUploading(ChatActivity activity, long tempId, long messageId, boolean uploading) {
        MessageObj message = activity.findMessage(tempId);
        if (message != null && uploading) {
            message.content.body.isShowFailureIcon = false;
        }
    }

    final void onVideoUploaded(MessageObj message, String videoUrl, String videoImageUrl) {
        Map<String, String> urls = new LinkedHashMap<String, String>();
        urls.put("videoUrl", videoUrl);
        urls.put("videoImageUrl", videoImageUrl);
        sendToServer(message, urls);
    }

    // =======================================================================
    // 生命周期

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        launchIntent = getIntent();
        enterType = launchIntent.getIntExtra("from", 2);
        chatType = launchIntent.getIntExtra("type", 1);
        if (!initConversation()) {
            AppUtils.showToastSafe(this, "获取会话信息失败");
            finish();
            return;
        }
        syncListeners = im.velnetro.colorful.callback.ListenerRegistry.getInstance().getListeners();
        currentTimeFlag = System.currentTimeMillis();
        ChatListAdapter.selectMode = false;
        initViews();

        ColorfulMessageService.setChatFilter(chatFilter);
        ColorfulMessageService.setConversationListener(sendResultListener);
        ColorfulMessageService.addMessageReceiver(messageReceiver);
        ColorfulMessageService.addMessageListener(localMessageListener);
        LocalBroadcastManager.getInstance(this).registerReceiver(cardShareReceiver, new IntentFilter(ACTION_SHARE_LIVE_CARD));

        loadImageSizes();
        if (!isLoadingMessages) {
            loadMessages(roleId, -1, targetMessageIds.size() > 0 ? 100 : 10);
        }
        ConversationManager.updateConversationUnreadNumber(roleId, channelId, 0);
        messageHandler.postDelayed(new ScrollToBottomTaskD(this), 300);
        if (chatType == 1 && !isRoleChat && !isFriend()) {
            messageHandler.postDelayed(new NotFriendWarningTask(this), 500);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isActive = true;
        ColorfulMessageService.cancelNotifications();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isActive = false;
        stopVoice();
        saveImageSizes();
        ConversationManager.updateConversationUnreadNumber(roleId, channelId, 0);
    }

    @Override
    protected void onDestroy() {
        ColorfulMessageService.clearChatFilter(chatFilter);
        ColorfulMessageService.clearConversationListener(sendResultListener);
        ColorfulMessageService.removeMessageReceiver(messageReceiver);
        ColorfulMessageService.removeMessageListener(localMessageListener);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(cardShareReceiver);
        messageHandler.removeCallbacksAndMessages(null);
        if (recordState == 1 && voiceRecorder != null) {
            voiceRecorder.stop();
        }
        recordState = 0;
        if (recordDialog != null && recordDialog.isShowing()) {
            recordDialog.dismiss();
        }
        ChatListAdapter.selectMode = false;
        super.onDestroy();
    }

    /**
     * 按进入方式找到（或建立）会话，算出频道号
     */
    private boolean initConversation() {
        UserRole currentRole = ColorfulApplication.getCurrentRole();
        roleId = currentRole.getId();
        switch (enterType) {
            case 1: {
                contact = (Contact) launchIntent.getSerializableExtra("contact");
                if (contact == null) {
                    return false;
                }
                chatType = 1;
                channelId = buildChannelId(contact.getUserId(), contact.getId(), ColorfulApplication.getLoginUserId(), roleId);
                channelName = contact.getNickename();
                conversation = ConversationManager.getConversationByChannelId2(roleId, channelId);
                if (conversation == null) {
                    conversation = newConversation(1, contact.getNickename(), contact.getImgPath());
                }
                break;
            }
            case 3: {
                MessageGroupCreateResult result = (MessageGroupCreateResult) launchIntent.getSerializableExtra("obj");
                if (result == null) {
                    return false;
                }
                chatType = 2;
                channelId = result.id;
                channelName = result.channel_name;
                conversation = ConversationManager.getConversationByChannelId2(roleId, channelId);
                if (conversation == null) {
                    conversation = newConversation(2, result.channel_name, result.logo);
                }
                break;
            }
            case 4: {
                group = JsonUtils.fromJson(launchIntent.getStringExtra("club_json"), Club.class);
                if (group == null || group.getId() == null) {
                    return false;
                }
                chatType = 3;
                channelId = buildClubChannelId(group.getId());
                channelName = group.getClubName();
                conversation = ConversationManager.getConversationByChannelId2(roleId, channelId);
                if (conversation == null) {
                    conversation = newConversation(3, group.getClubName(), group.getImgPath());
                }
                break;
            }
            default: {
                MessageConversation opened = JsonUtils.fromJson(launchIntent.getStringExtra("obj"), MessageConversation.class);
                if (opened == null || opened.getChannelId() == null) {
                    return false;
                }
                channelId = opened.getChannelId();
                chatType = opened.getType();
                if (opened.getRoleId() != 0 && opened.getRoleId() != roleId) {
                    isRoleChat = true;
                    chatRole = opened;
                    roleId = opened.getRoleId();
                }
                conversation = ConversationManager.getConversationByChannelId2(roleId, channelId);
                if (conversation == null) {
                    conversation = opened;
                }
                channelName = conversation.getName();
                if (chatType == 3 && channelId.startsWith("club_")) {
                    group = JsonUtils.fromJson("{\"id\":" + channelId.substring("club_".length()) + "}", Club.class);
                }
                break;
            }
        }
        hasLeftChannel = conversation.getExistInChannelStatus() == 1;
        // 有人@我：记下这些消息，加载后可以跳过去
        if (!TextUtils.isEmpty(conversation.getAtMsgIdList())) {
            for (String id : conversation.getAtMsgIdList().split(",")) {
                try {
                    targetMessageIds.add(Long.parseLong(id.trim()));
                } catch (NumberFormatException e) {
                    LogUtil.log(TAG, "bad at message id " + id);
                }
            }
            conversation.setAtMsgIdList(null);
            conversation.setIsMentioned(false);
            if (conversation.getId() != null) {
                ConversationManager.saveConversation2(conversation);
            }
        }
        return true;
    }

    private MessageConversation newConversation(int type, String name, String avatar) {
        MessageConversation created = new MessageConversation();
        created.setChannelId(channelId);
        created.setRoleId(roleId);
        created.setReceiveRoleId(roleId);
        created.setType(type);
        created.setName(name);
        created.setAvatar(avatar);
        created.setIsNotify(true);
        created.setLatestMsgTime(System.currentTimeMillis());
        ConversationManager.saveConversation2(created);
        return created;
    }

    private void initViews() {
        setNavigationTitle(channelName == null ? "" : channelName);
        setNavigationRightText("详情");
        setNavigationRightTextAction(1);
        setNavigationRightTextVisible(!hasLeftChannel);

        messageListView = (ListView) findViewById(R.id.chat_message_list);
        tipView = (TextView) findViewById(R.id.chat_tip_view);
        inputLayout = findViewById(R.id.chat_input_layout);
        selectLayout = findViewById(R.id.chat_select_layout);
        inputPanel = findViewById(R.id.chat_more_panel);
        emotionPanel = findViewById(R.id.chat_emotion_panel);
        inputEditText = (EmojiconEditText) findViewById(R.id.chat_input_edit);
        sendButton = (Button) findViewById(R.id.chat_send_button);
        moreButton = (ImageView) findViewById(R.id.chat_more_button);
        emotionButton = (ImageView) findViewById(R.id.chat_emotion_button);
        voiceButton = (Button) findViewById(R.id.chat_voice_button);
        voiceSwitchButton = (ImageView) findViewById(R.id.chat_voice_switch);

        ProgressBar loading = new ProgressBar(this);
        loading.setPadding(0, DisplayUtils.dpToPx(5.0F), 0, DisplayUtils.dpToPx(5.0F));
        headerView = loading;
        headerView.setVisibility(View.GONE);
        messageListView.addHeaderView(headerView, null, false);
        adapter = new ChatListAdapter(this, messageList);
        messageListView.setAdapter(adapter);
        messageListView.setOnScrollListener(new MessageScrollListener(this));
        messageListView.setOnTouchListener(new HideInputTouchListener(this));

        inputEditText.addTextChangedListener(new InputTextWatcher(this));
        inputEditText.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        emotionButton.setOnClickListener(this);
        voiceSwitchButton.setOnClickListener(this);
        voiceButton.setOnTouchListener(this);
        tipView.setOnClickListener(this);
        findViewById(R.id.chat_delete_button).setOnClickListener(this);
        findViewById(R.id.chat_more_image).setOnClickListener(this);
        findViewById(R.id.chat_more_live).setOnClickListener(this);
        findViewById(R.id.chat_more_video).setOnClickListener(this);
        findViewById(R.id.tvLocation).setOnClickListener(this);
        findViewById(R.id.tvCard).setOnClickListener(this);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.chat_emotion_panel, EmojiconsFragment.newInstance(false)).commit();

        recordDialog = new Dialog(this, R.style.MyDialog);
        recordDialog.setContentView(R.layout.dialog_chat_record);
        recordDialog.setCancelable(false);
        recordHintText = (TextView) recordDialog.findViewById(R.id.chat_record_hint);
        recordVolumeView = (ImageView) recordDialog.findViewById(R.id.chat_record_volume);

        if (targetMessageIds.size() > 0) {
            showNotice(-1, "有人@了你");
        }
    }

    // =======================================================================
    // 消息列表

    final void loadMessages(long roleId, long beforeMessageId, int limit) {
        setLoadingState(true);
        AppUtils.executeAsyncTask(new LoadMessagesTask(this, roleId, beforeMessageId, limit));
    }

    final void setLoadingState(boolean loading) {
        isLoadingMessages = loading;
        headerView.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    final void appendMessage(MessageObj message) {
        if (findMessage(message.content.tempID) != null) {
            return;
        }
        boolean atBottom = bottomOffset <= messageListView.getChildCount() + 1;
        if (ColorfulApplication.getLoginUserId() != message.content.sender.uid && message.content.body.type != 3) {
            message.isUnRead = false;
            DbMessageManager.updateMessageRead2(message);
        }
        messageList.add(message);
        adapter.notifyDataSetChanged();
        if (atBottom) {
            messageHandler.post(new ScrollToBottomTaskA(this));
        }
        ConversationManager.updateConversationUnreadNumber(roleId, channelId, 0);
    }

    final void refreshChatView() {
        adapter.notifyDataSetChanged();
    }

    private MessageObj findMessage(long tempId) {
        for (MessageObj message : messageList) {
            if (message.content.tempID == tempId) {
                return message;
            }
        }
        return null;
    }

    /** 发送失败：在列表上显示失败标志 */
    final void updateMessageState(long tempId) {
        MessageObj message = findMessage(tempId);
        if (message != null && (message.content.body.isSendingSuccess == null || !message.content.body.isSendingSuccess)) {
            message.content.body.isShowFailureIcon = true;
        }
    }

    final boolean shouldShowSendTime(long date) {
        if (messageList.isEmpty()) {
            return true;
        }
        MessageObj last = messageList.get(messageList.size() - 1);
        long lastTime = last.content.body.time != 0 ? last.content.body.time : last.date;
        return AppUtils.isTimeExpired(date, lastTime);
    }

    public boolean isMultiSelectMode() {
        return ChatListAdapter.selectMode;
    }

    public String getCachedImageSize(long tempId) {
        return imageSizeMap.get(tempId);
    }

    public long getCurrentTempId() {
        return lastTempId;
    }

    /** 从其他角色的会话进入 */
    public boolean isFromOtherChatWorld() {
        return isRoleChat;
    }

    final void deleteMessage(MessageObj message) {
        messageList.remove(message);
        adapter.notifyDataSetChanged();
        DbMessageManager.deleteMessageObjById2(roleId, channelId, message.content.tempID);
    }

    /** 列表里插入一条提示（系统消息） */
    final void handleNotice(int type, String text) {
        MessageObj notice = new MessageObj();
        long now = System.currentTimeMillis();
        notice.date = now;
        notice.scope = chatType;
        notice.myRoleId = roleId;
        notice.isUnRead = false;
        notice.content = new MessageContent();
        notice.content.cid = channelId;
        notice.content.tempID = now;
        notice.content.sender = new MessageSender();
        notice.content.body = new MessageBody();
        notice.content.body.type = type;
        notice.content.body.text = text;
        notice.content.body.time = now;
        notice.content.body.isShowSendTime = shouldShowSendTime(now);
        notice.content.body.isSendingSuccess = true;
        appendMessage(notice);
    }

    /**
     * 在列表上方显示提示；duration 大于 0 时过这么多毫秒后隐藏，否则一直显示
     */
    final void showNotice(int duration, String text) {
        tipView.setText(text);
        tipView.setVisibility(View.VISIBLE);
        if (duration > 0) {
            messageHandler.postDelayed(new HideTipViewTask(this), duration);
        }
    }

    final void attachUploadProgress(MessageObj message) {
        ListenerRegistry.getInstance().putListener(message.content.tempID, new VideoUploadProgressListener(this, message));
    }

    private void enterSelectModeExit() {
        ChatListAdapter.selectMode = false;
        adapter.checkedCount = 0;
        for (MessageObj message : messageList) {
            message.content.body.isChecked = false;
        }
        adapter.notifyDataSetChanged();
        selectLayout.setVisibility(View.GONE);
        inputLayout.setVisibility(View.VISIBLE);
        setNavigationRightTextVisible(!hasLeftChannel);
    }

    private boolean isFriend() {
        long otherRoleId = contact != null ? contact.getId() : otherParty()[1];
        List<Contact> contacts = DbContactManager.getInstance().getContacts2();
        if (contacts != null) {
            for (Contact item : contacts) {
                if (item.getId() == otherRoleId) {
                    return true;
                }
            }
        }
        return false;
    }

    /** 单聊对方的（用户 id，角色 id），从频道号中取 */
    private long[] otherParty() {
        String[] parts = channelId.split("_");
        long[] result = new long[]{0, 0};
        try {
            if (parts.length == 4) {
                int index = Long.parseLong(parts[0]) == ColorfulApplication.getLoginUserId() && Long.parseLong(parts[1]) == roleId ? 2 : 0;
                result[0] = Long.parseLong(parts[index]);
                result[1] = Long.parseLong(parts[index + 1]);
            }
        } catch (NumberFormatException e) {
            LogUtil.log(TAG, "bad channel id " + channelId);
        }
        return result;
    }

    // =======================================================================
    // 图片尺寸

    /** 图片显示尺寸：网络图片从地址后缀（宽x高）取，本地图片读文件 */
    final int[] getImageSize(String url) {
        int rawWidth = 0;
        int rawHeight = 0;
        if (url.startsWith("http")) {
            String[] parts = url.split("\\.");
            if (parts.length > 1) {
                String[] size = parts[parts.length - 1].split("x");
                if (size.length > 1) {
                    try {
                        rawWidth = Integer.parseInt(size[0]);
                        rawHeight = Integer.parseInt(size[1]);
                    } catch (NumberFormatException e) {
                        return null;
                    }
                }
            }
        } else if (new File(url).isFile()) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(url, options);
            rawWidth = options.outWidth;
            rawHeight = options.outHeight;
        }
        if (rawWidth <= 0 || rawHeight <= 0) {
            return null;
        }
        int maxWidth = DisplayUtils.getScreenSize(this)[0] * 2 / 5;
        int minWidth = DisplayUtils.dpToPx(80F);
        float ratio = rawWidth / (float) rawHeight;
        int[] size = new int[]{rawWidth, rawHeight};
        if (rawWidth > maxWidth) {
            size[0] = maxWidth;
            size[1] = (int) (maxWidth / ratio);
        } else if (rawWidth < minWidth) {
            size[0] = minWidth;
            size[1] = (int) (minWidth / ratio);
        }
        size[1] = Math.max(size[1], DisplayUtils.dpToPx(50F));
        size[1] = Math.min(size[1], 4000);
        return size;
    }

    private void loadImageSizes() {
        String json = CommonPrefs.getString2("chat_image_size_" + channelId, null);
        if (!TextUtils.isEmpty(json)) {
            Map<Long, String> saved = JsonUtils.gson.fromJson(json, new ChatMessageMapTypeToken(this).getType());
            if (saved != null) {
                imageSizeMap.putAll(saved);
            }
        }
    }

    private void saveImageSizes() {
        CommonPrefs.putString2("chat_image_size_" + channelId, JsonUtils.gson.toJson(imageSizeMap));
    }

    // =======================================================================
    // 发送

    final void sendTextMessage(String text, int type) {
        if (text == null || text.trim().length() == 0) {
            return;
        }
        if (text.equals(launchIntent.getStringExtra("send_text_auto"))) {
            // 自动发送的问候只发一次
            launchIntent.removeExtra("send_text_auto");
        }
        MessageBody body = new MessageBody();
        body.type = type;
        body.text = text;
        if (atList.size() > 0) {
            body.atList = new ArrayList<Long>(atList);
            atList.clear();
        }
        sendMessageBody(body);
    }

    /** 以当前聊天的角色发一条消息：先显示、保存，媒体消息先上传文件 */
    final void sendMessageBody(MessageBody body) {
        UserRole role = isRoleChat ? ColorfulApplication.findRoleById(roleId) : null;
        if (role == null) {
            role = ColorfulApplication.getCurrentRole();
        }
        MessageObj message = buildMessage(body, chatType, channelId, role);
        message.content.body.isShowSendTime = shouldShowSendTime(message.date);
        if (body.type == 2 && !TextUtils.isEmpty(body.imageUrl)) {
            int[] size = getImageSize(body.imageUrl);
            if (size != null) {
                imageSizeMap.put(message.content.tempID, size[0] + "x" + size[1]);
            }
        }
        messageList.add(message);
        adapter.notifyDataSetChanged();
        messageHandler.post(new ScrollToBottomTaskB(this));
        DbMessageManager.saveMessage2(message);
        updateConversation(message);
        switch (body.type) {
            case 2:
                if (isLocal(body.imageUrl)) {
                    uploadImage(message);
                    return;
                }
                break;
            case 3:
                if (isLocal(body.voiceUrl)) {
                    uploadVoice(message);
                    return;
                }
                break;
            case 4:
                if (isLocal(body.videoUrl)) {
                    uploadVideo(message);
                    return;
                }
                break;
        }
        sendToServer(message, null);
    }

    private static boolean isLocal(String url) {
        return !TextUtils.isEmpty(url) && !url.startsWith("http");
    }

    private void sendToServer(MessageObj message, Map<String, String> mediaUrls) {
        sendQueued(message, mediaUrls, new MessageDataHandler(this, message));
        if (!ColorfulMessageService.isConnected2()) {
            // 没有连接：标为发送失败（连上后队列会重发）
            messageHandler.post(new MarkReadTask(this, message));
        }
    }

    private void uploadImage(MessageObj message) {
        ImageUploader.upload(message.content.body.imageUrl, new ChatEmptyCallback(this),
                new ImageUploadCallback(this, message), 0, UPLOAD_SOURCE_TYPE, 0, null);
    }

    private void uploadVoice(MessageObj message) {
        HttpHandler<String> handler = ImageUploader.upload(message.content.body.voiceUrl,
                new VoiceUploadCallback(this, message),
                message.content.body.voiceLength == null ? 0 : message.content.body.voiceLength, UPLOAD_SOURCE_TYPE, 0);
        if (handler != null) {
            uploadDownloadWithAutoCancel(handler);
        }
    }

    private void uploadVideo(MessageObj message) {
        VideoUploadProgressListener listener = new VideoUploadProgressListener(this, message);
        ListenerRegistry.getInstance().putListener(message.content.tempID, listener);
        listener.onBegin();
        HttpHandler<String> handler = ImageUploader.upload(message.content.body.videoUrl,
                message.content.body.videoImageUrl, new VideoSendCallback(this, message),
                message.content.body.videoLength == null ? 0 : message.content.body.videoLength, UPLOAD_SOURCE_TYPE, 0);
        if (handler != null) {
            ListenerRegistry.getInstance().pendingCallbacks.put(message.content.tempID, handler);
        }
    }

    final void resendMessage(MessageObj message) {
        sendToServer(message, null);
    }

    final void resendImage(MessageObj message) {
        uploadImage(message);
    }

    final void resendVoice(MessageObj message) {
        uploadVoice(message);
    }

    final void resendVideo(MessageObj message) {
        uploadVideo(message);
    }

    // =======================================================================
    // 语音、视频

    private String localPathOf(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        String path = url.startsWith("http") ? DbServerUrlManager.getLocalPathByServerUrl2(url) : url;
        return !TextUtils.isEmpty(path) && new File(path).isFile() ? path : null;
    }

    /** 语音消息：position 1 是新收到的（缓存后加入列表），0 是点击播放 */
    final void handleVoiceMessage(int position, MessageObj message) {
        String url = message.content.body.voiceUrl;
        if (localPathOf(url) != null || TextUtils.isEmpty(url)) {
            if (position == 1) {
                appendMessage(message);
            } else {
                playVoice(message, (VoiceImageView) messageListView.findViewWithTag(message.content.tempID));
            }
            return;
        }
        VoiceImageView view = position == 1 ? null : (VoiceImageView) messageListView.findViewWithTag(message.content.tempID);
        uploadDownloadWithAutoCancel(FileDownloader.download(url, StoragePaths.voiceDir + TimeUtils.now(),
                new VoiceDownloadCallback(this, message, position, view)));
    }

    /** 视频消息：position 1 是新收到的（缓存后加入列表），0 是点击播放 */
    final void handleHtmlMessage(int position, MessageObj message) {
        String url = message.content.body.videoUrl;
        String local = localPathOf(url);
        if (position == 1) {
            if (local != null || TextUtils.isEmpty(url)) {
                appendMessage(message);
            } else {
                uploadDownloadWithAutoCancel(FileDownloader.download(url, StoragePaths.videoDir + TimeUtils.now() + ".mp4",
                        new VideoDownloadCallback(this, message, 1)));
            }
            return;
        }
        if (local != null) {
            AppUtils.playLocalVideo(this, new File(local));
        } else if (!TextUtils.isEmpty(url)) {
            AppUtils.playVideo(this, url, message.content.body.videoImageUrl, true);
            // 边看边缓存，下次直接播放本地文件
            uploadDownloadWithAutoCancel(FileDownloader.download(url, StoragePaths.videoDir + TimeUtils.now() + ".mp4",
                    new VideoDownloadProgressCallback(this, message, 0)));
        }
    }

    final void playVoice(MessageObj message, VoiceImageView view) {
        if (view == null && player != null && player.isPlaying()) {
            // 正在播放时不打断
            return;
        }
        stopVoice();
        String path = localPathOf(message.content.body.voiceUrl);
        if (path == null) {
            path = message.content.body.voiceUrl;
        }
        if (TextUtils.isEmpty(path)) {
            return;
        }
        player = new MediaPlayer();
        try {
            player.setDataSource(path);
            player.prepare();
            player.start();
        } catch (Exception e) {
            LogUtil.log(TAG, "playVoice " + e.getMessage());
            player.release();
            player = null;
            return;
        }
        playingView = view;
        if (view != null) {
            view.startAnimation();
        }
        player.setOnCompletionListener(new VoicePlaybackCompletionListener(this, view, message));
    }

    private void stopVoice() {
        if (player != null) {
            try {
                player.stop();
            } catch (IllegalStateException e) {
                LogUtil.log(TAG, "stopVoice " + e.getMessage());
            }
            player.release();
            player = null;
        }
        if (playingView != null) {
            playingView.stopAnimation();
            playingView = null;
        }
    }

    /** 这条之后的下一条收到的未读语音 */
    final MessageObj findNextVoiceMessage(MessageObj current) {
        int index = messageList.indexOf(current);
        for (int i = index + 1; index >= 0 && i < messageList.size(); i++) {
            MessageObj next = messageList.get(i);
            if (next.content.body.type == 3 && next.isUnRead != null && next.isUnRead
                    && next.content.sender.uid != ColorfulApplication.getLoginUserId()) {
                return next;
            }
        }
        return null;
    }

    private void startRecording() {
        if (recordState == 1) {
            return;
        }
        stopVoice();
        voiceFileName = TimeUtils.now() + ".amr";
        voiceRecorder = new AudioRecorder(StoragePaths.voiceDir + voiceFileName);
        voiceRecorder.start();
        recordState = 1;
        recordAmplitude = 0;
        CANCEL_RECORDING = false;
        touchDown = false;
        recordHintText.setText("手指上滑，取消发送");
        recordDialog.show();
        AppUtils.executeAsyncTask(new VoiceRecordTimerTask(this));
    }

    private void finishRecording() {
        if (CANCEL_RECORDING || recordState != 1) {
            CANCEL_RECORDING = false;
            return;
        }
        voiceButton.setBackgroundResource(R.drawable.btn_voice_n);
        if (touchDown || recordDuration < 1) {
            // 取消或太短：停止录音，不发送
            recordHandler.sendEmptyMessage(16);
            return;
        }
        recordState = 2;
        if (recordDialog.isShowing()) {
            recordDialog.dismiss();
        }
        voiceRecorder.stop();
        recordAmplitude = 0;
        voiceButton.setText(getString(R.string.press_to_speak));
        MessageBody body = new MessageBody();
        body.voiceUrl = StoragePaths.voiceDir + voiceFileName;
        body.voiceLength = (int) (recordDuration + 0.5f);
        body.type = 3;
        sendMessageBody(body);
    }

    final void updateRecordVolume() {
        float level = (float) Math.min(1.0, recordAmplitude / 32767.0);
        recordVolumeView.setAlpha(0.3f + 0.7f * level);
    }

    final void onRecordTooShort() {
        AppUtils.showToastSafe(this, "说话时间太短");
        new File(StoragePaths.voiceDir + voiceFileName).delete();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startRecording();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (recordState == 1) {
                    touchDown = event.getY() < 0;
                    recordHintText.setText(touchDown ? "松开手指，取消发送" : "手指上滑，取消发送");
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                finishRecording();
                return true;
            default:
                return false;
        }
    }

    // =======================================================================
    // 点击

    @Override
    public void onClick(View v) {
        super.onClick(v);
        Object tag = v.getTag();
        if (tag instanceof MessageObj) {
            onMessageClick(v, (MessageObj) tag);
            return;
        }
        switch (v.getId()) {
            case R.id.chat_send_button:
                sendTextMessage(inputEditText.getText().toString(), 1);
                inputEditText.setText("");
                break;
            case R.id.chat_input_edit:
                emotionPanel.setVisibility(View.GONE);
                emotionButton.setImageResource(R.drawable.icon_emotion_selector);
                inputPanel.setVisibility(View.GONE);
                messageHandler.postDelayed(new ScrollToBottomTaskC(this), 300);
                break;
            case R.id.chat_emotion_button:
                if (emotionPanel.getVisibility() == View.VISIBLE) {
                    emotionPanel.setVisibility(View.GONE);
                    emotionButton.setImageResource(R.drawable.icon_emotion_selector);
                    inputEditText.requestFocus();
                    AppUtils.showKeyboard(this);
                } else {
                    showTextInput();
                    AppUtils.hideKeyboard(this);
                    inputPanel.setVisibility(View.GONE);
                    emotionPanel.setVisibility(View.VISIBLE);
                    emotionButton.setImageResource(R.drawable.icon_keyboard_selector);
                    messageHandler.post(new ScrollToBottomRunnable(this));
                }
                break;
            case R.id.chat_more_button:
                if (inputPanel.getVisibility() == View.VISIBLE) {
                    inputPanel.setVisibility(View.GONE);
                } else {
                    AppUtils.hideKeyboard(this);
                    emotionPanel.setVisibility(View.GONE);
                    emotionButton.setImageResource(R.drawable.icon_emotion_selector);
                    messageHandler.postDelayed(new ShowInputPanelTask(this), 100);
                    messageHandler.postDelayed(new ScrollToLastItemRunnable(this), 200);
                }
                break;
            case R.id.chat_voice_switch:
                if (voiceButton.getVisibility() == View.VISIBLE) {
                    showTextInput();
                    inputEditText.requestFocus();
                    AppUtils.showKeyboard(this);
                } else {
                    AppUtils.hideKeyboard(this);
                    emotionPanel.setVisibility(View.GONE);
                    emotionButton.setImageResource(R.drawable.icon_emotion_selector);
                    inputPanel.setVisibility(View.GONE);
                    inputEditText.setVisibility(View.GONE);
                    voiceButton.setVisibility(View.VISIBLE);
                    voiceSwitchButton.setImageResource(R.drawable.icon_keyboard_selector);
                }
                break;
            case R.id.chat_more_image:
                inputPanel.setVisibility(View.GONE);
                AppUtils.pickImage(this, REQUEST_PICK_IMAGE);
                break;
            case R.id.chat_more_live:
                // 直播的卡片（SHARE_LIVE_CARD 广播带着本界面的 current_time_flag）发回这个聊天
                inputPanel.setVisibility(View.GONE);
                startActivity(new Intent(this, HLSRecorderActivity.class).putExtra("extra_from_chat", true)
                        .putExtra("extra_can_offline", false).putExtra("current_time_flag", currentTimeFlag));
                break;
            case R.id.chat_more_video:
                inputPanel.setVisibility(View.GONE);
                AppUtils.pickVideo(this, false, REQUEST_PICK_VIDEO);
                break;
            case R.id.tvLocation:
                inputPanel.setVisibility(View.GONE);
                startActivityForResult(new Intent(this, LocationSendActivity.class), REQUEST_LOCATION);
                break;
            case R.id.tvCard:
                inputPanel.setVisibility(View.GONE);
                startActivityForResult(new Intent(this, ContactSendActivity.class).putExtra("type", 1), REQUEST_CARD);
                break;
            case R.id.chat_delete_button:
                adapter.removeChecked();
                enterSelectModeExit();
                break;
            case R.id.chat_tip_view:
                tipView.setVisibility(View.GONE);
                if (targetPositions.size() > 0) {
                    messageListView.setSelection(targetPositions.remove(0) + messageListView.getHeaderViewsCount());
                }
                break;
            default:
                break;
        }
    }

    private void showTextInput() {
        voiceButton.setVisibility(View.GONE);
        inputEditText.setVisibility(View.VISIBLE);
        voiceSwitchButton.setImageResource(R.drawable.icon_chatting_voice);
    }

    private void onMessageClick(View v, MessageObj message) {
        if (isMultiSelectMode()) {
            message.content.body.isChecked = message.content.body.isChecked == null || !message.content.body.isChecked;
            adapter.notifyDataSetChanged();
            return;
        }
        switch (v.getId()) {
            case R.id.ivAvatar:
                AppUtils.openPersonalPage(this, message.content.sender.roleID);
                return;
            case R.id.ivShowFailureIcon: {
                TextButtonsDialog dialog = new TextButtonsDialog().show(this);
                dialog.setTitle("重新发送该消息？");
                dialog.addButton("取消", new DialogDismissListener(this, dialog));
                dialog.addButton("重发", new ResendClickListener(this, dialog, message));
                return;
            }
            case R.id.cancel_upload: {
                com.lidroid.xutils.http.HttpHandler handler = ListenerRegistry.getInstance().pendingCallbacks.remove(message.content.tempID);
                if (handler != null) {
                    handler.cancel();
                }
                ListenerRegistry.getInstance().removeListener(message.content.tempID);
                message.content.body.isShowFailureIcon = true;
                adapter.notifyDataSetChanged();
                DbMessageManager.updateMessageSendFailure2(message.content.tempID);
                return;
            }
            default:
                break;
        }
        MessageBody body = message.content.body;
        switch (body.type) {
            case 2:
                AppUtils.viewSingleImage(this, body.imageUrl, body.imageUrl, 0, true);
                break;
            case 3: {
                VoiceImageView view = (VoiceImageView) messageListView.findViewWithTag(message.content.tempID);
                if (player != null && player.isPlaying() && playingView != null && playingView == view) {
                    stopVoice();
                    break;
                }
                if (message.isUnRead != null && message.isUnRead) {
                    message.isUnRead = false;
                    View unread = messageListView.findViewWithTag("unread" + message.content.tempID);
                    if (unread != null) {
                        unread.setVisibility(View.GONE);
                    }
                    DbMessageManager.updateMessageRead2(message);
                }
                handleVoiceMessage(0, message);
                break;
            }
            case 4:
                handleHtmlMessage(0, message);
                break;
            case 5:
                if (body.location != null) {
                    Intent intent = new Intent(this, LocationSendActivity.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("lat", body.location.latitude);
                    intent.putExtra("lng", body.location.longitude);
                    intent.putExtra("address", body.location.address);
                    startActivity(intent);
                }
                break;
            case 7:
                if (body.feedString != null) {
                    Intent intent = new Intent(this, CircleDetailActivity.class);
                    intent.putExtra("id", body.feedString.getFeedId());
                    startActivity(intent);
                }
                break;
            case 8:
                if (body.articleString != null) {
                    Article article = new Article();
                    article.setId(body.articleString.getArticle_id());
                    article.setThumbnail(body.articleString.getArticle_thumbnail());
                    article.setTitle(body.articleString.getArticle_title());
                    article.setArtDesc(body.articleString.getArticle_desc());
                    Intent intent = new Intent(this, ArticleInfoActivity.class);
                    intent.putExtra("name", body.articleString.getArticle_title());
                    intent.putExtra("json", JsonUtils.gson.toJson(article));
                    intent.putExtra("id", body.articleString.getArticle_id());
                    intent.putExtra("interest_name", !TextUtils.isEmpty(body.articleString.getInterest_name())
                            ? body.articleString.getInterest_name() : ColorfulApplication.getCurrentRole().getInterestName());
                    intent.putExtra("from", 2);
                    startActivity(intent);
                }
                break;
            case 11:
                if (body.operateCardString != null) {
                    ActionRouter.handleAction(this, body.operateCardString);
                }
                break;
            case 12:
                if (body.cardString != null) {
                    CardNavigator.openCard(this, body.cardString);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onLongClick(View v) {
        Object tag = v.getTag();
        if (!(tag instanceof MessageObj) || isMultiSelectMode()) {
            return false;
        }
        MessageObj message = (MessageObj) tag;
        if (v.getId() == R.id.ivAvatar) {
            // 群聊里长按头像：@他
            if (chatType == 2 || chatType == 3) {
                showTextInput();
                inputEditText.append("@" + message.content.sender.nick_name + " ");
                atList.add(message.content.sender.uid);
                inputEditText.requestFocus();
                AppUtils.showKeyboard(this);
            }
            return true;
        }
        CommonListDialogBuilder dialog = new CommonListDialogBuilder().show(this);
        int type = message.content.body.type;
        if (type == 1 || type == 10) {
            dialog.addItem("复制", new CopyTextClickListener(this, dialog, message));
            dialog.addItem("转发", new ForwardMessageClickListener(this, dialog, message));
            dialog.addItem("删除", new DeleteMessageClickListener(this, dialog, message));
            dialog.addItem("更多", new EnterSelectModeClickListener(this, dialog, message));
        } else {
            if (type != 3 && type != 9) {
                dialog.addItem("转发", new ForwardMessageClickListener(this, dialog, message));
            }
            dialog.addItem("删除", new DeleteMessageClickListener(this, dialog, message));
            dialog.addItem("更多", new EnterSelectModeHideClickListener(this, dialog, message));
        }
        return true;
    }

    @Override
    public void onEmojiconClicked(Emojicon emojicon) {
        EmojiconsFragment.input(inputEditText, emojicon);
    }

    @Override
    public void onEmojiconBackspaceClicked(View v) {
        EmojiconsFragment.backspace(inputEditText);
    }

    // =======================================================================
    // 导航

    @Override
    public void onNavigationLeftClick() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        if (isMultiSelectMode()) {
            enterSelectModeExit();
        } else if (emotionPanel.getVisibility() == View.VISIBLE || inputPanel.getVisibility() == View.VISIBLE) {
            emotionPanel.setVisibility(View.GONE);
            emotionButton.setImageResource(R.drawable.icon_emotion_selector);
            inputPanel.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    /** 打开聊天详情：单聊、群聊、俱乐部各自的设置页 */
    @Override
    public void onNavigationRightClick() {
        if (isMultiSelectMode()) {
            enterSelectModeExit();
            return;
        }
        Intent intent;
        switch (chatType) {
            case 1: {
                Contact target = contact;
                if (target == null) {
                    long[] party = otherParty();
                    target = new Contact();
                    target.setUserId(party[0]);
                    target.setId(party[1]);
                    target.setNickename(conversation.getName());
                    target.setImgPath(conversation.getAvatar());
                }
                intent = new Intent(this, ChatSettingActivity.class);
                intent.putExtra("obj", target);
                break;
            }
            case 3:
                if (group == null) {
                    return;
                }
                intent = new Intent(this, ClubDetailsActivity.class);
                intent.putExtra("apiCid", group.getId().longValue());
                intent.putExtra("club_role", group.getUseRoleClubRole() == null ? 2 : group.getUseRoleClubRole());
                break;
            default:
                intent = new Intent(this, GroupChatSettingActivity.class);
                break;
        }
        intent.putExtra("channel_id", channelId);
        startActivityForResult(intent, REQUEST_SETTINGS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case REQUEST_SETTINGS:
                if (data.getBooleanExtra("isClearMsgs", false)) {
                    messageList.clear();
                    imageSizeMap.clear();
                    adapter.notifyDataSetChanged();
                }
                if (data.getBooleanExtra("isQuitGroup", false)) {
                    hasLeftChannel = true;
                    messageHandler.post(new FinishActivityTask(this));
                }
                break;
            case REQUEST_PICK_IMAGE: {
                String path = data.getStringExtra("extra_single_image_path");
                if (!TextUtils.isEmpty(path)) {
                    MessageBody body = new MessageBody();
                    body.type = 2;
                    body.imageUrl = path;
                    sendMessageBody(body);
                }
                break;
            }
            case REQUEST_PICK_VIDEO: {
                String path = data.getStringExtra("extra_video_path");
                if (!TextUtils.isEmpty(path)) {
                    Bitmap bitmap = VideoThumbnails.createScaledThumbnail(path, 640, 480, 1);
                    String thumbnail = BitmapFileSaver.saveBitmapToDir("" + TimeUtils.now(), bitmap);
                    if (bitmap != null) {
                        bitmap.recycle();
                    }
                    MessageBody body = new MessageBody();
                    body.type = 4;
                    body.videoUrl = path;
                    body.videoImageUrl = thumbnail;
                    body.videoLength = data.getIntExtra("extra_video_time", 0) / 1000;
                    sendMessageBody(body);
                }
                break;
            }
            case REQUEST_FORWARD: {
                MessageBody body = JsonUtils.fromJson(data.getStringExtra("obj"), MessageBody.class);
                MessageConversation target = JsonUtils.fromJson(data.getStringExtra("MessageConversation"), MessageConversation.class);
                if (body != null && target != null) {
                    body.isChecked = null;
                    if (channelId.equals(target.getChannelId())) {
                        sendMessageBody(body);
                    } else {
                        sendMessage(body, target);
                    }
                    AppUtils.showToastSafe(this, "已发送");
                }
                break;
            }
            case REQUEST_LOCATION: {
                MessageBody body = new MessageBody();
                body.type = 5;
                body.location = new im.velnetro.colorful.bean.Location();
                body.location.latitude = data.getDoubleExtra("lat", 0);
                body.location.longitude = data.getDoubleExtra("lng", 0);
                body.location.address = data.getStringExtra("location");
                sendMessageBody(body);
                break;
            }
            case REQUEST_CARD: {
                Contact card = JsonUtils.fromJson(data.getStringExtra("contact"), Contact.class);
                if (card != null) {
                    MessageBody body = new MessageBody();
                    body.type = 6;
                    body.rid = card.getId();
                    body.userNickname = card.getNickename();
                    body.userAvatar = card.getImgPath();
                    body.userGender = card.getSex();
                    body.userLevel = card.getLevel();
                    sendMessageBody(body);
                }
                break;
            }
            case REQUEST_AT_MEMBER: {
                String name = data.getStringExtra("name");
                if (!TextUtils.isEmpty(name)) {
                    inputEditText.append(name + " ");
                    atList.add(data.getLongExtra("user_id", 0L));
                }
                break;
            }
            default:
                break;
        }
    }
}
