package im.velnetro.colorful.fragment;

import im.velnetro.colorful.imagecompress.RequestListener;

class CloudUploadListener implements RequestListener {

    final InterestingCirclesFragment owner;

    CloudUploadListener(InterestingCirclesFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onRequest(com.lidroid.xutils.http.HttpHandler handler) {
        // 跟踪上传请求，页面销毁时取消
        owner.registerEvents(handler);
    }
}
