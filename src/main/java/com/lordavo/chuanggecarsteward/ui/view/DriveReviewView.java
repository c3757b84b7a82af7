package com.lordavo.chuanggecarsteward.ui.view;

/**
 * The screen gets no callback from its presenter.
 */
public interface DriveReviewView {
}
