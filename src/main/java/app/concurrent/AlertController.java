/*
 * Holds the state for an alert dialog. This includes layout resource ids read from the theme, plus
 * the title, message, icon and list settings, and each of the three buttons' text, icon and click
 * Message. The constructor reads the AlertDialog style attributes once and recycles the typed
 * array. It then asks the dialog's delegate for a window without a title. setButton stores a
 * button's text and builds its Message from the handler created for the dialog. The static helpers
 * handle layout: they centre one button, toggle scroll indicators and pick which container view to
 * use.
 */
package app.concurrent;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.R;
import androidx.appcompat.app.AlertController$RecycleListView;
import androidx.core.widget.NestedScrollView;

public final class AlertController {
    /**
     * Index of the checked list item; the constructor starts it at -1, meaning none.
     */
    public int checkedItem;
    public int iconId;
    public Button negativeButton;
    public Message negativeButtonMessage;
    public CharSequence negativeButtonText;
    public Drawable negativeButtonIcon;
    public Button neutralButton;
    public Message neutralButtonMessage;
    public CharSequence neutralButtonText;
    public Drawable neutralButtonIcon;
    public NestedScrollView scrollView;
    public Drawable icon;
    public ImageView iconView;
    public TextView messageView;
    /**
     * Layout ids come from the theme in the constructor and are 0 when the attribute is absent.
     */
    public final int layoutResId;
    public final int listLayoutResId;
    public AlertController$RecycleListView listView;
    public final int singleChoiceLayoutResId;
    public final int listItemLayoutResId;
    public CharSequence message;
    /**
     * Builds the click Message for every button, with what set to the button constant and obj to
     * the listener.
     */
    public final MessageHandler buttonHandler;
    public Button positiveButton;
    public Message positiveButtonMessage;
    public CharSequence positiveButtonText;
    public Drawable positiveButtonIcon;
    public ListAdapter listAdapter;
    public final BaseDialog dialog;
    public final Window window;
    public CharSequence title;
    public TextView titleView;
    public View customView;
    public final ViewClickListener clickListener;
    public final Context context;

    public final int buttonIconDimen;
    public final boolean showTitle;

    /**
     * Gravity 1 is Gravity.CENTER_HORIZONTAL, and weight 0.5 gives the button half the spare width
     * of its row. The cast requires the button's parent to be a LinearLayout, or a
     * ClassCastException follows.
     */
    public static void centerButton(Button button) {
        ViewGroup.LayoutParams params = button.getLayoutParams();
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) params;
        linearParams.gravity = 1;
        linearParams.weight = 0.5F;
        button.setLayoutParams(params);
    }

    /**
     * Each indicator is VISIBLE (0) only while the view can still scroll that way, else INVISIBLE
     * (4), so it keeps its space in layout. A null indicator is skipped. For example, at the very
     * top canScrollVertically(-1) is false, so the top indicator hides while the bottom one stays
     * shown if content lies below.
     */
    public static void updateScrollIndicators(View view, View topIndicator, View bottomIndicator) {
        int bottomVisibility = 0;
        if (topIndicator != null) {
            byte topVisibility;
            if (view.canScrollVertically(-1)) {
                topVisibility = 0;
            } else {
                topVisibility = 4;
            }

            topIndicator.setVisibility(topVisibility);
        }

        if (bottomIndicator != null) {
            if (!view.canScrollVertically(1)) {
                bottomVisibility = 4;
            }

            bottomIndicator.setVisibility(bottomVisibility);
        }

    }

    /**
     * With no preferred view the fallback is used, inflated first if it is a ViewStub. Otherwise
     * the fallback is detached from its parent so only one container remains, and the preferred
     * view is used, inflated if it is a stub. Both null yields null.
     */
    public static ViewGroup resolveContainer(View preferred, View fallback) {
        Object result;
        if (preferred == null) {
            if (fallback instanceof ViewStub) {
                result = ((ViewStub) fallback).inflate();
            } else {
                result = fallback;
            }

            return (ViewGroup) result;
        } else {
            if (fallback != null) {
                ViewParent parent = fallback.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(fallback);
                }
            }

            Object inflated;
            if (preferred instanceof ViewStub) {
                inflated = ((ViewStub) preferred).inflate();
            } else {
                inflated = preferred;
            }

            return (ViewGroup) inflated;
        }
    }

    /**
     * Reads AlertDialog attributes through the theme's alertDialogStyle. Missing resource ids
     * become 0, showTitle defaults to true and buttonIconDimen to 0.
     */
    public AlertController(Context context, BaseDialog dialog, Window window) {
        this.iconId = 0;
        this.checkedItem = -1;
        this.clickListener = new ViewClickListener(0, this);
        this.context = context;
        this.dialog = dialog;
        this.window = window;
        this.buttonHandler = new MessageHandler(dialog);
        TypedArray array = context.obtainStyledAttributes(null, R.styleable.AlertDialog, R.attr.alertDialogStyle, 0);
        this.layoutResId = array.getResourceId(R.styleable.AlertDialog_android_layout, 0);
        array.getResourceId(R.styleable.AlertDialog_buttonPanelSideLayout, 0);
        this.listLayoutResId = array.getResourceId(R.styleable.AlertDialog_listLayout, 0);
        array.getResourceId(R.styleable.AlertDialog_multiChoiceItemLayout, 0);
        this.singleChoiceLayoutResId = array.getResourceId(R.styleable.AlertDialog_singleChoiceItemLayout, 0);
        this.listItemLayoutResId = array.getResourceId(R.styleable.AlertDialog_listItemLayout, 0);
        this.showTitle = array.getBoolean(R.styleable.AlertDialog_showTitle, true);
        this.buttonIconDimen = array.getDimensionPixelSize(R.styleable.AlertDialog_buttonIconDimen, 0);
        // Recycling must follow the last read, since the TypedArray may not be used afterwards.
        array.recycle();
        // Feature 1 is Window.FEATURE_NO_TITLE.
        dialog.getDelegate().requestWindowFeature(1);
    }

    /**
     * which uses the DialogInterface constants: -1 positive, -2 negative, -3 neutral; any other
     * value throws IllegalArgumentException. A null listener stores a null Message. Each call
     * clears that button's icon. For example, setButton(-2, "Cancel", l) stores "Cancel" and a
     * Message with what -2 and obj l in the negative fields.
     */
    public final void setButton(int which, CharSequence text, DialogInterface.OnClickListener listener) {
        Object buttonMessage = null;
        if (listener != null) {
            buttonMessage = this.buttonHandler.obtainMessage(which, listener);
        }

        if (which != -3) {
            if (which != -2) {
                if (which == -1) {
                    this.positiveButtonText = text;
                    this.positiveButtonMessage = (Message) buttonMessage;
                    this.positiveButtonIcon = null;
                } else {
                    throw new IllegalArgumentException("Button does not exist");
                }
            } else {
                this.negativeButtonText = text;
                this.negativeButtonMessage = (Message) buttonMessage;
                this.negativeButtonIcon = null;
            }
        } else {
            this.neutralButtonText = text;
            this.neutralButtonMessage = (Message) buttonMessage;
            this.neutralButtonIcon = null;
        }

    }
}
