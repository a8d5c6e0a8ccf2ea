package viewmodel

import androidx.lifecycle.MutableLiveData
import api.ApiResponse
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import network.Resource

/** Runs the call off the main thread and posts its answer to [result], as [onResource] hands it on. */
internal fun <T : Any> Observable<ApiResponse<T>>.postTo(result: MutableLiveData<Resource<T>>): Disposable =
    onResource { result.value = it }

/**
 * Runs the call off the main thread and hands its data on as a Success, or a refusal (with the
 * server's message) or a failure as an Error.
 */
internal fun <T : Any> Observable<ApiResponse<T>>.onResource(handle: (Resource<T>) -> Unit): Disposable =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ response ->
        val data = response.data
        handle(if (response.isSuccess && data != null) Resource.Success(data)
        else Resource.Error(IllegalStateException(response.message ?: "")))
    }, { handle(Resource.Error(it as? Exception ?: Exception(it))) })
