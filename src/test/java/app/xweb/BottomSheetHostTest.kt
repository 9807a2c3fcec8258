/*
 * Checks three property references built on one host. Each must write and read the host's dialog
 * and compare equal to the host's own property reference. Each must also refuse null with a
 * NullPointerException that leaves the earlier dialog in place.
 */
package app.xweb

import android.app.Dialog

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BottomSheetHostTest {
    @Test
    fun eachReferenceGetsAndSetsTheHostsDialogAndRefusesNull() {
        val host = BottomSheetHost()
        for (ref in listOf(BottomSheetDialogProperty(host), BottomSheetDialogPropertyAlt(host), BottomSheetDialogPropertyCopy(host))) {
            // A fresh dialog on each pass proves that each reference's set lands, rather than a
            // value left from the pass before.
            val dialog = Dialog(RuntimeEnvironment.getApplication())
            ref.set(dialog)
            assertSame(dialog, host.mBottomSheetDialog)
            assertSame(dialog, ref.get())
            assertEquals(host::mBottomSheetDialog, ref)
            assertThrows(NullPointerException::class.java) { ref.set(null) }
            assertSame(dialog, host.mBottomSheetDialog)
        }
    }
}
