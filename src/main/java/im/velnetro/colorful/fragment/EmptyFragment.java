package im.velnetro.colorful.fragment;

/**
 * A placeholder fragment.
 */
public class EmptyFragment extends BaseFragment {

    /**
     * A public no-argument constructor lets the system recreate the fragment.
     */
    public EmptyFragment() {
    }



}
