/*
 * Styles a divider row from DividerInfo items. setData picks the item itself when it is a
 * DividerInfo, and otherwise the defaultDivider given at construction, reads its seven padding,
 * color and size fields, and hands them to applyDividerStyle. applyDividerStyle writes them onto
 * the binding's content and divider views, so it needs binding, which the holder sets before any
 * setData call. Every field must be non-null; a missing one throws NullPointerException after
 * whatever styling came before it has already been applied.
 */
package d.g.a.i0.f.viewmodel;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.databinding.DividerBinding;

import app.util.ScreenUtils;

import com.teldanex.icy.base.recyclerview.divider.DividerInfo;

import app.core.base.model.BaseModel;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DividerViewModel extends BaseViewModel<DividerBinding, BaseModel> {

    /**
     * Fallback style for items that are not DividerInfo; while it is null, such an item makes
     * applyDividerStyle throw.
     */
    @Nullable public DividerInfo defaultDivider;

    /**
     * Last DividerInfo applied, used to skip rebinding the same object; non-DividerInfo items
     * reset it to null.
     */
    @Nullable public DividerInfo currentDivider;

    @Override
    public void setData(@NotNull BaseModel value, int position) {
        // Compares by reference: setting the same DividerInfo again changes nothing, while an
        // equal but distinct object is applied again. A non-DividerInfo item can never be the same
        // object as currentDivider, so the default is re-applied on every such call.
        if (this.currentDivider != value) {
            if (value instanceof DividerInfo) {
                // Only DividerInfo items are remembered; the default branch clears currentDivider.
                this.currentDivider = (DividerInfo)value;
                // Reads the seven style fields of the item just stored.
                DividerInfo divider = this.currentDivider;
                Float paddingLeft;
                if (divider != null) {
                    paddingLeft = divider.paddingLeft;
                } else {
                    paddingLeft = null;
                }

                divider = this.currentDivider;
                Float paddingTop;
                if (divider != null) {
                    paddingTop = divider.paddingTop;
                } else {
                    paddingTop = null;
                }

                divider = this.currentDivider;
                Float paddingRight;
                if (divider != null) {
                    paddingRight = divider.paddingRight;
                } else {
                    paddingRight = null;
                }

                divider = this.currentDivider;
                Float paddingBottom;
                if (divider != null) {
                    paddingBottom = divider.paddingBottom;
                } else {
                    paddingBottom = null;
                }

                divider = this.currentDivider;
                Integer dividerColor;
                if (divider != null) {
                    dividerColor = divider.dividerColor;
                } else {
                    dividerColor = null;
                }

                divider = this.currentDivider;
                Float dividerHeight;
                if (divider != null) {
                    dividerHeight = divider.dividerHeight;
                } else {
                    dividerHeight = null;
                }

                divider = this.currentDivider;
                Integer backgroundColor;
                if (divider != null) {
                    backgroundColor = divider.backgroundColor;
                } else {
                    backgroundColor = null;
                }

                this.applyDividerStyle(paddingLeft, paddingTop, paddingRight, paddingBottom, dividerColor, dividerHeight, backgroundColor);
                // Only this branch notifies observers; the default branch applies styles without
                // notifyChange.
                this.notifyChange();
            } else {
                // Clearing it lets a later DividerInfo be applied even if it is the one shown
                // before.
                this.currentDivider = null;
                // With defaultDivider null every field below is null, so applyDividerStyle throws
                // at its first check.
                DividerInfo divider = this.defaultDivider;
                Float paddingLeft;
                if (divider != null) {
                    paddingLeft = divider.paddingLeft;
                } else {
                    paddingLeft = null;
                }

                divider = this.defaultDivider;
                Float paddingTop;
                if (divider != null) {
                    paddingTop = divider.paddingTop;
                } else {
                    paddingTop = null;
                }

                divider = this.defaultDivider;
                Float paddingRight;
                if (divider != null) {
                    paddingRight = divider.paddingRight;
                } else {
                    paddingRight = null;
                }

                divider = this.defaultDivider;
                Float paddingBottom;
                if (divider != null) {
                    paddingBottom = divider.paddingBottom;
                } else {
                    paddingBottom = null;
                }

                divider = this.defaultDivider;
                Integer dividerColor;
                if (divider != null) {
                    dividerColor = divider.dividerColor;
                } else {
                    dividerColor = null;
                }

                divider = this.defaultDivider;
                Float dividerHeight;
                if (divider != null) {
                    dividerHeight = divider.dividerHeight;
                } else {
                    dividerHeight = null;
                }

                divider = this.defaultDivider;
                Integer backgroundColor;
                if (divider != null) {
                    backgroundColor = divider.backgroundColor;
                } else {
                    backgroundColor = null;
                }

                this.applyDividerStyle(paddingLeft, paddingTop, paddingRight, paddingBottom, dividerColor, dividerHeight, backgroundColor);
            }
        }

    }

    /**
     * Takes sizes in dp and converts each with ScreenUtils.dpToPx; colors are color ints handed to
     * setBackgroundColor.
     */
    public final void applyDividerStyle(Float paddingLeft, Float paddingTop, Float paddingRight, Float paddingBottom, Integer dividerColor, Float height, Integer bkColor) {
        // Padding and background go on content, while color and size go on divider.
        ViewGroup content = this.binding.content;
        // Checks run in argument order, and each step takes effect before the next check, so, for
        // example, all paddings set but bkColor null leaves the new padding on content and then
        // throws.
        if (paddingLeft != null) {
            int left = ScreenUtils.dpToPx(paddingLeft);
            if (paddingTop != null) {
                int top = ScreenUtils.dpToPx(paddingTop);
                if (paddingRight != null) {
                    int right = ScreenUtils.dpToPx(paddingRight);
                    if (paddingBottom != null) {
                        content.setPadding(left, top, right, ScreenUtils.dpToPx(paddingBottom));
                        View view = this.binding.content;
                        if (bkColor != null) {
                            view.setBackgroundColor(bkColor);
                            view = this.binding.divider;
                            if (dividerColor != null) {
                                view.setBackgroundColor(dividerColor);
                                View divider = this.binding.divider;
                                ViewGroup.LayoutParams layoutParams = divider.getLayoutParams();
                                // Params of any other type are discarded and replaced, so only
                                // LinearLayout params are reused.
                                if (!(layoutParams instanceof LinearLayout.LayoutParams)) {
                                    layoutParams = null;
                                }

                                ViewGroup.LayoutParams params = (LinearLayout.LayoutParams)layoutParams;
                                if (params == null) {
                                    LinearLayout.LayoutParams newParams;
                                    // For example, a height of 1f dp gives params of MATCH_PARENT
                                    // by dpToPx(1f) pixels.
                                    if (height != null) {
                                        // The divider spans the full width.
                                        newParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(height));
                                    } else {
                                        throw new NullPointerException();
                                    }

                                    params = newParams;
                                }

                                // Width and height are set again so reused params also end up full
                                // width at the requested height; setLayoutParams makes the view
                                // lay out with them.
                                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                                if (height != null) {
                                    params.height = ScreenUtils.dpToPx(height);
                                    divider.setLayoutParams(params);
                                } else {
                                    throw new NullPointerException();
                                }
                            } else {
                                throw new NullPointerException();
                            }
                        } else {
                            throw new NullPointerException();
                        }
                    } else {
                        throw new NullPointerException();
                    }
                } else {
                    throw new NullPointerException();
                }
            } else {
                throw new NullPointerException();
            }
        } else {
            throw new NullPointerException();
        }
    }

    /**
     * The given info becomes defaultDivider; currentDivider starts null, so the first setData
     * always applies a style.
     */
    public DividerViewModel(@Nullable DividerInfo dividerInfo) {
        this.defaultDivider = dividerInfo;
    }

    // Kotlin 默认参数构造
    public DividerViewModel(DividerInfo dividerInfo, int mask, DefaultConstructorMarker marker) {
        // Bit 1 of mask marks dividerInfo as omitted and replaces it with null.
        this((mask & 1) != 0 ? null : dividerInfo);
    }

    /**
     * Same as passing a null default divider.
     */
    public DividerViewModel() {
        this((DividerInfo)null, 1, (DefaultConstructorMarker)null);
    }
}
