package im.velnetro.colorful.request.runing;

import com.velnetro.api.core.BaseResponse;

public class UploadFileResponse extends BaseResponse {


}
