/*
 * Binds an ArticlesAddRequest and its two listeners to AuthorizedRequest, with the success
 * listener typed for ArticlesAddResponse results.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.ArticlesAddResponse;

public class ArticlesAddTask extends AuthorizedRequest<ArticlesAddResponse> {

    public ArticlesAddTask(ArticlesAddRequest request, com.android.volley.Response.Listener<ArticlesAddResponse> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(request, listener, errorListener);
    	
    }
}
