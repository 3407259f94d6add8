/*
 * Backs a statistics view: it exposes the repository's statistic value, and loadStatistics
 * refreshes it on the IO dispatcher while reporting progress and failure through flags inherited
 * from BaseViewModel.
 */
package app.viewmodel

import android.app.Application
import app.repository.UsersRepository
import com.pribevan.base.storage.database.Statistic
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import util.Storage

internal class StatisticsViewModel(application: Application) : BaseViewModel(application) {

    private val repository = UsersRepository(Storage.database(application))
    @JvmField
    val statistics = repository.statistic

    fun loadStatistics() {
        // Because the work is launched, loadStatistics returns at once and the flags report the
        // outcome later.
        coroutineScope.launch {
            try {
                completeFlag.postValue(true)
                withContext(Dispatchers.IO) {
                    repository.loadStatistic()
                }
                genericErrorFlag.postValue(false)
                successFlag.postValue(false)
            } catch (exception: Exception) {
                genericErrorFlag.postValue(true)
            } finally {
                // completeFlag is cleared here after both success and failure.
                completeFlag.postValue(false)
            }
        }
    }
}
