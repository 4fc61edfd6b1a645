/*
 * Load-more view that can also refresh votes and toggle voting.
 */
package app.vote.view;

import d.g.a.i0.f.view.LoadMoreView;

public interface VoteDetailView extends LoadMoreView {
    void refreshVotes();

    void setVotingEnabled(boolean isEnabled);
}
