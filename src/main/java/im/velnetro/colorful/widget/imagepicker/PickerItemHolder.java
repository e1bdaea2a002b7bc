/*
 * Holds the thumbnail and check-box views of one ImageGridAdapter cell. Only view type 0 looks
 * them up, so any other type leaves both fields null.
 */
package im.velnetro.colorful.widget.imagepicker;

import android.view.View;
import android.widget.ImageView;

import im.velnetro.colorful.company.R;

class PickerItemHolder
{
    final ImageGridAdapter adapter;
    ImageView image;
    ImageView checkBox;

    public PickerItemHolder(ImageGridAdapter adapter, int viewType, View view)
    {
        this.adapter = adapter;

        switch (viewType) {
            case 0:
                image = (ImageView) view.findViewById(R.id.imageView);
                checkBox = (ImageView) view.findViewById(R.id.selectCheckBox);
                break;
            default:
                break;

        }
    }

}
