/*
 * Runnable posted by LoadingFooter.setStateDelayed; when it runs, it applies the state captured at
 * posting time.
 */
package im.velnetro.colorful.widget;

class FooterStateTask implements Runnable {

    final LoadingFooter owner;

    final LoadingFooterState state;

    FooterStateTask(LoadingFooter owner, LoadingFooterState status2) {
        this.owner = owner;
        this.state = status2;
    }

    @Override
    public void run() {
        owner.setState(state);
    }

}
