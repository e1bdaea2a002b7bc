/*
 * Worker thread that animates progress. Every 10 ms it adds 0.008 while progress is at most 1,
 * sending message 1 each step, then marks finished and sends message 2. Afterwards it lowers
 * progress by 0.05 per step down to 0, again sending message 1 each time.
 */
package im.velnetro.colorful.widget;

class ProgressThread extends Thread {

	final ProgressDrawable owner;

	ProgressThread(ProgressDrawable owner) {
		this.owner = owner;
	}

	public void run() {
		//未完成时推进进度
		while(!owner.finished) {
			// From 0 it takes about 126 steps of 0.008, roughly 1.26 s of sleeps, to pass 1.
			if (owner.progress <= 1) {
				owner.progress = owner.progress + 0.008f;
				//通知主线程刷新
				owner.handler.sendEmptyMessage(1);
			}else {
				//进度走完，标记完成
				owner.finished = true;
				if(owner.finished) {
					owner.handler.sendEmptyMessage(2);
				}
			}
			//休息延迟
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		//退
        if(owner.finished) {
            while (owner.progress > 0) {
                owner.progress = owner.progress - 0.05f;
                // Clamping a negative value to 0 makes the last frame show an empty ring and ends
                // the loop.
                if (owner.progress >= 0){

                }else {
                    owner.progress = 0;
                }
                owner.handler.sendEmptyMessage(1);

                //休息延迟
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
	}
}
