package com.sydevo.newxupertvamehr;

import com.sydevo.newxupertvamehr.config.AppConfig;

import org.junit.After;
import org.junit.Before;

/**
 * A test of the app against the stub server: the stub runs, the ad counter starts at 1, and the
 * stub's data files that the test names are put back after each test.
 */
public abstract class StubTest {
    private final String[] changedData;

    protected StubTest(String... changedData) {
        this.changedData = changedData;
    }

    @Before
    public void startStub() throws Exception {
        TestSupport.startStub();
        AppConfig.clickCount = 1;
    }

    @After
    public void restoreData() throws Exception {
        for (String path : changedData) TestSupport.restoreData(path);
    }
}
