/*
 * Slide-to-unlock view. It draws a white background, a frame bitmap and hint text, shifted right
 * by slideOffset while the user drags. Releasing after more than a third of the width calls
 * listener.onTick. A thread running DrawLockRedrawTask is started in the constructor. release()
 * sets released, wakes any thread waiting on lock and interrupts it, and setVisibility wakes lock
 * when the view is shown.
 */
package im.velnetro.colorful.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import im.velnetro.colorful.company.R;

public class DrawLockScreen extends View {

	/**
	 * Filled in the order unlock_4, unlock_2, unlock_3, unlock_1; the bitmap size used for layout
	 * comes from frames[3].
	 */
	private Bitmap[] frames = new Bitmap[4];
	
	/**
	 * Shared by the background color and the paint, so the whole view fades together during a
	 * drag.
	 */
	private int alpha = 255;//alpha通道控制透明程度
	
	private final int unlockPadding = 10;
	
	private String hintText;
	
	private int textX;
	
	private int textY;
	
	private int textSize = 40;
	
	private float textWidth;
	
	private float textHeight;
	
	private float bitmapWidth;
	
	private float bitmapHeight;
	
	private float bitmapY;
	
	private Paint paint;
	
	private Thread animThread;
	
	private RefreshListener listener;
	
	private float slideOffset;
	
	/**
	 * -1 means no drag is active; MOVE events are ignored until DOWN stores a positive x.
	 */
	private float touchStartX = -1;
	
	private float touchStartY = -1;
	
	public boolean released = false;
	
	int frameIndex = 0;
	
	public boolean visible = false;
	
	Object lock = new Object();
	
	long frameDelay = 500;
	
	public DrawLockScreen(Context context) {
		this(context, null);
	}
	
	public DrawLockScreen(Context context, AttributeSet attr) {
		this(context, attr, 0);
	}
	
	public DrawLockScreen(Context context, AttributeSet attr, int defSyle) {
		super(context, attr, defSyle);
		hintText = "向右滑动解锁屏幕";
		//设置可聚焦
		setFocusable(true);
		//把图片存入
		frames[0] = ((BitmapDrawable) getResources().getDrawable(R.drawable.sport_cycle_img_unlock_4)).getBitmap();
        frames[1] = ((BitmapDrawable) getResources().getDrawable(R.drawable.sport_cycle_img_unlock_2)).getBitmap();
        frames[2] = ((BitmapDrawable) getResources().getDrawable(R.drawable.sport_cycle_img_unlock_3)).getBitmap();
        frames[3] = ((BitmapDrawable) getResources().getDrawable(R.drawable.sport_cycle_img_unlock_1)).getBitmap();
        textSize = getResources().getDimensionPixelSize(R.dimen.text_size_large);
        bitmapWidth = frames[3].getWidth();
        bitmapHeight = frames[3].getHeight();
        //初始化画笔
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);
        paint.setTextSize(textSize);
        paint.setColor(getResources().getColor(R.color.new_guidance));
        textWidth = getTextWidth(); 
        textHeight = getTextHeight();
        // The thread is started here and stopped by release, which onDetachedFromWindow calls.
        animThread = new Thread(new DrawLockRedrawTask(this));
        animThread.start();
	}
	
	private float getTextHeight(){
		// ascent is negative, so the result is usually negative: ascent -30 and descent 8 give
		// -22, putting the baseline 11 pixels below center.
		return paint.descent() + paint.ascent();
	}
	//计算创文本的宽度
	private float getTextWidth(){
		return paint.measureText(hintText);
	}
	
	/**
	 * 释放资源，停止动画线程（bitmap属于共享资源缓存，不在此回收）
	 */
	public void release(){
		released = true;
		// notify must be called while holding lock; it wakes a thread waiting on lock before the
		// interrupt.
		synchronized(lock)
		{
			lock.notify();
		}
		if ((null != animThread)&&(!animThread.isInterrupted())){
			animThread.interrupt();
		}

	}
	
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		release();
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		//计算文本的上的位置
		textX = (int)(canvas.getWidth()/2 - textWidth/2 - bitmapWidth/2 + slideOffset);
		textY = (int)(canvas.getHeight()/2 - textHeight/2);
		bitmapY = (int)(canvas.getHeight()/2 - bitmapHeight/2);
        // draw background 背景图
        canvas.drawColor(Color.argb(alpha, 255, 255, 255));
        paint.setAlpha(alpha);
        //画出文本 文本的位置加上图片的宽度
        canvas.drawText(hintText, textX + bitmapWidth + unlockPadding, textY, paint);
        // frameIndex 0 to 2 draws the matching frame; 3 or more draws frames[0].
        if (frameIndex < 3) {
            canvas.drawBitmap(frames[frameIndex], textX, bitmapY, paint);
        } else {
            canvas.drawBitmap(frames[0], textX, bitmapY, paint);
        }
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			touchStartX=event.getX();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_OUTSIDE:
			// getWidth()/3 is integer division: at width 900, an offset above 300 triggers onTick.
			// Every end of the gesture then resets the offset, start point and alpha.
			if (slideOffset>getWidth()/3&&listener!=null) {
				listener.onTick();
			}
			slideOffset=0;
			touchStartX=-1;
			alpha = 255;
			invalidate();
			break;
        case MotionEvent.ACTION_MOVE:
        	// Moving above the top edge (negative y) cancels any drag and returns false.
        	if(event.getY()>=0){
        		//计算出滑动的位置
        		if (touchStartX>0) {
        			slideOffset=event.getX()-touchStartX;
            		// Only rightward drags repaint; a leftward drag stores a negative offset but
            		// draws nothing new.
            		if (slideOffset>0) {
            			//从0开始有个滑动过的过度 从255开始不见也是一个过度特效
            			alpha = (int) (255 * ((getWidth()/2-slideOffset)/(getWidth()/2)));
            			invalidate();
            		}
				}
        	}else{
        		if(touchStartX>0){
        			alpha = 255;
					slideOffset=0;
					touchStartX=-1;
					invalidate();
        		}
				return false;
        	}
			break;
		}
		super.onTouchEvent(event);
		// Always returning true here keeps the follow-up events of the gesture coming to this
		// view.
		return true;
	}
	
	public void setListener(RefreshListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void setVisibility(int visibility) {
		super.setVisibility(visibility);
		// Only GONE clears visible; VISIBLE and INVISIBLE both set it and wake any thread waiting
		// on lock.
		if (visibility==View.GONE) {
			visible=false;
		}else{
			visible=true;
			synchronized(lock) { 
				lock.notify();
			} 
		}
	}

}
