package uz.untec.yoto.ui.profile

import android.content.Intent
import uz.untec.yoto.core.manager.ChooserWithPermission

/**
 * Property form of getGalleryIntent, as ProfileActivity reads it.
 */
val ChooserWithPermission.galleryIntent: Intent
    get() = getGalleryIntent()
