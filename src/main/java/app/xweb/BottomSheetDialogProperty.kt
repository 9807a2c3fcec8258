/*
 * Lets a BottomSheetHost's mBottomSheetDialog be read and written through a bound property
 * reference, where get and set cast the stored receiver back to the host.
 */
package app.xweb

import android.app.Dialog
import kotlin.reflect.KDeclarationContainer
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection

/** Bound mutable reference to the mBottomSheetDialog property of a [BottomSheetHost]. */
class BottomSheetDialogProperty(host: BottomSheetHost) : MutablePropertyReference0(host) {
    override val name get() = "mBottomSheetDialog"
    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(BottomSheetHost::class.java)
    /**
     * Getter descriptor: takes no arguments and returns android.app.Dialog.
     */
    override fun getSignature(): String = "getMBottomSheetDialog()Landroid/app/Dialog;"
    override fun get(): Any? = (receiver as BottomSheetHost).mBottomSheetDialog
    /**
     * A null or non-Dialog value makes the cast throw.
     */
    override fun set(value: Any?) {
        (receiver as BottomSheetHost).mBottomSheetDialog = value as Dialog
    }
}
