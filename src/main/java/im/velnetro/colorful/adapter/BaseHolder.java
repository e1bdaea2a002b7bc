/*
 * Shared base of public row-view fields for the holders here; nothing sets them, so the code that
 * creates a holder fills them in directly.
 */
package im.velnetro.colorful.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class BaseHolder {
    public ImageView avatar;
    public ImageView badge;
    public ImageView icon;
    public TextView title;
    public TextView subtitle;
    public View footer;
    public View divider;
}
