/*
 * Lets the Universal Tween Engine animate a libGDX Vector2's x, y or both. getValues copies the
 * chosen components into the engine's buffer and returns how many it wrote. setValues writes the
 * interpolated values back in the same order.
 */
package com.norlenex.sevendfps.tweens;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.math.Vector2;

public class Vector2Accessor implements TweenAccessor<Vector2> {
	/**
	 * Tween type ids. TWEEN_XY uses two buffer slots, x then y.
	 */
	public static final int
			TWEEN_X = 0,
			TWEEN_Y = 1,
			TWEEN_XY = 2
	;
	
	@Override
	public int getValues(Vector2 target, int tweenType, float[] returnValues) {
		switch (tweenType) {
			case TWEEN_X:
				returnValues[0] = target.x;
				return 1;
			case TWEEN_Y:
				returnValues[0] = target.y;
				return 1;
			case TWEEN_XY:
				returnValues[0] = target.x;
				returnValues[1] = target.y;
				return 2;
		}

		// An unknown tween type reports zero values.
		return 0;
	}

	@Override
	public void setValues(Vector2 target, int tweenType, float[] newValues) {
		switch (tweenType) {
			case TWEEN_X:
				target.x = newValues[0];
				return;
			case TWEEN_Y:
				target.y = newValues[0];
				return;
			case TWEEN_XY:
				target.x = newValues[0];
				target.y = newValues[1];
				return;
		}
	}
}
