/*
 * Shows a list of locally stored clubs, one row each with name, member count, location and a
 * masked club image. Rows are inflated with an inflater from the application context, and their
 * ClubHolder is cached as the view tag. Images load through Glide bound to the activity passed in.
 */
package im.velnetro.colorful.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.db.bean.LocalClub;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.glide.MaskTransformation;

import java.util.List;

public class MyClubAdapter extends BaseAdapter{
    /**
     * Created from the application context, so inflation does not depend on the activity passed
     * in.
     */
    private LayoutInflater inflater = LayoutInflater.from(ColorfulApplication.getAppContext());
    private List<LocalClub> clubs;
    private Activity activity;

    public MyClubAdapter(List<LocalClub> clubs, Activity activity){
        this.clubs = clubs;
        this.activity = activity;
    }

    private ClubHolder getHolder(View view){
        ClubHolder holder = (ClubHolder)view.getTag();
        if(holder == null){
            holder = new ClubHolder(view);
            view.setTag(holder);
        }
        return holder;
    }

    @Override
    public int getCount() {
        // The list is used as given and must not be null.
        return clubs.size();
    }

    @Override
    public Object getItem(int position) {
        return clubs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null){
            // Inflated with no parent, so the item root's layout parameters are not resolved
            // against the list.
            convertView = inflater.inflate(R.layout.item_my_club, null);
        }
        ClubHolder holder = getHolder(convertView);
        LocalClub club = clubs.get(position);
        holder.clubName.setText(club.getClubName());
        // A null count leaves the text view untouched. Otherwise the count gets a suffix, so 12
        // becomes "12人".
        if(club.getMemberNum() != null){
            holder.memberCount.setText(club.getMemberNum() + "人");
        }
        holder.clubLoc.setText(club.getLoc());
        // The image URL is built for a square of avatar_size_normal pixels. The default club icon
        // shows while loading, and the image is shaped by MaskTransformation using mask144.
        Glide.with(activity).load(AppUtils.appendImageSize(club.getImgPath(), activity.getResources().getDimensionPixelSize(R.dimen.avatar_size_normal),activity.getResources().getDimensionPixelSize(R.dimen.avatar_size_normal))).placeholder(R.drawable.default_club_icon).centerCrop().bitmapTransform(new MaskTransformation(activity, R.drawable.mask144)).into(holder.clubImg);
        return convertView;
    }
}
