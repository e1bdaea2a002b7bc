/*
 * Gives a span of text the blue_link_color resource with no underline, looking the color up
 * through the stored context each time the text is drawn.
 */
package im.velnetro.colorful.util;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import im.velnetro.colorful.company.R;

public class LinkSpan extends ClickableSpan implements View.OnClickListener {
    private Context context;

    public LinkSpan(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View widget) {
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(context.getResources().getColor(R.color.blue_link_color));
        ds.setUnderlineText(false);
    }

}
