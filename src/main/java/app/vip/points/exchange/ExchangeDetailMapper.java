/*
 * Maps an exchange-detail response to list items for one page, passing true to convert only for
 * page 1. For example, page 1 gives convert(true) and page 2 gives convert(false).
 */
package app.vip.points.exchange;

import com.teldanex.icy.ui.page.vip.point.model.PointExchangeDetailM;

import com.app.core.base.recycler.model.ListItem;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * 把兑换明细转换为列表条目
 */
public final class ExchangeDetailMapper<T, R>
        implements Function<PointExchangeDetailM, List<ListItem>> {

    /**
     * Fixed per instance, so a new mapper is built for each requested page.
     */
    public final int page;

    @NotNull
    @Override
    public final List<ListItem> apply(@NotNull PointExchangeDetailM pointExchangeDetailM) {
        Intrinsics.checkParameterIsNotNull(pointExchangeDetailM, "pointExchangeDetailM");
        return pointExchangeDetailM.convert(page == 1);
    }

    public ExchangeDetailMapper(int page) {
        this.page = page;
    }


}
