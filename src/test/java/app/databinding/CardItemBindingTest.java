/*
 * Binds the points-page header layout to a PointsPresenter and checks that countText follows the
 * presenter's pointsAvailable field. Bound values are applied after the set call returns, not
 * during it, so each change is followed by a settle before the text is read.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.teldanex.icy.R;
import com.teldanex.icy.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.points.page.PointsPresenter;

@RunWith(RobolectricTestRunner.class)
public class CardItemBindingTest {

    /** The points page's header: a change of PointsPresenter's pointsAvailable reaches countText. */
    @Test
    public void observableFieldChangeReachesTheBoundView() {
        CardItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()),
                R.layout.points_top_view, null, false);
        PointsPresenter presenter = new PointsPresenter();
        binding.setItem(presenter);
        StandInServer.settle(1);
        // A new presenter starts with 0 available points, which the view shows as "0".
        assertEquals("0", binding.countText.getText().toString());

        // Setting the observable field schedules a rebind; after the settle, 300 reads back as
        // text.
        presenter.getPointsAvailable().set(300);
        StandInServer.settle(1);
        assertEquals("300", binding.countText.getText().toString());
    }
}
