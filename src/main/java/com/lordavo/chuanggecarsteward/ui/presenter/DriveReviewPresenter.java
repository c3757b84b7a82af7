package com.lordavo.chuanggecarsteward.ui.presenter;

import com.lordavo.chuanggecarsteward.base.BasePresenter;

/**
 * The screen makes no server request of its own, so its presenter has no members.
 */
public class DriveReviewPresenter extends BasePresenter {
}
