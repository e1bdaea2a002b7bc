package im.velnetro.colorful.activity;

import static im.velnetro.colorful.Jobs.answer;
import static im.velnetro.colorful.Jobs.createClub;
import static im.velnetro.colorful.Jobs.createRole;
import static im.velnetro.colorful.Jobs.locate;
import static im.velnetro.colorful.Jobs.login;
import static im.velnetro.colorful.Jobs.returnTo;
import static im.velnetro.colorful.Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.velnetro.api.domain.Club;
import com.velnetro.api.request.ClubsProfileCall;
import com.velnetro.api.request.ClubsProfileRequest;
import com.velnetro.api.response.ClubsProfileResponse;

import im.velnetro.colorful.Jobs;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.net.RequestManager;
import im.velnetro.colorful.util.JsonUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.atomic.AtomicReference;

/**
 * 俱乐部创建者修改俱乐部：名称、介绍、头像、地点、公告（带图和不带图）；改过的在俱乐部信息页（从服务器重新读）里
 */
@RunWith(RobolectricTestRunner.class)
public class EditClubJobTest {
    @Rule
    public final Jobs jobs = new Jobs();

    private Club club;
    private ClubInfoActivity info;

    @Before
    public void setUp() throws Exception {
        login("tok2", 2L, createRole("tok2", 2L, "老王"));
        club = createClub("tok2", "西湖骑行团", 30.25, 120.15);
        info = clubPage();
    }

    /** 俱乐部信息页（我的俱乐部里点开），等它从服务器读到资料 */
    private ClubInfoActivity clubPage() throws InterruptedException {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ClubInfoActivity.class)
                .putExtra("type", 1).putExtra("apiCid", club.getId());
        ClubInfoActivity page = Robolectric.buildActivity(ClubInfoActivity.class, open).setup().get();
        TextView name = (TextView) page.findViewById(R.id.club_name_tv);
        waitFor("club profile", () -> name.length() > 0);
        return page;
    }

    /** caller 为结果打开的页面 */
    private static <T extends Activity> T opened(Activity caller, Class<T> type) {
        Intent started = shadowOf(caller).getNextStartedActivityForResult().intent;
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }

    /** 信息页点头像：资料编辑页 */
    private EditClubInfoActivity editPage() {
        info.findViewById(R.id.club_logo_iv).performClick();
        return opened(info, EditClubInfoActivity.class);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static File picture(Activity activity, String name) throws Exception {
        File file = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        return file;
    }

    @Test
    public void renamedClubShowsItsNewName() throws Exception {
        EditClubInfoActivity edit = editPage();
        edit.findViewById(R.id.club_name_v).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.input)).setText("断桥骑友会");
        ShadowDialog.getLatestDialog().findViewById(R.id.button).performClick();
        waitFor("renamed", () -> text(edit, R.id.club_name_tv).equals("断桥骑友会"));
        edit.finish();
        returnTo(info, edit);
        assertEquals("断桥骑友会", text(info, R.id.club_name_tv));
        assertEquals("断桥骑友会", text(clubPage(), R.id.club_name_tv));
    }

    @Test
    public void emptiedNameIsAskedForAndNotSaved() throws Exception {
        EditClubInfoActivity edit = editPage();
        edit.findViewById(R.id.club_name_v).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.input)).setText("  ");
        ShadowDialog.getLatestDialog().findViewById(R.id.button).performClick();
        assertEquals("请输入俱乐部名称", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("西湖骑行团", text(clubPage(), R.id.club_name_tv));
    }

    @Test
    public void editedDescriptionShowsOnTheClubPage() throws Exception {
        EditClubInfoActivity edit = editPage();
        edit.findViewById(R.id.club_des_v).performClick();
        EditClubDescActivity desc = opened(edit, EditClubDescActivity.class);
        ((EditText) desc.findViewById(R.id.desc_et)).setText("每周六环西湖");
        desc.findViewById(R.id.navigationRightTextView).performClick();
        waitFor("description saved", desc::isFinishing);
        returnTo(edit, desc);
        assertEquals("每周六环西湖", text(edit, R.id.club_des_tv));
        assertEquals("每周六环西湖", text(clubPage(), R.id.club_introduce_tv));
    }

    @Test
    public void pickedImageIsTheClubsNewImage() throws Exception {
        EditClubInfoActivity edit = editPage();
        edit.findViewById(R.id.avatarPanel).performClick();
        answer(edit, new Intent().putExtra("extra_single_image_path", picture(edit, "logo2.png").getPath()));
        waitFor("image saved", () -> shadowOf(edit).getResultIntent() != null);
        String imgPath = JsonUtils.gson.fromJson(shadowOf(edit).getResultIntent().getStringExtra("club"), Club.class).getImgPath();
        assertTrue(imgPath, imgPath.endsWith("/logo2.png"));

        ClubsProfileRequest profile = new ClubsProfileRequest("tok2");
        profile.setCid(club.getId());
        AtomicReference<ClubsProfileResponse> read = new AtomicReference<ClubsProfileResponse>();
        RequestManager.addRequest(new ClubsProfileCall(profile, read::set, null));
        waitFor("profile read", () -> read.get() != null);
        assertEquals(imgPath, read.get().getClub().getImgPath());
    }

    @Test
    public void placePickedOnTheMapIsWhereTheClubIsNearby() throws Exception {
        EditClubInfoActivity edit = editPage();
        edit.findViewById(R.id.club_address_v).performClick();
        LocationSendActivity map = opened(edit, LocationSendActivity.class);
        // 定位结果交给页面的定位监听（定位 SDK 在这里不可用）：地图移到那里，确定
        new LocationListener(map).onReceiveLocation(new BDLocation() {
            @Override
            public double getLatitude() {
                return 31.23;
            }

            @Override
            public double getLongitude() {
                return 121.47;
            }
        });
        map.findViewById(R.id.navigationRightTextView).performClick();
        waitFor("place saved", map::isFinishing);
        assertEquals("修改地址成功", ShadowToast.getTextOfLatestToast());

        NearbyClubsActivity nearby = Robolectric.buildActivity(NearbyClubsActivity.class).setup().get();
        locate(31.23, 121.47);
        ListView list = (ListView) nearby.findViewById(R.id.lv);
        waitFor("nearby clubs", () -> list.getEmptyView() != null);
        assertEquals(1, list.getAdapter().getCount());
        View item = list.getAdapter().getView(0, null, list);
        assertEquals("西湖骑行团 <100m", ((TextView) item.findViewById(R.id.tvName)).getText() + " "
                + ((TextView) item.findViewById(R.id.tvDistance)).getText());
    }

    @Test
    public void announcementWithAPictureShowsOnTheClubPage() throws Exception {
        info.findViewById(R.id.club_activity_ll).performClick();
        WriteClubAnnouncementActivity write = opened(info, WriteClubAnnouncementActivity.class);
        ((EditText) write.findViewById(R.id.contentEdt)).setText("周六早八点断桥集合");
        GridView pictures = (GridView) write.findViewById(R.id.gridView);
        pictures.performItemClick(pictures.getAdapter().getView(0, null, pictures), 0, 0);
        answer(write, new Intent().putExtra("extra_multiple_images_path",
                new String[]{picture(write, "notice.png").getPath()}));
        write.findViewById(R.id.navigationRightTextView).performClick();
        waitFor("announcement published", write::isFinishing);
        returnTo(info, write);
        assertEquals("周六早八点断桥集合", text(info, R.id.club_activity_tv));

        ClubInfoActivity again = clubPage();
        assertEquals("周六早八点断桥集合", text(again, R.id.club_activity_tv));
        assertEquals(View.VISIBLE, again.findViewById(R.id.club_activity_img).getVisibility());
    }

    @Test
    public void announcementWithoutAPictureShowsOnTheClubPage() throws Exception {
        EditClubInfoActivity edit = editPage();
        edit.findViewById(R.id.club_activity_v).performClick();
        PublishClubActivity publish = opened(edit, PublishClubActivity.class);
        ((EditText) publish.findViewById(R.id.anncouncement_et)).setText("本周日休息");
        publish.findViewById(R.id.navigationRightTextView).performClick();
        waitFor("announcement published", publish::isFinishing);
        returnTo(edit, publish);
        assertEquals("本周日休息", text(edit, R.id.club_activity_tv));

        ClubInfoActivity again = clubPage();
        assertEquals("本周日休息", text(again, R.id.club_activity_tv));
        assertEquals(View.GONE, again.findViewById(R.id.club_activity_img).getVisibility());
    }
}
