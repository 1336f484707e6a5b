/*
 * Checks SharedManager's static helpers under Robolectric: a shared Toast, the screen size it
 * records, a runner that works off the main thread, the AdWhirl keywords, and the ad height chosen
 * for a display.
 */
package com.privabex.freequotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;
import android.widget.Toast;

import com.adwhirl.AdWhirlTargeting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SharedManagerTest {

	@Test
	public void sharedHelpersReuseTheToastKeepThePortraitSizeAndRunOffTheMainThread() throws Exception {
		Toast first = SharedManager.getSharedToast(RuntimeEnvironment.getApplication(), R.string.OK, Toast.LENGTH_SHORT);
		Toast second = SharedManager.getSharedToast(RuntimeEnvironment.getApplication(), "Another message", Toast.LENGTH_LONG);
		// The second call hands back the first Toast with its text and duration replaced.
		assertSame(first, second);
		second.show();
		assertEquals("Another message", ShadowToast.getTextOfLatestToast());
		assertEquals(Toast.LENGTH_LONG, second.getDuration());

		// With metricWidth zeroed, setupIfNecessary measures again; on a 470 by 320 landscape
		// display it stores the shorter side, 320, as width and 470 as height.
		SharedManager.metricWidth = 0;
		RuntimeEnvironment.setQualifiers("w470dp-h320dp-land");
		SharedManager.getInstance().setupIfNecessary(RuntimeEnvironment.getApplication());
		assertEquals(320, SharedManager.metricWidth);
		assertEquals(470, SharedManager.metricHeight);

		final Thread[] ranOn = new Thread[1];
		final CountDownLatch done = new CountDownLatch(1);
		SharedManager.executeRunnable(new Runnable() {
			public void run() {
				ranOn[0] = Thread.currentThread();
				done.countDown();
			}
		});
		assertTrue(done.await(5, TimeUnit.SECONDS));
		assertNotSame(Looper.getMainLooper().getThread(), ranOn[0]);

		SharedManager.setAdWhirlKeywords("love");
		// The given word is added after the fixed keywords.
		assertEquals("online games fun love", AdWhirlTargeting.getKeywords());
	}

	private static int adHeightOnADisplay(String qualifiers) throws Exception {
		RuntimeEnvironment.setQualifiers(qualifiers);
		// Clearing the cached instance through reflection makes getInstance build a new one for
		// each display.
		Field instance = SharedManager.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		return SharedManager.getInstance().getAdViewHeightInPixels(Robolectric.setupActivity(Activity.class));
	}

	@Test
	public void theAdHeightIsTheTallestAdThatFitsTheDisplayWidth() throws Exception {
		// At mdpi a pixel is a dp: 728 wide or more gives 90, 468 to 727 gives 60, less gives 50;
		// at xhdpi 240 dp is 480 pixels, which passes 468, so 60 dp doubles to 120.
		assertEquals(90, adHeightOnADisplay("w728dp-h1024dp-mdpi"));
		assertEquals(60, adHeightOnADisplay("w727dp-h1024dp-mdpi"));
		assertEquals(60, adHeightOnADisplay("w468dp-h800dp-mdpi"));
		assertEquals(50, adHeightOnADisplay("w467dp-h800dp-mdpi"));
		assertEquals(50, adHeightOnADisplay("w240dp-h320dp-mdpi"));
		assertEquals(120, adHeightOnADisplay("w240dp-h320dp-xhdpi"));
	}
}
