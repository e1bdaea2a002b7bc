/*
 * A clickable span tied to one user id. A click opens PersonalPageActivity with the id as
 * extra_role_id, and the text is drawn in the blue link color without underline.
 */
package im.velnetro.colorful.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import im.velnetro.colorful.activity.PersonalPageActivity;
import im.velnetro.colorful.company.R;

class UserProfileSpan extends ClickableSpan implements View.OnClickListener {
    private long userId;
    private Context context;

    public UserProfileSpan(Context context, long userId) {
        this.userId = userId;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(context, PersonalPageActivity.class);
        intent.putExtra("extra_role_id", userId);
        // NEW_TASK allows the launch when the stored context is not an activity. Unlike
        // ActionLinkSpan and WebLinkSpan, no long_click tag is checked here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(context.getResources().getColor(R.color.blue_link_color));
        ds.setUnderlineText(false);
    }
}
