package uz.untec.yoto.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

// Plain-call forms of the extensions in PermissionXExt.kt. They stay in this file because on the
// JVM they have the same signatures as those extensions.

fun requestPermission(
    activity: FragmentActivity,
    vararg permissions: String,
    listener: RunTimePermissionListener
) = activity.requestPermission(arrayOf(*permissions), listener)

fun requestPermission(
    fragment: Fragment,
    vararg permissions: String,
    listener: RunTimePermissionListener
) = fragment.requestPermission(arrayOf(*permissions), listener)
