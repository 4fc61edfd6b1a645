/*
 * RxJava Function that casts its input to TalentShareList and turns it into list items through
 * ShareGoodsConverter. The presenter uses it as its map step; input of any other type throws
 * ClassCastException.
 */
package app.talent.share;

import com.teldanex.icy.ui.page.talent.center.fragment.model.TalentShareList;

import com.app.core.base.recycler.model.ListItem;
import app.talent.share.goods.convert.ShareGoodsConverter;

import io.reactivex.functions.Function;

import java.util.List;

public final class ShareListMapper<T, R> implements Function {
    public static final ShareListMapper INSTANCE = new ShareListMapper<>();

    public final List<ListItem> apply(TalentShareList listFunction) {
        return ShareGoodsConverter.INSTANCE.toGoodsItems(listFunction);
    }

    @Override
    public Object apply(Object value) {
        return apply((TalentShareList) value);
    }
}
