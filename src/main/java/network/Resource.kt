package network

/** The outcome of a back-end call as the screens observe it. */
sealed class Resource<out T> {
    class Success<out T>(val data: T) : Resource<T>()

    class Error<out T>(val exception: Exception?, val message: String = exception?.message ?: "") : Resource<T>() {
        val throwable: Throwable? get() = exception
    }
}
