package im.velnetro.colorful.fragment;

import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.DisplayUtils;

/**
 * 文章分享面板：图标在上、文字在下
 */
class ShareGridAdapter extends BaseAdapter {

    final ArticeInfoFragment fragment;

    ShareGridAdapter(ArticeInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return fragment.shareLabels != null ? fragment.shareLabels.length : 0;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = new TextView(fragment.getActivity().getApplicationContext());
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        textView.setTextColor(fragment.getResources().getColor(R.color.black_pure));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
        textView.setText(fragment.shareLabels[position]);
        Drawable top = fragment.getResources().getDrawable(fragment.shareIcons[position]);
        top.setBounds(0, 0, top.getIntrinsicWidth(), top.getIntrinsicHeight());
        textView.setCompoundDrawablePadding(DisplayUtils.dpToPx(6.0f));
        textView.setCompoundDrawables(null, top, null, null);
        return textView;
    }
}
