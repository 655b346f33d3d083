/*
 * Builds animators without starting them, so callers call start(). reveal and hide clip the view
 * to a circle around center, whose full radius reaches the farthest corner, and pass the view to
 * the AnimationListener at the end. animateHeight rewrites the layout height on every frame.
 */
package helpers;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Point;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;

/**
 * Animations of the search bar: circular reveal and hide around a centre point, and a height
 * change for the scroll view below it.
 */
public class AnimHelper {

    public static Animator reveal(final View view, int duration, final AnimationListener listener, Point center) {
        // The radius grows from 0, so the view is made visible at the start, before the first
        // frame.
        Animator animator = ViewAnimationUtils.createCircularReveal(view, center.x, center.y, 0, radius(view, center));
        animator.setDuration(duration);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The listener's return value is not used on reveal.
                listener.onAnimationEnd(view);
            }
        });
        return animator;
    }

    public static Animator hide(final View view, int duration, final AnimationListener listener, Point center) {
        // Shrinks from the full radius down to 0.
        Animator animator = ViewAnimationUtils.createCircularReveal(view, center.x, center.y, radius(view, center), 0);
        animator.setDuration(duration);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The view is set INVISIBLE only when the listener returns false; true leaves its
                // visibility as it is.
                if (!listener.onAnimationEnd(view)) {
                    view.setVisibility(View.INVISIBLE);
                }
            }
        });
        return animator;
    }

    public static Animator animateHeight(final View view, int fromHeight, int toHeight, int duration) {
        ValueAnimator animator = ValueAnimator.ofInt(fromHeight, toHeight);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewGroup.LayoutParams params = view.getLayoutParams();
                // Each frame writes the animated int to the height, and setLayoutParams asks for a
                // new layout pass.
                params.height = (Integer) animation.getAnimatedValue();
                view.setLayoutParams(params);
            }
        });
        return animator;
    }

    // Distance from the centre to the farthest corner, so the circle covers the whole view.
    private static float radius(View view, Point center) {
        // Example: a 100x50 view with centre (20,10) gives dx 80, dy 40 and a radius of about
        // 89.4.
        int dx = Math.max(center.x, view.getWidth() - center.x);
        int dy = Math.max(center.y, view.getHeight() - center.y);
        return (float) Math.hypot(dx, dy);
    }
}
