/*
 * Supplies the cells of ArticleShareDialog's share grid, building one centred 12sp text cell per
 * label with its paired icon drawn above it.
 */
package im.velnetro.colorful.widget.dialog;

import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.DisplayUtils;

class ShareGridAdapter extends BaseAdapter {
    ArticleShareDialog dialog;

    ShareGridAdapter(ArticleShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public int getCount() {
        // The count comes from shareLabels, so shareIcons needs at least as many entries, or
        // getView throws ArrayIndexOutOfBoundsException.
        return dialog.shareLabels.length;
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new TextView is made on every call and the recycled view is ignored. Colour and icon
        // come from the dialog's current activity at draw time.
        TextView textView = new TextView(dialog.activity.getApplicationContext());
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        textView.setTextColor(dialog.activity.getResources().getColor(R.color.black_pure));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
        textView.setText(dialog.shareLabels[i]);
        Drawable top = dialog.activity.getResources().getDrawable(dialog.shareIcons[i]);
        // setCompoundDrawables draws a drawable at its own bounds, and a freshly loaded one has
        // empty bounds, so without this step the icon would not show.
        top.setBounds(0, 0, top.getIntrinsicWidth(), top.getIntrinsicHeight());
        textView.setCompoundDrawablePadding(DisplayUtils.dpToPx(6.0f));
        textView.setCompoundDrawables(null, top, null, null);
        return textView;
    }
}
