/*
 * Builds the multipart bodies for file uploads. Both helpers send the login token, the room
 * number, the file and a fixed sourceType, "6" for a plain file and "7" for a video, and the video
 * variant also sends playTime.
 */
package im.velnetro.colorful.av.hls.upload;

import com.lidroid.xutils.http.RequestParams;

import im.velnetro.colorful.app.ColorfulApplication;

import java.io.File;

public class UploadParams {
    public static RequestParams buildFileParams(String roomNo, String filePath) {
        RequestParams params = new RequestParams();

        params.addBodyParameter("token", ColorfulApplication.getLoginToken());
        params.addBodyParameter("roomNo", roomNo);
        params.addBodyParameter("sourceType", "6");
        params.addBodyParameter("file", new File(filePath));

        return params;
    }

    public static RequestParams buildVideoParams(String roomNo, String filePath, double playTime) {
        RequestParams params = new RequestParams();

        params.addBodyParameter("token", ColorfulApplication.getLoginToken());
        params.addBodyParameter("roomNo", roomNo);
        params.addBodyParameter("sourceType", "7");
        params.addBodyParameter("file", new File(filePath));
        // String.valueOf on the double, e.g. 12.0 gives "12.0".
        params.addBodyParameter("playTime", String.valueOf(playTime));

        return params;
    }



}
