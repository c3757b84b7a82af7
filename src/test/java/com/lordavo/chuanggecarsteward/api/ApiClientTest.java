/*
 * Tests the shared API client end to end against the in-process server: sign-in and token reuse, a
 * burst of concurrent calls, a refused login, adding and deleting a booking, and two failure
 * kinds. Each call reports through an Answer that records the single callback it receives.
 * Answer.await drives the main looper through TestServer until that callback has arrived.
 */
package com.lordavo.chuanggecarsteward.api;

import com.lordavo.chuanggecarsteward.TestServer;
import com.lordavo.chuanggecarsteward.api.impl.AsyncApiClient;
import com.lordavo.chuanggecarsteward.base.BasePresenter;
import com.lordavo.chuanggecarsteward.base.BaseResponse;
import com.lordavo.chuanggecarsteward.bean.BookListRsp;
import com.lordavo.chuanggecarsteward.bean.UserInfoRsp;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.Map;

import server.FleetServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

/** The client through GuanjiaApi and HttpClient to the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ApiClientTest {
    private FleetServer server;
    private AsyncApiClient client;

    /** Records the one answer of a call. */
    private static class Answer implements ResponseCallback {
        Map payload;
        Object rsp;
        ApiException error;
        boolean done;

        @Override
        public void onSuccess(Map payload, Object rsp) {
            this.payload = payload;
            this.rsp = rsp;
            done = true;
        }

        @Override
        public void onFail(Map payload, ApiException ex) {
            this.payload = payload;
            error = ex;
            done = true;
        }

        /**
         * Returns this so a call and its wait can be chained.
         */
        Answer await() {
            TestServer.await(() -> done);
            return this;
        }
    }

    @Before
    public void setUp() {
        server = TestServer.start();
        // A process-wide singleton, so its token survives from test to test; tests that need an
        // account sign in again.
        client = BasePresenter.getInstance();
    }

    @Test
    public void signInStoresTheTokenThatLaterCallsCarry() {
        Answer login = new Answer();
        Map<String, String> payload = Collections.singletonMap("http_key", "user_login");
        client.userLogin(TestServer.USER, TestServer.PASSWORD, "m1", payload, login);
        login.await();
        assertNull(login.error);
        // assertSame checks that the client hands back the very payload object it was given, not a
        // copy.
        assertSame(payload, login.payload);
        assertEquals(client.getToken(), ((com.lordavo.chuanggecarsteward.bean.LoginRsp) login.rsp).getToken());

        Answer info = new Answer();
        // No credentials are passed here, so the call authenticates only with the token that
        // userLogin stored.
        client.getUserInfo(null, info);
        info.await();
        assertNull(info.error);
        UserInfoRsp user = (UserInfoRsp) info.rsp;
        assertEquals("粤B12345", user.getCarInfo().getLicense());
        assertEquals(1001, user.getDevice().getId());
    }

    @Test
    public void everyCallOfABurstIsAnswered() {
        Answer[] answers = new Answer[8];
        // All eight calls are sent before any is awaited, so they are in flight together.
        for (int i = 0; i < answers.length; i++) {
            answers[i] = new Answer();
            client.getAboutInfo(null, answers[i]);
        }
        for (Answer answer : answers) {
            assertNull(answer.await().error);
        }
    }

    @Test
    public void wrongPasswordReachesOnFailWithTheServerMessage() {
        Answer login = new Answer();
        client.userLogin(TestServer.USER, "wrong", "m1", null, login);
        login.await();
        assertNull(login.rsp);
        assertEquals("用户名或密码错误", login.error.getErrMsg());
        // A refusal reported by the server arrives with error code 0.
        assertEquals(0, login.error.getErrorCode());
    }

    @Test
    public void addedBookingIsListedAndDeletedOneIsGone() {
        TestServer.signIn();
        Answer add = new Answer();
        client.addSubscription("更换轮胎", "2024-06-01 10:00", "13900000000", null, add);
        add.await();
        assertNull(add.error);

        BookListRsp.BookListBean added = lastBooking();
        assertEquals("更换轮胎", added.getContent());
        assertEquals("2024-06-01 10:00", added.getBookDate());
        assertEquals("13900000000", added.getContact());

        Answer delete = new Answer();
        client.deleteSubscription(added.getId(), null, delete);
        delete.await();
        assertEquals("操作成功", ((BaseResponse) delete.rsp).getMsg());
        // After the delete, the last entry is id 1 again. So the sample list ends with booking 1,
        // and the added booking was appended after it.
        assertEquals(1, lastBooking().getId());
    }

    private BookListRsp.BookListBean lastBooking() {
        Answer list = new Answer();
        client.getBookList(null, list);
        list.await();
        java.util.List<BookListRsp.BookListBean> books = ((BookListRsp) list.rsp).getBookList();
        // Expects a non-empty list; on an empty one get(size - 1) throws
        // IndexOutOfBoundsException.
        return books.get(books.size() - 1);
    }

    @Test
    public void unreachableServerGivesNetworkErrorAndNonJsonGivesApiError() throws Exception {
        // With the server stopped the connection fails, and the client reports the shared
        // EXCEPTION_NETWORK instance (assertSame).
        server.stop();
        Answer down = new Answer();
        client.getAboutInfo(null, down);
        down.await();
        assertSame(ApiException.EXCEPTION_NETWORK, down.error);

        // Port 0 lets the system pick a free port; backlog 0 uses the system default.
        HttpServer html = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        html.createContext("/", exchange -> {
            byte[] body = "<html>busy</html>".getBytes("UTF-8");
            // A 200 status with a non-JSON body makes the client report EXCEPTION_API, which is
            // distinct from the transport failure above.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        html.start();
        try {
            // Redirects the client to the HTML server; the next test's start() sets the property
            // back.
            System.setProperty("guanjia.server", "http://127.0.0.1:" + html.getAddress().getPort());
            Answer notJson = new Answer();
            client.getAboutInfo(null, notJson);
            notJson.await();
            assertSame(ApiException.EXCEPTION_API, notJson.error);
        } finally {
            // In finally so the port is released even when the assertion fails; stop(0) does not
            // wait for open exchanges.
            html.stop(0);
        }
    }
}
