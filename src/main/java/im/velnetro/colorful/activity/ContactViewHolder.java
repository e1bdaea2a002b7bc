/*
 * Groups the name, subtitle, extra text and avatar views of one contact row.
 */
package im.velnetro.colorful.activity;

import android.widget.ImageView;
import android.widget.TextView;

class ContactViewHolder {
    TextView nameText;
    TextView subtitleText;
    ImageView avatar;
    TextView extraText;
}
