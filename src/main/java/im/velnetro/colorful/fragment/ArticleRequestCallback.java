/*
 * Error callback that holds a reference to ArticeInfoFragment and adds no behaviour of its own to
 * ErrorCallback.
 */
package im.velnetro.colorful.fragment;

import android.content.Context;

import im.velnetro.colorful.network.ErrorCallback;

class ArticleRequestCallback extends ErrorCallback {

    final ArticeInfoFragment fragment;

    ArticleRequestCallback(ArticeInfoFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }
}
