/*
 * A clickable text span holding one OperateAction. A click logs a Umeng analytics event with the
 * action id and passes the action to ActionRouter.handleAction. The text is drawn in the blue link
 * color without underline.
 */
package im.velnetro.colorful.util;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import im.velnetro.colorful.bean.OperateAction;
import im.velnetro.colorful.company.R;

class ActionLinkSpan extends ClickableSpan implements View.OnClickListener {

    private OperateAction action;
    private Context context;

    ActionLinkSpan(Context context, OperateAction action) {
        this.context = context;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        // 如果span有长按事件
        if (v.getTag(R.id.long_click) != null) {
            // When the view carries the long_click tag, this click is swallowed: the tag is
            // cleared and nothing is routed, so only the following click opens the action.
            v.setTag(R.id.long_click, null);
        } else {
            com.umeng.analytics.MobclickAgent.onEvent(context, "OpenWheatMessage", String.valueOf(action.getAid()));
            ActionRouter.handleAction(context, action);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(context.getResources().getColor(R.color.blue_link_color));
        ds.setUnderlineText(false);
    }
}
