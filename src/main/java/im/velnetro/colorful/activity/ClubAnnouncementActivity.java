/*
 * Shows a club announcement from the "content" and "url" extras: text, plus an image when a URL is
 * given. Tapping the image opens it in the single-image viewer; other clicks go to the superclass.
 */
package im.velnetro.colorful.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.AppUtils;

public class ClubAnnouncementActivity extends NavigationBarActivity {

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageView:
                // Passes the same 328×164 dp sized URL that onCreate loaded into the view,
                // together with the full url.
                AppUtils.viewSingleImage(this, AppUtils.appendImageSizeDp(url, 328.0F, 164.0F), url, 0, true);
                break;
            default:
                super.onClick(v);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String content = getIntent().getStringExtra("content");
        // Stored in a field because onClick needs it later.
        url = getIntent().getStringExtra("url");
        setContentView(R.layout.activity_club_announcement);
        setNavigationTitle("公告详情");
        TextView textView = (TextView) findViewById(R.id.textView);
        ImageView imageView = (ImageView) findViewById(R.id.imageView);
        // The listener is set even when the image is hidden; a GONE view gets no clicks, so
        // onClick only ever runs with a non-empty url.
        imageView.setOnClickListener(this);
        // The placeholder text appears only when both extras are empty; with just a url, the text
        // is blank above the image.
        if (TextUtils.isEmpty(content) && TextUtils.isEmpty(url)) {
            textView.setText("俱乐部还没有发布公告");
        } else {
            textView.setText(content);
        }
        if (TextUtils.isEmpty(url)) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            Glide.with(this).load(AppUtils.appendImageSizeDp(url, 328.0F, 164.0F)).placeholder(R.color.default_img)
                .centerCrop().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(imageView);
        }
    }

    private String url;

}
