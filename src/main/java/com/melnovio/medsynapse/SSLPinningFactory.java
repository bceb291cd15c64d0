/*
 * Gives React Native's networking module an OkHttp client that pins certificates for one host,
 * keeping the client's default settings otherwise.
 */
package com.melnovio.medsynapse;

import com.facebook.react.modules.network.OkHttpClientFactory;
import com.facebook.react.modules.network.OkHttpClientProvider;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;

public class SSLPinningFactory  implements OkHttpClientFactory {
    private static String hostname = "pinned-host.example";

    @Override
    public OkHttpClient createNewNetworkModuleClient()  {

        // The two pins are alternatives: a served chain containing a key that matches either one
        // passes the check.
        CertificatePinner certificatePinner = new CertificatePinner.Builder()
                .add(hostname, "sha256/+ZZrH1qOIUCZ+8lfuc5VPKjS8hZisKQ8eeNL6b8DwzU=")
                .add(hostname, "sha256/x4QzPSC810K5/cMjb05Qm4k3Bw5zBn4lTdO/nEW/Td4=")
                .build();

        return OkHttpClientProvider.createClientBuilder()
                .certificatePinner(certificatePinner)
                .build();

    }


}
