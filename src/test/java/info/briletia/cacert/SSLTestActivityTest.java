/*
 * Robolectric tests that launch SSLTestActivity, wait for its first log entry under its tag, and
 * check that entry's exception type and that it was not thrown from onCreate. One test serves a
 * TLS handshake on port 443 with the key in server.p12, and the other leaves the port unbound.
 */
package info.briletia.cacert;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.LinearLayout;

import java.net.ConnectException;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.KeyStore;
import java.util.Arrays;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * google.com is this machine (src/test/resources/hosts).
 */
@RunWith(RobolectricTestRunner.class)
public class SSLTestActivityTest {

	private Throwable start() throws InterruptedException {
		assertTrue(shadowOf(Robolectric.setupActivity(SSLTestActivity.class)).getContentView() instanceof LinearLayout);
		// Polls every 50 ms, at most 100 times (about 5 seconds); if nothing is logged by then,
		// get(0) below throws instead.
		for (int wait = 0; ShadowLog.getLogsForTag(SSLTestActivity.TAG).isEmpty() && wait < 100; wait++) {
			Thread.sleep(50);
		}
		Throwable logged = ShadowLog.getLogsForTag(SSLTestActivity.TAG).get(0).throwable;
		// Android forbids network access on the UI thread, which runs onCreate.
		assertFalse(Arrays.toString(logged.getStackTrace()).contains(".onCreate("));
		return logged;
	}

	@Test
	public void logsHandshakeFailureForServerSignedByNoCaOfKeystore() throws Exception {
		char[] password = "changeit".toCharArray();
		KeyStore keystore = KeyStore.getInstance("PKCS12");
		keystore.load(getClass().getResourceAsStream("/server.p12"), password);
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(keystore, password);
		SSLContext context = SSLContext.getInstance("TLS");
		context.init(kmf.getKeyManagers(), null, null);
		// Closing the server after the assertion also ends the accept thread if it is still
		// waiting.
		try (ServerSocket server = context.getServerSocketFactory().createServerSocket(443)) {
			// Runs the server side of the handshake off the test thread so start() can block while
			// waiting for the log; the server-side failure is expected and ignored.
			new Thread(() -> {
				try (Socket client = server.accept()) {
					((SSLSocket) client).startHandshake();
				} catch (Exception expected) {
				}
			}).start();
			assertTrue(start() instanceof SSLHandshakeException);
		}
	}

	@Test
	public void logsConnectionFailureWithNothingListening() throws Exception {
		// Nothing is bound to port 443 here, so the connection is refused before any handshake.
		assertTrue(start() instanceof ConnectException);
	}
}
