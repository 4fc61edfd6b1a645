/*
 * Fragment pager with two tabs. Titles are read from the application context's strings when the
 * adapter is built, and the count equals the title array length, 2. getItem maps position to
 * fragment type 2 - position, so position 0 gives type 2 and position 1 gives type 1.
 */
package app.talent.share.tabs;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.talent.center.fragment.TalentShareFragment;

public final class ShareTabAdapter extends FragmentPagerAdapter {
    public final String[] titles = new String[]{
            ICYApplication.baseContext.getString(R.string.share_my_suit),
            ICYApplication.baseContext.getString(R.string.share_goods_card)};

    @Override
    public Fragment getItem(int position) {
        return TalentShareFragment.Companion.newInstance(2 - position);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    public ShareTabAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
