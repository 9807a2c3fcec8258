/*
 * Makes a BottomSheetHost's mBottomSheetDialog available as a bound mutable property reference,
 * and both accessors cast the stored receiver back to the host.
 */
package app.xweb

import android.app.Dialog
import kotlin.reflect.KDeclarationContainer
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection

/** Bound mutable reference to the mBottomSheetDialog property of a [BottomSheetHost]. */
class BottomSheetDialogPropertyCopy(host: BottomSheetHost) : MutablePropertyReference0(host) {
    override val name get() = "mBottomSheetDialog"
    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(BottomSheetHost::class.java)
    /**
     * Descriptor of the property's getter: no parameters, returning android.app.Dialog.
     */
    override fun getSignature(): String = "getMBottomSheetDialog()Landroid/app/Dialog;"
    override fun get(): Any? = (receiver as BottomSheetHost).mBottomSheetDialog
    /**
     * Passing null or anything other than a Dialog makes the cast throw.
     */
    override fun set(value: Any?) {
        (receiver as BottomSheetHost).mBottomSheetDialog = value as Dialog
    }
}
