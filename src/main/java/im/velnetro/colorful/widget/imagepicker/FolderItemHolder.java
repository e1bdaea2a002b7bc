/*
 * Holds the four child views of one folder row. They are looked up once by id, so
 * FolderAdapter.getView can refill a recycled row, which caches this holder in its tag, without
 * searching again.
 */
package im.velnetro.colorful.widget.imagepicker;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import im.velnetro.colorful.company.R;

class FolderItemHolder
{
    final FolderAdapter adapter;
    ImageView thumbnail;
    ImageView checkIcon;
    TextView nameView;
    TextView countView;

    public FolderItemHolder(FolderAdapter adapter, View view)
    {
        this.adapter = adapter;
        thumbnail = (ImageView) view.findViewById(R.id.imageView);
        checkIcon = (ImageView) view.findViewById(R.id.imageView2);
        nameView = (TextView) view.findViewById(R.id.textView);
        countView = (TextView) view.findViewById(R.id.textView2);
    }

}
