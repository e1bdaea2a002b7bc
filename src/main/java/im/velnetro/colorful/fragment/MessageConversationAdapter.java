package im.velnetro.colorful.fragment;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.velnetro.api.domain.UserRole;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.db.bean.MessageConversation;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.LogUtil;
import im.velnetro.colorful.util.TimeUtils;
import im.velnetro.colorful.util.glide.MaskTransformation;

import java.util.List;

class MessageConversationAdapter extends ArrayAdapter<MessageConversation> {
    final MessageFragment fragment;

    public MessageConversationAdapter(MessageFragment fragment, Context context, int resource, List objects) {
        super(context, resource, objects);
        this.fragment = fragment;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // Reuse view
        MessageViewHolder holder;
        MessageConversation conversation;

        try {
            conversation = getItem(position);
            if (view != null) {
                holder = (MessageViewHolder) view.getTag();
            } else {
                holder = new MessageViewHolder();
                view = fragment.inflater.inflate(R.layout.item_msg_conversation_list, null);
                holder.avatarView = (ImageView) view.findViewById(R.id.ivAvatar);
                holder.nameView = (TextView) view.findViewById(R.id.tvName);
                holder.timeView = (TextView) view.findViewById(R.id.tvTime);
                holder.contentView = (TextView) view.findViewById(R.id.tvContent);
                holder.interestView = (TextView) view.findViewById(R.id.tvInterestName);
                holder.statusView = (ImageView) view.findViewById(R.id.status_iv);
                holder.unreadTipView = (TextView) view.findViewById(R.id.new_message_tip_tv);
                holder.redDotView = (ImageView) view.findViewById(R.id.ivRedDot);
                holder.clubLogoView = (ImageView) view.findViewById(R.id.ivClubLogo);
                holder.rowLayout = (RelativeLayout) view;
                view.setTag(holder);
            }
            boolean isReaded = conversation.getUnreadNumber() <= 0 && position != 0;

            if ("live_video".equals(conversation.getChannelId())){
                Glide.with(fragment).load("").placeholder(fragment.getActivity().getResources().getDrawable(R.drawable.list_icon_video)).into(holder.avatarView);
            }else {
                Glide.with(fragment).load(AppUtils.appendImageSizeWithStyle(conversation.getAvatar(), fragment.getResources().getDimensionPixelSize(R.dimen.avatar_size_normal), fragment.getResources().getDimensionPixelSize(R.dimen.avatar_size_normal), isReaded)).placeholder(R.drawable.default_avatar144).centerCrop().bitmapTransform(new MaskTransformation(fragment.getActivity(), R.drawable.mask144)).into(holder.avatarView);
            }
            if (conversation.getType() == 3) {
                holder.clubLogoView.setVisibility(View.VISIBLE);
            } else {
                holder.clubLogoView.setVisibility(View.GONE);
            }
            holder.nameView.setText(conversation.getName());
            holder.timeView.setText(TimeUtils.formatRelativeDay(conversation.getLatestMsgTime()));

            if (conversation.getRoleId() != ColorfulApplication.getCurrentRole().getId()) {
                UserRole role = ColorfulApplication.findRoleById(conversation.getRoleId());
                if (role != null && !TextUtils.isEmpty(role.getInterestName())) {
                    holder.interestView.setVisibility(View.VISIBLE);
                    holder.interestView.setText(role.getInterestName());
                } else {
                    holder.interestView.setVisibility(View.GONE);
                }
            } else {
                holder.interestView.setVisibility(View.GONE);
            }

            holder.unreadTipView.setVisibility(View.GONE);
            if (conversation.getUnreadNumber() > 0 && conversation.getUnreadNumber() <= 99) {
                holder.unreadTipView.setVisibility(View.VISIBLE);
                holder.unreadTipView.setText(String.valueOf(conversation.getUnreadNumber()));
            } else if (conversation.getUnreadNumber() > 99) {
                holder.unreadTipView.setVisibility(View.VISIBLE);
                holder.unreadTipView.setText("...");
            }
            holder.redDotView.setVisibility(View.GONE);
            if ("live_video".equals(conversation.getChannelId())){
                holder.unreadTipView.setVisibility(View.GONE);
                if (conversation.getIsMentioned()){
                    holder.redDotView.setVisibility(View.VISIBLE);
                }
            }
            holder.statusView.setVisibility(View.GONE);
            if(!conversation.getIsMentioned() && !TextUtils.isEmpty(conversation.getDraft())){
                String draftStr = "[草稿] " + conversation.getDraft();
                SpannableString spannableString = new SpannableString(draftStr);
                spannableString.setSpan(new ForegroundColorSpan(fragment.getResources().getColor(R.color.mention_red)), 0, "[草稿] ".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.contentView.setText(spannableString);
            }else{
                switch (conversation.getLatestMsgType()) {
                    case 1:
                    case 10:
                    case 11:
                    case 12:
                        holder.statusView.setVisibility(View.GONE);
                        break;
                    case 2:
                        holder.statusView.setImageResource(R.drawable.icon_chatting_img);
                        holder.statusView.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        holder.statusView.setImageResource(R.drawable.icon_chatting_voice);
                        holder.statusView.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        holder.statusView.setImageResource(R.drawable.icon_chatting_video);
                        holder.statusView.setVisibility(View.VISIBLE);
                        break;
                    case 5:
                        holder.statusView.setImageResource(R.drawable.icon_chatting_position);
                        holder.statusView.setVisibility(View.VISIBLE);
                        break;
                    case 6:
                        holder.statusView.setImageResource(R.drawable.icon_chatting_card);
                        holder.statusView.setVisibility(View.VISIBLE);
                        break;
                    case 7:
                        holder.statusView.setImageResource(R.drawable.icon_chatting_share_dynamic);
                        holder.statusView.setVisibility(View.VISIBLE);
                        break;
                    case 8:
                        holder.statusView.setImageResource(R.drawable.icon_chatting_link);
                        holder.statusView.setVisibility(View.VISIBLE);
                        break;
                    default:
                }
                if (conversation.getIsMentioned() && conversation.getUnreadNumber() > 0 && !"live_video".equals(conversation.getChannelId())) {
                    String content = "[有人@我] " + conversation.getLatestMsgDesc();
                    SpannableString spannableString = new SpannableString(content);
                    spannableString.setSpan(new ForegroundColorSpan(fragment.getResources().getColor(R.color.mention_red)), 0, "[有人@我] ".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.contentView.setText(spannableString);
                } else {
                    holder.contentView.setText(conversation.getLatestMsgDesc());
                }
            }

           int topOrder = conversation.getTopOrder();
            int bgResId = android.R.color.transparent;
            if (topOrder > 0) {
                bgResId = R.color.top_msg;
            } else {
                bgResId = android.R.color.transparent;
            }
            holder.rowLayout.setBackgroundResource(bgResId);
        } catch (Exception e) {
            LogUtil.log("MessageFragment", "MessageAdapter getView() Exception");

        }

        return view;
    }
}
