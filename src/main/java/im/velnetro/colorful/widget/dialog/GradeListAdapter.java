/*
 * Lists the string options held by ChooseLimitDialog, one inflated row per option with a label and
 * a check icon. A row shows the checked icon when its text equals the dialog's selectedItem. The
 * adapter keeps no selection of its own, so a change shows only after the list redraws, and
 * duplicate options would all appear checked.
 */
package im.velnetro.colorful.widget.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import im.velnetro.colorful.company.R;

class GradeListAdapter extends BaseAdapter {
    final ChooseLimitDialog dialog;

    GradeListAdapter(ChooseLimitDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public int getCount() {
        return dialog.items.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, not the option string.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call, and the recycled view is ignored.
        View root = dialog.layoutInflater.inflate(R.layout.item_grade, null);
        TextView tvGrade = (TextView) root.findViewById(R.id.tvGrade);
        ImageView ivGrade = (ImageView) root.findViewById(R.id.ivGrade);
        tvGrade.setText(dialog.items.get(i));
        if (dialog.items.get(i).equals(dialog.selectedItem)) {
            ivGrade.setImageResource(R.drawable.multi_choice_click);
        } else {
            ivGrade.setImageResource(R.drawable.multi_choice_n);
        }
        return root;
    }
}
