/*
 * Shows an album list that is handed in already loaded, in a vertical RecyclerView with 1dp
 * dividers, and turns off pull-to-refresh and paging. Callers supply the albums, the selected
 * album and a click listener through setAlbumData and setListener. createAdapter reads these
 * fields when it builds the adapter, so they must be set before that. The selected album is added
 * ahead of the full list. A title bar with a back button and a translucent strip at the bottom
 * both trigger the activity's back action.
 */
package com.teldanex.icy.ui.page.camera.albums;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.teldanex.icy.R;
import com.teldanex.icy.base.BaseRecyclerViewFragment;
import com.teldanex.icy.base.recyclerview.adapter.ICYRecyclerLoadMoreAdapter;
import com.teldanex.icy.ui.page.webview.ImageAlbum;

import app.common.ui.recycler.DebouncedClickListener;
import app.common.ui.recycler.helper.DividerDecoration;
import app.util.ScreenUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;

public class AlbumsFragment extends BaseRecyclerViewFragment {

    public ImageAlbum selectedAlbum;
    public ArrayList<ImageAlbum> albums;

    public static AlbumsFragment newInstance() {
        return new AlbumsFragment();
    }

    public DebouncedClickListener listener;

    @Override
    public ICYRecyclerLoadMoreAdapter createAdapter() {
        AlbumsAdapter adapter=new AlbumsAdapter(getContext());
        adapter.addData(selectedAlbum);
        adapter.addData(albums);
        // The listener is attached after the data but before any holder exists, because
        // AlbumViewHolder receives it only when it is created.
        adapter.setListener(listener);
        return adapter;
    }

    @Override
    public void setPullDownRefresh() {
        // A refresh fetches nothing: the data is marked finished and the refresh indicator is
        // stopped at once.
        dataState.finished = true;
        ptrFrameLayout.refreshComplete();
    }

    @Override
    public void setPullUpRefresh() {
        // Paging does no work either; it reports completion with state 3, the same value the
        // adapter is put in at construction.
        loadComplete(3);
    }

    @Override
    public String getPageName() {
        return "albumsFragment";
    }

    @Override
    public void setupRecyclerView() {
        recyclerView.addItemDecoration(new DividerDecoration(ScreenUtils.dpToPx(1.0F), 1, getResources().getColor(R.color.color_ff9e9e9e), 0));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(getAdapter());
        dismissLoadingDialog();
        // Pull-to-refresh is disabled on this page
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return false;
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
            }
        });
        // The data is marked finished during setup as well, as in setPullDownRefresh, because this
        // page never receives more data.
        dataState.finished = true;
    }

    @Override
    public void setupBottomView(RelativeLayout relativeLayout) {
        super.setupBottomView(relativeLayout);
        View view = new View(getContext());
        view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_ff9e9e9e));
        view.setAlpha(0.4f);
        // A full-width strip 100dp tall at 40% opacity; tapping it calls onBackPressed just like
        // the title bar's back button.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(100.0F));
        view.setLayoutParams(lp);
        view.setOnClickListener(v -> AlbumsFragment.this.getActivity().onBackPressed());
        relativeLayout.addView(view);
    }

    @Override
    public void setupTitleView(RelativeLayout relativeLayout) {
        super.setupTitleView(relativeLayout);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_album_title, relativeLayout, false);
        view.findViewById(R.id.btn_back).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                AlbumsFragment.this.getActivity().onBackPressed();
            }
        });
        relativeLayout.addView(view);
    }

    /**
     * Only stores references; createAdapter reads them, so later changes are not passed to an
     * adapter that already exists.
     */
    public void setAlbumData(ArrayList<ImageAlbum> albums, ImageAlbum selectedAlbum) {
        this.albums = albums;
        this.selectedAlbum = selectedAlbum;
    }

    public void setListener(DebouncedClickListener listener) {
        this.listener = listener;
    }
}
