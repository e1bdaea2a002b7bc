/*
 * Auto-focus callback for the camera screen that clears any one-shot preview callback after a
 * successful focus; a failed focus changes nothing.
 */
package im.velnetro.colorful.activity;

import android.hardware.Camera;

class PreviewAutoFocusCallback implements Camera.AutoFocusCallback {
    
    PreviewAutoFocusCallback(VideoCameraActivity host) {
		super();
		activity = host;
	}

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
		if(success) {
			camera.setOneShotPreviewCallback(null);
		}
	}

	final VideoCameraActivity activity;
}
