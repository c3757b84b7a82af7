/*
 * Declares a feedback submission and a single message callback on the view.
 */
package com.lordavo.chuanggecarsteward.ui.vehicle;

public interface FeedbackContract {

    interface FeedbackView {
        void showError(String message);
    }

    void submitFeedback(String feedback, String contact);
}
