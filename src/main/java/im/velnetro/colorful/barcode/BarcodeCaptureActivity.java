/*
 * Scanner screen. It first opens and releases the camera once to check access, then runs ZXing's
 * CompoundBarcodeView in continuous decode mode and animates a laser line over the frame. The
 * paused flag gates scanning; network changes and the first accepted result switch it. Decoded
 * text goes to ScanResultHandler, which calls back through ScanResultView to show progress or an
 * error dialog, or to open an interest, role or web screen and finish this one.
 */
package im.velnetro.colorful.barcode;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.CompoundBarcodeView;
import com.velnetro.api.response.InterestGetIdResponse;
import com.velnetro.api.response.UsersRoleScanIdResponse;

import im.velnetro.colorful.activity.NavigationBarActivity;
import im.velnetro.colorful.activity.ScanInterestInfoActivity;
import im.velnetro.colorful.activity.ScanRoleInfoActivity;
import im.velnetro.colorful.activity.WebActivity;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.net.NetworkListener;
import im.velnetro.colorful.receiver.NetworkDetectorReceiver;
import im.velnetro.colorful.widget.dialog.CustomDialog;
import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * 扫码
 */
public class BarcodeCaptureActivity extends NavigationBarActivity implements com.journeyapps.barcodescanner.BarcodeCallback, ScanResultView {

	/** 仅限产品相关编码 */
    public static final Collection<String> PRODUCT_FORMATS;

    /** 条码格式，全量 */
    public static final Collection<String> ONE_D_FORMATS;

    /** 二维码 */
    public static final Collection<String> QR_FORMATS;

    /** Data Matrix */
    public static final Collection<String> DATA_MATRIX_FORMATS;

    /** 所有格式 */
    public static final Collection<String> ALL_FORMATS;

	static {
        
        // Each list is wrapped as unmodifiable, so callers cannot change its entries, not even
        // through set().
        PRODUCT_FORMATS = unmodifiableListOf("UPC_A", "UPC_E", "EAN_8", "EAN_13", "RSS_14");
        ONE_D_FORMATS = unmodifiableListOf("UPC_A", "UPC_E", "EAN_8", "EAN_13", "CODE_39", "CODE_93", "CODE_128", "ITF", "RSS_14", "RSS_EXPANDED");
        QR_FORMATS = Collections.singleton("QR_CODE");
        DATA_MATRIX_FORMATS = Collections.singleton("DATA_MATRIX");
        ALL_FORMATS = null;
        
	}
	
	private static List<String> unmodifiableListOf(String... these) {
        return Collections.unmodifiableList(Arrays.asList(these));
    }
	
	private ScanResultHandler controller;

	
	private CustomDialog progressDialog;
	
	private NetworkListener networkListener;
	
	private View networkHintView;
	
	private CompoundBarcodeView barcodeView;
	
	private ImageView laserView;
	
	private ObjectAnimator laserAnimator;
	
	/**
	 * Starts true, so results that arrive before showScanner runs are dropped. It is written only
	 * by showNetworkHint, showScanner and barcodeResult.
	 */
	private boolean paused = true;

	/**
	 * Runs when the activity starts offline and when the network drops. Listeners must be removed
	 * before cancel, because cancel() also ends the animation and LaserAnimatorListener would
	 * otherwise restart it.
	 */
	final void showNetworkHint() {
		networkHintView.setVisibility(View.VISIBLE);
		paused = true;
		if(laserAnimator != null) {
			laserAnimator.removeAllListeners();
			laserAnimator.cancel();
		}
		laserView.setVisibility(View.GONE);
	}
	
	/**
	 * 启动 Laser 动画
	 */
	private void startLaserAnimation() {
		// Both heights come from views that have been laid out. Before layout they are 0, which is
		// why onCreate posts showScanner instead of calling it directly.
		int laserHeight = laserView.getHeight();
        int frameHeight = findViewById(R.id.centerFrame).getHeight();
    	// A running animation is kept, so repeated showScanner calls do not stack animators.
    	if(laserAnimator == null || !laserAnimator.isRunning()) {
    		// Moves the laser from just above the frame top, with one pixel showing, down to the
    		// frame height. For a 10 px laser and a 600 px frame, translationY runs from -9 to 600
    		// over 2000 ms.
    		laserAnimator = ObjectAnimator.ofFloat(laserView, "translationY", -laserHeight + 1, frameHeight);
    		laserAnimator.setDuration(2000);
    		
    		laserAnimator.addListener(new LaserAnimatorListener(this));
    		
    		laserAnimator.start();
    	}
	}
	
	/**
	 * Also runs when connectivity returns. paused is cleared last, after the laser has restarted.
	 */
	public void showScanner() {
		networkHintView.setVisibility(View.GONE);
		laserView.setVisibility(View.VISIBLE);
		startLaserAnimation();
		paused = false;
	}
	
	@Override
	public void barcodeResult(com.journeyapps.barcodescanner.BarcodeResult result) {
		// decodeContinuous keeps delivering frames, so results are ignored while offline, before
		// the first showScanner, and after a result has been taken.
		if(paused) {
			return;
		}
		
		if(result.getText() != null) {
			// The first non-null text pauses further results and stops the laser before handing
			// off, so one scan starts one lookup.
			paused = true;
			if(laserAnimator != null) {
				laserAnimator.removeAllListeners();
				laserAnimator.cancel();
			}
			controller.handleScanResult(result.getText());
		}
	}
	
	/**
	 * Required by BarcodeCallback. Candidate points are not drawn.
	 */
	@Override
	public void possibleResultPoints(List<ResultPoint> resultPoints) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		shouldStatusBarTransparent(true);
        super.onCreate(savedInstanceState);
		
        setContentView(R.layout.activity_barcode_capture);
        
        setNavigationBarTransparent();
		
        adjustNavigationBehindStatusBar();
        
        controller = new ScanResultHandler(this, this);
        
        // Opening and releasing the camera here tests access before the scanner view uses it. The
        // orientation call is part of the check.
        Camera camera = null;
        try {
            camera = Camera.open();
            camera.setDisplayOrientation(90);
            camera.release();
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the camera is released if it opened, and a dialog that cannot be
            // cancelled is shown; its button closes it and finishes the activity. Returning early
            // leaves barcodeView and networkListener null, and the null checks in onResume, onStop
            // and onDestroy handle that.
            if (camera != null)
                camera.release();

            TextButtonsDialog dialog = new TextButtonsDialog().show(this);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.setTitle("无法打开相机，可能是没有权限，请到系统权限管理或360手机卫士等安全类应用中开启“拍照/录像”权限。");
            dialog.addButton("确定", new DialogCloseClickListener(this, dialog));
            return;
        }
		
		barcodeView = (CompoundBarcodeView) findViewById(R.id.zxing_barcode_scanner);
		laserView = (ImageView) findViewById(R.id.scannerLaser);
		networkHintView = findViewById(R.id.network_hint);
		
		// When online at start, showScanner is posted so it runs after layout has given the views
		// their heights.
		if(NetworkDetectorReceiver.isNetworkAvailable()) {
			laserView.post(new ShowScannerRunnable(this));
		} else {
			showNetworkHint();
		}
		
		// The listener holds this activity. It is registered here and unregistered in onDestroy.
		networkListener = new NetworkStateListener(this);
        NetworkDetectorReceiver.register(networkListener);

		// initializeFromIntent takes scanner settings from the launching intent. decodeContinuous
		// sends each decoded result to barcodeResult.
		barcodeView.initializeFromIntent(getIntent());
		barcodeView.decodeContinuous(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		if(networkListener != null) {
			NetworkDetectorReceiver.unregister(networkListener);
		}
		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		if(barcodeView != null) {
			barcodeView.resume();
		}
		
		// Restarts the laser that onStop cancelled, but only while scanning is active. onStop
		// removed all listeners, so the restart listener is added again before start.
		if(!paused) {
			if(laserAnimator != null) {
		    	if(!laserAnimator.isRunning()) {
		    		
		    		laserAnimator.addListener(new LaserAnimatorListener(this));
		    		
		    		laserAnimator.start();
		    	}
			}
			
		}
		
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		
		// Pauses the camera preview here, matching the resume call in onResume.
		if(barcodeView != null) {
			barcodeView.pause();
		}
		
		if(laserAnimator != null) {
			laserAnimator.removeAllListeners();
			laserAnimator.cancel();
		}
	}


	@Override
	public void onInterestResolved(InterestGetIdResponse interestResponse) {
		Intent i = new Intent(this, ScanInterestInfoActivity.class);
		// The interest is serialized to JSON with Gson and passed as the data extra. Calling
		// finish afterwards means back does not return to the scanner.
		i.putExtra("data", new com.google.gson.Gson().toJson(interestResponse.getInterest()));
		startActivity(i);
		finish();
	}

	@Override
	public void onRoleResolved(UsersRoleScanIdResponse roleResponse) {
		Intent i = new Intent(this, ScanRoleInfoActivity.class);
		// The role scan info is passed as Gson JSON in the data extra, and the scanner finishes.
		i.putExtra("data", new com.google.gson.Gson().toJson(roleResponse.getRoleScanInfo()));
		startActivity(i);
		finish();
	}

	@Override
	public void onOpenUrl(String url) {
		// Used for any text that is not a recognised scheme, including text that failed to parse.
		Intent i = new Intent(this, WebActivity.class);
		i.putExtra("url", url);
		startActivity(i);
		finish();
	}

	@Override
	public void showProgress2() {
		// Each call creates a new dialog. hideProgress dismisses only the most recent one.
		progressDialog = new CustomDialog(this);
    	progressDialog.setContentView(R.layout.dialog_progress);
    	progressDialog.show();
	}

	@Override
	public void hideProgress() {
		if(progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	@Override
	public void showLoadError() {
		// Both ways out of this dialog finish the activity: the button through
		// DialogFinishClickListener and back through FinishOnCancelListener. Touching outside the
		// dialog does nothing.
		TextButtonsDialog dialog = new TextButtonsDialog().show(this);
		dialog.setHeader("数据加载失败");
        dialog.addButton("确定", new DialogFinishClickListener(this, dialog));
        dialog.setCanceledOnTouchOutside(false);
        dialog.getDialog().setOnCancelListener(new FinishOnCancelListener(this));
	}
	
}
