/*
 * Base fragment that ties network requests and leak watching to the fragment's lifetime. onAttach
 * stores the host BaseActivity, a layout inflater and an optional ChildFragmentListener.
 * sendRequest can show the host's progress indicator, then hands the call to RequestManager keyed
 * by this fragment. onDestroy cancels the requests registered under this fragment in
 * RequestManager and RequestTracker, then asks the ref watcher to watch it.
 */
package im.velnetro.colorful.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;

import com.bumptech.glide.Glide;
import com.velnetro.api.base.AuthorizedRequest;

import im.velnetro.colorful.activity.BaseActivity;
import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.net.RequestManager;
import im.velnetro.colorful.imagecompress.RequestTracker;

/**
 * Fragment 基类
 */
public class BaseFragment extends Fragment {

    protected LayoutInflater inflater;

    public BaseActivity host;
    public View rootView;

    protected ChildFragmentListener parentHost;

    public void onBundleReady(Bundle bundle) {

    }

    public void registerEvents(com.lidroid.xutils.http.HttpHandler requestCallback) {
        RequestTracker.addRequest(this, requestCallback);
    }

    public void sendRequest(AuthorizedRequest call) {
        // Defaults to showing the host's progress indicator.
        sendRequest(call, true);
    }

    public void sendRequest(AuthorizedRequest call, boolean progress) {
        if (progress) {
            host.showProgress();
        }
        RequestManager.addRequest(call, this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Glide.with(this);
        // The cast throws ClassCastException if the activity is not a BaseActivity, so every host
        // activity must extend it.
        this.host = (BaseActivity) activity;
        inflater = (LayoutInflater) host.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A parent fragment that implements ChildFragmentListener takes precedence over the
        // activity; if neither implements it, parentHost stays null.
        if (getParentFragment() != null && getParentFragment() instanceof ChildFragmentListener) {
            parentHost = (ChildFragmentListener) getParentFragment();
        } else if (activity instanceof ChildFragmentListener) {
            parentHost = (ChildFragmentListener) activity;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RequestManager.cancelAll(this);
        RequestTracker.cancelRequests(this);
        ColorfulApplication.getRefWatcher(getActivity()).watch(this);
    }


}
