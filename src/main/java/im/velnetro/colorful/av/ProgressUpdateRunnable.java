package im.velnetro.colorful.av;

class ProgressUpdateRunnable implements Runnable {

    final RecordTickRunnable parent;

    ProgressUpdateRunnable(RecordTickRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        // Reads progress when run, not when posted, so it may show a newer value.
        parent.activity.progressBar.setProgress(parent.activity.progress);
    }
}
