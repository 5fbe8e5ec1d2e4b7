/*
 * Hostname check for TLS connections.
 */
package com.app.utils;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * Accepts exactly the hostnames that the default HttpsURLConnection verifier accepts.
 */
public final class PlatformHostnameVerifier implements HostnameVerifier {
    @Override
    public boolean verify(String hostname, SSLSession session) {
        // The default verifier is fetched on every call, so a later change to HttpsURLConnection's
        // default takes effect here too.
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
