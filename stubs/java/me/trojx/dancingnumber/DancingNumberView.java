/*
 * A second dance removes the running animator's listeners before cancelling it, so the old
 * animation's end does not overwrite the text. Text that is not a whole number is left without
 * animation.
 */
package me.trojx.dancingnumber;

/*
 * Stand-in for DancingNumberView: a TextView whose dance() counts the shown whole number up from
 * 0 to the number in its text over about one second, ending exactly on that number.
 */

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class DancingNumberView extends AppCompatTextView {

    private static final long DURATION = 1000;

    private ValueAnimator animator;

    public DancingNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void dance() {
        final String target = getText().toString().trim();
        final long number;
        try {
            number = Long.parseLong(target);
        } catch (NumberFormatException e) {
            // 不是整数就原样显示
            return;
        }
        if (animator != null) {
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setText(String.valueOf(Math.round(number * animation.getAnimatedFraction())));
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setText(target);
            }
        });
        setText("0");
        animator.start();
    }
}
