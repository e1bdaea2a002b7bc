/*
 * Contract for a holder of child BaseFragments, notified through onChildAttached.
 */
package im.velnetro.colorful.fragment;

/**
 * 子Fragment的持有者
 */
public interface ChildFragmentListener {

    void onChildAttached(BaseFragment fragment);
}
