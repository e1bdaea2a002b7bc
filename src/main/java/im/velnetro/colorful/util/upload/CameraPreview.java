/*
 * Shows a live preview from a Camera supplied by the caller on a SurfaceView. The surface
 * callbacks drive the preview: creation attaches the surface to the camera, any change starts the
 * preview, and destruction stops it. Opening and releasing the camera are left to the caller.
 */
package im.velnetro.colorful.util.upload;

import android.content.Context;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback{
	private SurfaceHolder holder;
	private Camera camera;
	
	public CameraPreview(Context context,Camera camera) {
		super(context);
		this.camera=camera;
		holder=getHolder();
		holder.addCallback(this);
		holder.setFormat(PixelFormat.TRANSPARENT);
		// Push-buffer surfaces are what older Android versions require for camera preview; later
		// versions ignore this setting.
		holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
	}
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		if(this.holder.getSurface()==null){
			return;
		}
		try{
			camera.startPreview();
		}catch(Exception e){
			
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		try {
			camera.setPreviewDisplay(holder);
		} catch (IOException e) {
			Log.d("视频加载错误", "Error setting camera preview: " + e.getMessage());
		}	
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		try{
			camera.stopPreview();
		}catch(Exception e){}
		
	}
	

}
