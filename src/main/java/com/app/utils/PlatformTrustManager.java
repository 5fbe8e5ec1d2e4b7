/*
 * X509TrustManager for TLS setup. Its client and server checks both look up the platform's default
 * X509 trust manager and pass the chain and auth type straight to it. A failure to find that
 * manager is turned into CertificateException by platformTrustManager.
 */
package com.app.utils;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Both checks defer to the platform's default X509 trust manager, so a chain it
 * rejects throws here too.
 */
public final class PlatformTrustManager implements X509TrustManager {
    /**
     * type only selects a branch in getAcceptedIssuers.
     */
    public final int type;

    public PlatformTrustManager(int type) {
        this.type = type;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] xcs, String str) throws CertificateException {
        // Throws whatever the platform manager throws; returning normally means the chain was
        // accepted.
        platformTrustManager().checkClientTrusted(xcs, str);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] xcs, String str) throws CertificateException {
        platformTrustManager().checkServerTrusted(xcs, str);
    }

    // Validates against the platform's default trust store
    private static X509TrustManager platformTrustManager() throws CertificateException {
        try {
            // A new factory is built on every check. Passing null to init loads the default system
            // key store.
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            // The first X509TrustManager the factory offers is used and any others are skipped.
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            // Lookup failures surface as CertificateException, so the check fails instead of
            // returning normally.
            throw new CertificateException(e);
        }
        // Reached when the factory offers no X509TrustManager at all.
        throw new CertificateException("No default X509TrustManager");
    }

    private void ignoreCerts1(X509Certificate[] xcs, String str) {
    }

    private void ignoreCerts2(X509Certificate[] xcs, String str) {
    }

    private void ignoreCerts3(X509Certificate[] xcs, String str) {
    }

    private void ignoreCerts4(X509Certificate[] xcs, String str) {
    }

    private void ignoreCerts5(X509Certificate[] xcs, String str) {
    }

    private void ignoreCerts6(X509Certificate[] xcs, String str) {
    }


    @Override
    public X509Certificate[] getAcceptedIssuers() {
        // Every type returns an empty array.
        switch (type) {
            case 0, 1 -> {
                return new X509Certificate[0];
            }
            default -> {
                return new X509Certificate[0];
            }
        }
    }
}
