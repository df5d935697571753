package com.fenrelor.wzgame.testing;

import apistub.ApiStubServer;

import java.io.IOException;

import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric, with the stand-in API server started first and the app pointed at it
 * (app.api.host), since App.onCreate builds the API clients before any test code runs.
 * A host given with -Dapp.api.host is kept.
 */
public class ApiStubRunner extends RobolectricTestRunner {
    public ApiStubRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        if (System.getProperty("app.api.host", "").isEmpty()) {
            try {
                System.setProperty("app.api.host", ApiStubServer.start(0).hostPort());
            } catch (IOException e) {
                throw new InitializationError(e);
            }
        }
    }
}
