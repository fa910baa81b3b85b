/*
 * A view model with no members; its behaviour comes from BaseViewModel.
 */
package uz.untec.yoto.ui.support

import uz.untec.yoto.core.base.BaseViewModel

class SupportViewModel : BaseViewModel()
