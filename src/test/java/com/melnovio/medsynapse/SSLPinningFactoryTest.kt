/*
 * Checks that the OkHttp client handed to React Native networking rejects a pinned host name whose
 * certificate does not match the pin, and still accepts another name served with the same
 * certificate. A local HTTPS server, trusted roots and a DNS that sends every name to localhost
 * make both names reachable.
 */
package com.melnovio.medsynapse

import com.facebook.react.modules.network.OkHttpClientProvider
import okhttp3.Dns
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import javax.net.ssl.SSLPeerUnverifiedException

@RunWith(RobolectricTestRunner::class)
class SSLPinningFactoryTest {
    @Test
    fun networkingClientRefusesItsPinnedHostWithAnotherCertificate() {
        // A root that may sign leaf certificates only, with no intermediates below it.
        val root = HeldCertificate.Builder().certificateAuthority(0).build()
        val certificate = HeldCertificate.Builder().addSubjectAlternativeName("pinned-host.example")
            .addSubjectAlternativeName("other.example").signedBy(root).build()
        val server = MockWebServer()
        // The false turns off client certificates, so only the server proves who it is.
        server.useHttps(HandshakeCertificates.Builder().heldCertificate(certificate).build().sslSocketFactory(), false)
        server.enqueue(MockResponse().setBody("ok"))
        server.start()
        val trusted = HandshakeCertificates.Builder().addTrustedCertificate(root.certificate).build()

        // The client that the app's start hands to React Native networking, on a network whose
        // names all lead to this machine and whose certificates it trusts.
        val client = OkHttpClientProvider.createClient().newBuilder()
            .sslSocketFactory(trusted.sslSocketFactory(), trusted.trustManager)
            .dns(object : Dns { override fun lookup(hostname: String) = Dns.SYSTEM.lookup("localhost") })
            .build()
        fun get(host: String) = client.newCall(Request.Builder().url("https://$host:${server.port}/").build()).execute()

        // Same server, certificate and trust as the next line, so only pinning on the host name
        // can make this call fail.
        assertThrows(SSLPeerUnverifiedException::class.java) { get("pinned-host.example") }
        get("other.example").use { assertEquals("ok", it.body!!.string()) }
        server.shutdown()
    }
}
