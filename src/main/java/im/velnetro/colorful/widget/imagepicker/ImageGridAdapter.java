/*
 * Grid adapter for the picker that shows photo tiles and a camera tile and loads thumbnails from
 * files with Glide. In multi-select mode each photo tile shows a check box, and its listener edits
 * the shared selection map. That ordered map then yields the chosen ids and paths for the caller.
 * Item type 1 is the camera tile and 0 a photo, matching the two view types.
 */
package im.velnetro.colorful.widget.imagepicker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;

import im.velnetro.colorful.company.R;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class ImageGridAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    ImagePickerActivity activity;
    private ArrayList<ImageItem> images;
    private boolean multiSelect;
    /**
     * Insertion-ordered map from image id to file path, so selections come back in the order the
     * user picked them.
     */
    LinkedHashMap<Long, String> selectedImages;
    /**
     * Upper bound that the check-box listener checks before adding another selection.
     */
    int maxCount;

    public ImageGridAdapter(ImagePickerActivity activity, ArrayList<ImageItem> images) {
        Glide.with(activity);
        this.activity = activity;
        inflater = activity.getLayoutInflater();
        this.images = images;
        selectedImages = new LinkedHashMap<>();
    }

    private PickerItemHolder getViewHolder(int type, View convertView) {

        // Recycled views carry their holder in the tag, so a holder is built once per inflated
        // view.
        PickerItemHolder holder = (PickerItemHolder) convertView.getTag();
        if (null == holder) {
            holder = new PickerItemHolder(this, type, convertView);
            convertView.setTag(holder);
        }
        return holder;
    }

    public ImageItem getImage(int position) {
        return images.get(position);
    }

    public LinkedHashMap<Long, String> getSelectedImages() {
        return selectedImages;
    }

    public void setSelectedImages(LinkedHashMap<Long, String> selectedImages) {
        // Replaces the map reference rather than copying entries, so later check-box taps edit the
        // map passed in.
        this.selectedImages = selectedImages;
    }

    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    /**
     * @return 获取已选中图片数量
     */
    public int getSelectedCount() {
        return selectedImages.size();
    }

    /**
     * 设置选择照片的最大值
     */
    public void setMaxCount(int count) {
        this.maxCount = count;
    }

    public long[] getSelectedIds() {
        // The ids array matches getSelectedPaths index by index because both walk the same ordered
        // map; an empty map gives an empty array.
        long[] ids = new long[selectedImages.size()];
        int i = 0;
        for (Map.Entry<Long, String> entry : selectedImages.entrySet()) {
            ids[i++] = entry.getKey();
        }
        return ids;
    }

    public String[] getSelectedPaths() {
        String[] paths = new String[selectedImages.size()];
        int i = 0;
        for (Map.Entry<Long, String> entry : selectedImages.entrySet()) {
            paths[i++] = entry.getValue();
        }
        return paths;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object getItem(int position) {
        return getImage(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 2; // 多一个拍照按钮
    }

    @Override
    public int getItemViewType(int position) {
        // Each item's type must be 0 or 1 to fit the two view types declared above.
        return images.get(position).getType();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        int type = getItemViewType(position);
        View view = null;
        if (null == convertView) {
            switch (type) {
                case 1:
                    // Inflated without a parent; the list attaches the view itself.
                    view = inflater.inflate(R.layout.item_image_picker2, null);
                    break;
                case 0:
                    view = inflater.inflate(R.layout.item_image_picker, null);
                    // The check box is only made visible on newly inflated photo views, and only
                    // in multi-select mode.
                    if (multiSelect) {
                        view.findViewById(R.id.selectCheckBox).setVisibility(View.VISIBLE);
                    }
                    break;
            }
            convertView = view;
        }

        PickerItemHolder holder = getViewHolder(type, convertView);
        ImageItem item = images.get(position);
        switch (type) {
            case 1:
                // 拍照按钮
                break;
            case 0:
                // Loads the file at the item's path centre-cropped, with a default picture shown
                // until it arrives.
                Glide.with(activity)
                        .load(new File(item.getPath()))
                        .placeholder(R.drawable.default_picture)
                        .centerCrop()
                        .into(holder.image);
                if (multiSelect) {
                    // Bound again on every call because a recycled view may have shown a different
                    // item.
                    holder.checkBox.setSelected(item.isSelected());
                    holder.checkBox.setOnClickListener(new ImageCheckClickListener(this, holder, item));
                }
                break;
        }

        return convertView;
    }
}
