/*
 * Draws a 12-hour dial sized from the screen width: a gray outer circle, the time as "HH:MM" in
 * the centre, a progress arc and 60 ticks. initPaint derives every size and paint once at
 * construction, and onMeasure reports a matching size. onDraw reads the time state, draws, then
 * calls invalidate so the view keeps redrawing. The time state (hours, minutes, timeProgress) is
 * static, so every instance shares it; it changes through updateBySystem, updateTime, clearTime
 * and updateTimeProgress, and formatting the minutes during a draw carries overflow into the
 * hours.
 */
package com.torsavel.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.torsavel.R;
import com.torsavel.util.ScreenUtils;

/**
 * <p>
 * 本地绘制表盘
 * </p>
 * 
 */
public class CustomTimer extends View {
	/** 主圆圈画笔 */
	private Paint circlePaint;
	/** 进度环画笔 */
	private Paint arcPaint;
	/** 刻度画笔 */
	private Paint thickTickPaint;
	private Paint thinTickPaint;
	private Paint thickBluePaint;
	private Paint thinBluePaint;
	private Paint textPaint;
	private float outerStrokeWidth;
	private float arcStrokeWidth;
	private float textSize;
	private float thickStrokeWidth;
	private float thinStrokeWidth;
	private float minorTickLength;
	private float majorTickLength;
	/** 半径、刻度的半径 */
	private float radius, tickRadius;
	

	private Rect textBounds;
	private RectF arcBounds;
	/**
	 * Static, so all instances show the same time; minutes can pass 59 between draws because
	 * updateTime only adds to it, and formatMinutes folds the excess back.
	 */
	private static float hours = 0, minutes = 0;
	/**
	 * Progress in hours on the 12-hour dial; drawTicks colors ticks up to 360 * timeProgress / 12
	 * degrees blue. Only updateTimeProgress sets it, and clearTime leaves it alone.
	 */
	private static float timeProgress;
	/**
	 * Written by onDraw from the formatted fields just before the text is drawn.
	 */
	private static String hourText;
	private static String minuteText;
	// 屏幕的宽度和主圈的圆心横坐标
	private int screenWidth, centerX;

	public CustomTimer(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		initPaint(context);
	}

	public CustomTimer(final Context context, final AttributeSet attrs,
			final int defStyle) {
		super(context, attrs, defStyle);
		initPaint(context);
	}

	public CustomTimer(final Context context) {
		super(context);
		initPaint(context);
	}

	/**
	 * Truncates to int and pads values below 10 with a zero, so 3.0 gives "03"; values of 10 and
	 * above are printed as they are, with no wrap at 12 or 24.
	 */
	private String formatHours(float hour) {
		String hourStr = null;
		if (hour < 10) {
			hourStr = "0" + (int) hour;
		} else {
			hourStr = ((int) hour) + "";
		}
		return hourStr;
	}

	// 绘制进度环
	private void drawProgressArc(final Canvas canvas) {
		// 以12小时为周期
		canvas.drawArc(arcBounds, 270, 360 * (hours + minutes / 60) / 12, false, arcPaint);
	}

	// 绘制时间
	private void drawTime(final Canvas canvas, final String strTime) {
		textPaint.getTextBounds(strTime, 0, strTime.length(), textBounds);
		// Placing the baseline at the centre plus half the text height centres the text
		// vertically; the CENTER alignment set in initPaint centres it horizontally.
		final int textHeight = textBounds.bottom - textBounds.top;
		// The dial's centre is (centerX, centerX) because the dial sits in a square as wide as the
		// screen.
		canvas.drawText(strTime, centerX, centerX + textHeight / 2, textPaint);
	}

	/**
	 * Besides formatting, this changes the static state: at 60 or more it adds one to hours and
	 * stores minute % 60 in minutes, so 60 becomes one more hour and "00". Because onDraw calls it
	 * before formatHours, the carried hour shows in the same frame.
	 */
	private String formatMinutes(float minute) {
		String minuteStr = null;
		if (minute < 10) {
			minuteStr = "0" + ((int) minute);
		} else if (minute >= 60) {
			hours += 1;
			minutes = minute % 60;
			if (minutes < 10) {
				minuteStr = "0" + ((int) minutes);
			} else {
				minuteStr = ((int) minutes) + "";
			}
		} else {
			minuteStr = ((int) minute) + "";
		}
		return minuteStr;
	}

	/**
	 * 绘制刻度盘
	 * 
	 * @param canvas
	 */
	private void drawTicks(Canvas canvas) {
		// Each pass takes the sine and cosine of the tick's angle folded into 0 to 90 degrees, and
		// the drawLine calls apply that quadrant's signs. i runs clockwise from 12 o'clock, so the
		// outer point is (centerX + tickRadius, centerX) at i = 90 and (centerX, centerX +
		// tickRadius) at i = 180.
		double sin, cos;
		// 60 ticks, one every 6 degrees.
		for (int i = 0; i < 360; i += 6) {
			if (i < 90) {
				sin = Math.sin(i * Math.PI / 180);
				cos = Math.cos(i * Math.PI / 180);
			} else if (90 <= i && i < 180) {
				sin = Math.sin((180 - i) * Math.PI / 180);
				cos = Math.cos((180 - i) * Math.PI / 180);
			} else if (180 <= i && i < 270) {
				sin = Math.sin((i - 180) * Math.PI / 180);
				cos = Math.cos((i - 180) * Math.PI / 180);
			} else {
				sin = Math.sin((360 - i) * Math.PI / 180);
				cos = Math.cos((360 - i) * Math.PI / 180);
			}
			// Ticks up to the progress angle use the blue paints; with timeProgress 3 that is i <=
			// 90, or 16 ticks. The tick at 0 passes whenever timeProgress is 0 or more.
			if (i <= 360f * timeProgress / 12) {
				// Ticks at 0, 90, 180 and 270 degrees are long and thick; the rest are short and
				// thin.
				if (i % 90 == 0) {
					if (i < 90) {
						// Each line starts tickRadius from the centre and runs inward along the
						// same radius by the tick length.
						canvas.drawLine(
								(float) (centerX + tickRadius * sin),
								(float) (centerX - tickRadius * cos),
								(float) (centerX + tickRadius * sin - majorTickLength * sin),
								(float) (centerX - tickRadius * cos + majorTickLength * cos),
								thickBluePaint);
					} else if (90 <= i && i < 180) {
						canvas.drawLine(
								(float) (centerX + tickRadius * sin),
								(float) (centerX + tickRadius * cos),
								(float) (centerX + tickRadius * sin - majorTickLength * sin),
								(float) (centerX + tickRadius * cos - majorTickLength * cos),
								thickBluePaint);
					} else if (180 <= i && i < 270) {
						canvas.drawLine(
								(float) (centerX - tickRadius * sin),
								(float) (centerX + tickRadius * cos),
								(float) (centerX - tickRadius * sin + majorTickLength * sin),
								(float) (centerX + tickRadius * cos - majorTickLength * cos),
								thickBluePaint);
					} else {
						canvas.drawLine(
								(float) (centerX - tickRadius * sin),
								(float) (centerX - tickRadius * cos),
								(float) (centerX - tickRadius * sin + majorTickLength * sin),
								(float) (centerX - tickRadius * cos + majorTickLength * cos),
								thickBluePaint);
					}
				} else {
					if (i < 90) {
						canvas.drawLine(
								(float) (centerX + tickRadius * sin),
								(float) (centerX - tickRadius * cos),
								(float) (centerX + tickRadius * sin - minorTickLength * sin),
								(float) (centerX - tickRadius * cos + minorTickLength * cos),
								thinBluePaint);
					} else if (90 <= i && i < 180) {
						canvas.drawLine(
								(float) (centerX + tickRadius * sin),
								(float) (centerX + tickRadius * cos),
								(float) (centerX + tickRadius * sin - minorTickLength * sin),
								(float) (centerX + tickRadius * cos - minorTickLength * cos),
								thinBluePaint);
					} else if (180 <= i && i < 270) {
						canvas.drawLine(
								(float) (centerX - tickRadius * sin),
								(float) (centerX + tickRadius * cos),
								(float) (centerX - tickRadius * sin + minorTickLength * sin),
								(float) (centerX + tickRadius * cos - minorTickLength * cos),
								thinBluePaint);
					} else {
						canvas.drawLine(
								(float) (centerX - tickRadius * sin),
								(float) (centerX - tickRadius * cos),
								(float) (centerX - tickRadius * sin + minorTickLength * sin),
								(float) (centerX - tickRadius * cos + minorTickLength * cos),
								thinBluePaint);
					}
				}
			} else {
				// Past the progress angle the same geometry is drawn with the gray paints.
				if (i % 90 == 0) {
					if (i < 90) {
						canvas.drawLine(
								(float) (centerX + tickRadius * sin),
								(float) (centerX - tickRadius * cos),
								(float) (centerX + tickRadius * sin - majorTickLength * sin),
								(float) (centerX - tickRadius * cos + majorTickLength * cos),
								thickTickPaint);
					} else if (90 <= i && i < 180) {
						canvas.drawLine(
								(float) (centerX + tickRadius * sin),
								(float) (centerX + tickRadius * cos),
								(float) (centerX + tickRadius * sin - majorTickLength * sin),
								(float) (centerX + tickRadius * cos - majorTickLength * cos),
								thickTickPaint);
					} else if (180 <= i && i < 270) {
						canvas.drawLine(
								(float) (centerX - tickRadius * sin),
								(float) (centerX + tickRadius * cos),
								(float) (centerX - tickRadius * sin + majorTickLength * sin),
								(float) (centerX + tickRadius * cos - majorTickLength * cos),
								thickTickPaint);
					} else {
						canvas.drawLine(
								(float) (centerX - tickRadius * sin),
								(float) (centerX - tickRadius * cos),
								(float) (centerX - tickRadius * sin + majorTickLength * sin),
								(float) (centerX - tickRadius * cos + majorTickLength * cos),
								thickTickPaint);
					}
				} else {
					if (i < 90) {
						canvas.drawLine(
								(float) (centerX + tickRadius * sin),
								(float) (centerX - tickRadius * cos),
								(float) (centerX + tickRadius * sin - minorTickLength * sin),
								(float) (centerX - tickRadius * cos + minorTickLength * cos),
								thinTickPaint);
					} else if (90 <= i && i < 180) {
						canvas.drawLine(
								(float) (centerX + tickRadius * sin),
								(float) (centerX + tickRadius * cos),
								(float) (centerX + tickRadius * sin - minorTickLength * sin),
								(float) (centerX + tickRadius * cos - minorTickLength * cos),
								thinTickPaint);
					} else if (180 <= i && i < 270) {
						canvas.drawLine(
								(float) (centerX - tickRadius * sin),
								(float) (centerX + tickRadius * cos),
								(float) (centerX - tickRadius * sin + minorTickLength * sin),
								(float) (centerX + tickRadius * cos - minorTickLength * cos),
								thinTickPaint);
					} else {
						canvas.drawLine(
								(float) (centerX - tickRadius * sin),
								(float) (centerX - tickRadius * cos),
								(float) (centerX - tickRadius * sin + minorTickLength * sin),
								(float) (centerX - tickRadius * cos + minorTickLength * cos),
								thinTickPaint);
					}
				}
			}
		}
	}

	// 清空时间
	public void clearTime() {
		// Resets only the time; timeProgress and the blue ticks keep their value.
		hours = minutes = 0;
	}

	// 设置各种初始参数
	public void initPaint(Context context) {
		// 主圈外环的粗细、进度环的粗细和刻度的长度
		screenWidth = ScreenUtils.getScreenWidth(context); 
		// Every size follows from the screen width by integer division before widening to float.
		// With 1080 pixels: outer ring 43, arc 27, minor tick 18, major tick 36, thin stroke 3,
		// thick stroke 6, centerX 540, radius 360, text 144, tickRadius 300.
		outerStrokeWidth = screenWidth / 25;
		arcStrokeWidth = screenWidth / 40;
		minorTickLength = screenWidth / 58;
		majorTickLength = 2 * minorTickLength;
		thinStrokeWidth = screenWidth / 300;
		thickStrokeWidth = 2 * thinStrokeWidth;
		centerX = screenWidth / 2;
		radius = screenWidth / 3;
		textSize = 2 * radius / 5;
		tickRadius = radius - radius / 6;

		// 要写入文字的Rect区域
		textBounds = new Rect();
		// Square around the dial's centre that bounds the progress arc; it spans 180 to 900 on
		// both axes for a 1080-pixel width.
		arcBounds = new RectF(
				screenWidth / 2 - radius,
				screenWidth / 2 - radius,
				screenWidth / 2 + radius,
				screenWidth / 2 + radius);

		// 刻度画笔
		thinTickPaint = new Paint();
		thinTickPaint.setColor(context.getResources().getColor(
				R.color.custom_timer_gray));
		thinTickPaint.setAntiAlias(true);
		// setFlags replaces all flags with ANTI_ALIAS_FLAG alone, which matches the setAntiAlias
		// call beside it.
		thinTickPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		thinTickPaint.setStyle(Style.STROKE);
		thinTickPaint.setStrokeWidth(thinStrokeWidth);

		// 刻度画笔
		thickTickPaint = new Paint();
		thickTickPaint.setColor(context.getResources().getColor(
				R.color.custom_timer_gray));
		thickTickPaint.setStyle(Style.STROKE);
		thickTickPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		thickTickPaint.setAntiAlias(true);
		thickTickPaint.setStrokeWidth(thickStrokeWidth);

		// 刻度若是在进度范围内，则为蓝色
		thinBluePaint = new Paint();
		thinBluePaint.setColor(0xff0000ff);
		thinBluePaint.setAntiAlias(true);
		thinBluePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		thinBluePaint.setStyle(Style.STROKE);
		thinBluePaint.setStrokeWidth(thinStrokeWidth);

		thickBluePaint = new Paint();
		thickBluePaint.setColor(0xff0000ff);
		thickBluePaint.setAntiAlias(true);
		thickBluePaint.setStyle(Style.STROKE);
		thickBluePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		thickBluePaint.setStrokeWidth(thickStrokeWidth);

		// 中间字体画笔
		textPaint = new Paint();
		textPaint.setColor(context.getResources().getColor(R.color.text_blue));
		textPaint.setTextSize(textSize);
		textPaint.setAntiAlias(true);
		textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		textPaint.setTextAlign(Paint.Align.CENTER);

		// 进度环画笔
		arcPaint = new Paint();
		arcPaint.setAntiAlias(true);
		arcPaint.setColor(context.getResources().getColor(R.color.text_blue));
		arcPaint.setStyle(Style.STROKE);
		arcPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		arcPaint.setStrokeWidth(arcStrokeWidth);

		// 主圈画笔
		circlePaint = new Paint();
		circlePaint.setAntiAlias(true);
		circlePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		circlePaint.setColor(context.getResources().getColor(
				R.color.custom_timer_gray));
		circlePaint.setStyle(Paint.Style.STROKE);
		circlePaint.setStrokeWidth(outerStrokeWidth);

	}

	/**
	 * For a 1080-pixel screen this reports 1080 by 943 (540 + 360 + 43), whatever specs the parent
	 * passes.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The dial is drawn from the screen's width (initPaint), so the view takes that width and
		// the height down to the bottom of the outer ring.
		setMeasuredDimension(screenWidth, (int) (centerX + radius + outerStrokeWidth));
	}

	@Override
	protected void onDraw(final Canvas canvas) {
		super.onDraw(canvas);
		// Layers are drawn in the order circle, text, arc, ticks, so later ones paint over earlier
		// ones.
		canvas.drawCircle(screenWidth / 2, screenWidth / 2, radius, circlePaint);
		// Minutes are formatted before hours because formatMinutes may carry into hours.
		minuteText = formatMinutes(minutes);
		hourText = formatHours(hours);
		drawTime(canvas, hourText + ":" + minuteText);
		// The sweep starts at 270 degrees, which is 12 o'clock in Canvas angles, and covers (hours
		// + minutes / 60) / 12 of the circle, so 3 h 30 min gives 105 degrees.
		drawProgressArc(canvas);
		drawTicks(canvas);
		// Requests another draw at once, so the dial redraws continuously and picks up changes to
		// the static state without other calls.
		invalidate();
	}

	// 设置当前时间
	public void updateBySystem(Context context, float minuteNum, float hourNum) {
		// Stores the given time as it is; minute values of 60 or more are folded on the next draw.
		minutes = minuteNum;
		hours = hourNum;
	}

	public void updateTime(Context context) {
		// Adds one minute; reaching 60 carries into the hours on the next draw through
		// formatMinutes.
		minutes += 1;
	}

	public void updateTimeProgress(float timeProgress) {
		// Written to the static field, so the ticks of every CustomTimer follow it.
		CustomTimer.timeProgress = timeProgress;
	}
}
