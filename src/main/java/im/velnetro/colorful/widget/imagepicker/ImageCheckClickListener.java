/*
 * Check-box tap in the multi-select grid that adds or removes an image in the adapter's selection
 * map and refreshes the done button count.
 */
package im.velnetro.colorful.widget.imagepicker;

import android.view.View;
import android.widget.Toast;

class ImageCheckClickListener implements View.OnClickListener {
    final ImageGridAdapter adapter;
    final PickerItemHolder holder;
    final ImageItem item;

    ImageCheckClickListener(ImageGridAdapter adapter, PickerItemHolder holder, ImageItem item) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // 已达到最大可选择张数，不能继续操作
        if (adapter.selectedImages.size() >= adapter.maxCount && !v.isSelected()) {
            // Reached when the limit is met and the tapped box is unchecked, so unchecking stays
            // allowed; with maxCount 9 and 9 chosen, a tenth tap only shows this toast.
            Toast.makeText(adapter.activity, "最多只能选择" + adapter.maxCount + "张", Toast.LENGTH_SHORT).show();
        } else {
            if (holder.checkBox.isSelected()) {
                adapter.selectedImages.remove(item.getId());
            } else {
                adapter.selectedImages.put(item.getId(), item.getPath());
            }
            item.setSelected(!item.isSelected());
            holder.checkBox.setSelected(!holder.checkBox.isSelected());
            adapter.activity.updateDoneButton(adapter.getSelectedCount());
        }
    }
}
