/*
 * Base activity that gives each screen a shared frame (root, content and a progress overlay), a
 * status bar coloured per API level, and a static list of live activities. It also registers a
 * repeat-login receiver and tracks requests. onCreate reads the layout id and status bar flags, so
 * a subclass must set them before calling super.onCreate. The subclass's own setContentView(int)
 * must come after super.onCreate, because it inflates into the base layout's content frame.
 * onDestroy unregisters the receiver, drops the activity from the list and cancels every request
 * tied to it.
 */
package im.velnetro.colorful.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.b_2;
import com.v7lin.android.env.app.EnvSkinActivity;
import com.velnetro.api.base.ApiRequest;

import im.velnetro.colorful.company.R;
import im.velnetro.colorful.net.RequestManager;
import im.velnetro.colorful.imagecompress.RequestTracker;
import im.velnetro.colorful.service.ColorfulMessageService;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.CommonPrefs;
import im.velnetro.colorful.widget.dialog.WebViewDialog;

import java.util.ArrayList;
import java.util.List;

public class BaseActivity extends EnvSkinActivity implements View.OnClickListener {

    /**
     * 重复登录广播Action
     */
    public static final String REPEAT_LOGIN_ACTION = "im.velnetro.colorful.BaseActivity.REPEAT_LOGIN";

    /**
     * 所有活动窗口的列表, 新打开的窗口在末尾
     */
    protected static List<Activity> activeActivityList = new ArrayList<Activity>();

    protected FrameLayout mRootView;
    protected FrameLayout mContentView;
    protected View mProgressContainer;

    private int mLayoutResID;
    /**
     * 状态栏透明
     */
    private boolean mShouldStatusBarTransparent;
    /**
     * KitKat下是否着色
     */
    private boolean mShouldKitkatStatusBarTint = true;
    /**
     * Zero means no colour was chosen, and the blue resource is used instead. A fully transparent
     * colour int is also 0, so it cannot be passed here.
     */
    private int mKitkatStatusBarTintColor;
    /**
     * When false, dispatchTouchEvent drops every touch in the window.
     */
    private boolean mClickable = true;

    private LocalBroadcastManager mLocalBroadcastMgr;
    private BroadcastReceiver mRepeatLoginReceiver = new RepeatLoginReceiver(this);

    private Animation mProgressShowAnim;
    private Animation mProgressDismissAnim;

    /**
     * Hides the progress overlay when the fade-out ends, because the dismiss animation alone
     * leaves it visible.
     */
    private Animation.AnimationListener progressDismissAnimListener = new ProgressDismissAnimListener(this);
    
    public LayoutInflater mLayoutInflater;
    
    /**
     * Inflates into the content frame rather than replacing the window, so the base root and
     * progress overlay stay in place. This needs the base layout to exist already.
     */
    private void attachToContentView(int layoutResID) {
        mLayoutInflater.inflate(layoutResID, (FrameLayout) findViewById(R.id.content));
    }

    /**
     * KitKat下刻意对状态栏进行着色
     */
    private void setKitkatStatusBarTint() {
        // Runs only on API 19. Transparent mode paints the tint fully transparent. Otherwise it
        // uses the chosen colour, or blue when that colour is 0.
        if (Build.VERSION.SDK_INT == 19 && mShouldKitkatStatusBarTint) {
            com.readystatesoftware.systembartint.SystemBarTintManager tintManager = new com.readystatesoftware.systembartint.SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            if (mShouldStatusBarTransparent) {
                tintManager.setStatusBarTintColor(Color.parseColor("#00000000"));
            } else {
                tintManager.setStatusBarTintColor(mKitkatStatusBarTintColor == 0 ? getResources().getColor(R.color.blue) : mKitkatStatusBarTintColor);
            }
        }
    }

    /**
     * 5.x及以上, 通过setStatusBarColor设置状态栏透明
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void setLollipopStatusBarTransparent() {
        // Also asks for layout behind the status bar, which is why onCreate clears the content
        // frame's top margin in transparent mode.
        if (Build.VERSION.SDK_INT > 19) {
            getWindow().setStatusBarColor(getResources().getColor(android.R.color.transparent));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    public void dismissProgress() {
        // Only starts the fade-out. Visibility becomes GONE later, when
        // ProgressDismissAnimListener sees the animation end.
        if (mProgressContainer.getVisibility() != View.GONE) {
            mProgressContainer.startAnimation(mProgressDismissAnim);
        }
    }

    public void dismissProgress(boolean anim) {
        if (mProgressContainer.getVisibility() != View.GONE) {
            if (anim) {
                dismissProgress();
            } else {
                // Without animation, the overlay hides at once.
                mProgressContainer.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning false before super swallows the event, so no view in the activity receives it.
        if (mClickable == false) {
            return false;
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }

    public void executeRequest(ApiRequest request) {
        // Shows the progress overlay by default.
        executeRequest(request, true);
    }

    public void executeRequest(ApiRequest request, boolean showProgress) {
        if (showProgress) {
            showProgress();
        }
        // The request is registered with this activity as its owner. onDestroy passes the same
        // activity to RequestManager.cancelAll, so pending requests do not outlive it.
        RequestManager.addRequest(request, this);
    }

    @Override
    public LayoutInflater getLayoutInflater() {
        // Returns the inflater captured in onCreate, so this is null if called before onCreate.
        return mLayoutInflater;
    }

    public View getProgressContainer() {
        return mProgressContainer;
    }

    /**
     * 隐藏状态栏 和 导航栏
     */
    public void hideStatusBarAndNavigationBar() {
        final int currentVersion = Build.VERSION.SDK_INT;
        View decorView = getWindow().getDecorView();
        // API 19 and up get sticky immersive mode, which hides both bars. API 16–18 hide only the
        // status bar, while still laying out behind the navigation bar. Below 16, nothing changes.
        if (currentVersion >= 19) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                    | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        } else if (currentVersion >= 16) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_FULLSCREEN);// hide status bar
        }
    }

    public boolean isContainsMainActivity() {
        if (activeActivityList != null && activeActivityList.size() > 0) {
            // Walks from newest to oldest, skipping null and finishing entries. Any live
            // MainActivity gives true.
            for (int i = activeActivityList.size() - 1; i >= 0; i--) {
                Activity activity = activeActivityList.get(i);
                if (activity == null || activity.isFinishing()) {
                    continue;
                }
                if (activity instanceof MainActivity) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onClick(View v) {

    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so getLayoutInflater, which returns this field, is ready for
        // anything the superclass inflates.
        mLayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        super.onCreate(savedInstanceState);

        Glide.with((Activity) this);
        Glide.with(this);

        // Transparent mode clears the status bar colour. Otherwise, above API 19, the bar is
        // painted blue.
        if (mShouldStatusBarTransparent) {
            setLollipopStatusBarTransparent();
        } else if (Build.VERSION.SDK_INT > 19) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.blue));
        }
        activeActivityList.add(this);

        mLocalBroadcastMgr = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(REPEAT_LOGIN_ACTION);
        // Each live activity registers its own receiver, so a repeat-login broadcast reaches all
        // of them. RepeatLoginReceiver then limits the response to the top activity.
        mLocalBroadcastMgr.registerReceiver(mRepeatLoginReceiver, intentFilter);

        View contentView = null;
        // A layout set through setBaseContentView replaces activity_base. It must still contain
        // root and content FrameLayouts and a progressContainer view, since the lookups below cast
        // and use them.
        if (mLayoutResID != 0) {
            contentView = View.inflate(this, mLayoutResID, null);
        } else {
            contentView = View.inflate(this, R.layout.activity_base, null);
        }
        // This is the View overload, which sets the whole window. Only the int overload below is
        // redirected into the content frame.
        setContentView(contentView);
        mRootView = (FrameLayout) findViewById(R.id.root);
        mContentView = (FrameLayout) findViewById(R.id.content);
        mProgressContainer = findViewById(R.id.progressContainer);
        // A click listener makes the overlay consume taps, so views under the spinner cannot be
        // pressed while it shows.
        mProgressContainer.setOnClickListener(new ProgressClickListener(this));
        if (mShouldStatusBarTransparent) {
            // In transparent mode the root stops fitting system windows and the content frame
            // loses its top margin. Content then draws under the status bar.
            setFitsSystemWindows(false);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mContentView.getLayoutParams();
            params.topMargin = 0;
            mContentView.setLayoutParams(params);
        }
        mProgressShowAnim = AnimationUtils.loadAnimation(this, R.anim.progress_fade_in);
        mProgressDismissAnim = AnimationUtils.loadAnimation(this, R.anim.progress_fade_out);
        mProgressDismissAnim.setAnimationListener(progressDismissAnimListener);
    }

    @Override
    protected void onDestroy() {
        // Mirrors onCreate: unregisters the receiver and removes the activity from the live list.
        // The network requests and tracked uploads started for this activity are then cancelled.
        mLocalBroadcastMgr.unregisterReceiver(mRepeatLoginReceiver);
        activeActivityList.remove(this);
        super.onDestroy();
        RequestManager.cancelAll(this);
        RequestTracker.cancelRequests(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The stored flag is checked on every resume, so the check keeps repeating while the
        // preference stays true.
        if (CommonPrefs.getBoolean2("is_login_on_other_device", false)) {
            AppUtils.checkLoginOnOtherDevice();
        }

        // Analytics resume pairs with the onPause call.
        MobclickAgent.onResume(this);
        b_2.a(false);
    }

    public void removeAllActivity() {
        if (activeActivityList != null && activeActivityList.size() > 0) {
            // Finishes each live entry from newest to oldest. The list is then cleared right away
            // instead of waiting for each onDestroy.
            for (int i = activeActivityList.size() - 1; i >= 0; i--) {
                Activity activity = activeActivityList.get(i);
                if (activity == null || activity.isFinishing()) {
                    continue;
                }
                activity.finish();
            }
            activeActivityList.clear();
        }
    }

    public void removeAllActivityExceptTopOne() {
        if (activeActivityList != null && activeActivityList.size() > 0) {
            // Starts one below the end, so the newest activity survives. For a size of 3, indices
            // 1 and 0 are finished and removed, and index 2 stays. Counting down keeps the lower
            // indices valid after each removal.
            for (int i = activeActivityList.size() - 2; i >= 0; i--) {
                Activity activity = activeActivityList.get(i);
                if (activity != null && !activity.isFinishing()) {
                    activity.finish();
                }
                activeActivityList.remove(activity);
            }
        }
    }

    public void setBaseContentView(int layoutReId) {
        // Takes effect only if called before super.onCreate, which reads it once.
        mLayoutResID = layoutReId;
    }

    public void setClickable(boolean mClickable) {
        this.mClickable = mClickable;
    }

    @Override
    public void setContentView(int layoutResID) {
        attachToContentView(layoutResID);
        // The KitKat tint is applied each time a subclass sets its content.
        setKitkatStatusBarTint();
    }

    public void setFitsSystemWindows(boolean fitSystemWindows) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // Applies to the base layout's root frame, not the window decor.
            findViewById(R.id.root).setFitsSystemWindows(fitSystemWindows);
        }
    }

    protected void setKitkatStatusBarTintColor(int color) {
        mKitkatStatusBarTintColor = color;
    }

    protected void shouldKitkatStatusBarTint(boolean should) {
        mShouldKitkatStatusBarTint = should;
    }

    /**
     * 是否设置状态栏透明
     */
    protected void shouldStatusBarTransparent(boolean should) {
        mShouldStatusBarTransparent = should;
    }

    public void showProgress() {
        // Does nothing while the overlay is visible, so repeated calls do not restart the fade-in.
        if (mProgressContainer.getVisibility() != View.VISIBLE) {
            mProgressContainer.startAnimation(mProgressShowAnim);
            mProgressContainer.setVisibility(View.VISIBLE);
        }
    }

    public void showProgress(boolean anim) {
        if (mProgressContainer.getVisibility() != View.VISIBLE) {
            if (anim) {
                showProgress();
            } else {
                mProgressContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    protected void showWebViewDialog(String url) {
        final WebViewDialog webViewDialog = new WebViewDialog(this);
        webViewDialog.loadUrl(url);
        webViewDialog.show();
        // The listener releases the dialog's resources once it is dismissed.
        webViewDialog.setOnDismissListener(new WebViewDialogDismissListener(this, webViewDialog));
    }

    public void startActivityWithNormalAnimation(Activity act, Class<?> cls) {
        startActivityWithNormalAnimation(act, cls, new Intent());
    }

    /**
     * Only the target class is set on the intent, so extras the caller already put on it are kept.
     * act supplies the package context, while this activity performs the start.
     */
    public void startActivityWithNormalAnimation(Activity act, Class<?> cls, Intent intent) {
        intent.setClass(act, cls); // 组件切换
        startActivity(intent);
    }

    protected void startContactService() {
        ColorfulMessageService.startService(this);
    }
    
    public void uploadDownloadWithAutoCancel(com.lidroid.xutils.http.HttpHandler handler) {
        // The handler is tracked under this activity and cancelled by
        // RequestTracker.cancelRequests in onDestroy.
        RequestTracker.addRequest(this, handler);
    }
}
