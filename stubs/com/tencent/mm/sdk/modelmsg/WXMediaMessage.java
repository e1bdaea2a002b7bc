/*
 * Stand-in for the WeChat SDK (not served by any registry reached here): a message to share,
 * holding what it is given.
 */
package com.tencent.mm.sdk.modelmsg;

public class WXMediaMessage {

    public interface IMediaObject {
    }

    public String title;

    public String description;

    public byte[] thumbData;

    public IMediaObject mediaObject;
}
