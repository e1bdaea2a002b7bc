package im.velnetro.colorful.barcode;

import static im.velnetro.colorful.Jobs.createRole;
import static im.velnetro.colorful.Jobs.joinWorld;
import static im.velnetro.colorful.Jobs.login;
import static im.velnetro.colorful.Jobs.next;
import static im.velnetro.colorful.Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.velnetro.api.domain.UserRole;

import im.velnetro.colorful.Jobs;
import im.velnetro.colorful.activity.MainActivity;
import im.velnetro.colorful.activity.ScanImageActivity;
import im.velnetro.colorful.activity.ScanInterestInfoActivity;
import im.velnetro.colorful.activity.ScanRoleInfoActivity;
import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.video.VideoPlayerActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

/**
 * 扫二维码：主页右上角"+"的扫一扫，扫别人的角色二维码（不在那个世界：加入世界并加好友），扫世界的二维码（加入这个世界）
 */
@RunWith(RobolectricTestRunner.class)
public class ScanQrCodeJobTest {
    @Rule
    public final Jobs jobs = new Jobs();

    /** 主页右上角"+" → 扫一扫，相机看到 text；扫描页处理后关掉（停下扫描线动画、注销网络监听），返回它 */
    private static BarcodeCaptureActivity scan(String text) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.navigationRightIcon).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.image_scan).performClick();
        Intent capture = shadowOf(main).getNextStartedActivity();
        // 扫描线动画一直循环：帧只随测试推进的时钟走
        ShadowChoreographer.setPaused(true);
        ActivityController<BarcodeCaptureActivity> controller = Robolectric.buildActivity(BarcodeCaptureActivity.class, capture).setup();
        BarcodeCaptureActivity scanner = controller.get();
        scanner.barcodeResult(new BarcodeResult(new Result(text, null, null, BarcodeFormat.QR_CODE), null));
        waitFor("scan resolved", scanner::isFinishing);
        controller.pause().stop().destroy();
        return scanner;
    }

    @Test
    public void aRolesCodeJoinsItsWorldAndAsksToBeFriends() throws Exception {
        UserRole her = joinWorld("tok2", 2L, "小红", 6L);
        UserRole me = createRole("tok", 1L, "小明");
        login("tok", 1L, me);

        // 小红主页的二维码（相机看到的就是这张图）
        Intent code = new Intent(RuntimeEnvironment.getApplication(), ScanImageActivity.class)
                .putExtra("role_name", "小红").putExtra("role_interest_name", "摄影")
                .putExtra("role_id", her.getId().longValue()).putExtra("role_interest_id", 6L);
        ScanImageActivity shown = Robolectric.buildActivity(ScanImageActivity.class, code).setup().get();
        Bitmap qr = ((BitmapDrawable) ((ImageView) shown.findViewById(R.id.scan_image)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();

        BarcodeCaptureActivity scanner = scan(text);
        ScanRoleInfoActivity info = next(scanner, ScanRoleInfoActivity.class);
        assertEquals("小红", ((TextView) info.findViewById(R.id.name)).getText().toString());
        assertEquals("来自 “摄影” 世界的人物", ((TextView) info.findViewById(R.id.world)).getText().toString());
        TextView action = (TextView) info.findViewById(R.id.action);
        assertEquals("加入 ”摄影“世界并加好友", action.getText().toString());

        action.performClick();
        waitFor("friend application sent", info::isFinishing);
        assertEquals("好友申请已发送", ShadowToast.getTextOfLatestToast());
        assertEquals("摄影", ColorfulApplication.getCurrentRole().getInterestName());
        assertEquals(VideoPlayerActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aWorldsCodeJoinsTheWorld() throws Exception {
        UserRole me = createRole("tok", 1L, "小明");
        login("tok", 1L, me);
        String schemeName = RuntimeEnvironment.getApplication().getPackageName() + "-";
        BarcodeCaptureActivity scanner = scan("http://www.downloads.example/down.html?channel=company&iid=0&info="
                + "{\"type\":1,\"schemeName\":\"" + schemeName + "\",\"data\":{\"iid\":6}}");

        ScanInterestInfoActivity info = next(scanner, ScanInterestInfoActivity.class);
        assertEquals("摄影", ((TextView) info.findViewById(R.id.name)).getText().toString());
        TextView action = (TextView) info.findViewById(R.id.action);
        assertEquals("加入", action.getText().toString());
        action.performClick();
        waitFor("joined", () -> "摄影".equals(ColorfulApplication.getCurrentRole().getInterestName()));
        assertEquals("小明", ColorfulApplication.getCurrentRole().getNickname());
        assertTrue(ColorfulApplication.findRoleIdByInterestId(6L) != 0);
    }
}
