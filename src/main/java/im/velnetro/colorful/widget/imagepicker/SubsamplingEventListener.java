package im.velnetro.colorful.widget.imagepicker;

import android.view.View;
import android.widget.Toast;

import im.velnetro.colorful.util.LogUtil;
import im.velnetro.colorful.widget.subscaleview.SubsamplingScaleImageView;

/**
 * 分块加载的大图加载完成后隐藏小图和进度
 */
class SubsamplingEventListener implements SubsamplingScaleImageView.OnImageEventListener {
    final ImagePageFragment fragment;

    SubsamplingEventListener(ImagePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onImageLoaded() {
        fragment.enabled = false;
        fragment.photoView.setVisibility(View.GONE);
        fragment.smallPhotoView.setVisibility(View.GONE);
        fragment.hideProgress();
    }

    @Override
    public void onImageLoadError(Exception e) {
        LogUtil.log("ImagePagerActivity", "image load error = " + e);
        fragment.enabled = false;
        fragment.hideProgress();
        if (fragment.getActivity() != null) {
            Toast.makeText(fragment.getActivity(), "加载失败", Toast.LENGTH_SHORT).show();
        }
    }
}
