/*
 * Grid tap handler that picks one of three routes from the item type and the crop flag. The camera
 * tile starts the system camera writing to a new file. In crop mode the cropper opens for the
 * tapped image. Otherwise the pager opens at the tapped photo, with the selection state passed as
 * JSON. Each route starts an activity for a result under its own request code.
 */
package im.velnetro.colorful.widget.imagepicker;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;

import im.velnetro.colorful.config.StoragePaths;
import im.velnetro.colorful.util.JsonUtils;

import java.io.File;
import java.text.SimpleDateFormat;

class ImageGridItemClickListener implements AdapterView.OnItemClickListener {
    final ImagePickerActivity activity;
    final boolean fromMultipleSelect;

    ImageGridItemClickListener(ImagePickerActivity activity, boolean fromMultipleSelect) {
        this.activity = activity;
        this.fromMultipleSelect = fromMultipleSelect;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final ImageItem item = activity.adapter.getImage(position);
        if (item.getType() == 1) { // 启动相机
            Intent intent = new Intent();
            // 指定开启系统相机的Action
            intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
            // Built on the activity's imagePath field: the save folder followed by a timestamped
            // name.
            activity.imagePath = StoragePaths.saveImageDir; // 默认路径
            // 根据时间戳生成图片名
            new File(activity.imagePath).mkdirs();
            // Pattern fields are month, day, hour, minutes and seconds, so the file name changes
            // once a second.
            final SimpleDateFormat format = new SimpleDateFormat("Md-Hmmss");
            final String timeStamp = format.format(System.currentTimeMillis());
            activity.imagePath = activity.imagePath + timeStamp + ".jpg";
            File out = new File(activity.imagePath);
            Uri uri = Uri.fromFile(out);
            // 指定照片保存路径
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            // Request code 3 marks the camera result.
            activity.startActivityForResult(intent, 3);
        } else if (activity.isCrop) {
            Intent intent = new Intent(activity, ImageCropperActivity.class);
            intent.putExtra("extra_image_path", item.getPath());
            intent.putExtra("extra_aspect_ratio_x", activity.aspectRatioX);
            intent.putExtra("extra_aspect_ratio_y", activity.aspectRatioY);
            // Request code 4 marks the crop result.
            activity.startActivityForResult(intent, 4);
        } else {
            Intent intent = new Intent(activity, ImagePagerActivity.class);
            // 是否多选，以及点击的位置
            intent.putExtra("extra_is_multiple", fromMultipleSelect);
            // 如果第一项是CAMERA，那么需要去掉CAMERA
            if (activity.adapter.getImage(0).getType() == 1) {
                // The pager has no camera page, so the index shifts down one: tapping position 5
                // opens page 4.
                intent.putExtra("extra_page_index", position - 1);
            } else {
                intent.putExtra("extra_page_index", position);
            }
            intent.putExtra("extra_multiple_select_max_count", activity.maxCount);
            // 已选择图片列表
            intent.putExtra("extra_selected_image_data",
                    JsonUtils.toJson(activity.adapter.getSelectedImages()));
            // 需要显示原图的图片列表
            intent.putExtra("extra_original_image_data", activity.originalImagePath);
            // 去掉CAMERA
            ImageItem cameraItem = null;
            // The camera tile is taken out only while the list is serialised, then put back at
            // index 0 so the grid keeps it.
            if (activity.adapter.getImage(0).getType() == 1) {
                cameraItem = activity.images.get(0);
                activity.images.remove(0);
            }
            intent.putExtra("extra_image_data", JsonUtils.toJson(activity.images));
            // 添加CAMERA
            if (cameraItem != null) {
                activity.images.add(0, cameraItem);
            }
            // Request code 1 marks the pager result.
            activity.startActivityForResult(intent, 1);
        }
    }
}
