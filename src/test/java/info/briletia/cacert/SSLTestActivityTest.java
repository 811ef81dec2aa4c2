package info.briletia.cacert;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.LinearLayout;

import java.net.ConnectException;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.KeyStore;
import java.util.List;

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
 * google.com is this machine (src/test/resources/hosts), so the activity's socket test meets a local server.
 */
@RunWith(RobolectricTestRunner.class)
public class SSLTestActivityTest {

	private Throwable start() {
		Activity activity = Robolectric.setupActivity(SSLTestActivity.class);
		assertTrue(shadowOf(activity).getContentView() instanceof LinearLayout);
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(SSLTestActivity.TAG);
		return logs.isEmpty() ? null : logs.get(0).throwable;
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
		try (ServerSocket server = context.getServerSocketFactory().createServerSocket(443)) {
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
	public void logsConnectionFailureWithNothingListening() {
		assertTrue(start() instanceof ConnectException);
	}
}
