// The runtime's part: a page with one of two permissions granted calls the plug-in.
import android.Manifest.permission.*
import android.app.Activity
import io.dcloud.uts.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import uts.sdk.modules.xwqRequestPermission.*

@RunWith(RobolectricTestRunner::class)
class PermissionExample {
    @Test
    fun run() {
        val page = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Set before any plug-in call, since the stub's uniActivity is a plain var that stays null
        // until assigned.
        UTSAndroid.uniActivity = page
        // With only CAMERA granted, check and denied print the mixed case, and RECORD_AUDIO is the
        // one left denied.
        shadowOf(page.application).grantPermissions(CAMERA)
        val list = UTSArray<String>().apply { add(CAMERA); add(RECORD_AUDIO) }
        println("check: " + checkPemissionByJs(list))
        println("denied: " + getPermissionDeniedByJs(list))
        getSystemPermissionByJs(list, object : UTSCallback() {
            override fun invoke(vararg args: Any?) =
                (args[0] as Perssion).run { println("request: $isPass $failList $successList") }
        })
        goSystemPermissionByJs(list)
        // data prints the Uri, whose string form matches the dataString asserted in AppJobsTest.
        println("go: " + shadowOf(page).nextStartedActivity.run { "$action $data" })
    }
}
