package im.velnetro.colorful.fragment;

import static im.velnetro.colorful.Jobs.localRole;
import static im.velnetro.colorful.Jobs.login;
import static im.velnetro.colorful.Jobs.next;
import static im.velnetro.colorful.Jobs.returnTo;
import static im.velnetro.colorful.Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import im.velnetro.colorful.Jobs;
import im.velnetro.colorful.activity.EditPersonalInfoActivity;
import im.velnetro.colorful.activity.MainActivity;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.db.manager.UserRoleManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/**
 * 用户在个人资料里改昵称和签名，再打开“我”的主页时看到新的昵称和签名；别人已用的昵称被服务器拒绝时保留原来的
 */
@RunWith(RobolectricTestRunner.class)
public class EditProfileJobTest {
    @Rule
    public final Jobs jobs = new Jobs();

    private static boolean finished(Field task, EditPersonalInfoActivity edit) {
        try {
            AsyncTask<?, ?, ?> running = (AsyncTask<?, ?, ?>) task.get(edit);
            return running == null || running.getStatus() == AsyncTask.Status.FINISHED;
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** 打开主界面的“我”，等服务器的资料显示出来 */
    private static MainActivity openMe() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        final ProfileFragment me = (ProfileFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        waitFor("profile", () -> me.getView().findViewById(R.id.nameAndSignature).hasOnClickListeners() && !me.requestInFlight);
        return main;
    }

    /** 点昵称或签名一栏，在输入框里填好后确定，等服务器回复（进度框消失） */
    private static void enter(final EditPersonalInfoActivity edit, int panel, String text) throws Exception {
        edit.findViewById(panel).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.input)).setText(text);
        dialog.findViewById(R.id.button).performClick();
        // 回应到达后还要等本地保存的任务做完
        Field task = EditPersonalInfoActivity.class.getDeclaredField("task");
        task.setAccessible(true);
        waitFor("update answered", () -> edit.getProgressContainer().getVisibility() == View.GONE && finished(task, edit));
    }

    /** 在“我”的主页点昵称和签名进入个人资料，做完 edits 后返回 */
    private static EditPersonalInfoActivity editProfile(MainActivity main, Edits edits) throws Exception {
        main.findViewById(R.id.nameAndSignature).performClick();
        EditPersonalInfoActivity edit = next(main, EditPersonalInfoActivity.class);
        edits.apply(edit);
        edit.findViewById(R.id.navigationLeftIcon).performClick();
        returnTo(main, edit);
        shadowOf(Looper.getMainLooper()).idle();
        return edit;
    }

    private interface Edits {
        void apply(EditPersonalInfoActivity edit) throws Exception;
    }

    @Test
    public void editedNicknameAndSignatureAreOnTheProfileWhenItOpensAgain() throws Exception {
        login("tok", 1L, localRole(11L, 1L, "小明"));
        MainActivity main = openMe();
        editProfile(main, edit -> {
            enter(edit, R.id.editInfoNamePanel, "阿飞");
            enter(edit, R.id.editInfoSignaturePanel, "周末骑西湖");
        });
        assertEquals("阿飞", text(main, R.id.name));
        assertEquals("周末骑西湖", text(main, R.id.signature));
        assertEquals("阿飞", UserRoleManager.getUserRoles().get(0).getNickname());
        main.finish();

        MainActivity again = openMe();
        assertEquals("阿飞", text(again, R.id.name));
        assertEquals("周末骑西湖", text(again, R.id.signature));
    }

    @Test
    public void aNicknameAnotherRoleHoldsIsRefusedAndTheOldOneStays() throws Exception {
        login("tok2", 2L, localRole(12L, 2L, "大雄"));
        editProfile(openMe(), edit -> enter(edit, R.id.editInfoNamePanel, "阿飞"));

        login("tok", 1L, localRole(11L, 1L, "小明"));
        MainActivity main = openMe();
        EditPersonalInfoActivity edit = editProfile(main, e -> {
            enter(e, R.id.editInfoNamePanel, "小明");
            ShadowToast.reset();
            enter(e, R.id.editInfoNamePanel, "阿飞");
        });
        assertEquals("小明", text(edit, R.id.editInfoNameTv));
        assertEquals(0, ShadowToast.shownToastCount());
        assertEquals("小明", text(main, R.id.name));
        assertEquals("小明", UserRoleManager.getUserRoles().get(0).getNickname());
        assertEquals("小明", text(openMe(), R.id.name));
    }
}
