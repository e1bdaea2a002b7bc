/*
 * Posted to the laser view so that showScanner runs after layout, when the view heights are known.
 */
package im.velnetro.colorful.barcode;

class ShowScannerRunnable implements Runnable {

    final BarcodeCaptureActivity activity;
    ShowScannerRunnable(BarcodeCaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.showScanner();
    }
}
