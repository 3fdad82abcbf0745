/*
 * Stand-in for BasePopup's razerdp.basepopup.BasePopupWindow (not served by any registry here),
 * written over android.widget.PopupWindow with only the members the app's popups use. The window
 * covers the screen with the background colour; the content sits in it by the popup gravity, and a
 * tap on the background dismisses. dismiss() plays the dismiss animation and closes the window
 * when it ends.
 */
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public abstract class BasePopupWindow {

    private final Activity context;
    private final FrameLayout root;
    private final View contentView;
    private final PopupWindow window;
    private int maxWidth;
    private boolean dismissing;
    private OnDismissListener onDismissListener;

    public BasePopupWindow(Context context) {
        this.context = (Activity) context;
        // The background stays transparent until setBackgroundColor is called, so nothing is
        // dimmed by default, whereas BasePopup shows a translucent dark background unless told
        // otherwise.
        root = new FrameLayout(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                if (maxWidth > 0 && contentView.getMeasuredWidth() > maxWidth) {
                    contentView.measure(MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.EXACTLY),
                            MeasureSpec.makeMeasureSpec(contentView.getMeasuredHeight(), MeasureSpec.EXACTLY));
                }
            }
        };
        root.setOnClickListener(v -> dismiss());
        contentView = onCreateContentView();
        // Taps on the content itself must not reach the background.
        contentView.setClickable(true);
        root.addView(contentView);
        setPopupGravity(Gravity.CENTER);
        // Being focusable, the platform window closes itself on the back key, which skips the
        // dismiss animation; BasePopup sends back presses through its animated dismiss.
        window = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        window.setOnDismissListener(() -> {
            dismissing = false;
            contentView.clearAnimation();
            if (onDismissListener != null) {
                onDismissListener.onDismiss();
            }
        });
    }

    public abstract View onCreateContentView();

    protected Animation onCreateShowAnimation() {
        return null;
    }

    protected Animation onCreateDismissAnimation() {
        return null;
    }

    public View createPopupById(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, root, false);
    }

    public Activity getContext() {
        return context;
    }

    public View getContentView() {
        return contentView;
    }

    public View findViewById(int id) {
        return contentView.findViewById(id);
    }

    public BasePopupWindow setPopupGravity(int gravity) {
        ((FrameLayout.LayoutParams) contentView.getLayoutParams()).gravity = gravity;
        contentView.requestLayout();
        return this;
    }

    public BasePopupWindow setBackgroundColor(int color) {
        root.setBackgroundColor(color);
        return this;
    }

    public BasePopupWindow setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
        root.requestLayout();
        return this;
    }

    public BasePopupWindow setWidth(int width) {
        contentView.getLayoutParams().width = width;
        contentView.requestLayout();
        return this;
    }

    public BasePopupWindow setHeight(int height) {
        contentView.getLayoutParams().height = height;
        contentView.requestLayout();
        return this;
    }

    public BasePopupWindow setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
        return this;
    }

    public boolean isShowing() {
        return window.isShowing() && !dismissing;
    }

    public void showPopupWindow() {
        showPopupWindow(context.getWindow().getDecorView());
    }

    /**
     * The anchor gives the window to show over; the content is placed by the popup gravity.
     */
    public void showPopupWindow(View anchor) {
        if (dismissing) {
            dismissing = false;
            contentView.clearAnimation();
        }
        if (window.isShowing()) {
            return;
        }
        // Only the anchor's root view is used, so the window fills it from the top-left and
        // gravity places the content; BasePopup places the popup relative to the anchor view
        // itself.
        window.showAtLocation(anchor.getRootView(), Gravity.NO_GRAVITY, 0, 0);
        Animation animation = onCreateShowAnimation();
        if (animation != null) {
            contentView.startAnimation(animation);
        }
    }

    public void dismiss() {
        if (!isShowing()) {
            return;
        }
        Animation animation = onCreateDismissAnimation();
        if (animation == null) {
            window.dismiss();
            return;
        }
        dismissing = true;
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation a) {
            }

            @Override
            public void onAnimationEnd(Animation a) {
                if (dismissing) {
                    window.dismiss();
                }
            }

            @Override
            public void onAnimationRepeat(Animation a) {
            }
        });
        contentView.startAnimation(animation);
    }

    public interface OnDismissListener {
        void onDismiss();
    }
}
