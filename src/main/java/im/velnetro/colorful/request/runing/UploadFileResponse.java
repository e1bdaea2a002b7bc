/*
 * Declares no members, so it holds only what BaseResponse defines.
 */
package im.velnetro.colorful.request.runing;

import com.velnetro.api.base.BaseResponse;

public class UploadFileResponse extends BaseResponse {


}
