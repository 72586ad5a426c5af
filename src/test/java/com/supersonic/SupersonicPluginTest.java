/*
 * Robolectric tests of SupersonicPlugin against the SSA classes shown, which log each call and
 * answer each listener request with a failure. The static instance is reset before each test, and
 * results are read from the logs: calls going in to SSAPublisher, SSAFactory and SSAAdvertiser,
 * and SupersonicEvents messages going out through UnityPlayer.
 */
package com.supersonic;

import static com.lormeno.dragonball.MainActivityTest.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import com.unity3d.player.UnityPlayer;

import java.lang.reflect.Field;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The test plays Unity's part: an activity as UnityPlayer.currentActivity, then the plugin's calls. */
@RunWith(RobolectricTestRunner.class)
public class SupersonicPluginTest {
    private static final String SENT = "UnitySendMessage SupersonicEvents ";
    private Activity activity;

    @Before
    public void unityActivity() throws Exception {
        // The plugin keeps its instance in the private static _instance, so the field is cleared
        // by reflection; otherwise one test's plugin and settings would carry into the next.
        Field instance = SupersonicPlugin.class.getDeclaredField("_instance");
        instance.setAccessible(true);
        instance.set(null, null);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Set as Unity would set it; the callback test clears it to show that a message is then
        // dropped.
        UnityPlayer.currentActivity = activity;
    }

    @Test
    public void firstInstanceSettingsStay() {
        // The domain and debug mode from the first call are kept, and the later one-argument call
        // returns the same object.
        SupersonicPlugin plugin = SupersonicPlugin.instance(activity, "cdn.test", 2);
        assertSame(plugin, SupersonicPlugin.instance(activity));
        plugin.showRewardedVideo();
        // There is a single factory entry, so the publisher was made once, by the test method with
        // the first call's values.
        assertEquals(List.of("getPublisherTestInstance " + activity + " cdn.test 2"), logs("SSAFactory"));
    }

    @Test
    public void extraParametersReachSdkWithPluginType() {
        SupersonicPlugin plugin = SupersonicPlugin.instance(activity);
        plugin.initRewardedVideo("key", "user", "{\"level\":\"3\"}");
        plugin.initInterstitial("key", "user", "");
        plugin.showOfferWall("key", "user", null);
        List<String> calls = logs("SSAPublisher");
        // A JSON object's pairs go into the extra parameters along with SDKPluginType=Unity, while
        // empty and null text give the plugin type alone.
        assertEquals("{level=3, SDKPluginType=Unity}", calls.get(0).substring("initRewardedVideo key user ".length()));
        assertEquals(List.of("initInterstitial key user {SDKPluginType=Unity}", "showOfferWall key user {SDKPluginType=Unity}"), calls.subList(1, 3));
        // Each failure from the publisher goes on to Unity as a message named after the listener
        // method and carrying the error text.
        assertEquals(List.of(SENT + "onRVInitFail no ad network", SENT + "onISInitFail no ad network",
                SENT + "onOWShowFail no ad network"), logs("UnityPlayer"));
    }

    @Test
    public void textThatIsNotAJsonObjectGivesPluginTypeOnly() {
        SupersonicPlugin plugin = SupersonicPlugin.instance(activity);
        // Plain text, a JSON array and a cut-off object are all dropped, leaving the plugin type
        // alone.
        plugin.initRewardedVideo("key", "user", "level=3");
        plugin.initInterstitial("key", "user", "[3]");
        plugin.showOfferWall("key", "user", "{");
        assertEquals(List.of("initRewardedVideo key user {SDKPluginType=Unity}", "initInterstitial key user {SDKPluginType=Unity}",
                "showOfferWall key user {SDKPluginType=Unity}"), logs("SSAPublisher"));
    }

    @Test
    public void adCallsReachSdk() {
        SupersonicPlugin plugin = SupersonicPlugin.instance(activity);
        plugin.showRewardedVideo();
        plugin.loadInterstitial();
        plugin.showInterstitial();
        plugin.getOfferWallCredits("key", "user");
        assertEquals(List.of("showRewardedVideo", "loadInterstitial", "showInterstitial", "getOfferWallCredits key user"), logs("SSAPublisher"));
    }

    @Test
    public void lifecycleReachesSdkAndReleaseRebuildsPublisher() {
        SupersonicPlugin plugin = SupersonicPlugin.instance(activity);
        plugin.applicationResumed();
        plugin.applicationPaused();
        plugin.applicationDestroyed();
        plugin.loadInterstitial();
        plugin.release();
        plugin.showInterstitial();
        String a = " " + activity;
        assertEquals(List.of("onResume" + a, "onPause" + a, "release" + a, "loadInterstitial", "release" + a, "showInterstitial"), logs("SSAPublisher"));
        // Three factory calls: the first publisher, then one rebuilt after each of the two
        // releases.
        assertEquals(3, logs("SSAFactory").size());
    }

    @Test
    public void reportAppStartedReachesAdvertiser() {
        SupersonicPlugin.instance(activity).reportAppStarted(activity);
        assertEquals(List.of("reportAppStarted " + activity), logs("SSAAdvertiser"));
    }

    @Test
    public void callbacksReachUnity() throws Exception {
        SupersonicPlugin plugin = SupersonicPlugin.instance(activity);
        plugin.onOWAdCredited(5, 15, false);
        plugin.onOWAdCredited(5, 15, false);
        plugin.onOWAdCredited(3, 18, true);
        plugin.onISAdClosed();
        plugin.onOWAdClosed();
        plugin.onRVAdClosed();
        plugin.onRVGeneric("started", "video");
        UnityPlayer.currentActivity = null;
        plugin.onRVAdCredited(4);

        List<String> sent = logs("UnityPlayer");
        // Eight callbacks give six messages: the repeated identical credit adds none, and neither
        // does the credit sent after the activity was cleared.
        assertEquals(6, sent.size());
        JSONObject credited = new JSONObject(sent.get(1).substring((SENT + "onOWAdCredited ").length()));
        assertEquals(3, credited.getInt("credits"));
        assertEquals(18, credited.getInt("totalCredits"));
        assertEquals(true, credited.getBoolean("totalCreditsFlag"));
        // Close events go out with an empty message, hence the trailing space.
        assertEquals(List.of(SENT + "onISDidClose ", SENT + "onOWDidClose ", SENT + "onRVDidClose "), sent.subList(2, 5));
        JSONObject generic = new JSONObject(sent.get(5).substring((SENT + "onRVGeneric ").length()));
        assertEquals("started", generic.getString("arg0"));
        assertEquals("video", generic.getString("arg1"));
    }
}
