// Stand-in for the EasyFlipView card view library, which no registry here serves: a layout whose
// first child is the front face and second child the back face. One face shows at a time;
// flipTheView() turns the card to the other face with a flip of the set duration, when enabled.
package com.wajahatkarim3.easyflipview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class EasyFlipView extends FrameLayout {

    private int flipDuration = 500;
    private boolean flipEnabled = true;

    public EasyFlipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        getChildAt(1).setVisibility(GONE);
    }

    public void setFlipDuration(int flipDuration) {
        this.flipDuration = flipDuration;
    }

    public void setFlipEnabled(boolean flipEnabled) {
        this.flipEnabled = flipEnabled;
    }

    public void flipTheView() {
        if (!flipEnabled) {
            return;
        }
        final boolean backShown = getChildAt(1).getVisibility() == VISIBLE;
        final View from = getChildAt(backShown ? 1 : 0);
        final View to = getChildAt(backShown ? 0 : 1);
        // the first half turns the shown face edge-on, the second half brings the other face round
        animate().rotationY(90).setDuration(flipDuration / 2).withEndAction(new Runnable() {
            @Override
            public void run() {
                from.setVisibility(GONE);
                to.setVisibility(VISIBLE);
                setRotationY(-90);
                animate().rotationY(0).setDuration(flipDuration / 2).start();
            }
        }).start();
    }
}
