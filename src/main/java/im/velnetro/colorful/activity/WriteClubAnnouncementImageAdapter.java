package im.velnetro.colorful.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;

import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.AppUtils;

import java.util.ArrayList;

/**
 * 图片列表适配器
 */
class WriteClubAnnouncementImageAdapter extends BaseAdapter {

    final WriteClubAnnouncementActivity activity;
    /**
     * Holds local paths or http URLs. The marker "flag_item_image_add" stands for the add-photo
     * tile.
     */
    private ArrayList<String> imagePaths;
    private boolean deletable;

    public WriteClubAnnouncementImageAdapter(WriteClubAnnouncementActivity activity, ArrayList imagePaths) {
        this.activity = activity;
        this.imagePaths = imagePaths;
    }

    private WriteClubAnnouncementImageHolder getHolder(View convertView) {
        // The holder is kept in the view tag, so the view lookups run once per inflated row.
        WriteClubAnnouncementImageHolder holder = (WriteClubAnnouncementImageHolder) convertView.getTag();
        if (holder == null) {
            holder = new WriteClubAnnouncementImageHolder(this, convertView);
            convertView.setTag(holder);
        }
        return holder;
    }

    public String getPath(int position) {
        return imagePaths.get(position);
    }

    public void setDeletable(boolean deletable) {
        this.deletable = deletable;
    }

    public boolean isDeletable() {
        return deletable;
    }

    @Override
    public int getCount() {
        return imagePaths.size();
    }

    @Override
    public Object getItem(int position) {
        return getPath(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View resultView = convertView;
        if (resultView == null) {
            // Inflated with a null parent, so layout params from the item root are not applied.
            resultView = activity.mLayoutInflater.inflate(R.layout.item_write_info, null);
        }
        WriteClubAnnouncementImageHolder holder = getHolder(resultView);
        String path = imagePaths.get(position);
        if (path.equals("flag_item_image_add")) {
            // Loading an empty model leaves only the placeholder, which here is the add-photo
            // drawable.
            Glide.with(activity).load("").placeholder(R.drawable.write_info_add_photo_selector).centerCrop().into(holder.imageView);
        } else {
            if (path.startsWith("http://")) {
                path = AppUtils.appendImageSizeDp(path, 70.0F, 70.0F);
            } else {
                path = "file://" + path;
            }
            Glide.with(activity).load(path).placeholder(R.color.default_img).centerCrop().into(holder.imageView);
        }
        // path may have been rewritten above. The marker never is, so this check still matches the
        // add tile.
        if (deletable && !path.equals("flag_item_image_add")) {
            holder.deleteView.setVisibility(View.VISIBLE);
        } else {
            holder.deleteView.setVisibility(View.GONE);
        }
        return resultView;
    }
}
