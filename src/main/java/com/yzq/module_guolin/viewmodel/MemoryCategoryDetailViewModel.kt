/*
 * Declares an empty view model that adds nothing to BaseViewModel.
 */
package com.yzq.module_guolin.viewmodel

import com.yzq.lib_base.view_model.BaseViewModel

class MemoryCategoryDetailViewModel: BaseViewModel()
