// Stand-in for the SmallBang animation library, which no registry here serves: bang() plays a
// short burst (the view swells and settles back) and tells the listener set at that moment when it
// starts, and the listener set when it ends that it has ended.
package xyz.hanks.library;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.View;

public class SmallBang {

    private SmallBangListener mListener;

    public static SmallBang attach2Window(Activity activity) {
        return new SmallBang();
    }

    public void setmListener(SmallBangListener listener) {
        mListener = listener;
    }

    public void bang(final View view) {
        ValueAnimator burst = ValueAnimator.ofFloat(1f, 1.4f, 1f);
        burst.setDuration(300);
        burst.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float scale = (float) animation.getAnimatedValue();
                view.setScaleX(scale);
                view.setScaleY(scale);
            }
        });
        burst.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (mListener != null) {
                    mListener.onAnimationStart();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (mListener != null) {
                    mListener.onAnimationEnd();
                }
            }
        });
        burst.start();
    }
}
