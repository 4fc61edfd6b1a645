package com.teldanex.icy.ui.page.community.vote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.teldanex.icy.RouteOpen;
import com.teldanex.icy.StandInServer;
import com.teldanex.icy.ui.page.community.vote.model.VoteDetailModel;

import app.community.api.CommunityController;
import app.databinding.VoteInfoBinding;

@RunWith(RobolectricTestRunner.class)
public class VoteActivityTest {

    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = new StandInServer();
        RouteOpen.loginAsMia();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void voteRouteShowsTheVoteAndItsOptions() {
        Activity a = RouteOpen.open("ydicy://community_vote?voteId=7001", 20);
        assertTrue(a instanceof VoteActivity);
        String text = RouteOpen.text(a);
        assertTrue(text, text.contains("Black or beige?") && text.contains("Beige"));
    }

    @Test
    public void aVoteIsCountedOnce() {
        VoteActivity a = (VoteActivity) RouteOpen.open("ydicy://community_vote?voteId=7001", 20);
        RouteOpen.tap(a, "Beige");
        StandInServer.settle(5);
        VoteInfoBinding info = voteInfo(a);
        info.statusView.performClick();
        StandInServer.settle(10);
        info.statusView.performClick();
        StandInServer.settle(10);
        VoteDetailModel detail = CommunityController.getVoteDetail(7001L, VoteDetailModel.class).blockingFirst();
        assertEquals(1, detail.getJoined());
        assertEquals(1, detail.getJoinCount());
        assertEquals(3, detail.getList().get(1).getJoinCount());
    }

    private static VoteInfoBinding voteInfo(VoteActivity a) {
        RecyclerView list = a.binding.refreshLayout.getRecyclerView();
        for (int i = 0; i < list.getChildCount(); i++) {
            ViewDataBinding b = DataBindingUtil.getBinding(list.getChildAt(i));
            if (b instanceof VoteInfoBinding) {
                return (VoteInfoBinding) b;
            }
        }
        throw new AssertionError("no vote info row");
    }
}
