/*
 * Checks how the shared request path reports failures: a ReportPresenter request goes to the local
 * backend, and the message handed to showError is compared with the expected text. Both tests
 * break the backend and restore it in finally, so later tests get a working one.
 */
package com.callatra.qiudashitiyu.base;

import com.callatra.qiudashitiyu.news.bean.ReportTypeResultBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import backend.LocalBackend;
import news.presenter.ReportPresenter;
import news.view.ReportView;
import support.Backend;

import static org.junit.Assert.assertEquals;

/** The API layer every screen runs through: ApiService, BasePresenter and BaseObserver. */
@RunWith(RobolectricTestRunner.class)
public class ApiLayerTest {
    private LocalBackend backend;
    /**
     * Messages from showError in arrival order; only the first one is checked.
     */
    private final List<String> errors = new ArrayList<>();

    private final ReportView view = new ReportView() {
        @Override
        public void showReportTypes(List<ReportTypeResultBean.ReportType> list) {
        }

        @Override
        public void showReportSuccess() {
        }

        @Override
        public void showLoading(String message) {
        }

        @Override
        public void hideLoading() {
        }

        @Override
        public void showError(String msg, String code) {
            errors.add(msg);
        }

        @Override
        public void onRequestError() {
        }
    };

    @Before
    public void setUp() {
        backend = Backend.start();
    }

    @Test
    public void aBodyThatIsNotJsonIsNoParseErrorOfBaseObserver() {
        // Gson's reader fails with an IOException, which BaseObserver does not list as a parse error.
        backend.route("app/report/getReportCate", req -> new LocalBackend.Raw("<html>busy</html>"));
        try {
            new ReportPresenter(view).loadReportTypes();
            Backend.waitFor(() -> !errors.isEmpty());
            assertEquals("未知错误", errors.get(0));
        } finally {
            // Stopped and restarted so the raw route is dropped before the next test.
            backend.stop();
            backend = Backend.restart();
        }
    }

    @Test
    public void aRefusedConnectionIsAConnectionError() throws Exception {
        // With the server stopped, the request is refused instead of answered.
        backend.stop();
        try {
            new ReportPresenter(view).loadReportTypes();
            Backend.waitFor(() -> !errors.isEmpty());
            assertEquals("连接错误", errors.get(0));
        } finally {
            // Restarted even if the assertion fails, so the next test finds a running backend.
            backend = Backend.restart();
        }
    }
}
