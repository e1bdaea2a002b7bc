/*
 * Continues an image feed publish once the image file upload returns. onSuccess deletes the temp
 * files before looking at the reply. A 200 or 206 reply whose body parses to a CloudUploadResponse
 * with ret set and at least one file leads to three steps: the request's image list is built from
 * the uploaded URLs, publishFeed's content is rewritten with the local imagePaths, and the request
 * goes to sendImageFeed. Any other status, an empty or failed upload result, or an HTTP failure
 * calls postDelayedRefresh and dismisses the progress.
 */
package im.velnetro.colorful.activity;

import im.velnetro.colorful.bean.FeedContentImage;
import im.velnetro.colorful.db.bean.CloudFileInfo;
import im.velnetro.colorful.request.cloud.CloudUploadResponse;
import im.velnetro.colorful.util.AppUtils;

import com.velnetro.api.request.FeedImageCreateRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

class ImageUploadCallback2 extends com.lidroid.xutils.http.callback.RequestCallBack<String> {

    final CirclePublishActivity activity;

    /**
     * Local files passed in for upload; onSuccess deletes them whatever the reply status, while
     * onFailure leaves them in place.
     */
    final List tempFiles;

    final FeedImageCreateRequest request;

    ImageUploadCallback2(CirclePublishActivity activity, List files, FeedImageCreateRequest request) {
        this.activity = activity;
        this.tempFiles = files;
        this.request = request;
    }

    @Override
    public void onFailure(com.lidroid.xutils.exception.HttpException error, String msg) {
        activity.postDelayedRefresh();
        activity.dismissProgress();
    }

    @Override
    public void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> responseInfo) {
        AppUtils.deleteTempFilesList(tempFiles);
        if (responseInfo.statusCode == 200 || responseInfo.statusCode == 206) {
            CloudUploadResponse response =
                    new com.google.gson.Gson().fromJson(responseInfo.result, CloudUploadResponse.class);
            if (response.isRet() && response.getData() != null && response.getData().size() > 0) {
                // Uploaded URLs are added first and the activity's already-remote URLs after them;
                // for example, two uploads plus one remote image give a three-entry JSON array.
                JSONArray array = new JSONArray();
                List<String> filesUploaded = new ArrayList<>();
                for (CloudFileInfo info : response.getData()) {
                    array.put(info.getFileUrl());
                    filesUploaded.add(info.getFileUrl());
                }
                // The stored feed content gets the local imagePaths, while only the request
                // carries the URLs.
                FeedContentImage image = activity.gson.fromJson(activity.publishFeed.getFeedContent(), FeedContentImage.class);
                image.setImages(activity.imagePaths.toArray(new String[activity.imagePaths.size()]));
                activity.publishFeed.setFeedContent(activity.gson.toJson(image));
                for (String url : activity.remoteImageUrls) {
                    array.put(url);
                }
                request.setImages(array.toString());
                activity.sendImageFeed(request);
            } else {
                activity.postDelayedRefresh();
                activity.dismissProgress();
            }
        } else {
            activity.postDelayedRefresh();
            activity.dismissProgress();
        }
    }
}
