/*
 * Caches the views of one phone-contact row so recycled rows skip findViewById.
 */
package im.velnetro.colorful.activity;

import android.widget.ImageView;
import android.widget.TextView;

class ContactViewHolder2 {
    TextView nameView;
    TextView phoneView;
    TextView titleView;
    ImageView chooseIcon;
}
