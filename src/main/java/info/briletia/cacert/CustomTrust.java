/*
 * Loads a password-protected BKS keystore from a raw resource, builds trust managers from its
 * certificates, and keeps one TLS context that every socket from createSocket shares. All loading
 * happens in the constructor, so a bad resource id or password fails there, before any socket
 * exists.
 */
package info.briletia.cacert;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManagerFactory;

/**
 * Opens TLS sockets that trust only the CA certificates of a BKS keystore among the app's raw resources.
 */
public class CustomTrust {

	private final SSLContext context;

	public CustomTrust(Context ctx, int keystoreId, String password) throws KeyStoreException,
			NoSuchAlgorithmException, CertificateException, IOException, KeyManagementException {
		KeyStore keystore = KeyStore.getInstance("BKS");
		InputStream in = ctx.getResources().openRawResource(keystoreId);
		// Closes the stream even if load fails.
		try {
			keystore.load(in, password.toCharArray());
		} finally {
			in.close();
		}
		TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		tmf.init(keystore);
		context = SSLContext.getInstance("TLS");
		// Null key managers mean no client certificate is presented.
		context.init(null, tmf.getTrustManagers(), null);
	}

	public SSLSocket createSocket(String host, int port) throws IOException {
		SSLSocket socket = (SSLSocket) context.getSocketFactory().createSocket(host, port);
		// Handshaking here makes an untrusted server certificate fail inside createSocket, not on
		// the first read or write.
		socket.startHandshake();
		return socket;
	}
}
