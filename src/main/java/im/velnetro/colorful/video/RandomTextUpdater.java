/*
 * Sets tipsView to an entry of the activity's tips array picked uniformly at random; an empty
 * array makes nextInt throw.
 */
package im.velnetro.colorful.video;

import java.util.Random;

class RandomTextUpdater implements Runnable {
    final TextRotateTask task;

    RandomTextUpdater(TextRotateTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        Random rand = new Random();
        task.activity.tipsView.setText(task.activity.tips[rand.nextInt(task.activity.tips.length)]);
    }
}
