/*
 * Banner carousel widget. setAdvs copies the banner list, builds two parallel lists of
 * Glide-loaded ImageViews, attaches the pager adapter and rebuilds the dot row. The adapter and
 * the page and touch listeners read the package-private fields banners, pageViews, pager and
 * moduleNameView directly. Auto scroll runs on the handler: startAutoScroll sets the flag and
 * posts an AutoScrollTask, which turns one page and reposts itself until the flag is cleared. It
 * also hosts a comment notice row whose count, icon, visibility and click listener are set from
 * outside.
 */
package im.velnetro.colorful.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.velnetro.api.domain.ArticleBanner;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.DisplayUtils;
import im.velnetro.colorful.util.LogUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 图文资讯广告页自定义控件
 *
 * 它就是个轮撥控件，只需把当前页的广告数据List传到这里即可
 */
public class BannerView extends RelativeLayout {
    /**
     * 页面上所有的页
     */
    ViewPager pager;

    /**
     * 模块名称
     */
    TextView moduleNameView;

    /**
     * setAdvs clears and refills this list in place and never replaces it, so the adapter and
     * listeners always see the current banners.
     */
    List<ArticleBanner> banners = new ArrayList<ArticleBanner>();

    /**
     * 每个页上的ImageViews
     */
    @SuppressWarnings("unchecked")
    List<ImageView>[] pageViews = new List[2];

    //当前选中点
    private LinearLayout dotContainer;
    /**
     * Holds one dot per banner, filled only when there are two or more banners; setChooseDot
     * indexes it by banner index.
     */
    private List<ImageView> dotViews = new ArrayList<ImageView>();
    /**
     * 图文资讯广告备注的父布局
     */
    public View commentNotifyView;

    /**
     * 图文资讯广告备注
     */
    private TextView articleMsgCountView;

    /**
     * 图文资讯广告图标
     */
    private ImageView articleMsgIcon;
    /**
     * AutoScrollTask reads this flag on each tick. stopAutoScroll only clears it, so an already
     * posted task still runs but does nothing, which ends the chain.
     */
    boolean autoScrolling = false;
    /**
     * Milliseconds between automatic page turns, passed to postDelayed.
     */
    private long scrollDelay = 5000;
    /**
     * Page slide time in milliseconds, handed to BannerScroller.
     */
    private int scrollDuration = 300;
    private PagerAdapter adapter = new BannerPagerAdapter(this);
    /**
     * Bound to the looper of the thread that creates the view, so AutoScrollTask runs on that
     * thread.
     */
    private Handler handler = new Handler();
    Context context;
    public BannerView(Context context) {
        this(context,null, 0);
    }

    public BannerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Later calls cast this context to Activity for display metrics and Glide, so the view
        // must be built with an Activity context.
        this.context=context;
        initView();
    }
    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.banner_information_pager, BannerView.this);
        pager = (ViewPager) findViewById(R.id.adv_pager);
        // The pager height is 40% of the screen width; a 1080 px wide screen gives 432 px.
        int pagerImageHeight = (int) (AppUtils.getDisplayMetrics((Activity)context).widthPixels*0.4);
        ViewGroup.LayoutParams layoutParams = pager.getLayoutParams();
        layoutParams.height = pagerImageHeight;
        pager.setLayoutParams(layoutParams);
        moduleNameView = (TextView) findViewById(R.id.module_name_tv);
        commentNotifyView = (View) findViewById(R.id.llCommentNofity);
        articleMsgCountView = (TextView) findViewById(R.id.article_msg_count_tv);
        articleMsgIcon = (ImageView) findViewById(R.id.article_msg_icon);

        //触摸停止和开启
        pager.setOnTouchListener(new BannerTouchListener(this));
        // 向ViewPager添加改变监听器
        pager.setOnPageChangeListener(new BannerPageListener(this));
        /* 触点 */
        dotContainer = (LinearLayout) findViewById(R.id.current_choose_v);

        try {
            // A private ViewPager field, looked up by name through reflection, is replaced with a
            // BannerScroller. If the lookup or the set fails, only the message is logged and the
            // pager keeps its own scroller.
            Field interpolator = ViewPager.class.getDeclaredField("m");
            interpolator.setAccessible(true);
            Scroller scroller = new BannerScroller(this, pager.getContext(), new AccelerateInterpolator());
            interpolator.set(pager, scroller);
            ((BannerScroller) scroller).setDuration(scrollDuration);
        } catch (Exception e) {
            LogUtil.log("",e.getMessage());
        }
    }


    final void scheduleNextPage() {
        // Each call posts a new task, and that task calls back here, so one chain advances a page
        // every scrollDelay ms.
        handler.postDelayed(new AutoScrollTask(this), scrollDelay);
    }


    final void setChooseDot(int curIndex) {
        // With one banner no dots exist, so nothing happens. Otherwise every dot is turned off and
        // then the chosen one on; curIndex must be below dotViews.size().
        if (banners.size() != 1) {
            for (ImageView imageView : dotViews) {
                imageView.setImageResource(R.drawable.banner_dot_off);
            }
            dotViews.get(curIndex).setImageResource(R.drawable.banner_dot_on);
        }
    }
    public void startAutoScroll() {
        // Zero or one banner never auto scrolls, and a second start while running is ignored so
        // only one chain is posted.
        if (banners.size() <= 1 || autoScrolling) {
            return;
        }
        autoScrolling = true;
        scheduleNextPage();
    }
    public void stopAutoScroll() {
        autoScrolling = false;
    }

    public boolean isAutoScrolling() {
        return autoScrolling;
    }

    /**
     * 获取图文资讯模块提示消息是否显示
     */
    public int getllCommentNofityVisible() {
        return commentNotifyView.getVisibility();
    }
    /**
     * 设置广告列表，列表中会显示某个Module的广告<br>
     * 一次性把当前页要显示的不同广告数据传到这里
     */
    public void setAdvs(List<ArticleBanner> advs) {
        // The list is copied rather than kept, so later changes to the caller's list don't reach
        // the pager; null leaves it empty.
        banners.clear();
        if (advs != null) {
            banners.addAll(advs);
        }
        int pagerWidth = AppUtils.getDisplayMetrics((Activity) context).widthPixels;
        // Same 40% ratio as the pager height in initView, so requested images match the page size.
        int pagerHeight = (int) (AppUtils.getDisplayMetrics((Activity) context).widthPixels * 0.4);


        //每个轮播只有两个轮播页
        if (banners.size() > 0) {
            // 创建所需数量的广告页列表
            for (int i = 0; i < pageViews.length; i++) {
                // Each of the two lists gets its own ImageView per banner, which gives the adapter
                // two distinct views for every banner.
                List<ImageView> tmpImageViews = new ArrayList<ImageView>();

                for (ArticleBanner adv : banners) {
                    ImageView imageView = new ImageView(context);
                    String imgURL = AppUtils.appendImageSize(adv.getBannerimage(), pagerWidth, pagerHeight);

                    Glide.with((Activity) context)
                            .load(imgURL)
                            .placeholder(R.color.default_img)
                            .centerCrop()
                            .into(imageView);
                    // Each image gets its own listener bound to its banner, so a click opens that
                    // banner's action.
                    imageView.setOnClickListener(new BannerClickListener(this,adv));
                    tmpImageViews.add(imageView);
                }
                pageViews[i] = tmpImageViews;
            }
            // 将广告页的图片设定到适配器
            pager.setAdapter(adapter);
            // Shows the caption for the first page at once, because the page listener fires only
            // when a page is selected.
            if (pager.getCurrentItem() >= 0) {
                if (!TextUtils.isEmpty(banners.get(pager.getCurrentItem()).getBannername())) {
                    moduleNameView.setText(banners.get(pager.getCurrentItem()).getBannername());
                    moduleNameView.setVisibility(VISIBLE);
                } else {
                    moduleNameView.setVisibility(GONE);
                }
            }
        }

        // 设置触点,先清空，为设置新值做好准备
        dotContainer.removeAllViews();
        dotViews.clear();
        // A single banner gets no dots, which matches setChooseDot skipping the one-banner case.
        if (banners.size() > 1) {
            for (ArticleBanner adv : banners) {
                ImageView imageView = new ImageView(context);
                imageView.setImageResource(R.drawable.banner_dot_off);
                // 保存当前页的状态的引用
                dotViews.add(imageView);

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                // Each dot has a 4 dp left margin and no other margins.
                params.setMargins(DisplayUtils.dpToPx(4.0F), 0, 0, 0);
                dotContainer.addView(imageView, params);
            }
            // The first dot starts on, matching the initial caption.
            dotViews.get(0).setImageResource(R.drawable.banner_dot_on);
        }
    }
    public void setBannerVisible(boolean visible) {
        findViewById(R.id.banner)
                .setVisibility(visible ? VISIBLE :GONE);
    }
    public void setClickListener(OnClickListener clickListener) {
        commentNotifyView.setOnClickListener(clickListener);
    }
    public void setNotifyCount(long count){
        // The count fills the format placeholder in the new_comment_alert string.
        articleMsgCountView.setText(String.format(context.getString(R.string.new_comment_alert),count));
    }
    public void setNotifyIcon(String iconUrl){
        // The icon is requested at 27 dp square and cropped to a circle, with a default avatar
        // shown while loading.
        Glide.with((Activity) context)
                .load(AppUtils.appendImageSizeDp(iconUrl, 27.0F, 27.0F))
                .placeholder(R.drawable.default_avatar120)
                .bitmapTransform(new Transformation[]{new CropCircleTransformation(Glide.get(context).getBitmapPool())})
                .into( articleMsgIcon);
    }
    public void setllCommentNofityVisible(boolean visible){
        commentNotifyView.setVisibility(visible ? VISIBLE : GONE);
    }
}
