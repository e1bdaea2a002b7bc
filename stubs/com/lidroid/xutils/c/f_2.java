// Stand-in for xUtils (not served by any registry reached here): f_2 is the decompiled short name
// of RequestParams; it is a RequestParams, so both names go to the same HttpUtils calls.
package com.lidroid.xutils.c;

import com.lidroid.xutils.http.RequestParams;

public class f_2 extends RequestParams {
}
