package com.yzq.course_module.vm.view_model

import com.yzq.common.view_model.ApiServiceViewModel

/** 我的课程: the pages hold their own view models. */
class MyCourseViewModel : ApiServiceViewModel()
