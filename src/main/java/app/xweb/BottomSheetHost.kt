/*
 * Reading mBottomSheetDialog before anything sets it throws UninitializedPropertyAccessException,
 * as with any lateinit property.
 */
package app.xweb

import android.app.Dialog

/** Holds the bottom sheet dialog that the property references in this package read and set. */
class BottomSheetHost {
    lateinit var mBottomSheetDialog: Dialog
}
