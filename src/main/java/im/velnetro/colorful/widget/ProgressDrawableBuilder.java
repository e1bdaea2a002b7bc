/*
 * Fluent builder that collects a stroke width and three colors, with each setter returning this.
 * build passes them to ProgressDrawable's constructor; any value left unset is 0.
 */
package im.velnetro.colorful.widget;

/**
 * 构造者,构造进度条
 */
public class ProgressDrawableBuilder {

	int strokeWidth;

	int bgColor;

	int progressColor;

	int indicatorColor;

	public ProgressDrawable build() {
		return new ProgressDrawable(strokeWidth, bgColor, progressColor, indicatorColor);
	}

	public ProgressDrawableBuilder setStrokeWidth(int width) {
		this.strokeWidth = width;
		return this;
	}

	public ProgressDrawableBuilder setBgColor(int color) {
		this.bgColor = color;
		return this;
	}

	public ProgressDrawableBuilder setProgressColor(int color) {
		this.progressColor = color;
		return this;
	}

	public ProgressDrawableBuilder setIndicatorColor(int color) {
		this.indicatorColor = color;
		return this;
	}
}
