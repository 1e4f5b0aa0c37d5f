package com.minebex.tiltblur;

import android.view.View;

/**
 * Routes the fragment's buttons by view id: the three mode buttons switch mode and move the
 * highlight; apply hands the current context to the activity to save, cancel closes the editor.
 */
public final class TiltClickListener implements View.OnClickListener {
    public final TiltFragment fragment;

    public TiltClickListener(TiltFragment tiltFragment) {
        this.fragment = tiltFragment;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        TiltFragment tiltFragment = this.fragment;
        if (id == 2131362691) {
            // State changes first, then the highlight, so both show the same mode.
            tiltFragment.tiltView.state.setMode(TiltContext.TiltMode.NONE);
            tiltFragment.highlightMode(TiltContext.TiltMode.NONE);
        } else if (id == 2131362692) {
            tiltFragment.tiltView.state.setMode(TiltContext.TiltMode.RADIAL);
            tiltFragment.highlightMode(TiltContext.TiltMode.RADIAL);
        } else if (id == 2131362690) {
            tiltFragment.tiltView.state.setMode(TiltContext.TiltMode.LINEAR);
            tiltFragment.highlightMode(TiltContext.TiltMode.LINEAR);
        } else if (id == 2131362698) {
            tiltFragment.getClass();
            TiltContext tiltContext = tiltFragment.tiltView.state.currentContext;
            ((TiltActivity) tiltFragment.requireActivity()).saveImage(tiltContext);
        } else if (id == 2131362693) {
            tiltFragment.requireActivity().finish();
        }
    }
}
