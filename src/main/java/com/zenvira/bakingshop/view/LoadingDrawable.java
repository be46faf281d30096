/*
 * Draws an animated three-dot loading indicator, in which a middle dot and two side dots swap size
 * and colour in turn. The drawable hands painting to the nested Ring, which holds the scale,
 * translate and mode state. A View Animation run on the parent view feeds its interpolated time
 * into Ring.setScalePercent, and Ring asks for a redraw through the drawable's callback. Each
 * repeat of the animation flips Ring's strong flag, which reverses the direction of the swap.
 * While breathing is off, setTranslate slides the side dots toward the centre, and stop returns
 * the drawable to three equal static dots.
 */
package com.zenvira.bakingshop.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.annotation.NonNull;

import app.display.ScreenUtil;

import java.util.ArrayList;

public class LoadingDrawable extends Drawable implements Animatable {

    /**
     * Sizes are in dp; setSizeParameters multiplies them by the screen density.
     */
    public static final float CIRCLE_RADIUS = 10f; //圆半径
    public static final float CIRCLE_MARGIN = 6f;  //圆圈之间的间隙

    /**
     * Length in ms of one breathing cycle. The animation repeats without end, and each cycle is
     * one swap.
     */
    public static final int ANIMATION_DURATION = 333;

    /**
     * Ring.draw reads only entries 0 and 1. It blends between them while breathing and paints
     * every dot with entry 1 when static.
     */
    public final int[] COLORS = {0xffFFE0A7, 0xffFF9648, 0xff00ff00, 0xff0000ff, 0xff444444, 0xff00ff00, 0xffffffff};

    public final Ring mRing;
    public Animation mAnimation;
    public View mParent;

    /**
     * Animations checked by isRunning; setupAnimators adds the single breathing animation here.
     */
    public ArrayList<Animation> mAnimations = new ArrayList<>();
    public Resources mResources;

    public int mMargin;
    public int mWidth;
    public int mHeight;
    public int mRadius;

    public LoadingDrawable(Context context, View parent){
        mParent = parent;
        mResources = context.getResources();
        setSizeParameters();
        // Ring receives the margin in pixels, so setSizeParameters must run before this line.
        mRing = new Ring(callback, mMargin);
        mRing.setColors(COLORS);
        mRing.reset();

        setupAnimators();
    }

    /**
     * Converts dp to px. The intrinsic width fits three radii plus two margins. Example at density
     * 2.0: margin 12, radius and height 20, width 60 + 24 = 84 px.
     */
    private void setSizeParameters() {
        mMargin  = (int) (CIRCLE_MARGIN  * ScreenUtil.getInstance().getDensity());
        mHeight = mRadius = (int) (CIRCLE_RADIUS * ScreenUtil.getInstance().getDensity());
        mWidth = mRadius * 3 + mMargin * 2;
    }

    /**
     * Redraw and scheduling requests from the Ring are routed to this drawable's `invalidateSelf`,
     * `scheduleSelf` and `unscheduleSelf`.
     */
    public Drawable.Callback callback = new Drawable.Callback(){

        @Override
        public void invalidateDrawable(Drawable d){
            invalidateSelf();
        }

        @Override
        public void scheduleDrawable(Drawable d, Runnable what, long when){
            scheduleSelf(what, when);
        }

        @Override
        public void unscheduleDrawable(Drawable d, Runnable what){
            unscheduleSelf(what);
        }
    };

    /**
     * The anonymous Animation changes no view property. Its applyTransformation only passes the
     * 0..1 time on to the ring, so running it on the parent view drives redraws without moving the
     * parent.
     */
    private void setupAnimators(){
        final Ring ring= mRing;

        final Animation animation = new Animation() {
            @Override
            public void applyTransformation(float t, Transformation transformation) {
                super.applyTransformation(t, transformation);
                ring.setScalePercent(t);
            }
        };
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.RESTART);

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // Flipping strong at each restart makes the next cycle run the swap back the other
                // way. Sizes and colours therefore continue from where the last cycle ended
                // instead of jumping.
                ring.setStrong(!ring.getStrong());
            }
        });

        mAnimation = animation;

        mAnimations.add(mAnimation);
    }

    @Override
    public void draw(Canvas canvas) {
        // Guards the canvas state around Ring's drawing.
        int saveCount = canvas.save();

        Rect bounds = getBounds();

        final Ring ring = mRing;

        ring.draw(canvas, bounds);

        canvas.restoreToCount(saveCount);
    }

    @Override
    public void setAlpha(int alpha) {
        mRing.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        mRing.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        // Translucent because the dots leave the rest of the bounds transparent.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicHeight() {
        return mHeight;
    }

    @Override
    public int getIntrinsicWidth(){
        return mWidth;
    }

    // ************动画平移距离********************
    public void setTranslate(float translate) {
        // Stored on the ring, but Ring.draw ignores it while breathing, so it only shows before
        // start or after stop.
        mRing.setTranslate(translate);
    }

    @Override
    public void start() {
        // A second start during a running cycle is ignored, so the scale does not jump back
        // mid-swap.
        if (isRunning()) {
            return;
        }

        // Ring.reset clears scale and translate but keeps the strong flag, so a restart continues
        // in whichever swap direction was last set.
        mAnimation.reset();

        mRing.reset();
        mRing.setBreathe(true);

        mAnimation.setDuration(ANIMATION_DURATION);
        // The animation runs through the parent view's animation system and advances as the parent
        // draws.
        mParent.startAnimation(mAnimation);
    }

    @Override
    public void stop() {
        // Clearing the parent's animation ends the cycle. reset turns breathing off, so the next
        // draw shows three equal static dots.
        mParent.clearAnimation();
        mRing.reset();
    }

    @Override
    public boolean isRunning() {
        // Running means some listed animation has started and not yet ended.
        ArrayList<Animation> animations = mAnimations;
        int N = animations.size();
        for (int i = 0; i < N; i++) {
            Animation animation = animations.get(i);
            if (animation.hasStarted() && !animation.hasEnded()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Drawing state for the three dots. It is not a Drawable itself and reaches its owner only
     * through mCallback.
     */
    public static class Ring{
        public Drawable.Callback mCallback;

        public int[] mColors;
        public int mColorIndex;

        /**
         * Pixels trimmed from each side of the bounds before the dots are sized.
         */
        public float mStrokeInset = 2.5f;

        public final RectF mTempBounds = new RectF();
        public final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public float mScale;
        public float mMargin;
        public float mTranslate;

        public boolean mBreathe = true;
        public boolean mStrong = false;

        public Ring(Drawable.Callback callback, float margin) {
            mCallback = callback;
            mCirclePaint.setStyle(Paint.Style.FILL);

            mMargin = margin;
        }

        public void setStrong(boolean strong) {
            mStrong = strong;
        }

        public boolean getStrong() {
            return mStrong;
        }

        public void setBreathe(boolean breathe) {
            mBreathe = breathe;
        }

        public boolean getBreathe() {
            return mBreathe;
        }

        public void draw(Canvas c, Rect bounds) {
            final RectF arcBounds = mTempBounds;
            // Breathing and translating exclude each other: breathing zeroes translate, and static
            // mode zeroes scale.
            mScale = (mBreathe ? mScale : 0);
            mTranslate = (mBreathe ? 0 : mTranslate);
            arcBounds.set(bounds);
            arcBounds.inset(mStrokeInset, mStrokeInset);

            // Example with bounds 84x20 and a 12 px margin: the inset box is 15 high, so radius is
            // 7.5, and at translate 0 the side dots sit 27 px from the centre. At translate 1 the
            // offset is 0, stacking all three dots on the centre.
            float radius = arcBounds.height() / 2.0f;
            float offset = (arcBounds.height() + mMargin) * (1 - mTranslate);
            float smallRadius = 0;
            float strongRadius = 0;

            if (mBreathe) {
                // With strong false, scale 0 gives the middle dot radius/2 and the sides radius,
                // and scale 1 gives the reverse. Strong swaps the two formulas, so each cycle
                // starts from the sizes the previous cycle ended with.
                if (mStrong) {
                    smallRadius = (radius / 2) * (2 - mScale);
                    strongRadius = (radius / 2) * (1 + mScale);
                } else {
                    smallRadius = (radius / 2) * (1 + mScale);
                    strongRadius = (radius / 2) * (2 - mScale);
                }
            } else {
                smallRadius = (arcBounds.height() / 2);
                strongRadius = (arcBounds.height() / 2);
            }

            int colorMiddle = 0;
            int colorSide = 0;

            // Colours follow the same pattern. With strong false, the middle dot moves from colour
            // 0 to colour 1 and the sides from 1 to 0 as scale rises.
            if (mBreathe) {
                if (mStrong) {
                    colorMiddle = blendColors(mColors[0], mColors[1], mScale);
                    colorSide = blendColors(mColors[1], mColors[0], mScale);
                } else {
                    colorMiddle = blendColors(mColors[1], mColors[0], mScale);
                    colorSide = blendColors(mColors[0], mColors[1], mScale);
                }
            } else {
                colorMiddle = mColors[1];
                colorSide = mColors[1];
            }

            mCirclePaint.setColor(colorMiddle);
            c.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), smallRadius, mCirclePaint);

            mCirclePaint.setColor(colorSide);
            c.drawCircle(bounds.exactCenterX() - offset, bounds.exactCenterY(), strongRadius, mCirclePaint);
            c.drawCircle(bounds.exactCenterX() + offset, bounds.exactCenterY(), strongRadius, mCirclePaint);
        }

        /**
         * Blends each channel linearly, weighted toward color1 by scale. Scale 0 returns color2,
         * scale 1 returns color1, and 0.5 gives the channel averages. Alpha is dropped, so the
         * result is always opaque.
         */
        private int blendColors(int color1, int color2, float scale) {
            float inverseScale = 1 - scale;
            int r = (int) ((255 & color1 >> 16) * scale + (255 & color2 >> 16) * inverseScale);
            int g = (int) ((255 & color1 >> 8) * scale + (255 & color2 >> 8) * inverseScale);
            int b = (int) ((255 & color1) * scale + (255 & color2) * inverseScale);
            return Color.rgb(r, g, b);
        }

        public void setScalePercent(float scale) {
            mScale = scale;
            // Each new scale asks for a redraw through the drawable's callback.
            invalidateSelf();
        }

        public void setAlpha(int alpha) {
        }

        public void setColorFilter(ColorFilter filter) {
        }

        public void setTranslate(float value) {
            mTranslate = value;
            invalidateSelf();
        }

        /**
         * Turns breathing off and zeroes scale and translate; the strong flag and the colours are
         * kept.
         */
        public void reset() {
            mBreathe = false;
            mScale = 0.0f;
            mTranslate = 0.0f;
        }

        public void setColors(@NonNull int[] colors) {
            mColors = colors;
            setColorIndex(0);
        }

        public void setColorIndex(int index) {
            mColorIndex = index;
        }

        public void goToNextColor() {
            // Wraps back to 0 after the last colour.
            setColorIndex((mColorIndex + 1) % (mColors.length));
        }

        private void invalidateSelf() {
            if (mCallback != null) {
                // Passes null because the drawable's callback ignores its argument and invalidates
                // the drawable itself.
                mCallback.invalidateDrawable(null);
            }
        }

    }
}
