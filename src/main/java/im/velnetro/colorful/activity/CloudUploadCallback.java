package im.velnetro.colorful.activity;

import im.velnetro.colorful.db.bean.CloudFileInfo;
import im.velnetro.colorful.request.cloud.CloudUploadResponse;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.JsonUtils;
import im.velnetro.colorful.util.LogUtil;
import im.velnetro.colorful.db.manager.DbServerUrlManager;

import com.lidroid.xutils.b.b_2;
import com.lidroid.xutils.c.h;
import com.lidroid.xutils.c.a.d_2;

import org.json.JSONException;
import org.json.JSONObject;

class CloudUploadCallback extends d_2<String> {

	CloudUploadCallback(WebActivity host, String url, int mode) {
		super();
		activity=host;
		this.url=url;
		this.mode=mode;
	}

	@Override
	public void a(long total, long current,
	        boolean isUploading) {
		super.a(total,current,isUploading);
		if(mode==1) {
			activity.showDownloadProgress(total,current);
		}
	}

	@Override
	public void a(b_2 error, String msg) {
		activity.sendUploadResult();
		LogUtil.log("mm",(new StringBuilder()).append("msg = ").append(msg).toString());
	}

	@Override
    public void a(h<String> response) {
        if (response.d != 200 && response.d != 206) {
            activity.sendUploadResult();
            return;
        }
        AppUtils.deleteTempFile(url);
        CloudUploadResponse uploadResponse = JsonUtils.gson.fromJson(response.a, CloudUploadResponse.class);
        if (!uploadResponse.isRet() || uploadResponse.getData() == null || uploadResponse.getData().size() <= 0) {
            activity.sendUploadResult();
            return;
        }
        String fileUrl = ((CloudFileInfo)uploadResponse.getData().get(0)).getFileUrl();
        DbServerUrlManager.setupServerUrlLocalPathRelationship2(fileUrl, url);
        JSONObject json = new JSONObject();
        try {
            json.put("success", 1);
            json.put("picUrl", fileUrl);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        activity.uploadImageCallback.respond(json.toString());
    }

	@Override
	public void b() {
		super.b();
	}

	final WebActivity activity;
	final String url;
	final int mode;
}
