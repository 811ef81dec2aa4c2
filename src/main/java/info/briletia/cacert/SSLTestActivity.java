/*
 * When the activity is created it shows the main layout, then starts a background thread that
 * builds a CustomTrust from the raw cacerts resource and the fixed string "changeit", opens a
 * socket to google.com on port 443 and closes it at once. Each checked exception the attempt can
 * throw is only logged under TAG.
 */
package info.briletia.cacert;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

public class SSLTestActivity extends Activity {

	public static final String TAG = "CACert";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		// The connection runs off the UI thread because Android rejects network I/O on the main
		// thread, so nothing here blocks or updates the screen.
		new Thread(() -> {
		try
		{
			// to test a site that has a cert that can be properly verified
			new CustomTrust(this,R.raw.cacerts,"changeit").createSocket("google.com", 443).close();

		}
		catch (KeyManagementException e) {

			Log.e(TAG,e.getMessage(),e);
		}
		catch (KeyStoreException e) {

			Log.e(TAG,e.getMessage(),e);

		}
		catch (NoSuchAlgorithmException e) {
			Log.e(TAG,e.getMessage(),e);
		}
		catch (CertificateException e) {

			Log.e(TAG,e.getMessage(),e);
		}
		catch (IOException e) {

			Log.e(TAG,e.getMessage(),e);
		}
		}).start();

	}


}
