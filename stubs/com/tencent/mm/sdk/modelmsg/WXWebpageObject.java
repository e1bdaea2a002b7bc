/*
 * Stand-in for the WeChat SDK (not served by any registry reached here): a web page to share,
 * holding its address.
 */
package com.tencent.mm.sdk.modelmsg;

public class WXWebpageObject implements WXMediaMessage.IMediaObject {

    public String webpageUrl;
}
