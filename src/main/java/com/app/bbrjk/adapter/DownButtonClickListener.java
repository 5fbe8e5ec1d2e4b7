/*
 * Turns a click on a download row's button into a start, resume or stop call on DownAdapter,
 * chosen from the entity's current state.
 */
package com.app.bbrjk.adapter;

import android.view.View;

import com.arialyy.aria.core.common.AbsEntity;

public final class DownButtonClickListener implements View.OnClickListener {
    public final DownAdapter adapter;
    public final AbsEntity entity;

    public DownButtonClickListener(DownAdapter adapter, AbsEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public final void onClick(View view) {
        // States -1, 0, 2, 3, 5 and 6 lead to a start or resume, and state 4 leads to a stop. Any
        // other state is ignored.
        switch (entity.getState()) {
            case -1:
            case 0:
            case 2:
            case 3:
            case 5:
            case 6:
                // The sign of the id picks the path: a negative id starts the entity, and any
                // other id resumes it.
                if (entity.getId() < 0) {
                    DownAdapter.accessStart(adapter, entity);
                } else {
                    DownAdapter.accessResume(adapter, entity);
                }
                return;
            case 4:
                DownAdapter.accessStop(adapter, entity);
                return;
            default:
                return;
        }
    }
}
