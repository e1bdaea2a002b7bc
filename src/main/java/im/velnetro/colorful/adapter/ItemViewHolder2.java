/*
 * Plain holder for a row's title, subtitle, badge and icon views plus its root; nothing here
 * assigns them.
 */
package im.velnetro.colorful.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class ItemViewHolder2 extends BaseHolder {

    public TextView title2;
    
    public TextView subtitle2;

    public TextView badge2;
    
    public ImageView icon4;
    
    public View root;
}
