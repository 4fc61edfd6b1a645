/*
 * Screen contract for job-tag entry: it supplies the typed tag and handles skipping and a
 * successful save.
 */
package app.jobtag.view;

import d.g.a.i0.f.view.LoadingView;

public interface AddJobTagView extends LoadingView {
    String getTagText();

    void onSkip();

    void onSaved(String tagStr);
}
