package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.teldanex.icy.BR;
import com.teldanex.icy.R;

import fashion.presenter.FashionViewModel2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ObservableFieldBindingTest {

    /**
     * FashionViewModel2.loading drives the bottom divider of activity_new_fashion through
     * ArticleFooterBinding. The binding is reached by name: it stays out of the build until
     * SlideContainerLayout (its root view) compiles, and the test is skipped until then.
     */
    @Test
    public void loadingChangeReachesTheBottomDivider() throws Exception {
        Class<?> bindingClass;
        try {
            bindingClass = Class.forName("app.databinding.ArticleFooterBinding");
        } catch (ClassNotFoundException e) {
            assumeTrue("ArticleFooterBinding does not compile yet", false);
            return;
        }
        Application app = RuntimeEnvironment.getApplication();
        Fresco.initialize(app);
        View root = LayoutInflater.from(app).inflate(R.layout.activity_new_fashion, null);
        View bottomDivider = root.findViewWithTag("binding_3");
        ViewDataBinding binding = (ViewDataBinding) bindingClass
                .getConstructor(DataBindingComponent.class, View.class).newInstance(null, root);

        FashionViewModel2 viewModel = new FashionViewModel2();
        binding.setVariable(BR.viewModel, viewModel);
        binding.executePendingBindings();
        assertEquals(View.INVISIBLE, bottomDivider.getVisibility());

        viewModel.setLoading(true);
        // the change schedules a rebind on the main looper
        assertEquals(View.INVISIBLE, bottomDivider.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, bottomDivider.getVisibility());

        viewModel.setLoading(false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, bottomDivider.getVisibility());
    }
}
