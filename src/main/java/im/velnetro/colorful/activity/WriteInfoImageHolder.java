package im.velnetro.colorful.activity;

import android.view.View;
import android.widget.ImageView;

import im.velnetro.colorful.company.R;

/**
 * 图片列表缓存
 */
class WriteInfoImageHolder {

    final WriteInfoImageAdapter owner;
    ImageView imageView, deleteView;

    /**
     * Finds the thumbnail and delete icon once per inflated row. The holder is then reused through
     * the view tag.
     */
    public WriteInfoImageHolder(WriteInfoImageAdapter owner, View convertView) {
        this.owner = owner;
        imageView = (ImageView) convertView.findViewById(R.id.imageView);
        deleteView = (ImageView) convertView.findViewById(R.id.deleteImg);
    }
}
