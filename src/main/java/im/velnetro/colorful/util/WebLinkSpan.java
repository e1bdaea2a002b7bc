/*
 * A clickable span that opens WebActivity with its url, drawn without underline in a color
 * resource chosen at construction. A click on a view carrying the long_click tag is consumed
 * instead of opening the page.
 */
package im.velnetro.colorful.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import im.velnetro.colorful.activity.WebActivity;
import im.velnetro.colorful.company.R;

class WebLinkSpan extends ClickableSpan implements View.OnClickListener {

    private String url;
    private Context context;
    private int colorRes;

    /**
     * Defaults the color to blue_link_color; the other constructor accepts any color resource id.
     */
    WebLinkSpan(Context context, String url) {
        this.context = context;
        this.url = url;
        colorRes = R.color.blue_link_color;
    }

    WebLinkSpan(Context context, String url, int colorRes) {
        this.context = context;
        this.url = url;
        this.colorRes = colorRes;
    }

    @Override
    public void onClick(View v) {
        // 如果span有长按事件
        if (v.getTag(R.id.long_click) != null) {
            // Clears the tag and opens nothing, so only the next click launches the page.
            v.setTag(R.id.long_click, null);
        } else {
            Intent intent = new Intent(context, WebActivity.class);
            intent.putExtra("url", url);
            // NEW_TASK allows the launch from a non-activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(context.getResources().getColor(colorRes));
        ds.setUnderlineText(false);
    }
}
