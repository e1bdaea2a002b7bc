/*
 * Handles a copy item in a CircleDetailActivity menu: it closes the menu, turns the tag of the
 * captured view into plain text and copies it to the clipboard with a confirmation string.
 */
package im.velnetro.colorful.activity;

import android.view.View;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.TextUtil;
import im.velnetro.colorful.widget.dialog.CommonListDialogBuilder;

class CopyTagClickListener implements android.view.View.OnClickListener {

    final CircleDetailActivity activity;
    final CommonListDialogBuilder dialog;
    final View view;

    CopyTagClickListener(CircleDetailActivity circleDetailActivity, CommonListDialogBuilder commonlistdialogbuilder, View view1) {
        this.activity = circleDetailActivity;
        this.dialog = commonlistdialogbuilder;
        this.view = view1;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // Uses the view captured at construction, not the clicked view, which shadows it as a
        // parameter. A null or non-String tag, such as an Integer, yields an empty string before
        // toPlainText is applied.
        String s = TextUtil.toPlainText(this.view.getTag() != null && (this.view.getTag() instanceof String) ? (String) this.view.getTag() : "");
        AppUtils.copyToClipboard(s, ColorfulApplication.getAppContext().getString(R.string.has_copy));
    }
}
