/*
 * Each call supplies a new LiveData for category child items, which holds no value until one is
 * first assigned.
 */
package app.memorial.viewmodel

import androidx.lifecycle.MutableLiveData
import app.memorial.entity.MemorialHallChildEntity

object CategoryItemsLiveDataFactory : () -> MutableLiveData<List<MemorialHallChildEntity>> {
    override fun invoke(): MutableLiveData<List<MemorialHallChildEntity>> {
        return MutableLiveData()
    }
}
