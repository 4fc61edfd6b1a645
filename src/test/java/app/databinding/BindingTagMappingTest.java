/*
 * Checks how the generated ImageOnlyBinding3 maps a layout's views. A subclass exposes the
 * protected mapBindings result so its slots can be compared with the inflated views. A real
 * binding is then built on the same root to check the tag and the registration on the root view.
 */
package app.databinding;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.teldanex.icy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingTagMappingTest {

    /** Gives the test the bindings array mapBindings fills for ImageOnlyBinding3's layout. */
    static final class Mapping extends ImageOnlyBinding3 {
        Mapping(View root) {
            super(null, root);
        }

        static Object[] of(View root) {
            // Asks for 2 slots, one for the tagged root and one for the single view with an id,
            // and passes a null binding component.
            return mapBindings(null, root, 2, sIncludes, sViewsWithIds);
        }
    }

    @Test
    public void rootTagAndViewsWithIdsFillTheBindingSlots() {
        Application app = RuntimeEnvironment.getApplication();
        View root = LayoutInflater.from(app).inflate(R.layout.discussion_item_detail_no_comment_layout, null);

        Object[] bindings = Mapping.of(root);
        // "layout/..._0" puts the root in slot 0; sViewsWithIds maps emptyImageView to slot 1
        assertSame(root, bindings[0]);
        assertSame(root.findViewById(R.id.emptyImageView), bindings[1]);

        // Building the binding clears the root's layout tag and registers the binding on the root,
        // which is why DataBindingUtil.getBinding returns this same object.
        ImageOnlyBinding3 binding = new ImageOnlyBinding3(null, root);
        assertSame(root, binding.rootLayout);
        assertNull(root.getTag());
        assertSame(binding, DataBindingUtil.getBinding(root));
    }
}
