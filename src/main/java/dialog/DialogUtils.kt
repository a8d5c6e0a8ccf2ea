package dialog

/** Choice and confirmation dialogs. */
object DialogUtils {
}
