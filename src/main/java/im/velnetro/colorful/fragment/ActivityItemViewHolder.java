/*
 * Holds the icon, title, subtitle and detail views of one list row, so a row's views are looked up
 * once and reused.
 */
package im.velnetro.colorful.fragment;

import android.widget.ImageView;
import android.widget.TextView;

class ActivityItemViewHolder {
	 ImageView icon;
   TextView detail;
   TextView title;
   TextView subtitle;
   	   ActivityItemViewHolder() {
      
	   }
}
