package im.velnetro.colorful.activity;

import static im.velnetro.colorful.Jobs.login;
import static im.velnetro.colorful.Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.content.Intent;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import im.velnetro.colorful.Jobs;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.widget.imagepicker.ImageCropperActivity;
import im.velnetro.colorful.widget.imagepicker.ImageItem;
import im.velnetro.colorful.widget.imagepicker.ImagePagerActivity;
import im.velnetro.colorful.widget.imagepicker.ImagePickerActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 选图：相册列表第一次点开就列出手机里的相册，换相册后标题和图片随之变；
 * 俱乐部头像选的图裁剪成正方形交回；发布页上点选好的图，看图页显示这张图
 */
@RunWith(RobolectricTestRunner.class)
public class ImagePickJobTest {
    @Rule
    public final Jobs jobs = new Jobs();

    /** 手机的媒体库：图片的 _id、路径、相册 id 和名字 */
    public static class PhoneMedia extends ContentProvider {
        static final List<Object[]> IMAGES = new ArrayList<Object[]>();
        private static final Pattern BUCKET = Pattern.compile("bucket_id=(\\?|\\d+)");

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            Matcher bucket = BUCKET.matcher(selection == null ? "" : selection);
            String bucketId = !bucket.find() ? null : bucket.group(1).equals("?") ? args[0] : bucket.group(1);
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Object[] image : IMAGES) {
                if (bucketId == null || bucketId.equals(image[2])) {
                    Object[] row = new Object[projection.length];
                    for (int i = 0; i < projection.length; i++) {
                        row[i] = image[List.of("_id", "_data", "bucket_id", "bucket_display_name").indexOf(projection[i])];
                    }
                    cursor.addRow(row);
                }
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** 手机里拍的一张 400x300 的照片，在相册 bucketId 里 */
    private static String photo(long id, String bucketId, String bucketName) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "IMG_" + id + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        PhoneMedia.IMAGES.add(new Object[]{id, file.getPath(), bucketId, bucketName});
        return file.getPath();
    }

    @Before
    public void setUp() throws Exception {
        login("tok", 1L, Jobs.localRole(11L, 1L, "小明"));
        PhoneMedia.IMAGES.clear();
        photo(1, "101", "Camera");
        photo(2, "102", "骑行");
        photo(3, "102", "骑行");
        Robolectric.setupContentProvider(PhoneMedia.class, MediaStore.AUTHORITY);
    }

    private static ImagePickerActivity openPicker(CreateClubActivity club) {
        club.findViewById(R.id.add_club_logo).performClick();
        return Jobs.next(club, ImagePickerActivity.class);
    }

    @Test
    public void folderListOpensOnTheFirstTapAndPicksTheFolderShown() throws Exception {
        CreateClubActivity club = Robolectric.buildActivity(CreateClubActivity.class).setup().get();
        final ImagePickerActivity picker = openPicker(club);
        final GridView grid = (GridView) picker.findViewById(R.id.gridView);
        waitFor("all images", () -> grid.getAdapter().getCount() == 4);
        final ListView folders = (ListView) picker.findViewById(R.id.listView);
        TextView folderName = (TextView) picker.findViewById(R.id.folder);
        assertEquals(View.GONE, folders.getVisibility());
        assertEquals("所有图片", folderName.getText().toString());

        picker.findViewById(R.id.folderPanel).performClick();
        waitFor("folders shown", () -> folders.getVisibility() == View.VISIBLE && folders.getAdapter().getCount() == 3);
        View riding = folders.getAdapter().getView(1, null, folders);
        assertEquals("骑行", ((TextView) riding.findViewById(R.id.textView)).getText().toString());
        assertEquals("2张", ((TextView) riding.findViewById(R.id.textView2)).getText().toString());
        folders.performItemClick(riding, 1, 1);
        assertEquals("骑行", folderName.getText().toString());
        waitFor("folder images", () -> folders.getVisibility() == View.GONE && grid.getAdapter().getCount() == 2);
        assertEquals(3L, ((ImageItem) grid.getAdapter().getItem(0)).getId());
    }

    @Test
    public void aPicturePickedForAFeedOpensInTheViewer() throws Exception {
        // 兴趣圈发布菜单里选了这张照片：主界面这样打开发布页
        String picked = (String) PhoneMedia.IMAGES.get(0)[1];
        CirclePublishActivity publish = Robolectric.buildActivity(CirclePublishActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CirclePublishActivity.class)
                        .putExtra("paths", new String[]{picked}).putExtra("from", "from_photo_choose")).setup().get();
        GridView pictures = (GridView) ((ViewGroup) publish.findViewById(R.id.flMediaContainer)).getChildAt(0);
        pictures.getAdapter().getView(0, null, pictures).findViewById(R.id.ivImage).performClick();
        ImagePagerActivity viewer = Jobs.next(publish, ImagePagerActivity.class);
        assertEquals("file://" + picked, viewer.getIntent().getStringArrayExtra("extra_images_path")[0]);
        final ImageView shown = (ImageView) viewer.findViewById(R.id.photoView);
        waitFor("picture shown", () -> shown.getVisibility() == View.VISIBLE && shown.getDrawable() != null);
        Bitmap bitmap = ((BitmapDrawable) shown.getDrawable()).getBitmap();
        assertEquals(400, bitmap.getWidth());
        assertEquals(300, bitmap.getHeight());
    }

    @Test
    public void clubLogoIsCroppedSquare() throws Exception {
        CreateClubActivity club = Robolectric.buildActivity(CreateClubActivity.class).setup().get();
        final ImagePickerActivity picker = openPicker(club);
        final GridView grid = (GridView) picker.findViewById(R.id.gridView);
        waitFor("all images", () -> grid.getAdapter().getCount() == 4);
        // 第一格是拍照，第二格是最新的照片
        grid.performItemClick(null, 1, 1);
        final ImageCropperActivity cropper = Jobs.next(picker, ImageCropperActivity.class);
        final View crop = cropper.findViewById(R.id.cropImageView);
        // 图片显示出来、裁剪框按它重新排好
        waitFor("image to crop", () -> crop.getVisibility() == View.VISIBLE && !crop.isLayoutRequested());
        cropper.findViewById(R.id.navigationRightTextView).performClick();
        Jobs.returnTo(picker, cropper);
        Jobs.returnTo(club, picker);
        String logo = shadowOf(picker).getResultIntent().getStringExtra("extra_single_image_path");
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(logo, size);
        // 400x300 的照片裁出它高度见方的一块
        assertEquals(300, size.outWidth);
        assertEquals(300, size.outHeight);
    }
}
