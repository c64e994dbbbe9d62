/*
 * Lets the tween engine read and write a Color's four channels as one tween type: getValues copies
 * r, g, b and a into the engine's array and reports four slots, and setValues writes them back in
 * the same order.
 */
package com.norlenex.sevendfps.tweens;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.graphics.Color;

public class ColorAccessor implements TweenAccessor<Color> {
	public static final int
			TWEEN_RGBA = 4
	;
	
	@Override
	public int getValues(Color target, int tweenType, float[] returnValues) {
		switch (tweenType) {
			case TWEEN_RGBA:
				returnValues[0] = target.r;
				returnValues[1] = target.g;
				returnValues[2] = target.b;
				returnValues[3] = target.a;
				return 4;
		}

		// An unknown tween type reports zero values, so the engine has nothing to interpolate.
		return 0;
	}

	@Override
	public void setValues(Color target, int tweenType, float[] newValues) {
		switch (tweenType) {
			case TWEEN_RGBA:
				target.set(newValues[0], newValues[1], newValues[2], newValues[3]);
				return;
		}
	}
}
