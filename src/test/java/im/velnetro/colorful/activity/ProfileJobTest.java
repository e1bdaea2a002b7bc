package im.velnetro.colorful.activity;

import static im.velnetro.colorful.Jobs.answer;
import static im.velnetro.colorful.Jobs.createRole;
import static im.velnetro.colorful.Jobs.locate;
import static im.velnetro.colorful.Jobs.login;
import static im.velnetro.colorful.Jobs.next;
import static im.velnetro.colorful.Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnetro.api.domain.UserRole;

import im.velnetro.colorful.Jobs;
import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.fragment.ContactsPagerFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/**
 * 个人主页："我"的主页显示新建的角色；从周边的朋友打开另一个角色的主页，显示它的资料、和我的关系、照片和视频数；
 * 个人资料里把角色设为公开；更换主页背景
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobTest {
    @Rule
    public final Jobs jobs = new Jobs();

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** 打开"周边的朋友"，定位后等列表回来 */
    private static ListView nearby(NearbyFriendsActivity activity, double lat, double lng) throws InterruptedException {
        locate(lat, lng);
        ListView list = ((PullToRefreshListView) activity.findViewById(R.id.lv)).getRefreshableView();
        waitFor("nearby list", () -> list.getEmptyView() != null);
        return list;
    }

    /** 小明登录后打开"我"，等服务器的资料显示出来 */
    private static MainActivity openMe(UserRole me) throws InterruptedException {
        login("tok", 1L, me);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        waitFor("my page", () -> main.findViewById(R.id.nameAndSignature).hasOnClickListeners());
        return main;
    }

    @Test
    public void anotherRolesPageOpensFromNearbyWithItsProfile() throws Exception {
        UserRole me = createRole("tok", 1L, "小明");
        UserRole other = createRole("tok2", 2L, "小红");
        // 小红在两百米外打开过"周边的朋友"，留下了位置
        login("tok2", 2L, other);
        nearby(Robolectric.buildActivity(NearbyFriendsActivity.class).setup().get(), 30.252, 120.15);

        // 小明的"我"：新建的角色的主页
        MainActivity main = openMe(me);
        assertEquals("小明", text(main, R.id.name));

        // 发现页"周边的朋友"里点小红：她的主页
        main.findViewById(R.id.main_tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((ContactsPagerFragment) main.getFragmentAt(1)).fragments[2].getView().findViewById(R.id.llNearbyFriends).performClick();
        Intent started = shadowOf(main).getNextStartedActivityForResult().intent;
        NearbyFriendsActivity nearby = Robolectric.buildActivity(NearbyFriendsActivity.class, started).setup().get();
        ListView list = nearby(nearby, 30.25, 120.15);
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        PersonalPageActivity page = next(nearby, PersonalPageActivity.class);
        waitFor("her page", () -> text(page, R.id.name).equals("小红") && text(page, R.id.photosCountTv).length() > 0);
        assertEquals("暂无签名", text(page, R.id.signature));
        assertEquals("加好友", text(page, R.id.beFriendOrChat));
        assertEquals("关注", text(page, R.id.followOrCancelFollow));
        assertEquals("0", text(page, R.id.photosCountTv));
        assertEquals("0", text(page, R.id.videosCountTv));
    }

    @Test
    public void aRoleMadePublicStaysPublic() throws Exception {
        // "我"的主页进个人资料，点"不公开此角色"一栏：角色公开了
        MainActivity main = openMe(createRole("tok", 1L, "小明"));
        main.findViewById(R.id.nameAndSignature).performClick();
        Intent edit = shadowOf(main).getNextStartedActivityForResult().intent;
        EditPersonalInfoActivity info = Robolectric.buildActivity(EditPersonalInfoActivity.class, edit).setup().get();
        CheckBox notPublic = (CheckBox) info.findViewById(R.id.editInfoPrivateCb);
        assertTrue(notPublic.isChecked());
        info.findViewById(R.id.editInfoPrivatePanel).performClick();
        waitFor("made public", () -> !notPublic.isChecked());

        // 再打开个人资料：仍是公开的
        EditPersonalInfoActivity again = Robolectric.buildActivity(EditPersonalInfoActivity.class, edit).setup().get();
        assertFalse(((CheckBox) again.findViewById(R.id.editInfoPrivateCb)).isChecked());
    }

    @Test
    public void changedBackgroundIsTheRolesBackground() throws Exception {
        // "我"的主页点背景，"更换主页背景"，选好图片：上传后它是角色的背景
        MainActivity main = openMe(createRole("tok", 1L, "小明"));
        main.findViewById(R.id.avatarBgIv).performClick();
        View item = (View) ShadowDialog.getLatestDialog().findViewById(R.id.tvText).getParent();
        assertEquals("更换主页背景", ((TextView) item.findViewById(R.id.tvText)).getText().toString());
        item.performClick();
        File picked = new File(main.getCacheDir(), "bg.jpg");
        Files.write(picked.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        answer(main, new Intent().putExtra("extra_single_image_path", picked.getPath()));
        waitFor("background changed", () -> "背景修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(ColorfulApplication.getCurrentRole().getBackgroundImgPath().endsWith("/bg.jpg"));
    }
}
