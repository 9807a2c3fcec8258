/*
 * Wraps a BottomSheetHost so that its mBottomSheetDialog can be reached as a bound mutable
 * property reference, and get and set cast the receiver back to the host.
 */
package app.xweb

import android.app.Dialog
import kotlin.reflect.KDeclarationContainer
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection

/** Bound mutable reference to the mBottomSheetDialog property of a [BottomSheetHost]. */
class BottomSheetDialogPropertyAlt(host: BottomSheetHost) : MutablePropertyReference0(host) {
    override val name get() = "mBottomSheetDialog"
    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(BottomSheetHost::class.java)
    /**
     * JVM descriptor of the getter: no arguments, with android.app.Dialog as the return type.
     */
    override fun getSignature(): String = "getMBottomSheetDialog()Landroid/app/Dialog;"
    override fun get(): Any? = (receiver as BottomSheetHost).mBottomSheetDialog
    /**
     * The cast throws when the value is null or not a Dialog.
     */
    override fun set(value: Any?) {
        (receiver as BottomSheetHost).mBottomSheetDialog = value as Dialog
    }
}
