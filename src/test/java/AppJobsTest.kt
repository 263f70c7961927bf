/*
 * Drives the xwqRequestPermission plug-in on a Robolectric activity registered as
 * UTSAndroid.uniActivity, and checks that the WeChat callback activities under the application id
 * resolve. Grant state is set through the shadow application and rationale through the shadow
 * package manager before each plug-in call. request() turns every callback into one "isPass
 * failList successList" string, so a whole request compares as a list.
 */
import android.Manifest.permission.*
import android.app.Activity
import android.content.Intent
import com.jalrinia.cn.BuildConfig.APPLICATION_ID
import io.dcloud.uts.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import uts.sdk.modules.xwqRequestPermission.*

@RunWith(RobolectricTestRunner::class)
class AppJobsTest {
    // JUnit builds a new instance for each test, so every test gets a fresh activity with nothing
    // granted.
    private val page = Robolectric.buildActivity(Activity::class.java).setup().get().also { UTSAndroid.uniActivity = it }
    private val list = UTSArray<String>().apply { add(CAMERA); add(RECORD_AUDIO) }

    private fun grant(permission: String) = shadowOf(page.application).grantPermissions(permission)

    private fun rationale(permission: String, show: Boolean) =
        shadowOf(page.packageManager).setShouldShowRequestPermissionRationale(permission, show)

    // A new list is built per call; the assertions expect every callback to arrive before
    // getSystemPermissionByJs returns.
    private fun request() = mutableListOf<String>().also { results ->
        getSystemPermissionByJs(list, object : UTSCallback() {
            override fun invoke(vararg args: Any?) =
                (args[0] as Perssion).run { results += "$isPass $failList $successList" }
        })
    }

    @Test
    fun checkAndListDenied() {
        grant(CAMERA)
        // Only CAMERA is granted, so the check fails and the denied list holds just RECORD_AUDIO.
        assertFalse(checkPemissionByJs(list))
        assertEquals(listOf(RECORD_AUDIO), getPermissionDeniedByJs(list))
        grant(RECORD_AUDIO)
        assertTrue(checkPemissionByJs(list))
    }

    @Test
    fun requestCallsBackForEachBranch() {
        rationale(CAMERA, true)
        rationale(RECORD_AUDIO, true)
        // Nothing is granted and both show a rationale, so one callback is expected with isPass
        // false, both permissions failed and none passed.
        assertEquals(listOf("false $list []"), request())
        grant(CAMERA)
        val denied = "false [$RECORD_AUDIO]"
        assertEquals(listOf("$denied [$CAMERA]"), request())
        rationale(RECORD_AUDIO, false)
        // Without a rationale for RECORD_AUDIO, the fail branch gets true, and the same request is
        // expected to call back twice, the second time with an empty success list.
        assertEquals(listOf("$denied [$CAMERA]", "$denied []"), request())
        grant(RECORD_AUDIO)
        assertEquals(listOf("true [] $list"), request())
    }

    @Test
    fun goOpensAppDetailsSettings() {
        goSystemPermissionByJs(list)
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS package:com.jalrinia.cn",
            shadowOf(page).nextStartedActivity.run { "$action $dataString" })
    }

    @Test
    fun weChatCallbacksResolveAndFinishUnpaid() {
        for (name in listOf("WXEntryActivity", "WXPayEntryActivity")) {
            val intent = Intent().setClassName(APPLICATION_ID, "$APPLICATION_ID.wxapi.$name")
            // The !! fails the test if the manifest does not declare the activity.
            val info = page.packageManager.resolveActivity(intent, 0)!!.activityInfo
            val activity = Robolectric.buildActivity(Class.forName(info.name) as Class<Activity>, intent).create().get()
            // Only create() runs, so the finish() in the base onCreate leaves the result unset,
            // which is RESULT_CANCELED.
            assertTrue(activity.isFinishing)
            assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        }
    }
}
