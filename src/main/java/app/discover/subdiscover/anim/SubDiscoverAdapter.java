/*
 * Creates the discover list's rows by mapping view type codes 1 to 12 to BaseBindingViewHolder
 * instances, each pairing a layout with its row view model. Types this method does not handle are
 * passed to RecyclerLoadMoreAdapter. The fragment and the shared SubDiscoverViewModel given to the
 * constructor are handed to the row view models that need them. The calendar header built for type
 * 11 is also kept in a field, so getBitmap can capture its image later; until such a row has been
 * created, getBitmap returns null.
 */
package app.discover.subdiscover.anim;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter;
import com.teldanex.icy.ui.page.tab.community2.SubDiscoverFragment;
import com.teldanex.icy.ui.page.tab.community2.viewmodel.HotTopicViewModel;
import com.teldanex.icy.ui.page.tab.community2.viewmodel.ICYTopicViewModel;
import com.teldanex.icy.ui.page.tab.community2.viewmodel.SubDiscoverViewModel;
import com.teldanex.icy.ui.page.tab.community2.viewmodel.TopBannerViewModel;
import com.teldanex.icy.ui.page.tab.community2.viewmodel.VideoDynamicViewModel;

import app.calendar.community.ArticleItemViewModel;
import app.calendar.community.CalendarHeaderItem;
import app.calendar.community.DynamicArticleViewHolder;
import app.calendar.community.TextDynamicItem;
import app.calendar.community.UserInfoViewModel;
import app.calendar.community.VideoDynamicItem;
import app.calendar.community.VideoDynamicViewModel2;

import d.g.a.i0.f.viewholder.BaseBindingViewHolder;
import d.g.a.i0.f.viewholder.DividerViewHolder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SubDiscoverAdapter extends RecyclerLoadMoreAdapter {
    public SubDiscoverFragment fragment;
    /**
     * Despite its name, this field holds the CalendarHeaderItem of the latest type 11 holder; each
     * new type 11 holder replaces it.
     */
    public CalendarHeaderItem itemAnimator;
    public SubDiscoverViewModel viewModel;

    static {
        new Companion((DefaultConstructorMarker)null);
    }

   /**
    * The fragment and viewModel are stored only to be passed into the row view models built in
    * onCreateViewHolder.
    */
   public SubDiscoverAdapter(Context context, SubDiscoverFragment fragment, SubDiscoverViewModel viewModel) {
      super(context);
      Intrinsics.checkParameterIsNotNull(context, "context");
      Intrinsics.checkParameterIsNotNull(fragment, "fragment");
      Intrinsics.checkParameterIsNotNull(viewModel, "viewModel");
      this.fragment = fragment;
      this.viewModel = viewModel;
   }

   /**
    * Returns null until a type 11 holder has been created; otherwise it asks the stored header to
    * capture its bitmap.
    */
   public final Bitmap getBitmap() {
      CalendarHeaderItem headerItem = this.itemAnimator;
      return (headerItem != null ? headerItem.captureBitmap() : null);
   }

   @Override
   public BaseBindingViewHolder<?, ?> onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkParameterIsNotNull(parent, "parent");
      BaseBindingViewHolder holder;
      Context adapterContext;
      // Every case except 9 builds a new view model for each holder, so rows never share a view
      // model instance. The only shared objects are viewModel (types 2, 6 and 11) and fragment
      // (types 4, 5, 10 and 12).
      switch(viewType) {
      case 1:
         adapterContext = this.context;
         holder = new BaseBindingViewHolder(adapterContext, parent, new TopBannerViewModel(), R.layout.new_community_top_banner);
         break;
      case 2:
         adapterContext = this.context;
         holder = new BaseBindingViewHolder(adapterContext, parent, new DynamicArticleViewHolder(this.viewModel), R.layout.new_community_dynamic);
         break;
      case 3:
         adapterContext = this.context;
         holder = new BaseBindingViewHolder(adapterContext, parent, new TextDynamicItem(), R.layout.new_community_text_dynamic);
         break;
      case 4:
         adapterContext = this.context;
         holder = new BaseBindingViewHolder(adapterContext, parent, new UserInfoViewModel(this.fragment), R.layout.new_community_video_top);
         break;
      case 5:
         adapterContext = this.context;
         holder = new BaseBindingViewHolder(adapterContext, parent, new VideoDynamicViewModel(this.fragment), R.layout.new_community_video_dynamic);
         break;
      case 6:
         adapterContext = this.context;
         holder = new BaseBindingViewHolder(adapterContext, parent, new VideoDynamicItem(this.viewModel), R.layout.new_community_video_bottom);
         break;
      case 7:
         adapterContext = this.context;
         holder = new BaseBindingViewHolder(adapterContext, parent, new ICYTopicViewModel(), R.layout.new_community_icy_topic);
         break;
      case 8:
         adapterContext = this.context;
         holder = new BaseBindingViewHolder(adapterContext, parent, new HotTopicViewModel(), R.layout.new_community_hot_topic);
         break;
      case 9:
         adapterContext = this.context;
         Intrinsics.checkExpressionValueIsNotNull(adapterContext, "context");
         // Dividers are built by DividerViewHolder itself, with no view model passed in.
         holder = (BaseBindingViewHolder)(new DividerViewHolder(adapterContext, parent, null, 4, (DefaultConstructorMarker)null));
         break;
      case 10:
         adapterContext = this.context;
         holder = new BaseBindingViewHolder(adapterContext, parent, new VideoDynamicViewModel2(this.fragment), R.layout.new_community_video_content);
         break;
      case 11:
         // The header is stored before the holder is built, so getBitmap captures the same header
         // this row binds to.
         this.itemAnimator = new CalendarHeaderItem(this.viewModel);
         adapterContext = this.context;
         holder = new BaseBindingViewHolder(adapterContext, parent, this.itemAnimator, R.layout.new_community_calendar);
         break;
      case 12:
         adapterContext = this.context;
         // Type 12 is the only type here built with ArticleItemViewModel, the view model
         // DiscoverItemAnimator checks before its slide-in and shake.
         holder = new BaseBindingViewHolder(adapterContext, parent, new ArticleItemViewModel(this.fragment), R.layout.new_community_article_post_success_item);
         break;
      default:
         // Types outside 1 to 12 fall through to RecyclerLoadMoreAdapter's own holder creation.
         holder = super.onCreateViewHolder(parent, viewType);
         Intrinsics.checkExpressionValueIsNotNull(holder, "super.onCreateViewHolder(parent, viewType)");
      }

      return holder;
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }
}
