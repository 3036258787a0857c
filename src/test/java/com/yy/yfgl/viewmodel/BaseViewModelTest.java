package com.yy.yfgl.viewmodel;

import static org.junit.Assert.assertEquals;

import com.yy.yfgl.AppTest;
import com.yy.yfgl.e.HttpCodes;
import com.yy.yfgl.util.LoginHelper;

import org.junit.Test;

public class BaseViewModelTest extends AppTest {

    /** The backend answers an expired session with HTTP 401; the dashboard's status observer must see it. */
    @Test
    public void expiredSessionReachesStatusAndToast() {
        LoginHelper.saveAuthToken("expired");
        MainFragmentVM vm = new MainFragmentVM();
        vm.loadData();
        waitFor(() -> vm.getStatusLiveData().getValue() != null);
        assertEquals(HttpCodes.UNAUTHORIZED_CODE, (int) vm.getStatusLiveData().getValue());
        assertEquals("登录已过期，请重新登录", waitForToast());
    }
}
