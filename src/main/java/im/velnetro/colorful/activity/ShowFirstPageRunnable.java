/*
 * Selects pager index 1 on the article activity, the second page since indices start at zero.
 */
package im.velnetro.colorful.activity;

class ShowFirstPageRunnable implements Runnable {
    final ArticleInfoActivity activity;
    ShowFirstPageRunnable(ArticleInfoActivity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        activity.currentPage = 1;
        activity.pager.setCurrentItem(activity.currentPage);
    }
}
