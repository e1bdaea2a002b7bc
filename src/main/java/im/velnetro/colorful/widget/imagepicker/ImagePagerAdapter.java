/*
 * Pager adapter that builds one image fragment per page from the viewer activity's settings. It
 * keeps the live fragments by position so callers can look one up.
 */
package im.velnetro.colorful.widget.imagepicker;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

public class ImagePagerAdapter extends android.support.v4.app.FragmentStatePagerAdapter {
    final ImagePagerActivity activity;
    private Map<Integer, ImagePageFragment> fragments = new HashMap<>();

    public ImagePagerAdapter(ImagePagerActivity activity, android.support.v4.app.FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // The page count comes from the item list when present, and from the path array otherwise.
        if (activity.images != null) {
            return activity.images.size();
        } else {
            return activity.imagesPath.length;
        }
    }

    @Override
    public Fragment getItem(int position) {
        ImagePageFragment fragment = new ImagePageFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("just_show", activity.readOnly);
        bundle.putInt("position", position);
        // Every fragment receives the whole path arrays together with its own position.
        bundle.putStringArray("images_path", activity.imagesPath);
        bundle.putStringArray("small_images_path", activity.smallImagesPath);
        bundle.putBoolean("can_add_to_favorites", activity.canAddToFavorites);
        bundle.putBoolean("no_long_click", activity.noEvent);
        bundle.putBoolean("is_from_other_chat_world", activity.fromOtherChatWorld);
        fragment.setArguments(bundle);
        // Tracked so getFragment can return it; destroyItem drops the entry, so getFragment gives
        // null for pages the pager has released.
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        fragments.remove(position);
        super.destroyItem(container, position, object);
    }

    public ImagePageFragment getFragment(int position) {
        return fragments.get(position);
    }
}
