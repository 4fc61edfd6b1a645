package app.community.article.content;

import app.databinding.ItemBinding;
import d.g.a.i0.f.viewmodel.BaseViewModel;

import com.app.core.base.recycler.model.ListItem;

/**
 * View model of the article page's recommend title row. The row shows fixed content, so nothing is
 * bound to its data.
 */
public final class ArticleModelViewModel extends BaseViewModel<ItemBinding, ListItem> {
}
