package viewmodel

import androidx.lifecycle.MutableLiveData
import api.ApiResponse
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import network.Resource

/**
 * Runs the call off the main thread and posts its data as a Success, or a refusal (with the
 * server's message) or a failure as an Error.
 */
internal fun <T : Any> Observable<ApiResponse<T>>.postTo(result: MutableLiveData<Resource<T>>): Disposable =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ response ->
        val data = response.data
        result.value = if (response.isSuccess && data != null) Resource.Success(data)
        else Resource.Error(IllegalStateException(response.message ?: ""))
    }, { result.value = Resource.Error(it as? Exception ?: Exception(it)) })
