/*
 * Builds a dialog that lists tappable text rows under an optional title. show must run first,
 * because it creates the inflater, dialog and container that setTitleText and addItem use; calling
 * those earlier reaches null fields. Each call returns the builder so calls can chain.
 * setTitleText should come before addItem, because addItem checks the title's visibility to decide
 * whether to hide a row's divider.
 */
package im.velnetro.colorful.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.AppUtils;

public class CommonListDialogBuilder {
    private Dialog dialog;
    private ViewGroup contentView;
    private LayoutInflater inflater;

    public CommonListDialogBuilder show(Activity activity) {
        this.inflater = activity.getLayoutInflater();
        this.dialog = new Dialog(activity, R.style.MyDialog);
        this.contentView = (ViewGroup)this.inflater.inflate(R.layout.dialog_common_list, (ViewGroup)null);
        this.dialog.setContentView(this.contentView);
        // Width is 80% of the screen width, so a 1080 px screen gives 864 px.
        this.dialog.getWindow().setLayout((int)((double)AppUtils.getDisplayMetrics(activity).widthPixels * 0.8D), -2);
        this.dialog.setCanceledOnTouchOutside(true);
        this.dialog.setOnDismissListener(new CommonListDismissListener(this));
        this.dialog.show();
        return this;
    }

    public CommonListDialogBuilder setTitleText(String text) {
        TextView textView = (TextView)this.contentView.findViewById(R.id.tvTitle);
        if(text != null) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        } else {
            textView.setVisibility(View.GONE);
        }

        return this;
    }

    public CommonListDialogBuilder addItem(String text, View.OnClickListener listener) {
        View view = this.inflater.inflate(R.layout.dialog_common_list_item, (ViewGroup)null);
        // When the title is hidden and the container holds a single child, the new row is the
        // first visible entry, so its divider is hidden.
        if(this.contentView.findViewById(R.id.tvTitle).getVisibility() == View.GONE && this.contentView.getChildCount() == 1) {
            view.findViewById(R.id.divider).setVisibility(View.GONE);
        }

        TextView textView = (TextView)view.findViewById(R.id.tvText);
        textView.setText(text);
        view.setOnClickListener(listener);
        this.contentView.addView(view);
        return this;
    }

    public void dismiss() {
        if(this.dialog != null) {
            this.dialog.dismiss();
            // Clearing the field makes later dismiss calls do nothing and makes getDialog return
            // null afterwards.
            this.dialog = null;
        }

    }

    public Dialog getDialog() {
        return this.dialog;
    }
}
