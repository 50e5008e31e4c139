/*
 * Each call yields a new LiveData for hall main entities, holding no value until the first
 * assignment.
 */
package app.memorial.viewmodel

import androidx.lifecycle.MutableLiveData
import app.memorial.entity.MemorialHallMainEntity

object HallItemsLiveDataFactory : () -> MutableLiveData<List<MemorialHallMainEntity>> {
    override fun invoke(): MutableLiveData<List<MemorialHallMainEntity>> {
        return MutableLiveData()
    }
}
