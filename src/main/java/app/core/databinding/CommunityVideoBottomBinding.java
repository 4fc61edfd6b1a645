package app.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/new_community_video_bottom: it binds no variable, so only the root is kept.
 */
public class CommunityVideoBottomBinding extends RootOnlyBinding {

    public CommunityVideoBottomBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
