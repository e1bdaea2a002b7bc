/*
 * Runs a radar screen for finding nearby users. onCreate wires ten avatar slots, an info panel and
 * an add button, starts a sweep animation, requests a location fix, and schedules a
 * LocationPollTask every 3 seconds on a Timer. It also loads two sounds into a SoundPool. Nearby
 * users are fetched with a radar list call that sends the latitude and longitude fields, and the
 * add button sends a friend-apply request for the selected userRole. Contact and apply-friend
 * callbacks post their UI changes through the shared Handler, and onDestroy tears down everything
 * onCreate started.
 */
package im.velnetro.colorful.activity;

import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.velnetro.api.domain.LocationRoles;
import com.velnetro.api.domain.UserRole;
import com.velnetro.api.request.FriendsApplyCall;
import com.velnetro.api.request.FriendsApplyRequest;
import com.velnetro.api.request.LbsRadarUsersListCall;
import com.velnetro.api.request.LbsRadarUsersListRequest;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.db.bean.ApplyFriend;
import im.velnetro.colorful.db.bean.Contact;
import im.velnetro.colorful.db.manager.ApplyFriendListener;
import im.velnetro.colorful.db.manager.ApplyFriendManager;
import im.velnetro.colorful.db.manager.ContactChangeListener;
import im.velnetro.colorful.db.manager.DbContactManager;
import im.velnetro.colorful.location.LocationHelper;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.LogUtil;
import im.velnetro.colorful.util.glide.MaskTransformation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Timer;

public class LeidaActivity extends NavigationBarActivity implements ApplyFriendListener, ContactChangeListener {

    private final String tag = "LeidaActivity";

    private ImageView userIcon;
    ImageView searchImage;

    LinearLayout friendLayout;
    /**
     * Bound to the thread that constructs the activity. The contact and apply-friend callbacks
     * post their updaters here, and onCreate posts the sweep animation here.
     */
    private Handler handler = new Handler();
    /**
     * Coordinates sent by fetchNearbyUsers. They stay 0.0 until something assigns them, so a fetch
     * made before any fix reports 0,0.
     */
    double latitude = 0.0;
    double longitude = 0.0;
    List<LocationRoles> locationRoles = new ArrayList<>();

    private void requestLocation() {
        LocationHelper.startLocation(new RadarLocationReceiver(this));
    }

    /**
     * Sends a friend-apply request for userId with an empty message; it does not load a profile.
     * The success callback is given userId as well as the activity.
     */
    private void fetchUserProfile(long userId) {
        FriendsApplyRequest request = new FriendsApplyRequest(ColorfulApplication.getLoginToken());
        request.setApplyId(userId);
        request.setMessage("");
        FriendsApplyCall applyFriendCall = new FriendsApplyCall(request, new FriendApplyCallback3(this, this, userId), new LeidaErrorCallback(this, this));
        executeRequest(applyFriendCall);
    }

    private Timer timer;
    private boolean loaded = false;
    /**
     * Set in onPause so that onResume resumes sounds only after a real pause, and not on the first
     * resume after onCreate.
     */
    private boolean paused = false;
    /**
     * Filled in onCreate with exactly ten views, so the capacity matches the count.
     */
    List<View> avatarViews = new ArrayList<>(10);

    /**
     * Reads latitude and longitude at call time, so the request carries whatever the fields last
     * held. Success and failure go to separate callbacks.
     */
    final void fetchNearbyUsers() {
        LbsRadarUsersListRequest request = new LbsRadarUsersListRequest(ColorfulApplication.getLoginToken());
        request.setLat(latitude);
        request.setLng(longitude);
        LbsRadarUsersListCall nearbyUsersCall = new LbsRadarUsersListCall(request, new RadarUsersCallback(this, this), new RadarErrorCallback(
                                this, this));
        executeRequest(nearbyUsersCall, false);
    }

    List<Long> friendIds = new ArrayList<>();
    Map<Long, Integer> idIndexMap = new HashMap<>();

    /**
     * Linear scan of friendIds that returns false for an empty list. Each Long is unboxed for the
     * == test, so values are compared, not references.
     */
    final boolean isFriend(long userId) {
        for (Long id : friendIds) {
            if (id == userId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Values already returned by nextRandomIndex. Nothing in this class removes entries.
     */
    private List<Integer> usedIndexes = new ArrayList<>();

    // 随机数0～9
    final int nextRandomIndex() {
        // Draws from 0..9 until it finds a value not in usedIndexes, then records it, so each
        // value is returned at most once. For example, with 3 and 7 used, a draw of 7 is discarded
        // and the loop draws again.
        Random random = new Random();
        boolean flag = true;
        int ran = 0;
        while (flag) {
            ran = random.nextInt(10);
            if (!usedIndexes.contains(ran)) {
                usedIndexes.add(ran);
                flag = false;
            }
        }
        return ran;
    }

    @Override
    public void onContactChanged(int action, Contact contact) {
        LogUtil.log("mm", "++++++++++++++++++++mm+++++++++++++++1");
        // Only action 0 for a contact whose id is in friendIds is handled. The UI work is posted
        // to handler rather than done inside this callback.
        if (action == 0 && isFriend(contact.getId())) {
            handler.post(new RadarFriendUpdater(this, contact));
        }
    }

    @Override
    public void onApplyFriendChanged(ApplyFriend applyFriend) {
        // Acts only on a non-null record whose rid is in friendIds and whose syscode is 30001.
        // Anything else is ignored.
        if (applyFriend != null && isFriend(applyFriend.getRid()) && applyFriend.getSyscode() == 30001) {
            handler.post(new RadarHiUpdater(this, applyFriend));
        }
    }

    ImageView avatarImage;
    TextView nameText;
    TextView messageText;
    Button addButton;
    View infoView;
    /**
     * Read when the add button is tapped, so it must be non-null by then because onClick calls
     * getId() on it.
     */
    UserRole userRole;

    @Override
    public void onBackPressed() {
        // Back first closes an open info panel. Only when the panel is not visible does the normal
        // back handling run.
        if (infoView.getVisibility() == View.VISIBLE) {
            infoView.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.leida_back_btn:
                finish();
                break;

            case R.id.avatar_info_v:
                infoView.setVisibility(View.GONE);
                break;

            case R.id.btnAdd:
                fetchUserProfile(userRole.getId());
                break;

            default:
                // Ids not matched here fall through to NavigationBarActivity's handler.
                super.onClick(v);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leida);
        setNavigationBarVisible(false);
        findViewById(R.id.leida_back_btn).setOnClickListener(LeidaActivity.this);
        friendLayout = (LinearLayout) findViewById(R.id.all_friend_layout);
        // The order of these adds fixes each slot's index from 0 to 9, the same range
        // nextRandomIndex returns.
        avatarViews.add(findViewById(R.id.one));
        avatarViews.add(findViewById(R.id.two));
        avatarViews.add(findViewById(R.id.three));
        avatarViews.add(findViewById(R.id.four));
        avatarViews.add(findViewById(R.id.five));
        avatarViews.add(findViewById(R.id.sex));
        avatarViews.add(findViewById(R.id.seven));
        avatarViews.add(findViewById(R.id.eight));
        avatarViews.add(findViewById(R.id.nine));
        avatarViews.add(findViewById(R.id.ten));
        searchImage = (ImageView) findViewById(R.id.leida_search_iv);
        userIcon = (ImageView) findViewById(R.id.leida_user_icon);
        avatarImage = (ImageView) findViewById(R.id.ivAvatar);
        nameText = (TextView) findViewById(R.id.tvName);
        messageText = (TextView) findViewById(R.id.tvMessage);
        addButton = (Button) findViewById(R.id.btnAdd);
        infoView = findViewById(R.id.avatar_info_v);
        infoView.setOnClickListener(this);

        addButton.setOnClickListener(this);

        //add listener
        ApplyFriendManager.getInstance().addListener(this);
        // Both registrations are matched by removeListener calls in onDestroy.
        DbContactManager.getInstance().addListener(this);

        // Loads the current role's image sized to 67.33 dp square, center-cropped and clipped by
        // the mask drawable, into the user's own icon.
        Glide.with(this).load(AppUtils.appendImageSizeDp(ColorfulApplication.getCurrentRole().getImgPath(), 67.33f, 67.33f))
                .placeholder(R.drawable.default_avatar210).centerCrop()
                .bitmapTransform(new Transformation[] {new MaskTransformation(this, R.drawable.mask210)}).into(userIcon);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.leida_search_anim);
        // Starting the sweep is posted rather than run inline, so it runs after onCreate has
        // returned.
        handler.post(new LeidaAnimationRunnable(this, animation));

        requestLocation();
        timer = new Timer();
        // The first poll runs at once (delay 0) and then every 3000 ms on the Timer's own
        // background thread, until onDestroy cancels it.
        timer.schedule(new LocationPollTask(this), 0, 3000);

        // At most three streams play at once. Loading is asynchronous, and completion is reported
        // to SoundLoadListener.
        soundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
        soundHoldId = soundPool.load(this, R.raw.redar_sonar_hold, 1);
        soundPopId = soundPool.load(this, R.raw.radar_sonar_pop, 1);
        soundPool.setOnLoadCompleteListener(new SoundLoadListener(this));
    }

    int soundHoldId;
    int soundPopId;
    SoundPool soundPool;

    @Override
    protected void onDestroy() {
        // Undoes onCreate's setup. The hold sound is stopped before release, because release frees
        // the whole pool.
        LocationHelper.stopLocation();
        soundPool.stop(soundHoldId);
        soundPool.release();
        searchImage.clearAnimation();

        ApplyFriendManager.getInstance().removeListener(this);
        DbContactManager.getInstance().removeListener(this);
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        paused = true;
        soundPool.autoPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (paused) {
            paused = false;
            soundPool.autoResume();
        }

        super.onResume();
    }
}
