/*
 * A single-line, horizontally centred text view whose overflowing text scrolls as a marquee. A
 * repeat limit of -1 repeats it without end, and setSelected(true) is needed because the marquee
 * only runs on a selected or focused view.
 */
package app.lordalia;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import org.jetbrains.annotations.NotNull;

public final class MarqueeTextView extends AppCompatTextView {
    public MarqueeTextView(@NotNull Context context) {
        super(context, null);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
        setSingleLine(true);
        setSelected(true);
    }
}
