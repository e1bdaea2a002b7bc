package im.velnetro.colorful.activity;

import static im.velnetro.colorful.Jobs.answer;
import static im.velnetro.colorful.Jobs.login;
import static im.velnetro.colorful.Jobs.next;
import static im.velnetro.colorful.Jobs.returnTo;
import static im.velnetro.colorful.Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import im.velnetro.colorful.Jobs;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.service.UploadService;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 云相册：上传的照片在文件夹里（1 张），删除后文件夹空了
 */
@RunWith(RobolectricTestRunner.class)
public class CloudPhotoJobTest {
    @Rule
    public final Jobs jobs = new Jobs();

    @Before
    public void setUp() {
        login("tok", 1L, Jobs.localRole(11L, 1L, "小明"));
    }

    /** 相册列表第一个文件夹显示的张数 */
    private static String photoCount(ListView folders) {
        View item = folders.getAdapter().getView(0, null, folders);
        return ((TextView) item.findViewById(R.id.tv_file_count)).getText().toString();
    }

    /** 导航栏标题 */
    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.navigationTitle)).getText().toString();
    }

    /** 个人主页的照片入口打开云相册，点开第一个文件夹 */
    private static MyPhotoActivity openFolder(MyAllVideoActivity all, ListView folders) {
        folders.performItemClick(null, 0, 0);
        return next(all, MyPhotoActivity.class);
    }

    /** 照片页回到云相册（它重新取文件夹） */
    private static void back(MyAllVideoActivity all, MyPhotoActivity photos) {
        photos.finish();
        returnTo(all, photos);
    }

    @Test
    public void uploadedPhotoIsInTheFolderUntilDeleted() throws Exception {
        Intent fromProfile = new Intent(RuntimeEnvironment.getApplication(), MyAllVideoActivity.class)
                .putExtra("extra_role_id", 11L).putExtra("FolderType", 1);
        MyAllVideoActivity all = Robolectric.buildActivity(MyAllVideoActivity.class, fromProfile).setup().get();
        final ListView folders = (ListView) all.findViewById(R.id.lv);
        waitFor("folders", () -> folders.getAdapter().getCount() > 0);
        assertEquals("0张", photoCount(folders));

        final MyPhotoActivity photos = openFolder(all, folders);
        final GridView grid = (GridView) photos.findViewById(R.id.gridView);
        waitFor("folder files", () -> grid.getEmptyView() != null);
        assertEquals("相册(0)", title(photos));
        File photo = new File(photos.getCacheDir(), "ride.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        photos.findViewById(R.id.upload_photo).performClick();
        answer(photos, new Intent().putExtra("extra_single_image_path", photo.getPath()));
        assertEquals("相册(1)", title(photos));
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(UploadService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(UploadService.class, service).create().startCommand(0, 1);
        waitFor("upload", () -> grid.getAdapter().getView(0, null, grid).findViewById(R.id.layout).getVisibility() == View.GONE);
        back(all, photos);
        waitFor("photo counted", () -> "1张".equals(photoCount(folders)));

        final MyPhotoActivity again = openFolder(all, folders);
        final GridView listed = (GridView) again.findViewById(R.id.gridView);
        waitFor("photo listed", () -> listed.getEmptyView() != null);
        assertEquals("相册(1)", title(again));
        again.findViewById(R.id.navigationRightTextView).performClick();
        listed.getAdapter().getView(0, null, listed).findViewById(R.id.selectBtn).performClick();
        TextView delete = (TextView) again.findViewById(R.id.delete);
        assertEquals("删除(1)", delete.getText().toString());
        delete.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        ViewGroup buttons = (ViewGroup) confirm.findViewById(R.id.llButtons);
        buttons.getChildAt(buttons.getChildCount() - 1).performClick();
        waitFor("photo deleted", () -> listed.getAdapter().getCount() == 0);
        back(all, again);
        waitFor("folder empty", () -> "0张".equals(photoCount(folders)));
    }
}
