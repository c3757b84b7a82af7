/*
 * Declares a feedback submission with title, content and phone, answered by success or error.
 */
package com.lordavo.chuanggecarsteward.ui.vehicle;

public interface FeedbackContract2 {
    interface FeedbackView {
        void showError(String err);

        void showSuccess(String msg);
    }

    void submitFeedback(String title, String content, String phone);
}
