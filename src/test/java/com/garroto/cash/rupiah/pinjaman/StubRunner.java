package com.garroto.cash.rupiah.pinjaman;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import stub.server.LoanServer;

/**
 * RobolectricTestRunner for tests against the stand-in server: starts the server once per JVM, points the
 * app's host lookups (Firebase stub, backup host files) at it, and keeps the server's classes out of the
 * sandbox so that every test class shares the one instance and its state.
 */
public class StubRunner extends RobolectricTestRunner {
    public StubRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        LoanServer server = LoanServer.start();
        System.setProperty("firebase.database.url", "https://127.0.0.1:" + server.port);
        System.setProperty("backup.hosts", "https://127.0.0.1:" + server.port + "/hosts.txt");
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("stub.server")
                .build();
    }
}
