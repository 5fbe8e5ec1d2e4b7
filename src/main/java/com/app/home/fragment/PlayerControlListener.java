package com.app.home.fragment;

import android.view.View;

import com.app.movie.adapter.MovieHotAdapter;

import playerholder.PlayerServiceHolder;

/**
 * The index fixed at construction selects the action. Index 0 does nothing and serves as a no-op
 * click target.
 */
public final class PlayerControlListener implements View.OnClickListener {
    public final int index;

    public PlayerControlListener(int index) {
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 0:
                return;
            case 1:
                MovieHotAdapter.handleClick(v);
                return;
            // Here the ᛱᛱᛱᛱᛶ value is compared to 0, 2 and 3. Values 0 and 2 both call
            // ᛱᛱᛱᛱᛳ().ᛱᛱᛱᛱᛱ(), 3 calls pause(), and any other value does nothing.
            case 2:
                if (((android.support.v4.media.session.u16f1u16f1u16f1u16f2u16f4_2) PlayerServiceHolder.getInstance().controller).ᛱᛱᛱᛱᛲ().ᛱᛱᛱᛱᛶ == 0) {
                    ((android.support.v4.media.session.u16f1u16f1u16f1u16f2u16f4_2) PlayerServiceHolder.getInstance().controller).ᛱᛱᛱᛱᛳ().ᛱᛱᛱᛱᛱ();
                } else if (((android.support.v4.media.session.u16f1u16f1u16f1u16f2u16f4_2) PlayerServiceHolder.getInstance().controller).ᛱᛱᛱᛱᛲ().ᛱᛱᛱᛱᛶ == 2) {
                    ((android.support.v4.media.session.u16f1u16f1u16f1u16f2u16f4_2) PlayerServiceHolder.getInstance().controller).ᛱᛱᛱᛱᛳ().ᛱᛱᛱᛱᛱ();
                } else if (((android.support.v4.media.session.u16f1u16f1u16f1u16f2u16f4_2) PlayerServiceHolder.getInstance().controller).ᛱᛱᛱᛱᛲ().ᛱᛱᛱᛱᛶ == 3) {
                    ((android.support.v4.media.session.u16f1u16f1u16f1u16f2u16f4_2) PlayerServiceHolder.getInstance().controller).ᛱᛱᛱᛱᛳ().ᛱᛱᛱᛱᛱ.pause();
                }
                return;
            // Case 3 runs exactly the same checks and calls as case 2.
            case 3:
                if (((android.support.v4.media.session.u16f1u16f1u16f1u16f2u16f4_2) PlayerServiceHolder.getInstance().controller).ᛱᛱᛱᛱᛲ().ᛱᛱᛱᛱᛶ == 0) {
                    ((android.support.v4.media.session.u16f1u16f1u16f1u16f2u16f4_2) PlayerServiceHolder.getInstance().controller).ᛱᛱᛱᛱᛳ().ᛱᛱᛱᛱᛱ();
                } else if (((android.support.v4.media.session.u16f1u16f1u16f1u16f2u16f4_2) PlayerServiceHolder.getInstance().controller).ᛱᛱᛱᛱᛲ().ᛱᛱᛱᛱᛶ == 2) {
                    ((android.support.v4.media.session.u16f1u16f1u16f1u16f2u16f4_2) PlayerServiceHolder.getInstance().controller).ᛱᛱᛱᛱᛳ().ᛱᛱᛱᛱᛱ();
                } else if (((android.support.v4.media.session.u16f1u16f1u16f1u16f2u16f4_2) PlayerServiceHolder.getInstance().controller).ᛱᛱᛱᛱᛲ().ᛱᛱᛱᛱᛶ == 3) {
                    ((android.support.v4.media.session.u16f1u16f1u16f1u16f2u16f4_2) PlayerServiceHolder.getInstance().controller).ᛱᛱᛱᛱᛳ().ᛱᛱᛱᛱᛱ.pause();
                }
                return;
            // Index 4 skips to the next item. Index 5 and any other unlisted index skip to the
            // previous one.
            case 4:
                ((android.support.v4.media.session.u16f1u16f1u16f1u16f2u16f4_2) PlayerServiceHolder.getInstance().controller).ᛱᛱᛱᛱᛳ().ᛱᛱᛱᛱᛱ.skipToNext();
                return;
            default:
                ((android.support.v4.media.session.u16f1u16f1u16f1u16f2u16f4_2) PlayerServiceHolder.getInstance().controller).ᛱᛱᛱᛱᛳ().ᛱᛱᛱᛱᛱ.skipToPrevious();
                return;
        }
    }
}
