/*
 * Maps a point-detail response to list items for one page by calling convert with whether that
 * page is the first.
 */
package app.vip.points.exchange;

import com.teldanex.icy.ui.page.vip.point.model.PointDetailM;

import com.app.core.base.recycler.model.ListItem;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * 把积分明细转换为列表条目
 */
public final class PointDetailMapper<T, R>
        implements Function<PointDetailM, List<ListItem>> {

    public final int page;

    @NotNull
    @Override
    public final List<ListItem> apply(@NotNull PointDetailM pointDetailM) {
        Intrinsics.checkParameterIsNotNull(pointDetailM, "pointDetailM");
        // Page 1 gives convert(true); page 0 or page 2 gives convert(false).
        return pointDetailM.convert(page == 1);
    }

    public PointDetailMapper(int page) {
        this.page = page;
    }


}
