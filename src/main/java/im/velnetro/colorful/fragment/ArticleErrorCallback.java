/*
 * Error callback for ArticeInfoFragment requests; it keeps a reference to the fragment and passes
 * each VolleyError straight to ErrorCallback's a.
 */
package im.velnetro.colorful.fragment;

import android.content.Context;

import im.velnetro.colorful.network.ErrorCallback;

class ArticleErrorCallback extends ErrorCallback {

    final ArticeInfoFragment fragment;

    ArticleErrorCallback(ArticeInfoFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void a(com.android.volley.VolleyError requestError) {
        super.a(requestError);
    }
}
