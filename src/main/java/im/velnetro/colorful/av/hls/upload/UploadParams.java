package im.velnetro.colorful.av.hls.upload;

import com.lidroid.xutils.c.f_2;

import im.velnetro.colorful.app.ColorfulApplication;

import java.io.File;

public class UploadParams {
    public static f_2 buildFileParams(String roomNo, String filePath) {
        f_2 params = new f_2();

        params.c("token", ColorfulApplication.getLoginToken());
        params.c("roomNo", roomNo);
        params.c("sourceType", "6");
        params.a("file", new File(filePath));

        return params;
    }

    public static f_2 buildVideoParams(String roomNo, String filePath, double playTime) {
        f_2 params = new f_2();

        params.c("token", ColorfulApplication.getLoginToken());
        params.c("roomNo", roomNo);
        params.c("sourceType", "7");
        params.a("file", new File(filePath));
        params.c("playTime", String.valueOf(playTime));

        return params;
    }



}
