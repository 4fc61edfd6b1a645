package dialog.queue

/** Shows one dialog of the start-up queue by its type. */
interface DialogManager {
    fun showDialog(type: String, vararg params: DialogItem)
}
