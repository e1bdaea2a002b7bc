/*
 * Handles taps in the album list. Tapping the current album only closes the list; tapping another
 * one retitles the header, moves the selection mark and closes the list with that album's bucket
 * id.
 */
package im.velnetro.colorful.widget.imagepicker;

import android.view.View;
import android.widget.AdapterView;

class FolderItemClickListener implements AdapterView.OnItemClickListener {
    final ImagePickerActivity activity;

    FolderItemClickListener(ImagePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final ImageFolder folder = (ImageFolder) activity.folderAdapter.getItem(position);

        if (folder.isSelected()) {
            // 相册已选中，收起选择框
            activity.toggleFolderList(null, false);
        } else {
            // 更改标题
            activity.folderText.setText(folder.getName());
            // 切换相册，收起选择框
            for (int i = 0; i < activity.folderAdapter.getCount(); i++) {
                ((ImageFolder) activity.folderAdapter.getItem(i)).setSelected(false);
            }
            // Clearing every flag first keeps at most one album marked selected.
            folder.setSelected(true);
            activity.folderAdapter.notifyDataSetChanged();
            activity.toggleFolderList(folder.getBucketId(), true);
        }
    }
}
