/*
 * Turns a tap on the article share grid into the icon resource id at that position and passes it
 * to onShareItemClick; for example, position 2 gives the favourite icon, which collects the
 * article.
 */
package im.velnetro.colorful.widget.dialog;

import android.view.View;
import android.widget.AdapterView;

class ShareItemClickListener implements AdapterView.OnItemClickListener {
    ArticleShareDialog dialog;

    ShareItemClickListener(ArticleShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        dialog.onShareItemClick(dialog.shareIcons[position]);
    }
}
