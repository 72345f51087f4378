/*
 * Static helpers for making Views shake, pulse, blink or slide. The first two methods only build
 * and return an Animation, which the caller must attach and start. The other methods build their
 * animation and start it on the given View. The helpers use both view animations (Animation,
 * AnimationSet) and property animation (ObjectAnimator with keyframes). View animations only
 * change how the View is drawn. The property animation changes the View's real scaleX, scaleY and
 * rotation values while it runs.
 */
package gjhl.com.myapplication.ui.common;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.util.Property;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.CycleInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

/**
 * 图标摇晃集中在一个类里面
 */

public class AllAnimationFunction {

	/**
	 * 定义 左右摇晃 的动画
	 */
	public static Animation shakeAnimationLeftRight(int count) {
		// The offset runs from 0 to 10 pixels along x. CycleInterpolator(count) maps time through
		// a sine whose output runs from -1 to 1, so the view swings between -10 and +10 pixels. It
		// makes count full swings per 1000 ms run, so count = 5 gives five left-right swings each
		// second.
		final Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
		translateAnimation.setInterpolator(new CycleInterpolator(count));//振动的次数
		// 100000 repeats of 1000 ms come to about 27.8 hours, so the motion looks continuous even
		// though the count is finite.
		translateAnimation.setRepeatCount(100000);//重复执行次数
		translateAnimation.setDuration(1000);//动画播放时间
		return translateAnimation;

	}

	/**
	 * 定义从某控件中心开始的旋转摇晃
	 */
	public static Animation shakeAnimationCenter(int count) {
		// Pivots at half the view's own width and height, which is its centre. With the cycle
		// interpolator the angle swings between -20 and +20 degrees, making count swings per 3000
		// ms.
		final Animation rotateAnimation = new RotateAnimation(0, 20, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		rotateAnimation.setInterpolator(new CycleInterpolator(count));//振动的次数
		// -1 is the value of Animation.INFINITE, so this rotation repeats until it is cleared.
		rotateAnimation.setRepeatCount(-1);//重复执行次数
		rotateAnimation.setDuration(3000);//动画播放时间
		return rotateAnimation;

	}


	/**
	 * 组合动画View实现缩放旋转抖动
	 *
	 * @param view        执行动画的View
	 * @param sx          起始缩放值
	 * @param ex          结束缩放值
	 * @param rotateAngle 旋转角度
	 * @param duration    动画播放时间
	 */
	public static void startShakeByViewAnim(final View view, float sx, float ex,
	                                        float rotateAngle, long duration) {
		// A null view returns without doing anything.
		if (view == null)
			return;

		// Scales both axes from sx to ex. No pivot is given, so the scaling grows from the view's
		// top-left corner.
		Animation scaleAnim = new ScaleAnimation(sx, ex, sx, ex);
		Animation rotateAnim = new RotateAnimation(-rotateAngle, rotateAngle,
				Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f
		);

		scaleAnim.setDuration(duration);
		// Each sweep from -rotateAngle to +rotateAngle takes a tenth of duration, and REVERSE with
		// INFINITE rocks the view back and forth. For example, duration 1000 gives 100 ms sweeps.
		// Because this is long division, a duration under 10 gives 0.
		rotateAnim.setDuration(duration / 10);
		rotateAnim.setRepeatMode(Animation.REVERSE);
		rotateAnim.setRepeatCount(Animation.INFINITE);

		// Passing false lets each child keep its own interpolator instead of sharing the set's.
		AnimationSet animSet = new AnimationSet(false);
		animSet.addAnimation(scaleAnim);
		animSet.addAnimation(rotateAnim);

		view.startAnimation(animSet);
	}

	/**
	 * 组合动画Property实现缩放旋转抖动
	 *
	 * @param view     执行动画的View
	 * @param sx       四分之一处的缩放值
	 * @param ex       二分之一到四分之三处的缩放值
	 * @param angle    旋转角度
	 * @param duration 动画播放时间
	 */
	public static void startShakeByPropertyAnim(final View view, float sx, float ex,
	                                            float angle, long duration) {
		if (view == null)
			return;


		// Keyframe fractions are shares of the total duration. Take duration 1000, sx 0.9 and ex
		// 1.1: the view shrinks from 1 to 0.9 by 250 ms, grows to 1.1 by 500 ms, holds 1.1 until
		// 750 ms, and returns to 1 at 1000 ms.
		PropertyValuesHolder scaleX = PropertyValuesHolder.ofKeyframe(
				View.SCALE_X,
				Keyframe.ofFloat(0f, 1f),
				Keyframe.ofFloat(.25f, sx),
				Keyframe.ofFloat(.5f, ex),
				Keyframe.ofFloat(.75f, ex),
				Keyframe.ofFloat(1f, 1f)
		);
		// Uses the same keyframes as scaleX, so the view keeps its proportions.
		PropertyValuesHolder scaleY = PropertyValuesHolder.ofKeyframe(
				View.SCALE_Y,
				Keyframe.ofFloat(0f, 1f),
				Keyframe.ofFloat(.25f, sx),
				Keyframe.ofFloat(.5f, ex),
				Keyframe.ofFloat(.75f, ex),
				Keyframe.ofFloat(1f, 1f)
		);
		Property<View, Float> rotation = View.ROTATION;
		// Nine keyframes from 0.1 to 0.9 alternate between -angle and +angle. The rotation starts
		// and ends at 0, so the view finishes upright.
		PropertyValuesHolder rotate = PropertyValuesHolder.ofKeyframe(
				rotation,
				Keyframe.ofFloat(0f, 0f),
				Keyframe.ofFloat(.1f, -angle),
				Keyframe.ofFloat(.2f, angle),
				Keyframe.ofFloat(.3f, -angle),
				Keyframe.ofFloat(.4f, angle),
				Keyframe.ofFloat(.5f, -angle),
				Keyframe.ofFloat(.6f, angle),
				Keyframe.ofFloat(.7f, -angle),
				Keyframe.ofFloat(.8f, angle),
				Keyframe.ofFloat(.9f, -angle),
				Keyframe.ofFloat(1f, 0f)
		);

		// One animator drives all three holders, so scale and rotation share one duration and
		// clock. No repeat is set, so it plays once.
		ObjectAnimator objectAnim = ObjectAnimator.ofPropertyValuesHolder(view,
				scaleX, scaleY, rotate);
		objectAnim.setDuration(duration);
		objectAnim.start();
	}

	/**
	 * 持续闪烁
	 * @param v 需要闪烁的View
	 */
	public static void ssByViewAnim(View v) {
		// Alpha runs from 0.1 to 1 each second. RESTART jumps straight back to 0.1, which gives a
		// blink instead of a smooth fade in and out.
		AlphaAnimation mAlphaAnimation = new AlphaAnimation(0.1F, 1.0F);
		mAlphaAnimation.setDuration(1000);
		mAlphaAnimation.setRepeatCount(-1);
		mAlphaAnimation.setRepeatMode(Animation.RESTART);
		v.setAnimation(mAlphaAnimation);
		mAlphaAnimation.start();
	}

	public static void ybByViewAnim(View v) {
		// Moves x from 15 to 35 pixels with y held at 5, over 500 ms. RESTART snaps it back to x =
		// 15 each time, so the view keeps sliding the same 20 pixels rightward.
		TranslateAnimation ta = new TranslateAnimation(15, 35, 5, 5);
		ta.setDuration(500);
		ta.setRepeatCount(-1);
		ta.setRepeatMode(Animation.RESTART);
		v.setAnimation(ta);
		ta.start();
	}
}
