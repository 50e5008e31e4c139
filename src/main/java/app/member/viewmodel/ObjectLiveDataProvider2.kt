package app.member.viewmodel

import androidx.lifecycle.MutableLiveData

object ObjectLiveDataProvider2 : () -> MutableLiveData<Any> {
    override fun invoke() = MutableLiveData<Any>()
}
