package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import welratec.trakzee.models.AddConditionItem

/** Hands a condition made in AddConditionFragment to the schedule screen (activity-scoped). */
class AddConditionViewModel : ViewModel() {
    private val conditionData = MutableLiveData<AddConditionItem>()

    fun getConditionData(): LiveData<AddConditionItem> = conditionData

    fun setCondition(item: AddConditionItem) {
        conditionData.value = item
    }
}
