/*
 * Looks up, once per inflated row, every view HotRankAdapter fills. These are the group title,
 * three parallel slots (each a rank image, user name, avatar and clickable container) and the rank
 * and empty layouts the adapter switches between. The fields are final and public so the adapter
 * can bind them directly after reading the holder from the row's tag.
 */
package im.velnetro.colorful.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import im.velnetro.colorful.company.R;

public class HotRankHolder {
    final public View rootView;
    public final TextView title;
    public final ImageView rankImg1;
    public final TextView userName1;
    public final ImageView userImg1;
    /**
     * Container for slot 1; the adapter attaches the click listener here rather than on the avatar
     * alone, and slots 2 and 3 follow the same pattern.
     */
    public final RelativeLayout userView1;
    public final ImageView rankImg2;
    public final TextView userName2;
    public final ImageView userImg2;
    public final RelativeLayout userView2;
    public final ImageView rankImg3;
    public final TextView userName3;
    public final ImageView userImg3;
    public final RelativeLayout userView3;
    /**
     * After binding, exactly one of rankLayout and emptyLayout is visible, depending on whether
     * the group has any users.
     */
    public final LinearLayout rankLayout;
    public final LinearLayout emptyLayout;
    /**
     * Held alongside the views; the holder itself reads nothing from it.
     */
    final HotRankAdapter adapter;

    public HotRankHolder(HotRankAdapter adapter, final View rootView) {
        this.adapter = adapter;

        title = (TextView) rootView.findViewById(R.id.rank_title);

        rankImg1 = (ImageView) rootView.findViewById(R.id.ranke_img1);
        userName1 = (TextView) rootView.findViewById(R.id.ranke_user_name1);
        userImg1 = (ImageView) rootView.findViewById(R.id.ranke_user_img1);
        userView1 = (RelativeLayout) rootView.findViewById(R.id.user_view1);

        rankImg2 = (ImageView) rootView.findViewById(R.id.ranke_img2);
        userName2 = (TextView) rootView.findViewById(R.id.ranke_user_name2);
        userImg2 = (ImageView) rootView.findViewById(R.id.ranke_user_img2);
        userView2 = (RelativeLayout) rootView.findViewById(R.id.user_view2);

        rankImg3 = (ImageView) rootView.findViewById(R.id.ranke_img3);
        userName3 = (TextView) rootView.findViewById(R.id.ranke_user_name3);
        userImg3 = (ImageView) rootView.findViewById(R.id.ranke_user_img3);
        userView3 = (RelativeLayout) rootView.findViewById(R.id.user_view3);

        rankLayout = (LinearLayout) rootView.findViewById(R.id.rank_layout);
        emptyLayout = (LinearLayout) rootView.findViewById(R.id.empty_layout);

        this.rootView = rootView;
    }
}
