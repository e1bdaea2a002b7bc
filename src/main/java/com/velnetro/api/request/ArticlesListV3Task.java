/*
 * Binds an ArticlesListV3Request and its success and error listeners to AuthorizedRequest, typed
 * so the success listener receives an ArticlesListV3Response.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.ArticlesListV3Response;

public class ArticlesListV3Task extends AuthorizedRequest<ArticlesListV3Response> {

    public ArticlesListV3Task(ArticlesListV3Request request, com.android.volley.Response.Listener<ArticlesListV3Response> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(request, listener, errorListener);
    	
    }
}
