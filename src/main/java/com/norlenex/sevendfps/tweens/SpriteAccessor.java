/*
 * Lets the tween engine animate a Sprite's scale as two values, x then y, or its alpha as one
 * value. getValues fills the engine's array and returns how many slots it used, and setValues
 * applies the interpolated values in that same order.
 */
package com.norlenex.sevendfps.tweens;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.graphics.g2d.Sprite;

public class SpriteAccessor implements TweenAccessor<Sprite> {
	public static final int
			TWEEN_SCALE = 0,
			TWEEN_ALPHA = 1
	;
	
	@Override
	public int getValues(Sprite target, int tweenType, float[] returnValues) {
		switch (tweenType) {
			case TWEEN_SCALE:
				returnValues[0] = target.getScaleX();
				returnValues[1] = target.getScaleY();
				return 2;
			case TWEEN_ALPHA:
				// Alpha is read from the sprite's color and written back through setAlpha.
				returnValues[0] = target.getColor().a;
				return 1;
		}

		return 0;
	}

	@Override
	public void setValues(Sprite target, int tweenType, float[] newValues) {
		switch (tweenType) {
			case TWEEN_SCALE:
				target.setScale(newValues[0], newValues[1]);
				return;
			case TWEEN_ALPHA:
				target.setAlpha(newValues[0]);
				return;
		}
	}
}
