package im.velnetro.colorful.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.bean.MyFeed;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.fragment.InterestingCirclesFragment;
import im.velnetro.colorful.util.BitmapFileSaver;
import im.velnetro.colorful.util.JsonUtils;
import im.velnetro.colorful.util.TimeUtils;
import im.velnetro.colorful.util.upload.VideoThumbnails;
import im.velnetro.colorful.widget.dialog.CommonListDialogBuilder;

/**
 * 动态列表：type 2 某角色的动态（id），type 3 俱乐部的动态（club_id）
 */
public class FeedListActivity extends NavigationBarActivity {

    long clubId;
    String clubLogo;
    boolean publishPending = false;

    private int type;
    private long roleId;
    private InterestingCirclesFragment feedsFragment;
    private Handler handler = new Handler();

    /** 角色的id（type 2）；不叫getUserId：Context已有同名方法 */
    public long getRoleId() {
        return roleId;
    }

    public long getClubId() {
        return clubId;
    }

    private boolean canPublish() {
        if (type == 3) {
            return getIntent().getIntExtra("club_role", 4) != 4;
        }
        return type == 2 && roleId == ColorfulApplication.getCurrentRole().getId().longValue();
    }

    private void startPublish(Intent intent) {
        intent.putExtra("club_id", clubId);
        intent.putExtra("club_logo", clubLogo);
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case 1:
                // 发布完成
                if (data.getExtras() != null && data.getExtras().containsKey("feed_string")) {
                    feedsFragment.publishLocalFeed(JsonUtils.gson.fromJson(data.getStringExtra("feed_string"), MyFeed.class));
                } else {
                    feedsFragment.reloadFromTop();
                }
                setResult(RESULT_OK);
                break;
            case 2: {
                String[] paths = data.getStringArrayExtra("extra_multiple_images_path");
                Intent intent = new Intent(this, CirclePublishActivity.class);
                intent.putExtra("paths", paths);
                intent.putExtra("from", "from_photo_choose");
                startPublish(intent);
                break;
            }
            case 3: {
                String videoPath = data.getStringExtra("extra_video_path");
                int duration = data.getIntExtra("extra_video_time", 0);
                Bitmap bitmap = VideoThumbnails.createScaledThumbnail(videoPath, 640, 480, 1);
                String path = BitmapFileSaver.saveBitmapToDir("" + TimeUtils.now(), bitmap);
                if (bitmap != null) {
                    bitmap.recycle();
                }
                Intent intent = new Intent(this, CirclePublishActivity.class);
                intent.putExtra("url", videoPath);
                intent.putExtra("iamgeUrl", path);
                intent.putExtra("时长", duration);
                intent.putExtra("from", "from_video_choose");
                startPublish(intent);
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_list);
        Intent intent = getIntent();
        type = intent.getIntExtra("type", 2);
        roleId = intent.getLongExtra("id", 0);
        clubId = intent.getLongExtra("club_id", 0);
        clubLogo = intent.getStringExtra("club_logo");
        String title = intent.getStringExtra("extra_title");
        setNavigationTitle(title != null ? title : "动态");
        if (canPublish()) {
            setNavigationRightIcon(R.drawable.title_publish_selector);
        }

        feedsFragment = new InterestingCirclesFragment();
        feedsFragment.setFeedType(type);
        feedsFragment.setClubCreator(type == 3 && intent.getIntExtra("club_role", 4) == 1);
        getSupportFragmentManager().beginTransaction().replace(R.id.flFeedList, feedsFragment).commit();
    }

    @Override
    public void onNavigationRightClick() {
        super.onNavigationRightClick();
        if (publishPending) {
            return;
        }
        publishPending = true;
        handler.postDelayed(new ResetLoadingRunnable(this), 500);
        CommonListDialogBuilder dialog = new CommonListDialogBuilder().show(this);
        dialog.setTitleText(null);
        dialog.addItem("文字", new AddTextFeedClickListener(this, dialog));
        dialog.addItem("图片", new AddPicFeedClickListener(this, dialog));
        dialog.addItem("视频", new AddVideoFeedClickListener(this, dialog));
    }
}
