/*
 * Checks sign-in input errors, logout, the double back press, the saved-account drop-down and the
 * BaseActivity contract. The test server is started and phone-state and storage permissions are
 * granted before any screen opens. TitledScreen is a minimal BaseActivity whose hooks record their
 * order in calls, so the test can tell in which order the base class ran them.
 */
package com.lordavo.chuanggecarsteward.ui.activity;

import android.Manifest;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lordavo.chuanggecarsteward.R;
import com.lordavo.chuanggecarsteward.TestServer;
import com.lordavo.chuanggecarsteward.annotation.ValueRange;
import com.lordavo.chuanggecarsteward.base.BaseActivity;
import com.lordavo.chuanggecarsteward.base.BaseApplication;
import com.lordavo.chuanggecarsteward.base.BasePresenter2;
import com.lordavo.chuanggecarsteward.manager.AccountManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign-in and main screen rules, and the base screen. (Start → sign-in → main with the car's data: AppStart.) */
@RunWith(RobolectricTestRunner.class)
public class LoginAndMainActivityTest {

    @Before
    public void setUp() {
        TestServer.start();
        // Granted before any screen opens, so permission checks made during their setup already
        // find them granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void signInWithAnEmptyUserNameShowsItsError() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        // Only the password is filled, so the empty user name is the only input error.
        login.mInputPassword.setText(TestServer.PASSWORD);
        login.findViewById(R.id.login_btn).performClick();
        // Idling the main looper runs anything the tap posted before the field error and the queue
        // of started activities are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(login.getString(R.string.username_empty), login.mInputUsername.getError().toString());
        // null means no screen was started, so sign-in stopped at the field check.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void logoutEndsTheSessionAndReturnsToSignIn() {
        TestServer.signIn();
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.exit_app).performClick();
        // Logout clears the token held by BaseApplication. Waiting for null ensures the session
        // has ended before the screen switch is checked.
        TestServer.await(() -> BaseApplication.getInstance().getToken() == null);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backTwiceFinishesEveryScreen() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // onKeyDown is called directly with a back key-down event; the first press only shows the
        // toast.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(main.isFinishing());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(main.getString(R.string.once_again_to_exit)));
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
        // The sign-in screen opened earlier has finished too, so the second press closes every
        // open screen, not just the main one.
        assertTrue(login.isFinishing());
    }

    @Test
    public void aSavedAccountIsOfferedAndCanBeDeleted() {
        // A saved account makes the sign-in screen show the drop-down arrow. The arrow is the
        // field's right compound drawable, index 2 of left, top, right, bottom.
        new AccountManager(RuntimeEnvironment.getApplication()).saveAccount(TestServer.USER, TestServer.PASSWORD);
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        EditText user = login.mInputUsername;
        assertNotNull(user.getCompoundDrawables()[2]);

        LinearLayout row = openDropDownRow(user, 0);
        ((TextView) row.getChildAt(0)).performClick();
        // Child 0 of the row is the account's text; tapping it filled both fields and ticked
        // remember password.
        assertEquals(TestServer.USER, user.getText().toString());
        assertEquals(TestServer.PASSWORD, login.mInputPassword.getText().toString());
        assertTrue(login.mRememberPwd.isChecked());

        row = openDropDownRow(user, 0);
        // Child 1 deletes the account; with none left, the arrow is removed from the field.
        row.getChildAt(1).performClick();
        assertTrue(new AccountManager(login).getAccounts().isEmpty());
        assertNull(user.getCompoundDrawables()[2]);
    }

    /** Taps the arrow at the right end of the user name field and returns row `position` of the drop-down. */
    private static LinearLayout openDropDownRow(EditText user, int position) {
        // The touch point is one pixel left of the right padding, at the arrow's end of the field,
        // with y = 1. Only an ACTION_UP is dispatched, with no down event before it.
        float x = user.getWidth() - user.getPaddingRight() - 1;
        user.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 1, 0));
        // The latest popup is the drop-down the tap opened; its content view is a ListView whose
        // adapter builds the rows.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ListView list = (ListView) popup.getContentView();
        return (LinearLayout) list.getAdapter().getView(position, null, list);
    }

    @Test
    public void theBaseSetsTheAnnotatedLayoutAndTitleThenRunsTheHooksInOrder() {
        TitledScreen screen = Robolectric.setupActivity(TitledScreen.class);
        assertSame(screen.title(), screen.findViewById(R.id.tv_title));
        assertEquals(screen.getString(R.string.my_order), screen.title().getText().toString());
        // This order shows that initViews ran after createPresenter had set mPresenter; otherwise
        // "views before presenter" would be recorded.
        assertEquals("[presenter, views, data, listener]", screen.calls.toString());
        screen.findViewById(R.id.iv_back).performClick();
        assertTrue(screen.isFinishing());
    }

    /**
     * ValueRange carries the layout in minValue and the title string in maxValue; the test above
     * checks that the base class applies both.
     */
    @ValueRange(minValue = R.layout.title_bar, maxValue = R.string.my_order)
    public static class TitledScreen extends BaseActivity {
        final List<String> calls = new ArrayList<>();

        TextView title() {
            // mTitleView is set by the base class; title() exposes it so the test can compare it
            // with the view found by id.
            return mTitleView;
        }

        @Override
        protected BasePresenter2 createPresenter() {
            calls.add("presenter");
            // An anonymous BasePresenter2 with no members of its own is enough, since only the
            // moment it is created matters.
            return new BasePresenter2() { };
        }

        @Override
        protected void initViews() {
            calls.add(mPresenter == null ? "views before presenter" : "views");
        }

        @Override
        protected void initData() {
            calls.add("data");
        }

        @Override
        protected void initListener() {
            calls.add("listener");
        }
    }
}
