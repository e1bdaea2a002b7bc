/*
 * Callback for a changed article comment notification, fired by notifyListeners.
 */
package im.velnetro.colorful.db.manager;

import im.velnetro.colorful.db.bean.ArticleCommentNotify;

public interface ArticleCommentNotifyListener {

    void onCommentNotifyChanged(ArticleCommentNotify notify);
}
