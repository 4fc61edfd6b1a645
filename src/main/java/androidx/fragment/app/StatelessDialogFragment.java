package androidx.fragment.app;

/**
 * The app's dialog base (kept in the fragment package, as the app had it). Adds show variants that
 * commit with state loss allowed, so a dialog can still be shown after the host saved its state.
 */
public class StatelessDialogFragment extends DialogFragment {

    public void showAllowingStateLoss(FragmentManager manager, String tag) {
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Returns the back stack id of the commit, as DialogFragment.show does.
     */
    public int showAllowingStateLoss(FragmentTransaction transaction, String tag) {
        transaction.add(this, tag);
        return transaction.commitAllowingStateLoss();
    }
}
