/*
 * Draws a circular seek bar. Its arc starts at an angle derived from an indoor value and sweeps
 * clockwise by angle degrees, with a rotated marker bitmap at the arc's end and a second bitmap at
 * the indoor position. Touches on the ring, outside a rejected lower band, set the sweep through
 * setAngle, which turns it into a 0–100 progress and reports it to the listener; the seekTo
 * methods instead post messages to a Handler that steps angle every millisecond and redraws. Call
 * setSeekBarChangeListener before any touch or seek, and setInDoorValue before layout, because
 * onMeasure turns indoorvalue and startAngle into the start and indoor points. All angles use the
 * Canvas convention of degrees clockwise from the positive x axis, so 90 is straight down and 270
 * straight up.
 */
package hyl.xsdk.sdk.framework.view.custom.seekbar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import hyl.xsdk.R;

/**
 * 环形拖动条
 */ 
public class CircularSeekBar extends View {
	private Context mContext;
	/**
	 * Chooses the paint pair in onDraw (true: circleRing with circleColor, false: circleRing2 with
	 * circleColor2) and whether message 0 winds angle down to 0 or up to 360; it is set from the
	 * touch position, from seek targets and by the handler.
	 */
	private boolean isshunshizhen = true;
	private float cx;// x坐标圆心
	private float cy;// y坐标圆心
	private float outerRadius;// 外圆半径
	private float innerRadius;// 内圆半径
	private float markPointX;// 点击点x坐标
	private float markPointY;// 点击点y坐标
	private float startPointX;// 起始点x坐标
	private float startPointY;// 起始点y坐标
	private float startPointX_indoor;// 室内值标记x坐标
	private float startPointY_indoor;// 室内值标记y坐标
	/**
	 * Sweep of the arc in whole degrees, measured clockwise from startAngle; touch input and
	 * message 0 keep it within 0..360, while seekToByNoAnim stores doAngle as given. Progress is
	 * round(angle / 360 * 100), so 90 gives 25.
	 */
	private int angle = 0;// 角度
	private int width;// 控件宽
	private int height;// 控件高
	/**
	 * Bounds of the outer circle, copied into rect for drawArc.
	 */
	private float left, top, right, bottom;
	private Paint circleColor = new Paint();// 占点画笔
	private Paint circleRing;// 整个圆环画笔
	private Paint circleColor2;// 占点画笔2
	private Paint circleRing2;// 整个圆环画2笔
	private OnSeekChangeListener mListener;
	private Bitmap progressMark;  //滑动按钮普通状态图片
	private Bitmap progressMarkPressed; //滑动按钮按下状态图片
	private Bitmap circularbackground; //背景底面图片
	private Bitmap indoorbitmap;
	private float circlewith;
	private int progress;
	private int maxProgress = 100;
	/**
	 * True from a down or move until the next up, even when the touch point is rejected; it picks
	 * the pressed marker bitmap.
	 */
	private boolean IS_PRESSED = false;
	private RectF rect = new RectF();
	/**
	 * Value set through setInDoorValue; its range decides startAngle, the start-point formulas in
	 * onMeasure and the direction rules in setShunshizhen.
	 */
	int indoorvalue;
	private int startAngle;
	/**
	 * Screen angle of indoorvalue: value * 3.6 + 90, minus 360 past a full turn, so 0 maps to 90
	 * (bottom), 25 to 180 (left) and 50 to 270 (top).
	 */
	int indoorvalueangle;
	/**
	 * Last touch angle converted to Canvas degrees, 0..360 clockwise from the right.
	 */
	float degrees = 0;
	/**
	 * Also the target that message 1 animates back to; setAngle and the end of message 2 update
	 * it.
	 */
	private int markerAngle; // 按下时候的角度
	/**
	 * Message 2 steps toward it by one degree per tick; message 3 jumps to it.
	 */
	int doAngle;// 调整从一个度数到目标度数
	boolean isPowerOn = true;
	/**
	 * Passed as fromUser to setAngle: false while dragging, true on release.
	 */
	boolean up;
	/**
	 * Last accepted touch angle, reused on ACTION_UP; the initial -99 tells setAngle to ignore a
	 * release that comes before any accepted down or move.
	 */
	private float  xxxdegress = -99;
	/**
	 * Created with the no-argument Handler constructor, so it runs on the looper of the thread
	 * that builds the view; each message what from 0 to 3 is one seek mode.
	 */
	private Handler mHandler;
	
	private void initView() {

	}

	private void setStartAngle(int startAngle) {
		this.startAngle = startAngle;
	}

	/**
	 * Maps value to indoorvalueangle and picks startAngle: below 35 the arc always starts at 216,
	 * above 85 at 36, and in between it starts at the indoor angle itself, e.g. 60 gives 216 + 90
	 * = 306. It neither invalidates nor requests layout; the points it affects are recomputed only
	 * in onMeasure.
	 */
	public void setInDoorValue(int value) {
		this.indoorvalue = value;
		if (indoorvalue < 35) {
			indoorvalueangle = Math.round(indoorvalue * 18f / 5f + 90);
			setStartAngle(216);
		} else if (indoorvalue > 85) {
			// 映射出来的角度超过了360，减去360
			indoorvalueangle = Math.round(indoorvalue * 18f / 5f + 90 - 360);
			setStartAngle(36);
		} else {
			// Between 35 and 85 inclusive; values above 75 exceed 360 and wrap, e.g. 80 gives 378
			// - 360 = 18.
			int angle = Math.round(indoorvalue * 18f / 5f + 90);
			if (angle > 360) {
				angle = angle - 360;
			}
			indoorvalueangle = angle;
			setStartAngle(angle);
		}
	}

	public void setSeekBarChangeListener(OnSeekChangeListener listener) {
		mListener = listener;
	}

	/**
	 * Receives every progress change; fromUser is true only on touch release and at the end of a
	 * seekToByAnim animation.
	 */
	public interface OnSeekChangeListener {
		public void onProgressChange(CircularSeekBar view, int progress,
				boolean fromUser);
	}

	/**
	 * Sets up two paint pairs with the same 22dp stroke but swapped colors, so flipping
	 * isshunshizhen swaps which color fills the ring and which the arc. It then builds the
	 * animation handler.
	 */
	public CircularSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		circleColor.setColor(Color.parseColor("#85ffffff"));
		circleRing = new Paint();
		circleRing.setColor(Color.parseColor("#ff2fd864"));
		circleColor.setAntiAlias(true);
		circleRing.setAntiAlias(true);
		circlewith = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 22,
				getResources().getDisplayMetrics());
		circleColor.setStrokeWidth(circlewith);
		circleRing.setStrokeWidth(circlewith);
		circleColor.setStyle(Paint.Style.STROKE);
		circleRing.setStyle(Paint.Style.STROKE);
		circleColor2 = new Paint();
		circleColor2.setColor(Color.parseColor("#ff2fd864"));
		circleRing2 = new Paint();
		circleRing2.setColor(Color.parseColor("#85ffffff"));
		circleColor2.setAntiAlias(true);
		circleRing2.setAntiAlias(true);
		circleColor2.setStrokeWidth(circlewith);
		circleRing2.setStrokeWidth(circlewith);
		circleColor2.setStyle(Paint.Style.STROKE);
		circleRing2.setStyle(Paint.Style.STROKE);
		mHandler = new Handler() {
			@Override
			public void dispatchMessage(Message msg) {
				switch (msg.what) {
				// Message 0 winds the arc to an end in 5-degree steps: down to 0 when
				// isshunshizhen is true, up to 360 otherwise. It re-posts itself after 1 ms until
				// that end is reached.
				case 0:
					if(isshunshizhen){
						if(angle!=0){
							angle -= 5;
							if (angle < 0) {
								angle = 0;
							}
							// Places the marker at the arc's end: with a = startAngle + angle,
							// sin(a + 90) = cos a and -cos(a + 90) = sin a, so this is (cx + r cos
							// a, cy + r sin a) on the outer circle.
							markPointX = (float) (cx + outerRadius
									* Math.sin(Math.toRadians(startAngle + angle + 90)));
							markPointY = (float) (cy - outerRadius
									* Math.cos(Math.toRadians(startAngle + angle + 90)));
							// Progress is the sweep as a percent of a full turn, e.g. angle 45
							// gives 12.5, rounded to 13.
							float value = angle / 360f;
							float result = value * 100;
							int progress = Math.round(result);
							doProgress(progress, false);
							// Re-posting with a 1 ms delay makes the loop; it stops only when the
							// end branch removes the message.
							mHandler.sendEmptyMessageDelayed(0, 1);
							invalidate();
						}else{
							// At the end, markerAngle decides the final state: above 180 it snaps
							// to a full 360 sweep with isshunshizhen false, otherwise to 0 with it
							// true, so the arc can jump from one end to the other.
							if(markerAngle>180){
								angle = 360;
								isshunshizhen = false;
							}else{
								angle = 0;
								isshunshizhen = true;
							}
							float value = angle / 360f;
							float result = value * 100;
							int progress = Math.round(result);
							doProgress(progress, false);
							mHandler.removeMessages(0);
							invalidate();
						}
					}else{
						if(angle!=360){
							angle += 5;
							if (angle > 360) {
								angle = 360;
							}
							markPointX = (float) (cx + outerRadius
									* Math.sin(Math.toRadians(startAngle + angle + 90)));
							markPointY = (float) (cy - outerRadius
									* Math.cos(Math.toRadians(startAngle + angle + 90)));
							float value = angle / 360f;
							float result = value * 100;
							int progress = Math.round(result);
							doProgress(progress, false);
							mHandler.sendEmptyMessageDelayed(0, 1);
							invalidate();
						}else{
							if(markerAngle>180){
								angle = 360;
								isshunshizhen = false;
							}else{
								angle = 0;
								isshunshizhen = true;
							}
							float value = angle / 360f;
							float result = value * 100;
							int progress = Math.round(result);
							doProgress(progress, false);
							mHandler.removeMessages(0);
							invalidate();
						}
					}

					break;
				// Message 1 steps angle one degree per tick toward markerAngle, the last touched
				// or animated position; both isshunshizhen branches do the same, and only onDraw's
				// paint choice differs.
				case 1:
					if(isshunshizhen){
						if (angle != markerAngle) {
							if (markerAngle < angle) {
								angle -= 1;
							} else {
								angle += 1;
							}
							markPointX = (float) (cx + outerRadius
									* Math.sin(Math.toRadians(startAngle + angle + 90)));
							markPointY = (float) (cy - outerRadius
									* Math.cos(Math.toRadians(startAngle + angle + 90)));
							float value = angle / 360f;
							float result = value * 100;
							int progress = Math.round(result);
							doProgress(progress, false);
							mHandler.sendEmptyMessageDelayed(1, 1);
							invalidate();
						}else{
							
							float value = angle / 360f;
							float result = value * 100;
							int progress = Math.round(result);
							doProgress(progress, false);
							mHandler.removeMessages(1);
							invalidate();
						}
					}else{
						
						if (angle != markerAngle) {
							if (markerAngle < angle) {
								angle -= 1;
							} else {
								angle += 1;
							}
							markPointX = (float) (cx + outerRadius
									* Math.sin(Math.toRadians(startAngle + angle + 90)));
							markPointY = (float) (cy - outerRadius
									* Math.cos(Math.toRadians(startAngle + angle + 90)));
							float value = angle / 360f;
							float result = value * 100;
							int progress = Math.round(result);
							doProgress(progress, false);
							mHandler.sendEmptyMessageDelayed(1, 1);
							invalidate();
						}else{
							
							float value = angle / 360f;
							float result = value * 100;
							int progress = Math.round(result);
							doProgress(progress, false);
							mHandler.removeMessages(1);
							invalidate();
						}
					} 

					break;
				// Message 2 steps toward doAngle like message 1, then stores the result as
				// markerAngle and reports it once with fromUser true.
				case 2:
					if(isshunshizhen){
						if (angle != doAngle) {
							if (doAngle < angle) {
								angle -= 1;
							} else {
								angle += 1;
							}
							markPointX = (float) (cx + outerRadius
									* Math.sin(Math.toRadians(startAngle + angle + 90)));
							markPointY = (float) (cy - outerRadius
									* Math.cos(Math.toRadians(startAngle + angle + 90)));
							float value = angle / 360f;
							float result = value * 100;
							int progress = Math.round(result);
							doProgress(progress, false);
							mHandler.sendEmptyMessageDelayed(2, 1);
							invalidate();
						}else{
							markerAngle = angle;
							float value = angle / 360f;
							float result = value * 100;
							int progress = Math.round(result);
							doProgress(progress, true);
							mHandler.removeMessages(2);
							invalidate();
						}
					}else{
						if (angle != doAngle) {
							if (doAngle < angle) {
								angle -= 1;
							} else {
								angle += 1;
							}
							markPointX = (float) (cx + outerRadius
									* Math.sin(Math.toRadians(startAngle + angle + 90)));
							markPointY = (float) (cy - outerRadius
									* Math.cos(Math.toRadians(startAngle + angle + 90)));
							float value = angle / 360f;
							float result = value * 100;
							int progress = Math.round(result);
							doProgress(progress, false);
							mHandler.sendEmptyMessageDelayed(2, 1);
							invalidate();
						}else{
							markerAngle = angle;
							float value = angle / 360f;
							float result = value * 100;
							int progress = Math.round(result);
							doProgress(progress, true);
							mHandler.removeMessages(2);
							invalidate();
						}
					} 

					break;
				// Message 3 sets angle to doAngle in one step and reports it once with fromUser
				// false; it does not update markerAngle.
				case 3:
					if(isshunshizhen){
						angle = doAngle;
						markPointX = (float) (cx + outerRadius
								* Math.sin(Math.toRadians(startAngle + angle + 90)));
						markPointY = (float) (cy - outerRadius
								* Math.cos(Math.toRadians(startAngle + angle + 90)));
						float value = angle / 360f;
						float result = value * 100;
						int progress = Math.round(result);
						doProgress(progress, false);
						invalidate();
					}else{
						angle = doAngle;
						markPointX = (float) (cx + outerRadius
								* Math.sin(Math.toRadians(startAngle + angle + 90)));
						markPointY = (float) (cy - outerRadius
								* Math.cos(Math.toRadians(startAngle + angle + 90)));
						float value = angle / 360f;
						float result = value * 100;
						int progress = Math.round(result);
						doProgress(progress, false);
						invalidate();
					}
					
					break;
				default:
					break;
				}
			}
		};
		this.mContext = context;
		initView();
	}

	/**
	 * Same setup as the XML constructor. The handler below repeats the same four message modes, so
	 * a change to one handler must be made in both.
	 */
	public CircularSeekBar(Context context) {
		super(context);
		circleColor.setColor(Color.parseColor("#85ffffff"));
		circleRing = new Paint();
		circleRing.setColor(Color.parseColor("#ff2fd864"));
		circleColor.setAntiAlias(true);
		circleRing.setAntiAlias(true);
		circlewith = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 22,
				getResources().getDisplayMetrics());
		circleColor.setStrokeWidth(circlewith);
		circleRing.setStrokeWidth(circlewith);
		circleColor.setStyle(Paint.Style.STROKE);
		circleRing.setStyle(Paint.Style.STROKE);
		circleColor2 = new Paint();
		circleColor2.setColor(Color.parseColor("#ff2fd864"));
		circleRing2 = new Paint();
		circleRing2.setColor(Color.parseColor("#85ffffff"));
		circleColor2.setAntiAlias(true);
		circleRing2.setAntiAlias(true);
		circleColor2.setStrokeWidth(circlewith);
		circleRing2.setStrokeWidth(circlewith);
		circleColor2.setStyle(Paint.Style.STROKE);
		circleRing2.setStyle(Paint.Style.STROKE);
		mHandler = new Handler() {
			@Override
			public void dispatchMessage(Message msg) {
				switch (msg.what) {
				// Winds to 0 or 360 in 5-degree steps, exactly as in the other constructor's
				// handler.
				case 0:
					if(isshunshizhen){
						if(angle!=0){
							angle -= 5;
							if (angle < 0) {
								angle = 0;
							}
							markPointX = (float) (cx + outerRadius
									* Math.sin(Math.toRadians(startAngle + angle + 90)));
							markPointY = (float) (cy - outerRadius
									* Math.cos(Math.toRadians(startAngle + angle + 90)));
							float value = angle / 360f;
							float result = value * 100;
							int progress = Math.round(result);
							doProgress(progress, false);
							mHandler.sendEmptyMessageDelayed(0, 1);
							invalidate();
						}else{
							if(markerAngle>180){
								angle = 360;
								isshunshizhen = false;
							}else{
								angle = 0;
								isshunshizhen = true;
							}
							float value = angle / 360f;
							float result = value * 100;
							int progress = Math.round(result);
							doProgress(progress, false);
							mHandler.removeMessages(0);
							invalidate();
						}
					}else{
						if(angle!=360){
							angle += 5;
							if (angle > 360) {
								angle = 360;
							}
							markPointX = (float) (cx + outerRadius
									* Math.sin(Math.toRadians(startAngle + angle + 90)));
							markPointY = (float) (cy - outerRadius
									* Math.cos(Math.toRadians(startAngle + angle + 90)));
							float value = angle / 360f;
							float result = value * 100;
							int progress = Math.round(result);
							doProgress(progress, false);
							mHandler.sendEmptyMessageDelayed(0, 1);
							invalidate();
						}else{
							if(markerAngle>180){
								angle = 360;
								isshunshizhen = false;
							}else{
								angle = 0;
								isshunshizhen = true;
							}
							float value = angle / 360f;
							float result = value * 100;
							int progress = Math.round(result);
							doProgress(progress, false);
							mHandler.removeMessages(0);
							invalidate();
						}
					}

					break;
				case 1:
					if(isshunshizhen){
						if (angle != markerAngle) {
							if (markerAngle < angle) {
								angle -= 1;
							} else {
								angle += 1;
							}
							markPointX = (float) (cx + outerRadius
									* Math.sin(Math.toRadians(startAngle + angle + 90)));
							markPointY = (float) (cy - outerRadius
									* Math.cos(Math.toRadians(startAngle + angle + 90)));
							float value = angle / 360f;
							float result = value * 100;
							int progress = Math.round(result);
							doProgress(progress, false);
							mHandler.sendEmptyMessageDelayed(1, 1);
							invalidate();
						}else{
							float value = angle / 360f;
							float result = value * 100;
							int progress = Math.round(result);
							doProgress(progress, false);
							mHandler.removeMessages(1);
							invalidate();
						}
					}else{
						if (angle != markerAngle) {
							if (markerAngle < angle) {
								angle -= 1;
							} else {
								angle += 1;
							}
							markPointX = (float) (cx + outerRadius
									* Math.sin(Math.toRadians(startAngle + angle + 90)));
							markPointY = (float) (cy - outerRadius
									* Math.cos(Math.toRadians(startAngle + angle + 90)));
							float value = angle / 360f;
							float result = value * 100;
							int progress = Math.round(result);
							doProgress(progress, false);
							mHandler.sendEmptyMessageDelayed(1, 1);
							invalidate();
						}else{
							float value = angle / 360f;
							float result = value * 100;
							int progress = Math.round(result);
							doProgress(progress, false);
							mHandler.removeMessages(1);
							invalidate();
						}
					} 

					break;
				case 2:
					if(isshunshizhen){
						if (angle != doAngle) {
							if (doAngle < angle) {
								angle -= 1;
							} else {
								angle += 1;
							}
							markPointX = (float) (cx + outerRadius
									* Math.sin(Math.toRadians(startAngle + angle + 90)));
							markPointY = (float) (cy - outerRadius
									* Math.cos(Math.toRadians(startAngle + angle + 90)));
							float value = angle / 360f;
							float result = value * 100;
							int progress = Math.round(result);
							doProgress(progress, false);
							mHandler.sendEmptyMessageDelayed(2, 1);
							invalidate();
						}else{
							markerAngle = angle;
							float value = angle / 360f;
							float result = value * 100;
							int progress = Math.round(result);
							doProgress(progress, true);
							mHandler.removeMessages(2);
							invalidate();
						}
					}else{
						if (angle != doAngle) {
							if (doAngle < angle) {
								angle -= 1;
							} else {
								angle += 1;
							}
							markPointX = (float) (cx + outerRadius
									* Math.sin(Math.toRadians(startAngle + angle + 90)));
							markPointY = (float) (cy - outerRadius
									* Math.cos(Math.toRadians(startAngle + angle + 90)));
							float value = angle / 360f;
							float result = value * 100;
							int progress = Math.round(result);
							doProgress(progress, false);
							mHandler.sendEmptyMessageDelayed(2, 1);
							invalidate();
						}else{
							markerAngle = angle;
							float value = angle / 360f;
							float result = value * 100;
							int progress = Math.round(result);
							doProgress(progress, true);
							mHandler.removeMessages(2);
							invalidate();
						}
					} 

					break;
				case 3:
					if(isshunshizhen){
						angle = doAngle;
						markPointX = (float) (cx + outerRadius
								* Math.sin(Math.toRadians(startAngle + angle + 90)));
						markPointY = (float) (cy - outerRadius
								* Math.cos(Math.toRadians(startAngle + angle + 90)));
						float value = angle / 360f;
						float result = value * 100;
						int progress = Math.round(result);
						doProgress(progress, false);
						invalidate();
					}else{
						angle = doAngle;
						markPointX = (float) (cx + outerRadius
								* Math.sin(Math.toRadians(startAngle + angle + 90)));
						markPointY = (float) (cy - outerRadius
								* Math.cos(Math.toRadians(startAngle + angle + 90)));
						float value = angle / 360f;
						float result = value * 100;
						int progress = Math.round(result);
						doProgress(progress, false);
						invalidate();
					}
					
					break;
				default:
					break;
				}
			}
		};
		this.mContext = context;
	}
	
	/**
	 * Starts the message-0 animation; its direction comes from the current isshunshizhen.
	 */
	public void seekTo0() {
		mHandler.sendEmptyMessage(0);
	}

	/**
	 * Animates back to markerAngle, one degree per millisecond tick.
	 */
	public void seekTo1() {
		mHandler.sendEmptyMessage(1);

	}
	/**
	 * Picks the paint pair from the target (above 180 uses the second pair) before stepping there.
	 * The listener sees fromUser false on each step and true once at the end; going from 100 to
	 * 270 takes 170 ticks.
	 */
	public void seekToByAnim(int doAngle) {
		this.doAngle = doAngle;
		if(doAngle>180){
			isshunshizhen = false;
		}else{
			isshunshizhen = true;
		}
		mHandler.sendEmptyMessage(2);
	}
	
	/**
	 * Same target and isshunshizhen rule as seekToByAnim, but message 3 jumps there in one redraw.
	 */
	public void seekToByNoAnim(int doAngle) {
		this.doAngle = doAngle;
		if(doAngle>180){
			isshunshizhen = false;
		}else{
			isshunshizhen = true;
		}
		mHandler.sendEmptyMessage(3);
	}
	
	public void setShunshizhen(boolean isshunshizhen){
		this.isshunshizhen = isshunshizhen;
	}
	/**
	 * Sets isshunshizhen from a touch angle, with one rule per indoorvalue band that mirrors
	 * startAngle. Below 35 (start 216) it is true for 216 or more or below 90, e.g. 300 gives true
	 * and 150 gives false.
	 */
	public void setShunshizhen(float degree){
		if(indoorvalue<35){
		if(degree>=216 ||(degree<90)){
			isshunshizhen = true;
		}else{
			isshunshizhen = false;
		}
		}else if(indoorvalue>85){
			if(degree>36 && degree<90){
				isshunshizhen = true;
			}else{
				isshunshizhen = false;
			}
		}else if(indoorvalue<=50){
			if(degree>=startAngle ||(degree<90)){
				isshunshizhen = true;
			}else{
				isshunshizhen = false;
			}
		}else if(indoorvalue<75){
			if(degree<=startAngle && degree>180){
				isshunshizhen = false;
			}else{
				isshunshizhen = true;
			}
		}else if(indoorvalue<=85){
			if(degree>=startAngle){
				isshunshizhen = true;
			}else{
				isshunshizhen = false;
			}
		}
	}
	
	/**
	 * Only gates onTouchEvent; colors change through setpowerOffColor and setpowerOpenColor.
	 */
	public void setPowerOnOrOff(boolean isOn){
		isPowerOn = isOn;
	}
	
	/**
	 * Decodes all four bitmaps from resources. It is called from every onMeasure, so each measure
	 * pass decodes new copies; the normal and pressed markers come from the same resource.
	 */
	private void initDrawable() {
		progressMark = BitmapFactory.decodeResource(mContext.getResources(),R.drawable.home_regulation_bar2);
		progressMarkPressed = BitmapFactory.decodeResource(mContext.getResources(),R.drawable.home_regulation_bar2);	
		circularbackground = BitmapFactory.decodeResource(mContext.getResources(),R.drawable.home_regulation_bar);
		indoorbitmap = BitmapFactory.decodeResource(mContext.getResources(),R.drawable.home_regulation_select);
	}

	/**
	 * Derives all geometry from the background bitmap rather than the measure specs: the center is
	 * at half its size, the outer radius is half the smaller side minus 25dp, and the inner radius
	 * is another 25dp in. Both dimensions are reported as the bitmap's width with EXACTLY, so the
	 * parent's constraints are not used.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		initDrawable();
		width = circularbackground.getWidth();
		height = circularbackground.getHeight();
		int size = width <= height ? width : height;
		// Integer division comes before widening, so an odd width of 301 gives cx 150.0.
		cx = width / 2;
		cy = height / 2;
		float with = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25,
				getResources().getDisplayMetrics());
		outerRadius = size / 2 - with;
		// Touches closer to the center than innerRadius are ignored by onTouchEvent.
		innerRadius = outerRadius - with;
		left = cx - outerRadius;
		right = cx + outerRadius;
		top = cy - outerRadius;
		bottom = cy + outerRadius;
		rect.set(left, top, right, bottom);
		// Each branch places startPoint at screen angle startAngle and the indoor point at
		// indoorvalueangle on the outer circle; the differing sin/cos forms all reduce to (cx + r
		// cos θ, cy + r sin θ). At 25, 50, 75 and 100 the indoor point is set directly to the
		// left, top, right or bottom point. Values above 100 match no branch and leave the points
		// as they were.
		if (indoorvalue < 25) {
			startPointX_indoor = (float) (cx - outerRadius
					* Math.sin(Math.toRadians((indoorvalueangle - 90))));
			startPointY_indoor = (float) (cy + outerRadius
					* Math.cos(Math.toRadians(indoorvalueangle - 90)));
			startPointX = (float) (cx - outerRadius
					* Math.cos(Math.toRadians(startAngle - 180)));
			startPointY = (float) (cy - outerRadius
					* Math.sin(Math.toRadians(startAngle - 180)));
		} else if (indoorvalue == 25) {
			startPointX_indoor = cx - outerRadius;
			startPointY_indoor = cy;
			startPointX = (float) (cx - outerRadius
					* Math.cos(Math.toRadians(startAngle - 180)));
			startPointY = (float) (cy - outerRadius
					* Math.sin(Math.toRadians(startAngle - 180)));
		} else if (indoorvalue < 35) {
			startPointX_indoor = (float) (cx - outerRadius
					* Math.cos(Math.toRadians(indoorvalueangle - 180)));
			startPointY_indoor = (float) (cy - outerRadius
					* Math.sin(Math.toRadians(indoorvalueangle - 180)));
			startPointX = (float) (cx - outerRadius
					* Math.cos(Math.toRadians(startAngle - 180)));
			startPointY = (float) (cy - outerRadius
					* Math.sin(Math.toRadians(startAngle - 180)));
		} else if (indoorvalue < 50) {
			startPointX = (float) (cx - outerRadius
					* Math.cos(Math.toRadians(startAngle - 180)));
			startPointY = (float) (cy - outerRadius
					* Math.sin(Math.toRadians(startAngle - 180)));
			startPointX_indoor = startPointX;
			startPointY_indoor = startPointY;
		} else if (indoorvalue == 50) {
			startPointX = cx;
			startPointY = cy - outerRadius;
			startPointX_indoor = startPointX;
			startPointY_indoor = startPointY;
		} else if (indoorvalue < 75) {
			startPointX = (float) (cx + outerRadius
					* Math.sin(Math.toRadians(startAngle - 270)));
			startPointY = (float) (cy - outerRadius
					* Math.cos(Math.toRadians(startAngle - 270)));
			startPointX_indoor = startPointX;
			startPointY_indoor = startPointY;
		} else if (indoorvalue == 75) {
			startPointX = cx + outerRadius;
			startPointY = cy;
			startPointX_indoor = startPointX;
			startPointY_indoor = startPointY;
		} else if (indoorvalue <= 85) {
			startPointX = (float) (cx + outerRadius
					* Math.cos(Math.toRadians(startAngle)));
			startPointY = (float) (cy + outerRadius
					* Math.sin(Math.toRadians(startAngle)));
			startPointX_indoor = startPointX;
			startPointY_indoor = startPointY;
		} else if (indoorvalue < 100) {
			startPointX_indoor = (float) (cx + outerRadius
					* Math.cos(Math.toRadians(indoorvalueangle)));
			startPointY_indoor = (float) (cy + outerRadius
					* Math.sin(Math.toRadians(indoorvalueangle)));
			startPointX = (float) (cx + outerRadius
					* Math.cos(Math.toRadians(startAngle)));
			startPointY = (float) (cy + outerRadius
					* Math.sin(Math.toRadians(startAngle)));
		} else if (indoorvalue == 100) {
			startPointX_indoor = cx;
			startPointY_indoor = cy + outerRadius;
			startPointX = (float) (cx + outerRadius
					* Math.cos(Math.toRadians(startAngle)));
			startPointY = (float) (cy + outerRadius
					* Math.sin(Math.toRadians(startAngle)));
		}
		Log.d("tag", "onmeause-----");
		// Every measure pass moves the marker back to the start point, whatever angle holds, until
		// the next touch or handler step recomputes it.
		markPointX = startPointX;
		markPointY = startPointY;
		super.onMeasure(
				MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY));
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// Only logs; all geometry is computed in onMeasure.
		Log.d("tag", "onSizeChanged--------");

	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Draws in order: the full ring, the arc from startAngle sweeping angle degrees clockwise,
		// the background bitmap shifted down 3dp, then the marker and indoor bitmaps; later layers
		// paint over earlier ones.
		if(isshunshizhen){
			canvas.drawCircle(cx, cy, outerRadius, circleRing);
			canvas.drawArc(rect, startAngle, angle, false, circleColor);
		}else{
			canvas.drawCircle(cx, cy, outerRadius, circleRing2);
			canvas.drawArc(rect, startAngle, angle, false, circleColor2);
		}
		 float y = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3
				, getResources().getDisplayMetrics());
		canvas.drawBitmap(circularbackground, 0, y, null);
		// dx and dy are the marker's top-left corner, recomputed from markPoint on every frame.
		dx = getXFromAngle();
		dy = getYFromAngle();
		drawMarkerAtProgress(canvas);
		inDoorBitmapdx = getXOfInDoorBitmap();
		inDoorBitmapdy = getYOfInDoorBitmap();
		drawInDoorBitmap(canvas);
	}

	private float dx;
	private float dy;
	float inDoorBitmapdx;
	float inDoorBitmapdy;

	private void drawMarkerAtProgress(Canvas canvas) {
		// Matrix.preRotate applies the rotation before the translation, so the bitmap turns about
		// its own center and is then moved to (dx, dy); rotating by startAngle + angle + 90 makes
		// it turn with the arc's end. Both branches take the pivot from the pressed bitmap's size.
		if (IS_PRESSED) {
			Matrix matrix = new Matrix();
			matrix.setTranslate(dx, dy);
			matrix.preRotate(startAngle + angle + 90, progressMarkPressed.getWidth()/2f,
					progressMarkPressed.getHeight()/2f);
			canvas.drawBitmap(progressMarkPressed, matrix, null);
		} else {
			Matrix matrix = new Matrix();
			matrix.setTranslate(dx, dy);
			matrix.preRotate(startAngle + angle + 90, progressMarkPressed.getWidth()/2f,
					progressMarkPressed.getHeight()/2f);
			canvas.drawBitmap(progressMark, matrix, null);
		}
	}

	/**
	 * 绘制表示实际温度的按钮
	 * 
	 * @param canvas
	 */
	private void drawInDoorBitmap(Canvas canvas) {
		// Uses the same rotate-then-translate as the marker, turned by indoorvalueangle + 90 so
		// the image follows the indoor position.
		Matrix matrix = new Matrix();
		matrix.setTranslate(inDoorBitmapdx, inDoorBitmapdy);
		matrix.preRotate(indoorvalueangle + 90,
				indoorbitmap.getWidth() / 2f, indoorbitmap.getHeight() / 2f);
		canvas.drawBitmap(indoorbitmap, matrix, null);
	}

	private float getXFromAngle() {
		// Uses the wider of the two marker bitmaps so that either one is centered on markPoint;
		// halving is integer, so a 41px bitmap is offset by 20.
		int size1 = progressMark.getWidth();
		int size2 = progressMarkPressed.getWidth();
		int size3 = size1 > size2 ? size1 : size2;
		return markPointX - (size3) / 2;
	}

	private float getYFromAngle() {
		int size1 = progressMark.getHeight();
		int size2 = progressMarkPressed.getHeight();
		int size3 = size1 > size2 ? size1 : size2;
		return markPointY - (size3) / 2;
	}

	private float getXOfInDoorBitmap() {
		// Centers the indoor bitmap on the indoor point.
		return startPointX_indoor - indoorbitmap.getWidth() / 2;
	}

	private float getYOfInDoorBitmap() {
		return startPointY_indoor - indoorbitmap.getHeight() / 2;
	}

	private void setAngle(int degrees, boolean fromUser) {
		// Turns a touch angle into the clockwise sweep from startAngle, wrapping past 360: with
		// startAngle 216, 270 gives 54 (progress 15) and 10 gives 360 - 206 = 154 (progress 43). A
		// touch exactly at startAngle falls to the else branch and gives 360. It stores the sweep
		// as markerAngle for seekTo1 and scales by maxProgress, while the handler scales by 100.
		if (degrees != -99) {
			if (degrees > startAngle) {
				angle = (degrees - startAngle);
			} else {
				angle = 360 - (startAngle - degrees);
			}
			markerAngle = angle;
			float value = (float) angle / (float) 360;
			float result = value * (float) maxProgress;
			int progress = Math.round(result);
			doProgress(progress, fromUser);
		}

	}

	private void doProgress(int progress, boolean fromUser) {
		// Stores progress and calls the listener directly with no null check, so
		// setSeekBarChangeListener must run before any touch or seek message.
		this.progress = progress;
		mListener.onProgressChange(this, progress, fromUser);
	}

	/**
	 * 设置总背景的颜色
	 * @param color
	 */
	public void setRingBackgroundColor(int color){
		// Affects only the ring drawn while isshunshizhen is true; no redraw is requested.
		circleRing.setColor(color);
	}
	
	/**
	 * 设置温度背景颜色关闭状态
	 */
	public void setpowerOffColor() {
		// Replaces the opaque paint in both pairs and leaves the translucent ones; nothing is
		// invalidated, so the change shows at the next draw.
		circleColor.setColor(Color.parseColor("#85ffffff"));
		circleRing.setColor(Color.parseColor("#ffb2b2b2"));
		circleColor2.setColor(Color.parseColor("#ffb2b2b2"));
		circleRing2.setColor(Color.parseColor("#85ffffff"));
	}
	
	/**
	 * 设置温度背景颜色打开状态
	 */
	public void setpowerOpenColor() {
		// Restores the constructor colors; this also takes effect at the next draw.
		circleColor.setColor(Color.parseColor("#85ffffff"));
		circleRing.setColor(Color.parseColor("#ff2fd864"));
		circleColor2.setColor(Color.parseColor("#ff2fd864"));
		circleRing2.setColor(Color.parseColor("#85ffffff"));
	}
	/**
	 * 设置圆弧颜色
	 * 
	 * @param progressColor
	 */
	public void setProgressColor(int progressColor) {
		// Changes only circleColor, the arc paint used while isshunshizhen is true.
		this.circleColor.setColor(progressColor);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX(); // CircularSeekBar的X坐标
		float y = event.getY(); // CircularSeekBar的Y坐标
        // With power off, every event is consumed and nothing changes.
        if(!isPowerOn){
    	return true;	
        }
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			// Down and move share the same steps; only the release reports fromUser true.
			up = false;
			IS_PRESSED = true;
			// Events inside the inner circle are consumed but leave the angle alone; IS_PRESSED is
			// already set by then.
			float distanceFromCenter = (float) Math
					.sqrt(Math.pow(x - cx, 2) + Math.pow(y - cy, 2));
			if (distanceFromCenter < innerRadius) {
				return true;
			}
			// atan2 on (cy - y) gives the usual counterclockwise math angle with y up, and the
			// branches below turn it into Canvas degrees. A point straight below the center gives
			// -90 and becomes 90; straight above gives 90 and becomes 270; exactly 0 stays 0.
			degrees = (float) Math
					.toDegrees(Math.atan2((cy - y), (x - cx)));
			if(degrees<0){
				degrees = Math.abs(degrees);
			}else if(degrees>0){
				degrees = 360 - degrees;
			}
			// Together these two tests reject 36 < degrees < 216, the part of the ring around the
			// bottom, so only the arc from 216 through the top to 36 responds.
			if(degrees<90 && degrees>36){
				return true;
			}else if(degrees<216 && degrees>=90){
				return true;
			}
			 // Records the accepted angle for ACTION_UP and updates isshunshizhen before the arc
			 // is redrawn.
			 setShunshizhen(xxxdegress = degrees);
			// atan2(x - cx, cy - y) is the clockwise angle from straight up; subtracting π/2 turns
			// it into the clockwise angle from the right, so the marker is projected onto the
			// outer circle in the direction of the finger.
			markPointX = (float) (cx+outerRadius*Math.cos(Math.atan2(x-cx, cy-y)-1.5707963267948966));
			markPointY = (float) (cy+outerRadius*Math.sin(Math.atan2(x-cx, cy-y)-1.5707963267948966));
			// up is false here, so drag updates reach the listener with fromUser false.
			setAngle(Math.round(degrees), up);
			invalidate();
			return true;

		}
		case MotionEvent.ACTION_UP: {
			// Reapplies the last accepted angle with fromUser true, even if every point of this
			// gesture was rejected, so the listener sees the release at the last valid position.
			up = true;
			IS_PRESSED = false;
			setAngle(Math.round(xxxdegress), up);
			invalidate();
			return true;
		}
		case MotionEvent.ACTION_MOVE: {
			up = false;
			IS_PRESSED = true;
			float distanceFromCenter = (float) Math
					.sqrt(Math.pow(x - cx, 2) + Math.pow(y - cy, 2));
			if (distanceFromCenter < innerRadius) {
				return true;
			}
			degrees = (float) Math
					.toDegrees(Math.atan2((cy - y), (x - cx)));
			if(degrees<0){
				degrees = Math.abs(degrees);
			}else if(degrees>0){
				degrees = 360 - degrees;
			}
			if(degrees<90 && degrees>36){
				return true;
			}else if(degrees<216 && degrees>=90){
				return true;
			}
			 setShunshizhen(xxxdegress = degrees);
			markPointX = (float) (cx+outerRadius*Math.cos(Math.atan2(x-cx, cy-y)-1.5707963267948966));
			markPointY = (float) (cy+outerRadius*Math.sin(Math.atan2(x-cx, cy-y)-1.5707963267948966));
			setAngle(Math.round(degrees), up);
			invalidate();
			return true;
		}
		case MotionEvent.ACTION_CANCEL: {
			// Cancel leaves IS_PRESSED and the angle as they were.
			return true;
		}
		default:
			return true;
		}

	}
}
