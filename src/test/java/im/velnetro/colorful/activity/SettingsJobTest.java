package im.velnetro.colorful.activity;

import static im.velnetro.colorful.Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import im.velnetro.colorful.adapter.ChatListAdapter;
import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.bean.MessageObj;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.config.StoragePaths;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.JsonUtils;
import im.velnetro.colorful.util.NotifySettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Collections;

/**
 * 通用设置：用户改的开关、字号、图片风格存下来，在消息提醒、聊天列表、图片地址里生效，再打开设置页时照旧显示；清除缓存删掉图片和视频
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobTest {
    private static final String AVATAR = "http://f1.examplecorp.example/images/a.jpg";

    private static SettingsActivity open() {
        // 与 AccountManageActivity 打开设置页的 intent 相同
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class);
        return Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
    }

    private static void click(SettingsActivity settings, int id) {
        settings.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int switchOf(SettingsActivity settings, int id) {
        return shadowOf(((ImageView) settings.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static String text(SettingsActivity settings, int id) {
        return ((TextView) settings.findViewById(id)).getText().toString();
    }

    @Test
    public void choicesAreStoredTakeEffectAndShowAgain() throws Exception {
        SettingsActivity settings = open();
        assertEquals(R.drawable.switch_open, switchOf(settings, R.id.recevie_msg_tip_iv));
        assertEquals("小", text(settings, R.id.textsize_tv));
        assertEquals("彩色", text(settings, R.id.tvImageStyle));
        assertEquals(AVATAR + ".64x64", AppUtils.appendImageSizeWithStyle(AVATAR, 64, 64, true));

        // 关掉提示音、打开夜间免打扰；震动不动
        click(settings, R.id.voice_notify_v);
        click(settings, R.id.night_notify_v);
        assertFalse(NotifySettings.isVoiceEnabled());
        assertTrue(NotifySettings.isShockEnabled());
        assertEquals(R.drawable.switch_close, switchOf(settings, R.id.recevie_msg_voice_iv));
        assertEquals(R.drawable.switch_open, switchOf(settings, R.id.night_mode_iv));

        // 字号选“中”：聊天列表里的文字用大一号的字
        click(settings, R.id.chat_textsize_v);
        ShadowDialog.getLatestDialog().findViewById(R.id.mediu_v).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("中", text(settings, R.id.textsize_tv));
        assertEquals(settings.getResources().getDimensionPixelSize(R.dimen.new_text_size_large), chatTextSize(settings), 0.5f);

        // 图片选黑白：带风格的图片地址加 b，不带风格的不变
        click(settings, R.id.llImageStyle);
        ShadowDialog.getLatestDialog().findViewById(R.id.llBlack).performClick();
        assertEquals("黑白", text(settings, R.id.tvImageStyle));
        assertEquals(AVATAR + ".64x64b", AppUtils.appendImageSizeWithStyle(AVATAR, 64, 64, true));
        assertEquals(AVATAR + ".64x64", AppUtils.appendImageSizeWithStyle(AVATAR, 64, 64, false));

        // 关掉新消息提醒：不再提醒，子开关收起
        click(settings, R.id.notifyPanel);
        assertFalse(NotifySettings.isNotifyEnabled());
        assertEquals(View.GONE, settings.findViewById(R.id.voice_notify_v).getVisibility());
        settings.finish();

        SettingsActivity again = open();
        assertEquals(R.drawable.switch_close, switchOf(again, R.id.recevie_msg_tip_iv));
        assertEquals(View.GONE, again.findViewById(R.id.shock_notify_v).getVisibility());
        assertEquals(R.drawable.switch_close, switchOf(again, R.id.recevie_msg_voice_iv));
        assertEquals(R.drawable.switch_open, switchOf(again, R.id.recevie_msg_shock_iv));
        assertEquals(R.drawable.switch_open, switchOf(again, R.id.night_mode_iv));
        assertEquals("中", text(again, R.id.textsize_tv));
        assertEquals("黑白", text(again, R.id.tvImageStyle));

        // 再打开提醒，子开关回来
        click(again, R.id.recevie_msg_tip_iv);
        assertTrue(NotifySettings.isNotifyEnabled());
        assertEquals(View.VISIBLE, again.findViewById(R.id.voice_notify_v).getVisibility());
    }

    @Test
    public void clearingTheCacheDeletesCachedImagesAndVideos() throws Exception {
        File image = new File(StoragePaths.imageDir, "a.jpg");
        File video = new File(StoragePaths.videoDir, "b.mp4");
        for (File f : new File[]{image, video}) {
            f.getParentFile().mkdirs();
            assertTrue(f.createNewFile());
        }
        SettingsActivity settings = open();
        click(settings, R.id.clean_cache_tv);
        ViewGroup buttons = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.llButtons);
        TextView confirm = (TextView) buttons.getChildAt(buttons.getChildCount() - 1);
        assertEquals("确定", confirm.getText().toString());
        confirm.performClick();
        waitFor("cache cleared", () -> !image.exists() && !video.exists());
        assertFalse(image.exists());
        assertFalse(video.exists());
    }

    @Test
    public void aboutShowsTheVersionAndOpensTheHelpPage() {
        AboutColorfulActivity about = Robolectric.buildActivity(AboutColorfulActivity.class).setup().get();
        assertEquals("1.0", ((TextView) about.findViewById(R.id.version)).getText().toString());
        about.findViewById(R.id.help_tv).performClick();
        Intent help = shadowOf(about).getNextStartedActivity();
        SettingWebActivity web = Robolectric.buildActivity(SettingWebActivity.class, help).setup().get();
        assertTrue(web.url, web.url.contains("/info/helper.html"));
    }

    /** 聊天列表(ChatListAdapter)里一条收到的文字消息的字号 */
    private static float chatTextSize(SettingsActivity activity) {
        ColorfulApplication.setLoginUserId(1L);
        MessageObj message = JsonUtils.gson.fromJson("{scope:1,content:{cid:'c',tempID:7,"
                + "sender:{uid:2,roleID:21,nick_name:'小红'},body:{type:1,text:'你好',isShowSendTime:false}}}", MessageObj.class);
        ChatListAdapter adapter = new ChatListAdapter(activity, Collections.singletonList(message));
        View item = adapter.getView(0, null, null);
        return ((TextView) item.findViewById(R.id.tv_chatcontent)).getTextSize();
    }
}
