/*
 * Settings screen for notification switches, night mode, chat text size, image style, and clearing
 * caches or chat history. Each switch reads its flag from CommonPrefs in onCreate to pick the open
 * or closed icon. onClick flips the stored flag and the icon in one step, so the two stay in step.
 * Text size and image style are held in fields loaded from prefs and changed through small
 * dialogs, whose listener classes receive this activity, the dialog's check icons and the dialog.
 * Clearing goes through confirmation dialogs handled by separate listener classes.
 */
package im.velnetro.colorful.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import im.velnetro.colorful.company.R;
import im.velnetro.colorful.config.StoragePaths;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.CommonPrefs;
import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

import java.io.File;

/**
 * 设置
 */
public class SettingsActivity extends NavigationBarActivity {


    /**
     * Switch icons; each shows switch_open or switch_close to match its stored flag.
     */
    private ImageView receiveMsgTipIv;
    private ImageView receiveMsgVoiceIv;
    private ImageView receiveMsgShockIv;
    private ImageView nightModeIv;

    /**
     * Rows for voice, shock and night settings, hidden while message notifications are off and
     * shown while they are on.
     */
    private View shockNotifyView;
    private View voiceNotifyView;
    private View nightNotifyView;


    /**
     * Labels showing the current text size and image style in words; they are set once in onCreate
     * from the stored values.
     */
    TextView textSizeTv;
    TextView imageStyleTv;

    /**
     * Current text size: 1 small, 2 medium, 3 large. It is loaded from the "textsize" pref in
     * onCreate and holds 1 before that.
     */
    int textSize = 1;
    /**
     * Current image style: 1 colour, 2 black and white. It is loaded from the "image_style" pref
     * in onCreate.
     */
    int imageStyle = 1;


    /**
     * Only marks the given icon as chosen. Callers first reset every option to multi_choice_n, so
     * at most one option shows as selected.
     */
    final void selectChoice(ImageView view) {

        view.setImageResource(R.drawable.multi_choice_click);
    }

    /**
     * 删除文件夹中的文件（不含子文件夹）
     */

    public void clearImageDir() {
        // Deletes only regular files directly inside StoragePaths.voiceDir; subfolders and their
        // contents stay. A missing path or a null listing leaves nothing to do, and a failed
        // delete is ignored because its return value is not checked.
        File dir = new File(StoragePaths.voiceDir);
        if (dir.isDirectory()) {
            File[] contents = dir.listFiles();
            if (contents != null) {
                for (File f : contents) {
                    if (f.isFile()) {
                        f.delete();
                    }
                }
            }

        }
    }

    public void clearVideoDir() {
        // Same flat, files-only deletion, applied to StoragePaths.videoDir.
        File dir = new File(StoragePaths.videoDir);
        if (dir.isDirectory()) {
            File[] contents = dir.listFiles();
            if (contents != null) {
                for (File f : contents) {
                    if (f.isFile()) {
                        f.delete();
                    }
                }
            }

        }
    }


    /**
     * 清除Picasso缓存
     */
    public void clearPicassoCache() {
        // Targets the picasso-cache folder under the app's cache directory, again removing only
        // its top-level files.
        File dir = new File(getCacheDir() + "/picasso-cache/");
        if (dir.isDirectory()) {
            File[] contents = dir.listFiles();
            if (contents != null) {
                for (File f : contents) {
                    if (f.isFile()) {
                        f.delete();
                    }
                }
            }

        }
    }

    /**
     * 清除Glide缓存
     */
    public void clearGlideCache() {
        // Empties Glide's disk cache for this context; Glide's in-memory cache is a separate store
        // and is not touched here.
        Glide.get((Context) this).clearDiskCache();
    }


    public void clearAudioDir() {
        // Flat deletion of the top-level files in StoragePaths.imageDir.
        File dir = new File(StoragePaths.imageDir);
        if (dir.isDirectory()) {
            File[] contents = dir.listFiles();
            if (contents != null) {
                for (File f : contents) {
                    if (f.isFile()) {
                        f.delete();
                    }
                }
            }

        }
    }

    @Override
    public void onClick(View v) {
        // The base handler runs first for every click; the switch below then handles this screen's
        // own views.
        super.onClick(v);
        switch (v.getId()) {

            case R.id.clean_cache_tv: {
                // The dialog is shown before its title and buttons are set. Both button listeners
                // hold the dialog so they can act on it when pressed.
                final TextButtonsDialog dialog = new TextButtonsDialog();
                dialog.show(this);
                dialog.setTitle("确认清除缓存的所有图片和视频？");
                dialog.addButton("取消", new CancelDialogClickListener(this, dialog));
                dialog.addButton("确定", new ClearCacheClickListener(this, dialog));

            }

            break;

            case R.id.clean_msg_tv: {
                /**提示**/
                final TextButtonsDialog dialog = new TextButtonsDialog();
                // Same confirmation pattern for chat history, with ClearCancelClickListener and
                // ClearDataClickListener holding the dialog.
                dialog.show(this);
                dialog.setTitle("确认清除聊天记录？");
                dialog.addButton("取消", new ClearCancelClickListener(this, dialog));
                dialog.addButton("确定", new ClearDataClickListener(this, dialog));
            }
            break;

            // The panel row and the switch icon share one handler.
            case R.id.notifyPanel:
            case R.id.recevie_msg_tip_iv:
                // The stored flag, not the icon, decides which way the switch flips. It defaults
                // to true, so a user who never changed it sees notifications on; turning it off
                // also hides the divider and the three dependent rows, and turning it on shows
                // them again.
                boolean msg_nofity = CommonPrefs.getBoolean2("msg_nofity", true);
                if (msg_nofity) {
                    receiveMsgTipIv.setImageResource(R.drawable.switch_close);
                    CommonPrefs.putBoolean2("msg_nofity", false);
                    findViewById(R.id.notifyPanelDivider).setVisibility(View.GONE);
                    voiceNotifyView.setVisibility(View.GONE);
                    shockNotifyView.setVisibility(View.GONE);
                    nightNotifyView.setVisibility(View.GONE);
                } else {
                    receiveMsgTipIv.setImageResource(R.drawable.switch_open);
                    CommonPrefs.putBoolean2("msg_nofity", true);
                    findViewById(R.id.notifyPanelDivider).setVisibility(View.VISIBLE);
                    voiceNotifyView.setVisibility(View.VISIBLE);
                    shockNotifyView.setVisibility(View.VISIBLE);
                    nightNotifyView.setVisibility(View.VISIBLE);
                }
                break;

            // Flips msg_notify_voice, default true, and its icon together.
            case R.id.voice_notify_v:
            case R.id.recevie_msg_voice_iv:
                boolean msgNoftifyVoice = CommonPrefs.getBoolean2("msg_notify_voice", true);
                if (msgNoftifyVoice) {
                    receiveMsgVoiceIv.setImageResource(R.drawable.switch_close);
                    CommonPrefs.putBoolean2("msg_notify_voice", false);
                } else {
                    receiveMsgVoiceIv.setImageResource(R.drawable.switch_open);
                    CommonPrefs.putBoolean2("msg_notify_voice", true);
                }
                break;

            // Flips the flag stored under msg_nofity_shock, default true. The key must be spelled
            // the same way as the one read in onCreate, or the icon and the stored value drift
            // apart.
            case R.id.shock_notify_v:
            case R.id.recevie_msg_shock_iv:
                boolean msgNotifyShock = CommonPrefs.getBoolean2("msg_nofity_shock", true);
                if (msgNotifyShock) {
                    receiveMsgShockIv.setImageResource(R.drawable.switch_close);
                    CommonPrefs.putBoolean2("msg_nofity_shock", false);
                } else {
                    receiveMsgShockIv.setImageResource(R.drawable.switch_open);
                    CommonPrefs.putBoolean2("msg_nofity_shock", true);
                }
                break;

            // Night mode defaults to false, unlike the other switches, so it starts off until the
            // user turns it on.
            case R.id.night_notify_v:
            case R.id.night_mode_iv:
                boolean isNightModel = CommonPrefs.getBoolean2("night_mode", false);
                if (isNightModel) {
                    nightModeIv.setImageResource(R.drawable.switch_close);
                    CommonPrefs.putBoolean2("night_mode", false);
                } else {
                    nightModeIv.setImageResource(R.drawable.switch_open);
                    CommonPrefs.putBoolean2("night_mode", true);
                }
                break;

            case R.id.llImageStyle:
                // The dialog uses the MyDialog style and is built fresh on each click, so the
                // marks always reflect the current imageStyle field.
                final Dialog dialog2 = new Dialog(this, R.style.MyDialog);
                View dialogView2 = mLayoutInflater.inflate(R.layout.choose_style_dialog, null);
                // The icons are looked up in the inflated dialog view, not the activity, because
                // these ids exist only in the dialog layout.
                final ImageView colorfulIv = (ImageView) dialogView2.findViewById(R.id.ivColorful);
                final ImageView blackIv = (ImageView) dialogView2.findViewById(R.id.ivBlack);
                // Both icons are reset first, then the one for imageStyle is marked; a value other
                // than 1 or 2 leaves neither marked.
                colorfulIv.setImageResource(R.drawable.multi_choice_n);
                blackIv.setImageResource(R.drawable.multi_choice_n);
                switch (imageStyle) {
                    case 1:
                        selectChoice(colorfulIv);
                        break;
                    case 2:
                        selectChoice(blackIv);
                        break;
                }
                // Each row listener gets both icons and the dialog, so it can move the mark and
                // close the dialog.
                dialogView2.findViewById(R.id.llColorful).setOnClickListener(new ColorStyleClickListener(this, colorfulIv, blackIv, dialog2));
                dialogView2.findViewById(R.id.llBlack).setOnClickListener(new BlackWhiteStyleClickListener(this, colorfulIv, blackIv, dialog2));
                dialog2.setContentView(dialogView2);
                // The width is 80 percent of the screen width, cut to whole pixels: on a 1080 px
                // wide screen that gives 864 px. The height wraps the content.
                dialog2.getWindow().setLayout((int) (AppUtils.getDisplayMetrics(this).widthPixels * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
                // Tapping outside closes the dialog, which still runs the dismiss listener set
                // next.
                dialog2.setCanceledOnTouchOutside(true);
                dialog2.setOnDismissListener(new SettingsDialogDismissListener(this));
                dialog2.show();
                break;
            case R.id.chat_textsize_v:
                final Dialog dialog = new Dialog(this, R.style.MyDialog);
                // Inflated with a null parent, hence the lint suppression; the window size comes
                // from setLayout below instead.
                @SuppressLint("InflateParams") View dialogView = (ViewGroup) mLayoutInflater.inflate(R.layout.choose_textsize_dialog, null);
                final ImageView smallIv = (ImageView) dialogView.findViewById(R.id.small_iv);
                final ImageView mediumIv = (ImageView) dialogView.findViewById(R.id.mediu_iv);
                final ImageView largeIv = (ImageView) dialogView.findViewById(R.id.large_iv);

                // All three icons are reset before the current textSize is marked; a stored value
                // outside 1 to 3 leaves none marked.
                smallIv.setImageResource(R.drawable.multi_choice_n);
                mediumIv.setImageResource(R.drawable.multi_choice_n);
                largeIv.setImageResource(R.drawable.multi_choice_n);
                switch (textSize) {
                    case 1:
                        selectChoice(smallIv);
                        break;
                    case 2:
                        selectChoice(mediumIv);
                        break;
                    case 3:
                        selectChoice(largeIv);
                        break;
                }
                // Each size listener receives all three icons and the dialog, so it can move the
                // mark to its own option and close the dialog.
                dialogView.findViewById(R.id.small_v).setOnClickListener(new SmallTextSizeClickListener(this, smallIv, mediumIv, largeIv, dialog));
                dialogView.findViewById(R.id.mediu_v).setOnClickListener(new MediumTextSizeClickListener(this, smallIv, mediumIv, largeIv, dialog));
                dialogView.findViewById(R.id.large_v).setOnClickListener(new TextSizeLargeClickListener(this, smallIv, mediumIv, largeIv, dialog));
                dialog.setContentView(dialogView);
                dialog.getWindow().setLayout((int) (AppUtils.getDisplayMetrics(this).widthPixels * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.setCanceledOnTouchOutside(true);
                // The dismiss listener receives this activity and runs after any close, whether
                // through an option or a tap outside.
                dialog.setOnDismissListener(new SettingsDismissListener(this));
                dialog.show();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        setNavigationTitle("通用");

        findViewById(R.id.clean_cache_tv).setOnClickListener(this);
        findViewById(R.id.clean_msg_tv).setOnClickListener(this);


        // Each switch is bound here and its icon set from prefs, so the screen first appears
        // matching the stored state.
        receiveMsgTipIv = (ImageView) findViewById(R.id.recevie_msg_tip_iv);
        findViewById(R.id.notifyPanel).setOnClickListener(this);
        voiceNotifyView = findViewById(R.id.voice_notify_v);
        shockNotifyView = findViewById(R.id.shock_notify_v);
        nightNotifyView = findViewById(R.id.night_notify_v);
        receiveMsgTipIv.setOnClickListener(this);
        voiceNotifyView.setOnClickListener(this);
        shockNotifyView.setOnClickListener(this);
        nightNotifyView.setOnClickListener(this);

        /**msgNotify*/
        boolean msgNofity = CommonPrefs.getBoolean2("msg_nofity", true);
        // Notifications default to on; when off, the dependent rows start hidden, the same state
        // onClick leaves after switching them off.
        if (msgNofity) {
            receiveMsgTipIv.setImageResource(R.drawable.switch_open);
            voiceNotifyView.setVisibility(View.VISIBLE);
            shockNotifyView.setVisibility(View.VISIBLE);
            nightNotifyView.setVisibility(View.VISIBLE);
        } else {
            receiveMsgTipIv.setImageResource(R.drawable.switch_close);
            voiceNotifyView.setVisibility(View.GONE);
            shockNotifyView.setVisibility(View.GONE);
            nightNotifyView.setVisibility(View.GONE);
        }


        /**voiceNotify*/
        receiveMsgVoiceIv = (ImageView) findViewById(R.id.recevie_msg_voice_iv);
        receiveMsgVoiceIv.setOnClickListener(this);
        boolean msg_notify_voice = CommonPrefs.getBoolean2("msg_notify_voice", true);
        if (msg_notify_voice) {
            receiveMsgVoiceIv.setImageResource(R.drawable.switch_open);
        } else {
            receiveMsgVoiceIv.setImageResource(R.drawable.switch_close);
        }

        /**MsgShock*/
        receiveMsgShockIv = (ImageView) findViewById(R.id.recevie_msg_shock_iv);
        receiveMsgShockIv.setOnClickListener(this);
        boolean msgNotifyShock = CommonPrefs.getBoolean2("msg_nofity_shock", true);
        if (msgNotifyShock) {
            receiveMsgShockIv.setImageResource(R.drawable.switch_open);
        } else {
            receiveMsgShockIv.setImageResource(R.drawable.switch_close);
        }

        // Same pattern for night mode, whose flag is read with a default of false.
        nightModeIv = (ImageView) findViewById(R.id.night_mode_iv);
        nightModeIv.setOnClickListener(this);
        boolean isNightModel = CommonPrefs.getBoolean2("night_mode", false);
        if (isNightModel) {
            nightModeIv.setImageResource(R.drawable.switch_open);
        } else {
            nightModeIv.setImageResource(R.drawable.switch_close);
        }

        findViewById(R.id.clean_cache_tv).setOnClickListener(this);
        findViewById(R.id.clean_msg_tv).setOnClickListener(this);
        // The text size and image style rows open the choice dialogs built in onClick.
        findViewById(R.id.chat_textsize_v).setOnClickListener(this);
        findViewById(R.id.llImageStyle).setOnClickListener(this);

        imageStyleTv = (TextView) findViewById(R.id.tvImageStyle);
        // Loads image_style with default 1; only 1 and 2 set a label, and any other value leaves
        // the label as the layout defines it.
        imageStyle = CommonPrefs.getInt2("image_style", 1);
        switch (imageStyle) {
            case 1:
                imageStyleTv.setText("彩色");
                break;
            case 2:
                imageStyleTv.setText("黑白");
                break;
        }

        textSizeTv = (TextView) findViewById(R.id.textsize_tv);
        // Loads textsize with default 1; values 1 to 3 map to the labels for small, medium and
        // large.
        textSize = CommonPrefs.getInt2("textsize", 1);

        switch (textSize) {
            case 1:
                textSizeTv.setText("小");
                break;
            case 2:
                textSizeTv.setText("中");
                break;
            case 3:
                textSizeTv.setText("大");
                break;
        }

    }
}// end of class
