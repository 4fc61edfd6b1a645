package app.widget.span;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/** Clickable span drawn in its own colour, underlined or not; subclasses say what a click does. */
public class ClickableLinkSpan extends ClickableSpan {
    private final boolean underline;
    private final int color;

    public ClickableLinkSpan(boolean underline, int color) {
        this.underline = underline;
        this.color = color;
    }

    @Override
    public void onClick(View widget) {
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(color);
        ds.setUnderlineText(underline);
    }
}
