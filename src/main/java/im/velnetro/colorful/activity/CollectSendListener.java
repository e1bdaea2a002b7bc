/*
 * Returns the chosen favourite to the screen that started the favourites list. The bean goes back
 * as JSON under "collect_bean" with RESULT_OK, and then the list closes.
 */
package im.velnetro.colorful.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import im.velnetro.colorful.bean.CollectBean;
import im.velnetro.colorful.util.JsonUtils;
import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

class CollectSendListener implements View.OnClickListener {

    private final CollectItemClickListener outer;
    private final TextButtonsDialog dialog;
    private final CollectBean bean;

    CollectSendListener(CollectItemClickListener outer, TextButtonsDialog dialog, CollectBean bean)
    {
        this.outer = outer;
        this.dialog = dialog;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before finish so it is not left attached to a finishing
        // activity.
        dialog.dismiss();
        Intent i = new Intent();
        i.putExtra("collect_bean", JsonUtils.toJson(bean));
        outer.activity.setResult(Activity.RESULT_OK, i);
        outer.activity.finish();
    }

}
