/*
 * Pager adapter over a fixed set of four talent icon card fragments, all built at construction
 * from the same share info with indexes 0 to 3. getItem returns the stored fragment instead of
 * building a new one. getPageData asks a page for data when its fragment implements
 * PageDataProvider.
 */
package app.share.talent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.teldanex.icy.ui.page.share.talent.ShareDialogTalentIconCardFragment;
import com.teldanex.icy.ui.page.share.talent.model.TalentIconShareInfo;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class TalentIconPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Implemented by page fragments that can return share data; for pages without it, getPageData
     * returns null.
     */
    public interface PageDataProvider {
        Object provideData();
    }

    public final ArrayList<Fragment> fragments;
    public final TalentIconShareInfo shareInfo;

    public TalentIconPagerAdapter(FragmentManager fm, TalentIconShareInfo shareInfo) {
        super(fm);
        Intrinsics.checkParameterIsNotNull(fm, "fm");
        Intrinsics.checkParameterIsNotNull(shareInfo, "shareInfo");
        this.shareInfo = shareInfo;
        this.fragments = new ArrayList();
        // Fragments are built up front with indexes 0 to 3, which matches the fixed count of 4
        // from getCount.
        for (int index = 0; index < 4; index++) {
            fragments.add(ShareDialogTalentIconCardFragment.Companion.newInstance(shareInfo, index));
        }
    }

    public final Object getPageData(int position) {
        // A position outside 0 to 3 throws from ArrayList.get.
        Object item = fragments.get(position);
        if (!(item instanceof PageDataProvider)) {
            item = null;
        }
        PageDataProvider pageDataProvider = (PageDataProvider) item;
        if (pageDataProvider != null) {
            return pageDataProvider.provideData();
        }
        return null;
    }

    @Override
    public Fragment getItem(int position) {
        Object fragment = fragments.get(position);
        Intrinsics.checkExpressionValueIsNotNull(fragment, "list[position]");
        return (Fragment) fragment;
    }

    @Override
    public int getCount() {
        return 4;
    }
}
