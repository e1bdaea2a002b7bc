/*
 * Shows incoming friend and club requests as ApplyFriend rows, each with a status button whose
 * label and style depend on the row's syscode and status. Clicks reach acceptFriend, verifyFriend
 * or agreeClubInvite through NewFriendClickListener. Each of these builds a request from the login
 * token and the row's ids, then runs it through the host activity with paired success and error
 * callbacks. On success those callbacks set the row to status 2 and redraw. After a friend is
 * accepted, a background task later calls insertWelcomeMessage to seed the chat.
 */
package im.velnetro.colorful.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.velnetro.api.request.ClubMemberAgreeInviteCall;
import com.velnetro.api.request.ClubMemberAgreeInviteRequest;
import com.velnetro.api.request.ClubsMembersAcceptCall;
import com.velnetro.api.request.ClubsMembersAcceptRequest;
import com.velnetro.api.request.FriendsAcceptCall;
import com.velnetro.api.request.FriendsAcceptRequest;

import im.velnetro.colorful.activity.BaseActivity;
import im.velnetro.colorful.activity.ChatActivity;
import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.bean.MessageObj;
import im.velnetro.colorful.callback.ListenerRegistry;
import im.velnetro.colorful.callback.MessageSyncListener;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.db.bean.ApplyFriend;
import im.velnetro.colorful.db.bean.LocalMessageObj;
import im.velnetro.colorful.db.bean.MessageConversation;
import im.velnetro.colorful.db.manager.ConversationManager;
import im.velnetro.colorful.db.manager.DbMessageManager;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.LogUtil;
import im.velnetro.colorful.util.TimeUtils;
import im.velnetro.colorful.util.glide.MaskTransformation;

import java.util.Date;
import java.util.List;

public class NewFriendListAdapter extends ArrayAdapter<ApplyFriend> {

    private final String logTag = "NewFriendListAdapter";

    BaseActivity host;

    public NewFriendListAdapter(Context context, int textViewResourceId, List<ApplyFriend> objects) {
        super(context, textViewResourceId, objects);
        // The context must be a BaseActivity, because getView inflates through it and the request
        // methods call its executeRequest. Any other Context throws ClassCastException here.
        host = (BaseActivity) context;
    }

	/**
	 * 当添加好友成功时，生成一条聊天记录，以便进入聊天界面显示
	 */
	void insertWelcomeMessage(final long applyRid, final long applyRoleId, final String avatar, final String nickname) {
		// Called from SaveContactTask.doInBackground, so this database work runs on the AsyncTask
		// worker thread. The channel id combines the applicant's user id and role id with the
		// logged-in user's id and current role id through ChatActivity.buildChannelId.
		String cid = ChatActivity.buildChannelId(applyRid, applyRoleId, ColorfulApplication.getLoginUserId(), ColorfulApplication
				.getCurrentRole().getId());
		//先生成一条消息，通知用户已添加成功
		final LocalMessageObj lmo = new LocalMessageObj();
		lmo.setMyRoleId(ColorfulApplication.getCurrentRole().getId());
		lmo.setIsUnRead(false);
		lmo.setText("你们已经是好友了，现在可以开始聊天了。");
		lmo.setCid(cid);
		lmo.setDate(TimeUtils.now());
		lmo.setTime(TimeUtils.now());
        lmo.setType(9);
		// The notice takes the id of the latest message stored for this role and channel, or 0
		// when the channel has none.
		MessageObj latestMo = DbMessageManager.getLatestMessageObjByChannelId(lmo.getMyRoleId(), cid);

		if(latestMo != null) {
			lmo.setId(latestMo.id);
		}else {
			lmo.setId(0L);
		}

		// DbMessageManager compares the current time with the channel's latest message to decide
		// whether the send time is shown.
		boolean staled = DbMessageManager.isLatestMessageStale(new Date().getTime(), cid, ColorfulApplication.getCurrentRole().getId());
		if(staled) {
			lmo.setIsShowSendTime(true);
		}else {
			lmo.setIsShowSendTime(false);
		}
		DbMessageManager.saveLocalMessage(lmo);
		// A conversation is created only when none exists for this role and channel. An existing
		// one is left untouched, including its latest-message fields.
		MessageConversation conversation = ConversationManager.getConversationByChannelId2(lmo.getMyRoleId(), lmo.getCid());
		if(conversation == null) {
			conversation = new MessageConversation();
			conversation.setAvatar(avatar);
			conversation.setRoleId(ColorfulApplication.getCurrentRole().getId());
			conversation.setType(1);
			conversation.setChannelId(cid);
			conversation.setName(nickname);
			conversation.setIsNotify(true);
			conversation.setUnreadNumber(0);
			conversation.setLatestMsgType(lmo.getType());
			conversation.setLatestMsgTime(TimeUtils.now());

			ConversationManager.saveConversation2(conversation);

			// Only a newly created conversation is announced to the registered sync listeners,
			// with an empty string as the second argument.
			for(final MessageSyncListener listener : ListenerRegistry.getInstance().getListeners()) {
				listener.onConversationUpdated(conversation, "");
			}
		}
	}


	/**
	 * 好友请求同意请求
     */
	void acceptFriend(final ApplyFriend applyFriend) {
		// Sends the applicant's role id and the verify code stored with the request.
		// FriendAcceptCallback or AcceptFriendErrorCallback handles the reply.
		FriendsAcceptRequest request = new FriendsAcceptRequest(ColorfulApplication.getLoginToken());
		request.setFriendsId(applyFriend.getRid());
		request.setVerifyCode(applyFriend.getVerifyCode());
		host.executeRequest(new FriendsAcceptCall(request, new FriendAcceptCallback(NewFriendListAdapter.this, host, applyFriend), new AcceptFriendErrorCallback(NewFriendListAdapter.this, host)), true);
	}

    void verifyFriend(final ApplyFriend applyFriend) {
        // Accepts a club join application by sending the verify code, the applicant's role id and
        // the club id. ClubsMembersAcceptCallback and VerifyFriendErrorCallback handle the reply.
        ClubsMembersAcceptRequest request2 = new ClubsMembersAcceptRequest(ColorfulApplication.getLoginToken());
		LogUtil.log(logTag, "verifyCode = " + applyFriend.getVerifyCode());
        request2.setVerifyCode(applyFriend.getVerifyCode());
        request2.setRid(applyFriend.getRid());
        request2.setCid(applyFriend.getCid());
        host.executeRequest(new ClubsMembersAcceptCall(request2, new ClubsMembersAcceptCallback(NewFriendListAdapter.this, host, applyFriend), new VerifyFriendErrorCallback(NewFriendListAdapter.this, host)), true);
    }

    void agreeClubInvite(final ApplyFriend applyFriend) {
        ClubMemberAgreeInviteRequest request = new ClubMemberAgreeInviteRequest(ColorfulApplication.getLoginToken());

        request.setToRid(ColorfulApplication.getCurrentRole().getId());

        //此字段表示申请人的id
		request.setRid(applyFriend.getRid());

        //此字段表示俱乐部id
		request.setCid(applyFriend.getCid());

        request.setVerifyCode(applyFriend.getVerifyCode());

        // ClubMemberAgreeCallback marks the row agreed on success, and ClubInviteErrorCallback
        // handles failures.
        host.executeRequest(new ClubMemberAgreeInviteCall(request, new ClubMemberAgreeCallback(NewFriendListAdapter.this, host, applyFriend), new ClubInviteErrorCallback(NewFriendListAdapter.this, host)), true);
    }


	@Override
	public View getView(int position, View convertView, final ViewGroup parent) {
		// A fresh view gets a new holder stored as its tag, while a recycled view reuses its tag.
		// Anything a branch below does not set therefore keeps the previous row's value.
		final ApplyFriend af = getItem(position);

		NewFriendViewHolder holder = null;
		if (convertView == null) {
			convertView = host.getLayoutInflater().inflate(R.layout.item_new_friend, null);
			holder = new NewFriendViewHolder();
			holder.avatarView = (ImageView) convertView.findViewById(R.id.ivAvatar);
			holder.nameView = (TextView) convertView.findViewById(R.id.tvName);
			holder.sexView = (TextView) convertView.findViewById(R.id.tvSex);
			holder.levelView = (TextView) convertView.findViewById(R.id.tvLevel);
			holder.statusView = (TextView) convertView.findViewById(R.id.tvStatus);
			holder.descView = (TextView) convertView.findViewById(R.id.tvActionDescr);

			convertView.setTag(holder);
		} else {
			holder = (NewFriendViewHolder) convertView.getTag();
		}
		// A new listener is attached on every bind, so a click acts on this position's ApplyFriend
		// rather than on the row the recycled view showed before.
		holder.statusView.setOnClickListener(new NewFriendClickListener(this, af, position));
		holder.nameView.setText(af.getNickName());
        holder.levelView.setText(af.getLevel() + "级");
		// A sex of 1 shows 男; any other value, such as 0 or 2, shows 女.
		holder.sexView.setText(af.getSex() == 1 ? "男" : "女");

		// Each syscode picks the button label and the description. Status 1 gets the blue active
		// style, which matches the only status NewFriendClickListener acts on. Statuses 2 and 3
		// get grey text on a transparent background.
		switch (af.getSyscode()) {
			case 30001:
				if(af.getStatus() == 1) {
					holder.statusView.setText("接受");
					holder.statusView.setTextColor(host.getResources().getColor(R.color.blue));
					holder.statusView.setBackgroundResource(R.drawable.skin_btn_blue_selector2);
				}else {
					holder.statusView.setText("已接受");
					holder.statusView.setTextColor(Color.parseColor("#97a2b7"));
					holder.statusView.setBackgroundColor(Color.TRANSPARENT);
				}
				// A null or empty message falls back to the fixed request-to-add-friend text.
				if(!TextUtils.isEmpty(af.getMessage())) {
					holder.descView.setText(af.getMessage());
				}else {
					holder.descView.setText("请求添加你为好友");
				}
				break;
			case 30002:
				// Only statuses 1 and 2 change the button here. The description always appends the
				// club name, so a null name prints as "null".
				switch (af.getStatus()) {
					case 1: {
						holder.statusView.setText(R.string.agree);
						holder.statusView.setTextColor(host.getResources().getColor(R.color.blue));
						holder.statusView.setBackgroundResource(R.drawable.skin_btn_blue_selector2);
						break;
					}
					case 2: {
						holder.statusView.setText(R.string.already_agree);
						holder.statusView.setTextColor(Color.parseColor("#97a2b7"));
						holder.statusView.setBackgroundColor(Color.TRANSPARENT);
						break;
					}
				}
				holder.descView.setText("申请加入俱乐部 " + af.getClubName());
				break;
			case 30009:
				// Uses the same button states as 30001, but the description is the raw message
				// with no fallback.
				if(af.getStatus() == 1) {
					holder.statusView.setText("接受");
					holder.statusView.setTextColor(host.getResources().getColor(R.color.blue));
					holder.statusView.setBackgroundResource(R.drawable.skin_btn_blue_selector2);
				}else {
					holder.statusView.setText("已接受");
					holder.statusView.setTextColor(Color.parseColor("#97a2b7"));
					holder.statusView.setBackgroundColor(Color.TRANSPARENT);
				}
				holder.descView.setText(af.getMessage());
				break;
			case 30008:
				// Status 3 shows the wait-for-verify label. The fallback texts pick 他 for sex 1
				// and 她 for anything else, so sex 2 gives 添加她为你的好友.
				switch (af.getStatus()) {
					case 1: {
						holder.statusView.setText(R.string.add);
						holder.statusView.setTextColor(host.getResources().getColor(R.color.blue));
						holder.statusView.setBackgroundResource(R.drawable.skin_btn_blue_selector2);
						if(!TextUtils.isEmpty(af.getMessage())) {
							holder.descView.setText(af.getMessage());
						}else {
							holder.descView.setText("添加" + (af.getSex() == 1 ? "他" : "她")+ "为你的好友");
						}
						break;
					}
					case 2: {
						holder.statusView.setText(R.string.already_add);
						holder.statusView.setTextColor(Color.parseColor("#97a2b7"));
						holder.statusView.setBackgroundColor(Color.TRANSPARENT);
						holder.descView.setText("你们已经是好友");
						break;
					}
					case 3: {
						holder.statusView.setBackgroundColor(Color.TRANSPARENT);
						holder.statusView.setText(R.string.wait_for_verify);
						holder.statusView.setTextColor(Color.parseColor("#97a2b7"));
						holder.descView.setText("等待" + (af.getSex() == 1 ? "他" : "她") + "通过验证");
						break;
					}
				}
				break;
			case 30011:
				// Uses the same three button states as 30008. The description is the message, or
				// is explicitly cleared when the message is empty.
				switch (af.getStatus()) {
					case 1: {
						holder.statusView.setText(R.string.add);
						holder.statusView.setTextColor(host.getResources().getColor(R.color.blue));
						holder.statusView.setBackgroundResource(R.drawable.skin_btn_blue_selector2);
						break;
					}
					case 2: {
						holder.statusView.setText(R.string.already_add);
						holder.statusView.setTextColor(Color.parseColor("#97a2b7"));
						holder.statusView.setBackgroundColor(Color.TRANSPARENT);
						break;
					}
					case 3: {
						holder.statusView.setBackgroundColor(Color.TRANSPARENT);
						holder.statusView.setText(R.string.wait_for_verify);
						holder.statusView.setTextColor(Color.parseColor("#97a2b7"));
						break;
					}
				}
				if(!TextUtils.isEmpty(af.getMessage())) {
					holder.descView.setText(af.getMessage());
				}else {
					holder.descView.setText("");
				}
				break;

		}
		// The small avatar size is appended as both width and height. Glide shows
		// default_avatar120 while loading, center-crops the image, then applies the mask120 mask.
		Glide.with(host).load(AppUtils.appendImageSize(af.getHeadImg(), host.getResources().getDimensionPixelSize(R.dimen.avatar_size_small), host.getResources().getDimensionPixelSize(R.dimen.avatar_size_small))).placeholder(R.drawable.default_avatar120).centerCrop().bitmapTransform(new Transformation[]{new MaskTransformation(host, R.drawable.mask120)}).into(holder.avatarView);
		return convertView;
	}
}
